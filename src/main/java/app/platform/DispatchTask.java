/*
 * Puts many small steps into one Runnable so a single class can be posted to Handlers and
 * executors. In run, kind picks a branch, which casts target and payload to the types that branch
 * expects and does one step. Branches cover channel replies, USB replies, camera capture results,
 * request tracking, lifecycle observers and surface release. Some branches queue another
 * DispatchTask: kind 8 schedules kind 12 and kind 9 schedules kind 11 on the picture request's
 * executor. Any throwable that leaves a branch is rethrown unchanged through sneakyThrow.
 */
package app.platform;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.lifecycle.c0_2;

import c0.g1_2;
import c0.h1_2;

import j0.c1_2;
import j0.i1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import n.b2_2;
import n.n0_2;

import p0.b0_2;
import p0.d0_2;
import p0.g0_2;
import p0.m0_2;
import p0.o1_2;
import p0.r1_2;
import p0.u0_2;
import p0.y0_2;

import w5.h0_2;
import w5.l1_2;

// Kurze Aufgaben für Executor und Handler; kind wählt, was mit target und payload geschieht
public final class DispatchTask implements Runnable {
  /**
   * Values 0 to 28 have their own case. Any other value falls to the default, which releases a
   * Surface and a SurfaceTexture.
   */
  public final int kind;
  /**
   * target and payload must have the types the chosen branch casts to, or run throws
   * ClassCastException.
   */
  public final Object target;
  public final Object payload;

