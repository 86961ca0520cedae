package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterLarge extends TableWriter {
  public static int write(Builder builder, int offset__, int offset__2, int weight, long перезапускАвтоматическоГруппы, int интервалыПолнойСинхронорки, int stServerId, long createdAt, long updatedAt, long deletedAt, long stId, int offset) {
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
    addByte(builder, offset__);
    return finish(builder);
  }

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addIntSlot10(Builder builder, int stOffice) {
    builder.putInt(10, stOffice, 0);
  }
  public static void addIntSlot5(Builder builder, int stServerId) {
    builder.putInt(5, stServerId, 0);
  }
  public static void addIntSlot4(Builder builder, int stNumberc) {
    builder.putInt(4, stNumberc, 0);
  }
  public static void addIntSlot2(Builder builder, int refreshIdle) {
    builder.putInt(2, refreshIdle, 0);
  }
  public static void addIntSlot1(Builder builder, int refreshInterval) {
    builder.putInt(1, refreshInterval, 0);
  }
  public static void addLongSlot8(Builder builder, long deletedAt) {
    builder.putLong(8, (int) deletedAt, 0);
  }
  public static void addLongSlot7(Builder builder, long updatedAt) {
    builder.putLong(7, (int) updatedAt, 0);
  }
  public static void addLongSlot6(Builder builder, long createdAt) {
    builder.putLong(6, (int) createdAt, 0);
  }
  public static void addLongSlot3(Builder builder, long startInterval) {
    builder.putLong(3, (int) startInterval, 0);
  }
  public static void addLongSlot9(Builder builder, long tillInterval) {
    builder.putLong(9, (int) tillInterval, 0);
  }
  public static void addByte(Builder builder, int refreshInterval) {
    builder.putByte(0, (byte) refreshInterval, 0);
  }
  public static int createBytesA(Builder builder, byte[] data) { return builder.putBytes(data); }
  public static int createBytesB(Builder builder, byte[] data) { return builder.putBytes(data); }
  public static int createBytesC(Builder builder, byte[] data) { return builder.putBytes(data); }
  public static int createBytesD(Builder builder, byte[] data) { return builder.putBytes(data); }

}
