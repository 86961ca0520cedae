package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import trade.cleanup.matrices.paidguide.api.VipOrder;

public final class OrderDetailFiller extends Lambda implements Function1 {

    public final void fillOrder(JSONObject obj) {
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);

            // order must be non-null, because its getters are called here rather than in the
            // constructor.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), order.getChannelId());

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), order.getOrderId());

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), channelName);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);

            // Sent unchanged with every order report and not included in the signed parameters.
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6);

            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object data) {
        fillOrder((JSONObject)data);
        return Unit.INSTANCE;
    }

    /**
     * timestamp, sign and osVersion must be the values reportOrder signed, so the body carries the
     * same timestamp and app id that the signature covers.
     */
    public OrderDetailFiller(long timestamp,String sign, String osVersion, VipOrder order,String channelName, String deviceId, String model, int count, String extra)
    {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.osVersion = osVersion;
        this.order = order;
        this.channelName = channelName;
        this.deviceId = deviceId;
        this.model = model;
        this.count = count;
        this.extra = extra;
    }

    public final long timestamp;
    public final String sign, osVersion, channelName, deviceId, model,extra;
    public final VipOrder order;
    public final int count;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
