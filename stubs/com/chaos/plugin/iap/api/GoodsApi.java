/*
 * Stand-in for the in-app-purchase plug-in's goods API (com.chaos.plugin.iap), which is not served: what the app
 * registers to answer the purchase page's calls (goods list, buying, custom actions).
 */
package com.chaos.plugin.iap.api;

import org.json.JSONException;
import org.json.JSONObject;

public interface GoodsApi {
    boolean isSupport();

    boolean isInstalled();

    void godsList(JSONObject parameters, IAPCommonApi.IAPCallback callback);

    void buyGoods(int channel, String goodsCode, IAPCommonApi.IAPCallback callback);

    void customActions(String action, JSONObject parameters, IAPCommonApi.IAPCallback callback) throws JSONException;
}
