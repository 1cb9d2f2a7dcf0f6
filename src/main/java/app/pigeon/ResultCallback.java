package app.pigeon;

import app.result.Outcome;

/** Receives the result of a call to Dart. */
public interface ResultCallback {
    void complete(Outcome outcome);
}
