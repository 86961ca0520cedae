package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterBytes extends TableWriter {
  public static int write(Builder builder, int offset, long logLifetime, int heartbeatInterval) {
    builder.startTable(3);
    addIntSlot2(builder, heartbeatInterval);
    addLongSlot1(builder, logLifetime);
    addIntSlot0(builder, offset);
    return finish(builder);
  }

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addIntSlot0(Builder builder, int chunk_offset) {
    builder.putInt(0, chunk_offset, 0);
  }
  public static void addLongSlot1(Builder builder, long chunk_length) {
    builder.putLong(1, (int) chunk_length, 0);
  }
  public static void addIntSlot2(Builder builder, int chunk_hash) {
    builder.putInt(2, chunk_hash, 0);
  }
  public static int createBytesA(Builder builder, byte[] content) { return builder.putBytes(content); }

}
