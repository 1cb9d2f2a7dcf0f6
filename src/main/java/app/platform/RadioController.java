/*
 * Serves a Flutter method channel for Bluetooth LE: onMethodCall checks the adapter, then starts
 * an extended advertising set with service data or a connectable one with the service UUID, starts
 * or stops a low-latency scan, opens a GATT server with one writable characteristic, or connects
 * to a device to write a list of chunks. Events go out through emit, posted to the EventStream on
 * the main looper. A send keeps its state in a GattSession; sendNextChunk writes one chunk, and
 * finish closes the connection and answers the call once.
 */
package app.platform;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// Funk für die Dart-Seite: Leuchtfeuer und Post werben, suchen, Postfach öffnen, Post senden
public final class RadioController implements r5.o_2 {
  /**
   * The GATT server registers the first two; a connectable advertisement carries the first, and
   * the third keys the service data of a beacon advertisement.
   */
  public static final UUID SERVICE_UUID = UUID.fromString("6b1e0000-5b1d-4c2a-9f0e-6274646d0001");
  public static final UUID CHARACTERISTIC_UUID = UUID.fromString("6b1e0001-5b1d-4c2a-9f0e-6274646d0001");
  public static final ParcelUuid SERVICE_DATA_UUID = ParcelUuid.fromString("6b1e0002-5b1d-4c2a-9f0e-6274646d0001");

  public final Context context;
  /** Dart's end of the event channel; events reach it on the main looper. */
  public final EventStream events = new EventStream();
  /**
   * emit and finish both post through this handler, so channel events and replies leave on the
   * main thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Opened on the first postfach call and reused after that.
   */
  public BluetoothGattServer server;
  /** Per device address: blocked until this elapsedRealtime, bytes on this connection, {bytes, start} of the minute window. */
  public final Map<String, Long> blockedUntil = new HashMap<>();
  public final Map<String, Integer> connections = new HashMap<>();
  public final Map<String, long[]> rateWindows = new HashMap<>();
  /**
   * The running scan's callback, or null; kept so a new suche or a stoppeSuche can stop it.
   */
  public BeaconScanCallback scan;

  public RadioController(Context context) {
    this.context = context;
  }

  public final void emit(String name, Map<String, Object> map) {
    // The map is copied before the event key is added, so the caller's map stays unchanged and any
    // ereignis key in it is overwritten.
    HashMap<String, Object> leerung = new HashMap<>(map);
    leerung.put("ereignis", name);
    mainHandler.post(new DispatchTask(events, 3, leerung));
  }

  /** Closes the connection and answers the session's call, only the first time. */
  @SuppressLint("MissingPermission")
  public final void finish(GattSession session, boolean ok, String reason) {
    // The ready flag is tested and set under the session's lock, so when a failure and a success
    // race, only the first caller closes and replies, and the session's callback is called at most
    // once.
    synchronized (session) {
      if (session.ready) return;
      session.ready = true;
    }
    if (session.gatt != null) {
      // A SecurityException here is ignored, so the reply below is still sent.
      try { session.gatt.disconnect(); session.gatt.close(); } catch (SecurityException ignored) { }
    }
    // Posting makes the answer reach Flutter on the main thread, whatever thread called finish.
    mainHandler.post(() -> {
      if (ok) session.callback.c(Boolean.TRUE);
      else session.callback.b("SENDEN", reason, null);
    });
  }

