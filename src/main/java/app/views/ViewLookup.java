package app.views;

import android.view.View;

/** Gives the platform views that a session shows. */
public interface ViewLookup {
    boolean isSessionActive();

    View createView(int viewId);
}
