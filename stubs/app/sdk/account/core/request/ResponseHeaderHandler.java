// Stand-in for the account (sign-in) SDK: one of its request/response transforms. The sign-in
// service's headers are not rebuilt; requests and responses pass unchanged.
package app.sdk.account.core.request;

import android.content.Context;

import client.account.base.net.api.Converter;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseHeaderHandler implements Converter<Request, Response> {
    public ResponseHeaderHandler(Context context) {
    }

    @Override
    public Request transformRequest(Request request) {
        return request;
    }

    @Override
    public Response transformResponse(Response response) {
        return response;
    }
}
