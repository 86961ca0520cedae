/*
 * Builds a FlatBuffers table with three slots: write opens it, adds slot 2 (int), slot 1 (long)
 * and slot 0 (int), and returns the table offset from endTable. createBytesA copies a byte array
 * into a vector, which must be finished before a table is started, because the builder forbids
 * nesting.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterBytes extends Table {
  public static int write(FlatBufferBuilder builder, int offset, long logLifetime, int heartbeatInterval) {
    builder.startTable(3);
    addIntSlot2(builder, heartbeatInterval);
    addLongSlot1(builder, logLifetime);
    addIntSlot0(builder, offset);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int chunk_offset) {
    builder.addInt(0, chunk_offset, 0);
  }
  public static void addLongSlot1(FlatBufferBuilder builder, long chunk_length) {
    builder.addLong(1, (int) chunk_length, 0);
  }
  public static void addIntSlot2(FlatBufferBuilder builder, int chunk_hash) {
    builder.addInt(2, chunk_hash, 0);
  }
  public static int createBytesA(FlatBufferBuilder builder, byte[] content) { return builder.createByteVector(content); }

}
