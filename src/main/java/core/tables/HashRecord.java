/*
 * Serializes a four-slot FlatBuffers record. writeRecord opens the table, adds the three int slots
 * from 3 down to 1 and the byte slot 0 last, then finish closes it and returns its offset.
 * writeBytes makes a byte vector, which must be done before the table is opened.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;

public final class HashRecord extends com.google.flatbuffers.Table {
    public static int writeRecord(FlatBufferBuilder builder, int date, int frequency, int hash, int hash32) {
        builder.startTable(4);
        HashRecord.writeField3(builder, hash32);
        HashRecord.writeField2(builder, hash);
        HashRecord.writeField1(builder, frequency);
        HashRecord.writeField0(builder, date);
        return HashRecord.finish(builder);
    }

    public static int finish(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int writeBytes(FlatBufferBuilder builder, byte[] byArray) {
        return builder.createByteVector(byArray);
    }

    public static void writeField2(FlatBufferBuilder builder, int n) {
        builder.addInt(2, n, 0);
    }

    public static void writeField1(FlatBufferBuilder builder, int n) {
        builder.addInt(1, n, 0);
    }

    public static void writeField3(FlatBufferBuilder builder, int n) {
        builder.addInt(3, n, 0);
    }

    public static void writeField0(FlatBufferBuilder builder, int n) {
        // The date argument is cut to its low byte, so 260 is stored as 4.
        builder.addByte(0, (byte)n, 0);
    }
}