  /** Writes the chunk at session.state; its confirmation comes to GattClientCallback.onCharacteristicWrite. */
  @SuppressLint("MissingPermission")
  public static void sendNextChunk(GattSession session, RadioController radio) {
    // session.state is the index of the chunk to write, so it must lie within pendingWrites.
    byte[] stueck = (byte[]) session.pendingWrites.get(session.state);
    int status;
    try {
      status = session.gatt.writeCharacteristic(session.characteristic, stueck, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    } catch (SecurityException e) {
      radio.finish(session, false, "Recht");
      return;
    }
    // Any status but GATT_SUCCESS ends the send at once with the index and status in the reason;
    // for example, chunk 2 refused with status 201 gives "Haeppchen 2 nicht gesendet (201)".
    if (status != BluetoothGatt.GATT_SUCCESS) radio.finish(session, false, "Haeppchen " + session.state + " nicht gesendet (" + status + ")");
  }

  @SuppressLint("MissingPermission")
  @Override
  public final void onMethodCall(r5.n_2 call, r5.p_2 result) {
    BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
    // A missing or disabled adapter answers every method with code AUS before any case runs.
    if (adapter == null || !adapter.isEnabled()) {
      result.b("AUS", "Bluetooth ist nicht verfuegbar", null);
      return;
    }
    try {
      switch (call.a) {
        case "leuchtfeuer": {
          List<byte[]> feuer = (List<byte[]>) call.a("feuer");
          ByteArrayOutputStream daten = new ByteArrayOutputStream();
          // The beacon entries are joined in list order into one service-data payload; the list
          // itself goes to the callback.
          for (byte[] f : feuer) daten.write(f, 0, f.length);
          advertise(adapter, false, new AdvertiseData.Builder().addServiceData(SERVICE_DATA_UUID, daten.toByteArray()).build(),
              new BeaconAdvertiseCallback(this, feuer));
          break;
        }
        case "postwerbung":
          // Connectable, and carries only SERVICE_UUID.
          advertise(adapter, true, new AdvertiseData.Builder().addServiceUuid(new ParcelUuid(SERVICE_UUID)).build(),
              new PostAdvertiseCallback(this));
          break;
        case "suche": {
          BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
          // A scan already running is stopped first, so this controller keeps at most one scan
          // callback active.
          if (scan != null) scanner.stopScan(scan);
          scan = new BeaconScanCallback(this);
          // A null filter list sets no filters, so every advertisement seen is reported.
          scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scan);
          break;
        }
        case "stoppeSuche":
          if (scan != null) adapter.getBluetoothLeScanner().stopScan(scan);
          scan = null;
          break;
        case "postfach": {
          // The server and its one service are built only once; a later call answers with
          // Boolean.TRUE and changes nothing.
          if (server == null) {
            server = context.getSystemService(BluetoothManager.class).openGattServer(context, new PostboxServerCallback(this));
            BluetoothGattService dienst = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            dienst.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            server.addService(dienst);
          }
          break;
        }
        case "sende": {
          BluetoothDevice geraet = adapter.getRemoteDevice((String) call.a("geraet"));
          // The chunk list is copied, and the call's result goes into the session instead of being
          // answered here.
          GattSession session = new GattSession(geraet.getAddress(), new ArrayList<>((List<byte[]>) call.a("stuecke")), result);
          session.gatt = geraet.connectGatt(context, false, new GattClientCallback(session, this), BluetoothDevice.TRANSPORT_LE);
          // Returns before the answer below; finish answers the call when the send ends.
          return;
        }
        default:
          result.a();
          return;
      }
    } catch (SecurityException e) {
      // A SecurityException from any case, such as a missing Bluetooth permission, is answered
      // with code RECHT and its message.
      result.b("RECHT", e.getMessage(), null);
      return;
    }
    result.c(Boolean.TRUE);
  }

  @SuppressLint("MissingPermission")
  private void advertise(BluetoothAdapter adapter, boolean verbindbar, AdvertiseData daten, android.bluetooth.le.AdvertisingSetCallback callback) {
    BluetoothLeAdvertiser werber = adapter.getBluetoothLeAdvertiser();
    // Extended advertising (legacy mode off) allows payloads above the legacy 31-byte limit; the
    // set is not scannable and uses the low interval, which advertises most often, at medium
    // transmit power.
    AdvertisingSetParameters parameter = new AdvertisingSetParameters.Builder()
        .setLegacyMode(false).setConnectable(verbindbar).setScannable(false)
        .setInterval(AdvertisingSetParameters.INTERVAL_LOW).setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM).build();
    // No scan response and no periodic parameters or data are passed; the outcome comes back
    // through callback.
    werber.startAdvertisingSet(parameter, daten, null, null, null, callback);
  }
}
