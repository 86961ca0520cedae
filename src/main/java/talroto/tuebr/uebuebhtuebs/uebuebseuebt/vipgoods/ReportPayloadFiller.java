package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ReportPayloadFiller extends Lambda implements Function1 {

    public final void fillReport(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            // Taken when the filler runs; fetchDeviceInfo signs no timestamp, so this value is
            // outside the signature.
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
        return Unit.INSTANCE;
    }

    /**
     * body is kept by reference and nested as a child object, not merged into the top level.
     */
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
