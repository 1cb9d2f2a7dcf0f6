package app.camera.compat;

import android.media.ImageWriter;
import android.view.Surface;

/** ImageWriter creation with an explicit format (API 29 and later), holding one image at a time. */
public final class ImageWriterCompat {
    private ImageWriterCompat() {}

    public static ImageWriter newInstance(int format, Surface surface) {
        return ImageWriter.newInstance(surface, 1, format);
    }
}
