package u;

/** Camera session handler a kind-11 StateHolder is built with. */
public class SessionHandler {
}
