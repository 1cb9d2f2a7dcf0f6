/*
 * Checks ShutdownAction when it is used as a session error handler on a FormatState. With a camera
 * set, executing it rebuilds one session from the given camera id, settings and stream spec. It
 * also bumps the state's reset count, resets each tracked use case's surface once, and installs
 * the same action as the new session's error listener. Without a camera, nothing changes.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Size;

import app.camera.TrackedUseCase;
import app.internal.ConfigBundle;
import app.internal.SessionFault;
import app.internal.StreamSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShutdownActionTest {
    /**
     * Every test gets fresh fixtures, so the counters and sessions start out empty.
     */
    private final FormatState sharing = new FormatState();
    private final TrackedUseCase preview = new TrackedUseCase();
    private final TrackedUseCase video = new TrackedUseCase();
    private final StreamSettings settings = new StreamSettings(34);
    private final ConfigBundle spec = new ConfigBundle(new Size(1920, 1080));

    @Test
    public void sessionErrorRebuildsSessionAndRefreshesSurfaces() {
        sharing.camera = new Object();
        sharing.children.set.add(preview);
        sharing.children.set.add(video);
        // The fault value passed in does not change the outcome; the second test uses UNKNOWN and
        // gets the same counting.
        new ShutdownAction(sharing, "0", null, settings, spec, null).execute(SessionFault.SURFACE_NEEDS_RESET);

        assertEquals(1, sharing.sessions.size());
        FormatState.Session session = sharing.sessions.get(0);
        assertEquals("0", session.cameraId());
        assertSame(settings, session.settings());
        assertSame(spec, session.streamSpec());
        assertEquals(1, sharing.resets);
        assertEquals(1, preview.surfaceResets);
        assertEquals(1, video.surfaceResets);

        // The rebuilt session carries a listener that rebuilds it the same way.
        session.errorListener().execute(SessionFault.UNKNOWN);
        // The listener's rerun raises every counter from 1 to 2, so each fault triggers one full
        // rebuild.
        assertEquals(2, video.surfaceResets);
        assertEquals(2, sharing.resets);
    }

    @Test
    public void withoutCameraNothingHappens() {
        sharing.children.set.add(preview);
        // A second camera id and spec are given here too, yet with no camera the sessions stay
        // null and every counter stays 0.
        new ShutdownAction(sharing, "0", "1", settings, spec, spec).execute(SessionFault.UNKNOWN);
        assertNull(sharing.sessions);
        assertEquals(0, sharing.resets);
        assertEquals(0, preview.surfaceResets);
    }
}
