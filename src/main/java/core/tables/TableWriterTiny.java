/*
 * Builds a three-slot FlatBuffers table with version as an int in slot 0 and k and deploymentHash
 * as longs in slots 1 and 2, returning the offset from endTable. A zero argument equals the
 * default and is not written.
 */
package core.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriterTiny extends Table {
  public static int write(FlatBufferBuilder builder, int version, long k, long deploymentHash) {
    builder.startTable(3);
    addLongSlot2(builder, deploymentHash);
    addLongSlot1(builder, k);
    addIntSlot0(builder, version);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addLongSlot1(FlatBufferBuilder builder, long k) {
    builder.addLong(1, (int) k, 0);
  }
  public static void addLongSlot2(FlatBufferBuilder builder, long deployment_hash) {
    builder.addLong(2, (int) deployment_hash, 0);
  }
  public static void addIntSlot0(FlatBufferBuilder builder, int version) {
    builder.addInt(0, version, 0);
  }

}
