// Stand-in for the account (sign-in) SDK: the addresses and bodies of its login requests. The
// sign-in service's protocol and addresses are not rebuilt: every request goes to this machine, where no
// sign-in service answers, and carries the given values as a plain form.
package app.sdk.account.core.request;

import android.content.Context;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public final class RequestBuilder {
    private static final String LOCAL = "http://localhost:1/";

    private RequestBuilder() {
    }

    public static String getBaseUrl(Context context) {
        return LOCAL;
    }

    public static String getSecureBaseUrl(Context context) {
        return LOCAL;
    }

    public static String getApiUrl(Context context) {
        return LOCAL;
    }

    private static RequestBody form(Object... values) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < values.length; i++) {
            body.add("v" + i, String.valueOf(values[i]));
        }
        return body.build();
    }

    public static RequestBody buildEmptyRequest(Context context) {
        return form();
    }

    public static RequestBody buildCountRequest(Context context, int code, String value, boolean flag) {
        return form(code, value, flag);
    }

    public static RequestBody buildDetailRequest(Context context, int code, String value, String value2, String value3) {
        return form(code, value, value2, value3);
    }

    public static RequestBody buildOptionRequest(Context context, int code, String value, boolean flag, String value2) {
        return form(code, value, flag, value2);
    }

    public static RequestBody buildKeyRequest(Context context, String value) {
        return form(value);
    }

    public static RequestBody buildConditionRequest(Context context, String value, String value2) {
        return form(value, value2);
    }

    public static RequestBody buildTypedRequest(Context context, String value, String value2) {
        return form(value, value2);
    }

    public static RequestBody buildVerifyRequest(Context context, String value, String value2) {
        return form(value, value2);
    }

    public static RequestBody buildCodeRequest(Context context, int code, String value, String value2, String value3, boolean flag) {
        return form(code, value, value2, value3, flag);
    }

    public static RequestBody buildIndexedRequest(Context context, String value, int code) {
        return form(value, code);
    }
}
