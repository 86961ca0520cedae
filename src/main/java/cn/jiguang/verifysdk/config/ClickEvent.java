package cn.jiguang.verifysdk.config;

import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 * A click on one of the app's own views on the login page: the view, the app's callback and whether
 * the page closes after it.
 */
public class ClickEvent {
    public final View view;
    public final JVerifyUIClickCallback callback;
    public final boolean closePage;

    public ClickEvent(View view, JVerifyUIClickCallback callback, boolean closePage) {
        this.view = view;
        this.callback = callback;
        this.closePage = closePage;
    }
}
