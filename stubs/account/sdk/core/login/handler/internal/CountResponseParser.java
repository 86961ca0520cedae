// Stand-in for the account (sign-in) SDK: one of its login-response readers. The sign-in
// service's answers are not rebuilt, so no answer is read as an account: each one is refused.
package account.sdk.core.login.handler.internal;

import android.content.Context;

import account.sdk.core.login.model.ContentRecord;
import app.sdk.core.http.ApiException;
import app.sdk.core.http.JsonResponseParser;

public class CountResponseParser extends JsonResponseParser<ContentRecord> {
    public CountResponseParser(Context context, int type) {
        super(context);
    }

    @Override
    public ContentRecord parseBody(String body) throws ApiException {
        throw new ApiException(-4115, "sign-in service not available");
    }
}
