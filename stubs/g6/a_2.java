// Stand-in for Kotlin's coroutine intrinsics under another name: COROUTINE_SUSPENDED is the real marker.
package g6;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
