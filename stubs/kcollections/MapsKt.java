// Stand-in for Kotlin's mapCapacity (kotlin.collections.MapsKt).
package kcollections;

public final class MapsKt {
    private MapsKt() {}

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
