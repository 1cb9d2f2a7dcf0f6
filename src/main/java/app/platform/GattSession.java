/*
 * Holds the state of one GATT connection. The address, the pending-write list and the callback are
 * fixed at construction. gatt, characteristic, ready, busy and state keep their defaults until
 * assigned.
 */
package app.platform;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;

// Zustand einer GATT-Verbindung zu einem Gerät
public final class GattSession {
  public final String address;
  public final List pendingWrites;
  public final a5.j_2 callback;

  public BluetoothGatt gatt;
  public BluetoothGattCharacteristic characteristic;
  public boolean ready;
  public boolean busy;
  public int state;

  public GattSession(
      String address, List pendingWrites, a5.j_2 callback) {
    this.address = address;
    this.pendingWrites = pendingWrites;
    this.callback = callback;
  }
}
