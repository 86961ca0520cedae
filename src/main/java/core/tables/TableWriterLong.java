/*
 * Builds a seven-slot FlatBuffers table whose write parameters map to slots 0 to 6 in declaration
 * order, with longs in slots 1 and 6, a byte in slot 4 and ints elsewhere. write returns the
 * offset from endTable.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterLong extends Table {
  public static int write(FlatBufferBuilder builder, int previousChallengeNumber, long prevChallengeId, int currentErrorNumberColumnization, int foundFlagsIncorrectUncolumnization, int horizontalPosition, int typeface, long foundFlagsUncolumnization) {
    builder.startTable(7);
    // The add order fixes where fields lie in the buffer, not which slot they occupy; readers find
    // each field through the vtable by slot index.
    addLongSlot6(builder, foundFlagsUncolumnization);
    addIntSlot5(builder, typeface);
    addIntSlot3(builder, foundFlagsIncorrectUncolumnization);
    addIntSlot2(builder, currentErrorNumberColumnization);
    addLongSlot1(builder, prevChallengeId);
    addIntSlot0(builder, previousChallengeNumber);
    // The int is cast to a byte, so only its low 8 bits are kept; 256 becomes 0 and is then left
    // out as equal to the default.
    addByteSlot4(builder, horizontalPosition);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int panel_typeface_mgid1) {
    builder.addInt(0, panel_typeface_mgid1, 0);
  }
  public static void addLongSlot1(FlatBufferBuilder builder, long prev_challenge_id) {
    builder.addLong(1, prev_challenge_id, 0);
  }
  public static void addIntSlot2(FlatBufferBuilder builder, int id) {
    builder.addInt(2, id, 0);
  }
  public static void addIntSlot3(FlatBufferBuilder builder, int x) {
    builder.addInt(3, x, 0);
  }
  public static void addByteSlot4(FlatBufferBuilder builder, int with_border) {
    builder.addByte(4, (byte) with_border, 0);
  }
  public static void addIntSlot5(FlatBufferBuilder builder, int border_color) {
    builder.addInt(5, border_color, 0);
  }
  public static void addLongSlot6(FlatBufferBuilder builder, long redlines) {
    builder.addLong(6, redlines, 0);
  }

}
