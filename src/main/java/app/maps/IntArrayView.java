/*
 * Answers membership in an int array by a linear scan with ==, so no boxing happens; an empty
 * array gives false.
 */
package app.maps;

/** A read-only view of an int array. */
public final class IntArrayView {
    private final int[] values;

    /**
     * The array is kept as given, so later changes by the caller show through.
     */
    public IntArrayView(int[] values) {
        this.values = values;
    }

    public boolean contains(int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
