package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterSmall extends TableWriter {
  public static int write(Builder builder, int tabNumberInterval, long multiUtriBinInterval, int returnToLastPositionInterval) {
    builder.startTable(3);
    addIntSlot2(builder, returnToLastPositionInterval);
    addLongSlot1(builder, multiUtriBinInterval);
    addIntSlot0(builder, tabNumberInterval);
    return finish(builder);
  }

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addIntSlot0(Builder builder, int tabNumberInterval) {
    builder.putInt(0, tabNumberInterval, 0);
  }
  public static void addLongSlot1(Builder builder, long multiUtriBinInterval) {
    builder.putLong(1, (int) multiUtriBinInterval, 0);
  }
  public static void addIntSlot2(Builder builder, int returnToLastPositionInterval) {
    builder.putInt(2, returnToLastPositionInterval, 0);
  }

}
