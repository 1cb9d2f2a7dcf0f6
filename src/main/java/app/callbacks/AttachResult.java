package app.callbacks;

/** What an attach delivers to CommonUtils.onAttached; no members are read from it. */
public interface AttachResult {
}
