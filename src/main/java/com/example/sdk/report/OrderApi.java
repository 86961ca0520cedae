/*
 * Signs and posts the two vip-order requests. Each method reads the key and secret from
 * Sdk.initializer's config and takes one timestamp. It then builds a sorted parameter map for
 * DeviceInfo.signParams. Finally it hands a body function (SubmitBody or FetchBody) and a parser
 * to JsonRequests.postJson and returns what the parser yields. Only the two URL fields are kept
 * between calls.
 */
package com.example.sdk.report;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import sdk.core.api.Sdk;
import cysatix.talroto.uebuebhtuebs.bean.EquityActiveBean;
import client.core.sdk.util.DeviceInfo;
import lib.common.core.net.JsonRequests;

import app.ui.splash.progress.StringDecryptor;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.SortedMap;

/**
 * Client for the vip-order endpoints: fetch the order list and submit an order.
 */
public final class OrderApi {

    /** Prefix of the submit request URL. */
    public String baseUrl;

    /** Endpoint used to fetch the order page. */
    public String endpoint;

    /**
     * Null arguments become empty strings, so neither URL field ever holds null.
     */
    public OrderApi(String baseUrl, String endpoint) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        this.endpoint = endpoint == null ? "" : endpoint;
    }

    /** Bits 1 and 2 of {@code mask} replace the matching argument with its default. */
    public OrderApi(String baseUrl, String endpoint, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 passes null for both, giving two empty strings. Mask 2 keeps baseUrl and
        // empties endpoint.
        this((mask & 1) != 0 ? null : baseUrl, (mask & 2) != 0 ? null : endpoint);
    }

    /** Sends the signed submit request for the given order. */
    public EquityActiveBean submitOrder(
            VipOrder order,
            String channel,
            String codeId,
            String relevancy,
            int type,
            String equityCode) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        // Read once, so the signed timestamp and the one written into the body are the same
        // millisecond.
        long timestamp = System.currentTimeMillis();
        String appKey = Sdk.initializer.getConfig().getKey();
        String cipherKey = Sdk.initializer.getConfig().getSecret();
        // A null secret becomes an empty string, so it is signed and used as empty rather than
        // failing.
        String stamp = cipherKey == null ? "" : cipherKey;
        // toSortedMap orders the entries by key, so the sign input has a fixed order whatever the
        // insertion order. With mapOf, a repeated key keeps only its last value.
        SortedMap signParams = MapsKt.toSortedMap(MapsKt.mapOf(
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), String.valueOf(timestamp)),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), appKey),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), stamp)
        ));
        String sign = DeviceInfo.INSTANCE.signParams(signParams);
        // The response is turned into an EquityActiveBean by OrderPageParser.
        return JsonRequests.postJson(
                baseUrl + stamp,
                new SubmitBody(timestamp, sign, appKey, order, channel, codeId, relevancy, type, equityCode),
                OrderPageParser.INSTANCE
        );
    }

    /** Fetch one page of orders from the configured order endpoint. */
    public ReturnPageData<VipOrder> fetchOrderPage(
            int pageNum,
            int pageSize,
            String status) {
        long timestamp = System.currentTimeMillis();
        String appKey = Sdk.initializer.getConfig().getKey();
        String cipherKey = Sdk.initializer.getConfig().getSecret();
        String stamp = cipherKey == null ? "" : cipherKey;
        // Signed here are the empty entry, timestamp, key, secret and both page numbers. status
        // goes into the body but not into this map.
        SortedMap signParams = MapsKt.toSortedMap(MapsKt.mapOf(
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), ""),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), String.valueOf(timestamp)),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), appKey),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), stamp),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), String.valueOf(pageNum)),
                TuplesKt.to(StringDecryptor.decrypt(new byte[0], new byte[0]), String.valueOf(pageSize))
        ));
        String sign = DeviceInfo.INSTANCE.signParams(signParams);
        // Posts to endpoint alone, without baseUrl. OrderListParser turns the response into a page
        // of VipOrder.
        return JsonRequests.postJson(
                endpoint,
                new FetchBody(timestamp, sign, appKey, stamp, pageNum, pageSize, status),
                OrderListParser.INSTANCE
        );
    }
}
