package app.files;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** The result listener of a provided input surface: once the surface is done with, it and its texture are released. */
public final class RecorderCallback implements Consumer<Object> {
    public final RecorderState state;
    public final SurfaceTexture texture;
    public final Surface surface;

    public RecorderCallback(RecorderState state, SurfaceTexture texture, Surface surface) {
        this.state = state;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        state.e--;
    }
}
