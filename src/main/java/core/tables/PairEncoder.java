/*
 * Serializes two ints into a two-slot FlatBuffers table and returns its offset. A value of 0 is
 * left out of the buffer and reads back as the default 0.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;

public final class PairEncoder extends com.google.flatbuffers.Table {
    public static int writePair(FlatBufferBuilder builder, int n, int n2) {
        builder.startTable(2);
        PairEncoder.writeField1(builder, n2);
        PairEncoder.writeField0(builder, n);
        return PairEncoder.finish(builder);
    }

    public static int finish(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void writeField0(FlatBufferBuilder builder, int n) {
        builder.addInt(0, n, 0);
    }

    public static void writeField1(FlatBufferBuilder builder, int n) {
        builder.addInt(1, n, 0);
    }
}
