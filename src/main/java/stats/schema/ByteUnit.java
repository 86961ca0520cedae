package stats.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Report table: one event with the app and module it comes from. */
public final class ByteUnit extends Table {

    public static int create(FlatBufferBuilder builder, int name, int value, long time, byte networkType,
                             int flags, int extra, int versionCode, int versionName, int channel,
                             int module, int source) {
        builder.startTable(11);
        builder.addLong(2, time, 0L);
        builder.addOffset(10, source, 0);
        builder.addOffset(9, module, 0);
        builder.addOffset(8, channel, 0);
        builder.addOffset(7, versionName, 0);
        builder.addInt(6, versionCode, 0);
        builder.addOffset(5, extra, 0);
        builder.addInt(4, flags, 0);
        builder.addOffset(1, value, 0);
        builder.addOffset(0, name, 0);
        builder.addByte(3, networkType, 0);
        return builder.endTable();
    }
}
