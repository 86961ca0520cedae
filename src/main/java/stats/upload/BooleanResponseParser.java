package stats.upload;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import app.net.HttpResult;
import lannovel.tneueb.response.AbstractResponseHandler;

import java.io.IOException;

import okhttp3.Response;

public class BooleanResponseParser extends AbstractResponseHandler<Boolean> {
    @Override
    public HttpResult parse(Response response) {
        boolean status = response.code() == 200;
        try {
            response.body().string();
        } catch (IOException e) {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
        return new HttpResult<Boolean>(Boolean.valueOf(status));
    }
}
