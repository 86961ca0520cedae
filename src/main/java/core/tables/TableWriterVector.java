package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterVector extends TableWriter {
  public static int write(Builder builder, int previousChallengeFinished, int currentChallengeNumber, int currentChallengeErrorNumber, int foundFlagsC, int foundFlagsIncorrectC, int foundFlagsIncorrectC2, int weight) {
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

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addByte(Builder builder, int active) {
    builder.putByte(0, (byte) active, 0);
  }
  public static void addIntSlot1(Builder builder, int id) {
    builder.putInt(1, id, 0);
  }
  public static void addIntSlot2(Builder builder, int x) {
    builder.putInt(2, x, 0);
  }
  public static void addIntSlot3(Builder builder, int y) {
    builder.putInt(3, y, 0);
  }
  public static void addByteSlot4(Builder builder, int with_border) {
    builder.putByte(4, (byte) with_border, 0);
  }
  public static void addIntSlot5(Builder builder, int border_color) {
    builder.putInt(5, border_color, 0);
  }
  public static int createBytesA(Builder builder, byte[] lines) { return builder.putBytes(lines); }
  public static int createIntVector(Builder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addElement(data[i]);
    }
    return builder.endVector();
  }
  public static int createIntVectorB(Builder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addElement(data[i]);
    }
    return builder.endVector();
  }
  public static void addIntSlot6(Builder builder, int font_size) {
    builder.putInt(6, font_size, 0);
  }

}
