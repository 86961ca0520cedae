/*
 * Shows a membership purchase page with a horizontal goods list from GoodsViewModel, two
 * payment-option radio buttons, an agreement checkbox and an optional looping horn animation with
 * audio. initView wires the listeners, styles the page, subscribes to the view model's LiveData
 * and then asks it to load goods. When goods arrive, the first item becomes selectedGoods and the
 * payment area is synced. A purchase click goes through purchase, which either routes payable
 * goods to handlePurchase or starts a purchase with the chosen option. Closing or pressing back
 * finishes with a result when login is valid; otherwise a retention dialog is shown.
 */
package defPackage;

import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.splash.progress.StringDecryptor;
import common.ui.window.style.WindowStyler;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import app.common.core.base.EventBundles;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.ToastHelper;
import app.core.shared.services.FeatureGate;
import app.core.common.stats.event.ClickParams;
import app.core.common.stats.event.KeyKind;
import app.sdk.analytics.tracking.event.EventParams;
import app.core.main.vip.DeviceInfo;
import com.sdk.core.module.setup.LoginManager;
import app.client.core.payment.alipay.AudioPlayer;
import guide.app.core.vip.databinding.ActivityVipBinding;
import core.runtime.base.config.settings.AppConfig;
import app.client.core.module.ui.SharePromptDialog;
import app.core.common.vip.viewmodel.GoodsViewModel;
import app.client.core.module.ui.VipDialog;
import app.client.core.module.ui.PayChoiceDialog;
import app.client.core.module.ui.VipGoodsDialog2;
import app.client.core.module.ui.VipGoodsAdapter2;
import app.client.core.biz.util.DimenUtils;
import trade.raptor.matrix.ui.WebActivity;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.broadcast.BroadcastFacade;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

/**
 * 会员购买页面，支持套餐的选择与支付
 */
public final class PurchaseActivity extends ViewBindingActivity<ActivityVipBinding> {

    /**
     * 用于请求音频焦点并调整音量
     */
    public AudioManager audioManager;

    /**
     * 音量键调整的音频流类型
     */
    public final int streamType = AudioManager.STREAM_MUSIC;

    /**
     * Read from the launching intent in initView, defaulting to 0. purchase reports its pay event
     * only for 0 or 1, and the value is also passed to PayChoiceDialog.
     */
    public int source;

    /**
     * Resolved through StoreProvider and FactoryProvider on the first viewModel() call, which
     * happens from initView onward.
     */
    public final Lazy viewModelLazy;
    /**
     * Holds the goods the purchase button acts on. It is null until the first list arrives, then
     * set to the first item and again on each item click. A clicked item that is not VipGoods sets
     * it back to null. While it is null, purchase clicks do nothing.
     */
    public VipGoods selectedGoods;
    /**
     * Payment option string that purchase and ConfirmDialogAction pass to Integer.parseInt. It
     * starts from a decrypted default and changes only in onOptionChanged.
     */
    public String selectedOption; // 保存选中的值
    /**
     * Lazily holds the single VipGoodsAdapter2 shared by the RecyclerView, the item click handler
     * and onGoodsListChanged.
     */
    public final Lazy adapterLazy;
    /**
     * Lazily holds the AudioPlayer used for the horn audio, created on the first
     * getPlayerViewModel call.
     */
    public final Lazy playerViewModelLazy;
    /**
     * True after the horn button has paused playback. Only the horn click handler toggles it;
     * onPause and onResume leave it unchanged.
     */
    public boolean paused;
    /**
     * Read once at construction from the feature gate. It decides whether the horn button,
     * animation and audio start at all, and guards the onResume and onPause handling.
     */
    public final boolean hornAudio;


