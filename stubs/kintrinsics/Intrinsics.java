// Stand-in name for Kotlin's Intrinsics (hands on to kotlin.jvm.internal.Intrinsics).
package kintrinsics;

public final class Intrinsics {
    private Intrinsics() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
