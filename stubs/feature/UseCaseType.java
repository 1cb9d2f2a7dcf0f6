// Stand-in for CameraX's feature-group UseCaseType (a Kotlin enum with a companion).
package feature;

public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, UNDEFINED;

    public static final Object Companion = new Object();
}
