/*
 * Ignores every code and bundle it receives; initLoginSdk registers one with the SDK builder.
 */
package com.sdk.core.module.setup;

import android.os.Bundle;

import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BundleCallback;

public final class EmptyBundleCallback implements BundleCallback {
    @Override
    public void onResult(int code, Bundle bundle) {
    }
}
