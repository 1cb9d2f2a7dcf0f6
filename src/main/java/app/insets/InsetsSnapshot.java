package app.insets;

import android.view.WindowInsets;

/** The window insets at one moment; null insets when the platform has none to give. */
public class InsetsSnapshot {
    public final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }
}
