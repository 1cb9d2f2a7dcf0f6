package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.bridge2.ChannelHandler;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecryptTaskTest {
  static final class Result implements a5.j_2 {
    String code;
    public void a() {}
    public void b(String c, String m, Object d) { code = c; }
    public void c(Object r) {}
  }

  // ChannelHandler kind 2 as MainActivity registers it: executor in target, main Handler in extra
  private final ChannelHandler crypto =
      new ChannelHandler(Executors.newSingleThreadExecutor(), 2, new Handler(Looper.getMainLooper()));
  @Test
  public void failureAnswersKryptoOnTheMainLooper() {
    Result result = new Result();
    // the caller's order: operationType, daten, schluessel, nonce, zusatz, itself, result
    new DecryptTask(1, "x".getBytes(), new byte[5], new byte[12], new byte[] {9}, crypto, result).run();
    assertNull(result.code);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("KRYPTO", result.code);
  }
}
