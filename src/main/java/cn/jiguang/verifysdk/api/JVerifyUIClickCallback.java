package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** The click callback of one of the app's own views on the login page. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
