package com.bravemex.core.graphics;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * Writes a view's recorded operations into one binary stream: each operation is its type, the
 * number of its values and the values.
 */
public class ViewBinaryEncoder {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final DataOutputStream stream = new DataOutputStream(buffer);

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public void buildStream(FlatOperationType type, List<String> values) {
        try {
            stream.writeByte(type.ordinal());
            stream.writeInt(values.size());
            for (String value : values) {
                stream.writeUTF(value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
