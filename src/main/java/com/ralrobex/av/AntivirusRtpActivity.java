/*
 * Shows an alert screen about one app described by an AppInfo and lets the user either dismiss it
 * or act on that app. launch builds an intent that carries the AppInfo as a parcelable extra under
 * a key returned by StringDecryptor.decrypt. onCreate and onNewIntent read that extra back with
 * the same call into the shared appInfo field, then call refreshViews, which copies the icon,
 * names, threat name, labels and description items into the views found in onCreate. onClick
 * always closes the screen; for the action button it first opens the app's package through
 * IntentLauncher.
 */
package com.ralrobex.av;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import branding.assets.icons.AppIcons;

import com.ralrobex.av.ui.view.AvActDescLayout;

import app.model.AppInfo;
import app.model.LocaleLabels;

import app.core.common.util.IntentLauncher;
import app.core.common.ui.base.BaseActivity;
import core.base.ui.common.image.ImageTarget;
import core.image.loader.ImageLoader;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;

public class AntivirusRtpActivity extends BaseActivity implements View.OnClickListener {
    public ImageView iconImage;
    public TextView titleText;
    public TextView appNameText;
    public TextView summaryText;
    public AvActDescLayout descLayout;
    public TextView detailText;
    public AppInfo appInfo;
    /**
     * Returns silently on a null context; the AppInfo may be null and is then stored as a null
     * extra.
     */
    public static void launch(final Context context, AppInfo p_app_Info) {
        if (context == null) {
            return;
        }
        Intent localIntent = new Intent(context, AntivirusRtpActivity.class);

        // FLAG_ACTIVITY_NEW_TASK is what lets a context that is not an activity start this screen
        // without a runtime exception.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // the extra key is stored encoded and decoded at runtime
        localIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p_app_Info);
        context.startActivity(localIntent);
    }

    /**
     * Each view is written only when it and appInfo are both non-null, so a missing extra leaves
     * those views unchanged. appNameText is the one view filled even without appInfo, because it
     * uses this application's own label.
     */
    public final void refreshViews() {

        if (iconImage != null && appInfo != null) {
            ImageLoader.with(getApplicationContext()).load(new ImageTarget(appInfo.packageName)).into(iconImage);
        }
        if (summaryText != null) {
            if (appInfo != null) {
                summaryText.setText(appInfo.appName);
            }
        }
        if (detailText != null) {
            if (appInfo != null) {
                LocaleLabels localeLabels = appInfo.labels;
                // With no labels the detail line is removed from the layout rather than left
                // blank; it is made visible again once labels arrive on a later refresh.
                if (localeLabels == null) {
                    detailText.setVisibility(View.GONE);
                } else {
                    detailText.setText(localeLabels.getLabel());
                    detailText.setVisibility(View.VISIBLE);
                }
            }
        }
        if (titleText != null) {
            if (appInfo != null) {
                titleText.setText(appInfo.threatName);
            }
        }
        if (descLayout != null) {
            if (appInfo != null) {
                descLayout.setActDesc(appInfo.descItems);
            }
        }
        if (appNameText != null) {
            String format = getResources().getString(R.string.scanSummaryFormat);
            // Locale.US keeps the formatting independent of the device locale; the format string
            // receives exactly one argument, the application label.
            String ret = String.format(Locale.US,format, getApplicationInfo().loadLabel(getPackageManager()));
            appNameText.setText(ret);
        }
    }

    @Override
    public void onClick(final View p_view) {
        int viewID = p_view.getId();
        // The cancel button only closes the screen; any other view id, apart from the action
        // button, is ignored.
        if (viewID == R.id.cancelButton) {
            finish();
        } else if (viewID == R.id.actionButton) {
            if (appInfo != null) {
                IntentLauncher.INSTANCE.openUri(getApplicationContext(), appInfo.packageName);
            }
            // finish runs even when appInfo is null, so the action button then just closes the
            // screen.
            finish();
        }
    }

    @Override
    public void onCreate(final Bundle p_bundle) {
        super.onCreate(p_bundle);
        setContentView(R.layout.activity_rtp_alert);
        setStatusBarColor(-1);
        setLightStatusBar(true);
        final Intent localIntent = getIntent();
        if (localIntent != null) {
            // The extras class loader must be set before reading the parcelable, otherwise
            // unmarshalling the custom AppInfo class can fail.
            localIntent.setExtrasClassLoader(getClassLoader());
            // If the extra is absent, appInfo stays null and refreshViews skips the app-specific
            // views.
            appInfo = (AppInfo) localIntent.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        iconImage = (ImageView) findViewById(R.id.iconImageView);
        appNameText = (TextView) findViewById(R.id.appNameText);
        summaryText = (TextView) findViewById(R.id.summaryTextView);
        titleText = (TextView) findViewById(R.id.titleTextView);
        descLayout = (AvActDescLayout) findViewById(R.id.descLayoutView);
        detailText = (TextView) findViewById(R.id.detailTextView);
        ((ImageView) findViewById(R.id.shieldImage)).setImageResource(AppIcons.getShieldRes());
        findViewById(R.id.cancelButton).setOnClickListener(this);
        findViewById(R.id.actionButton).setOnClickListener(this);
        // Must follow the findViewById calls, because refreshViews skips any view field that is
        // still null.
        refreshViews();
    }

    @Override
    public void onNewIntent(final Intent p_intent) {
        super.onNewIntent(p_intent);
        // A new intent replaces appInfo outright; an intent without the extra sets it to null,
        // leaving the previous text on screen.
        if (p_intent != null) {
            p_intent.setExtrasClassLoader(getClassLoader());
            appInfo = (AppInfo) p_intent.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        refreshViews();
    }
}
