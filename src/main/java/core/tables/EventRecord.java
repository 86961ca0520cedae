/*
 * Serializes one flat record of twelve scalar slots into a FlatBuffers builder, plus standalone
 * byte and int vectors. writeRecord opens the table, calls the per-slot writers, and closes it
 * with finish, which returns the table offset for a parent object or for builder.finish. Vectors
 * from writeBytes, writeIntArray or writeIntList must be built before a table is opened, because
 * the builder rejects nested construction.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;

public final class EventRecord extends com.google.flatbuffers.Table {
    public static int writeRecord(FlatBufferBuilder builder, int seq, long startTime, int id, int packageName, int provider, int uid, boolean result, int timeout, long arrival, long firstWrite, int attempt, int netType) {
        // The table has twelve slots, numbered 0 to 11. The single 8-byte slot is added first,
        // then the 4-byte ones, then the byte and the boolean, which keeps alignment padding
        // small. Any value equal to its default of 0 or false is left out and reads back as that
        // default.
        builder.startTable(12);
        EventRecord.writeTimestamp(builder, startTime);
        EventRecord.writeField11(builder, netType);
        EventRecord.writeField10(builder, attempt);
        // Slots 8 and 9 take longs but store only the low 32 bits as ints.
        EventRecord.writeField9(builder, firstWrite);
        EventRecord.writeField8(builder, arrival);
        EventRecord.writeField5(builder, uid);
        EventRecord.writeField4(builder, provider);
        EventRecord.writeField3(builder, packageName);
        EventRecord.writeField2(builder, id);
        EventRecord.writeField0(builder, seq);
        // Timeout is narrowed to a byte, so 300 is stored as 44.
        EventRecord.writeField7(builder, timeout);
        EventRecord.writeFlag(builder, result);
        return EventRecord.finish(builder);
    }

    public static int finish(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void writeTimestamp(FlatBufferBuilder builder, long n) {
        builder.addLong(1, n, 0L);
    }

    public static int writeBytes(FlatBufferBuilder builder, byte[] byArray) {
        return builder.createByteVector(byArray);
    }

    public static void writeField2(FlatBufferBuilder builder, int n) {
        builder.addInt(2, n, 0);
    }

    public static void writeField3(FlatBufferBuilder builder, int n) {
        builder.addInt(3, n, 0);
    }

    public static void writeField0(FlatBufferBuilder builder, int n) {
        builder.addInt(0, n, 0);
    }

    public static void writeFlag(FlatBufferBuilder builder, boolean bl) {
        builder.addBoolean(6, bl, false);
    }

    public static void writeField7(FlatBufferBuilder builder, int n) {
        builder.addByte(7, (byte)n, 0);
    }

    public static int writeIntArray(FlatBufferBuilder builder, int[] nArray) {
        builder.startVector(4, (int)nArray.length, 4);
        int n = nArray.length;
        // Elements are pushed from last to first because the builder grows backwards, which leaves
        // index 0 at the lowest address. An empty array yields an empty vector.
        do {
            if (--n < 0) break;
            builder.addInt(nArray[n]);
        } while (true);
        return builder.endVector();
    }

    public static void writeField11(FlatBufferBuilder builder, int n) {
        builder.addInt(11, n, 0);
    }

    public static void writeField8(FlatBufferBuilder builder, long n) {
        builder.addInt(8, (int)n, 0);
    }

    public static void writeField5(FlatBufferBuilder builder, int n) {
        builder.addInt(5, n, 0);
    }

    public static void writeField9(FlatBufferBuilder builder, long n) {
        builder.addInt(9, (int)n, 0);
    }

    public static void writeField10(FlatBufferBuilder builder, int n) {
        builder.addInt(10, n, 0);
    }

    public static int writeIntList(FlatBufferBuilder builder, int[] nArray) {
        int n = nArray.length;
        builder.startVector(4, n, 4);
        while ((n = n - 1) >= 0) {
            builder.addInt(nArray[n]);
        }
        return builder.endVector();
    }

    public static void writeField4(FlatBufferBuilder builder, int n) {
        builder.addInt(4, n, 0);
    }
}
