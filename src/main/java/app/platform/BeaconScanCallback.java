/*
 * Turns BLE scan results into "gesehen" events carrying the sender's address, its RSSI and a list
 * of 6-byte beacons cut from the service data stored under the controller's service-data UUID.
 * Scan failures become "fehler" events with the status code.
 */
package app.platform;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import app.bounds.Bounds;
import app.maps.Maps;
import app.pairs.KeyValue;

public final class BeaconScanCallback extends ScanCallback {

    private static final String TAG = "BitDM-Funk";

    public final RadioController radio;

    public BeaconScanCallback(RadioController radio) {
        this.radio = radio;
    }

    @Override
    public void onScanFailed(int status) {
        Log.w(TAG, "SUCHE FEHLGESCHLAGEN: status=" + status);
        radio.emit("fehler", Maps.of(
            new KeyValue("wo", "suche"),
            new KeyValue("status", status)));
    }

    @Override
    public void onScanResult(int callbackType, ScanResult ergebnis) {
        var leuchtfeuer = ergebnis.getScanRecord() != null
            ? ergebnis.getScanRecord().getServiceData(RadioController.SERVICE_DATA_UUID)
            : null;
        // Results with no scan record, no matching service data, or less than one full 6-byte
        // beacon are dropped without any event.
        if (leuchtfeuer == null || leuchtfeuer.length < 6) return;
        var feuer = new ArrayList<byte[]>(leuchtfeuer.length / 6);
        // Trailing bytes that do not fill a whole beacon are skipped. For example, a 14-byte
        // payload yields beacons at offsets 0 and 6, and its last 2 bytes are ignored.
        for (int i = 0; i + 6 <= leuchtfeuer.length; i += 6) {
            Bounds.checkEndIndex(i + 6, leuchtfeuer.length);
            feuer.add(Arrays.copyOfRange(leuchtfeuer, i, i + 6));
        }
        radio.emit("gesehen", Maps.of(
            new KeyValue("geraet", ergebnis.getDevice().getAddress()),
            new KeyValue("rssi", ergebnis.getRssi()),
            new KeyValue("leuchtfeuer", feuer)));
    }

}
