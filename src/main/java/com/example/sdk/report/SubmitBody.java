/*
 * Carries the values for one submit-order request. When JsonRequests.postJson calls it with a
 * JSONObject, it writes eleven entries into that object. OrderApi.submitOrder builds it with the
 * same timestamp and sign it computed, and the values are written in the order fillJson lists
 * them.
 */
package com.example.sdk.report;

import com.brilaria.lazyprofit.bean.VipOrder;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the submit-order request body: the timestamp, sign and app key, the
 * order's channel and id, then the remaining parameters.
 */
public final class SubmitBody extends Lambda implements Function1 {

    public final long timestamp;
    public final String sign;
    public final String appKey;
    public final VipOrder order;
    public final String channel;
    public final String codeId;
    public final String relevancy;
    public final int type;
    public final String equityCode;

    public SubmitBody(
            long timestamp,
            String sign,
            String appKey,
            VipOrder order,
            String channel,
            String codeId,
            String relevancy,
            int type,
            String equityCode
    ) {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.appKey = appKey;
        this.order = order;
        this.channel = channel;
        this.codeId = codeId;
        this.relevancy = relevancy;
        this.type = type;
        this.equityCode = equityCode;
    }

    /**
     * Casts its argument to JSONObject, so any other type fails with ClassCastException. It
     * returns Unit, as a Kotlin function with no result does.
     */
    @Override
    public Object invoke(Object a) {
        fillJson((JSONObject) a);
        return Unit.INSTANCE;
    }

    /**
     * order must be non-null because its channel id and order id are read. A null order throws
     * NullPointerException at that step, after the first three entries have already been put into
     * body.
     */
    public final void fillJson(JSONObject body) {
        try {
            StringDecryptor.decrypt(new byte[0], new byte[0]);
            // Keys come from StringDecryptor.decrypt, and an equal key from a later put replaces
            // the earlier value. A null String value removes its key on Android's JSONObject.
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.timestamp);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.sign);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.appKey);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.order.getChannelId());
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.order.getOrderId());
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.channel);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.codeId);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.relevancy);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.type);
            // A fixed 6, taken from no field, is written under its own key between type and
            // equityCode.
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), 6);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.equityCode);
        } catch (JSONException e) {
            // The throw marks the branch as ending for the compiler, while the original
            // JSONException is what propagates to the caller.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
