// Stand-in for Kotlin's CollectionsKt: plus and toList as new ArrayLists.
package kcollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object o : second) result.add(o);
        return result;
    }

    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object o : items) result.add(o);
        return result;
    }
}
