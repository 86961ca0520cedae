package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterLong extends TableWriter {
  public static int write(Builder builder, int previousChallengeNumber, long prevChallengeId, int currentErrorNumberColumnization, int foundFlagsIncorrectUncolumnization, int horizontalPosition, int typeface, long foundFlagsUncolumnization) {
    builder.startTable(7);
    addLongSlot6(builder, foundFlagsUncolumnization);
    addIntSlot5(builder, typeface);
    addIntSlot3(builder, foundFlagsIncorrectUncolumnization);
    addIntSlot2(builder, currentErrorNumberColumnization);
    addLongSlot1(builder, prevChallengeId);
    addIntSlot0(builder, previousChallengeNumber);
    addByteSlot4(builder, horizontalPosition);
    return finish(builder);
  }

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addIntSlot0(Builder builder, int panel_typeface_mgid1) {
    builder.putInt(0, panel_typeface_mgid1, 0);
  }
  public static void addLongSlot1(Builder builder, long prev_challenge_id) {
    builder.putLong(1, (int) prev_challenge_id, 0);
  }
  public static void addIntSlot2(Builder builder, int id) {
    builder.putInt(2, id, 0);
  }
  public static void addIntSlot3(Builder builder, int x) {
    builder.putInt(3, x, 0);
  }
  public static void addByteSlot4(Builder builder, int with_border) {
    builder.putByte(4, (byte) with_border, 0);
  }
  public static void addIntSlot5(Builder builder, int border_color) {
    builder.putInt(5, border_color, 0);
  }
  public static void addLongSlot6(Builder builder, long redlines) {
    builder.putLong(6, (int) redlines, 0);
  }

}
