/*
 * Paywall activity that shows a banner pager kept in sync with a tab strip, a horizontal list of
 * VipGoods supplied by GoodsViewModel, two payment-channel radio options and a selectable consent
 * image, and then starts purchases through the view model. initView wires the listeners, builds
 * both lists, subscribes to the view model's LiveData and calls loadGoods, and onGoodsLoaded then
 * fills the list and preselects its first item. Three fields carry the shared state. Item clicks
 * and the goods load set selectedGoods, the radio group and updateBuyButton set payChannel, and
 * buyGoods reads both. Leaving through the close image or the back key reports a click and then
 * either finishes with a result or, when login is not valid, shows a payment or guide dialog whose
 * dismissal goes through exitPage.
 */
package defPackage;

import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.core.base.ViewBindingActivity;
import app.common.core.base.EventBundles;
import talroto.tuebr.uebuebhtuebs.animation.BounceAnimator;
import common.ui.window.style.WindowStyler;
import com.blankj.utilcode.util.SpanUtils;
import app.core.common.support.util.MainHandlerHolder;
import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.FeatureGate;
import app.core.main.vip.DeviceInfo;
import com.sdk.core.module.setup.LoginManager;
import com.sdk.core.module.banner.BannerAdapter;
import core.runtime.base.config.settings.AppConfig;
import app.core.ui.feature.databinding.RadioListBinding;
import app.main.common.feature.transformer.ScalePageTransformer;
import app.client.core.module.ui.GuideDialog;
import app.client.core.module.ui.PayChoiceDialog;
import app.client.core.module.ui.SelectableItem;
import app.client.core.module.ui.SharePromptDialog;
import app.client.core.module.ui.OptionAdapter;
import app.client.core.module.ui.VipDialog;
import app.client.core.module.ui.VipGoodsAdapter;
import app.core.common.vip.viewmodel.GoodsViewModel;
import app.client.core.biz.util.DimenUtils;
import app.core.common.stats.event.ClickParams;
import app.sdk.analytics.tracking.event.EventParams;
import app.sdk.analytics.tracking.event.ScanEvent;

import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.broadcast.BroadcastFacade;

import trade.cleanup.matrices.base.util.HandlerUtilsKt;
import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

import trade.raptor.matrix.ui.WebActivity;

public final class WallpaperSettingActivity extends ViewBindingActivity<RadioListBinding> {
    /**
     * Adapter of the SelectableItem tab strip, not of the goods. The banner page listener checks
     * and unchecks its items.
     */
    public OptionAdapter goodsAdapter;
    /**
     * Read from the launch intent and defaults to 0. buyGoods reports a different extra event for
     * 0 and for 1 and none for other values. The value is also handed to PayChoiceDialog.
     */
    public int sourceType;

    /**
     * Built on the first getViewModel call and scoped to this activity through the two producer
     * functions.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));
    /**
     * Goods list adapter, built by AdapterFactory on the first getItemAdapter call.
     */
    public final Lazy itemAdapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Assigned in initView. onKeyDown relies on it for the volume keys, so initView must run
     * first.
     */
    public AudioManager audioManager;
    /**
     * 3 is AudioManager.STREAM_MUSIC. It is used for the focus request and for both volume keys.
     */
    public final int streamType = 3;
    /**
     * Banner auto-play interval in milliseconds, passed to optionList.setPlayDelay.
     */
    public final long playDelay = 2000;
    /**
     * Passed to Integer.parseInt when a purchase starts, so every value assigned to it must be a
     * decimal integer. The radio group and updateBuyButton change it.
     */
    public String payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Intent flag. When it is true, exitPage only finishes with a result and never consults
     * FeatureGate.
     */
    public boolean finishOnly;
    /**
     * Index of the checked tab, 0 at start. The banner listener unchecks the item at this index
     * before checking the new one, so it must match the one checked SelectableItem.
     */
    public int selectedPosition;
    /**
     * Goods the buy button acts on. It stays null until goods load or an item is clicked, and
     * checkAndBuy ignores a null value.
     */
    public VipGoods selectedGoods;

