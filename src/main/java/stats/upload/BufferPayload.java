package stats.upload;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * A report part whose body is a FlatBuffers table; its body is sent encrypted.
 */
public abstract class BufferPayload implements ReportPart {

    public abstract void writeTo(FlatBufferBuilder byteWriter);

    @Override
    public byte[] getBody() {
        FlatBufferBuilder byteWriter = new FlatBufferBuilder();
        writeTo(byteWriter);
        return byteWriter.sizedByteArray();
    }

    @Override
    public boolean isCompressed() {
        return true;
    }
}
