/*
 * Stand-in for the JS-bridge in-app-purchase plug-in (com.chaos.plugin.iap), which is not served: it keeps the goods
 * API the app registers, which answers the purchase page's calls. The billing it fronts is not rebuilt.
 */
package com.chaos.plugin.iap;

import com.chaos.plugin.iap.api.GoodsApi;

public class IAPPlugin {
    public static volatile GoodsApi goodsApi;

    public static void registerApi(GoodsApi api) {
        goodsApi = api;
    }
}
