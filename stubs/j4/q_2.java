// Stand-in for Tink's OutputPrefixUtil: a = the empty prefix; a(id) = Tink prefix 0x01+id; b(id) = legacy prefix 0x00+id.
package j4;

import java.nio.ByteBuffer;

public final class q_2 {
    public static final q4.a_2 a = new q4.a_2(new byte[0]);

    private q_2() {}

    public static q4.a_2 a(Integer id) {
        return new q4.a_2(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static q4.a_2 b(Integer id) {
        return new q4.a_2(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }
}
