/*
 * Runs a VIP purchase screen: goods come from a GoodsViewModel's LiveData, the user picks an item
 * and one of two pay options, and purchases end in the view model's startPurchase, usually after a
 * confirmation dialog. initView sets up the views and then calls setupViews, observeViewModel and
 * loadGoodsList in that order. onGoodsListLoaded then selects the first item and refreshes the pay
 * tabs, price and footer. Handlers share selectedGoods, boundGoods, channelCode and payType. Back
 * and close finish with RESULT_OK when login is valid, otherwise they open a retention dialog.
 * With the horn-audio gate on, an AudioPlayer and a looping animation follow pause, resume and
 * destroy.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.core.shared.services.FeatureGate;
import app.core.shared.services.StringProvider2;
import app.ui.splash.progress.StringDecryptor;
import app.client.core.payment.alipay.AudioPlayer;
import app.vip.core.purchase.databinding.ActivityVipPurchaseBinding;
import com.sdk.core.module.setup.LoginManager;
import core.runtime.base.config.settings.AppConfig;
import app.client.core.module.ui.VipOfferDialog;
import app.core.common.vip.viewmodel.GoodsViewModel;
import app.client.core.module.ui.PayChoiceDialog;
import app.client.core.module.ui.VipGoodsAdapter3;
import app.client.core.module.ui.VipGoodsDialog;
import app.client.core.module.ui.SharePromptDialog;
import app.client.core.module.ui.WebDialog;
import app.client.core.biz.util.DimenUtils;
import app.sdk.analytics.tracking.event.EventParams;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.common.core.base.EventBundles;
import app.common.core.base.ViewBindingActivity;
import talroto.tuebr.uebuebhtuebs.animation.BounceAnimator;
import common.core.base.widget.view.banner.binder.DefaultBinder;
import common.ui.window.style.WindowStyler;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.viewkit.ui.ext.ViewClicks;
import app.broadcast.BroadcastFacade;
import app.core.common.support.util.ToastHelper;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import trade.cleanup.matrices.base.util.HandlerUtilsKt;
import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.VipGoods;

import trade.raptor.matrix.ui.WebActivity;

public final class VipPurchaseActivity extends ViewBindingActivity<ActivityVipPurchaseBinding> {
    /**
     * Resolved on the first getViewModel call. The store comes from this activity and the factory
     * from ViewModelFactoryHolder, so every handler works on the same GoodsViewModel instance.
     */
    public final Lazy
        viewModel$delegate;
    /**
     * Lazy, so setupViews, which attaches the adapter, and onGoodsListLoaded, which fills it,
     * share one adapter instance.
     */
    public final Lazy
        adapter$delegate;

    /**
     * Built through SheetViewModelHolder on first access. onPause, onResume and the expand toggle
     * touch it only when hornAudioEnabled is true; onDestroy calls it in every case.
     */
    public final Lazy
        sheetViewModel$delegate;

    /**
     * Pay-option code, overwritten by the two pay buttons and compared in resolveChannel. payGoods
     * and showPayConfirm pass Integer.parseInt of it to startPurchase, so it must hold a decimal
     * integer string when they use it.
     */
    public String channelCode = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * The highlighted item. It is null until a list loads, is set to the first item on load, and
     * is replaced on each item click.
     */
    public VipGoods selectedGoods;
    /**
     * Goods linked to the selection through its extra's bind id. showPayConfirm shows its offer
     * dialog only while this is non-null.
     */
    public VipGoods boundGoods;

    /**
     * True while the expand toggle has the bottom container shown and the audio paused.
     */
    public boolean expanded;

    /**
     * Read once from the feature gate at construction, so a later change to the gate does not
     * affect this screen. It controls the horn animation, the expand button and the audio handling
     * in onPause and onResume.
     */
    public final boolean hornAudioEnabled;
    /**
     * Assigned in initView. onKeyDown uses it for the volume keys.
     */
    public AudioManager audioManager;
    /**
     * 3 is AudioManager.STREAM_MUSIC. It is used both for the audio-focus request and for
     * volume-key adjustments.
     */
    public final int streamType;
    /**
     * Intent extra read in initView, defaulting to 0. payGoods sends one of two extra reports for
     * 0 and 1. It is also handed to PayChoiceDialog.
     */
    public int payType;

    public VipPurchaseActivity() {
        new LinkedHashMap<>();
        // The store lambda returns this activity's ViewModelStore, so the view model is scoped to
        // this activity.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = VipPurchaseActivity.this.getViewModelStore();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return viewModelStore;
            }

        }, new ViewModelFactoryHolder(this));
        this.adapter$delegate = LazyKt.lazy(new Function0<VipGoodsAdapter3>() {
            @Override
            public VipGoodsAdapter3 invoke() {
                return new VipGoodsAdapter3();
            }

        });
        this.sheetViewModel$delegate = LazyKt.lazy(SheetViewModelHolder.INSTANCE);
        this.hornAudioEnabled = FeatureGate.LOCATOR.getFeatureGate().shouldShowHornAudio();
        this.streamType = 3;
    }

    /**
     * Target of the footer link built when no default goods exists. It opens a WebActivity with
     * StringProvider2's label.
     */
    public static final void openServiceAgreement(VipPurchaseActivity activity, View view) {
        WebActivity.launcher.open(activity, StringProvider2.locator.get().getLabel(activity), false);
    }

    /**
     * Observer of the success LiveData. On true it shows a toast and closes through the mask
     * bridge, which yields RESULT_OK. False does nothing. The Boolean is unboxed, so a null value
     * must not be posted.
     */
    public static final void onPurchaseResult(VipPurchaseActivity activity, Boolean success) {
        if (success) {
            ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            closeWithDefault(activity, false, 1, null);
        }
    }

    /**
     * Toggles the agreement checkbox image. onFirstPurchaseClick reads this selected state before
     * paying.
     */
    public static final void onFavoriteClick(ActivityVipPurchaseBinding binding, View view) {
        ImageView imageView = binding.favoriteImage;
        imageView.setSelected(!imageView.isSelected());
    }

    public static final String access$getChannelCode(VipPurchaseActivity activity) {
        return activity.channelCode;
    }

    public static final void access$setBoundGoods(VipPurchaseActivity activity, VipGoods goods) {
        activity.boundGoods = goods;
    }

    /**
     * Setter used by the expand toggle in setupViews.
     */
    public static final void setExpanded(VipPurchaseActivity activity, boolean isExpanded) {
        activity.expanded = isExpanded;
    }

    public static final void access$setChannelCode(VipPurchaseActivity activity, String code) {
        activity.channelCode = code;
    }

    /**
     * Forwarder that lets the retention dialog callback reach purchaseOrPay.
     */
    public static final void checkAndPurchase(VipPurchaseActivity activity, boolean payable, VipGoods goods) {
        activity.purchaseOrPay(payable, goods);
    }

    /**
     * Item click handler. It makes the clicked row the selection, resolves that row's bound goods,
     * reports a page event, moves the adapter highlight, and refreshes the tabs and title.
     */
    public static final void onGoodsItemClick(VipPurchaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getData().get(position);
        VipGoodsAdapter3 goodsAdapter = null;
        VipGoods goods;
        // A row that is not a VipGoods clears the selection to null instead of failing the cast.
        if (item instanceof VipGoods) {
            goods = (VipGoods) item;
        } else {
            goods = null;
        }
        activity.selectedGoods = goods;
        VipGoods bound;
        GoodsExtra extra;
        String bindGoodsId;
        // Lookup happens only when the item, its extra and the bind id are all non-null. Otherwise
        // boundGoods is reset to null, so a link from the previously clicked item is not carried
        // over.
        if (goods != null && (extra = goods.getExtra()) != null && (bindGoodsId = extra.getBindGoodsId()) != null) {
            bound = activity.getViewModel().findGoodsById(bindGoodsId);
        } else {
            bound = null;
        }
        activity.boundGoods = bound;
        ScanEvent pageEvent = new ScanEvent();
        pageEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageEvent.setSlot(activity.resolveChannel());
        pageEvent.createReporter().report();
        // Only VipGoodsAdapter3 tracks a highlighted position; any other adapter skips the
        // highlight step.
        if (adapter instanceof VipGoodsAdapter3) {
            goodsAdapter = (VipGoodsAdapter3) adapter;
        }
        if (goodsAdapter != null) {
            goodsAdapter.setSelectedPosition(position);
        }
        // Runs after selectedGoods is assigned because updateTabs checks payability of the new
        // selection.
        activity.updateTabs();
        activity.bindGoods(activity.selectedGoods);
    }

    /**
     * Returns the view model. The dialog callbacks in showPurchaseOrRecharge use it as an
     * accessor.
     */
    public static final GoodsViewModel onTabSelected(VipPurchaseActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Target of the first clickable footer segment built when a default goods exists.
     */
    public static final void openAgreement(VipPurchaseActivity activity, View view) {
        WebActivity.launcher.open(activity, StringProvider2.locator.get().getLabel(activity), false);
    }

    /**
     * Follows the same path as the back key: it reports a page event, then closes with RESULT_OK
     * if login is valid, or shows the retention flow if not.
     */
    public static final void onCloseClick(VipPurchaseActivity activity, View view) {
        ScanEvent pageEvent = new ScanEvent();
        pageEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageEvent.setSlot(activity.resolveChannel());
        pageEvent.createReporter().report();
        if (LoginManager.INSTANCE.isLoginValid()) {
            closeWithDefault(activity, false, 1, null);
        } else {
            activity.showPurchaseOrRecharge();
        }
    }

    // Default-argument bridge: when bit 0 of the mask is set, the result defaults to success.
    public static void closeWithDefault(VipPurchaseActivity activity, boolean success, int mask, Object marker) {
        // Each caller in this file passes mask 1. For example, closeWithDefault(a, false, 1, null)
        // evaluates 1 & 1 = 1, so the activity finishes with RESULT_OK (-1) whatever success was.
        activity.setResultAndFinish((mask & 1) != 0 ? true : success);
    }

    /**
     * Posted to the animation view's queue from setupViews, so it runs after initView returns. The
     * animation loops until onPause or the expand toggle pauses it, or onDestroy cancels it.
     */
    public static final void playHornAnimation(VipPurchaseActivity activity) {
        activity.binding.hornAnimation.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        activity.binding.hornAnimation.loop(true);
        activity.binding.hornAnimation.playAnimation();
    }

    /**
     * Observer of the empty LiveData: it shows a toast on true and ignores false.
     */
    public static final void onEmptyResult(VipPurchaseActivity activity, Boolean empty) {
        if (empty) {
            ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
        }
    }

    /**
     * Target of the second clickable footer segment. It opens a WebActivity with StringProvider2's
     * tag rather than its label.
     */
    public static final void openRechargeDialog(VipPurchaseActivity activity, View view) {
        WebActivity.launcher.open(activity, StringProvider2.locator.get().getTag(activity), false);
    }

    /**
     * Forwarder used by the prompt callback in onFirstPurchaseClick once the checkbox is ticked.
     */
    public static final void startPurchase(VipPurchaseActivity activity, VipGoods goods) {
        activity.payGoods(goods);
    }

    public static final ViewBinding access$getBinding(VipPurchaseActivity activity) {
        return activity.binding;
    }

    /**
     * Forwarder so the WebDialog callback in purchaseOrPay can reach showPayConfirm.
     */
    public static final void showPaymentSheet(VipPurchaseActivity activity, boolean payable, VipGoods goods) {
        activity.showPayConfirm(payable, goods);
    }

    /**
     * Observer of the ready LiveData. It reports the page name and the selected goods id, using an
     * empty label when there is no selection or no id. The ready value itself is not read.
     */
    public static final void onReadyReport(VipPurchaseActivity activity, Boolean ready) {
        EventParams eventParams = new EventParams();
        eventParams.setSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setPageName(activity.resolveChannel());
        VipGoods goods = activity.selectedGoods;
        String label = "";
        if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                label = goodsId;
            }
        }
        eventParams.setLabel(label);
        eventParams.createReporter().report();
    }

    /**
     * Unlike closeWithDefault, this passes success through unchanged. The retention dialogs call
     * it with false, which finishes with result code 10000.
     */
    public static final void access$closeWithDefault(VipPurchaseActivity activity, boolean success) {
        activity.setResultAndFinish(success);
    }

    /**
     * Reports a view-model message together with the selected goods id. A missing selection, id or
     * message is sent as an empty string.
     */
    public static final void onMessageReport(VipPurchaseActivity activity, String message) {
        EventParams eventParams = new EventParams();
        eventParams.setSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setPageName(activity.resolveChannel());
        VipGoods goods = activity.selectedGoods;
        String goodsId;
        if (goods == null || (goodsId = goods.getGoodsId()) == null) {
            goodsId = "";
        }
        eventParams.setLabel(goodsId);
        eventParams.setErrorMessage(message == null ? "" : message);
        eventParams.createReporter().report();
    }

    /**
     * Title-button handler. It does nothing until onGoodsListLoaded or an item click has set
     * selectedGoods.
     */
    public static final void onFirstPurchaseClick(VipPurchaseActivity activity, ActivityVipPurchaseBinding viewBinding, View view) {
        VipGoods goods = activity.selectedGoods;
        if (goods != null) {
            if (!viewBinding.favoriteImage.isSelected()) {
                // The checkbox must be ticked first; the dialog ticks it and continues the purchase.
                final class SelectAndStart extends Lambda implements Function0 {
                    public final void invoke_2() {
                        viewBinding.favoriteImage.setSelected(true);
                        VipPurchaseActivity.startPurchase(activity, goods);
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Arity 0 matches the Function0 the dialog receives; invoke delegates to
                     * invoke_2 and returns Unit.
                     */
                    public SelectAndStart() {
                        super(0);
                    }
                }
                new SharePromptDialog(activity, new SelectAndStart()).show();
                return;
            }
            // The checkbox is already ticked, so payment starts without the prompt.
            activity.payGoods(goods);
        }
    }

    public static final boolean isExpandedOf(VipPurchaseActivity activity) {
        return activity.expanded;
    }

    /**
     * Accessor that lets the expand toggle reach the lazily built player.
     */
    public static final AudioPlayer sheetViewModelOf(VipPurchaseActivity activity) {
        return activity.getSheetViewModel();
    }

    /**
     * Observer of the hidden-goods LiveData. A null or empty list is ignored, leaving the adapter
     * and the selection as they were.
     */
    public static final void onGoodsListLoaded(VipPurchaseActivity activity, List list) {
        if (list != null && !list.isEmpty()) {
            ScanEvent scanEvent = new ScanEvent();
            scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            scanEvent.createReporter().report();
            // Exactly two items get the 20 dp gap from createItemDecoration; other sizes keep the
            // layout's default spacing.
            if (list.size() == 2) {
                activity.binding.itemList.addItemDecoration(activity.createItemDecoration());
            }
            // first cannot throw here because the list was checked as non-empty above.
            activity.selectedGoods = (VipGoods) CollectionsKt.first(list);
            GoodsViewModel viewModel = activity.getViewModel();
            VipGoods goods = activity.selectedGoods;
            String goodsId = "";
            if (goods != null) {
                String id = goods.getGoodsId();
                if (id != null) {
                    goodsId = id;
                }
            }
            // An event is logged only when the first item is payable. A null id is checked as an
            // empty string.
            if (viewModel.isPayable(goodsId)) {
                EventBundles.logEventDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null, null,
                        null, null, null, 4094, null);
            }
            // The adapter is filled and highlighted at position 0 to match selectedGoods, which
            // was just set to the first item, before the tabs, price and footer are refreshed.
            activity.getAdapter().setList(list);
            activity.getAdapter().setSelectedPosition(0);
            activity.updateTabs();
            activity.showGoodsPrice();
            activity.updateBottomButtons();
        }
    }

    /**
     * Adds 20 dp to the right of position 0 and 20 dp to the left of position 1, giving two
     * side-by-side items a combined 40 dp gap after dpToPx conversion. Later positions get no
     * extra offset.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition != 0) {
                    if (childLayoutPosition == 1) {
                        outRect.left = DimenUtils.dpToPx(20);
                    }
                } else {
                    outRect.right = DimenUtils.dpToPx(20);
                }
            }

        };
    }

    /**
     * The first call creates the view model through viewModel$delegate; later calls return the
     * same instance.
     */
    public final GoodsViewModel getViewModel() {
        return (GoodsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Picks one of two analytics slot names by comparing channelCode with one fixed code. Every
     * other value, null included since areEqual handles null, gets the second name.
     */
    public final String resolveChannel() {
        return Intrinsics.areEqual(this.channelCode, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Resets the pay options so the first is selected and coloured, then shows or hides the second
     * depending on whether the current selection is payable. channelCode is left untouched.
     */
    public final void updateTabs() {
        GoodsViewModel viewModel = getViewModel();
        VipGoods goods = selectedGoods;
        String goodsId = "";
        if (goods != null) {
            String id = goods.getGoodsId();
            if (id != null) {
                goodsId = id;
            }
        }
        boolean payable = viewModel.isPayable(goodsId);
        binding.firstPayOption.setSelected(true);
        binding.firstPayText.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        binding.secondPayOption.setSelected(false);
        binding.secondPayText.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // 8 is View.GONE and 0 is View.VISIBLE, so a payable selection offers only the first pay
        // option.
        if (payable) {
            binding.secondPayOption.setVisibility(8);
            binding.secondPayText.setVisibility(8);
        } else {
            binding.secondPayOption.setVisibility(0);
            binding.secondPayText.setVisibility(0);
        }
    }

    /**
     * Rebuilds the footer text in headerView with SpanUtils. Each colour, size or click setter
     * applies to the segment appended just before it.
     */
    public final void updateBottomButtons() {
        ActivityVipPurchaseBinding viewBinding = binding;
        if (viewBinding != null) {
            TextView textView = viewBinding.headerView;
            if (textView != null) {
                int color1 = ContextCompat.getColor(this, R.color.text_link);
                // With a default goods the footer has four segments, and the second and fourth are
                // links to openAgreement and openRechargeDialog. Without one it has two segments,
                // and the second links to openServiceAgreement.
                if (getViewModel().findDefaultGoods() != null) {
                    SpanUtils span = SpanUtils.with(textView);
                    span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    span.setForegroundColor(color1);
                    // The true flag makes 10 a dp size; the same size is repeated for every
                    // segment.
                    span.setFontSize(10, true);
                    span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    span.setForegroundColor(color1);
                    span.setFontSize(10, true);
                    span.setClickSpan(color1, false, view -> openAgreement(this, view));
                    span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    span.setForegroundColor(color1);
                    span.setFontSize(10, true);
                    span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    span.setForegroundColor(color1);
                    span.setFontSize(10, true);
                    span.setClickSpan(color1, false, view -> openRechargeDialog(this, view));
                    // create applies the built spans to the TextView passed to with.
                    span.create();
                } else {
                    SpanUtils span2 = SpanUtils.with(textView);
                    span2.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    span2.setForegroundColor(color1);
                    span2.setFontSize(10, true);
                    span2.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    span2.setForegroundColor(color1);
                    span2.setFontSize(10, true);
                    // This link's highlight colour is parsed from a string, whereas the other
                    // links use text_link.
                    span2.setClickSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), false, view -> openServiceAgreement(this, view));
                    span2.create();
                }
            }
        }
    }

    /**
     * Puts the default goods' price between two fixed strings in descriptionText, with the price
     * in text_price and everything at 16 dp. It does nothing when there is no default goods.
     */
    @SuppressLint("")
    public final void showGoodsPrice() {
        VipGoods selected = getViewModel().findDefaultGoods();
        if (selected != null) {
            SpanUtils span = SpanUtils.with(binding.descriptionText);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(ContextCompat.getColor(app.context.AppInfo.getContext(), R.color.text_main));
            span.setFontSize(16, true);
            span.append(selected.getPrice());
            span.setForegroundColor(ContextCompat.getColor(app.context.AppInfo.getContext(), R.color.text_price));
            span.setFontSize(16, true);
            span.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            span.setForegroundColor(ContextCompat.getColor(app.context.AppInfo.getContext(), R.color.text_main));
            span.setFontSize(16, true);
            span.create();
            // Binds the default goods, not selectedGoods. The title and trial price therefore
            // follow the view model's default item here.
            bindGoods(selected);
        }
    }

    @Override
    public ActivityVipPurchaseBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityVipPurchaseBinding.inflate(layoutInflater);
    }

    /**
     * Applies AppConfig's max size in sp (unit 1 is TypedValue.COMPLEX_UNIT_SP) to the price and
     * header text, and sets the price text to AppConfig's user-agent string. initView later sets
     * headerView's size to 10 sp, which replaces this value.
     */
    public final void setupTextSizes() {
        int localeTag = AppConfig.instance.getMaxSize();
        TextView priceText = binding.priceText;
        float size = localeTag;
        priceText.setTextSize(1, size);
        binding.headerView.setTextSize(1, size);
        binding.priceText.setText(AppConfig.instance.getUserAgent());
    }

    /**
     * When the broadcast value reads 1, a non-null item goes to showPayConfirm. With priority 1 it
     * first passes through a WebDialog. Otherwise a non-null item with an id is bought at once
     * with a fixed numeric code. A null item does nothing on either path.
     */
    public final void purchaseOrPay(boolean payable, VipGoods goods) {
        // The second argument, 0, is the default handed to readIntWithDefault; any result other
        // than 1 selects the direct-purchase branch.
        if (BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
            if (goods != null) {
                if (AppConfig.instance.getPriority() == 1) {
                    final class ShowPaymentSheetAction extends Lambda implements Function0 {
                        public static final void showPaymentSheet(VipPurchaseActivity activity, boolean payable, VipGoods goods) {
                            VipPurchaseActivity.showPaymentSheet(activity, payable, goods);
                        }

                        public final void invoke_2() {
                            VipPurchaseActivity activity = VipPurchaseActivity.this;
                            // The dialog callback switches to the UI thread before showPayConfirm
                            // creates and shows its own dialog.
                            activity.runOnUiThread(() -> showPaymentSheet(activity, payable, goods));
                        }

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        public ShowPaymentSheetAction() {
                            super(0);
                        }
                    }
                    // The first callback continues to the payment sheet; the second is the no-op
                    // dismiss.
                    new WebDialog(this, new ShowPaymentSheetAction(), new Function0<Unit>() {
                        // No-op dismiss callback.
                        @Override
                        public Unit invoke() {
                            return Unit.INSTANCE;
                        }

                    }).show();
                } else {
                    showPayConfirm(payable, goods);
                }
            }
        } else if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                getViewModel().startPurchase(this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), goodsId);
            }
        }
    }

    /**
     * Saves the price under two preference keys, then routes the item. Payable items go through
     * purchaseOrPay; the rest are bought directly with channelCode as the code. Analytics are
     * reported after either route.
     */
    public final void payGoods(VipGoods goods) {
        SPUtils.getInstance().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), goods.getPrice());
        SPUtils.getInstance().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), goods.getPrice());
        boolean payable = getViewModel().isPayable(goods.getGoodsId());
        if (payable) {
            purchaseOrPay(payable, goods);
        } else {
            // channelCode must parse as an integer here. A NumberFormatException would end the
            // method before any analytics are sent.
            getViewModel().startPurchase(this, Integer.parseInt(channelCode), goods.getGoodsId());
        }
        ScanEvent pageEvent = new ScanEvent();
        pageEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageEvent.setSlot(resolveChannel());
        pageEvent.createReporter().report();
        // payType 0 and payType 1 each add one EventParams report keyed by resolveChannel; any
        // other value adds nothing beyond the ScanEvent.
        int type = payType;
        if (type != 0) {
            if (type == 1) {
                EventParams eventParams = new EventParams();
                eventParams.setSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setKeyword(resolveChannel());
                eventParams.createReporter().report();
            }
        } else {
            EventParams eventParams = new EventParams();
            eventParams.setSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setKeyword(resolveChannel());
            eventParams.createReporter().report();
        }
    }

    /**
     * The first call builds the AudioPlayer through SheetViewModelHolder; later calls return the
     * same player.
     */
    public final AudioPlayer getSheetViewModel() {
        return (AudioPlayer) this.sheetViewModel$delegate.getValue();
    }

    /**
     * -1 is Activity.RESULT_OK. Failure reports the custom code 10000 to the caller before
     * finishing.
     */
    public final void setResultAndFinish(boolean success) {
        if (success) {
            setResult(-1);
        } else {
            setResult(10000);
        }
        finish();
    }

    /**
     * Shows the offer dialog only when boundGoods is set; with no bound goods the call does
     * nothing. Confirming buys goods, not the bound item, using a fixed code when payable and
     * channelCode otherwise.
     */
    public final void showPayConfirm(boolean payable, VipGoods goods) {
        VipGoods bound = boundGoods;
        if (bound != null) {
            new VipOfferDialog(this, goods, bound, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (payable) {
                        getViewModel().startPurchase(VipPurchaseActivity.this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{-42, 74}, new byte[]{-29, 121})),
                                goods.getGoodsId());
                    } else {
                        getViewModel().startPurchase(VipPurchaseActivity.this, Integer.parseInt(channelCode), goods.getGoodsId());
                    }
                    return Unit.INSTANCE;
                }

            }, new Function0<Unit>() {
                // No-op dismiss callback.
                @Override
                public Unit invoke() {
                    return Unit.INSTANCE;
                }

            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.hornAnimation.cancelAnimation();
        BounceAnimator.cancelBounce(binding.titleText);
        getSheetViewModel().destroy();
    }

    /**
     * 4 is KEYCODE_BACK, 24 is KEYCODE_VOLUME_UP and 25 is KEYCODE_VOLUME_DOWN. The volume keys
     * move the music stream one step with no UI flags (0). Back follows the same steps as
     * onCloseClick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            if (keyCode == 24) {
                audioManager.adjustStreamVolume(streamType, 1, 0);
                return true;
            }
            if (keyCode == 25) {
                audioManager.adjustStreamVolume(streamType, -1, 0);
                return true;
            }
        } else {
            ScanEvent pageEvent = new ScanEvent();
            pageEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            pageEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            pageEvent.setSlot(resolveChannel());
            pageEvent.createReporter().report();
            if (LoginManager.INSTANCE.isLoginValid()) {
                closeWithDefault(this, false, 1, null);
            } else {
                showPurchaseOrRecharge();
            }
        }
        // Every key code returns true, including codes this method does not handle, so none reach
        // the superclass handling.
        return true;
    }

    /**
     * With horn audio on, this shows bottomContainer and pauses both the animation and the player;
     * expanded is not changed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (hornAudioEnabled) {
            binding.bottomContainer.setVisibility(0);
            binding.hornAnimation.pauseAnimation();
            getSheetViewModel().pause();
        }
    }

    /**
     * Resumes only when the player is not already playing. It hides bottomContainer and restarts
     * the animation and audio without consulting expanded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hornAudioEnabled && !getSheetViewModel().isPlaying()) {
            binding.bottomContainer.setVisibility(8);
            binding.hornAnimation.playAnimation();
            getSheetViewModel().resume();
        }
    }

    @Override
    public void initView(ActivityVipPurchaseBinding activityVipPurchaseBinding, Bundle bundle) {
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        // payType comes from an intent extra and defaults to 0 when absent.
        this.payType = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        // The result is cast to AudioManager, so the service name must resolve to the audio
        // service.
        AudioManager manager = (AudioManager) getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.audioManager = manager;
        // Requests focus on streamType with no change listener; 1 is AudioManager.AUDIOFOCUS_GAIN.
        manager.requestAudioFocus(null, streamType, 1);
        // Three fixed banner drawables feed the banner, and a separate header image goes into
        // logoImage through Glide.
        ArrayList list = CollectionsKt.arrayListOf(new Integer[]{R.drawable.vip_banner_one, R.drawable.vip_banner_two, R.drawable.vip_banner_three});
        Glide.with(this).load(R.drawable.vip_header).into(activityVipPurchaseBinding.logoImage);
        AutoScrollBanner banner = activityVipPurchaseBinding.banner;
        banner.setItems(list);
        banner.setPageOrientation(1);
        banner.setIndicatorFactory(new DefaultBinder());
        banner.setOffscreenPageLimit(0);
        banner.setAutoScroll(false);
        banner.infiniteLoop = true;
        // 3000 ms, so pages are three seconds apart while scrolling runs.
        banner.setAutoScrollInterval(3000L);
        banner.startAutoScroll();
        activityVipPurchaseBinding.titleText.setText(AppConfig.instance.getUserAgent());
        activityVipPurchaseBinding.titleText.setOnClickListener(view -> onFirstPurchaseClick(this, activityVipPurchaseBinding, view));
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.setSlot(resolveChannel());
        scanEvent.createReporter().report();
        activityVipPurchaseBinding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
        final class SelectSecondPay extends Lambda implements Function1 {
            @Override
            public Object invoke(Object param1) {
                invoke_2((View) param1);
                return Unit.INSTANCE;
            }

            /**
             * Marks the second pay option. It stores that option's code in channelCode and swaps
             * the selection and text colours between the two options; firstPayButton's handler
             * does the reverse.
             */
            public final void invoke_2(View view) {
                VipPurchaseActivity.access$setChannelCode(VipPurchaseActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).firstPayOption.setSelected(false);
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).firstPayText
                        .setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).secondPayOption.setSelected(true);
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).secondPayText
                        .setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }

            public SelectSecondPay() {
                // Arity 1: the throttled click passes the clicked View.
                super(1);
            }
        }
        ViewClicks.onThrottledClick(activityVipPurchaseBinding.secondPayButton, 0L, new SelectSecondPay(), 1, null);
        final class SelectFirstPay extends Lambda implements Function1 {
            @Override
            public Object invoke(Object param1) {
                invoke_2((View) param1);
                return Unit.INSTANCE;
            }

            public final void invoke_2(View view) {
                VipPurchaseActivity.access$setChannelCode(VipPurchaseActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).firstPayOption.setSelected(true);
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).firstPayText
                        .setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).secondPayOption.setSelected(false);
                ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).secondPayText
                        .setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }

            public SelectFirstPay() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(activityVipPurchaseBinding.firstPayButton, 0L, new SelectFirstPay(), 1, null);
        // A later step replaces this tick with the debug-mode flag.
        activityVipPurchaseBinding.favoriteImage.setSelected(true);
        activityVipPurchaseBinding.favoriteImage.setOnClickListener(view -> onFavoriteClick(activityVipPurchaseBinding, view));
        // When AppConfig reports caching disabled, the checkbox, price text and header text are
        // hidden.
        if (!AppConfig.instance.isCacheEnabled()) {
            activityVipPurchaseBinding.favoriteImage.setVisibility(8);
            activityVipPurchaseBinding.priceText.setVisibility(8);
            activityVipPurchaseBinding.headerView.setVisibility(8);
        }
        boolean debugMode = AppConfig.instance.isDebugMode();
        // The checkbox therefore starts ticked only when AppConfig reports debug mode, whatever
        // was set above.
        activityVipPurchaseBinding.favoriteImage.setSelected(debugMode);
        // setupViews attaches the adapter first, so the RecyclerView is ready when
        // observeViewModel's hidden-goods observer receives the list that loadGoodsList requests.
        setupViews();
        observeViewModel();
        loadGoodsList();
        // Starts the title bounce 300 ms later; onDestroy cancels it.
        HandlerUtilsKt.postDelayed(300L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BounceAnimator.startBounce$default(activityVipPurchaseBinding.titleText, 0L, null, 3, null);
                return Unit.INSTANCE;
            }
        });
        activityVipPurchaseBinding.headerView.setTextSize(10.0F);
        ScanEvent scanEvent2 = new ScanEvent();
        scanEvent2.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent2.createReporter().report();
    }

    /**
     * Retention flow for back and close when login is not valid. With the penny-purchase gate on,
     * PayChoiceDialog offers the primary retain goods; otherwise VipGoodsDialog offers the
     * fallback goods. If the needed goods is missing, the activity finishes without setting a
     * result.
     */
    public final void showPurchaseOrRecharge() {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowPennyPurchaseDialog()) {
            VipGoods retainGoods = getViewModel().findPrimaryRetainGoods();
            if (retainGoods == null) {
                finish();
                return;
            }
            final class PurchaseWithPrice extends Lambda implements Function1 {
                @Override
                public Object invoke(Object param1) {
                    invoke_2((String) param1);
                    return Unit.INSTANCE;
                }

                /**
                 * Parses the code string returned by the dialog as the purchase code for the
                 * retain goods; a non-numeric string would throw.
                 */
                public final void invoke_2(String code) {
                    VipPurchaseActivity.onTabSelected(VipPurchaseActivity.this).startPurchase(VipPurchaseActivity.this, Integer.parseInt(code), retainGoods.getGoodsId());
                }

                public PurchaseWithPrice() {
                    super(1);
                }
            }
            final class CloseWithoutPurchase extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                /**
                 * Declining closes with success false, which gives result code 10000.
                 */
                public final void invoke_2() {
                    VipPurchaseActivity.access$closeWithDefault(VipPurchaseActivity.this, false);
                }

                public CloseWithoutPurchase() {
                    super(0);
                }
            }
            new PayChoiceDialog(this, retainGoods, new PurchaseWithPrice(), new CloseWithoutPurchase(), payType).show();
        } else {
            VipGoods fallbackGoods = getViewModel().findFallbackGoods();
            if (fallbackGoods == null) {
                finish();
                return;
            }
            boolean selectedExists;
            // Whether a default goods exists decides both the dialog's mode and whether confirming
            // relinks boundGoods.
            if (getViewModel().findDefaultGoods() != null) {
                selectedExists = true;
            } else {
                selectedExists = false;
            }
            boolean hasSelected = selectedExists;
            final class ConfirmRetainPurchase extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    // Confirming also ticks the agreement checkbox, then checks payability of the
                    // fallback item.
                    boolean isPayable = VipPurchaseActivity.onTabSelected(VipPurchaseActivity.this).isPayable(fallbackGoods.getGoodsId());
                    ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).favoriteImage.setSelected(true);
                    // When a default goods exists, boundGoods is relinked from the fallback item's
                    // bind id, or set to null if there is none. showPayConfirm needs it non-null
                    // to show its dialog.
                    if (hasSelected) {
                        VipPurchaseActivity activity = VipPurchaseActivity.this;
                        GoodsExtra extra = fallbackGoods.getExtra();
                        VipGoods bound = null;
                        if (extra != null) {
                            String bindGoodsId = extra.getBindGoodsId();
                            if (bindGoodsId != null) {
                                bound = VipPurchaseActivity.onTabSelected(VipPurchaseActivity.this).findGoodsById(bindGoodsId);
                            }
                        }
                        VipPurchaseActivity.access$setBoundGoods(activity, bound);
                    }
                    // From here the fallback item follows the normal buy path through
                    // purchaseOrPay.
                    VipPurchaseActivity.checkAndPurchase(VipPurchaseActivity.this, isPayable, fallbackGoods);
                }

                public ConfirmRetainPurchase() {
                    super(0);
                }
            }
            final class CloseOnDismiss extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                /**
                 * Dismissing the fallback dialog closes with result code 10000.
                 */
                public final void invoke_2() {
                    VipPurchaseActivity.access$closeWithDefault(VipPurchaseActivity.this, false);
                }

                public CloseOnDismiss() {
                    super(0);
                }
            }
            new VipGoodsDialog(this, selectedExists, fallbackGoods, new ConfirmRetainPurchase(), new CloseOnDismiss()).show();
        }
    }

    public final VipGoodsAdapter3 getAdapter() {
        return (VipGoodsAdapter3) this.adapter$delegate.getValue();
    }

    /**
     * Each observer is tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     * initView registers them before loadGoodsList runs.
     */
    @SuppressLint("")
    public final void observeViewModel() {
        getViewModel().getHiddenGoods().observe(this, data -> onGoodsListLoaded(this, data));
        getViewModel().getSuccess().observe(this, data -> onPurchaseResult(this, data));
        getViewModel().getEmpty().observe(this, data -> onEmptyResult(this, data));
        getViewModel().getMessage().observe(this, data -> onMessageReport(this, data));
        getViewModel().getReady().observe(this, data -> onReadyReport(this, data));
    }

    /**
     * Sets a fixed title and shows priceText only when isTrial returns 1. A null item leaves both
     * views as they were.
     */
    @SuppressLint("")
    public final void bindGoods(VipGoods goods) {
        if (goods != null) {
            binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (goods.isTrial() == 1) {
                binding.priceText.setVisibility(0);
            } else {
                binding.priceText.setVisibility(8);
            }
        }
    }

    /**
     * Requests the goods; results arrive through the observers registered in observeViewModel.
     */
    public final void loadGoodsList() {
        getViewModel().loadGoodsGroups();
    }

    public final void setupViews() {
        ContextCompat.getColor(this, R.color.text_main);
        ContextCompat.getColor(this, R.color.color_primary);
        ContextCompat.getColor(this, R.color.color_secondary);
        ContextCompat.getColor(this, R.color.color_tertiary);
        // Applies the text sizes before the list and the horn-audio setup.
        setupTextSizes();
        RecyclerView itemList = binding.itemList;
        // 0 is LinearLayoutManager.HORIZONTAL, not reversed; createItemDecoration's left and right
        // offsets assume this orientation.
        itemList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        itemList.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(this, adapter, view, position));
        if (this.hornAudioEnabled) {
            // The animation starts from the view's queue, and the expand button is shown only
            // under the horn-audio gate.
            binding.hornAnimation.post(() -> playHornAnimation(this));
            binding.expandButton.setVisibility(0);
            final class ToggleExpand extends Lambda implements Function1 {
                @Override
                public Object invoke(Object param1) {
                    invoke_2((View) param1);
                    return Unit.INSTANCE;
                }

                /**
                 * Flips between two states. Collapsed hides the container and plays the audio and
                 * animation; expanded shows the container and pauses both.
                 */
                public final void invoke_2(View view) {
                    if (VipPurchaseActivity.isExpandedOf(VipPurchaseActivity.this)) {
                        ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).bottomContainer.setVisibility(8);
                        VipPurchaseActivity.sheetViewModelOf(VipPurchaseActivity.this).resume();
                        ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).hornAnimation.playAnimation();
                        VipPurchaseActivity.setExpanded(VipPurchaseActivity.this, false);
                    } else {
                        ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).bottomContainer.setVisibility(0);
                        VipPurchaseActivity.sheetViewModelOf(VipPurchaseActivity.this).pause();
                        ((ActivityVipPurchaseBinding) VipPurchaseActivity.access$getBinding(VipPurchaseActivity.this)).hornAnimation.pauseAnimation();
                        VipPurchaseActivity.setExpanded(VipPurchaseActivity.this, true);
                    }
                }

                public ToggleExpand() {
                    super(1);
                }
            }
            ViewClicks.onThrottledClick(binding.expandButton, 0L, new ToggleExpand(), 1, null);
            // loadSheet is called only when the gate is on, so the player is first built here in
            // that case.
            getSheetViewModel().loadSheet();
        } else {
            // Without horn audio the expand button stays hidden and no audio is loaded.
            binding.expandButton.setVisibility(8);
        }
    }
}
