// Stand-in for Tink's HmacParameters.Variant (TINK, CRUNCHY, LEGACY, NO_PREFIX).
package k4;

public final class i_2 {
    private final String name;

    public i_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
