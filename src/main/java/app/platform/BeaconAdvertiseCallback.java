/*
 * Reports to the RadioController whether starting the beacon advertising set worked: success emits
 * a "werbung" event with the beacon count, and failure emits a "fehler" event with the status
 * code.
 */
package app.platform;

import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.util.Log;

import java.util.List;

import app.maps.Maps;
import app.pairs.KeyValue;

public final class BeaconAdvertiseCallback extends AdvertisingSetCallback {

    private static final String TAG = "BitDM-Funk";

    public final RadioController radio;
    public final List<byte[]> beacons;

    public BeaconAdvertiseCallback(RadioController radio, List<byte[]> beacons) {
        this.radio = radio;
        this.beacons = beacons;
    }

    @Override
    public void onAdvertisingSetStarted(AdvertisingSet satz, int tx, int status) {
        Log.i(TAG, "leuchtwerbung gestartet: status=" + status + " tx=" + tx + " satz=" + (satz != null));
        if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS) {
            // The beacon count is the list size at callback time, while the byte figure is the
            // fixed literal 120 and is not derived from the list.
            radio.emit("werbung", Maps.of(
                new KeyValue("leuchtfeuer", beacons.size()),
                new KeyValue("bytes", 120)));
        } else {
            radio.emit("fehler", Maps.of(
                new KeyValue("wo", "leuchtwerbung"),
                new KeyValue("status", status)));
        }
    }

}
