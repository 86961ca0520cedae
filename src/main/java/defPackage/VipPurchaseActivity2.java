/*
 * Shows a horizontal list of VIP goods from GoodsViewModel, lets the user pick one item and a pay
 * channel, starts the purchase and reports clicks and results as analytics events. initView wires
 * the views, then runs setupRecyclerView, observeViewModel and loadGoods in that order, so the
 * adapter and observers exist before goods arrive; onGoodsListLoaded then selects the first item.
 * Buy clicks pass through onBuyClick and handleGoodsClick to purchaseOrConfirm or a direct
 * startPurchase. The back key and close icon lead to showPurchaseDialog unless login is valid.
 * selectedGoods, payChannel, purchaseMode and sourceId are the state these paths share.
 */
package defPackage;

import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.core.base.EventBundles;
import app.common.core.base.ViewBindingActivity;
import talroto.tuebr.uebuebhtuebs.animation.BounceAnimator;
import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import app.core.main.vip.DeviceInfo;
import com.sdk.core.module.setup.LoginManager;
import core.runtime.base.config.settings.AppConfig;
import app.core.ui.feature.databinding.ListScreenBinding;
import app.client.core.biz.util.DimenUtils;
import app.client.core.module.ui.VipGoodsAdapter;
import app.client.core.module.ui.PayChoiceDialog;
import app.client.core.module.ui.VipPayDialog;
import app.core.common.vip.viewmodel.GoodsViewModel;
import app.client.core.module.ui.SharePromptDialog;
import app.client.core.module.ui.VipDialog;
import app.core.shared.services.FeatureGate;
import app.core.common.stats.event.ClickParams;
import app.sdk.analytics.tracking.event.EventParams;
import app.core.common.stats.event.KeyKind;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.ui.core.util.StatusBarUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.LinkedHashMap;
import java.util.List;

import app.broadcast.BroadcastFacade;
import trade.raptor.matrix.ui.WebActivity;

