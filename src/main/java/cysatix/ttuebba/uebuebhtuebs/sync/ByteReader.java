package cysatix.ttuebba.uebuebhtuebs.sync;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads the tagged fields that {@link ByteWriter} writes, each by its tag. */
public class ByteReader {
    public final byte[] data;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    /** @return the field's text, or null when it is absent and not required */
    public String readString(int tag, boolean required) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        while (buffer.remaining() >= 5) {
            int fieldTag = buffer.get();
            int length = buffer.getInt();
            if (length < 0 || length > buffer.remaining()) {
                break;
            }
            if (fieldTag == tag) {
                return new String(data, buffer.position(), length, StandardCharsets.UTF_8);
            }
            buffer.position(buffer.position() + length);
        }
        if (required) {
            throw new WireException(String.valueOf(tag));
        }
        return null;
    }
}
