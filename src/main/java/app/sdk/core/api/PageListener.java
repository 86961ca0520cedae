/*
 * Hooks a host activity calls when a page opens, to decide whether it shows, on init with a
 * payload, and on close.
 */
package app.sdk.core.api;

import android.app.Activity;

import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;

/**
 * Page lifecycle hooks.
 */
public interface PageListener {

    void onPageOpen(Activity host);

    boolean shouldShow(Activity host, boolean freshOpen, boolean initialLoad);

    void onPageInit(Activity host, GoodsProfitParcel payload);

    void onPageClose();
}
