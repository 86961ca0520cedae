/*
 * Builds a three-slot FlatBuffers table. tabNumberInterval goes to slot 0 and
 * returnToLastPositionInterval to slot 2 as ints, and multiUtriBinInterval goes to slot 1 as a
 * long. write returns the offset endTable gives, for storing in a parent table or as the root.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterSmall extends Table {
  public static int write(FlatBufferBuilder builder, int tabNumberInterval, long multiUtriBinInterval, int returnToLastPositionInterval) {
    // Slots are added from 2 down to 0; any order works between startTable and endTable.
    builder.startTable(3);
    addIntSlot2(builder, returnToLastPositionInterval);
    addLongSlot1(builder, multiUtriBinInterval);
    addIntSlot0(builder, tabNumberInterval);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int tabNumberInterval) {
    builder.addInt(0, tabNumberInterval, 0);
  }
  public static void addLongSlot1(FlatBufferBuilder builder, long multiUtriBinInterval) {
    builder.addLong(1, (int) multiUtriBinInterval, 0);
  }
  public static void addIntSlot2(FlatBufferBuilder builder, int returnToLastPositionInterval) {
    builder.addInt(2, returnToLastPositionInterval, 0);
  }

}
