/*
 * Builds an eleven-slot FlatBuffers table whose write parameters fill slots 0 through 10 in their
 * declaration order. Slot 0 is a byte, slots 1, 2, 4, 5 and 10 are ints, and slots 3 and 6 to 9
 * are longs. The four createBytes helpers are identical byte-vector copies that must run before
 * write opens the table.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterLarge extends Table {
  public static int write(FlatBufferBuilder builder, int offset__, int offset__2, int weight, long перезапускАвтоматическоГруппы, int интервалыПолнойСинхронорки, int stServerId, long createdAt, long updatedAt, long deletedAt, long stId, int offset) {
    // Each add passes 0 as the default, so a zero argument is left out of the buffer unless the
    // builder forces defaults, and readers still get 0 back.
    builder.startTable(11);
    addIntSlot10(builder, offset);
    addLongSlot9(builder, stId);
    addLongSlot8(builder, deletedAt);
    addLongSlot7(builder, updatedAt);
    addLongSlot6(builder, createdAt);
    addIntSlot5(builder, stServerId);
    addIntSlot4(builder, интервалыПолнойСинхронорки);
    addLongSlot3(builder, перезапускАвтоматическоГруппы);
    addIntSlot2(builder, weight);
    addIntSlot1(builder, offset__2);
    // The first parameter, offset__, is narrowed to a byte that keeps its low 8 bits, so 300 is
    // stored as 44.
    addByte(builder, offset__);
    return finish(builder);
  }

  /**
   * Returns the offset of the finished table, to be stored in a parent table or passed to the
   * builder's finish as the root.
   */
  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot10(FlatBufferBuilder builder, int stOffice) {
    builder.addInt(10, stOffice, 0);
  }
  public static void addIntSlot5(FlatBufferBuilder builder, int stServerId) {
    builder.addInt(5, stServerId, 0);
  }
  public static void addIntSlot4(FlatBufferBuilder builder, int stNumberc) {
    builder.addInt(4, stNumberc, 0);
  }
  public static void addIntSlot2(FlatBufferBuilder builder, int refreshIdle) {
    builder.addInt(2, refreshIdle, 0);
  }
  public static void addIntSlot1(FlatBufferBuilder builder, int refreshInterval) {
    builder.addInt(1, refreshInterval, 0);
  }
  public static void addLongSlot8(FlatBufferBuilder builder, long deletedAt) {
    builder.addLong(8, (int) deletedAt, 0);
  }
  public static void addLongSlot7(FlatBufferBuilder builder, long updatedAt) {
    builder.addLong(7, (int) updatedAt, 0);
  }
  public static void addLongSlot6(FlatBufferBuilder builder, long createdAt) {
    builder.addLong(6, (int) createdAt, 0);
  }
  public static void addLongSlot3(FlatBufferBuilder builder, long startInterval) {
    builder.addLong(3, (int) startInterval, 0);
  }
  public static void addLongSlot9(FlatBufferBuilder builder, long tillInterval) {
    builder.addLong(9, (int) tillInterval, 0);
  }
  public static void addByte(FlatBufferBuilder builder, int refreshInterval) {
    builder.addByte(0, (byte) refreshInterval, 0);
  }
  public static int createBytesA(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }
  public static int createBytesB(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }
  public static int createBytesC(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }
  public static int createBytesD(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }

}