    public final VipGoodsAdapter getItemAdapter() {
        return (VipGoodsAdapter) this.itemAdapter.getValue();
    }

    /**
     * Reads the intent extras, requests audio focus and builds the five tabs. It wires every
     * listener, then runs setupList, observeViewModel and loadGoods in that order before
     * configuring the banner and reporting a scan event.
     */
    @Override
    public void initView(RadioListBinding radioListBinding, Bundle bundle) {
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        // Both extras are optional: sourceType falls back to 0 and finishOnly to false.
        this.sourceType = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        this.finishOnly = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        Object systemService = getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AudioManager audioManager = (AudioManager) systemService;
        this.audioManager = audioManager;
        // Gain type 1 is AUDIOFOCUS_GAIN. The listener is null, so later focus changes go
        // unobserved.
        audioManager.requestAudioFocus(null, this.streamType, 1);
        String string = getResources().getString(R.string.vip_tab_first);
        String string2 = getResources().getString(R.string.vip_tab_second);
        String string3 = getResources().getString(R.string.vip_tab_third);
        String string4 = getResources().getString(R.string.vip_tab_fourth);
        String string5 = getResources().getString(R.string.vip_tab_fifth);
        // Only the first tab is passed true, which matches selectedPosition 0. The banner listener
        // depends on this starting state.
        ArrayList<SelectableItem> tabs = CollectionsKt.arrayListOf(new SelectableItem[]{new SelectableItem(string, true), new SelectableItem(string2, false, 2, null), new SelectableItem(string3, false, 2, null), new SelectableItem(string4, false, 2, null), new SelectableItem(string5, false, 2, null)});
        this.goodsAdapter = new OptionAdapter();
        // Orientation 0 is horizontal, and the order is not reversed.
        radioListBinding.tabList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        RecyclerView recyclerView = radioListBinding.tabList;
        OptionAdapter tabAdapter = this.goodsAdapter;
        recyclerView.setAdapter(tabAdapter);
        OptionAdapter tabAdapter2 = this.goodsAdapter;
        tabAdapter2.setList(tabs);
        radioListBinding.buyButton.setText(AppConfig.instance.getUserAgent());
        radioListBinding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WallpaperSettingActivity.onBuyClick(WallpaperSettingActivity.this, radioListBinding, view);
            }
        });
        radioListBinding.footerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WallpaperSettingActivity.onCloseClick(WallpaperSettingActivity.this, view);
            }
        });
        radioListBinding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                WallpaperSettingActivity.onPayChannelChecked(WallpaperSettingActivity.this, radioGroup, i);
            }
        });
        radioListBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WallpaperSettingActivity.onAgreementClick(WallpaperSettingActivity.this, view);
            }
        });
        radioListBinding.headerImage.setSelected(true);
        radioListBinding.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WallpaperSettingActivity.onAgreementCheckClick(radioListBinding, view);
            }
        });
        // 8 is View.GONE. checkAndBuy still reads the consent image's selected state while it is
        // hidden.
        if (!AppConfig.instance.isVerbose()) {
            radioListBinding.headerImage.setVisibility(8);
            radioListBinding.vipText.setVisibility(8);
            radioListBinding.titleText.setVisibility(8);
        }
        // This overrides the earlier setSelected(true), so the consent image starts selected only
        // in debug mode. While it is unselected, checkAndBuy shows SharePromptDialog instead of
        // buying.
        boolean isDebugMode = AppConfig.instance.isDebugMode();
        radioListBinding.headerImage.setSelected(isDebugMode);
        setupList();
        observeViewModel();
        loadGoods();
        // Builds a three-part label in the highlight colour, sized 14, 18 and 14 in sp (the true
        // flag). create() applies it to bottomLabel.
        SpanUtils stringDecoder = SpanUtils.with(radioListBinding.bottomLabel);
        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringDecoder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_highlight));
        stringDecoder.setFontSize(14, true);
        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringDecoder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_highlight));
        stringDecoder.setFontSize(18, true);
        stringDecoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stringDecoder.setForegroundColor(ContextCompat.getColor(this, R.color.vip_highlight));
        stringDecoder.setFontSize(14, true);
        stringDecoder.create();
        // getCount of this adapter is the modulus that the page listener uses.
        final BannerAdapter bannerAdapter = new BannerAdapter(this, radioListBinding.optionList);
        radioListBinding.optionList.setAdapter(bannerAdapter);
        ViewPager viewPager = radioListBinding.optionList.getViewPager();
        // getViewPager can return null, and in that case no scale transform is set.
        if (viewPager != null) {
            viewPager.setPageTransformer(true, new ScalePageTransformer());
        }
        // Keeps the tab strip in step with the auto-playing banner.
        radioListBinding.optionList.setOnPageListener(new OptionListView.OnPageListener() {
            @Override
            public void onPageSelected(int i) {
                // Maps the pager index onto a tab: with 5 banner pages, index 7 selects tab 2. A
                // banner count of 0 throws ArithmeticException, and the tab list must hold at
                // least as many items as there are pages.
                int count = i % bannerAdapter.getCount();
                WallpaperSettingActivity activity = WallpaperSettingActivity.this;
                // Does nothing when the page maps to the tab already checked, so each switch
                // unchecks exactly one item and checks one.
                if (activity.selectedPosition != count) {
                    radioListBinding.tabList.scrollToPosition(count);
                    ((SelectableItem) activity.goodsAdapter.getData().get(activity.selectedPosition)).setChecked(false);
                    ((SelectableItem) activity.goodsAdapter.getData().get(count)).setChecked(true);
                    // Both rows are refreshed before selectedPosition is overwritten, because the
                    // old index is still needed here.
                    activity.goodsAdapter.notifyItemChanged(activity.selectedPosition);
                    activity.goodsAdapter.notifyItemChanged(count);
                    activity.selectedPosition = count;
                }
            }
        });
        radioListBinding.optionList.setPlayDelay(this.playDelay);
        // Unit 2 is sp, so both texts become 10sp. This replaces the dip sizes that setupVipText
        // set earlier through setupList.
        radioListBinding.vipText.setTextSize(2, 10.0f);
        radioListBinding.titleText.setTextSize(2, 10.0f);
        // Starts the buy button's bounce 300 ms after initView.
        HandlerUtilsKt.postDelayed(300L, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                return WallpaperSettingActivity.startBuyButtonAnimation(radioListBinding);
            }
        });
        // Reports a page-view scan event on every initView call.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.build().report();
    }

    /**
     * Buys whatever selectedGoods holds at click time, and does nothing if it is null.
     */
    public static final void onBuyClick(WallpaperSettingActivity wallpaperSettingActivity, RadioListBinding radioListBinding, View view) {
        wallpaperSettingActivity.checkAndBuy(wallpaperSettingActivity.selectedGoods, radioListBinding);
    }

    /**
     * Reports a click with the current pay-type code. It then finishes with RESULT_OK when login
     * is valid (mask 1 forces true); otherwise it shows a payment or guide dialog and the page
     * stays open.
     */
    public static final void onCloseClick(WallpaperSettingActivity wallpaperSettingActivity, View view) {
        ClickParams clickEvent = new ClickParams();
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setPayType(wallpaperSettingActivity.getPayChannelCode());
        clickEvent.build().report();
        if (LoginManager.INSTANCE.isLoginValid()) {
            setResultAndFinish$default(wallpaperSettingActivity, false, 1, null);
        } else {
            wallpaperSettingActivity.showPaymentDialog();
        }
    }

    /**
     * Only the two known radio ids change payChannel. Any other checked id leaves it as it was.
     */
    public static final void onPayChannelChecked(WallpaperSettingActivity wallpaperSettingActivity, RadioGroup radioGroup, int i) {
        if (i == R.id.pay_option_first) {
            wallpaperSettingActivity.payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (i == R.id.pay_option_second) {
            wallpaperSettingActivity.payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Opens the link URL from DeviceInfo in WebActivity, without touching the consent image.
     */
    public static final void onAgreementClick(WallpaperSettingActivity wallpaperSettingActivity, View view) {
        String url = DeviceInfo.INSTANCE.getLinkUrl();
        WebActivity.launcher.open(wallpaperSettingActivity, url, false);
    }

    /**
     * Toggles the consent image, which checkAndBuy reads before each purchase.
     */
    public static final void onAgreementCheckClick(RadioListBinding radioListBinding, View view) {
        radioListBinding.headerImage.setSelected(!radioListBinding.headerImage.isSelected());
    }

    /**
     * Mask 3 (bits 0 and 1) leaves the two optional bounce arguments at their defaults.
     */
    public static final Unit startBuyButtonAnimation(RadioListBinding radioListBinding) {
        BounceAnimator.startBounce$default(radioListBinding.buyButton, 0L, null, 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Results come back asynchronously through getHiddenGoods, which observeViewModel forwards to
     * onGoodsLoaded.
     */
    public final void loadGoods() {
        getViewModel().loadGoodsGroups();
    }

    public final GoodsViewModel getViewModel() {
        return (GoodsViewModel) this.viewModel.getValue();
    }

    /**
     * Sets the text sizes and label, binds the lazily built goods adapter to secondaryList as a
     * horizontal list, and routes item clicks to onGoodsItemClick.
     */
    public final void setupList() {
        setupVipText();
        RecyclerView recyclerView = this.binding.secondaryList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerView.setAdapter(getItemAdapter());
        getItemAdapter().setOnItemClickListener((itemAdapterBase, view, i) -> onGoodsItemClick(this, itemAdapterBase, view, i));
    }

    /**
     * Makes the clicked row the selection, or null if the row is not VipGoods, and reports a
     * click. It moves the highlight when the adapter is a VipGoodsAdapter, then refreshes the pay
     * options for the new goods.
     */
    public static final void onGoodsItemClick(WallpaperSettingActivity wallpaperSettingActivity, BaseQuickAdapter itemAdapterBase, View view, int i) {
        VipGoodsAdapter vipGoodsAdapter;
        VipGoods vipGoods;
        Object obj = itemAdapterBase.getData().get(i);
        if (obj instanceof VipGoods) {
            vipGoods = (VipGoods) obj;
        } else {
            vipGoods = null;
        }
        wallpaperSettingActivity.selectedGoods = vipGoods;
        ClickParams clickEvent = new ClickParams();
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setPayType(wallpaperSettingActivity.getPayChannelCode());
        clickEvent.build().report();
        if (itemAdapterBase instanceof VipGoodsAdapter) {
            vipGoodsAdapter = (VipGoodsAdapter) itemAdapterBase;
        } else {
            vipGoodsAdapter = null;
        }
        if (vipGoodsAdapter != null) {
            vipGoodsAdapter.setSelectedPosition(i);
        }
        wallpaperSettingActivity.updateBuyButton();
    }

    /**
     * Passes the selected goods id to isPayable, or the empty string when nothing is selected. For
     * a payable item it hides the first option, checks the second and sets payChannel to match.
     * Otherwise it only shows the first option again.
     */
    public final void updateBuyButton() {
        GoodsViewModel viewModel = getViewModel();
        VipGoods vipGoods = this.selectedGoods;
        String str = "";
        if (vipGoods != null) {
            String goodsId = vipGoods.getGoodsId();
            if (goodsId != null) {
                str = goodsId;
            }
        }
        if (viewModel.isPayable(str)) {
            this.binding.firstOption.setVisibility(8);
            this.binding.secondOption.setChecked(true);
            this.payChannel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        this.binding.firstOption.setVisibility(0);
    }

    /**
     * Applies AppConfig's max size in dip (unit 1) to both texts and sets vipText to the locale
     * tag. initView later resets both sizes to 10sp.
     */
    public final void setupVipText() {
        int maxSize = AppConfig.instance.getMaxSize();
        TextView vipText = this.binding.vipText;
        float size = maxSize;
        vipText.setTextSize(1, size);
        this.binding.titleText.setTextSize(1, size);
        this.binding.vipText.setText(AppConfig.instance.getLocaleTag());
    }

    /**
     * Adds 20dp to the right of item 0 and 20dp to the left of item 1, which gives a 40dp gap
     * between them. Later positions get no offset. It is used only when exactly two goods load.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                if (childLayoutPosition == 0) {
                    rect.right = DimenUtils.dpToPx(20);
                } else if (childLayoutPosition == 1) {
                    rect.left = DimenUtils.dpToPx(20);
                }
            }
        };
    }

    /**
     * Registers five observers bound to this activity's lifecycle. Each casts the raw value and
     * passes it to a static handler.
     */
    public final void observeViewModel() {
        getViewModel().getHiddenGoods().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                WallpaperSettingActivity.onGoodsLoaded(WallpaperSettingActivity.this, (List) obj);
            }
        });
        getViewModel().getReady().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                WallpaperSettingActivity.onReady(WallpaperSettingActivity.this, (Boolean) obj);
            }
        });
        getViewModel().getEmpty().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                WallpaperSettingActivity.onEmpty(WallpaperSettingActivity.this, (Boolean) obj);
            }
        });
        getViewModel().getMessage().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                WallpaperSettingActivity.onMessage(WallpaperSettingActivity.this, (String) obj);
            }
        });
        getViewModel().getSuccess().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                WallpaperSettingActivity.onSuccess(WallpaperSettingActivity.this, (Boolean) obj);
            }
        });
    }

    /**
     * Ignores a null or empty list. Otherwise it reports a scan event and adds the spacing
     * decoration for exactly two items. It selects the first goods and logs an extra event if that
     * goods is payable, then loads the list with row 0 highlighted and updates the pay options.
     */
    public static final void onGoodsLoaded(WallpaperSettingActivity wallpaperSettingActivity, List list) {
        if (!(list == null || list.isEmpty())) {
            ScanEvent scanEvent = new ScanEvent();
            scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            scanEvent.build().report();
            if (list.size() == 2) {
                wallpaperSettingActivity.binding.secondaryList.addItemDecoration(wallpaperSettingActivity.createItemDecoration());
            }
            // The list's first element is cast to VipGoods, so an element of any other type throws
            // ClassCastException.
            wallpaperSettingActivity.selectedGoods = (VipGoods) CollectionsKt.firstOrNull(list);
            GoodsViewModel viewModel = wallpaperSettingActivity.getViewModel();
            VipGoods vipGoods = wallpaperSettingActivity.selectedGoods;
            String str = "";
            if (vipGoods != null) {
                String goodsId = vipGoods.getGoodsId();
                if (goodsId != null) {
                    str = goodsId;
                }
            }
            if (viewModel.isPayable(str)) {
                // Mask 4094 sets bits 1 to 11, so every argument after the event name takes its
                // default.
                EventBundles.logEventDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
            }
            wallpaperSettingActivity.getItemAdapter().setNewData(list);
            wallpaperSettingActivity.getItemAdapter().setSelectedPosition(0);
            wallpaperSettingActivity.updateBuyButton();
        }
    }

    /**
     * On true, shows a toast and finishes with RESULT_OK. False is ignored, and a null value fails
     * when it is unboxed.
     */
    public static final void onReady(WallpaperSettingActivity wallpaperSettingActivity, Boolean bool) {
        if (bool.booleanValue()) {
            ToastHelper.showToast(wallpaperSettingActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            setResultAndFinish$default(wallpaperSettingActivity, false, 1, null);
        }
    }

    /**
     * On true, only shows a toast, and the page stays open.
     */
    public static final void onEmpty(WallpaperSettingActivity wallpaperSettingActivity, Boolean bool) {
        if (bool.booleanValue()) {
            ToastHelper.showToast(wallpaperSettingActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
        }
    }

    /**
     * Reports the pay-type code, the selected goods id (empty when none) and the message as
     * referrer (empty when null). The UI is left unchanged.
     */
    public static final void onMessage(WallpaperSettingActivity wallpaperSettingActivity, String str) {
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setPayChannel(wallpaperSettingActivity.getPayChannelCode());
        VipGoods vipGoods = wallpaperSettingActivity.selectedGoods;
        String goodsId;
        if (vipGoods == null || (goodsId = vipGoods.getGoodsId()) == null) {
            goodsId = "";
        }
        eventParams.setMedium(goodsId);
        eventParams.setReferrer(str == null ? "" : str);
        eventParams.build().report();
    }

    /**
     * Reports the goods id without reading the Boolean value, then leaves through exitPage.
     */
    public static final void onSuccess(WallpaperSettingActivity wallpaperSettingActivity, Boolean bool) {
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setPayChannel(wallpaperSettingActivity.getPayChannelCode());
        VipGoods vipGoods = wallpaperSettingActivity.selectedGoods;
        String str = "";
        if (vipGoods != null) {
            String goodsId = vipGoods.getGoodsId();
            if (goodsId != null) {
                str = goodsId;
            }
        }
        eventParams.setMedium(str);
        eventParams.build().report();
        wallpaperSettingActivity.exitPage();
    }

    /**
     * Does nothing for null goods. If the consent image is unselected it shows SharePromptDialog,
     * whose confirm selects the image and buys the same goods; otherwise it buys at once.
     */
    public final void checkAndBuy(final VipGoods vipGoods, final RadioListBinding radioListBinding) {
        if (vipGoods != null) {
            if (!radioListBinding.headerImage.isSelected()) {
                new SharePromptDialog(this, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return WallpaperSettingActivity.onAgreementConfirmed(radioListBinding, WallpaperSettingActivity.this, vipGoods);
                    }
                }).show();
                return;
            }
            buyGoods(vipGoods);
        }
    }

    public static final Unit onAgreementConfirmed(RadioListBinding radioListBinding, WallpaperSettingActivity wallpaperSettingActivity, VipGoods vipGoods) {
        radioListBinding.headerImage.setSelected(true);
        wallpaperSettingActivity.buyGoods(vipGoods);
        return Unit.INSTANCE;
    }

    /**
     * Finishes with result 10000 when finishOnly is set or when FeatureGate reports the wallpaper
     * settings state. Otherwise it launches the wallpaper flow and then finishes, at once if the
     * gate is enabled and after 1400 ms on the main handler if it is not.
     */
    public final void exitPage() {
        if (this.finishOnly) {
            setResultAndFinish(false);
        } else if (FeatureGate.LOCATOR.getFeatureGate().checkWallPaperSettingsState()) {
            setResultAndFinish(false);
        } else {
            FeatureGate.LOCATOR.getFeatureGate().wallpaperLauncher(this);
            if (!FeatureGate.LOCATOR.getFeatureGate().isEnabled()) {
                MainHandlerHolder.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        WallpaperSettingActivity.finishActivity(WallpaperSettingActivity.this);
                    }
                }, 1400L);
            } else {
                finish();
            }
        }
    }

    public static final void finishActivity(WallpaperSettingActivity wallpaperSettingActivity) {
        wallpaperSettingActivity.finish();
    }

    /**
     * True sets RESULT_OK (-1); false sets the custom code 10000.
     */
    public final void setResultAndFinish(boolean z) {
        if (z) {
            setResult(-1);
        } else {
            setResult(10000);
        }
        finish();
    }

    // Bit 0 of the mask means the flag was omitted and defaults to true.
    public static void setResultAndFinish$default(WallpaperSettingActivity wallpaperSettingActivity, boolean z, int i, Object obj) {
        // Every shown caller passes mask 1, so each of them finishes with RESULT_OK.
        wallpaperSettingActivity.setResultAndFinish((i & 1) != 0 ? true : z);
    }

    /**
     * When the gate allows the penny dialog, offers the primary retain goods in PayChoiceDialog;
     * otherwise it offers the fallback goods in GuideDialog. If the goods to offer is null, the
     * activity finishes without setting a result here.
     */
    public final void showPaymentDialog() {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowPennyPurchaseDialog()) {
            final VipGoods pennyGoods = getViewModel().findPrimaryRetainGoods();
            if (pennyGoods == null) {
                finish();
                return;
            }
            new PayChoiceDialog(this, pennyGoods, new Function1<Object, Unit>() {
                @Override
                public Unit invoke(Object obj) {
                    // The dialog passes the chosen channel as a string, which is parsed to an int.
                    // A non-numeric value throws NumberFormatException.
                    WallpaperSettingActivity.this.getViewModel().startPurchase(WallpaperSettingActivity.this, Integer.parseInt((String) obj), pennyGoods.getGoodsId());
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    return WallpaperSettingActivity.onPennyDialogDismiss(WallpaperSettingActivity.this);
                }
            }, this.sourceType).show();
            return;
        }
        final VipGoods guideGoods = getViewModel().findFallbackGoods();
        if (guideGoods == null) {
            finish();
        } else {
            new GuideDialog(this, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    return WallpaperSettingActivity.onGuideDialogConfirm(WallpaperSettingActivity.this, guideGoods);
                }
            }, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    return WallpaperSettingActivity.onGuideDialogDismiss(WallpaperSettingActivity.this);
                }
            }).show();
        }
    }

    /**
     * Dismissing either dialog goes through exitPage rather than a plain finish.
     */
    public static final Unit onPennyDialogDismiss(WallpaperSettingActivity wallpaperSettingActivity) {
        wallpaperSettingActivity.exitPage();
        return Unit.INSTANCE;
    }

    /**
     * The guide's confirm reuses checkAndBuy, so the consent image still gates the fallback
     * purchase.
     */
    public static final Unit onGuideDialogConfirm(WallpaperSettingActivity wallpaperSettingActivity, VipGoods vipGoods) {
        RadioListBinding radioListBinding = wallpaperSettingActivity.binding;
        if (radioListBinding != null) {
            wallpaperSettingActivity.checkAndBuy(vipGoods, radioListBinding);
        }
        return Unit.INSTANCE;
    }

    public static final Unit onGuideDialogDismiss(WallpaperSettingActivity wallpaperSettingActivity) {
        wallpaperSettingActivity.exitPage();
        return Unit.INSTANCE;
    }

    /**
     * Payable goods go through requestGoodsPurchase with true, and other goods start a purchase on
     * the radio-selected payChannel. Both paths then report a click, plus one extra event for
     * sourceType 0 or 1.
     */
    public final void buyGoods(VipGoods vipGoods) {
        boolean isSubscription = getViewModel().isPayable(vipGoods.getGoodsId());
        if (isSubscription) {
            requestGoodsPurchase(isSubscription, vipGoods);
        } else {
            getViewModel().startPurchase(this, Integer.parseInt(this.payChannel), vipGoods.getGoodsId());
        }
        ClickParams clickEvent = new ClickParams();
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.setPayType(getPayChannelCode());
        clickEvent.build().report();
        int i = this.sourceType;
        if (i != 0) {
            if (i == 1) {
                EventParams eventParams = new EventParams();
                eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setMedium(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setDescription(getPayChannelCode());
                eventParams.build().report();
            }
            return;
        }
        EventParams eventParams2 = new EventParams();
        eventParams2.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams2.setMedium(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams2.setDescription(getPayChannelCode());
        eventParams2.build().report();
    }

    /**
     * When the broadcast setting reads 1 (0 if it is absent), a confirm dialog comes first.
     * Otherwise the purchase starts at once on a fixed decoded channel, and it is skipped if the
     * goods id is null.
     */
    public final void requestGoodsPurchase(boolean z, VipGoods vipGoods) {
        if (BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
            if (vipGoods != null) {
                showConfirmDialog(z, vipGoods);
            }
        } else if (vipGoods != null) {
            String goodsId = vipGoods.getGoodsId();
            if (goodsId != null) {
                getViewModel().startPurchase(this, Integer.parseInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), goodsId);
            }
        }
    }

    /**
     * Only the confirm callback has an action, since dismissing runs NoOpAction and leaves the
     * page as it is. Mask 4 (bit 2) marks the third argument as omitted, so that parameter's
     * default replaces the false passed here.
     */
    public final void showConfirmDialog(final boolean z, final VipGoods vipGoods) {
        new VipDialog(this, vipGoods, false, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                return WallpaperSettingActivity.onConfirmDialogConfirm(z, WallpaperSettingActivity.this, vipGoods);
            }
        }, NoOpAction.INSTANCE, 4, null).show();
    }

    /**
     * z comes from buyGoods and is true on every shown path, so the fixed decoded channel is used.
     * The else branch would use the radio-selected payChannel instead.
     */
    public static final Unit onConfirmDialogConfirm(boolean z, WallpaperSettingActivity wallpaperSettingActivity, VipGoods vipGoods) {
        if (z) {
            wallpaperSettingActivity.getViewModel().startPurchase(wallpaperSettingActivity, Integer.parseInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), vipGoods.getGoodsId());
        } else {
            GoodsViewModel viewModel = wallpaperSettingActivity.getViewModel();
            viewModel.startPurchase(wallpaperSettingActivity, Integer.parseInt(wallpaperSettingActivity.payChannel), vipGoods.getGoodsId());
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps payChannel to one of two decoded reporting codes: one when it equals a specific decoded
     * value and the other for any other value.
     */
    public final String getPayChannelCode() {
        return Intrinsics.areEqual(this.payChannel, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Releases the banner view after the superclass teardown, if a binding and its optionList
     * exist.
     */
    @Override
    public void onDestroy() {
        OptionListView optionListView;
        super.onDestroy();
        RadioListBinding radioListBinding = this.binding;
        if (radioListBinding != null && (optionListView = radioListBinding.optionList) != null) {
            optionListView.release();
        }
    }

    // Volume keys drive the stream this page requested focus for; every other key is consumed.
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key 4 is BACK, 24 is VOLUME_UP and 25 is VOLUME_DOWN. Flag 0 changes the volume without
        // showing the system volume UI.
        if (i != 4) {
            if (i == 24) {
                AudioManager audioManager = this.audioManager;
                audioManager.adjustStreamVolume(this.streamType, 1, 0);
                return true;
            }
            if (i == 25) {
                AudioManager audioManager2 = this.audioManager;
                audioManager2.adjustStreamVolume(this.streamType, -1, 0);
                return true;
            }
        } else {
            // Back behaves like the close image. It reports a click, then finishes with RESULT_OK
            // when login is valid and shows a dialog otherwise.
            ClickParams clickEvent = new ClickParams();
            clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickEvent.setScene(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickEvent.setPayType(getPayChannelCode());
            clickEvent.build().report();
            if (LoginManager.INSTANCE.isLoginValid()) {
                setResultAndFinish$default(this, false, 1, null);
            } else {
                showPaymentDialog();
            }
        }
        return true;
    }

    @Override
    public RadioListBinding inflateBinding(LayoutInflater layoutInflater) {
        return RadioListBinding.inflate(layoutInflater);
    }
}
