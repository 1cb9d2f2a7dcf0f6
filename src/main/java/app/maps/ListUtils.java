/*
 * Copies an array into a new ArrayList, so the result can grow and changes to it do not reach the
 * array.
 */
package app.maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf over an array. */
public final class ListUtils {
    private ListUtils() {}

    public static List listOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
