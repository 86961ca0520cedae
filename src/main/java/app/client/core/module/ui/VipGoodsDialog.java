/*
 * Shows one VipGoods item in a non-cancelable purchase dialog with its price, name, a terms line
 * with clickable links and confirm and cancel buttons. The confirm button only buys when the
 * checkbox view is selected. Otherwise it opens SharePromptDialog, whose callback ticks the box
 * and then confirms. Confirm and cancel each report a ClickEvent, invoke their own callback and
 * then dismiss. onCreate reports a ScanEvent and starts a bounce on the confirm button, and
 * dismiss cancels that bounce.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

import trade.raptor.matrix.ui.WebActivity;

import cleaner.core.common.feature.dialog.BaseDialog;
import talroto.tuebr.uebuebhtuebs.animation.BounceAnimator;
import app.client.core.analytics.event.ClickEvent;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.shared.services.StringProvider2;
import core.runtime.base.config.settings.AppConfig;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

/**
 * VIP商品购买对话框
 * 显示商品信息并提供购买选项
 */
public final class VipGoodsDialog extends BaseDialog {
    // 上下文，用以显示提示对话框及打开链接页面
    public final Context context;

    // 是否显示包含两个可点击链接的条款文本
    public final boolean highlighted;

    // 商品数据对象
    public final VipGoods goods;

    // 用户确认购买后的回调
    public final Function0<Unit> onConfirm;

    // 用户取消购买后的回调
    public final Function0<Unit> onCancel;

    // 购买按钮视图，供动画控制使用
    public ImageView favoriteView;

