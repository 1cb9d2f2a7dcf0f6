package app.windows;

import android.view.View;
import android.view.Window;

/** Whether the window's content fits inside the system bars (WindowCompat.setDecorFitsSystemWindows). */
public final class DecorFitsCompat {
    private DecorFitsCompat() {}

    public static void applyApi35(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }

    /** Also keeps the stable-layout flag in step, as the window does not do it itself before SDK 35. */
    public static void applyApi30(Window window, boolean decorFits) {
        View view = window.getDecorView();
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(decorFits ? flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFits);
    }
}
