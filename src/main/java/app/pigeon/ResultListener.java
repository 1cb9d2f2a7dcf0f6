package app.pigeon;

import app.result.Outcome;

/** Receives the result of a call to Dart. */
public interface ResultListener {
    void complete(Outcome outcome);
}
