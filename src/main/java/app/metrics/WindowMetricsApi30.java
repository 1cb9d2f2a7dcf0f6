/*
 * Reads the activity's current window metrics from its WindowManager: getBounds returns the
 * window's bounds, and computeInsets wraps its insets in an InsetsSnapshot. Both calls need SDK
 * 30.
 */
package app.metrics;

import android.app.Activity;
import android.graphics.Rect;

import app.insets.InsetsSnapshot;

/** The activity window's current metrics (SDK 30 and later). */
public class WindowMetricsApi30 {
    /**
     * Shared instance through which computeInsets is called.
     */
    public static final WindowMetricsApi30 insetsSource = new WindowMetricsApi30();

    public static Rect getBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }

    public InsetsSnapshot computeInsets(Activity activity) {
        return new InsetsSnapshot(activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets());
    }
}
