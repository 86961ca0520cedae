package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import org.json.JSONObject;

public final class ReportPayloadFiller extends uebuebseuebt_2 implements mkkkts_2 {

    public final void fillReport(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), carrier);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), body);

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object data) {
        fillReport((JSONObject)data);
        return hueb_2.ëëhtës;
    }

    public ReportPayloadFiller(String sign, String carrier, String token, JSONObject body)
    {
        super(1);
        this.sign = sign;
        this.carrier = carrier;
        this.token = token;
        this.body = body;
    }

    public final String sign, carrier, token;
    public final JSONObject body;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
