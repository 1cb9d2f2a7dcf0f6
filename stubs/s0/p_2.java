// Stand-in for CameraX's TransformUtils: a = getRectToRect, j = sizeToRectF, g = rectToSize, i = rotated size, e = aspect ratios match within rounding.
package s0;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class p_2 {
    private static final RectF NORMALIZED = new RectF(-1, -1, 1, 1);

    private p_2() {}

    public static Matrix a(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }

    public static RectF j(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    public static Size g(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /**
     * Any angle that is not a multiple of 180 swaps width and height here, so 45 swaps too, while
     * TransformUtils rejects such angles.
     */
    public static Size i(int rotationDegrees, Size size) {
        return rotationDegrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }

    /**
     * For a height of 1 this stub divides by 1, where TransformUtils divides by zero and gets an
     * infinite upper bound.
     */
    public static boolean e(Size a, Size b) {
        float aMin = (a.getWidth() - 1f) / (a.getHeight() + 1f);
        float aMax = (a.getWidth() + 1f) / Math.max(1f, a.getHeight() - 1f);
        float bMin = (b.getWidth() - 1f) / (b.getHeight() + 1f);
        float bMax = (b.getWidth() + 1f) / Math.max(1f, b.getHeight() - 1f);
        return aMin <= bMax && bMin <= aMax;
    }
}
