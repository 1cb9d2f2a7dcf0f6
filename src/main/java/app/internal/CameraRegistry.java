package app.internal;

import app.concurrent.CallbackCompleter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** CameraX's camera repository: its cameras by id, those being released, and the deinit future. */
public class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, ManagedCamera> cameras = new LinkedHashMap<>();
    public final Set<ManagedCamera> releasingCameras = new HashSet<>();
    public ListenableFuture deinitFuture;
    public CallbackCompleter deinitCompleter;
}
