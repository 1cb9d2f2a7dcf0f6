// Stand-in for the enum switch-map helper: b gives an enum value's ordinal.
package j0;

public final class v_2 {
    private v_2() {}

    public static int b(Enum<?> value) {
        return value.ordinal();
    }
}
