package app.net.response;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.net.Result;
import lannovel.tneueb.response.ResponseParser;
import okhttp3.Response;

/**
 * Reads a binary answer whole into a buffer and hands it to {@link #parseBody}.
 */
public abstract class BaseResponseParser<T> extends ResponseParser<T> {

    public final Context context;

    public BaseResponseParser(Context context) {
        this.context = context;
    }

    public abstract T parseBody(ByteBuffer buffer);

    @Override
    public Result<T> parse(Response response) throws IOException {
        return new Result<>(parseBody(ByteBuffer.wrap(response.body().bytes())));
    }
}
