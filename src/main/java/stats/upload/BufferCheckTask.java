/*
 * Parses a report reply held in a ByteBuffer into a Boolean. A reply code of 0 yields TRUE and
 * first resets the ReportSource given at construction, while any other code yields FALSE.
 */
package stats.upload;

import android.content.Context;

import app.net.response.BaseResponseParser;

import tracker.message.ReportResponse;

import java.nio.ByteBuffer;

public class BufferCheckTask extends BaseResponseParser {
    public Boolean handleBuffer(ByteBuffer buffer) {
        if (ReportResponse.parse(buffer).getCode() == 0) {
            // The reset runs before TRUE is returned, so the listener is reset only on a
            // successful reply.
            listener.reset();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public BufferCheckTask(Context context, ReportSource listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public Object parseBody(ByteBuffer buffer) {
        return handleBuffer(buffer);
    }

    public final ReportSource listener;
}
