// Stand-in for the account (sign-in) SDK: the transform that sends the current account with a
// request. The sign-in service's headers are not rebuilt; requests and responses pass unchanged.
package account.sdk.core.login.handler.internal;

import android.content.Context;

import account.sdk.core.login.model.ContentRecord;
import client.account.base.net.api.Converter;
import okhttp3.Request;
import okhttp3.Response;

public class RecordInterceptor implements Converter<Request, Response> {
    public RecordInterceptor(Context context, ContentRecord record) {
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
