// Stand-in for the Kotlin runtime's string-concatenation helper: j joins three strings.
package p2;

public final class x0_2 {
    private x0_2() {}

    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
