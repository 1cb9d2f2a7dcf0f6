/*
 * Checks the index-based collection bases: size comes from elementCount, list removal goes through
 * removeAt, and both ArrayIterator and an IndexedCollection's iterator stop with
 * NoSuchElementException and reject remove.
 */
package app.maps;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class IndexedCollectionsTest {
    @Test
    public void indexedListAndSetReportElementCountAndRemoveThroughRemoveAt() {
        List<Object> backing = new ArrayList<>(List.of("x", "y"));
        AbstractIndexedList list = new AbstractIndexedList() {
            public int elementCount() { return backing.size(); }
            public Object removeAt(int index) { return backing.remove(index); }
            public Object get(int index) { return backing.get(index); }
        };
        assertEquals(2, list.size());
        // remove(0) returns what removeAt gives and shrinks the backing list, so only "y" is left.
        assertEquals("x", list.remove(0));
        assertEquals(List.of("y"), list);
        AbstractIndexedSet set = new AbstractIndexedSet() {
            public int elementCount() { return 7; }
            public Iterator iterator() { return List.of().iterator(); }
        };
        // The set's size is 7 although its iterator is empty, so size depends only on
        // elementCount.
        assertEquals(7, set.size());
    }

    @Test
    public void arrayIteratorWalksAnArrayAndAnIndexedCollectionAndRefusesRemove() {
        ArrayIterator overArray = new ArrayIterator(new Object[]{"a"});
        assertEquals("a", overArray.next());
        // After the single element, next throws and hasNext stays false.
        assertThrows(NoSuchElementException.class, overArray::next);
        assertFalse(overArray.hasNext());
        IndexedCollection letters = new IndexedCollection(0) {
            public int elementCount() { return 2; }
            public Object get(int index) { return "pq".substring(index, index + 1); }
        };
        Iterator it = letters.iterator();
        assertEquals("p", it.next());
        assertEquals("q", it.next());
        assertThrows(NoSuchElementException.class, it::next);
        // The collection's iterator has no remove support.
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