import trade.cleanup.matrices.base.util.HandlerUtilsKt;
import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipPurchaseActivity2 extends ViewBindingActivity<ListScreenBinding> {
    /**
     * Intent extra, 0 by default; handleGoodsClick adds a mode-specific event only for 0 and 1,
     * and the value is also passed to PayChoiceDialog.
     */
    public int purchaseMode;
    /**
     * Intent extra, -1 by default; openTargetPage treats -1 or less as no target and 11 to 15 as
     * feature pages to open.
     */
    public int sourceId;
    /**
     * Set in initView; the volume-key branches of onKeyDown throw an uninitialized-property
     * exception while it is still null.
     */
    public AudioManager audioManager;
    /**
     * Item the buy button acts on: the first loaded item, then whatever is tapped. It is null when
     * nothing has loaded or when a tapped item is not VipGoods, and onBuyClick then does nothing.
     */
    public VipGoods selectedGoods;

    /**
     * Pay channel code held as a string; handleGoodsClick and the dialogs pass it through
     * Integer.parseInt, so it must hold a decimal number when a purchase starts. It is written by
     * the radio listener, updateBuyButton and the retention dialog.
     */
    public String payChannel;
    /**
     * Filled on the first getAdapter call through GoodsAdapterFactory, so every later call returns
     * the same adapter.
     */
    public final Lazy goodsAdapter$delegate;
    /**
     * Resolves GoodsViewModel from this activity's ViewModelStore on the first getViewModel call,
     * so all callers share one instance and it is kept across configuration changes.
     */
    public final Lazy viewModel$delegate;
    /**
     * Music stream, used both for the audio focus request and for volume-key steps, so both act on
     * the same stream.
     */
    public final int audioStream;

    public VipPurchaseActivity2() {
        new LinkedHashMap<>();
        // Gives ViewModelLazy the activity's default factory; it only runs when the view model is
        // first needed, after the activity is attached.
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = VipPurchaseActivity2.this.getDefaultViewModelProviderFactory();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return defaultViewModelProviderFactory;
            }
        };
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = VipPurchaseActivity2.this.getViewModelStore();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return viewModelStore;
            }
        }, factoryProducer);
        goodsAdapter$delegate = LazyKt.lazy(GoodsAdapterFactory.INSTANCE);
        payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        sourceId = -1;
        audioStream = AudioManager.STREAM_MUSIC;
    }

    /**
     * Sets both texts in unit 1 (dp) to the configured maximum, but initView later sets them to
     * 10sp, because setupRecyclerView calls this earlier in initView.
     */
    public final void setupTitle() {
        int maxSize = AppConfig.instance.getMaxSize();
        ((ListScreenBinding) binding).infoText.setTextSize(1, (float) maxSize);
        ((ListScreenBinding) binding).agreementText.setTextSize(1, (float) maxSize);
        ((ListScreenBinding) binding).infoText.setText(AppConfig.instance.getLocaleTag());
    }

    /**
     * Only starts loading; the goods come back through the hidden-goods LiveData that
     * observeViewModel subscribes to, and onGoodsListLoaded handles them.
     */
    public final void loadGoods() {
        getViewModel().loadGoodsGroups();
    }

    /**
     * -1 is RESULT_OK; a failure finishes with the custom code 10000, which the dismiss actions of
     * the retention dialogs produce.
     */
    public final void finishWithResult(boolean success) {
        if (success) {
            setResult(-1);
        } else {
            setResult(10000);
        }
        finish();
    }

    // Bit 0 of the mask replaces the given value with the default (success).
    public static void finishWithResult$default(VipPurchaseActivity2 activity, boolean success, int mask, Object marker) {
        // Example: finishWithResult$default(this, false, 1, null) has bit 0 set, so it passes true
        // and the activity finishes with -1, not 10000.
        activity.finishWithResult((mask & 1) != 0 ? true : success);
    }

    /**
     * Static bridge so the local action classes in showPurchaseDialog can reach finishWithResult.
     */
    public static final void finishWithResultFor(VipPurchaseActivity2 this$0, boolean success) {
        this$0.finishWithResult(success);
    }

    /**
     * Maps the current payChannel to one of two reporting labels: one when it equals a fixed code,
     * the other for any other value, including null. Callers use the result only for event fields.
     */
    public final String resolvePayChannel() {
        return Intrinsics.areEqual(payChannel, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Called from the retention dialog's channel choice. A payType equal to one fixed code buys at
     * once with that code. Otherwise, when the broadcast flag reads 1, a VipDialog asks for
     * confirmation; when it does not, the purchase starts with a fixed fallback code. A null goods
     * or goods id drops the request without notice.
     */
    public final void purchaseGoods(String payType, boolean showConfirmDialog, VipGoods goods) {
        if (Intrinsics.areEqual(payType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (goods != null && goods.getGoodsId() != null) {
                getViewModel().startPurchase(this, Integer.parseInt(payType), goods.getGoodsId());
            }
        } else if (BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
            if (goods != null) {
                showConfirmDialog(payType, showConfirmDialog, goods);
            }
        } else if (goods != null && goods.getGoodsId() != null) {
            getViewModel().startPurchase(this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), goods.getGoodsId());
        }
    }

    public static final void purchaseGoodsFor(VipPurchaseActivity2 this$0, String payType, boolean showConfirmDialog, VipGoods goods) {
        this$0.purchaseGoods(payType, showConfirmDialog, goods);
    }

    /**
     * For payable goods, the first radio is hidden (8 is GONE) and the second channel is forced.
     * For other goods, the first radio is shown again (0 is VISIBLE). A null selection is checked
     * as the empty id.
     */
    public final void updateBuyButton() {
        String safeString;
        GoodsViewModel purchaseViewModel = getViewModel();
        VipGoods flagValue = selectedGoods;
        if (flagValue == null || (safeString = flagValue.getGoodsId()) == null) {
            safeString = "";
        }
        if (purchaseViewModel.isPayable(safeString)) {
            ((ListScreenBinding) binding).firstRadio.setVisibility(8);
            ((ListScreenBinding) binding).secondRadio.setChecked(true);
            // Comes after setChecked, so this value wins over whatever the group's change listener
            // wrote when the check moved.
            payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            ((ListScreenBinding) binding).firstRadio.setVisibility(0);
        }
    }

    /**
     * Used by handleGoodsClick for payable goods. With the broadcast flag at 1, a VipDialog
     * confirms first. Otherwise the purchase starts directly with a fixed code, and it is skipped
     * when goods or its id is null.
     */
    public final void purchaseOrConfirm(boolean showConfirmDialog, VipGoods goods) {
        if (BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
            if (goods != null) {
                showVipDialog(showConfirmDialog, goods);
            }
        } else if (goods != null && goods.getGoodsId() != null) {
            getViewModel().startPurchase(this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), goods.getGoodsId());
        }
    }

    public final GoodsViewModel getViewModel() {
        return (GoodsViewModel) viewModel$delegate.getValue();
    }

    public static final GoodsViewModel getViewModelFor(VipPurchaseActivity2 this$0) {
        return this$0.getViewModel();
    }

    public static final String getPayChannel(VipPurchaseActivity2 this$0) {
        return this$0.payChannel;
    }

    public static final void setPayChannel(VipPurchaseActivity2 this$0, String payChannel) {
        this$0.payChannel = payChannel;
    }

    public static final ViewBinding getBindingFor(VipPurchaseActivity2 this$0) {
        return this$0.binding;
    }

    /**
     * The observers are bound to this activity's lifecycle, so callbacks run only while it is
     * started and are dropped on destroy. Each LiveData maps to one static handler below.
     */
    public final void observeViewModel() {
        getViewModel().getHiddenGoods().observe(this, list -> onGoodsListLoaded(this, list));
        getViewModel().getReady().observe(this, ready -> onPurchaseResult(this, ready));
        getViewModel().getEmpty().observe(this, empty -> onPaymentResult(this, empty));
        getViewModel().getMessage().observe(this, message -> reportPayment(this, message));
        getViewModel().getSuccess().observe(this, success -> onAutoBuyResult(this, success));
    }

    /**
     * Null or empty lists are ignored. For a non-empty list, the first item becomes the selection
     * before updateBuyButton runs, because that method reads selectedGoods.
     */
    public static final void onGoodsListLoaded(VipPurchaseActivity2 this$0, List list) {
        if (list != null && !list.isEmpty()) {
            KeyKind keyKind = new KeyKind();
            keyKind.setKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            keyKind.createReporter().report();
            // Only a two-item list gets the extra 20dp gap decoration; see getSpacingDecoration.
            if (list.size() == 2) {
                ((ListScreenBinding) this$0.binding).itemList.addItemDecoration(this$0.getSpacingDecoration());
            }
            this$0.selectedGoods = (VipGoods) CollectionsKt.first(list);
            GoodsViewModel purchaseViewModel = this$0.getViewModel();
            VipGoods goods = this$0.selectedGoods;
            String goodsId = "";
            if (goods != null) {
                String id = goods.getGoodsId();
                if (id != null) {
                    goodsId = id;
                }
            }
            // The extra event is logged only when the first item is payable.
            if (purchaseViewModel.isPayable(goodsId)) {
                EventBundles.logEventDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
            }
            // Position 0 is highlighted to match selectedGoods, which was just set to the first
            // item.
            this$0.getAdapter().setList(list);
            this$0.getAdapter().setSelectedPosition(0);
            this$0.updateBuyButton();
        }
    }

    /**
     * Only a true value acts: it shows a toast and finishes with RESULT_OK through the default
     * mask.
     */
    public static final void onPurchaseResult(VipPurchaseActivity2 this$0, Boolean ready) {
        if (ready) {
            ToastHelper.showToast(this$0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            finishWithResult$default(this$0, false, 1, null);
        }
    }

    /**
     * Only a true value shows a toast; the screen stays open.
     */
    public static final void onPaymentResult(VipPurchaseActivity2 this$0, Boolean empty) {
        if (empty) {
            ToastHelper.showToast(this$0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
        }
    }

    /**
     * Reports a payment message with the channel label and the selected goods id, using empty
     * strings when goods, its id or the message is null.
     */
    public static final void reportPayment(VipPurchaseActivity2 this$0, String message) {
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setPayType(this$0.resolvePayChannel());
        VipGoods goods = this$0.selectedGoods;
        String goodsId;
        if (goods == null || (goodsId = goods.getGoodsId()) == null) {
            goodsId = "";
        }
        eventParams.setMedium(goodsId);
        eventParams.setMessage(message == null ? "" : message);
        eventParams.createReporter().report();
    }

    /**
     * The emitted value is not read: any emission reports the current channel label and goods id,
     * then leaves through openTargetPage.
     */
    public static final void onAutoBuyResult(VipPurchaseActivity2 this$0, Boolean success) {
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setPayType(this$0.resolvePayChannel());
        VipGoods goods = this$0.selectedGoods;
        String goodsId = "";
        if (goods != null) {
            String id = goods.getGoodsId();
            if (id != null) {
                goodsId = id;
            }
        }
        eventParams.setMedium(goodsId);
        eventParams.createReporter().report();
        this$0.openTargetPage();
    }

    /**
     * goods must be non-null because its id is read first, and both callers check this. Payable
     * goods go through purchaseOrConfirm; other goods start a purchase with the current payChannel
     * parsed as an int. A click event follows, then a mode event for purchaseMode 0 or 1; other
     * modes add nothing.
     */
    public final void handleGoodsClick(VipGoods goods) {
        boolean isPayable = getViewModel().isPayable(goods.getGoodsId());
        if (isPayable) {
            purchaseOrConfirm(isPayable, goods);
        } else {
            getViewModel().startPurchase(this, Integer.parseInt(payChannel), goods.getGoodsId());
        }
        ClickParams clickParams = new ClickParams();
        clickParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setPayType(resolvePayChannel());
        clickParams.createReporter().report();
        int i = purchaseMode;
        if (i != 0) {
            if (i == 1) {
                EventParams eventParams = new EventParams();
                eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setMedium(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setDescription(resolvePayChannel());
                eventParams.createReporter().report();
            }
        } else {
            EventParams eventParams2 = new EventParams();
            eventParams2.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams2.setMedium(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams2.setDescription(resolvePayChannel());
            eventParams2.createReporter().report();
        }
    }

    /**
     * Static bridge used by ConfirmSelectAction in onBuyClick.
     */
    public static final void selectGoods(VipPurchaseActivity2 this$0, VipGoods goods) {
        this$0.handleGoodsClick(goods);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bounce that initView schedules on titleText.
        BounceAnimator.cancelBounce(((ListScreenBinding) binding).titleText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. It reports the click, then finishes with RESULT_OK when login is
        // valid; otherwise it offers the retention dialog instead of leaving.
        if (keyCode == 4) {
            ClickParams clickParams = new ClickParams();
            clickParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickParams.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickParams.setPayType(resolvePayChannel());
            clickParams.createReporter().report();
            if (LoginManager.INSTANCE.isLoginValid()) {
                finishWithResult$default(this, false, 1, null);
            } else {
                showPurchaseDialog();
            }
            return true;
        }
        // 24 and 25 are the volume keys. Each press raises or lowers the music stream by one step
        // with flag 0, so no volume panel appears.
        if (keyCode == 24) {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                audioManager.adjustStreamVolume(audioStream, 1, 0);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Every other key is also consumed by returning true, without calling super.
        if (keyCode != 25) {
            return true;
        }
        AudioManager audioManager2 = this.audioManager;
        if (audioManager2 != null) {
            audioManager2.adjustStreamVolume(audioStream, -1, 0);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    /**
     * In the VipDialog confirm callback, a true showVipDialog buys with a fixed channel code;
     * otherwise it buys with payType parsed as an int. The second callback is NoOpCallback, so it
     * does nothing.
     */
    public final void showConfirmDialog(String payType, boolean showVipDialog, VipGoods vipGoods) {
        new VipDialog(this, vipGoods, false, new Function0() {
            @Override
            public Object invoke() {
                if (showVipDialog) {
                    VipPurchaseActivity2.getViewModelFor(VipPurchaseActivity2.this).startPurchase(VipPurchaseActivity2.this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{-81, 68}, new byte[]{-102, 119})), vipGoods.getGoodsId());
                } else {
                    VipPurchaseActivity2.getViewModelFor(VipPurchaseActivity2.this).startPurchase(VipPurchaseActivity2.this, Integer.parseInt(payType), vipGoods.getGoodsId());
                }
                return Unit.INSTANCE;
            }
        }, NoOpCallback.INSTANCE, 4, null).show();
    }

    @Override
    public void initView(final ListScreenBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);

        purchaseMode = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        sourceId = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
        // A missing system service throws at once; otherwise the cast audio manager is stored for
        // the volume keys.
        Object systemService = getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AudioManager audioManager = (AudioManager) systemService;
        this.audioManager = audioManager;
        if (audioManager != null) {
            // Requests focus gain (1 is AUDIOFOCUS_GAIN) on the music stream with no listener, so
            // focus changes get no reaction.
            audioManager.requestAudioFocus(null, audioStream, 1);
            binding.agreementText.setText(getResources().getString(R.string.vip_agreement));
            binding.titleText.setText(AppConfig.instance.getUserAgent());
            binding.titleText.setOnClickListener(view -> onBuyClick(this, binding, view));
            binding.rightIcon.setOnClickListener(view -> onBottomButtonClick(this, view));
            // Builds the footer from three 18sp segments, with the middle one in the highlight
            // colour; create applies the spans to footerText.
            SpanUtils spanBuilder = SpanUtils.with(binding.footerText);
            spanBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            spanBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_text_normal));
            spanBuilder.setFontSize(18, true);
            spanBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            spanBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_text_highlight));
            spanBuilder.setFontSize(18, true);
            spanBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            spanBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_text_normal));
            spanBuilder.setFontSize(18, true);
            spanBuilder.create();
            binding.optionGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onPayChannelChanged(this, radioGroup, checkedId));
            binding.agreementText.setOnClickListener(view -> onAgreementClick(this, view));
            // leftIcon's selected state is the agreement tick that onBuyClick checks; this initial
            // true is overwritten by the debug flag below.
            binding.leftIcon.setSelected(true);
            binding.leftIcon.setOnClickListener(view -> onAgreeToggle(binding, view));
            // When not verbose, the tick and agreement texts are hidden, but the tick's selected
            // state still gates buying. With it unselected, each buy click shows
            // SharePromptDialog.
            if (!AppConfig.instance.isVerbose()) {
                binding.leftIcon.setVisibility(8);
                binding.infoText.setVisibility(8);
                binding.agreementText.setVisibility(8);
            }
            boolean debug = AppConfig.instance.isDebugMode();
            binding.leftIcon.setSelected(debug);
            // The adapter and decorations must exist before observers attach and loading starts,
            // so onGoodsListLoaded has a list to fill.
            setupRecyclerView();
            observeViewModel();
            loadGoods();
            KeyKind keyKind = new KeyKind();
            keyKind.setKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            keyKind.createReporter().report();
            // The bounce starts 300 ms later; onDestroy cancels it.
            HandlerUtilsKt.runDelayed(300L, new Function0() {
                @Override
                public Object invoke() {
                    BounceAnimator.startBounce$default(binding.titleText, 0L, null, 3, null);
                    return Unit.INSTANCE;
                }
            });
            // Unit 2 is sp; these 10sp sizes replace the ones setupTitle set earlier.
            binding.infoText.setTextSize(2, 10.0f);
            binding.agreementText.setTextSize(2, 10.0f);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    /**
     * Does nothing without a selection. The ticked leftIcon acts as agreement. If it is unticked,
     * a SharePromptDialog appears, and its action ticks the icon and buys the goods captured at
     * click time. If it is ticked, handleGoodsClick runs right away.
     */
    public static final void onBuyClick(VipPurchaseActivity2 this$0, ListScreenBinding binding, View view) {
        VipGoods vipGoods = this$0.selectedGoods;
        if (vipGoods != null) {
            final class ConfirmSelectAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    confirmSelect();
                    return Unit.INSTANCE;
                }

                public final void confirmSelect() {
                    binding.leftIcon.setSelected(true);
                    VipPurchaseActivity2.selectGoods(this$0, vipGoods);
                }

                ConfirmSelectAction() {
                    super(0);
                }
            }

            if (!binding.leftIcon.isSelected()) {
                new SharePromptDialog(this$0, new ConfirmSelectAction()).show();
            } else {
                this$0.handleGoodsClick(vipGoods);
            }
        }
    }

    /**
     * Close icon: same report and exit rule as the back key in onKeyDown.
     */
    public static final void onBottomButtonClick(VipPurchaseActivity2 this$0, View view) {
        ClickParams clickParams = new ClickParams();
        clickParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setPayType(this$0.resolvePayChannel());
        clickParams.createReporter().report();
        if (LoginManager.INSTANCE.isLoginValid()) {
            finishWithResult$default(this$0, false, 1, null);
        } else {
            this$0.showPurchaseDialog();
        }
    }

    /**
     * Any other id leaves payChannel unchanged.
     */
    public static final void onPayChannelChanged(VipPurchaseActivity2 this$0, RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.pay_option_one) {
            this$0.payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (checkedId == R.id.pay_option_two) {
            this$0.payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    public static final void onAgreementClick(VipPurchaseActivity2 this$0, View view) {
        String url = DeviceInfo.INSTANCE.getLinkUrl();
        WebActivity.launcher.open(this$0, url, false);
    }

    /**
     * Flips the agreement tick that onBuyClick checks before buying.
     */
    public static final void onAgreeToggle(ListScreenBinding binding, View view) {
        ImageView leftIcon = binding.leftIcon;
        leftIcon.setSelected(!leftIcon.isSelected());
    }

    /**
     * Takes the tapped item from the adapter's data; a non-VipGoods item clears the selection.
     * Highlighting happens only when the adapter is a VipGoodsAdapter, and updateBuyButton then
     * refreshes the radios for the new selection.
     */
    public static final void onItemClick(VipPurchaseActivity2 this$0, BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getData().get(position);
        this$0.selectedGoods = item instanceof VipGoods ? (VipGoods) item : null;
        ClickParams clickParams = new ClickParams();
        clickParams.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.setPayType(this$0.resolvePayChannel());
        clickParams.createReporter().report();
        VipGoodsAdapter goodsAdapter = adapter instanceof VipGoodsAdapter ? (VipGoodsAdapter) adapter : null;
        if (goodsAdapter != null) {
            goodsAdapter.setSelectedPosition(position);
        }
        this$0.updateBuyButton();
    }

    /**
     * Calls setupTitle first. The list is horizontal (orientation 0), and every item gets a 6dp
     * right offset.
     */
    public final void setupRecyclerView() {
        setupTitle();
        RecyclerView recyclerView = ((ListScreenBinding) binding).itemList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerView.setAdapter(getAdapter());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, DimenUtils.dpToPx(6), 0);
            }
        });
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    public final VipGoodsAdapter getAdapter() {
        return (VipGoodsAdapter) goodsAdapter$delegate.getValue();
    }

    /**
     * In the confirm callback, true buys with a fixed channel code. False reads payChannel when
     * confirm is pressed rather than when the dialog opened, so a radio change in between counts.
     * The second callback is NoOpCallback2.
     */
    public final void showVipDialog(final boolean useDefaultChannel, VipGoods vipGoods) {
        new VipDialog(this, vipGoods, false, new Function0() {
            @Override
            public Object invoke() {
                if (useDefaultChannel) {
                    VipPurchaseActivity2.getViewModelFor(VipPurchaseActivity2.this).startPurchase(VipPurchaseActivity2.this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{-77, -61}, new byte[]{-122, -16})), vipGoods.getGoodsId());
                } else {
                    GoodsViewModel viewModelFor = VipPurchaseActivity2.getViewModelFor(VipPurchaseActivity2.this);
                    VipPurchaseActivity2 vipPurchaseActivity = VipPurchaseActivity2.this;
                    viewModelFor.startPurchase(vipPurchaseActivity, Integer.parseInt(VipPurchaseActivity2.getPayChannel(vipPurchaseActivity)), vipGoods.getGoodsId());
                }
                return Unit.INSTANCE;
            }
        }, NoOpCallback2.INSTANCE, 4, null).show();
    }

    /**
     * Sets offsets by layout position: item 0 gets 20dp on the right, item 1 gets 20dp on the
     * left, and others get nothing. RecyclerView adds the offsets of each decoration, so with the
     * 6dp from setupRecyclerView the gap between two items is 6 + 20 + 20 = 46dp.
     */
    public final RecyclerView.ItemDecoration getSpacingDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildLayoutPosition(view);
                if (childAdapterPosition != 0) {
                    if (childAdapterPosition != 1) {
                        return;
                    }
                    outRect.left = DimenUtils.dpToPx(20);
                } else {
                    outRect.right = DimenUtils.dpToPx(20);
                }
            }
        };
    }

    /**
     * A sourceId of 11 to 15 opens a feature page; then the activity finishes without setting a
     * result, as any other value from 0 up does. -1 or less finishes with RESULT_OK through the
     * default mask.
     */
    public final void openTargetPage() {
        if (sourceId > -1) {
            switch (sourceId) {
                case 11:
                    FeatureGate.LOCATOR.getFeatureGate().enterZnPhoneDownCoolActivity(this);
                    break;
                case 12:
                    FeatureGate.LOCATOR.getFeatureGate().enterZnPowerSaveActivity(this);
                    break;
                case 13:
                    FeatureGate.LOCATOR.getFeatureGate().enterZnRepeatPictureActivity(this);
                    break;
                case 14:
                    FeatureGate.LOCATOR.getFeatureGate().enterZnCleanBaseActivity(this);
                    break;
                case 15:
                    FeatureGate.LOCATOR.getFeatureGate().enterZnWxActivity(this);
                    break;
            }
            finish();
            return;
        }
        finishWithResult$default(this, false, 1, null);
    }

    /**
     * Retention dialog shown when leaving without a valid login. The feature gate picks either a
     * PayChoiceDialog with the primary retain goods or a VipPayDialog with fallback goods. If the
     * chosen goods is null, the activity finishes without setting a result. Dismissing either
     * dialog finishes with code 10000.
     */
    public final void showPurchaseDialog() {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowPennyPurchaseDialog()) {
            final VipGoods vipGoods = getViewModel().findPrimaryRetainGoods();
            if (vipGoods == null) {
                finish();
                return;
            }

            // Buys the retain goods with the pay type the dialog hands back, parsed as an int.
            final class PennyPayAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object payType) {
                    payWith((String) payType);
                    return Unit.INSTANCE;
                }

                public final void payWith(String payType) {
                    VipPurchaseActivity2.getViewModelFor(VipPurchaseActivity2.this).startPurchase(VipPurchaseActivity2.this, Integer.parseInt(payType), vipGoods.getGoodsId());
                }

                PennyPayAction() {
                    super(1);
                }
            }

            final class DismissAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    dismiss();
                    return Unit.INSTANCE;
                }

                public final void dismiss() {
                    VipPurchaseActivity2.finishWithResultFor(VipPurchaseActivity2.this, false);
                }

                DismissAction() {
                    super(0);
                }
            }

            new PayChoiceDialog(this, vipGoods, new PennyPayAction(), new DismissAction(), purchaseMode).show();
        } else {
            final VipGoods vipGoods2 = getViewModel().findFallbackGoods();
            if (vipGoods2 == null) {
                finish();
                return;
            }
            // Payability and the current payChannel are read once, when the dialog opens.
            final boolean isPayable = getViewModel().isPayable(vipGoods2.getGoodsId());
            String cachedPayChannel = payChannel;

            final class PayChannelAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object payType) {
                    onPayTypeChosen((String) payType);
                    return Unit.INSTANCE;
                }

                /**
                 * Syncs the radio group and payChannel to the chosen type, ticks the agreement and
                 * buys. setPayChannel comes after setChecked, so it overrides what the change
                 * listener wrote, and purchaseGoods then reads the updated payChannel.
                 */
                public final void onPayTypeChosen(String payType) {
                    if (Intrinsics.areEqual(payType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        ((ListScreenBinding) VipPurchaseActivity2.getBindingFor(VipPurchaseActivity2.this)).firstRadio.setChecked(true);
                        VipPurchaseActivity2.setPayChannel(VipPurchaseActivity2.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else {
                        ((ListScreenBinding) VipPurchaseActivity2.getBindingFor(VipPurchaseActivity2.this)).secondRadio.setChecked(true);
                        VipPurchaseActivity2.setPayChannel(VipPurchaseActivity2.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    ((ListScreenBinding) VipPurchaseActivity2.getBindingFor(VipPurchaseActivity2.this)).leftIcon.setSelected(true);
                    VipPurchaseActivity2 activity = VipPurchaseActivity2.this;
                    VipPurchaseActivity2.purchaseGoodsFor(activity, VipPurchaseActivity2.getPayChannel(activity), isPayable, vipGoods2);
                }

                PayChannelAction() {
                    super(1);
                }
            }

            final class CancelAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    cancel();
                    return Unit.INSTANCE;
                }

                public final void cancel() {
                    VipPurchaseActivity2.finishWithResultFor(VipPurchaseActivity2.this, false);
                }

                CancelAction() {
                    super(0);
                }
            }

            new VipPayDialog(this, vipGoods2, isPayable, cachedPayChannel, new PayChannelAction(),
                    new CancelAction()).show();
        }
    }

    /**
     * Supplies the ListScreenBinding that every binding cast in this class relies on.
     */
    @Override
    public ListScreenBinding inflateBinding(LayoutInflater inflater) {
        return ListScreenBinding.inflate(inflater);
    }
}
