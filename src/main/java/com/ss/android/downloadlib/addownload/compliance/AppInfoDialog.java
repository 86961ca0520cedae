/*
 * Shows a dialog with an app's name, version, developer line and icon for one download. It routes
 * the user to detail or privacy screens, to giving up, or to resuming the download. The
 * constructor looks up the download record by id. If none is found, onCreate closes the dialog at
 * once; otherwise it inflates the layout and binds the views. The icon arrives through
 * AppIconCache's callback. Each user action sends a compliance event, and each close goes through
 * dismiss, which also hands the host activity to DownloadInstallHelper.finishActivity.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadInfo2;
import com.ss.android.downloadlib.guide.install.ClipImageView;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import app.ui.splash.progress.StringDecryptor;

public class AppInfoDialog extends Dialog {

    public Activity activity;

    /**
     * Null when DownloadInfoManager has no record for the id. onCreate checks this before any view
     * work.
     */
    public final DownloadInfo2 downloadInfo;

    public final long downloadId;
    /**
     * Zero until onCreate copies it from downloadInfo. Every event sent from the listeners reads
     * it from here.
     */
    public long modelId;

    public TextView appNameView;
    public TextView versionView;
    public TextView developerView;
    public TextView detailView;
    public TextView privacyView;
    public TextView giveUpButton;
    public ClipImageView iconView;

    public LinearLayout downloadButton;

    public AppInfoDialog(@NonNull Activity context, long id) {
        super(context);
        this.activity = context;
        this.downloadId = id;
        downloadInfo = DownloadInfoManager.getInstance().get(downloadId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DownloadInstallHelper.finishActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismissing here, before setContentView, keeps bindViews from dereferencing a null
        // record.
        if (downloadInfo == null) {
            dismiss();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ttdownloader_dialog_appinfo);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.ttdownloader_bg_transparent);
        }
        // A back press or an outside touch cancels the dialog, which fires the cancel listener
        // below and then dismiss. The give-up button calls dismiss directly, so it does not fire
        // the cancel listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        modelId = downloadInfo.modelId;
        bindViews();
        // Sent once per creation, after the views are bound.
        ComplianceEvent.sendEvent(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), modelId);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), modelId);
            }
        });
    }

    private void bindViews() {
        appNameView = findViewById(R.id.tv_app_name);
        versionView = findViewById(R.id.tv_app_version);
        developerView = findViewById(R.id.tv_app_developer);
        detailView = findViewById(R.id.tv_app_detail);
        privacyView = findViewById(R.id.tv_app_privacy);
        giveUpButton = findViewById(R.id.tv_give_up);
        iconView = findViewById(R.id.iv_app_icon);
        downloadButton = findViewById(R.id.ll_download);

        // Each text field joins the record's values with fixed strings through
        // CommonUtils.concatStrings.
        appNameView.setText(CommonUtils.concatStrings(new String[] {downloadInfo.appName, StringDecryptor.decrypt(new byte[] {}, new byte[] {})}));
        versionView.setText(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + CommonUtils.concatStrings(new String[] {downloadInfo.versionName, StringDecryptor.decrypt(new byte[] {}, new byte[] {})}));
        developerView.setText(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + CommonUtils.concatStrings(new String[] {}));
        iconView.setRoundRadius(CommonUtils.dp2px(AdGlobals.getContext(), 8f));
        iconView.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
        // The callback runs synchronously only when the icon is already cached. A null bitmap
        // sends status event 8 and leaves the view showing only its background colour.
        AppIconCache.getInstance().loadBitmap(downloadId, new AppIconCache.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    iconView.setImageBitmap(bitmap);
                } else {
                    ComplianceEvent.sendStatusEventById(8, modelId);
                }
            }
        });

        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is registered with DownloadCompliance before the new screen starts,
                // and the dialog itself stays open.
                DownloadCompliance.getInstance().setActivity(activity);
                AppDetailInfoActivity.start(activity, downloadId);
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), modelId);
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadCompliance.getInstance().setActivity(activity);
                AppPrivacyPolicyActivity.start(activity, downloadId);
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), modelId);
            }
        });
        giveUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the event is sent after the host activity has been
                // passed to finishActivity.
                AppInfoDialog.this.dismiss();
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), modelId);
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), modelId);
                // The download is resumed by model id before the dialog is dismissed.
                DownloadCompliance.getInstance().resumeDownload(modelId);
                AppInfoDialog.this.dismiss();
            }
        });
    }
}
