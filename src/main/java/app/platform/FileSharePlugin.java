/*
 * Serves Dart-side method calls to pick, save, open and release files. waehlen and speichern start
 * system document activities and keep the pending reply. onActivityResult finishes them by copying
 * data on a single daemon worker and posting the reply to the main looper. A picked file is copied
 * into the cache as an anhang- file under a zettel id, and gibFrei closes that id's descriptor and
 * deletes any file recorded for it in sharedFiles. oeffne builds a FileProvider URI and takes its
 * MIME type from mimeTypeFor, which offers the types listed in ContentSafety only as text/plain.
 */
package app.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.camera.util.CameraUtils;
import app.files.FileImportTask;

import com.bitdm.bitdm.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Ref;

// Dateiauswahl, Speichern, Öffnen und Freigeben für die Dart-Seite
public final class FileSharePlugin implements r5.o_2 {
  /**
   * onActivityResult uses these request codes to tell the picker result from the save dialog
   * result.
   */
  private static final int CODE_WAEHLEN = 33235;
  private static final int CODE_SPEICHERN = 33236;

  public final MainActivity activity;
  /**
   * Open descriptors by zettel id, kept until gibFrei closes them.
   */
  public final LinkedHashMap<String, ParcelFileDescriptor> descriptors = new LinkedHashMap<>();
  public final LinkedHashMap<String, File> sharedFiles = new LinkedHashMap<>();

  /**
   * One worker thread, so cache cleanup, imports and saves run one at a time in the order they
   * were submitted.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory(0));
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Reply of the one open pick. While it is non-null, a second waehlen is refused with "laeuft".
   */
  public a5.j_2 pendingPicker;
  /**
   * Counter for zettel ids: picks in one instance get zettel-1, zettel-2 and so on.
   */
  public int count;
  /**
   * Pair of the reply and the source path for the one open save.
   */
  public kotlin.Pair pendingSave;

  public FileSharePlugin(MainActivity activity) {
    this.activity = activity;
    // Anhang-Kopien aus früheren Läufen wegräumen
    executor.execute(() -> {
      File[] alt = activity.getCacheDir().listFiles(new AttachmentFileFilter());
      if (alt != null) for (File f : alt) f.delete();
    });
  }

