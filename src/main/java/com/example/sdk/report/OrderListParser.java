/*
 * Serves as the one-argument function that JsonRequests.postJson applies in
 * OrderApi.fetchOrderPage. It turns the raw response into a ReturnPageData of VipOrder by handing
 * all parsing to VipOrderJsonParser.parseVipOrderPage.
 */
package com.example.sdk.report;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.core.sdk.parser.VipOrderJsonParser;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the order-list endpoint response into a typed page wrapper.
 */
public final class OrderListParser extends Lambda<ReturnPageData<VipOrder>>
        implements Function1<Object, ReturnPageData<VipOrder>> {

    /**
     * Holds no state, so this one shared object serves every fetch.
     */
    public static final OrderListParser INSTANCE = new OrderListParser();

    public OrderListParser() {
        super(1);
    }

    @Override
    public final ReturnPageData<VipOrder> invoke(Object raw) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        return VipOrderJsonParser.instance.parseVipOrderPage(raw);
    }
}
