package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.downloadlib.addownload.cache.DownloadInfo2;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

/** Shows the privacy policy page of the ad's app, from the compliance dialog. */
public class AppPrivacyPolicyActivity extends Activity {
    private static final String EXTRA_ID = "app_info_id";

    public static void start(Activity activity, long id) {
        Intent intent = new Intent(activity, AppPrivacyPolicyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadInfo2 info = DownloadInfoManager.getInstance().get(getIntent().getLongExtra(EXTRA_ID, 0L));
        if (info == null || TextUtils.isEmpty(info.privacyUrl)) {
            DownloadInstallHelper.finishActivity(this);
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(info.privacyUrl);
    }
}
