/*
 * Shows a dialog for one VipGoods item with its original price, current price and the saving, and
 * lets the user pick one of two payment methods in a radio group. Analytics events are reported
 * when the dialog is created, on cancel and on confirm, with the scene value choosing the event
 * branch each time. The selected method is kept in payMethod. The constructor sets a default, the
 * radio listener overwrites it, and getPayType and the confirm handler read it. Each button runs
 * its callback first and then dismisses the dialog.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cleaner.core.common.feature.dialog.BaseDialog;

import app.client.core.analytics.event.ClickEvent;
import app.sdk.analytics.tracking.event.ScanEvent;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class PayChoiceDialog extends BaseDialog {
    /**
     * Source of every price string shown, and it must not be null because onCreate dereferences it
     * without a check.
     */
    public final VipGoods goods;
    public final Function1<String, Unit> onConfirm;
    public final Function0<Unit> onCancel;
    /**
     * A value of 0 takes the first branch of every event report, and any other value takes the
     * second.
     */
    public final int scene;
    /**
     * If the user never touches the radio group, this default from the constructor is what
     * onConfirm receives.
     */
    public String payMethod;

    public PayChoiceDialog(Context context, VipGoods goods, Function1<? super String, Unit> onConfirm, Function0<Unit> onCancel, int scene) {
        // Because a non-null root is passed, inflate attaches the layout to the new FrameLayout
        // and returns that FrameLayout, so BaseDialog gets the wrapper rather than the layout's
        // own root.
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_pay_choice, new FrameLayout(context)), -1, -1, 0, 0.0f, 48, null);
        this.goods = goods;
        // The cast only narrows the wildcard so the field can be invoked with a String, and
        // erasure makes it a no-op at runtime.
        this.onConfirm = (Function1<String, Unit>) onConfirm;
        this.onCancel = onCancel;
        this.scene = scene;
        this.payMethod = StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With neither back press nor an outside touch closing it, the user leaves only through
        // the cancel or confirm image, so one of the two callbacks runs.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Impression event, reported once per onCreate.
        if (this.scene == 0) {
            ScanEvent scanEvent = new ScanEvent();
            scanEvent.setRegion(StringDecryptor.decrypt(new byte[0], new byte[0]));
            scanEvent.build().report();
        } else {
            ScanEvent scanEvent = new ScanEvent();
            scanEvent.setRegion(StringDecryptor.decrypt(new byte[0], new byte[0]));
            scanEvent.build().report();
        }
        TextView tvPayWX = (TextView) findViewById(R.id.tv_pay_wx);
        TextView tvPayZFB = (TextView) findViewById(R.id.tv_pay_zfb);
        TextView tvSavePrice = (TextView) findViewById(R.id.tv_save_price);
        TextView tvPrice = (TextView) findViewById(R.id.tv_price);
        ImageView ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ImageView ivConfirm = (ImageView) findViewById(R.id.iv_confirm);
        RadioGroup rgPay = (RadioGroup) findViewById(R.id.rg_pay);
        tvPayWX.setText(this.goods.getOriPrice());
        // This view alone is null-checked, so a layout without any of the other views throws here.
        if (tvPayZFB != null) {
            tvPayZFB.setText(this.goods.getOriPrice());
        }
        tvPrice.setText(this.goods.getPrice());
        try {
            // For example, an original price of "30" and a price of "18" show a saving of "12". A
            // price of "29.9" throws NumberFormatException, which is caught.
            tvSavePrice.setText(String.valueOf(Integer.parseInt(this.goods.getOriPrice()) - Integer.parseInt(this.goods.getPrice())));
        } catch (Throwable e) {
            // prices that are not whole numbers leave the saving unset
        }
        // The handlers are static and take the dialog explicitly, so each lambda passes this.
        rgPay.setOnCheckedChangeListener((group, checkedId) -> onPayMethodChecked(this, group, checkedId));
        ivCancel.setOnClickListener(view -> onCancelClick(this, view));
        ivConfirm.setOnClickListener(view -> onConfirmClick(this, view));
    }

    /**
     * Any checked id other than these two leaves payMethod unchanged.
     */
    public static final void onPayMethodChecked(PayChoiceDialog dialog, RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_pay_wx) {
            dialog.payMethod = StringDecryptor.decrypt(new byte[0], new byte[0]);
        } else if (checkedId == R.id.rb_pay_zfb) {
            dialog.payMethod = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }
    }

    public static final void onCancelClick(PayChoiceDialog dialog, View view) {
        if (dialog.scene == 0) {
            ClickEvent clickEvent = new ClickEvent();
            clickEvent.setDevice(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setScreen(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setLevel(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.build().report();
        } else {
            ClickEvent clickEvent = new ClickEvent();
            clickEvent.setDevice(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setScreen(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setLevel(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.build().report();
        }
        // onCancel runs while the dialog is still showing, and dismiss follows it.
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    /**
     * Reports the scene-specific click with getPayType as its level, then a second, general
     * confirm event, and then hands payMethod to onConfirm before dismissing.
     */
    public static final void onConfirmClick(PayChoiceDialog dialog, View view) {
        if (dialog.scene == 0) {
            ClickEvent clickEvent = new ClickEvent();
            clickEvent.setDevice(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setScreen(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setLevel(dialog.getPayType());
            clickEvent.build().report();
        } else {
            ClickEvent clickEvent = new ClickEvent();
            clickEvent.setDevice(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setScreen(StringDecryptor.decrypt(new byte[0], new byte[0]));
            clickEvent.setLevel(dialog.getPayType());
            clickEvent.build().report();
        }
        ClickEvent confirmEvent = new ClickEvent();
        confirmEvent.setDevice(StringDecryptor.decrypt(new byte[0], new byte[0]));
        confirmEvent.setScreen(StringDecryptor.decrypt(new byte[0], new byte[0]));
        confirmEvent.setLevel(StringDecryptor.decrypt(new byte[0], new byte[0]));
        confirmEvent.build().report();
        dialog.onConfirm.invoke(dialog.payMethod);
        dialog.dismiss();
    }

    public final String getPayType() {
        // Intrinsics.areEqual is a null-tolerant equals. A match with the one constant yields the
        // first label, and every other value, the default included, yields the second.
        return Intrinsics.areEqual(this.payMethod, StringDecryptor.decrypt(new byte[0], new byte[0])) ? StringDecryptor.decrypt(new byte[0], new byte[0]) : StringDecryptor.decrypt(new byte[0], new byte[0]);
    }
}
