package app.net.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request body that also names the URL it is posted to.
 */
public abstract class BaseRequestBody extends RequestBody {

    public abstract String getTag();

    public abstract MediaType getContentType();

    public abstract long getContentLength();

    public abstract String getPath();

    @Override
    public MediaType contentType() {
        return getContentType();
    }

    @Override
    public long contentLength() {
        return getContentLength();
    }
}
