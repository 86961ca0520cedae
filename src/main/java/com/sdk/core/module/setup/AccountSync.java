package com.sdk.core.module.setup;

import android.content.Context;

import app.account2.AccountHelper;
import app.client.core.biz.state.TaskUtils;
import app.context.AppInfo;

/**
 * Brings the device's account state in line with the stored account after a login or token check.
 */
public final class AccountSync {
    private static final AccountSync instance = new AccountSync();

    private AccountSync() {
    }

    public static AccountSync getInstance() {
        return instance;
    }

    public void refresh() {
        Context context = AppInfo.getContext();
        if (context != null && AccountHelper.queryAccount(context) != null) {
            TaskUtils.activityManager2.recordLogin();
        }
    }
}