  public DispatchTask(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    try {
    switch (kind) {
      // Reports a failed save under the code "speichern" with the exception's message, which may
      // be null.
      case 0: ((r5.p_2) target).b("speichern", ((Exception) payload).getMessage(), null); break;
      case 1: ((a5.j_2) target).c((byte[]) payload); break;
      // Only the exception's simple class name is sent under "KRYPTO", not its message.
      case 2: ((a5.j_2) target).b("KRYPTO", ((Throwable) payload).getClass().getSimpleName(), null); break;
      case 3: {
        EventStream receiver = (EventStream) target;
        HashMap<String, Object> leerung = (HashMap<String, Object>) payload;
        r5.g_2 sink = receiver.sink;
        // With a null sink the map is dropped.
        if (sink != null) sink.a(leerung);
        break;
      }
      case 4: {
        p6.l_2 receiver = (p6.l_2) target;
        UsbReply zeichner = (UsbReply) payload;
        // If the delegate throws, the reply fails with code "usb". A null message is replaced by
        // the simple class name, so the reason given is never null.
        try {
          receiver.f(zeichner);
        } catch (Exception e) {
          String grund = e.getMessage();
          zeichner.fail("usb", grund != null ? grund : e.getClass().getSimpleName());
        }
        break;
      }
      case 5: {
        UsbReply receiver = (UsbReply) target;
        p6.a_2 version = (p6.a_2) payload;
        // The answered flag stops a second reply: only a task that finds it false calls
        // version.a(), and later ones do nothing.
        if (!receiver.answered) {
          receiver.answered = true;
          version.a();
        }
        break;
      }
      case 6: {
        o0.o_2 receiver = (o0.o_2) target;
        Bitmap bitmap = (Bitmap) payload;
        t0.g_2.t("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + receiver.a);
        o0.p_2 callback = receiver.h;
        t0.g_2.e();
        // Once callback.g is set, the postview bitmap is dropped instead of being passed to the
        // picture request's executor.
        if (!callback.g) {
          o0.f_2 pictureRequest = callback.a;
          pictureRequest.c.execute(new g1.x_2(pictureRequest, 1, bitmap));
        }
        break;
      }
      case 7: {
        o0.o_2 receiver = (o0.o_2) target;
        i1_2 image = (i1_2) payload;
        t0.g_2.t("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + receiver.a);
        o0.p_2 callback = receiver.h;
        t0.g_2.e();
        // When callback.g is set, the image is closed here because it goes nowhere else. Otherwise
        // a check that demands onImageCaptured() first is applied to callback.c.isDone(), and
        // callback.a() runs before the image is handed on.
        if (callback.g) {
          image.close();
        } else {
          f0.i_2.g("onImageCaptured() must be called before onFinalResult()", callback.c.isDone());
          callback.a();
          o0.f_2 pictureRequest = callback.a;
          pictureRequest.c.execute(new g1.x_2(pictureRequest, 3, image));
        }
        break;
      }
      case 8: {
        o0.o_2 receiver = (o0.o_2) target;
        d6.d_2 outputFileResults = (d6.d_2) payload;
        t0.g_2.t("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + receiver.a);
        o0.p_2 callback = receiver.h;
        t0.g_2.e();
        if (!callback.g) {
          f0.i_2.g("onImageCaptured() must be called before onFinalResult()", callback.c.isDone());
          callback.a();
          o0.f_2 pictureRequest = callback.a;
          // The file results continue as kind 12 on the picture request's executor.
          pictureRequest.c.execute(new DispatchTask(pictureRequest, 12, outputFileResults));
        }
        break;
      }
      case 9: {
        o0.o_2 receiver = (o0.o_2) target;
        c1_2 exception = (c1_2) payload;
        t0.g_2.T("ProcessingRequest", "onProcessFailure: request ID = " + receiver.a, exception);
        o0.p_2 callback = receiver.h;
        t0.g_2.e();
        if (!callback.g) {
          f0.i_2.g("onImageCaptured() must be called before onFinalResult()", callback.c.isDone());
          callback.a();
          t0.g_2.e();
          o0.f_2 pictureRequest = callback.a;
          // The failure continues as kind 11 on the picture request's executor.
          pictureRequest.c.execute(new DispatchTask(pictureRequest, 11, exception));
        }
        break;
      }
      case 10: {
        o0.r_2 pipeline = (o0.r_2) target;
        o0.p_2 request = (o0.p_2) payload;
        pipeline.l.remove(request);
        return;
      }
      case 11: {
        o0.f_2 pictureRequest = (o0.f_2) target;
        c1_2 exception = (c1_2) payload;
        a4.e_2 executionCallbackDispatcher = pictureRequest.d;
        // With no dispatcher set, the exception is not delivered, and b2_2.l gets the "One and
        // only one callback" message instead.
        if (executionCallbackDispatcher != null) {
          executionCallbackDispatcher.C(exception);
          return;
        } else {
          b2_2.l("One and only one callback is allowed.");
          return;
        }
      }
      case 12: {
        o0.f_2 pictureRequest = (o0.f_2) target;
        d6.d_2 outputFileResults = (d6.d_2) payload;
        a4.e_2 executionCallbackDispatcher = pictureRequest.d;
        // Both values must be non-null. The dispatcher's field j is used as a File, and its path
        // goes to l1_2.b with field k as the completer.
        Objects.requireNonNull(executionCallbackDispatcher);
        Objects.requireNonNull(outputFileResults);
        l1_2.b(((File) executionCallbackDispatcher.j).getAbsolutePath(), (h0_2) executionCallbackDispatcher.k);
        return;
      }
      case 13: {
        p0.h0_2 owner = (p0.h0_2) target;
        Set<j0.t_2> requests = (Set<j0.t_2>) payload;
        a5.c_2 requestTracker = owner.a;
        t0.g_2.e();
        // Lookup and removal on map i both happen while holding requestTracker.h.
        synchronized (requestTracker.h) {
          for (j0.t_2 request : requests) {
            Iterable trackedKeys = ((HashMap) requestTracker.i).keySet();
            // Matching keys are collected first and removed afterwards, because removing from the
            // HashMap while iterating its keySet would throw ConcurrentModificationException. Keys
            // match on equal a fields: if two tracked keys share request.a, both are removed.
            ArrayList matches = new ArrayList();
            for (Object next : trackedKeys) {
              j0.t_2 candidate = (j0.t_2) next;
              if (candidate.a.equals(request.a)) {
                matches.add(next);
              }
            }
            int size = matches.size();
            for (int i = 0; i < size; i++) {
              j0.t_2 match = (j0.t_2) matches.get(i);
              ((HashMap) requestTracker.i).remove(match);
            }
          }
          return;
        }
      }
      case 14: ((d0_2) target).n().N().j((c0_2) payload); break;
      case 15: ((b0_2) target).N().f((g0_2) payload); break;
      case 16: {
        app.internal.CameraRegistry registry = (app.internal.CameraRegistry) target;
        app.internal.ManagedCamera camera = (app.internal.ManagedCamera) payload;
        // Under registry.lock, removing the last camera passes null to deinitCompleter and then
        // clears both deinitCompleter and deinitFuture; getClass() throws if deinitCompleter is
        // already null.
        synchronized (registry.lock) {
          registry.releasingCameras.remove(camera);
          if (registry.releasingCameras.isEmpty()) {
            registry.deinitCompleter.getClass();
            registry.deinitCompleter.set(null);
            registry.deinitCompleter = null;
            registry.deinitFuture = null;
          }
        }
      } break;
      case 17: {
        u0_2 source = (u0_2) target;
        r1_2 observer = (r1_2) payload;
        try {
          // hält die Fangblöcke für den Compiler gültig
          if (false) throw (ExecutionException) null;
          if (false) throw (InterruptedException) null;
          // Sends source.h.i to the observer. ExecutionException and InterruptedException go to
          // observer.onError instead.
          observer.a(source.h.i);
        } catch (ExecutionException e) {
          observer.onError(e);
        } catch (InterruptedException e) {
          observer.onError(e);
        }
        break;
      }
      case 18: {
        y0_2 session = (y0_2) target;
        String stackTrace = (String) payload;
        try {
          // Waits on session.e, then logs the termination with the decremented counter m and the
          // value of l. If either step throws, the stack trace passed as payload is logged, and an
          // IllegalArgumentException carrying the closed flag c and the use count b is thrown
          // while holding session.a.
          session.e.get();
          session.e("Surface terminated", y0_2.m.decrementAndGet(), y0_2.l.get());
        } catch (Exception e) {
          t0.g_2.o("DeferrableSurface", "Unexpected surface termination for " + session + "\nStack Trace:\n" + stackTrace);
          synchronized (session.a) {
            throw new IllegalArgumentException(
                String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", session, session.c, Integer.valueOf(session.b)), e);
          }
        }
        return;
      }
      case 19: {
        a4.m_2 observable = (a4.m_2) target;
        r1_2 observer = (r1_2) payload;
        o1_2 currentState = (o1_2) ((androidx.lifecycle.b0_2) observable.k_3).d();
        // A null value from k_3.d() means no state has been set yet, so the observer is not
        // called.
        if (currentState != null) {
          observer.a(currentState.a);
        }
        return;
      }
      case 20: {
        a4.m_2 observable = (a4.m_2) target;
        t1.i_2 future = (t1.i_2) payload;
        o1_2 currentState = (o1_2) ((androidx.lifecycle.b0_2) observable.k_3).d();
        // With no value yet, the future fails with IllegalStateException instead of waiting.
        if (currentState == null) {
          future.c(new IllegalStateException("Observable has not yet been initialized with a value."));
        } else {
          future.a(currentState.a);
        }
        return;
      }
      case 21: {
        Map.Entry entry = (Map.Entry) target;
        o1_2 currentState = (o1_2) payload;
        r1_2 key = (r1_2) entry.getKey();
        // The observer is stored as the entry's key and receives the state's field a.
        key.a(currentState.a);
        return;
      }
      case 22: {
        p7.f_2 plugin = (p7.f_2) target;
        p7.a_2 event = (p7.a_2) payload;
        r5.q_2 methodChannel = plugin.l;
        // The event's a and b go to channel l. If l is null, the event is dropped.
        if (methodChannel != null) {
          methodChannel.a(event.a, event.b, null);
        }
        return;
      }
      case 23: {
        a1.d_2 task = (a1.d_2) target;
        CountDownLatch countDownLatch = (CountDownLatch) payload;
        try {
          task.run();
        } finally {
          countDownLatch.countDown();
        }
        break;
      }
      case 24: ((g2.a_2) target).accept((j0.e_2) payload); break;
      case 25: {
        u0.b_2 receiver = (u0.b_2) target;
        h0_2 completer = (h0_2) payload;
        try {
          // Blocks on receiver.get(). The result goes to l1_2.b, and either checked failure goes
          // to l1_2.a, both with the same completer.
          l1_2.b((f1.h_2) receiver.get(), completer);
        } catch (InterruptedException e) {
          l1_2.a(e, completer);
        } catch (ExecutionException e) {
          l1_2.a(e, completer);
        }
        break;
      }
      case 26: ((n0_2) target).b((Typeface) payload); break;
      case 27: {
        u.CaptureCallbackHolder callbacks = (u.CaptureCallbackHolder) target;
        CameraCaptureSession captureSession = (CameraCaptureSession) payload;
        // The abort is reported with sequence id -1.
        callbacks.callback.onCaptureSequenceAborted(captureSession, -1);
        break;
      }
      case 28: ((g1_2) target).v((h1_2) payload); break;
      default: {
        Surface surface = (Surface) target;
        SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
        // The Surface is released first, then the SurfaceTexture.
        surface.release();
        surfaceTexture.release();
        break;
      }
    }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Wirft die Ausnahme unverändert weiter, ohne sie deklarieren zu müssen
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
