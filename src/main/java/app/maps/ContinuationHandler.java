/*
 * Implements a single Callback whose dispatch behaviour is picked by the integer kind fixed at
 * construction. The target field holds the object that behaviour acts on, and obj is the incoming
 * argument. Each listed kind casts target and obj to the types it needs. Any other kind treats
 * target as a list of recorder sessions and stops each one. Most kinds return Unit.INSTANCE, and
 * the rest return a computed value instead.
 */
package app.maps;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import alerts.AlertCenter;

import atomics.AtomicCounter;

import camera.CameraRequest;
import camera.CaptureFrame;
import camera.DeferredAction;
import camera.RequestProcessor;
import camera.RequestTask;
import camera.SessionState;

import camerax.GraphFactory;
import camerax.SessionController;

import channels.EventChannel;

import core.Outcome;

import functions.Callback;

import futures.CallbackCompleter;

import graph.GraphConfig;
import graph.GraphId;
import graph.GraphRegistry;

import graphs.CameraGraph;

import jobs.CompletableJob;

import keys.PushKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pipeline.PipelineState;

import app.platform.DispatchTask;
import platform.ServiceClient;
import platform.ServiceMonitor;

import queues.QueueHolder;

import recorder.RecorderSession;

import results.ResultEvent;

import session.CameraSession;

import state.FlagListener;

import storage.KeyDatabase;
import storage.KeyRepository;

import sync.SignalLatch;
import sync.SignalSource;

// Several unrelated callbacks share this class; kind selects which one runs.
public final class ContinuationHandler implements Callback {
    /**
     * Selects the switch branch in dispatch; if kind does not match the real type of target, the
     * mismatch appears as a ClassCastException only when dispatch runs.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind 8, so dispatch releases the latch; the source argument is accepted but not
     * stored.
     */
    public ContinuationHandler(SignalLatch target, SignalSource source) {
        this.kind = 8;
        this.target = target;
    }

