// Stand-in for Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt).
package kcollections;

public final class IterablesKt {
    private IterablesKt() {}

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
