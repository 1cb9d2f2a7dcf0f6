// Stand-in for nfc_manager's pigeon codec: the standard codec plus NfcTagData as type 129 (a list of its fields).
package nfc;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public class TagCodec extends io.flutter.plugin.common.StandardMessageCodec {
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof NfcTagData) {
            stream.write(129);
            writeValue(stream, Collections.singletonList(((NfcTagData) value).handle));
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type == (byte) 129) {
            return new NfcTagData((String) ((List) readValue(buffer)).get(0));
        }
        return super.readValueOfType(type, buffer);
    }
}
