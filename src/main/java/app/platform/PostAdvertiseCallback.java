/*
 * Reports only failed starts of the postbox advertising set, emitting a "fehler" event with the
 * status code. A successful start is logged but emits no event, unlike the beacon advertiser.
 */
package app.platform;

import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.util.Log;

import app.maps.Maps;
import app.pairs.KeyValue;

public final class PostAdvertiseCallback extends AdvertisingSetCallback {

    private static final String TAG = "BitDM-Funk";

    public final RadioController radio;

    public PostAdvertiseCallback(RadioController radio) {
        this.radio = radio;
    }

    @Override
    public void onAdvertisingSetStarted(AdvertisingSet satz, int tx, int status) {
        Log.i(TAG, "postwerbung gestartet: status=" + status);
        if (status != AdvertisingSetCallback.ADVERTISE_SUCCESS) {
            radio.emit("fehler", Maps.of(
                new KeyValue("wo", "postwerbung"),
                new KeyValue("status", status)));
        }
    }

}
