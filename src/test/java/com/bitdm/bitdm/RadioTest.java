/*
 * Drives the Bluetooth side of MainActivity through DartRunner against Robolectric's Bluetooth
 * shadows: advertising, scanning for service data, the GATT postbox server, and sending posts as
 * chunked writes. Each test starts with the adapter enabled and the event channel listened to, so
 * app events land in dart.events. Shadow callbacks are called by hand to play the remote side or
 * the host stack.
 */
package com.bitdm.bitdm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import app.platform.BeaconAdvertiseCallback;
import app.platform.PostAdvertiseCallback;
import app.platform.RadioController;

import io.flutter.plugin.common.FlutterException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    private final DartRunner dart = new DartRunner();
    private BluetoothAdapter adapter;

    @Before
    public void start() {
        dart.start();
        adapter = dart.activity.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Listening first makes the app send its events to Dart, where DartRunner records them;
        // the reply to this call takes replies slot 0.
        dart.call("bitdm/funk/ereignisse", "listen", null);
    }

    /**
     * Settles first so that events posted to the main looper are recorded; throws if no event has
     * arrived.
     */
    private Map last() {
        dart.settle();
        return (Map) dart.events.get(dart.events.size() - 1);
    }

    @Test
    public void advertisingReportsWerbungOrFehler() {
        assertEquals(Boolean.TRUE, dart.call("bitdm/funk", "leuchtfeuer", Map.of("feuer", List.of(new byte[6], new byte[6]))));
        // Two six-byte beacons give leuchtfeuer 2 in the werbung event, which is the only event
        // recorded.
        assertEquals(Map.of("ereignis", "werbung", "leuchtfeuer", 2, "bytes", 120), last());
        dart.call("bitdm/funk", "postwerbung", null);
        assertEquals(1, dart.events.size());
        // the host's stack refuses to start an advertising set
        new BeaconAdvertiseCallback(dart.activity.radio, List.of()).onAdvertisingSetStarted(null, 0, 2);
        assertEquals(Map.of("ereignis", "fehler", "wo", "leuchtwerbung", "status", 2), last());
        new PostAdvertiseCallback(dart.activity.radio).onAdvertisingSetStarted(null, 0, 2);
        assertEquals("postwerbung", last().get("wo"));
    }

    private static ScanResult seen(String address, int length) {
        // One data structure follows: a length byte of 17 + length covering the type byte 0x21,
        // the 16-byte UUID and the payload, then the UUID with its low half first in little-endian
        // order, then payload bytes 0, 1, 2 and on, 18 + length bytes in all.
        ByteBuffer raw = ByteBuffer.allocate(18 + length).order(ByteOrder.LITTLE_ENDIAN);
        raw.put((byte) (17 + length)).put((byte) 0x21);
        raw.putLong(RadioController.SERVICE_DATA_UUID.getUuid().getLeastSignificantBits());
        raw.putLong(RadioController.SERVICE_DATA_UUID.getUuid().getMostSignificantBits());
        for (int i = 0; i < length; i++) raw.put((byte) i);
        return new ScanResult(ShadowBluetoothDevice.newInstance(address), ScanRecord.parseFromBytes(raw.array()), -60, 0);
    }

    @Test
    public void scanningReportsSixByteBeaconsAndIgnoresShortData() {
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(seen("00:11:22:33:44:55", 5));
        // The 5-byte payload is too short for a beacon and yields no event, while the 20 bytes
        // yield three six-byte beacons with two bytes left over.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(seen("00:11:22:33:44:66", 20));
        dart.call("bitdm/funk", "suche", null);
        Map event = last();
        assertEquals(1, dart.events.size());
        assertEquals("gesehen", event.get("ereignis"));
        assertEquals("00:11:22:33:44:66", event.get("geraet"));
        assertEquals(-60, event.get("rssi"));
        List<byte[]> feuer = (List<byte[]>) event.get("leuchtfeuer");
        assertEquals(3, feuer.size());
        // The third beacon is payload bytes 12 to 17, which seen filled with their own indices.
        assertArrayEquals(new byte[]{12, 13, 14, 15, 16, 17}, feuer.get(2));
        dart.call("bitdm/funk", "stoppeSuche", null);
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void postboxAcknowledgesReportsAndEnforcesItsLimits() {
        dart.call("bitdm/funk", "postfach", null);
        BluetoothGattServer server = dart.activity.radio.server;
        BluetoothGattCharacteristic postfach = server.getService(RadioController.SERVICE_UUID).getCharacteristic(RadioController.CHARACTERISTIC_UUID);
        BluetoothDevice[] peers = new BluetoothDevice[5];
        for (int i = 0; i < 5; i++) peers[i] = ShadowBluetoothDevice.newInstance("00:00:00:00:00:0" + i);
        shadowOf(server).notifyConnection(peers[0]);
        assertEquals(Map.of("ereignis", "gegenstelle", "geraet", peers[0].getAddress(), "verbunden", true), last());
        // Only this write asks for a response, so exactly one response is sent.
        shadowOf(server).notifyOnCharacteristicWriteRequest(peers[0], 1, postfach, false, true, 0, new byte[]{7});
        assertEquals(1, shadowOf(server).getResponses().size());
        assertArrayEquals(new byte[]{7}, (byte[]) last().get("daten"));
        for (int i = 1; i < 4; i++) shadowOf(server).notifyOnCharacteristicWriteRequest(peers[i], 1, postfach, false, false, 0, new byte[1]);
        // With four peers already writing, the fifth is disconnected.
        shadowOf(server).notifyOnCharacteristicWriteRequest(peers[4], 1, postfach, false, false, 0, new byte[1]);
        assertTrue(shadowOf(server).isConnectionCancelled(peers[4]));
        // A single write of 153_600 bytes is refused as too much, and the sender is disconnected.
        shadowOf(server).notifyOnCharacteristicWriteRequest(peers[1], 1, postfach, false, false, 0, new byte[153_600]);
        assertEquals(Map.of("ereignis", "fehler", "wo", "postfach", "geraet", peers[1].getAddress(), "grund", "zu viel geschickt"), last());
        assertTrue(shadowOf(server).isConnectionCancelled(peers[1]));
        for (int i = 0; i < 4; i++) {
            // No single write here is as large, yet the total across four reconnections plus the
            // final 20_000 is refused and the address lands in blockedUntil, so the count survives
            // disconnects.
            shadowOf(server).notifyOnCharacteristicWriteRequest(peers[2], 1, postfach, false, false, 0, new byte[150_000]);
            shadowOf(server).notifyDisconnection(peers[2]);
        }
        shadowOf(server).notifyOnCharacteristicWriteRequest(peers[2], 1, postfach, false, false, 0, new byte[20_000]);
        assertEquals("zu viel geschickt", last().get("grund"));
        assertTrue(dart.activity.radio.blockedUntil.containsKey(peers[2].getAddress()));
    }

    private BluetoothGatt connect(List<byte[]> stuecke) {
        // sende answers only after the transfer ends, so the call returns null while the gatt
        // waits.
        assertNull(dart.call("bitdm/funk", "sende", Map.of("geraet", "00:11:22:33:44:77", "stuecke", stuecke)));
        List<BluetoothGatt> gatts = shadowOf(adapter.getRemoteDevice("00:11:22:33:44:77")).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    @Test
    public void sendingAPostWritesChunkByChunkAndAnswersOnce() {
        BluetoothGatt gatt = connect(List.of(new byte[514], new byte[]{2}));
        BluetoothGattService dienst = new BluetoothGattService(RadioController.SERVICE_UUID, 0);
        dienst.addCharacteristic(new BluetoothGattCharacteristic(RadioController.CHARACTERISTIC_UUID, 8, 16));
        shadowOf(gatt).addDiscoverableService(dienst);
        // the peer's stack: connected, then MTU, discovery and each write confirmed in turn
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 0, BluetoothGatt.STATE_CONNECTED);
        // After the chained confirmations, the last written bytes are the second chunk, so the
        // chunks were written in order.
        assertArrayEquals(new byte[]{2}, shadowOf(gatt).getLatestWrittenBytes());
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 0, BluetoothGatt.STATE_DISCONNECTED);
        dart.settle();
        // Slot 0 is the listen reply, so exactly one TRUE after it shows that the send was
        // answered once, on disconnect.
        assertEquals(List.of(Boolean.TRUE), dart.replies.subList(1, dart.replies.size()));
        assertTrue(shadowOf(gatt).isClosed());
    }

    private String failure() {
        dart.settle();
        return ((FlutterException) dart.replies.get(dart.replies.size() - 1)).getMessage();
    }

    @Test
    public void sendingAPostFailsWithItsReason() {
        BluetoothGatt gatt = connect(List.of(new byte[21]));
        shadowOf(gatt).getGattCallback().onMtuChanged(gatt, 23, 0);
        // With an MTU of 23, a write carries 20 bytes after the 3-byte ATT header, so the 21-byte
        // chunk fails and the message names that limit.
        assertEquals("ZU_GROSS:20", failure());
        gatt = connect(List.of(new byte[1]));
        shadowOf(gatt).getGattCallback().onServicesDiscovered(gatt, 0);
        assertEquals("kein Postfach auf der Gegenseite", failure());
        gatt = connect(List.of(new byte[1]));
        shadowOf(gatt).getGattCallback().onCharacteristicWrite(gatt, null, BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
        assertEquals("Haeppchen 0 abgelehnt (3)", failure());
        gatt = connect(List.of(new byte[1]));
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 8, BluetoothGatt.STATE_DISCONNECTED);
        // A disconnect with status 8 before the send finishes fails the call and reports that
        // status.
        assertEquals("Verbindung zu (8)", failure());
    }
}
