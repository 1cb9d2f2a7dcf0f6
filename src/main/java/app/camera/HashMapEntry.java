/*
 * Presents one slot of an ArrayHashMap as a Map.Entry. The entry keeps only the map and the slot
 * index, and reads or writes the map's key and value arrays at that index. The map's modCount is
 * captured at construction and checked on every access, so any later change to the map makes the
 * entry throw ConcurrentModificationException.
 */
package app.camera;

import java.util.ConcurrentModificationException;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import errors.Failures;

public final class HashMapEntry implements Map.Entry, KMappedMarker {
    public final ArrayHashMap map;
    public final int expectedModCount;
    public final int index;

    public HashMapEntry(ArrayHashMap map, int index) {
        map.getClass();
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkForComodification();
        return this.map.keyArray[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.valueArray;
        values.getClass();
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        // The key hash XOR the value hash, using 0 for null, as the Map.Entry contract requires,
        // so equal entries from other map types hash alike.
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return (value != null ? value.hashCode() : 0) ^ keyHash;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        // The value array is created on the first write, with the key array's length. The previous
        // value is returned, which is null when the array is new.
        checkForComodification();
        ArrayHashMap backing = this.map;
        backing.checkIsMutable();
        Object[] values = backing.valueArray;
        if (values == null) {
            int length = backing.keyArray.length;
            if (length < 0) {
                Failures.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            backing.valueArray = values;
        }
        int slot = this.index;
        Object previous = values[slot];
        values[slot] = value;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
