// Stand-in for the desugared enum switch map: b gives the ordinal of an enum stored as ordinal + 1 (0 is null).
package core;

public final class StateMapper {
    private StateMapper() {}

    public static int b(int state) {
        if (state == 0) {
            throw null;
        }
        return state - 1;
    }
}
