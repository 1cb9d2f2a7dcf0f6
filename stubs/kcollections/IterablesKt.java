// Stand-in for Kotlin's collectionSizeOrDefault.
package kcollections;

import java.util.Collection;

public final class IterablesKt {
    private IterablesKt() {}

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
