/*
 * Exercises the keySet, values and entrySet views of ArrayHashMap. Each view iterates in slot
 * order, each iterator may remove its current entry once, and iterators and entries stop working
 * after a change made outside them. Entries are checked against the general Map.Entry contract for
 * equals and hashCode, and setValue writes through to the map.
 */
package app.camera;

import static org.junit.Assert.*;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ArrayHashMapTest {
    private static ArrayHashMap abc() {
        ArrayHashMap map = new ArrayHashMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map;
    }

    @Test
    public void iteratesEntriesKeysAndValuesInSlotOrderAndRemovesThroughEachIterator() {
        ArrayHashMap map = abc();
        // Twenty extra keys are added and then removed, so the map grows and shrinks before
        // iteration; the surviving keys must still come out as a, b, c.
        for (int i = 0; i < 20; i++) map.put("k" + i, i);
        for (int i = 0; i < 20; i++) map.remove("k" + i);
        assertEquals(List.of("a", "b", "c"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(1, 2, 3), new ArrayList<>(map.values()));
        Iterator it = map.entrySet().iterator();
        assertEquals("a=1", it.next().toString());
        it.remove();
        // A second remove without a next call in between is refused.
        assertThrows(IllegalStateException.class, it::remove);
        Iterator keys = map.keySet().iterator();
        keys.next();
        keys.remove();
        Iterator values = map.values().iterator();
        // After a and b are removed through two different iterators, a fresh values iterator
        // starts at c.
        assertEquals(3, values.next());
        values.remove();
        assertTrue(map.isEmpty());
        assertFalse(values.hasNext());
        assertThrows(java.util.NoSuchElementException.class, values::next);
    }

    @Test
    public void iteratorsAndEntriesFailFastAfterAnotherChange() {
        ArrayHashMap map = abc();
        Iterator it = map.keySet().iterator();
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        it.next();
        // A put from outside invalidates both the live key iterator and the entry taken earlier,
        // so both throw.
        map.put("d", 4);
        assertThrows(ConcurrentModificationException.class, it::next);
        assertThrows(ConcurrentModificationException.class, entry::getValue);
    }

    @Test
    public void entriesEqualAndHashLikeAnyEntryAndSetValueWritesTheSlot() {
        ArrayHashMap map = abc();
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map.Entry plain = new AbstractMap.SimpleEntry<>("a", 1);
        // An entry equals a SimpleEntry with the same key and value and has the same hash.
        assertEquals(entry, plain);
        assertEquals(plain.hashCode(), entry.hashCode());
        assertEquals(1, entry.setValue(9));
        assertEquals(9, map.get("a"));
        // After setValue the entry reads 9 from its slot, so it no longer equals the unchanged
        // plain entry.
        assertNotEquals(entry, plain);
    }
}
