package app.camerax.pigeon;

import app.camerax.ApiMethodHandler;

/** Serves one channel of the PendingRecording API: 0 withAudioEnabled, 1 asPersistentRecording, 2 start. */
public class RecordingHandler extends ApiMethodHandler {
    public RecordingHandler(ApiSetup api, int method) {
        super(api, method);
    }
}
