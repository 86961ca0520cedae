/*
 * Turns an HTTP response into a Boolean result that is true only for status 200, so the body
 * content never affects the value.
 */
package stats.upload;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import app.net.Result;
import lannovel.tneueb.response.ResponseParser;

import java.io.IOException;

import okhttp3.Response;

public class BooleanResponseParser extends ResponseParser<Boolean> {
    @Override
    public Result<Boolean> parse(Response response) {
        boolean status = response.code() == 200;
        try {
            // The body is read and discarded, because OkHttp's string() consumes the whole body
            // and closes it, which releases the connection.
            response.body().string();
        } catch (IOException e) {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
        return new Result<Boolean>(Boolean.valueOf(status));
    }
}
