package stats.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The report server's answers: 200 is success for the boolean parser; result code 0 resets the source. */
@RunWith(RobolectricTestRunner.class)
public class ReportResponseParsersTest {

    private static Response response(int code, byte[] body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.parse("application/octet-stream"), body)).build();
    }

    private static byte[] reportResponse(int code) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.startTable(1);
        builder.addInt(0, code, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    @Test
    public void booleanParserIsTrueOnlyFor200() throws Exception {
        BooleanResponseParser parser = new BooleanResponseParser();
        assertTrue(parser.parse(response(200, new byte[0])).data);
        assertFalse(parser.parse(response(204, new byte[0])).data);
    }

    @Test
    public void bufferCheckResetsSourceOnlyWhenAccepted() throws Exception {
        final int[] resets = {0};
        ReportSource source = new ReportSource() {
            public void reset() { resets[0]++; }
            public int getRequestCount() { return 0; }
            public boolean isEncrypted() { return false; }
            public byte getKind() { return 0; }
            public String getToken() { return null; }
            public List<ReportPart> getParts() { return Collections.emptyList(); }
        };
        BufferCheckTask task = new BufferCheckTask(RuntimeEnvironment.getApplication(), source);

        assertEquals(Boolean.FALSE, task.parse(response(200, reportResponse(3))).data);
        assertEquals(0, resets[0]);
        assertEquals(Boolean.TRUE, task.parse(response(200, reportResponse(0))).data);
        assertEquals(1, resets[0]);
    }
}
