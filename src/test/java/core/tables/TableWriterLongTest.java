package core.tables;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import org.junit.Test;

import java.nio.ByteBuffer;

public class TableWriterLongTest {

    @Test
    public void longFieldsKeepValuesPast32Bits() {
        long challengeId = 5_000_000_000L;
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(TableWriterLong.write(builder, 1, challengeId, 0, 0, 0, 0, challengeId + 1));
        Reader table = new Reader(builder.dataBuffer());
        assertEquals(challengeId, table.longAt(1));
        assertEquals(challengeId + 1, table.longAt(6));
    }

    /** Reads a finished table the way a reader of its schema does. */
    static final class Reader extends Table {
        Reader(ByteBuffer buffer) {
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        long longAt(int slot) {
            int offset = __offset(4 + 2 * slot);
            return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
        }
    }
}
