/*
 * Shows a prompt dialog that the user cannot cancel. On creation it reports a ScanEvent and builds
 * a prompt text with two clickable spans, then wires two buttons. The first span always opens the
 * DeviceInfo link in WebActivity. The second span opens the StringProvider2 referral link when
 * FeatureGate is enabled and the DeviceInfo link otherwise. One button only dismisses the dialog;
 * the other dismisses it and then runs the caller's onUpgrade callback.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import trade.raptor.matrix.ui.WebActivity;

import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.StringProvider2;
import cleaner.core.common.feature.dialog.BaseDialog;
import app.core.main.vip.DeviceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.blankj.utilcode.util.SpanUtils;
import lib.ui.ext.view.ViewClickExt;


import trade.cleanup.matrices.paidguide.R;

public final class SharePromptDialog extends BaseDialog {

    public final Context context;
    public final Function0<Unit> onUpgrade;

    public SharePromptDialog(Context context, Function0<Unit> onUpgrade) {
        // Inflating into a new FrameLayout root attaches the layout to that root, so the layout's
        // own layout parameters are applied.
        super(context, LayoutInflater.from(context).inflate(R.layout.bakkëkmë, new FrameLayout(context)), -1, -1, 0, 0.0f, 48, null);
        this.context = context;
        this.onUpgrade = onUpgrade;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 上报事件
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.build().report();

        // Together these stop both outside touches and the back key from closing the dialog, so
        // only the two button handlers below call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView tvPrompt = findViewById(R.id.nrë);
        // Each style call applies to the segment appended just before it, so the order of append
        // and style calls decides which text gets which colour and size.
        SpanUtils stringDecoder = SpanUtils.with(tvPrompt);
        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringDecoder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.tër));
        // The true flag makes 16 a dp value rather than pixels.
        stringDecoder.setFontSize(16, true);

        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The false argument turns off underlining for this clickable segment; tapping it runs
        // onCancelClick.
        stringDecoder.setClickSpan(ContextCompat.getColor(getContext(), R.color.rekekb), false, view -> onCancelClick(view));
        stringDecoder.setFontSize(16, true);

        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringDecoder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.tër));
        stringDecoder.setFontSize(16, true);

        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringDecoder.setClickSpan(ContextCompat.getColor(getContext(), R.color.rekekb), false, view -> onUpgradeClick(view));
        stringDecoder.setFontSize(16, true);
        // create() must come after the last append, because it is what builds the styled text and
        // puts it into tvPrompt.
        stringDecoder.create();

        // This button closes the dialog without calling any callback.
        ViewClickExt.setOnDoubleClickListener(findViewById(R.id.ëbttb), 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                dismiss();
                return Unit.INSTANCE;
            }

        }, 1, null);

        ViewClickExt.setOnDoubleClickListener(findViewById(R.id.ëenssb), 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                dismiss();
                // The dialog is dismissed before onUpgrade runs, so the callback starts only once
                // the dialog is already closing.
                onUpgrade.invoke();
                return Unit.INSTANCE;
            }

        }, 1, null);
    }

    private void onCancelClick(View view) {
        shareApp();
    }

    private void onUpgradeClick(View view) {
        // The gate is read on every tap, so a change to it takes effect the next time the span is
        // tapped.
        if (FeatureGate.LOCATOR.getFeatureGate().isEnabled()) {
            shareReferral();
        } else {
            shareApp();
        }
    }

    public final void shareApp() {
        String linkUrl = DeviceInfo.INSTANCE.getLinkUrl();
        // The page is opened with the application context from AppInfo, not the dialog's own
        // context.
        WebActivity.launcher.open(app.context.AppInfo.getContext(), linkUrl, false);
    }

    public final void shareReferral() {
        // The dialog's stored context is used only to build the referral link; opening it still
        // uses the application context.
        String linkUrl = StringProvider2.locator.get().getLinkUrl(context);
        WebActivity.launcher.open(app.context.AppInfo.getContext(), linkUrl, false);
    }
}
