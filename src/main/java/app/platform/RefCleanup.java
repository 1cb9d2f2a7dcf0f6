/*
 * f tests a map entry or logs a failed removal, depending on kind. The meaning of the single long
 * threshold also depends on kind.
 */
package app.platform;

import android.util.Log;

import java.util.Map;

// 0: Wert höchstens Schwelle; 1: Zeitstempel älter als eine Minute; sonst Fehler beim Entfernen melden
public final class RefCleanup implements p6.l_2 {
  public final int kind;
  public final long threshold;

  public RefCleanup(long threshold, int kind) {
    this.kind = kind;
    this.threshold = threshold;
  }

  @Override
  public final Object f(Object obj) {
    switch (kind) {
      case 0: {
        Map.Entry entry = (Map.Entry) obj;
        // getClass() throws NullPointerException for a null entry.
        entry.getClass();
        // The bound is inclusive: with threshold 5, a value of 5 gives true and 6 gives false.
        return (((Number) entry.getValue()).longValue()) <= threshold;
      }
      case 1: {
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        long[] time = (long[]) entry.getValue();
        // threshold acts as the reference time and time[1] as the entry's stamp. With threshold
        // 200000 and stamp 130000, the gap of 70000 exceeds 60000, so the result is true.
        return threshold - time[1] > 60000;
      }
      default:
        // Here threshold is the identifier put in the log message. Either way the result is Unit.
        if (((b6.g_2) obj).h instanceof b6.f_2) {
          Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + threshold);
        }
        return kotlin.Unit.INSTANCE;
    }
  }
}
