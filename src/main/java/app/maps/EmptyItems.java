/*
 * One shared set with no elements: AbstractSet builds contains, equals and hashCode on iterator
 * and size, so it equals any other empty set.
 */
package app.maps;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The shared empty set (Kotlin's EmptySet). */
public final class EmptyItems extends AbstractSet<Object> {
    /**
     * The only instance, as the constructor is private; add throws UnsupportedOperationException
     * from AbstractCollection.
     */
    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {}

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
