// Stand-in for CameraX's postview packet: the image, its format and its rotation.
package postview;

public class PostviewInput {
    public final int format;
    public final Object image;
    public final int rotationDegrees;

    public PostviewInput(int format, Object image, int rotationDegrees) {
        this.format = format;
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }
}
