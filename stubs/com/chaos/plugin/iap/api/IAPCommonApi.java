/*
 * Stand-in for the JS-bridge in-app-purchase plug-in's API (com.chaos.plugin.iap), which is not served: the
 * callback through which the app answers one of the page's purchase calls.
 */
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

public interface IAPCommonApi {
    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
