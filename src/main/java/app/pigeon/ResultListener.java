package app.pigeon;

/** Receives the result of a call to Dart. */
public interface ResultListener extends ResultCallback {
}