    public PurchaseActivity() {
        new LinkedHashMap<Integer, View>();
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new PurchaseActivity$StoreProvider(this), new PurchaseActivity$FactoryProvider(this));
        this.adapterLazy = LazyKt.lazy(PurchaseActivity$AdapterFactory.INSTANCE);
        this.playerViewModelLazy = LazyKt.lazy(PurchaseActivity$PlayerFactory.INSTANCE);
        // Default payment option, used until the user picks a radio button.
        this.selectedOption = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        this.hornAudio = FeatureGate.LOCATOR.getFeatureGate().shouldShowHornAudio();
    }

    @Override
    public ActivityVipBinding inflateBinding(LayoutInflater inflater) {
        return ActivityVipBinding.inflate(inflater);
    }

    @Override
    public void initView(ActivityVipBinding binding, Bundle savedInstanceState) {
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        // The intent extra key is a decrypted string, and a missing extra gives 0.
        this.source = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), 0);
        // getSystemService returns Object. A null result throws NullPointerException with a
        // decrypted message before the cast to AudioManager.
        Object systemService = getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AudioManager audioManager = (AudioManager) systemService;
        this.audioManager = audioManager;
        if (audioManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Takes audio focus for the music stream with no focus listener, so later focus changes
        // are not reacted to.
        audioManager.requestAudioFocus(null, this.streamType, AudioManager.AUDIOFOCUS_GAIN);

        binding.tvAgreement.setText(getResources().getString(R.string.vip_agreement));
        binding.btnPurchase.setText(AppConfig.instance.getUserAgent());

        // Each listener forwards to a static helper that takes the activity explicitly, so the
        // helpers can also be reached from other lambdas.
        binding.btnPurchase.setOnClickListener(view -> {
            onPurchaseClick(this, binding, view);
        });
        binding.btnClose.setOnClickListener(view -> {
            onCloseClick(this, view);
        });
        binding.rgPayOption.setOnCheckedChangeListener((group, checkedId) -> {
            onOptionChanged(this, group, checkedId);
        });

        binding.tvAgreement.setOnClickListener(view -> {
            onShowAgreement(this, view);
        });

        // 初始化：将默认状态设为已同意
        binding.ivAgree.setSelected(true);
        // Tapping the checkbox flips its selected state; onPurchaseClick reads that state to
        // decide whether to ask for agreement first.
        binding.ivAgree.setOnClickListener(view -> {
            toggleSelected(binding, view);
        });

        // When verbose is off, the agreement controls are hidden. The checkbox's selected state
        // set below still decides whether a purchase click first shows the agreement prompt.
        if (!AppConfig.instance.isVerbose()) {
            binding.ivAgree.setVisibility(View.GONE);
            binding.tvRenewTip.setVisibility(View.GONE);
            binding.tvAgreement.setVisibility(View.GONE);
        }
        // This replaces the "agreed" default set above: the checkbox ends up selected only in
        // debug mode.
        boolean agreeChecked = AppConfig.instance.isDebugMode();
        binding.ivAgree.setSelected(agreeChecked);

        // applyTheme also attaches the adapter and may start the horn audio. The view model is
        // subscribed to before goods loading is requested.
        applyTheme();
        observeViewModel();

        loadGoods();

        // Reports a page-show event keyed by a decrypted string each time initView runs.
        KeyKind pageShowEvent = new KeyKind();
        pageShowEvent.setKey(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        pageShowEvent.build().report();
    }

    /**
     * 加载商品数据
     */
    public final void loadGoods() {
        // Results come back through the getHiddenGoods observer registered in observeViewModel,
        // not as a return value.
        GoodsViewModel viewModel = viewModel();
        viewModel.loadGoodsGroups();
    }


    /**
     * 获取商品列表适配器
     *
     * @return VipGoodsAdapter2
     */
    public final VipGoodsAdapter2 getAdapter() {
        // Each call returns the same adapter instance from the lazy holder.
        return (VipGoodsAdapter2) adapterLazy.getValue();
    }


    /**
     * 应用主题样式（不同主题下动态设置背景、字体颜色）
     */
    public final void applyTheme() {
        // The four colours are resolved up front but only used by the non-default theme branch
        // below.
        int primaryColor = ContextCompat.getColor(this, R.color.vip_text_primary);
        int primaryDarkColor = ContextCompat.getColor(this, R.color.vip_text_secondary);
        int lineColor = ContextCompat.getColor(this, R.color.vip_divider);
        int tipColor = ContextCompat.getColor(this, R.color.vip_tip_text);
        // 获取当前主题的值，按主题切换背景
        String themeValue = AppConfig.instance.getThemeKey();
        // Matches the theme key by hash code first, then confirms with equals against a decrypted
        // string, so a hash match alone never picks a background. Keys that match no case keep the
        // layout's background.
        switch (themeValue.hashCode()) {
            case 50:
                if (!themeValue.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    break;
                }
                binding.ivBackground.setImageResource(R.drawable.vip_bg_theme_a);
                break;
            case 51:
                if (!themeValue.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    break;
                }
                binding.ivBackground.setImageResource(R.drawable.vip_bg_theme_b);
                break;
            case 52:
                if (!themeValue.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    break;
                }
                binding.ivBackground.setImageResource(R.drawable.vip_bg_theme_c);
                break;
            case 53:
                if (!themeValue.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    break;
                }
                binding.ivBackground.setImageResource(R.drawable.vip_bg_theme_d);
                break;
            default:
                break;
        }

        // Any theme key other than one decrypted value gets the VIP panel, colours and radio
        // drawables, and switches the adapter to VIP mode. That one key keeps the layout defaults.
        if (!Intrinsics.areEqual(themeValue, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
            binding.layoutPanel.setBackgroundResource(R.drawable.vip_bg_pay_panel);

            binding.tvTitle.setTextColor(primaryColor);
            binding.tvSubtitle.setTextColor(primaryDarkColor);
            binding.rbPayOptionA.setTextColor(primaryColor);
            binding.rbPayOptionB.setTextColor(primaryColor);

            binding.divider.setBackgroundColor(lineColor);

            binding.rbPayOptionA.setButtonDrawable(R.drawable.vip_radio_selector);
            binding.rbPayOptionB.setButtonDrawable(R.drawable.vip_radio_selector);

            binding.tvRenewTip.setTextColor(tipColor);
            binding.tvAgreement.setTextColor(tipColor);
            getAdapter().setVipMode(true);
        }

        // 调整续费提示的文字大小与内容
        updateRenewTip();

        // Goods are laid out horizontally, left to right, using the shared lazy adapter.
        RecyclerView recyclerView = binding.rvGoods;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getAdapter());

        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            onItemClick(this, adapter, view, position);
        });

        // 是否显示音频，更新UI
        if (hornAudio) {
            // 显示播放器并开始动画
            binding.hornAnimView.post(() -> {
                // Posted to the view's queue so the looping animation is set up after the view is
                // attached, not during initView.
                startHornAnimation(this);
            });
            binding.btnHorn.setVisibility(View.VISIBLE);

            // 点击控制
            ViewKtKt.onDebounceClick(binding.btnHorn, 200L, view -> {
                // Runs from a click debounced to 200 ms. It toggles between paused and playing,
                // keeping the muted icon, the player, the animation and the paused flag in step.
                if (isPaused(this)) {
                    // 暂停中，点击后恢复播放
                    binding.ivHornMuted.setVisibility(View.GONE);
                    playerViewModelOf(this).resume();
                    binding.hornAnimView.playAnimation();
                    setPaused(this, false);
                } else {
                    // 播放中，点击后暂停
                    binding.ivHornMuted.setVisibility(View.VISIBLE);
                    playerViewModelOf(this).pause();
                    binding.hornAnimView.pauseAnimation();
                    setPaused(this, true);
                }
                return Unit.INSTANCE;
            });
            // Audio starts at once, while the animation waits for the posted runnable above.
            getPlayerViewModel().start();

        } else {
            // With the horn disabled the button is hidden, and no click handler or player is set
            // up here.
            binding.btnHorn.setVisibility(View.GONE);
        }
    }


    /**
     * 根据配置设置续费提示与协议文字的字号，并更新提示文字
     */
    public final void updateRenewTip() {
        // The same configured size is applied in dp to both the renew tip and the agreement text.
        int size = AppConfig.instance.getMaxSize();
        binding.tvRenewTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        binding.tvRenewTip.setText(AppConfig.instance.getLocaleTag());
    }

    /**
     * Observer for the goods LiveData. A null or empty list is ignored, so selectedGoods and the
     * adapter keep their earlier state.
     */
    public static final void onGoodsListChanged(PurchaseActivity activity, List goodsList) {
        if (goodsList == null || goodsList.isEmpty()) {
            return;
        }
        // Reports a decrypted event key each time a non-empty list arrives.
        KeyKind pageShowEvent = new KeyKind();
        pageShowEvent.setKey(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        pageShowEvent.build().report();

        // Only a list of exactly two goods gets the spacing decoration from createItemDecoration.
        if (goodsList.size() == 2) {
            RecyclerView recyclerView = activity.binding.rvGoods;
            recyclerView.addItemDecoration(activity.createItemDecoration());
        }
        // The first item becomes the selection, matching setSelectedPosition(0) below.
        activity.selectedGoods = (VipGoods) goodsList.get(0);
        GoodsViewModel viewModel = activity.viewModel();
        VipGoods selectedGoods = activity.selectedGoods;
        // A missing goods or id becomes an empty string before it is passed to isPayable.
        String goodsId = "";
        if (selectedGoods != null) {
            String id = selectedGoods.getGoodsId();
            if (id != null) {
                goodsId = id;
            }
        }

        if (viewModel.isPayable(goodsId)) {
            EventBundles.logEventDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        }
        VipGoodsAdapter2 adapter = activity.getAdapter();
        // The list is replaced, the first position is highlighted, and then the radio buttons are
        // synced to whether the new selection is payable.
        adapter.setList(goodsList);
        adapter.setSelectedPosition(0);            // 默认选中第一个选项
        activity.updatePurchaseState(); // 同步更新购买区域
    }

    /**
     * Reads the tapped item from the adapter's data at the given position, reports a click with
     * the current pay type, and moves the highlight.
     */
    public static final void onItemClick(PurchaseActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getData().get(position);
        activity.selectedGoods = item instanceof VipGoods ? (VipGoods) item : null;
        ClickParams clickEvent = new ClickParams();
        clickEvent.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setPayType(activity.getPayTypeTag());
        clickEvent.build().report();
        // The highlight only moves when the adapter is a VipGoodsAdapter2; the selection and
        // payment area update either way.
        VipGoodsAdapter2 goodsAdapter = adapter instanceof VipGoodsAdapter2 ? (VipGoodsAdapter2) adapter : null;
        if (goodsAdapter != null) {
            goodsAdapter.setSelectedPosition(position);
        }
        activity.updatePurchaseState();
    }

    /**
     * Does nothing while no goods is selected. The goods is read once, so the agreement dialog's
     * callback buys the goods that was selected at click time.
     */
    public static final void onPurchaseClick(PurchaseActivity activity, ActivityVipBinding binding, View view) {
        VipGoods selectedGoods = activity.selectedGoods;
        if (selectedGoods != null) {
            boolean isSelected = binding.ivAgree.isSelected();
            // When the agreement checkbox is not selected, SharePromptDialog asks first. Its
            // confirm callback selects the checkbox and then runs the same purchase path.
            if (!isSelected) {
                // 未同意协议时先弹出协议确认框，确认后再购买
                new SharePromptDialog(activity, () -> {
                    binding.ivAgree.setSelected(true);
                    doPurchase(activity, selectedGoods);
                    return Unit.INSTANCE;
                }).show();
            } else {
                activity.purchase(selectedGoods);
            }
        }
    }

    /**
     * 关闭页面；标志位 1 置位时按成功结果关闭
     */
    public static void finishWithDefault(PurchaseActivity activity, boolean success, int mask, Object marker) {
        // Mask bit 1 forces success to true whatever success says. Every caller in this class
        // passes mask 1, so these paths always finish with RESULT_OK.
        activity.finishWithResult((mask & 1) != 0 ? true : success);
    }

    /**
     * Observer for the ready LiveData. true shows a toast and closes with RESULT_OK; false does
     * nothing. A null value would throw when unboxed.
     */
    public static final void onPaymentResult(PurchaseActivity activity, Boolean bool) {
        if (bool) {
            ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            finishWithDefault(activity, false, 1, null);
        }
    }


    /**
     * 获取音频播放器
     *
     * @return AudioPlayer
     */
    public final AudioPlayer getPlayerViewModel() {
        return (AudioPlayer) this.playerViewModelLazy.getValue();
    }

    /**
     * 构建商品列表的间距装饰
     * 用于 RecyclerView 的商品项之间留出间距
     *
     * @return ItemDecoration
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {

        // Position 0 gets a 20 dp right offset and position 1 a 20 dp left offset, so two items
        // end up 40 dp apart. Later positions get no offset.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses the layout position so the offsets follow the item's place in the list
                // rather than its adapter index.
                int itemPosition = parent.getChildLayoutPosition(view);
                if (itemPosition != 0) {        // 第二项设置左边距
                    switch (itemPosition) {
                        case 1:
                            outRect.left = DimenUtils.dpToPx(20); // 设置左边距为20dp
                            break;
                        default:
                            break;
                    }
                } else {                        // 第一项设置右边距
                    outRect.right = DimenUtils.dpToPx(20); // 设置右边距为20dp
                }
            }
        };
    }

    /**
     * 订阅 ViewModel 的数据变化并同步更新UI
     */
    public final void observeViewModel() {
        // 订阅商品数据变化
        viewModel().getHiddenGoods().observe(this, value -> {
            // Each goods list emitted goes to onGoodsListChanged, which sets the selection and
            // fills the adapter.
            onGoodsListChanged(this, value);
        });

        // 订阅支付状态变化
        viewModel().getReady().observe(this, val -> {
            // The boolean decides whether the page closes with a success toast.
            onPaymentResult(this, val);
        });

        // 订阅提示状态变化
        viewModel().getEmpty().observe(this, val -> {
            // true shows a toast; any other value shows nothing.
            showPrompt(this, val);
        });

        viewModel().getMessage().observe(this, value -> {
            // Each emitted string is reported, together with the selected goods id, as the event
            // message.
            reportPayment(this, value);
        });

        viewModel().getSuccess().observe(this, value -> {
            // The emitted boolean is not read; each emission logs one event with the pay type and
            // selected goods id.
            reportPurchaseClick(this, value);
        });

    }

    /**
     * Returns the same activity-scoped GoodsViewModel on every call.
     */
    public final GoodsViewModel viewModel() {
        return (GoodsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * 统一页面关闭处理逻辑
     *
     * @param success 为 true 时以 RESULT_OK 关闭，否则以 10000 关闭
     */
    public final void finishWithResult(boolean success) {
        if (success) {
            // The non-success code 10000 and RESULT_OK are the only results this page sets before
            // finishing.
            PurchaseActivity.this.setResult(RESULT_OK);
        } else {
            PurchaseActivity.this.setResult(10000);
        }
        PurchaseActivity.this.finish();
    }

    /**
     * 处理支付请求入口
     *
     * @param payable 是否满足支付条件
     * @param goods   商品数据
     */
    public final void handlePurchase(boolean payable, VipGoods goods) {
        // Reads an int flag from BroadcastFacade, defaulting to 0. Unless it equals 1, the
        // purchase starts at once with a fixed decrypted option; when it is 1, a confirm dialog is
        // shown instead. A null goods or goods id makes both branches do nothing. payable only
        // reaches the dialog branch.
        if (BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) != 1) {
            if (goods != null) {
                String goodsId = goods.getGoodsId();
                if (goodsId != null) {
                    viewModel().startPurchase(this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{})), goodsId);
                    return;
                }
                return;
            }
            return;
        }

        // 配置开启时先显示支付确认弹框
        if (goods != null) {
            showConfirmDialog(payable, goods);
        }
    }

    /**
     * 根据配置显示不同模式的购买弹框
     * 支持普通支付与低价引导模式
     */
    public final void showPurchaseDialog() {
        // In this branch, if the view model has no retain goods, the page finishes without setting
        // a result.
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowPennyPurchaseDialog()) {
            VipGoods goods = PurchaseActivity.this.viewModel().findPrimaryRetainGoods();
            if (goods == null) {
                PurchaseActivity.this.finish();
                return;
            }
            // 支付选择低价方案提示
            new PayChoiceDialog(
                PurchaseActivity.this,
                goods,
                option -> {
                    // The option string from the dialog goes through Integer.parseInt before the
                    // purchase starts.
                    viewModelOf(this).startPurchase(this, Integer.parseInt(option), goods.getGoodsId());
                    return Unit.INSTANCE;
                },
                () -> {
                    // Dismissing this dialog closes the page with result code 10000.
                    closePage(this, false);
                    return Unit.INSTANCE;
                },
                this.source
            ).show();
        } else {
            // In this branch too, no fallback goods means the page finishes without a result.
            VipGoods goods = viewModel().findFallbackGoods();
            if (goods == null) {
                PurchaseActivity.this.finish();
                return;
            }
            // 显示商品购买弹框
            new VipGoodsDialog2(
                PurchaseActivity.this,
                goods,
                () -> {
                    // Confirming re-checks payability for the dialog's goods, marks the agreement
                    // as accepted, and then goes through handlePurchase.
                    boolean payable = viewModelOf(this).isPayable(goods.getGoodsId());
                    ((ActivityVipBinding) bindingOf(this)).ivAgree.setSelected(true);
                    startPurchase(this, payable, goods);
                    return Unit.INSTANCE;
                },
                () -> {
                    closePage(this, false);
                    return Unit.INSTANCE;
                }
            ).show();
        }
    }

    /**
     * 显示支付确认弹框
     *
     * @param payable 是否可以直接支付
     * @param goods   当前商品信息
     */
    public final void showConfirmDialog(boolean payable, VipGoods goods) {
        // The positive action is ConfirmDialogAction, carrying payable and goods; the other
        // callback is the shared no-op.
        new VipDialog(
            PurchaseActivity.this,
            goods,
            false,
            new PurchaseActivity$ConfirmDialogAction(payable, PurchaseActivity.this, goods),
            PurchaseActivity$NoOp.INSTANCE,
            4,
            null
        ).show();
    }

    /**
     * 触发购买逻辑并上报点击事件
     *
     * @param goods 选中商品
     */
    public final void purchase(VipGoods goods) {

        // Payable goods go to handlePurchase; other goods start a purchase with the radio option.
        // Click and pay events are reported after either branch, even when handlePurchase only
        // shows a dialog.
        boolean payable = viewModel().isPayable(goods.getGoodsId());
        if (payable) {
            handlePurchase(payable, goods);
        } else {

            // Integer.parseInt throws NumberFormatException if selectedOption is not a decimal
            // integer.
            viewModel().startPurchase(this, Integer.parseInt(selectedOption), goods.getGoodsId());
        }
        ClickParams clickEvent = new ClickParams();
        clickEvent.setScene(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        clickEvent.setPayType(getPayTypeTag());
        clickEvent.build().report();

        EventParams payEvent;
        // Only source values 0 and 1 report a pay event, each with its own decrypted name and
        // medium. Any other source skips this report.
        switch (source) {
            case 0:
                payEvent = new EventParams();
                payEvent.setEventName(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
                payEvent.setMedium(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
                payEvent.setPayChannel(this.getPayTypeTag());
                payEvent.build().report();
                break;
            case 1:
                payEvent = new EventParams();
                payEvent.setEventName(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
                payEvent.setMedium(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
                payEvent.setPayChannel(this.getPayTypeTag());
                payEvent.build().report();
                break;
        }
    }

    /**
     * 类型切换控制 radio
     *
     * @param group     RadioGroup
     * @param checkedId 选中 item id
     */
    public static final void onOptionChanged(PurchaseActivity that, RadioGroup group, int checkedId) {
        // A checked id that matches neither option leaves selectedOption unchanged.
        if (checkedId == R.id.pay_option_a) {
            that.selectedOption = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        } else if (checkedId == R.id.pay_option_b) {
            that.selectedOption = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        }
    }

    public static final void toggleSelected(ActivityVipBinding binding, View view) {
        boolean isSelected = binding.ivAgree.isSelected();
        binding.ivAgree.setSelected(!isSelected);
    }

    public static final void onShowAgreement(PurchaseActivity activity, View view) {
        // Opens the agreement link from DeviceInfo in WebActivity.
        String agreementUrl = DeviceInfo.INSTANCE.getLinkUrl();
        WebActivity.launcher.open(activity, agreementUrl, false);
    }

    /**
     * 处理返回键与音量键事件
     *
     * @param keyCode 按键码
     * @param event   按键事件
     * @return 是否消费事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream by one step without showing the system volume UI.
        // Back reports a click and then uses the same close logic as onCloseClick. Every other key
        // is consumed as well by returning true, so super.onKeyDown is never called.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(this.streamType, AudioManager.ADJUST_RAISE, 0);
                    return true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                    throw null;
                }
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager audioManager2 = this.audioManager;
                if (audioManager2 != null) {
                    audioManager2.adjustStreamVolume(this.streamType, AudioManager.ADJUST_LOWER, 0);
                    return true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                    throw null;
                }
            }
            case KeyEvent.KEYCODE_BACK: {
                ClickParams clickEvent = new ClickParams();
                clickEvent.setScene(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
                clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
                clickEvent.setPayType(this.getPayTypeTag());
                clickEvent.build().report();

                // With a valid login, back closes with RESULT_OK; otherwise the retention purchase
                // dialog is shown.
                if (LoginManager.INSTANCE.isLoginValid()) {
                    finishWithDefault(this, false, 1, null);
                } else {
                    this.showPurchaseDialog();
                }
                return true;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Observer callback; shows a toast only when the value is true. A null value would throw when
     * unboxed.
     */
    public static final void showPrompt(PurchaseActivity activity, Boolean isOnGuide) {
        if (isOnGuide) {
            ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), 0, 4, null);
        }
    }

    /**
     * The emitted value is ignored. The event carries the pay type and the selected goods id, or
     * an empty string when there is none.
     */
    public static final void reportPurchaseClick(PurchaseActivity activity, Boolean isClick) {
        EventParams payEvent = new EventParams();
        payEvent.setEventName(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        payEvent.setPayType(activity.getPayTypeTag());
        VipGoods selectedGoods = activity.selectedGoods;
        String goodsId = "";
        if (selectedGoods != null) {
            String id = selectedGoods.getGoodsId();
            if (id != null) {
                goodsId = id;
            }
        }
        payEvent.setMedium(goodsId);
        payEvent.build().report();
    }

    public static final void reportPayment(PurchaseActivity activity, String orderNo) {
        EventParams payEvent = new EventParams();
        payEvent.setEventName(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        payEvent.setPayType(activity.getPayTypeTag());

        VipGoods selectedGoods = activity.selectedGoods;
        // A missing goods, goods id or message is reported as an empty string.
        String goodsId = selectedGoods != null ? selectedGoods.getGoodsId() : null;
        payEvent.setMedium(goodsId != null ? goodsId : "");
        payEvent.setMessage(orderNo != null ? orderNo : "");
        payEvent.build().report();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback and animation resume only when the horn is enabled and the player does not
        // report itself stopped.
        if (hornAudio && !getPlayerViewModel().isStopped()) {
            binding.ivHornMuted.setVisibility(View.GONE);
            binding.hornAnimView.playAnimation();
            getPlayerViewModel().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hornAudio) {
            // Leaving the foreground always pauses the horn audio and animation and shows the
            // muted icon; the paused flag is not changed.
            binding.ivHornMuted.setVisibility(View.VISIBLE); // 显示暂停状态
            binding.hornAnimView.pauseAnimation();            // 暂停动画
            // 暂停播放
            getPlayerViewModel().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the animation and releases the player when the activity is destroyed.
        binding.hornAnimView.cancelAnimation();
        getPlayerViewModel().release();
    }

    /**
     * 根据选中的支付选项返回对应的上报标识
     */
    public final String getPayTypeTag() {
        // Maps the current option to one of two decrypted report tags. Every click and pay event
        // on this page uses this tag.
        if (Intrinsics.areEqual(selectedOption, StringDecryptor.decrypt(new byte[]{},
            new byte[]{}))) {
            return StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        }
        return StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    }

    public static final void startHornAnimation(PurchaseActivity activity) {
        // Loads an animation named by a decrypted string and plays it on repeat until it is paused
        // or cancelled.
        activity.binding.hornAnimView.setAnimation(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        activity.binding.hornAnimView.loop(true);
        activity.binding.hornAnimView.playAnimation();
    }

    /**
     * 点击关闭按钮时触发的逻辑
     *
     * @param view 点击的 View
     */
    public static final void onCloseClick(PurchaseActivity activity, View view) {
        // 上报点击事件
        ClickParams clickEvent = new ClickParams();
        // Reports the close click with the current pay type before deciding how to leave.
        clickEvent.setScene(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
        clickEvent.setPayType(activity.getPayTypeTag());
        clickEvent.build().report();
        // With a valid login the page finishes with RESULT_OK; otherwise the retention purchase
        // dialog is shown instead of closing.
        if (LoginManager.INSTANCE.isLoginValid()) {
            finishWithDefault(activity, false, 1, null);
        } else {
            activity.showPurchaseDialog();
        }
    }

    /**
     * 同步购买区域：可直接支付的商品只保留第一个支付选项
     */
    public final void updatePurchaseState() {
        // Payable goods hide option B and check option A; checking A fires onOptionChanged, which
        // updates selectedOption. Other goods show option B again but keep whichever option is
        // checked.
        GoodsViewModel viewModel = viewModel();
        VipGoods goods = selectedGoods;
        String goodsId = "";
        if (goods != null) {
            String id = goods.getGoodsId();
            if (id != null) {
                goodsId = id;
            }
        }
        if (viewModel.isPayable(goodsId)) {
            binding.rbPayOptionB.setVisibility(View.GONE);
            binding.rbPayOptionA.setChecked(true);
        } else {
            binding.rbPayOptionB.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This and the helpers below give lambdas, observers and ConfirmDialogAction access to
     * instance state through an explicit activity argument.
     */
    public static final String getSelectedOption(PurchaseActivity activity) {
        return activity.selectedOption;
    }

    public static final void setPaused(PurchaseActivity activity, boolean paused) {
        activity.paused = paused;
    }

    /**
     * Passing false closes with result code 10000; passing true closes with RESULT_OK.
     */
    public static final void closePage(PurchaseActivity activity, boolean success) {
        activity.finishWithResult(success);
    }

    /**
     * Forwards to handlePurchase, so the BroadcastFacade flag still decides between a direct
     * purchase and the confirm dialog.
     */
    public static final void startPurchase(PurchaseActivity activity, boolean payable, VipGoods goods) {
        activity.handlePurchase(payable, goods);
    }

    public static final GoodsViewModel viewModelOf(PurchaseActivity activity) {
        return activity.viewModel();
    }

    /**
     * Goes through purchase, which also reports the click and pay events.
     */
    public static final void doPurchase(PurchaseActivity activity, VipGoods goods) {
        activity.purchase(goods);
    }

    public static final ViewBinding bindingOf(PurchaseActivity activity) {
        return activity.binding;
    }

    public static final boolean isPaused(PurchaseActivity activity) {
        return activity.paused;
    }

    /**
     * Returns the lazily created AudioPlayer, building it on first call.
     */
    public static final AudioPlayer playerViewModelOf(PurchaseActivity activity) {
        return activity.getPlayerViewModel();
    }
}
