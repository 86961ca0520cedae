package stats.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Report table: the key/value entries of an extras bundle. */
public final class PermissionStatus extends Table {

    public static int create(FlatBufferBuilder builder, int entries) {
        builder.startTable(1);
        builder.addOffset(0, entries, 0);
        return builder.endTable();
    }

    public static int createVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }
}
