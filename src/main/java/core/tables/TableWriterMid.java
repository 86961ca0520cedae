package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterMid extends TableWriter {
  public static int write(Builder builder, int verticalScrollViewId3, long horizontalScrollViewId, int tapAreaMgId1, int activeTabTypefaceMgId, int panelTypefaceMgid1) {
    builder.startTable(5);
    addIntSlot4(builder, panelTypefaceMgid1);
    addIntSlot2(builder, tapAreaMgId1);
    addLongSlot1(builder, horizontalScrollViewId);
    addIntSlot0(builder, verticalScrollViewId3);
    addByte(builder, activeTabTypefaceMgId);
    return finish(builder);
  }

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addIntSlot4(Builder builder, int horizontal_scroll_view_id2) {
    builder.putInt(4, horizontal_scroll_view_id2, 0);
  }
  public static void addIntSlot2(Builder builder, int vertical_scroll_view_id2) {
    builder.putInt(2, vertical_scroll_view_id2, 0);
  }
  public static void addLongSlot1(Builder builder, long horizontal_scroll_view_id) {
    builder.putLong(1, (int) horizontal_scroll_view_id, 0);
  }
  public static void addIntSlot0(Builder builder, int vertical_scroll_view_id3) {
    builder.putInt(0, vertical_scroll_view_id3, 0);
  }
  public static void addByte(Builder builder, int panel_typeface_mgid2) {
    builder.putByte(3, (byte) panel_typeface_mgid2, 0);
  }

}
