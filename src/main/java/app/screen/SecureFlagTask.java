package app.screen;

import android.app.Activity;
import android.view.WindowManager;

/** Sets or clears FLAG_SECURE on the activity's window; run on the UI thread. */
public final class SecureFlagTask implements Runnable {
    public final boolean secure;
    public final Activity activity;

    public SecureFlagTask(boolean secure, Activity activity) {
        this.secure = secure;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