    @Override
    public final Object dispatch(Object obj) {
        String text;
        switch (this.kind) {
         case 0:
            {
                IndexedCollection collection = (IndexedCollection) this.target;
                // This is an identity check, so a collection that contains itself renders as a
                // placeholder instead of recursing into its own string form.
                if (obj == collection) {
                    text = "(this Collection)";
                } else {
                    text = String.valueOf(obj);
                }
                return text;
            }
         case 1:
            {
                ((CompletableJob) this.target).complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        case 2:
            {
                Unit unit = Unit.INSTANCE;
                ((SessionState) this.target).job.complete(unit);
                return unit;
            }
        case 3:
            {
                // Each incoming request is wrapped in a new RequestTask before it is offered to
                // the processor's channel.
                RequestTask requestTask = new RequestTask((CameraRequest) obj);
                RequestProcessor processor = (RequestProcessor) this.target;
                ((EventChannel) processor.state.channel).offer(requestTask);
                return Unit.INSTANCE;
            }
        // Kinds 4 and 5 append obj to the tail of a deque held by target, which keeps items in
        // arrival order.
        case 4:
            {
                ((ElementDeque) ((QueueHolder) this.target).queue).addLast(obj);
                return Unit.INSTANCE;
            }
        case 5:
            {
                ((ElementDeque) ((PipelineState) this.target).pending).addLast(obj);
                return Unit.INSTANCE;
            }
        case 6:
            {
                // Hands back the session's future object itself without waiting on it.
                return ((CameraSession) this.target).future;
            }
        case 7:
            {
                // The target maps each capture-result key to the list of values accepted for it,
                // and obj is the frame being tested.
                Map conditions = (Map) this.target;
                CaptureFrame frame = (CaptureFrame) obj;
                Iterator iterator = conditions.entrySet().iterator();
                // Every key's current value must be one of the accepted values.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List value = (List) entry.getValue();
                    if (!CollectionUtils.contains(value, frame.result.get(key))) {
                        // The first key whose value falls outside its list ends the scan with
                        // false; an empty map never enters the loop and yields true.
                        return false;
                    }
                }
                return true;
            }
        case 8:
            {
                ((SignalLatch) this.target).release(null);
                return Unit.INSTANCE;
            }
        case 9:
            {
                KeyRepository repository = (KeyRepository) this.target;
                PushKeys keys = (PushKeys) obj;
                KeyDatabase database = repository.database;
                SQLiteDatabase writableDatabase = database.helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("instance", keys.instance);
                values.put("auth", keys.auth);
                values.put("pubkey", keys.publicKey);
                values.put("privkey", keys.privateKey);
                String iv = keys.iv;
                if (iv != null) {
                    values.put("iv", iv);
                } else {
                    values.putNull("iv");
                }
                // CONFLICT_REPLACE deletes any existing row that violates a uniqueness constraint
                // and then inserts this one, so saving again overwrites the earlier row; the
                // returned row id is not checked before TRUE is returned.
                writableDatabase.insertWithOnConflict("keys", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                return Boolean.TRUE;
            }
        case 10:
            {
                Cursor cursor = (Cursor) obj;
                // Decoding of the cursor's current row is left to KeyDatabase.readEntry.
                return KeyDatabase.readEntry(cursor);
            }
        case 11:
            {
                ServiceMonitor monitor = (ServiceMonitor) this.target;
                ServiceClient client = (ServiceClient) obj;
                // The monitor is refreshed first. Then a DeferredAction carrying code 5 and TRUE
                // is wrapped and posted through the client owner's handler instead of being run
                // directly here.
                monitor.update();
                Boolean enabled = Boolean.TRUE;
                DeferredAction action = new DeferredAction(client, 5, enabled);
                client.owner.handler.post(new DispatchTask(client, 5, action));
                return Unit.INSTANCE;
            }
        case 12:
            {
                FlagListener listener = (FlagListener) this.target;
                Boolean value = (Boolean) obj;
                AtomicInteger sequence = AlertCenter.sequence;
                listener.onChanged(value);
                return Unit.INSTANCE;
            }
        case 13:
            {
                CallbackCompleter callbackCompleter = (CallbackCompleter) this.target;
                Throwable cause = (Throwable) obj;
                // A null cause means normal completion and sets a null result. A
                // CancellationException cancels the completer, and any other throwable becomes its
                // failure.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        callbackCompleter.cancel();
                    } else {
                        callbackCompleter.setException(cause);
                    }
                } else {
                    callbackCompleter.set(null);
                }
                return Unit.INSTANCE;
            }

            case 14:
            {
                Callback callback = (Callback) this.target;
                // Only the outcome's value is forwarded, wrapped in a new ResultEvent; the target
                // callback's own return value is dropped.
                Object value = ((Outcome) obj).value;
                callback.dispatch(new ResultEvent(value));
                return Unit.INSTANCE;
            }

            case 15:
            {
                Function0 producer = (Function0) this.target;
                return producer.invoke();
            }

            case 16:
            {
                SessionController controller = (SessionController) this.target;
                controller.pendingCompletion = null;
                return Unit.INSTANCE;
            }

            case 17:
            {
                GraphConfig config = (GraphConfig) obj;
                GraphRegistry registry = ((GraphFactory) this.target).registry;
                CameraGraph graph;
                // The closed check, the name generation and the creation all happen under the
                // registry lock, so another thread holding that lock cannot run between them.
                synchronized (registry.lock) {
                    if (registry.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    AtomicCounter counter = GraphId.COUNTER;
                    // incrementAndGet returns the updated value, so a counter at 4 produces
                    // "CameraGraph-5", and the atomic update keeps names distinct across threads.
                    String name = "CameraGraph-" + AtomicCounter.UPDATER.incrementAndGet(counter);
                    graph = registry.create(config, new GraphId(name));
                }
                return graph;
            }

            default:
            {
                // Fallback for any kind not listed above: target must be a List of
                // RecorderSession, and each session is stopped in list order; an empty list does
                // nothing.
                for (RecorderSession recorderSession : (List<RecorderSession>) this.target) {
                    recorderSession.stop();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor; kind must match the type of target that dispatch casts for that kind.
     */
    public ContinuationHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
