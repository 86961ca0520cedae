package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

import org.json.JSONObject;

public final class ExtrasFiller extends Lambda implements Function1 {

    public final void fillExtras(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loginToken);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);

            // Read when the filler runs, so it can differ from the timestamp fetchBundle put into
            // the signed params.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // body is nested as a child object here; its entries are not merged into the top
            // level.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), body);

            // Runs after the fixed fields. A params key equal to one of them replaces that value,
            // because JSONObject.put overwrites an existing mapping.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object data) {
        fillExtras((JSONObject)data);
        return Unit.INSTANCE;
    }

    /**
     * Stores references only, so changes made to body or params before fillExtras runs are what
     * gets sent.
     */
    public ExtrasFiller(String osVersion,String sign, String loginToken, String token, String action, JSONObject body, Map<String, String> params)
    {
        super(1);
        this.osVersion = osVersion;
        this.sign = sign;
        this.loginToken = loginToken;
        this.token = token;
        this.action = action;
        this.body = body;
        this.params = params;
    }

    public final String osVersion, sign, loginToken, token, action;
    public final JSONObject body;
    public final Map<String, String> params;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
