package codec.flat.core;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

/**
 * The FlatBuffers builder the report parts are written with.
 */
public class ByteWriter extends FlatBufferBuilder {

    public int addString(String s) {
        return createString(s);
    }

    /** The buffer; the finished data starts at its position. */
    public ByteBuffer buffer() {
        return dataBuffer();
    }

    /** The length of the finished data. */
    public int size() {
        return offset();
    }
}
