/*
 * Shows a dialog for buying one VIP goods item, where the user picks a payment type with radio
 * buttons and accepts an agreement before paying. onCreate reports a scan event, fills in the
 * price and name, picks the starting payment option, wires the click handlers and hides the
 * agreement views unless the config is verbose. The chosen type lives in the payType field, which
 * the radio listener updates; submit reports a click event, passes payType to the onPay callback
 * and dismisses. The close button instead reports an event, calls onSuccess and dismisses.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import trade.raptor.matrix.ui.WebActivity;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.client.core.analytics.event.ClickEvent;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;
import app.core.main.vip.DeviceInfo;
import core.runtime.base.config.settings.AppConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipPayDialog extends BaseDialog {
    public final Context context;
    public final VipGoods goods;
    public final boolean showVipOnly;
    /**
     * Payment type handed to onPay; it is mutable because onCreate and the radio listener
     * overwrite it.
     */
    public String payType;
    public final Function1<String, Unit> onPay;
    public final Function0<Unit> onSuccess;

    public VipPayDialog(Context context, VipGoods goods, boolean showVipOnly, String payType, Function1<? super String, Unit> onPay, Function0<Unit> onSuccess) {
        // inflate with a non-null root attaches the layout to that FrameLayout and returns the
        // FrameLayout, so the dialog receives the wrapper rather than the layout's own root.
        super(context, LayoutInflater.from(context).inflate(R.layout.tnmnns, new FrameLayout(context)), -1, -1, 0, 0.0F, 48, null);
        this.context = context;
        this.goods = goods;
        this.showVipOnly = showVipOnly;
        this.payType = payType;
        // The cast only narrows the generic parameter; erasure means nothing is checked at
        // runtime.
        this.onPay = (Function1<String, Unit>) onPay;
        this.onSuccess = onSuccess;
    }

    public static final void onCloseClick(VipPayDialog dialog, View view) {
        ClickEvent event = new ClickEvent();
        event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setScreen(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLevel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
        // onSuccess runs before dismiss, so the caller's handler runs while the dialog is still
        // showing.
        dialog.onSuccess.invoke();
        dialog.dismiss();
    }

    // With the agreement box unticked, a prompt is shown first and paying goes on once it is confirmed
    public static final void onAgreeClick(ImageView agreeCheck, VipPayDialog dialog, View view) {
        // The confirm callback also ticks the box, so a later pay press goes straight to submit.
        if (!agreeCheck.isSelected()) {
            SharePromptDialog promptDialog = new SharePromptDialog(dialog.context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    agreeCheck.setSelected(true);
                    VipPayDialog.callOnPay(dialog);
                    return Unit.INSTANCE;
                }
            });
            promptDialog.show();
        } else {
            dialog.submit();
        }
    }

    public static final void toggleSelected(ImageView agreeCheck, View view) {
        agreeCheck.setSelected(!agreeCheck.isSelected());
    }

    public static final void onPayTypeChanged(VipPayDialog dialog, RadioGroup group, int checkedId) {
        // Any ID other than the two known options leaves payType unchanged.
        if (checkedId != R.id.sëëëeën) {
            if (checkedId == R.id.mhsarn) {
                dialog.payType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            dialog.payType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Called from the prompt's confirm callback and only forwards to submit.
     */
    public static final void callOnPay(VipPayDialog dialog) {
        dialog.submit();
    }

    public static final void openHelp(VipPayDialog dialog, View view) {
        // Opens the help link from DeviceInfo in the in-app web activity.
        String helpUrl = DeviceInfo.INSTANCE.getLinkUrl();
        WebActivity.launcher.open(dialog.getContext(), helpUrl, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanEvent event = new ScanEvent();
        event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
        // Together these block back-press and outside-touch cancellation, so the dialog's buttons
        // decide how it ends.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) findViewById(R.id.ëtnëk)).setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.goods.getPrice() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ((TextView) findViewById(R.id.ën)).setText(String.valueOf(this.goods.getPrice()));
        ((TextView) findViewById(R.id.naatëna)).setText(String.valueOf(this.goods.getGoodsName()));
        RadioButton payOptionButton = (RadioButton) findViewById(R.id.mhsarn);
        RadioButton defaultOptionButton = (RadioButton) findViewById(R.id.sëëëeën);
        // VIP-only mode hides the alternative button and forces payType to the default option's
        // value; otherwise the incoming payType decides which button starts checked.
        if (this.showVipOnly) {
            payOptionButton.setVisibility(View.GONE);
            defaultOptionButton.setChecked(true);
            this.payType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (Intrinsics.areEqual(this.payType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            defaultOptionButton.setChecked(true);
        } else {
            payOptionButton.setVisibility(View.VISIBLE);
            payOptionButton.setChecked(true);
        }
        ((RadioGroup) findViewById(R.id.aekktës)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                VipPayDialog.onPayTypeChanged(VipPayDialog.this, radioGroup, checkedId);
            }
        });
        ImageView agreeCheck = (ImageView) findViewById(R.id.mkkkts);
        // The agreement box starts ticked only in debug mode, which lets the pay button skip the
        // prompt there.
        agreeCheck.setSelected(AppConfig.instance.isDebugMode());
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipPayDialog.toggleSelected(agreeCheck, view);
            }
        });
        ((ImageView) findViewById(R.id.ënrëab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipPayDialog.onCloseClick(VipPayDialog.this, view);
            }
        });
        ((ImageView) findViewById(R.id.hë)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipPayDialog.onAgreeClick(agreeCheck, VipPayDialog.this, view);
            }
        });
        ((TextView) findViewById(R.id.ëëtsksëha)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipPayDialog.openHelp(VipPayDialog.this, view);
            }
        });
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the label and the help link share one size in
        // scaled pixels.
        int textSize = AppConfig.instance.getMaxSize();
        TextView labelView = (TextView) findViewById(R.id.ehhn);
        labelView.setTextSize(1, textSize);
        TextView helpView = (TextView) findViewById(R.id.ëëtsksëha);
        helpView.setTextSize(1, textSize);
        labelView.setText(AppConfig.instance.getLocaleTag());
        // A hidden agreement box keeps its starting state, so outside debug mode the pay button
        // still shows the prompt first.
        if (!AppConfig.instance.isVerbose()) {
            agreeCheck.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            helpView.setVisibility(View.GONE);
        }
    }

    public final void submit() {
        ClickEvent event = new ClickEvent();
        event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setScreen(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLevel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
        // payType is read at click time, so onPay receives the latest radio choice.
        this.onPay.invoke(this.payType);
        // The dialog closes only after the callback returns.
        dismiss();
    }
}
