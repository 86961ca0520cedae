package stats.upload;

import codec.flat.core.ByteWriter;

/**
 * A report part whose body is a FlatBuffers table; its body is sent encrypted.
 */
public abstract class BufferPayload implements ReportPart {

    public abstract void writeTo(ByteWriter byteWriter);

    @Override
    public byte[] getBody() {
        ByteWriter byteWriter = new ByteWriter();
        writeTo(byteWriter);
        return byteWriter.sizedByteArray();
    }

    @Override
    public boolean isCompressed() {
        return true;
    }
}
