/*
 * Walks an ArrayHashMap's slots in index order, yielding entries, keys or values depending on
 * kind: 0 gives HashMapEntry views, 1 gives keys, and any other value gives values. A slot is
 * occupied when its presenceArray value is non-negative. skipToPresent keeps nextIndex on the next
 * occupied slot or at length, so hasNext needs only one comparison. modCount is captured at
 * creation and rechecked by next and remove, and a remove through the iterator resyncs it so
 * iteration can continue.
 */
package app.camera;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import common.Checks;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class HashMapIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final ArrayHashMap map;
    /**
     * Index of the next occupied slot, or map.length when none remain.
     */
    public int nextIndex;
    /**
     * The slot returned by the last next call, or -1 when there is nothing to remove, either
     * before the first next or after a remove.
     */
    public int lastReturned;
    public int expectedModCount;

    public HashMapIterator(ArrayHashMap map, int kind) {
        this.kind = kind;
        map.getClass();
        this.map = map;
        this.lastReturned = -1;
        this.expectedModCount = map.modCount;
        skipToPresent();
    }

    // Advances past slots that hold no entry.
    public final void skipToPresent() {
        while (true) {
            int index = this.nextIndex;
            ArrayHashMap backing = this.map;
            // Example with length 4 and presence values -1, 3, -1, 0: starting at 0 it stops at 1.
            // After next returns slot 1, it moves from 2 to 3. After slot 3 it reaches 4, and
            // hasNext turns false.
            if (index >= backing.length || backing.presenceArray[index] >= 0) {
                break;
            } else {
                this.nextIndex = index + 1;
            }
        }
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // All three kinds test the same bound, because skipToPresent has already moved past empty
        // slots.
        switch (this.kind) {
            case 0:
                return this.nextIndex < this.map.length;
            case 1:
                return this.nextIndex < this.map.length;
            default:
                return this.nextIndex < this.map.length;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                if (this.nextIndex >= this.map.length) {
                    Checks.throwNoSuchElement();
                    return null;
                }
                int entryIndex = this.nextIndex;
                ArrayHashMap entryMap = this.map;
                // nextIndex moves past the returned slot before skipToPresent runs, so the search
                // starts just after the slot recorded in lastReturned.
                this.nextIndex = entryIndex + 1;
                this.lastReturned = entryIndex;
                HashMapEntry hashMapEntry = new HashMapEntry(entryMap, entryIndex);
                skipToPresent();
                return hashMapEntry;
            case 1:
                checkForComodification();
                if (this.nextIndex >= this.map.length) {
                    Checks.throwNoSuchElement();
                    return null;
                }
                int keyIndex = this.nextIndex;
                ArrayHashMap keyMap = this.map;
                this.nextIndex = keyIndex + 1;
                this.lastReturned = keyIndex;
                Object key = keyMap.keyArray[keyIndex];
                skipToPresent();
                return key;
            default:
                checkForComodification();
                if (this.nextIndex >= this.map.length) {
                    Checks.throwNoSuchElement();
                    return null;
                }
                int valueIndex = this.nextIndex;
                ArrayHashMap valueMap = this.map;
                this.nextIndex = valueIndex + 1;
                this.lastReturned = valueIndex;
                Object[] values = valueMap.valueArray;
                values.getClass();
                Object value = values[this.lastReturned];
                skipToPresent();
                return value;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int entryIndex = this.lastReturned;
                if (entryIndex == -1) {
                    Checks.throwIllegalState("Call next() before removing element from the iterator.");
                    return;
                }
                ArrayHashMap entryMap = this.map;
                entryMap.checkIsMutable();
                entryMap.removeEntryAt(this.lastReturned);
                // Resetting lastReturned means next must be called again before another remove.
                // Taking the map's new modCount lets this iterator keep going after its own
                // change, while other entries and iterators still fail.
                this.lastReturned = -1;
                this.expectedModCount = entryMap.modCount;
                return;
            case 1:
                checkForComodification();
                int keyIndex = this.lastReturned;
                if (keyIndex == -1) {
                    Checks.throwIllegalState("Call next() before removing element from the iterator.");
                    return;
                }
                ArrayHashMap keyMap = this.map;
                keyMap.checkIsMutable();
                keyMap.removeEntryAt(this.lastReturned);
                this.lastReturned = -1;
                this.expectedModCount = keyMap.modCount;
                return;
            default:
                checkForComodification();
                int valueIndex = this.lastReturned;
                if (valueIndex == -1) {
                    Checks.throwIllegalState("Call next() before removing element from the iterator.");
                    return;
                }
                ArrayHashMap valueMap = this.map;
                valueMap.checkIsMutable();
                valueMap.removeEntryAt(this.lastReturned);
                this.lastReturned = -1;
                this.expectedModCount = valueMap.modCount;
                return;
        }
    }
}
