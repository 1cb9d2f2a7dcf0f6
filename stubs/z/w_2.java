// Stand-in for Kotlin's Result helpers under another name: w is throwOnFailure (kotlin.ResultKt).
package z;

public final class w_2 {
    private w_2() {}

    /** Throws the exception of a failed Result; a value passes. */
    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
