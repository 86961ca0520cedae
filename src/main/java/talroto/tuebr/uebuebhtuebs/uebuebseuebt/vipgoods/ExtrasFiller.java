package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import java.util.Map;

import org.json.JSONObject;

public final class ExtrasFiller extends uebuebseuebt_2 implements mkkkts_2 {

    public final void fillExtras(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loginToken);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), body);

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
        return hueb_2.ëëhtës;
    }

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
