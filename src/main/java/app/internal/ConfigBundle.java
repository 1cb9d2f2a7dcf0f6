package app.internal;

import android.util.Size;

/** The stream spec a camera resolved for one use case: its surface resolution. */
public class ConfigBundle {
    public final Size resolution;

    public ConfigBundle(Size resolution) {
        this.resolution = resolution;
    }
}
