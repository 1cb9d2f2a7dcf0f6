package app.files;

import app.bridge2.EncoderCallback;

/** Runs a callback step on the executor it was handed to; kind 23 stops an encoder's codec callback. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((EncoderCallback) target).stop();
    }
}
