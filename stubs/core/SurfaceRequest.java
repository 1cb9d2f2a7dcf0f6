// Stand-in for CameraX's SurfaceRequest: b = resolution, c = dynamic range, f = whether it is the primary (preview) stream.
package core;

import android.util.Size;

public class SurfaceRequest {
    public final Size b;
    public final DynamicRange c;
    public final boolean f;

    public SurfaceRequest(Size b, DynamicRange c, boolean f) {
        this.b = b;
        this.c = c;
        this.f = f;
    }

    /** CameraX's DynamicRange: encoding (1 = SDR) and bit depth. */
    public static class DynamicRange {
        public final int encoding;
        public final int bitDepth;

        public DynamicRange(int encoding, int bitDepth) {
            this.encoding = encoding;
            this.bitDepth = bitDepth;
        }

        /** is10BitHdr: a specified, non-SDR encoding at 10 bits. */
        public boolean a() {
            return encoding > 1 && bitDepth == 10;
        }
    }

    /** The provided surface and where its result is reported. */
    public android.view.Surface surface;
    public java.util.concurrent.Executor resultExecutor;
    public java.util.function.Consumer resultListener;

    /** provideSurface. */
    public void a(android.view.Surface surface, java.util.concurrent.Executor executor, java.util.function.Consumer listener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = listener;
    }
}
