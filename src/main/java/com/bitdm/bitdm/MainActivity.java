package com.bitdm.bitdm;

import android.app.Activity;

/** The app's activity. */
public class MainActivity extends Activity {
    /** Read by the receiving service's channel handler. */
    public static int L;

    /** Read by the system channel's handler (ChannelDispatcher). */
    public static int INIT_MARKER;
}
