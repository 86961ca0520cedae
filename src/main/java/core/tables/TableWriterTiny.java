package core.tables;

import core.buffers.Builder;
import core.buffers.TableWriter;

public final class TableWriterTiny extends TableWriter {
  public static int write(Builder builder, int version, long k, long deploymentHash) {
    builder.startTable(3);
    addLongSlot2(builder, deploymentHash);
    addLongSlot1(builder, k);
    addIntSlot0(builder, version);
    return finish(builder);
  }

  public static int finish(Builder builder) {
    return builder.end();
  }

  public static void addLongSlot1(Builder builder, long k) {
    builder.putLong(1, (int) k, 0);
  }
  public static void addLongSlot2(Builder builder, long deployment_hash) {
    builder.putLong(2, (int) deployment_hash, 0);
  }
  public static void addIntSlot0(Builder builder, int version) {
    builder.putInt(0, version, 0);
  }

}
