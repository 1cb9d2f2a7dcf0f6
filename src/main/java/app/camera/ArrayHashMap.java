/*
 * An open-addressing map. put appends a new key at slot length and links a bucket to it. findKey
 * walks the buckets downward from the key's hash. remove leaves a -1 mark in the bucket so that
 * later probes keep going. Removed slots stay counted in length until the key array fills, which
 * forces rehash to compact the live entries to the front. The views report size and iterate
 * through HashMapIterator.
 */
package app.camera;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A hash map that keeps its entries in slot order in parallel arrays. keyArray holds the keys,
 * valueArray the values (made on the first write of a value), and presenceArray the hash bucket
 * of each slot, negative where the slot is empty. length counts the slots used so far, removed
 * ones included; the bucket table maps a hash to its slot plus one, 0 where the bucket is free.
 */
public final class ArrayHashMap extends AbstractMap implements Map, KMappedMarker {
    public Object[] keyArray;
    public Object[] valueArray;
    public int[] presenceArray;
    public int[] hashArray;
    public int length;
    /**
     * Counts live entries; length minus size is the number of removed slots awaiting compaction.
     */
    public int size;
    /**
     * Bumped for each new key, removal or clear, but not when put replaces the value of an
     * existing key.
     */
    public int modCount;
    public boolean isReadOnly;

    public ArrayHashMap() {
        this.keyArray = new Object[8];
        this.presenceArray = new int[8];
        this.hashArray = new int[16];
    }

    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    private int bucketOf(Object key) {
        int h = key != null ? key.hashCode() : 0;
        // The multiply spreads the hash bits, and the unsigned shift keeps the product
        // non-negative before the modulo; a null key hashes as 0.
        return ((h * -1640531527) >>> 1) % this.hashArray.length;
    }

    /** The slot of key, or -1 when it is absent. */
    public final int findKey(Object key) {
        int bucket = bucketOf(key);
        for (int probes = 0; probes < this.hashArray.length; probes++) {
            // A free bucket (0) gives -1 and ends the search. A removed mark (-1) gives -2, which
            // fails the next check, so probing continues past it.
            int slot = this.hashArray[bucket] - 1;
            if (slot == -1) {
                return -1;
            }
            if (slot >= 0 && this.presenceArray[slot] >= 0 && java.util.Objects.equals(this.keyArray[slot], key)) {
                return slot;
            }
            // Probes step downward and wrap from bucket 0 to the last one; place walks the same
            // order, so a key is found along the path it was stored on.
            bucket = bucket == 0 ? this.hashArray.length - 1 : bucket - 1;
        }
        return -1;
    }

    private void rehash(int capacity) {
        int used = 0;
        Object[] keys = new Object[capacity];
        Object[] values = this.valueArray != null ? new Object[capacity] : null;
        // Only live slots are copied, so removed entries vanish and the survivors keep their
        // relative order.
        for (int i = 0; i < this.length; i++) {
            if (this.presenceArray[i] >= 0) {
                keys[used] = this.keyArray[i];
                if (values != null) {
                    values[used] = this.valueArray[i];
                }
                used++;
            }
        }
        this.keyArray = keys;
        this.valueArray = values;
        this.presenceArray = new int[capacity];
        // The table is at least twice the key capacity; for example, capacity 10 gives
        // highestOneBit 8 and 16 buckets.
        this.hashArray = new int[Integer.highestOneBit(capacity) * 2];
        this.length = 0;
        for (int i = 0; i < used; i++) {
            place(i);
        }
        this.length = used;
    }

    private void place(int slot) {
        int bucket = bucketOf(this.keyArray[slot]);
        // Stops at any bucket not above 0, so a removed mark can be reused for the new slot.
        while (this.hashArray[bucket] > 0) {
            bucket = bucket == 0 ? this.hashArray.length - 1 : bucket - 1;
        }
        this.hashArray[bucket] = slot + 1;
        this.presenceArray[slot] = bucket;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkIsMutable();
        int slot = findKey(key);
        if (slot < 0) {
            if (this.length == this.keyArray.length) {
                // Example: 8 slots used with 3 removed leaves size 5, so the arrays grow to max(8,
                // 10) = 10 slots and the new key lands at slot 5.
                rehash(Math.max(8, this.size * 2));
            }
            slot = this.length++;
            this.keyArray[slot] = key;
            place(slot);
            this.size++;
            this.modCount++;
        }
        // Values are allocated only on the first put, at the key array's current length; once they
        // exist, rehash resizes them alongside the keys.
        if (this.valueArray == null) {
            this.valueArray = new Object[this.keyArray.length];
        }
        Object previous = this.valueArray[slot];
        this.valueArray[slot] = value;
        return previous;
    }

    @Override
    public final Object get(Object key) {
        int slot = findKey(key);
        return slot < 0 || this.valueArray == null ? null : this.valueArray[slot];
    }

    @Override
    public final boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    @Override
    public final Object remove(Object key) {
        checkIsMutable();
        int slot = findKey(key);
        if (slot < 0) {
            return null;
        }
        Object previous = this.valueArray != null ? this.valueArray[slot] : null;
        removeEntryAt(slot);
        return previous;
    }

    /** Empties the slot; its bucket keeps a mark so that probes pass over it. */
    public final void removeEntryAt(int slot) {
        this.hashArray[this.presenceArray[slot]] = -1;
        this.presenceArray[slot] = -1;
        this.keyArray[slot] = null;
        if (this.valueArray != null) {
            this.valueArray[slot] = null;
        }
        // length is not lowered, so the emptied slot stays unused until rehash compacts the
        // arrays.
        this.size--;
        this.modCount++;
    }

    @Override
    public final void clear() {
        checkIsMutable();
        Arrays.fill(this.keyArray, null);
        if (this.valueArray != null) {
            Arrays.fill(this.valueArray, null);
        }
        // Zeroing the buckets also drops the removed marks; with length at 0, new keys refill the
        // slots from the start.
        Arrays.fill(this.hashArray, 0);
        this.length = 0;
        this.size = 0;
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Set entrySet() {
        return new View(0);
    }

    @Override
    public final Set keySet() {
        return new View(1);
    }

    @Override
    public final Collection values() {
        return new View(2);
    }

    /** The entries (kind 0), keys (1) or values (2), walked through HashMapIterator. */
    final class View extends AbstractSet {
        /**
         * 0 for entries, 1 for keys, 2 for values; passed unchanged to HashMapIterator.
         */
        final int kind;

        View(int kind) {
            this.kind = kind;
        }

        @Override
        public Iterator iterator() {
            return new HashMapIterator(ArrayHashMap.this, this.kind);
        }

        @Override
        public int size() {
            return ArrayHashMap.this.size;
        }
    }
}
