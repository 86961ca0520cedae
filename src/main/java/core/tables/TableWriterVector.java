/*
 * Builds a seven-slot FlatBuffers table from write's parameters in declaration order, with bytes
 * in slots 0 and 4 and ints in slots 1 to 3, 5 and 6. The file also supplies helpers that build a
 * byte vector and int vectors. Vectors must be finished before write opens the table, because the
 * builder does not allow nesting.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterVector extends Table {
  public static int write(FlatBufferBuilder builder, int previousChallengeFinished, int currentChallengeNumber, int currentChallengeErrorNumber, int foundFlagsC, int foundFlagsIncorrectC, int foundFlagsIncorrectC2, int weight) {
    builder.startTable(7);
    addIntSlot6(builder, weight);
    addIntSlot5(builder, foundFlagsIncorrectC2);
    addIntSlot3(builder, foundFlagsC);
    addIntSlot2(builder, currentChallengeErrorNumber);
    addIntSlot1(builder, currentChallengeNumber);
    addByteSlot4(builder, foundFlagsIncorrectC);
    addByte(builder, previousChallengeFinished);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addByte(FlatBufferBuilder builder, int active) {
    builder.addByte(0, (byte) active, 0);
  }
  public static void addIntSlot1(FlatBufferBuilder builder, int id) {
    builder.addInt(1, id, 0);
  }
  public static void addIntSlot2(FlatBufferBuilder builder, int x) {
    builder.addInt(2, x, 0);
  }
  public static void addIntSlot3(FlatBufferBuilder builder, int y) {
    builder.addInt(3, y, 0);
  }
  public static void addByteSlot4(FlatBufferBuilder builder, int with_border) {
    builder.addByte(4, (byte) with_border, 0);
  }
  public static void addIntSlot5(FlatBufferBuilder builder, int border_color) {
    builder.addInt(5, border_color, 0);
  }
  public static int createBytesA(FlatBufferBuilder builder, byte[] lines) { return builder.createByteVector(lines); }
  /**
   * Reserves space for data.length 4-byte elements aligned to 4, then adds them last to first
   * because the builder fills its buffer from the back. For {7, 8, 9} it adds 9, 8, 7, and the
   * vector reads back as 7, 8, 9. An empty array gives an empty vector.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
  /**
   * Same steps as createIntVector.
   */
  public static int createIntVectorB(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
  public static void addIntSlot6(FlatBufferBuilder builder, int font_size) {
    builder.addInt(6, font_size, 0);
  }

}
