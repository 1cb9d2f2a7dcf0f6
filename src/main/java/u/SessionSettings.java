package u;

/** Camera session settings a kind-11 StateHolder is built with. */
public class SessionSettings {
}
