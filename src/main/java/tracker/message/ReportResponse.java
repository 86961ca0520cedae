package tracker.message;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The report server's answer: a table whose first field is the result code (0 = accepted). */
public final class ReportResponse extends Table {

    public static ReportResponse parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ReportResponse response = new ReportResponse();
        response.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return response;
    }

    public int getCode() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
}
