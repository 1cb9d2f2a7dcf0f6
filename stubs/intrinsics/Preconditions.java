// Stand-in for the Kotlin runtime's Intrinsics under another name; it hands on to kotlin.jvm.internal.Intrinsics.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    private Preconditions() {}

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
