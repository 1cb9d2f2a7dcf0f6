/*
 * Read-only iterator over either a plain Object array or an IndexedCollection, chosen by which
 * constructor ran. Mode 1 marks an array and mode 0 marks a collection, and every method switches
 * on mode to cast source. The index field is the next position to read, and each element returned
 * by next advances it by one.
 */
package app.maps;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import util.Checks;

public class ArrayIterator implements Iterator, KMappedMarker {
    public int index;
    public final int mode;
    public final Object source;

    public ArrayIterator(Object[] array) {
        this.mode = 1;
        this.source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // The collection's count is read again on every call, so elements added or removed
                // during iteration move the point where iteration stops.
                return this.index < ((IndexedCollection) this.source).elementCount();
            default:
                break;
        }
        return this.index < ((Object[]) this.source).length;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    return ((IndexedCollection) this.source).get(this.index++);
                }
                Checks.fail();
                return null;
            default:
                try {
                    return ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The post-increment already ran before the failed read, so this undoes it and
                    // leaves index at the array length, and a later hasNext still reports false.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        // Both modes refuse removal, so iterating never changes the source.
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ArrayIterator(IndexedCollection collection) {
        this.mode = 0;
        this.source = collection;
    }
}
