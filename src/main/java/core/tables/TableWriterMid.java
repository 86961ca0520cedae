/*
 * Builds a five-slot FlatBuffers table from write's parameters, taken in declaration order as slot
 * 0 (int), 1 (long), 2 (int), 3 (byte) and 4 (int). write returns the table offset from endTable.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterMid extends Table {
  public static int write(FlatBufferBuilder builder, int verticalScrollViewId3, long horizontalScrollViewId, int tapAreaMgId1, int activeTabTypefaceMgId, int panelTypefaceMgid1) {
    // A zero value for any slot equals the default and is omitted from the buffer unless defaults
    // are forced.
    builder.startTable(5);
    addIntSlot4(builder, panelTypefaceMgid1);
    addIntSlot2(builder, tapAreaMgId1);
    addLongSlot1(builder, horizontalScrollViewId);
    addIntSlot0(builder, verticalScrollViewId3);
    // addByte targets slot 3 although its name carries no slot number; it receives
    // activeTabTypefaceMgId, the fourth parameter.
    addByte(builder, activeTabTypefaceMgId);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot4(FlatBufferBuilder builder, int horizontal_scroll_view_id2) {
    builder.addInt(4, horizontal_scroll_view_id2, 0);
  }
  public static void addIntSlot2(FlatBufferBuilder builder, int vertical_scroll_view_id2) {
    builder.addInt(2, vertical_scroll_view_id2, 0);
  }
  public static void addLongSlot1(FlatBufferBuilder builder, long horizontal_scroll_view_id) {
    builder.addLong(1, (int) horizontal_scroll_view_id, 0);
  }
  public static void addIntSlot0(FlatBufferBuilder builder, int vertical_scroll_view_id3) {
    builder.addInt(0, vertical_scroll_view_id3, 0);
  }
  public static void addByte(FlatBufferBuilder builder, int panel_typeface_mgid2) {
    builder.addByte(3, (byte) panel_typeface_mgid2, 0);
  }

}
