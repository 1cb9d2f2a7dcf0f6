/*
 * Receives writes on the GATT server and screens them per peer address before passing each chunk
 * on as a "stueck" event. It shares three maps on the RadioController. blockedUntil holds the time
 * each block ends, connections holds the bytes received per tracked peer, and rateWindows holds a
 * byte count and window start per peer. Blocked peers are ignored, a fifth new peer is
 * disconnected, and a peer that exceeds a per-connection or per-window limit is blocked for ten
 * minutes and disconnected. Connection changes prune expired entries or drop the peer's byte
 * total.
 */
package app.platform;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;
import android.util.Log;

import app.maps.Maps;
import app.pairs.KeyValue;

/**
 * Server-Seite der Verbindung. Hier kommen die Schreibversuche an, hier werden sie geprüft.
 */
public final class PostboxServerCallback extends BluetoothGattServerCallback {

    private static final String TAG = "BitDM-Funk";

    public final RadioController radio;

    public PostboxServerCallback(RadioController radio) {
        this.radio = radio;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device,
                                             int requestId,
                                             BluetoothGattCharacteristic characteristic,
                                             boolean preparedWrite,
                                             boolean responseNeeded,
                                             int offset,
                                             byte[] value) {
        var self = radio;
        var sperre = self.blockedUntil;
        var verbund = self.connections;
        // The response goes out before any check, so writes that are later dropped or blocked are
        // still acknowledged as successful.
        if (responseNeeded) {
            try { if (self.server != null) self.server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null); }
            catch (SecurityException ignored) { }
        }
        if (device == null) return;
        String geraet = device.getAddress();
        if (geraet == null || value == null || value.length == 0) return;

        Long bis = sperre.get(geraet);
        if (bis != null) {
            // A block that has expired is removed here, when the peer next writes.
            if (SystemClock.elapsedRealtime() < bis) return;
            sperre.remove(geraet);
        }
        int stueck = verbund.getOrDefault(geraet, -1);
        if (stueck < 0) {
            // A new peer is admitted only while fewer than four addresses are tracked. Otherwise
            // it is disconnected without being recorded.
            if (verbund.size() >= 4) {
                try { if (self.server != null) self.server.cancelConnection(device); } catch (SecurityException ignored) { }
                return;
            }
            verbund.put(geraet, 0);
            stueck = 0;
        }

        // Datenmenge pro Gerät innerhalb einer Minute begrenzen
        long jetzt = SystemClock.elapsedRealtime();
        var zaehler = self.rateWindows.computeIfAbsent(geraet, k -> new long[]{0, jetzt});
        // The window is fixed, not sliding. It resets only when more than 60,000 ms have passed
        // since it started, and the count then includes the current write.
        if (jetzt - zaehler[1] > 60_000) {
            zaehler[0] = 0;
            zaehler[1] = jetzt;
        }
        zaehler[0] += value.length;
        // The limits are 153,600 bytes per connection and 614,400 bytes per window. For example, a
        // peer at 153,500 bytes that sends 200 more is blocked for 600,000 ms and its connection
        // total is discarded.
        if (stueck + value.length > 153_600 || zaehler[0] > 614_400L) {
            sperre.put(geraet, SystemClock.elapsedRealtime() + 600_000);
            verbund.remove(geraet);
            self.emit("fehler", Maps.of(
                new KeyValue("wo", "postfach"),
                new KeyValue("geraet", geraet),
                new KeyValue("grund", "zu viel geschickt")));
            try { if (self.server != null) self.server.cancelConnection(device); } catch (SecurityException ignored) { }
            return;
        }
        verbund.put(geraet, stueck + value.length);
        Log.i(TAG, "postfach: " + value.length + " Byte von " + geraet + " empfangen");
        self.emit("stueck", Maps.of(
            new KeyValue("geraet", geraet),
            new KeyValue("daten", value)));
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        if (responseNeeded) {
            try { if (radio.server != null) radio.server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null); }
            catch (SecurityException ignored) { }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        if (device == null) return;
        String geraet = device.getAddress();
        if (geraet == null) return;
        var self = radio;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // hier aufräumen: abgelaufene Sperren und Zählfenster entfernen
            long jetzt = SystemClock.elapsedRealtime();
            self.blockedUntil.entrySet().removeIf(e -> e.getValue() < jetzt);
            // Windows whose start is more than ten minutes old are dropped, so a returning peer
            // starts a fresh count. This pruning runs only when some peer connects.
            self.rateWindows.entrySet().removeIf(e -> jetzt - e.getValue()[1] > 600_000);
        } else {
            // Any state other than connected clears the peer's total, so the 153,600-byte limit
            // applies per connection.
            self.connections.remove(geraet);
        }
        Log.i(TAG, "postfach: Gegenstelle " + geraet + " neu=" + newState + " status=" + status);
        self.emit("gegenstelle", Maps.of(
            new KeyValue("geraet", geraet),
            new KeyValue("verbunden", newState == BluetoothProfile.STATE_CONNECTED)));
    }

}
