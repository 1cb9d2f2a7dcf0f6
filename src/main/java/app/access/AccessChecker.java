package app.access;

/** Gson's reflection access filter; the default allows every class. */
public class AccessChecker {
}
