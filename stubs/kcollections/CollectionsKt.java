// Stand-in for Kotlin's CollectionsKt: plus and toList as new ArrayLists (its plus and toMutableList).
package kcollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static ArrayList plus(Collection first, Iterable second) {
        return (ArrayList) kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toMutableList(items);
    }
}