    /**
     * With a non-null root, LayoutInflater.inflate attaches the layout to that new FrameLayout and
     * returns the FrameLayout, so the wrapper becomes the dialog's content view.
     */
    public VipGoodsDialog(Context context,
                          boolean highlighted,
                          VipGoods goods,
                          Function0<Unit> onConfirm,
                          Function0<Unit> onCancel) {
        // 宽高为 -1，其余参数取默认值
        super(context,
                LayoutInflater.from(context).inflate(R.layout.mkkkts, new FrameLayout(context)), -1, -1, 0, 0.0F, 48, null);

        // onCreate later reads these fields to fill the views and wire the callbacks.
        this.context = context;
        this.highlighted = highlighted;
        this.goods = goods;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * 处理购买按钮的点击事件：未勾选时先弹出提示对话框，确认后勾选并购买
     */
    public static final void onFavoriteClick(ImageView favoriteIcon, VipGoodsDialog dialog, View v) {
        // With the box unticked, the prompt takes over. Its callback ticks the box and confirms,
        // and the early return stops a second confirm here.
        if (!favoriteIcon.isSelected()) {
            new SharePromptDialog(dialog.context, () -> {
                favoriteIcon.setSelected(true);
                confirmFromDialog(dialog);
                return Unit.INSTANCE;
            }).show();
            return;
        }

        dialog.confirmPurchase();
    }

    /**
     * 在网页中打开协议链接
     */
    public static final void openServiceAgreement(VipGoodsDialog dialog, View v) {
        // Opens the URL from StringProvider2.getLinkUrl in WebActivity.
        WebActivity.launcher.open(dialog.context, StringProvider2.locator.get().getLinkUrl(dialog.context), false);
    }

    /**
     * 在网页中打开协议链接
     */
    public static final void openPrivacyAgreement(VipGoodsDialog dialog, View v) {
        WebActivity.launcher.open(dialog.context, StringProvider2.locator.get().getLinkUrl(dialog.context), false);
    }

    /**
     * 处理取消按钮的点击事件
     */
    public static final void onCancelClick(VipGoodsDialog dialog, View v) {

        // 发送点击上报
        ClickEvent clickParams = new ClickEvent();
        // The click is reported before onCancel runs and before the dialog closes.
        clickParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setScreen(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setLevel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.createReporter().report();

        // onCancel runs while the dialog is still showing, and dismiss follows.
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    /**
     * 切换勾选状态
     */
    public static final void toggleFavorite(ImageView view, View v) {
        // Only flips the checked state; no purchase happens here.
        view.setSelected(!view.isSelected());
    }

    /**
     * 由提示对话框的回调调用，确认购买
     */
    public static final void confirmFromDialog(VipGoodsDialog dialog) {
        // Routes the prompt's callback to the same confirm path as a direct click.
        dialog.confirmPurchase();
    }

    /**
     * 在网页中打开另一协议链接
     */
    public static final void openRefundPolicy(VipGoodsDialog dialog, View v) {
        // The value from getConfirmLabel is opened as the page address.
        WebActivity.launcher.open(dialog.context, StringProvider2.locator.get().getConfirmLabel(dialog.context), false);
    }

    /**
     * 执行确认购买操作
     */
    public final void confirmPurchase() {
        // 发送点击上报
        ClickEvent clickParams = new ClickEvent();
        clickParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setScreen(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setLevel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.createReporter().report();

        // onConfirm runs before dismiss, so the callback sees the dialog still open.
        onConfirm.invoke();

        dismiss();
    }

    @Override
    public void dismiss() {
        // favoriteView is assigned only in onCreate and may be null, so the bounce is cancelled
        // only when the view exists.
        super.dismiss();
        ImageView favoriteView = this.favoriteView;
        if (favoriteView != null) BounceAnimator.cancelBounce(favoriteView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 发送曝光上报
        ScanEvent exposureParams = new ScanEvent();
        // An exposure event is reported each time onCreate runs.
        exposureParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        exposureParams.createReporter().report();

        // Neither an outside touch nor back closes the dialog, so it ends only through the cancel
        // or confirm paths.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView priceText = (TextView) findViewById(R.id.ëtnëk);
        // The price is framed by two strings from StringDecryptor.
        priceText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + goods.getPrice() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        TextView priceValue = (TextView) findViewById(R.id.ën);
        // String.valueOf turns a null price into the text "null" rather than throwing.
        priceValue.setText(String.valueOf(goods.getPrice()));

        TextView goodsName = (TextView) findViewById(R.id.naatëna);
        goodsName.setText(String.valueOf(goods.getGoodsName()));

        ImageView btnFavorite = (ImageView) findViewById(R.id.mkkkts);
        // The box starts ticked only in debug mode. Otherwise the first confirm goes through the
        // prompt.
        btnFavorite.setSelected(AppConfig.instance.isDebugMode());
        btnFavorite.setOnClickListener(v -> {

            toggleFavorite(btnFavorite, v); // 切换选中/反选

        });

        ImageView btnCancel = (ImageView) findViewById(R.id.ënrëab);
        btnCancel.setOnClickListener(v -> onCancelClick(this, v));

        favoriteView = (ImageView) findViewById(R.id.hë);
        ImageView finalBtnFavorite = btnFavorite;
        if (favoriteView != null) {
            // The checkbox is passed in, so its selected state decides whether the confirm click
            // buys directly.
            favoriteView.setOnClickListener(v -> onFavoriteClick(finalBtnFavorite, this, v));
        }

        TextView tvTerm = (TextView) findViewById(R.id.ëëtsksëha);
        // highlighted selects a terms line with two links, privacy and refund, over one with a
        // single service link. Each setClickSpan applies to the segment appended just before it,
        // and setFontSize(10, true) is in dp.
        if (highlighted) {
            // 条款文本，其中两段文字可点击打开对应链接
            SpanUtils span = SpanUtils.with(tvTerm);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            span.setFontSize(10, true);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            span.setFontSize(10, true);
            span.setClickSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), false, v -> openPrivacyAgreement(this, v));
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            span.setFontSize(10, true);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            span.setFontSize(10, true);
            span.setClickSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), false, v -> openRefundPolicy(this, v));
            span.create();
        } else {
            // 条款文本，其中一段文字可点击打开链接
            SpanUtils span = SpanUtils.with(tvTerm);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            span.setFontSize(10, true);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            span.setFontSize(10, true);
            span.setClickSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), false, v -> openServiceAgreement(this, v));
            span.create();
        }
        tvTerm.setTextSize(10f);

        // The bottom text and the terms text both take AppConfig's maximum size in dp.
        final int maxSize = AppConfig.instance.getMaxSize();
        final TextView tvBottom = (TextView) findViewById(R.id.ehhn);
        tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, maxSize);
        final TextView tvTerm2 = (TextView) findViewById(R.id.ëëtsksëha);
        tvTerm2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, maxSize);


        tvBottom.setText(AppConfig.instance.getLocaleTag());

        // When not verbose, the checkbox, bottom text and terms are hidden. The hidden checkbox
        // still holds its selected state, which still gates confirm.
        if (!AppConfig.instance.isVerbose()) {
            btnFavorite.setVisibility(View.GONE);
            tvBottom.setVisibility(View.GONE);
            tvTerm2.setVisibility(View.GONE);
        }
        // 试用商品显示底部文案，否则隐藏
        if (goods.isTrial() == 1) {
            tvBottom.setVisibility(View.VISIBLE);
        } else {
            tvBottom.setVisibility(View.GONE);
        }
        ImageView favoriteView = this.favoriteView;
        // Kotlin default-argument bridge: mask 3 sets bits 0 and 1, so the first two arguments
        // take their defaults and 0L and null are placeholders.
        if (favoriteView != null) BounceAnimator.startBounce$default(favoriteView, 0L, null, 3, null);
    }
}
