package app.core;

/** Output-prefix variant of an AES key's parameters: h = CRUNCHY, i = TINK, j = NO_PREFIX. */
public final class k_2 {
    public static final k_2 h = new k_2("CRUNCHY");
    public static final k_2 i = new k_2("TINK");
    public static final k_2 j = new k_2("NO_PREFIX");

    private final String name;

    private k_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
