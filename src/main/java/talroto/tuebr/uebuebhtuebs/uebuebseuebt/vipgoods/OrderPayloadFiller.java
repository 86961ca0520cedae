package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class OrderPayloadFiller extends Lambda implements Function1 {
    public final void fillPayload(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loginToken);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageIndex);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageSize);

            // Channel is not a constructor argument. It is read here from
            // VipGoodsRepository.getChannel, the device manufacturer, and is not among the signed
            // fields.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), VipGoodsRepository.getChannelOf(VipGoodsRepository.INSTANCE));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object arg1) {
        fillPayload((JSONObject)arg1);
        return Unit.INSTANCE;
    }

    /**
     * Takes pageIndex before pageSize, the reverse of the field declaration order; fetchOrders
     * passes index and limit in that order.
     */
    public OrderPayloadFiller(long timestamp,String sign, String osVersion, String loginToken, int pageIndex, int pageSize)
    {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.osVersion = osVersion;
        this.loginToken = loginToken;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public final long timestamp;
    public final int pageSize, pageIndex;
    public final String sign, osVersion, loginToken;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
