/*
 * Checks three small helpers: thread naming in DaemonThreadFactory, the name test in
 * AttachmentFileFilter, and RefCleanup, used either as an entry predicate through PredicateAdapter
 * or directly through f.
 */
package app.platform;

import static org.junit.Assert.*;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    @Test
    public void daemonThreadsAreNamedByKind() {
        String[] names = {"bitdm-datei", "bitdm-krypto", "bitdm-usb"};
        // The kind indexes the name, so kind 0 yields "bitdm-datei", and each of the three threads
        // is a daemon.
        for (int kind = 0; kind < 3; kind++) {
            Thread t = new DaemonThreadFactory(kind).newThread(() -> {});
            assertTrue(t.isDaemon());
            assertEquals(names[kind], t.getName());
        }
    }

    @Test
    public void attachmentFilterAcceptsOnlyAnhangNames() {
        AttachmentFileFilter filter = new AttachmentFileFilter();
        assertTrue(filter.accept(new File("/tmp/anhang-1.pdf")));
        // The match is case-sensitive, so the upper-case "Anhang-" prefix is rejected.
        assertFalse(filter.accept(new File("/tmp/Anhang-1.pdf")));
        assertFalse(filter.accept(new File("/tmp/bild.png")));
    }

    @Test
    public void refCleanupPicksEntriesThroughPredicateAdapter() {
        Map<String, Long> counts = new HashMap<>(Map.of("low", 3L, "edge", 5L, "high", 6L));
        // With limit 5, the entries 3 and 5 are removed and only 6 stays, so a count equal to the
        // limit counts as removable.
        counts.entrySet().removeIf(new PredicateAdapter(0, new RefCleanup(5, 0)));
        assertEquals(Map.of("high", 6L), counts);
        Map<String, long[]> times = new HashMap<>();
        times.put("old", new long[]{0, 30_000});
        times.put("new", new long[]{0, 50_000});
        times.entrySet().removeIf(new PredicateAdapter(1, new RefCleanup(100_000, 1)));
        assertEquals(java.util.Set.of("new"), times.keySet());
    }

    @Test
    public void refCleanupDefaultKindLogsAFailedRemoval() {
        ShadowLog.clear();
        assertSame(kotlin.Unit.INSTANCE, new RefCleanup(42, 2).f(new b6.g_2("ok")));
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").isEmpty());
        // A failed result is logged under the registrar tag with identifier 42 at the end of the
        // message, while the success above logged nothing.
        new RefCleanup(42, 2).f(new b6.g_2(new b6.f_2(new RuntimeException())));
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg.endsWith("identifier: 42"));
    }
}
