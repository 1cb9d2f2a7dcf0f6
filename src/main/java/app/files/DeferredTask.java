/*
 * Runs one of two deferred jobs, chosen by kind, on whatever executor it is posted to: it either
 * initialises the recorder's GL renderer and finishes a completer, or installs an audio source's
 * callback and callback executor.
 */
package app.files;

import audio.AudioSource;
import common.AudioErrorHandler;
import concurrent.CallbackCompleter;
import core.OutputRange;

import java.util.concurrent.Executor;

/**
 * Work posted to another executor. Kind 0 initialises the surface processor's GL renderer and
 * completes the completer; kind 4 sets an audio source's callback and its executor.
 */
public class DeferredTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public DeferredTask(RecorderState processor, OutputRange range, CallbackCompleter completer) {
        this.kind = 0;
        this.a = processor;
        this.b = range;
        this.c = completer;
    }

    public DeferredTask(AudioSource audioSource, Executor executor, AudioErrorHandler callback, int kind) {
        this.kind = kind;
        this.a = audioSource;
        this.b = executor;
        this.c = callback;
    }

    @Override
    public void run() {
        if (kind == 0) {
            CallbackCompleter completer = (CallbackCompleter) c;
            try {
                ((RecorderState) a).a.init((OutputRange) b);
                completer.a(null);
            } catch (RuntimeException e) {
                completer.c(e);
            }
            return;
        }
        // Every kind other than 0 reaches this branch.
        AudioSource source = (AudioSource) a;
        source.callbackExecutor = (Executor) b;
        source.callback = c;
    }
}
