package app.camera.util;

import coroutines.CoroutineJob;

import java.util.concurrent.atomic.AtomicBoolean;

/** Camera-pipe's camera id flow: o = collecting, p = the collecting job. */
public class CameraFlow {
    public final AtomicBoolean o = new AtomicBoolean();
    public CoroutineJob p;
}
