/*
 * Hooks the engine's messenger so that every message the app sends towards Dart is decoded,
 * recorded in events, printed and answered with null. call encodes a method call, raises the
 * outstanding count and lets settle drive the main looper. The reply callback decodes the answer
 * into replies and lowers the count. answer completes a dialog that settle left pending, after
 * which the waiting call's reply can arrive. start must run first, because call, answer and settle
 * all use activity.
 */
package com.bitdm.bitdm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import plugincommon.StandardMethodCodec;

/**
 * Plays the Dart side: starts MainActivity under Robolectric, reads lines "CHANNEL METHOD [JSON]"
 * from standard input, sends each as a method call through the engine's messenger with the standard
 * codec and prints each reply and each event the app sends to Dart. A JSON string "base64:..." is a
 * byte[]. "! PATH" answers the open document picker or save dialog with that file; "!" cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class DartRunner {
    /**
     * Stands for a null reply envelope, which on a Flutter channel means no handler took the
     * method; show compares against it by identity.
     */
    public static final String NICHT_IMPLEMENTIERT = "NICHT_IMPLEMENTIERT";
    static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;

    public MainActivity activity;
    /**
     * The synchronized lists and the volatile counter let reply callbacks from other threads be
     * seen by the settle loop on the test thread.
     */
    public final List<Object> replies = Collections.synchronizedList(new ArrayList<>());
    public final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private volatile int outstanding;

    public static void main(String[] args) {
        // Runs the run test under JUnit so that standard input can drive the app from a shell; the
        // exit code is 0 only on success.
        System.exit(JUnitCore.runClasses(DartRunner.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        start();
        // the host's Bluetooth is on
        shadowOf(activity.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("!")) {
                String path = line.substring(1).trim();
                if (!answer(path.isEmpty() ? null : path)) System.out.println("kein Dialog offen");
            } else if (!line.isEmpty()) {
                // Splitting into at most three parts keeps spaces inside the JSON; a line with
                // only a channel sends method "", and a line without JSON sends null arguments.
                String[] parts = line.split(" ", 3);
                call(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null);
            }
        }
    }

    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor messenger = activity.getFlutterEngine().getDartExecutor();
        // Replying null lets the app's sender finish instead of waiting for Dart.
        messenger.dart = (channel, message, reply) -> {
            Object event = decode(message);
            events.add(event);
            System.out.println("EREIGNIS " + channel + " " + show(event));
            reply.reply(null);
        };
    }

    /** Sends one call; returns its answer once it came, or null while a dialog waits for the user. */
    public Object call(String channel, String method, Object arguments) {
        // The reply to this call is expected at the list's current size; a reply that comes later,
        // after a dialog, lands in that same slot.
        int before = replies.size();
        outstanding++;
        activity.getFlutterEngine().getDartExecutor().dispatch(channel, CODEC.encodeMethodCall(new r5.n_2(method, arguments)), reply -> {
            Object value = decode(reply);
            replies.add(value);
            outstanding--;
            System.out.println(channel + " " + method + " -> " + show(value));
        });
        settle();
        // Null means no reply arrived before settle stopped, usually because a picker or save
        // dialog is pending.
        return replies.size() > before ? replies.get(before) : null;
    }

    /** Answers the open dialog with a file, or cancels it (null); false if none is open. */
    public boolean answer(String path) {
        // Taking the next started activity consumes it, so a second answer returns false unless
        // another dialog has opened.
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        if (open == null) return false;
        // Cancelling sends no data, while a path becomes a file Uri with RESULT_OK.
        shadowOf(activity).receiveResult(open.intent, path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                path == null ? null : new Intent().setData(Uri.fromFile(new File(path))));
        settle();
        return true;
    }

    /** Runs the main looper until every call is answered, a dialog waits for the user, or all is quiet for two seconds. */
    public void settle() {
        long now = System.currentTimeMillis(), end = now + 5000, quietSince = now;
        while (now < end) {
            // Reading busy before idling means that any work processed in this round resets the
            // quiet timer.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            // Peek leaves the dialog intent in place for answer to take.
            if (outstanding == 0 || shadowOf(activity).peekNextStartedActivityForResult() != null) return;
            now = System.currentTimeMillis();
            if (busy) quietSince = now;
            else if (now - quietSince > 2000) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static Object decode(ByteBuffer envelope) {
        if (envelope == null) return NICHT_IMPLEMENTIERT;
        try {
            return CODEC.decodeEnvelope(envelope);
        } catch (FlutterException e) {
            // An error reply is kept as the exception so that it sits in replies alongside
            // successful values.
            return e;
        }
    }

    static String show(Object value) {
        if (value instanceof FlutterException) {
            FlutterException e = (FlutterException) value;
            return "FEHLER " + e.code + ": " + e.getMessage();
        }
        return value == NICHT_IMPLEMENTIERT ? NICHT_IMPLEMENTIERT : String.valueOf(toJson(value));
    }

    static Object toJson(Object v) {
        // Byte arrays print as "base64:" plus their encoding, the same form that fromJson turns
        // back into byte[].
        if (v instanceof byte[]) return "base64:" + Base64.getEncoder().encodeToString((byte[]) v);
        if (v instanceof Map) {
            JSONObject o = new JSONObject();
            ((Map<?, ?>) v).forEach((k, x) -> {
                try {
                    o.put(String.valueOf(k), toJson(x));
                } catch (org.json.JSONException e) {
                    // The lambda cannot throw the checked JSONException, so it is rethrown
                    // unchecked.
                    throw new IllegalArgumentException(e);
                }
            });
            return o;
        }
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object x : (List<?>) v) a.put(toJson(x));
            return a;
        }
        return v == null ? JSONObject.NULL : v;
    }

    static Object fromJson(Object v) throws org.json.JSONException {
        if (v instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) v).keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, fromJson(((JSONObject) v).get(k)));
            }
            return map;
        }
        if (v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) list.add(fromJson(((JSONArray) v).get(i)));
            return list;
        }
        // substring(7) drops the seven-character "base64:" prefix before decoding.
        if (v instanceof String && ((String) v).startsWith("base64:")) return Base64.getDecoder().decode(((String) v).substring(7));
        return v == JSONObject.NULL ? null : v;
    }
}
