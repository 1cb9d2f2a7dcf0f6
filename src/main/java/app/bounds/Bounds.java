/*
 * Throws IndexOutOfBoundsException only when the end index exceeds the size; an end equal to the
 * size passes, so size 5 accepts 5 and rejects 6.
 */
package app.bounds;

/**
 * Range checks for array copies.
 */
public final class Bounds {
    private Bounds() {}

    public static void checkEndIndex(int endIndex, int size) {
        if (endIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + endIndex + ") is greater than size (" + size + ").");
        }
    }
}
