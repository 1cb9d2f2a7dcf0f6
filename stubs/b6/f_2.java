// Stand-in for Kotlin's Result.Failure under another name: a holds the exception.
package b6;

public final class f_2 {
    public final Throwable a;

    public f_2(Throwable a) {
        this.a = a;
    }
}
