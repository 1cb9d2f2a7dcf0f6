// Stand-in for Kotlin's enum entries as ints: values(n) lists states 1..n, indexOf gives the ordinal.
package imaging;

public final class StateMapper {
    private StateMapper() {}

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    public static int indexOf(int state) {
        if (state < 1) throw new NullPointerException();
        return state - 1;
    }
}
