/*
 * Drives MainActivity end to end through DartRunner, with a fresh activity for each test from the
 * @Before method. Each test sends calls on the app's channels and checks replies, started or
 * stopped activities and services, files and window flags. replies keeps every answer in arrival
 * order, so a reply that comes after a dialog is read by its index. A call refused while a dialog
 * is open takes an earlier slot than the pick it waited behind.
 */
package com.bitdm.bitdm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.WindowManager;

import io.flutter.plugin.common.FlutterException;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final DartRunner dart = new DartRunner();
    private Application app;

    @Before
    public void start() {
        dart.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Arguments come as key, value pairs; an odd count makes the last key read past the end of the
     * array and throw.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Throws ClassCastException if the reply was a success, so asserting on a code also asserts
     * that the call failed.
     */
    private static String code(Object reply) {
        return ((FlutterException) reply).code;
    }

    private File file(String name, String text) throws Exception {
        // Files go in the app's own files directory, so a picker answer points at a readable file.
        File f = new File(app.getFilesDir(), name);
        Files.writeString(f.toPath(), text);
        return f;
    }

    @Test
    public void waehlenCopiesTwoFilesInTurnRefusesWhileOpenAndFreesOnCancel() throws Exception {
        // The picker stays open, so the call has no reply yet and returns null.
        assertNull(dart.call("bitdm/dateien", "waehlen", null));
        // A second pick while one is open is refused at once with "laeuft" and takes reply slot 0.
        assertEquals("laeuft", code(dart.call("bitdm/dateien", "waehlen", null)));
        dart.answer(file("brief.txt", "Hallo").getPath());
        // The pick that waited now fills slot 1; groesse 5 is the byte length of "Hallo".
        Map first = (Map) dart.replies.get(1);
        assertEquals("brief.txt", first.get("name"));
        assertEquals(5L, ((Number) first.get("groesse")).longValue());
        assertEquals("Hallo", Files.readString(new File((String) first.get("pfad")).toPath()));
        // The copy's name starts with "anhang-", the prefix that AttachmentFileFilter accepts.
        assertTrue(new File((String) first.get("pfad")).getName().startsWith("anhang-"));
        dart.call("bitdm/dateien", "waehlen", null);
        dart.answer(file("zwei.txt", "2").getPath());
        Map second = (Map) dart.replies.get(2);
        assertNotEquals(first.get("zettel"), second.get("zettel"));
        assertEquals(Boolean.TRUE, second.get("kopiert"));
        dart.call("bitdm/dateien", "waehlen", null);
        dart.answer(null);
        // Cancelling is answered with null rather than an error.
        assertNull(dart.replies.get(3));
        dart.call("bitdm/dateien", "waehlen", null);
        dart.answer(new File(app.getFilesDir(), "fehlt").getPath());
        // A path that does not exist is answered with error "nichtLesbar".
        assertEquals("nichtLesbar", code(dart.replies.get(4)));
    }

    @Test
    public void gibFreiForgetsAKnownTokenAndAcceptsAnUnknownOne() throws Exception {
        dart.call("bitdm/dateien", "waehlen", null);
        dart.answer(file("a.txt", "a").getPath());
        Map picked = (Map) dart.replies.get(0);
        assertNull(dart.call("bitdm/dateien", "gibFrei", args("zettel", picked.get("zettel"))));
        // Releasing the token deletes the copy and empties the descriptors map.
        assertFalse(new File((String) picked.get("pfad")).exists());
        assertTrue(dart.activity.files.descriptors.isEmpty());
        // An unknown token is accepted without error.
        assertNull(dart.call("bitdm/dateien", "gibFrei", args("zettel", "unbekannt")));
    }

    @Test
    public void speichernCopiesIntoTheChosenDocumentAndReportsAnUnwritableTarget() throws Exception {
        File quelle = file("quelle.bin", "Inhalt");
        assertNull(dart.call("bitdm/dateien", "speichern", args("pfad", quelle.getPath())));
        // As with waehlen, a second save while the dialog is open is refused with "laeuft".
        assertEquals("laeuft", code(dart.call("bitdm/dateien", "speichern", args("pfad", quelle.getPath()))));
        File ziel = new File(app.getFilesDir(), "ziel.bin");
        dart.answer(ziel.getPath());
        assertEquals(Boolean.TRUE, dart.replies.get(1));
        assertEquals("Inhalt", Files.readString(ziel.toPath()));
        dart.call("bitdm/dateien", "speichern", args("pfad", quelle.getPath()));
        dart.answer(new File(app.getFilesDir(), "kein/ordner/ziel.bin").getPath());
        // A target inside a missing directory cannot be written, so slot 2 holds error
        // "speichern".
        assertEquals("speichern", code(dart.replies.get(2)));
    }

    @Test
    public void oeffneOffersFilesThroughTheProviderWithSafeTypes() throws Exception {
        assertEquals(Boolean.TRUE, dart.call("bitdm/dateien", "oeffne", args("pfad", file("a.pdf", "%PDF").getPath())));
        // The started activity wraps the viewing intent in EXTRA_INTENT, and that inner intent
        // carries a content Uri rather than the file path.
        Intent view = shadowOf(dart.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("content", view.getData().getScheme());
        assertEquals("application/pdf", view.getType());
        dart.call("bitdm/dateien", "oeffne", args("pfad", file("seite.html", "<b>").getPath()));
        view = shadowOf(dart.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // An HTML file is offered as text/plain, not as HTML.
        assertEquals("text/plain", view.getType());
        // A missing file is answered with false rather than an error.
        assertEquals(Boolean.FALSE, dart.call("bitdm/dateien", "oeffne", args("pfad", "/fehlt.pdf")));
    }

    @Test
    public void starteShowsTheReceivingServiceAndStoppeEndsIt() {
        assertEquals(Boolean.TRUE, dart.call("bitdm/empfang", "starte", args("titel", "Empfang", "text", "bereit")));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.bitdm.bitdm.EMPFANG_START", started.getAction());
        // The service is built from the started intent so that its foreground notification can be
        // inspected.
        EmpfangsDienst dienst = org.robolectric.Robolectric.buildService(EmpfangsDienst.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(dienst).getLastForegroundNotification();
        assertEquals("Empfang", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("bereit", shown.extras.getString(Notification.EXTRA_TEXT));
        dart.call("bitdm/empfang", "starte", null);
        // Without arguments, the title falls back to "BitDM".
        assertEquals("BitDM", shadowOf(app).getNextStartedService().getStringExtra("titel"));
        assertEquals(Boolean.TRUE, dart.call("bitdm/empfang", "stoppe", null));
        assertEquals(EmpfangsDienst.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // An unknown method gets a null envelope, which DartRunner reports as NICHT_IMPLEMENTIERT.
        assertEquals(DartRunner.NICHT_IMPLEMENTIERT, dart.call("bitdm/empfang", "pause", null));
    }

    @Test
    public void systemChannelAnswersAccentLockShareAndOpenApp() {
        assertEquals(dart.activity.getColor(android.R.color.system_accent1_500), dart.call("bitdm/system", "systemAkzent", null));
        dart.call("bitdm/system", "setzeScreenshotSperre", args("an", true));
        // Each call sets or clears only FLAG_SECURE on the window.
        assertTrue((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        dart.call("bitdm/system", "setzeScreenshotSperre", args("an", false));
        assertEquals(0, dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(Boolean.TRUE, dart.call("bitdm/system", "teile", args("text", "Hallo")));
        // Empty text is not shared and is answered with false.
        assertEquals(Boolean.FALSE, dart.call("bitdm/system", "teile", args("text", "")));
        PackageInfo info = new PackageInfo();
        info.packageName = "de.andere.app";
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).setPackage("de.andere.app");
        android.content.pm.ResolveInfo start = new android.content.pm.ResolveInfo();
        start.activityInfo = new android.content.pm.ActivityInfo();
        start.activityInfo.packageName = "de.andere.app";
        start.activityInfo.name = "de.andere.app.Start";
        // The package and a launcher activity for it are registered so that a launch intent for
        // that package resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch.addCategory(Intent.CATEGORY_LAUNCHER), start);
        assertEquals(Boolean.TRUE, dart.call("bitdm/system", "oeffneApp", args("paket", "de.andere.app")));
        assertEquals(Boolean.FALSE, dart.call("bitdm/system", "oeffneApp", args("paket", "gibt.es.nicht")));
        assertEquals(DartRunner.NICHT_IMPLEMENTIERT, dart.call("bitdm/system", "unbekannt", null));
    }

    @Test
    public void kryptoSealsOpensAndRefuses() {
        byte[] key = new byte[32], nonce = new byte[12], zusatz = {1};
        Map<String, Object> zu = args("daten", "geheim".getBytes(), "schluessel", key, "nonce", nonce, "zusatz", zusatz);
        byte[] box = (byte[]) dart.call("bitdm/krypto", "zu", zu);
        Map<String, Object> auf = args("daten", box, "schluessel", key, "nonce", nonce, "zusatz", zusatz);
        assertEquals("geheim", new String((byte[]) dart.call("bitdm/krypto", "auf", auf)));
        // auf holds the same array as box, so flipping a bit here changes the data sent next, and
        // opening fails with "AUTH".
        box[0] ^= 1;
        assertEquals("AUTH", code(dart.call("bitdm/krypto", "auf", auf)));
        // A call without key, nonce and zusatz is refused with "ARGUMENTE".
        assertEquals("ARGUMENTE", code(dart.call("bitdm/krypto", "zu", args("daten", box))));
        assertTrue(dart.call("bitdm/krypto", "verfuegbar", null) instanceof String);
    }
}
