// Stand-in for the Kotlin runtime's set builders under another name; it hands on to kotlin.collections.SetsKt.
package c6;

import java.util.Set;

public final class j_2 {
    private j_2() {}

    /** An immutable set of the given elements, in their order. */
    public static Set T(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
