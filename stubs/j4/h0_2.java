// Stand-in for Tink's SerializationRegistry.ParserIndex: the key (class, object identifier) parsers are stored under.
package j4;

import java.util.Objects;

public final class h0_2 {
    public final Class a;
    public final q4.a_2 b;

    public h0_2(Class keyClass, q4.a_2 objectIdentifier) {
        a = keyClass;
        b = objectIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h0_2 && a.equals(((h0_2) o).a) && b.equals(((h0_2) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return a.getSimpleName() + ", object identifier: " + b;
    }
}
