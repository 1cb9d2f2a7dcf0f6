// Stand-in for Tink's SecretBytes: i = the key bytes.
package j0;

public final class v0_2 {
    public final q4.a_2 i;

    public v0_2(q4.a_2 bytes) {
        i = bytes;
    }
}
