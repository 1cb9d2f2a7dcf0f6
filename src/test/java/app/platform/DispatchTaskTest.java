/*
 * Exercises DispatchTask, which takes a target, an integer kind and a payload and, when run,
 * performs the hand-off that the kind selects. Each test builds a target and a payload and runs
 * the task synchronously. It then checks the effect through the shared seen list, the Result
 * recorder or the target's own state. Where a target queues work on an executor, the test keeps
 * the runnables in a list and runs them itself, to show that nothing is delivered before then.
 */
package app.platform;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.internal.CameraRegistry;
import app.internal.ManagedCamera;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  /**
   * Keeps the code and message of an error answer and the value of a success answer, so a test can
   * tell which path DispatchTask took.
   */
  static final class Result implements r5.p_2 {
    String code, message;
    Object value;
    public void a() {}
    public void b(String c, String m, Object d) { code = c; message = m; }
    public void c(Object r) { value = r; }
  }

  /**
   * JUnit creates a new instance for each test, so seen starts empty every time and collects
   * values, errors and events in the order they arrive.
   */
  private final List<Object> seen = new ArrayList<>();
  private final p0.r1_2 observer = new p0.r1_2() {
    public void a(Object v) { seen.add(v); }
    public void onError(Throwable t) { seen.add(t); }
  };

  private static void run(Object target, int kind, Object payload) {
    new DispatchTask(target, kind, payload).run();
  }

  private static Object value(Object kotlinResult) {
    return ((b6.g_2) kotlinResult).h;
  }

  @Test
  public void sendsEventOnlyWhenSinkAttached() {
    EventStream stream = new EventStream();
    HashMap<String, Object> event = new HashMap<>();
    // No sink is attached yet, so this event is dropped and seen ends up holding exactly one copy.
    run(stream, 3, event);
    stream.sink = seen::add;
    run(stream, 3, event);
    assertEquals(List.of(event), seen);
  }

  @Test
  public void usbStepFailureAndReplyAnsweredOnce() {
    Result r = new Result();
    UsbReply reply = new UsbReply(r);
    // A failing step is answered with error code "usb" and the exception's simple class name as
    // the message.
    run((p6.l_2) z -> { throw new IllegalStateException(); }, 4, reply);
    assertEquals("usb", r.code);
    assertEquals("IllegalStateException", r.message);
    int[] calls = {0};
    UsbReply fresh = new UsbReply(r);
    p6.a_2 step = () -> calls[0]++;
    // Running kind 5 twice on the same reply invokes the step only once, as the counter shows.
    run(fresh, 5, step);
    run(fresh, 5, step);
    assertEquals(1, calls[0]);
  }

  @Test
  public void captureResultsGoToRequestExecutor() {
    List<Runnable> queued = new ArrayList<>();
    a4.e_2 callback = new a4.e_2(new File("/tmp/bild.jpg"), (w5.h0_2) seen::add);
    o0.f_2 request = new o0.f_2(queued::add, callback);
    o0.o_2 processing = new o0.o_2(3, new o0.p_2(request, CompletableFuture.completedFuture(null)));
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    // Kind 6 and then kind 8 finish the capture with the file from a4.e_2, but the result is only
    // queued on the executor given to o0.f_2.
    run(processing, 6, bitmap);
    run(processing, 8, new d6.d_2(null));
    assertTrue(seen.isEmpty());
    // Only now does the result reach seen, which shows that delivery goes through that executor.
    queued.forEach(Runnable::run);
    assertEquals(1, seen.size());
    assertEquals("/tmp/bild.jpg", value(seen.get(0)));
    // a second final result breaks the one-completion rule
    assertThrows(IllegalStateException.class, () -> run(processing, 7, (j0.i1_2) () -> {}));
    j0.i1_2 image = () -> {};
    queued.clear();
    run(new o0.o_2(3, new o0.p_2(request, CompletableFuture.completedFuture(null))), 7, image);
    queued.forEach(Runnable::run);
    assertSame(image, value(seen.get(1)));
  }

  @Test
  public void failureAndAbortedAndRemovedRequests() {
    List<Runnable> queued = new ArrayList<>();
    o0.f_2 request = new o0.f_2(queued::add, new a4.e_2(null, (w5.h0_2) seen::add));
    o0.p_2 callback = new o0.p_2(request, CompletableFuture.completedFuture(null));
    j0.c1_2 failure = new j0.c1_2(2, "kaputt", null);
    // Kind 9 delivers the failure wrapped in a b6.f_2 whose field a holds the original object.
    run(new o0.o_2(4, callback), 9, failure);
    queued.forEach(Runnable::run);
    assertSame(failure, ((b6.f_2) value(seen.get(0))).a);
    callback.g = true;
    boolean[] closed = {false};
    // Once g is set on the callback, a kind-7 image is closed instead of delivered.
    run(new o0.o_2(4, callback), 7, (j0.i1_2) () -> closed[0] = true);
    assertTrue(closed[0]);
    o0.r_2 pipeline = new o0.r_2();
    pipeline.l.add(callback);
    run(pipeline, 10, callback);
    assertTrue(pipeline.l.isEmpty());
    assertThrows(IllegalStateException.class, () -> run(new o0.f_2(null, null), 11, failure));
  }

  @Test
  public void trackerDropsEveryMatchingRequest() {
    a5.c_2 tracker = new a5.c_2();
    Map map = (Map) tracker.i;
    map.put(new j0.t_2("a"), 1);
    map.put(new j0.t_2("a"), 2);
    map.put(new j0.t_2("b"), 3);
    // Kind 13 removes each entry whose key matches one in the set, so only the value under "b"
    // survives.
    run(new p0.h0_2(tracker), 13, Set.of(new j0.t_2("a")));
    assertEquals(List.of(3), new ArrayList<>(map.values()));
  }

  @Test
  public void lifecycleObserverAddedAndRemoved() {
    androidx.lifecycle.b0_2 state = new androidx.lifecycle.b0_2("OFFEN");
    p0.b0_2 info = () -> state;
    p0.g0_2 stateObserver = seen::add;
    // Kind 14 registers the observer, which gets the current value "OFFEN" at once; kind 15
    // unregisters it, so the later change to "ZU" is never recorded.
    run((p0.d0_2) () -> info, 14, stateObserver);
    run(info, 15, stateObserver);
    state.l("ZU");
    assertEquals(List.of("OFFEN"), seen);
  }

  @Test
  public void lastReleasedCameraFinishesDeinit() throws Exception {
    CameraRegistry registry = new CameraRegistry();
    ListenableFuture deinit = android.support.v4.media.session.a_2.n(c -> registry.deinitCompleter = c);
    ManagedCamera one = () -> null, two = () -> null;
    registry.releasingCameras.addAll(List.of(one, two));
    // Releasing the first of two cameras leaves the future pending; only the last release
    // completes it with null and clears deinitCompleter.
    run(registry, 16, one);
    assertFalse(deinit.isDone());
    run(registry, 16, two);
    assertNull(deinit.get());
    assertNull(registry.deinitCompleter);
  }

  @Test
  public void observableValuesReachObserversAndFutures() throws Exception {
    run(new p0.u0_2(5), 17, observer);
    a4.m_2 empty = new a4.m_2(new androidx.lifecycle.b0_2());
    // An empty holder sends nothing, so seen holds just the three values pushed by kinds 17, 19
    // and 21.
    run(empty, 19, observer);
    run(new a4.m_2(new androidx.lifecycle.b0_2(new p0.o1_2("an"))), 19, observer);
    run(Map.entry(observer, 0), 21, new p0.o1_2("aus"));
    assertEquals(List.of(5, "an", "aus"), seen);
    app.concurrent.CallbackCompleter[] completer = {null};
    ListenableFuture future = android.support.v4.media.session.a_2.n(c -> completer[0] = c);
    // Kind 20 on the empty holder fails the completer, so get throws with an IllegalStateException
    // as its cause.
    run(empty, 20, completer[0]);
    ExecutionException e = assertThrows(ExecutionException.class, future::get);
    assertTrue(e.getCause() instanceof IllegalStateException);
  }

  @Test
  public void deferrableSurfaceTermination() {
    p0.y0_2 ended = new p0.y0_2(CompletableFuture.completedFuture(null));
    int total = p0.y0_2.m.get();
    // Kind 18 on a future that completed normally lowers the static counter m by one; a failed
    // future makes it throw IllegalArgumentException instead.
    run(ended, 18, "trace");
    assertEquals(total - 1, p0.y0_2.m.get());
    p0.y0_2 failed = new p0.y0_2(CompletableFuture.failedFuture(new IOException()));
    assertThrows(IllegalArgumentException.class, () -> run(failed, 18, "trace"));
  }

  @Test
  public void eventTaskConsumerAndFutureHandOffs() {
    p7.f_2 plugin = new p7.f_2();
    // With l unset, kind 22 finishes without effect; once l is set the call reaches it and records
    // "neu1", the method joined with its argument.
    run(plugin, 22, new p7.a_2("ohneKanal", 0));
    plugin.l = (method, args, result) -> seen.add(method + args);
    run(plugin, 22, new p7.a_2("neu", 1));
    Result r = new Result();
    CountDownLatch latch = new CountDownLatch(2);
    // Kind 23 counts the latch down and answers "AUTH"; with a null result it still counts down
    // before throwing, so the two runs leave the count at zero.
    run(new a1.d_2(24, r), 23, latch);
    assertThrows(NullPointerException.class, () -> run(new a1.d_2(24, null), 23, latch));
    assertEquals(0, latch.getCount());
    assertEquals("AUTH", r.code);
    j0.e_2 item = new j0.e_2(1);
    run((g2.a_2<Object>) seen::add, 24, item);
    u0.b_2<Object> future = new u0.b_2<>();
    f1.h_2 done = new f1.h_2("fertig");
    future.complete(done);
    List<Object> replies = new ArrayList<>();
    run(future, 25, (w5.h0_2) replies::add);
    assertEquals(List.of("neu1", item), seen);
    assertSame(done, value(replies.get(0)));
  }

  @Test
  public void typefaceSequenceSurfaceRequestAndRelease() {
    TextView view = new TextView(RuntimeEnvironment.getApplication());
    run(new n.n0_2(view, Typeface.NORMAL), 26, Typeface.MONOSPACE);
    assertSame(Typeface.MONOSPACE, view.getTypeface());
    int[] sequence = {0};
    run(new u.CaptureCallbackHolder(new CameraCaptureSession.CaptureCallback() {
      @Override
      public void onCaptureSequenceAborted(CameraCaptureSession s, int id) { sequence[0] = id; }
    }), 27, null);
    assertEquals(-1, sequence[0]);
    c0.h1_2 request = new c0.h1_2(new Size(4, 3));
    run((c0.g1_2) seen::add, 28, request);
    assertEquals(List.of(request), seen);
    Surface[] surface = {null};
    SurfaceTexture texture = new SurfaceTexture(0) {
      @Override
      public void release() { seen.add(surface[0].isValid()); }
    };
    surface[0] = new Surface(texture);
    // Kind 99 releases the surface before the texture, so the texture's release sees an invalid
    // surface and records false.
    run(surface[0], 99, texture);
    assertEquals(List.of(request, false), seen); // surface released first, then the texture
  }
}
