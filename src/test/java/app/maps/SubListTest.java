/*
 * Checks SubList as a window onto an IndexedCollection whose eight elements equal their indices,
 * covering range reads, nested views that point at the same source, and bounds checks.
 */
package app.maps;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class SubListTest {
    private static final IndexedCollection DIGITS = new IndexedCollection(0) {
        public int elementCount() { return 8; }
        public Object get(int index) { return index; }
    };

    @Test
    public void viewReadsItsRangeAndNestedViewsMergeOffsetsIntoTheSource() {
        SubList view = new SubList(DIGITS, 2, 7);
        assertEquals(List.of(2, 3, 4, 5, 6), view);
        SubList nested = (SubList) view.subList(1, 4);
        assertSame(DIGITS, nested.source);
        // The nested view starts at index 1 of a view that starts at source index 2, so its offset
        // is 2 + 1 = 3 and it reads 3, 4, 5.
        assertEquals(3, nested.offset);
        assertEquals(List.of(3, 4, 5), nested);
    }

    @Test
    public void boundsAreCheckedAgainstTheSourceAndTheView() {
        assertThrows(IndexOutOfBoundsException.class, () -> new SubList(DIGITS, 5, 9));
        assertThrows(IllegalArgumentException.class, () -> new SubList(DIGITS, 4, 3));
        SubList view = new SubList(DIGITS, 2, 4);
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> view.get(2));
        // The view over 2..4 has size 2, so index 2 is past its end even though the source holds
        // that element.
        assertEquals("index: 2, size: 2", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(0, 3));
    }
}
