/*
 * Converts the submit-order response. OrderApi.submitOrder passes INSTANCE to
 * JsonRequests.postJson, and invoke gives the raw response to VipOrderJsonParser.parseEquityActive
 * to produce an EquityActiveBean.
 */
package com.example.sdk.report;

import cysatix.talroto.uebuebhtuebs.bean.EquityActiveBean;
import app.core.sdk.parser.VipOrderJsonParser;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the submit-order response into its result bean.
 */
public final class OrderPageParser extends Lambda<EquityActiveBean>
        implements Function1<Object, EquityActiveBean> {

    /**
     * Stateless, so this single shared instance is reused for each submit.
     */
    public static final OrderPageParser INSTANCE = new OrderPageParser();

    public OrderPageParser() {
        super(1);
    }

    @Override
    public final EquityActiveBean invoke(Object raw) {
        StringDecryptor.decrypt(new byte[0], new byte[] { 78, 99 });
        return VipOrderJsonParser.instance.parseEquityActive(raw);
    }
}
