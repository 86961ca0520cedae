/*
 * Fills a request JSON object with one field holding DeviceInfo.getOsVersion().
 * VipGoodsRepository.reportInit passes the shared INSTANCE as the payload filler of its
 * goods-group request.
 */
package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;
import app.core.main.vip.DeviceInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AppIdFiller extends Lambda implements Function1 {
    public static final AppIdFiller INSTANCE = new AppIdFiller();

    public final void fillAppId(JSONObject obj) {
        try {
            // JSONObject.put declares a checked JSONException, and the catch passes it on
            // unchanged through rethrow.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getOsVersion());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object data) {
        fillAppId((JSONObject)data);
        return Unit.INSTANCE;
    }

    public AppIdFiller() { super(1); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
