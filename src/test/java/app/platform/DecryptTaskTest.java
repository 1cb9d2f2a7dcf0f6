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
    byte[] value;
    public void a() {}
    public void b(String c, String m, Object d) { code = c; }
    public void c(Object r) { value = (byte[]) r; }
  }

  // ChannelHandler kind 2 as MainActivity registers it: executor in target, main Handler in extra
  private final ChannelHandler crypto =
      new ChannelHandler(Executors.newSingleThreadExecutor(), 2, new Handler(Looper.getMainLooper()));
  private final byte[] key = new byte[16];
  private final byte[] nonce = new byte[12];
  private final byte[] aad = {9};

  private Result run(int mode, byte[] data, byte[] key, byte[] nonce) {
    Result result = new Result();
    // the caller's order: operationType, daten, schluessel, nonce, zusatz, itself, result
    new DecryptTask(mode, data, key, nonce, aad, crypto, result).run();
    assertNull(result.value);
    assertNull(result.code);
    shadowOf(Looper.getMainLooper()).idle();
    return result;
  }

  @Test
  public void encryptThenDecryptRoundTrip() {
    byte[] sealed = run(1, "hallo".getBytes(), key, nonce).value;
    assertEquals(5 + 16, sealed.length);
    assertEquals("hallo", new String(run(2, sealed, key, nonce).value));
  }

  @Test
  public void changedByteFailsTagCheck() {
    byte[] sealed = run(1, "hallo".getBytes(), key, nonce).value;
    sealed[0] ^= 1;
    assertEquals("AUTH", run(2, sealed, key, nonce).code);
  }

  @Test
  public void otherFailuresReportKrypto() {
    assertEquals("KRYPTO", run(1, "x".getBytes(), new byte[5], nonce).code);
  }
}
