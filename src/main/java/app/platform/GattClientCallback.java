/*
 * Drives one outgoing GATT transfer as a chain of callbacks. On connect it requests a 517-byte
 * MTU. On the MTU reply it checks that every pending chunk fits and starts service discovery. On
 * discovery it stores the target characteristic and sends the first chunk. Each confirmed write
 * advances the session's state counter and sends the next chunk until all are written. Any failure
 * or disconnect ends the session through RadioController.finish with a success flag and a reason.
 */
package app.platform;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.Iterator;

import app.checks.Checks;

/**
 * Verbindung aufbauen, Post abschicken, fertig.
 */
public final class GattClientCallback extends BluetoothGattCallback {

    private static final String TAG = "BitDM-Funk";

    public final GattSession transfer;
    public final RadioController radio;

    public GattClientCallback(GattSession transfer, RadioController radio) {
        this.transfer = transfer;
        this.radio = radio;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        var t = transfer;
        Log.i(TAG, "GATT " + t.address + ": status=" + status + " neu=" + newState);
        var self = radio;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            try { gatt.requestMtu(517); } catch (SecurityException e) { self.finish(t, false, "Recht"); }
        } else {
            // A disconnect counts as success only if state has reached the chunk count, meaning
            // every write was confirmed before the link dropped.
            self.finish(t, t.state >= t.pendingWrites.size(), "Verbindung zu (" + status + ")");
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // If the full 517 bytes are granted, this leaves 514 bytes per write, so a 515-byte chunk
        // would end the transfer with "ZU_GROSS:514" before any data is sent.
        int nutzbar = mtu - 3; // drei Bytes gehen für den ATT-Kopf ab
        var t = transfer;
        Iterator<byte[]> it = t.pendingWrites.iterator();
        if (!it.hasNext()) {
            Checks.noSuchElement();
            return;
        }
        int groesstes = it.next().length;
        while (it.hasNext()) {
            int laenge = it.next().length;
            if (groesstes < laenge) groesstes = laenge;
        }
        if (groesstes > nutzbar) {
            radio.finish(t, false, "ZU_GROSS:" + nutzbar);
            return;
        }
        try { gatt.discoverServices(); } catch (SecurityException e) { radio.finish(t, false, "Recht"); }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        var dienst = gatt.getService(RadioController.SERVICE_UUID);
        var postfach = dienst != null ? dienst.getCharacteristic(RadioController.CHARACTERISTIC_UUID) : null;
        var t = transfer;
        var self = radio;
        // The transfer fails when either the service or its characteristic is missing on the peer.
        if (postfach == null) { self.finish(t, false, "kein Postfach auf der Gegenseite"); return; }
        t.characteristic = postfach;
        RadioController.sendNextChunk(t, self);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
        var t = transfer;
        // n is the index of the chunk whose write was just confirmed. With 3 chunks, confirming n
        // = 2 sets state to 3 and finishes with success instead of sending again.
        int n = t.state;
        var self = radio;
        if (status != BluetoothGatt.GATT_SUCCESS) { self.finish(t, false, "Haeppchen " + n + " abgelehnt (" + status + ")"); return; }
        t.state = n + 1;
        if (n + 1 >= t.pendingWrites.size()) self.finish(t, true, "");
        else RadioController.sendNextChunk(t, self);
    }
}
