/*
 * Holds the values for one order-list request and writes them into a JSONObject when called as a
 * one-argument function. OrderApi.fetchOrderPage creates it with the same timestamp and sign it
 * computed, then passes it to JsonRequests.postJson together with OrderListParser.
 */
package com.example.sdk.report;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the order-list request body: an empty field first, followed by the
 * timestamp, sign, app key, the secret value and pagination.
 */
public final class FetchBody extends Lambda implements Function1 {

    public final long timestamp;
    public final String sign;
    public final String appKey;
    public final String appSecret;
    public final int pageNo;
    public final int pageSize;
    public final String orderType;

    public FetchBody(
            long timestamp,
            String sign,
            String appKey,
            String appSecret,
            int pageNo,
            int pageSize,
            String orderType
    ) {
        super(1);
        this.timestamp = timestamp;
        this.sign = sign;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.orderType = orderType;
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
     * Each key comes from StringDecryptor.decrypt, and a later put with an equal key replaces the
     * earlier value. On Android's JSONObject, putting a null sign, appKey, appSecret or orderType
     * removes that key instead of storing null.
     */
    public final void fillJson(JSONObject body) {
        try {
            StringDecryptor.decrypt(new byte[0], new byte[0]);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), "");
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.timestamp);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.sign);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.appKey);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.appSecret);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.pageNo);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.pageSize);
            body.put(StringDecryptor.decrypt(new byte[0], new byte[0]), this.orderType);
        } catch (JSONException e) {
            // The throw marks the branch as ending for the compiler, while the original
            // JSONException is what actually propagates.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
