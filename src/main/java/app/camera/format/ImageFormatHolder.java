/*
 * Wraps an image format code, and formatName maps the listed codes to their names.
 */
package app.camera.format;

/** A stream's image format (an android.graphics.ImageFormat value) and its readable name. */
public final class ImageFormatHolder {
    public final int format;

    public ImageFormatHolder(int format) {
        this.format = format;
    }

    public static String formatName(int format) {
        switch (format) {
            case 0x22: return "PRIVATE";
            case 0x23: return "YUV_420_888";
            case 0x100: return "JPEG";
            case 0x20: return "RAW_SENSOR";
            case 0x25: return "RAW10";
            // Unlisted codes show their value in hex, so 0x11 gives UNKNOWN(11).
            default: return "UNKNOWN(" + Integer.toHexString(format) + ")";
        }
    }
}
