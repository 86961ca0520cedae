package cysatix.ttuebba.uebuebhtuebs.sync;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Writes tagged fields: each field is its tag byte, its length and its bytes. */
public class ByteWriter {
    public final DataOutputStream out;

    public ByteWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void writeString(String value, int tag) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        try {
            out.writeByte(tag);
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new WireException(e.toString());
        }
    }
}
