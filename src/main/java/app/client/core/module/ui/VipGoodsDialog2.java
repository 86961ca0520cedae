/*
 * Shows a full-screen offer for one VipGoods item, fills its price and name text and passes the
 * user's choice to the caller's confirm or cancel callback. The constructor inflates the layout,
 * and onCreate reports a scan event, blocks back-press and outside-touch closing, and wires each
 * view to a static handler. Confirm and cancel both report a click event, run their callback and
 * then dismiss. Cancelling while the check image is unselected first opens a SharePromptDialog,
 * and the cancel goes through only when that prompt runs its action.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.core.analytics.event.ClickEvent;
import app.sdk.analytics.tracking.event.ScanEvent;
import cleaner.core.common.feature.dialog.BaseDialog;
import app.core.main.vip.DeviceInfo;
import core.runtime.base.config.settings.AppConfig;
import app.ui.splash.progress.StringDecryptor;

import trade.raptor.matrix.ui.WebActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipGoodsDialog2 extends BaseDialog {
    public final Context context;
    public final VipGoods goods;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onConfirm;

    public VipGoodsDialog2(Context context, VipGoods goods, Function0<Unit> onCancel, Function0<Unit> onConfirm) {
        // The super call must come first, so the layout is inflated here, against a fresh
        // FrameLayout built from the same context, before any field is set.
        super(context, LayoutInflater.from(context).inflate(R.layout.eb, new FrameLayout(context)),
                -1, -1, 0, 0.0F, 48, null
        );

        this.context = context;
        this.goods = goods;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    /* Button Handlers */
    public static final void onCheckClick(ImageView checkBox, View view) {
        // Only the selected state matters: onCancelPurchaseClick reads it to choose between
        // prompting and cancelling at once.
        checkBox.setSelected(!checkBox.isSelected());
    }

    public static final void onConfirmClick(final VipGoodsDialog2 dialog, View view) {
        ClickEvent event = new ClickEvent();
        event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setScreen(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLevel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.build().report();

        // The callback runs before dismiss, so it still sees the dialog showing.
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }

    public static final void onAgreementClick(final VipGoodsDialog2 dialog, View view) {
        String url = DeviceInfo.INSTANCE.getLinkUrl();
        WebActivity.launcher.open(dialog.getContext(), url, false);
    }

    /**
     * Unselected check image: show the share prompt and defer cancelling to its action. Selected:
     * cancel straight away.
     */
    public static final void onCancelPurchaseClick(final ImageView checkBox, final VipGoodsDialog2 dialog, View view) {
        if (!checkBox.isSelected()) {
            // A zero-argument Function0 that captures checkBox and dialog, so the prompt can
            // finish the cancel later.
            final class CancelConfirmAction extends Lambda implements Function0 {
                public final void confirm() {
                    // Selecting the box first means a later cancel press skips the prompt and
                    // cancels directly.
                    checkBox.setSelected(true);
                    VipGoodsDialog2.cancelAfterConfirm(dialog);
                }

                @Override
                public Object invoke() {
                    confirm();
                    return Unit.INSTANCE;
                }

                public CancelConfirmAction() {
                    super(0);
                }
            }

            Function0 confirmAction = new CancelConfirmAction();
            SharePromptDialog shareDialog = new SharePromptDialog(dialog.context, confirmAction);
            shareDialog.show();
        } else {
            dialog.cancelPurchase();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Tracking.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.build().report();

        // With both turned off, the buttons are the user's only way to close the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        TextView goodsPriceView = (TextView) this.findViewById(R.id.ëtnëk);
        String pricePrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String priceSuffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The price appears twice: once wrapped in a decrypted prefix and suffix, and once as the
        // bare value below.
        goodsPriceView.setText(pricePrefix + goods.getPrice() + priceSuffix);

        String price = goods.getPrice();
        ((TextView) this.findViewById(R.id.ën)).setText(String.valueOf(price));
        String goodsName = goods.getGoodsName();
        ((TextView) this.findViewById(R.id.naatëna)).setText(String.valueOf(goodsName));

        final ImageView checkBox = (ImageView) this.findViewById(R.id.mkkkts);
        // The initial selection follows debug mode. In debug the cancel path goes straight
        // through, and otherwise the first cancel opens the prompt.
        checkBox.setSelected(AppConfig.instance.isDebugMode());
        checkBox.setOnClickListener((v) -> {
            onCheckClick(checkBox, v);
        });

        ((ImageView) this.findViewById(R.id.ënrëab)).setOnClickListener((v) -> {
            onConfirmClick(this, v);
        });

        ((ImageView) this.findViewById(R.id.hë)).setOnClickListener((v) -> {
            onCancelPurchaseClick(checkBox, this, v);
        });

        ((TextView) this.findViewById(R.id.ëëtsksëha)).setOnClickListener((v) -> {
            onAgreementClick(this, v);
        });

        // The same configured size, in dip, is applied to both the hint and the agreement text.
        int textSize = AppConfig.instance.getMaxSize();
        TextView hintView = (TextView) this.findViewById(R.id.ehhn);
        hintView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, (float) textSize);
        TextView agreementView = (TextView) this.findViewById(R.id.ëëtsksëha);
        agreementView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, (float) textSize);
        String verbosity = AppConfig.instance.getLocaleTag();
        hintView.setText(verbosity);

        // Hiding the check image does not change its selected state, so the cancel path still
        // depends on the value set from debug mode.
        if (!AppConfig.instance.isVerbose()) {
            checkBox.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            agreementView.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point used by CancelConfirmAction after the box has been selected.
     */
    public static final void cancelAfterConfirm(VipGoodsDialog2 dialog) {
        dialog.cancelPurchase();
    }

    /**
     * Shared by the direct cancel and the prompted cancel, so both report the same event before
     * onCancel runs.
     */
    public final void cancelPurchase() {
        ClickEvent event = new ClickEvent();
        event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setScreen(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLevel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.build().report();
        this.onCancel.invoke();
        this.dismiss();
    }
}
