package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SignedPayloadFiller extends Lambda implements Function1 {

    public final void fillSigned(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);

            // Channel comes from the device manufacturer via getChannelOf and lies outside the
            // signed pair of app id and timestamp.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), VipGoodsRepository.getChannelOf(VipGoodsRepository.INSTANCE));

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object data) {
        fillSigned((JSONObject)data);
        return Unit.INSTANCE;
    }

    /**
     * fetchAppInfo passes the same timestamp it signed. For example, a call at time 1000 sends
     * 1000, matching the signature.
     */
    public SignedPayloadFiller(long timestamp,String sign, String osVersion)
    {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.osVersion = osVersion;
    }

    public final long timestamp;
    public final String sign, osVersion;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