  // Ergebnis des Dateiwählers oder des Speichern-Dialogs; ein Abbruch gibt den offenen Aufruf frei
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled dialog or missing data gives a null uri, and the pending call is then answered
    // with null.
    Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    if (requestCode == CODE_WAEHLEN && pendingPicker != null) {
      a5.j_2 picker = pendingPicker;
      // Cleared before the copy starts, so a new pick may begin while this copy is still running.
      pendingPicker = null;
      if (uri == null) {
        picker.c(null);
        return;
      }
      // For example, the third pick in this instance gets zettel-3 and the cache file
      // anhang-zettel-3.
      String zettel = "zettel-" + (++count);
      Ref.ObjectRef<String> importFile = new Ref.ObjectRef<>();
      importFile.element = displayName(uri);
      File file = new File(activity.getCacheDir(), "anhang-" + zettel);
      ParcelFileDescriptor descriptor;
      try {
        // If the descriptor cannot be opened, FileImportTask runs at once on this thread with the
        // error message, and no copy is made.
        descriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
        descriptors.put(zettel, descriptor);
      } catch (Exception e) {
        new FileImportTask(String.valueOf(e.getMessage()), picker, this, zettel, file, importFile, 1).run();
        return;
      }
      executor.execute(() -> {
        String fehler = null;
        // The stream is not closed: the descriptor stays open until "gibFrei".
        try (OutputStream out = new java.io.FileOutputStream(file)) {
          // Copies in 64 KiB chunks from the open descriptor to the cache file. Any error becomes
          // the message string given to FileImportTask.
          CameraUtils.copyStream(new FileInputStream(descriptor.getFileDescriptor()), out, 64 * 1024);
        } catch (Exception e) {
          fehler = String.valueOf(e.getMessage());
        }
        // Posting through the main handler makes FileImportTask run on the main thread.
        mainHandler.post(new FileImportTask(fehler, picker, this, zettel, file, importFile, 1));
      });
    } else if (requestCode == CODE_SPEICHERN && pendingSave != null) {
      r5.p_2 result = (r5.p_2) pendingSave.getFirst();
      String pfad = (String) pendingSave.getSecond();
      pendingSave = null;
      if (uri == null) {
        result.c(null);
        return;
      }
      executor.execute(() -> {
        // The default reply is true. A failed copy replaces it with DispatchTask kind 0, which
        // reports the message under "speichern".
        Runnable antwort = () -> result.c(Boolean.TRUE);
        try (FileInputStream in = new FileInputStream(pfad);
             OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
          CameraUtils.copyStream(in, out, 64 * 1024);
        } catch (Exception e) {
          antwort = new DispatchTask(result, 0, e);
        }
        mainHandler.post(antwort);
      });
    }
  }

  private String displayName(Uri uri) {
    try (Cursor c = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      // Uses the provider's display name if there is one. Otherwise, or on any query error, it
      // falls back to the URI's last path segment.
      if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
    } catch (Exception ignored) {
    }
    return uri.getLastPathSegment();
  }

  @Override
  public final void onMethodCall(r5.n_2 call, r5.p_2 result) {
    String method = call.a;
    switch (method) {
      case "speichern": {
        String pfad = (String) call.a("pfad");
        String name = (String) call.a("name");
        // A null path, or a save that is already open, is refused with the code "laeuft".
        if (pfad != null && pendingSave == null) {
          pendingSave = new kotlin.Pair(result, pfad);
          Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          intent.setType("application/octet-stream");
          intent.putExtra(Intent.EXTRA_TITLE, name == null ? "bitdm-sicherung.bin" : name);
          try {
            activity.startActivityForResult(intent, CODE_SPEICHERN);
          } catch (ActivityNotFoundException e) {
            // No activity can take the intent, so the pending save is cleared and later calls are
            // not blocked.
            pendingSave = null;
            result.b("keineAuswahl", "Kein Dateiwaehler auf diesem Geraet", null);
          }
          return;
        }
        result.b("laeuft", "Es ist schon ein Speichern offen", null);
        return;
      }
      case "oeffne": {
        String pfad = (String) call.a("pfad");
        String name = (String) call.a("name");
        boolean geoeffnet = true;
        if (pfad != null) {
          File file = new File(pfad);
          // A null path, a missing file, or a failure to build or start the intent is all reported
          // as false, not as an error.
          if (file.exists()) {
            try {
              // The authority is the package name plus ".dateien". getUriForFile throws
              // IllegalArgumentException for a file outside the provider's configured paths.
              Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".dateien", file);
              Intent intent = new Intent(Intent.ACTION_VIEW);
              // The MIME type comes from the given name if present, otherwise from the file's own
              // name.
              intent.setDataAndType(uri, mimeTypeFor(name == null ? file.getName() : name));
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              activity.startActivity(Intent.createChooser(intent, name));
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
              geoeffnet = false;
            }
          } else {
            geoeffnet = false;
          }
        } else {
          geoeffnet = false;
        }
        result.c(geoeffnet);
        return;
      }
      case "gibFrei": {
        String zettel = (String) call.a("zettel");
        if (zettel != null) {
          // Both entries for the id are removed, and close and delete errors are ignored. A null
          // or unknown id still gets a null reply.
          ParcelFileDescriptor descriptor = descriptors.remove(zettel);
          if (descriptor != null) {
            try {
              descriptor.close();
            } catch (Exception e) {
            }
          }
          File file = sharedFiles.remove(zettel);
          if (file != null) {
            try {
              file.delete();
            } catch (Exception e) {
            }
          }
        }
        result.c(null);
        return;
      }
      case "waehlen": {
        if (pendingPicker != null) {
          result.b("laeuft", "Es ist schon eine Auswahl offen", null);
          return;
        }
        // Stored before launching so onActivityResult can find it. It is cleared again if no
        // picker activity exists.
        a5.j_2 picker = pendingPicker = result;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
          activity.startActivityForResult(intent, CODE_WAEHLEN);
        } catch (ActivityNotFoundException e) {
          pendingPicker = null;
          picker.b("keineAuswahl", "Kein Dateiwaehler auf diesem Geraet", null);
        }
        return;
      }
      default:
        break;
    }
    // Methods not listed above end here with result.a().
    result.a();
  }

  public static String mimeTypeFor(String name) {
    int punkt = name.lastIndexOf('.', name.length() - 1);
    if (punkt > 0 && punkt < name.length() - 1) {
      String id = name.substring(punkt + 1).toLowerCase(Locale.ROOT);
      if (!ContentSafety.dangerousExtensions.contains(id)) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(id);
        if (mime == null) return "*/*";
        if (!ContentSafety.dangerousMimeTypes.contains(mime)) return mime;
      }
      // Gefährliche Typen nur als Klartext anbieten
      return "text/plain";
    }
    return "*/*";
  }
}
