package app.bridge2;

import camera.ObserverKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** An audio buffer provider: h = its observers and the executors they run on. */
public class MediaResources {
    public final Map<ObserverKey, Executor> h = new LinkedHashMap<>();
}
