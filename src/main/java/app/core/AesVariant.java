/*
 * Defines a closed set of three output-prefix variants as singleton constants compared by
 * identity; the private constructor keeps any other instance from being made.
 */
package app.core;

/** Output-prefix variant of an AES key's parameters. */
public final class AesVariant {
    public static final AesVariant CRUNCHY = new AesVariant("CRUNCHY");
    public static final AesVariant TINK = new AesVariant("TINK");
    public static final AesVariant NO_PREFIX = new AesVariant("NO_PREFIX");

    private final String name;

    private AesVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
