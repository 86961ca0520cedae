/*
 * Drives a home screen that polls a temperature reading about once a second, clamps it, shows it
 * as text and as a ten-point chart, and fills a horizontal card list and a row of app icons from
 * two fragment-scoped view models. Temperature values go from the view model's observer through
 * postTemperature into MessageHandler on the main looper; that handler updates the views and, one
 * second later, asks the view model for the next reading, so it keeps a loop running. Every button
 * except the two tabs, and every card click, first passes the same gate: an unpaid user is sent to
 * a purchase check, configure or login flow chosen by FeatureGate flags and the action stops
 * there. A paid user either gets the action at once or, when hasPermissions is false, only after
 * FeatureGate.queryVipStatus calls back. initView must run setupObservers, setupClickListeners,
 * the card data copy and setupRecyclerView in that order, and onDestroyView empties the handler's
 * queue before the view goes away.
 */
package app.feature.paid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Range;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import defPackage.AutoScrollRecyclerView;
import defPackage.PaidListActivity;
import defPackage.PaidMenuActivity;
import defPackage.ResultActivity;

import app.common.core.base.ViewBindingFragment;
import app.core.shared.services.AppInitializer;
import app.core.shared.services.EventReceiver;
import app.core.shared.services.Closer;
import app.core.shared.services.ConfigSync;
import app.core.shared.services.DialogLauncher;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.Initializer;
import app.core.shared.services.ReceiverRegistrar;
import app.core.shared.services.Refresher;
import app.core.shared.services.ServiceHooks;
import app.core.shared.services.ShortcutInstaller;
import app.core.shared.services.Starter;
import app.core.shared.services.StartupHandler;
import app.core.shared.services.UserSession;
import app.core.module.ui.theme.ColorRef;
import app.core.module.ui.theme.ColorValue;
import app.core.module.ui.theme.ThemeStyle;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.main.home.binding.HomeBinding;
import app.core.main.feature.tools.AppItem;
import app.core.main.feature.tools.NumberFormatter;
import app.core.base.model.file.Descriptor;
import app.client.core.dashboard.viewmodel.ItemsViewModel;
import app.client.core.dashboard.viewmodel.TemperatureViewModel;

import app.platform.system.device.PermissionManager;
import lib.text.span.util.TextFormatter;
import lib.text.span.util.ViewTracker;
import com.viewkit.ui.ext.ViewClicks;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import trade.cleanup.matrices.paidhome.R;
import trade.cleanup.matrices.paidhome.layoutManager.ScrollLinearLayoutManager;

/**
 * Home page fragment: temperature readout and chart, an item carousel, an app icon row and
 * feature entries that require a purchase.
 */
public final class HomeFragment extends ViewBindingFragment<HomeBinding> {
    /**
     * Single instance of the nested factory, used to build the fragment through newInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Every reading passes through this range in postTemperature before display, so 72.5 is shown
     * and charted as 60 and 3.0 as 10.
     */
    public static final Range<Float> TEMPERATURE_RANGE = new Range<>(10f, 60f);
    /**
     * Selected tab state read by updateModeViews; it starts at CELSIUS, so the first tab is
     * highlighted and the first panel shown until the second tab is tapped.
     */
    public ListUtils tempMode = ListUtils.CELSIUS;
    /**
     * The handler holds the fragment only through a WeakReference, so a queued or delayed message
     * reaches the fragment only while it is still strongly held elsewhere.
     */
    public final MessageHandler handler = new MessageHandler(new WeakReference<>(this));
    /**
     * Created lazily on the first getTemperatureViewModel call and stored in this fragment's own
     * ViewModelStore.
     */
    public final Lazy<TemperatureViewModel> temperatureViewModel;
    /**
     * Source of the app list shown in the icon row; loaded by notifyFirstVisible and observed in
     * setupObservers.
     */
    public final Lazy<ItemsViewModel> settingsViewModel;
    /**
     * Recent readings as whole numbers, capped at ten by MessageHandler and handed to the chart as
     * a whole on each update.
     */
    public List<Integer> temperatureList;
    /**
     * hasPermissions checks exactly the entries of this array.
     */
    public final String[] permissions = {};
    /**
     * Drawables added as rounded 54dp images to imageContainer, in this order, by setupObservers.
     */
    public final Integer[] imageResIds = { R.drawable.home_card_first, R.drawable.home_card_second, R.drawable.home_card_third };
    /**
     * Adapter for the card carousel; its items are filled from initialItems in initView before
     * setupRecyclerView attaches it.
     */
    public final CardAdapter imageAdapter = new CardAdapter();
    /**
     * Starting cards for the carousel, copied into imageAdapter's list once per initView call.
     */
    public final ArrayList<Descriptor> initialItems = CollectionsKt.arrayListOf(new Descriptor[] {});

    /**
     * Both view model lazies use a provider that returns this fragment, so each view model lives
     * in this fragment's own store. The factory producer is null, so the default factory builds
     * them.
     */
    public HomeFragment() {
        Function0<Fragment> fragmentProvider = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return HomeFragment.this;
            }
        };
        // The store lambda runs only when the lazy is first read, not while the constructor runs.
        this.temperatureViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemperatureViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return viewModelStore;
            }
        }, null);
        // Second provider for the items view model; like the first, it returns this fragment.
        Function0<Fragment> settingsFragmentProvider = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return HomeFragment.this;
            }
        };
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemsViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) settingsFragmentProvider.invoke()).getViewModelStore();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return viewModelStore;
            }
        }, null);
        // Starts empty; the first message 1 handled by MessageHandler adds the first chart point.
        this.temperatureList = new ArrayList<>();
    }

    /**
     * Views are not touched here; the clamped value travels as message 1 so display, chart update
     * and the next request all happen in MessageHandler on the main looper. Example: 65.2 is sent
     * as 60.0.
     */
    public static final void postTemperature(HomeFragment fragment, Float value) {
        Message msg = fragment.handler.obtainMessage(1);
        msg.obj = TEMPERATURE_RANGE.clamp(value);
        msg.sendToTarget();
    }

    /**
     * Gate for unpaid users: acEnabled wins first, then boxFeatureEnabled, then any of the four
     * remaining flags; with none set, nothing happens. A paid user gets the message dialog,
     * directly when hasPermissions is true and otherwise from the queryVipStatus callback.
     */
    public static final void onNoticeClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        // Paid status is read fresh on each click, while the flags were captured when the listener
        // was set up.
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            // The early return keeps an unpaid user from ever reaching the feature action, even
            // when no flag picked a flow.
            return;
        }
        // With permissions missing, the action waits for queryVipStatus to call back instead of
        // running now.
        if (!fragment.hasPermissions()) {
            FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(fragment.requireContext(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Context is read again inside the callback because the fragment may have been
                    // detached while the query ran; a null context skips the dialog.
                    Context context = fragment.getContext();
                    if (context != null) {
                        DialogLauncher.LOCATOR.getDialogLauncher().showMessage(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                DialogLauncher.LOCATOR.getDialogLauncher().showMessage(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same purchase gate and permission split as onNoticeClick; a paid user's action is
     * StartupHandler.handleStartup with the fragment's current context.
     */
    public static final void onStartupClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        if (!fragment.hasPermissions()) {
            FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(fragment.requireContext(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The context is read when the callback fires, not when the button was tapped,
                    // so a detached fragment skips the call.
                    Context context = fragment.getContext();
                    if (context != null) {
                        StartupHandler.LOCATOR.getStartupHandler().handleStartup(context);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                StartupHandler.LOCATOR.getStartupHandler().handleStartup(context);
            }
        }
    }

    /**
     * Observer body for the items list. A non-empty list writes the item count and a string into
     * labelText, sets a gated click on bottomLayout and rebuilds the icon row; an empty list
     * writes two strings and clears the row. Example: three items give a label starting with 3 and
     * three 54dp icons.
     */
    public static final void updateItems(HomeFragment fragment, boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, List items) {
        if (!items.isEmpty()) {
            ViewTracker tracker = ViewTracker.create(fragment.getBinding().labelText);
            tracker.put(String.valueOf(items.size()));
            tracker.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            tracker.show();
            // Paid users get PaidListActivity from this click, but only when the icon row has at
            // least one child at the moment of the tap.
            ViewClicks.onThrottledClick(fragment.getBinding().bottomLayout, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (!UserSession.locator.get().isPaid()) {
                        if (acEnabled) {
                            UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
                        } else if (boxFeatureEnabled) {
                            UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                            UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
                        }
                        return Unit.INSTANCE;
                    }
                    // Child count is checked at click time, so after a later empty update clears
                    // the row the same listener no longer opens the list.
                    if (fragment.getBinding().roundLayoutEight.getChildCount() > 0) {
                        PaidListActivity.Companion.launch(fragment.requireContext());
                    }
                    return Unit.INSTANCE;
                }
            }, 1, null);
            // Clearing first means repeated emissions replace the icons instead of appending to
            // the ones already shown.
            fragment.getBinding().roundLayoutEight.removeAllViews();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to AppItem; an element of any other type throws
                // ClassCastException and stops the rebuild partway.
                AppItem app = (AppItem) iterator.next();
                fragment.addImageView(fragment.getBinding().roundLayoutEight, new Function1<RoundedImageView, Unit>() {
                    @Override
                    public Unit invoke(RoundedImageView imageView) {
                        imageView.setImageDrawable(app.getIcon());
                        return Unit.INSTANCE;
                    }
                });
            }
        } else {
            ViewTracker tracker = ViewTracker.create(fragment.getBinding().labelText);
            tracker.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            tracker.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            tracker.show();
            // Clearing the row here also turns the earlier bottomLayout click into a no-op for
            // paid users, since its child count check then fails.
            fragment.getBinding().roundLayoutEight.removeAllViews();
        }
    }

    /**
     * Same gate and permission split as onNoticeClick; a paid user's action is
     * ReceiverRegistrar.registerReceiver with the current context.
     */
    public static final void onReceiverClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        if (!fragment.hasPermissions()) {
            FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(fragment.requireContext(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Context context = fragment.getContext();
                    if (context != null) {
                        ReceiverRegistrar.LOCATOR.getReceiverRegistrar().registerReceiver(context);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                ReceiverRegistrar.LOCATOR.getReceiverRegistrar().registerReceiver(context);
            }
        }
    }

    /**
     * Tab clicks skip the purchase gate; they only change tempMode and restyle the tabs and
     * panels.
     */
    public static final void onFirstTabClick(HomeFragment fragment, View view) {
        fragment.tempMode = ListUtils.CELSIUS;
        fragment.updateModeViews();
    }

    /**
     * Paid users go straight to PaidMenuActivity; unlike most buttons, no permission check or
     * queryVipStatus step comes first.
     */
    public static final void onTopLayoutClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        PaidMenuActivity.Companion.start(fragment.requireContext());
    }

    /**
     * Same gate and permission split as onNoticeClick, ending in a message dialog for paid users.
     */
    public static final void onMessageClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        if (!fragment.hasPermissions()) {
            FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(fragment.requireContext(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Context context = fragment.getContext();
                    if (context != null) {
                        DialogLauncher.LOCATOR.getDialogLauncher().showMessage(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                DialogLauncher.LOCATOR.getDialogLauncher().showMessage(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * For paid users this builds a ThemeStyle and starts ResultActivity with it, with no
     * permission check.
     */
    public static final void onResultClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        // Two colors are resolved to int values now through ContextCompat, while the other four
        // are passed as resource references for the receiver to resolve.
        ThemeStyle config = new ThemeStyle(new ColorRef(R.color.page_background), new ColorValue(ContextCompat.getColor(fragment.requireContext(), R.color.header_start)), new ColorValue(ContextCompat.getColor(fragment.requireContext(), R.color.text_highlight)), new ColorRef(R.color.card_background), new ColorRef(R.color.title_text), new ColorRef(R.color.subtitle_text));
        ResultActivity.Companion.start(fragment.requireContext(), config);
    }

    /**
     * Selects FAHRENHEIT; updateModeViews then shows secondPanel, which is visible for any mode
     * other than CELSIUS.
     */
    public static final void onSecondTabClick(HomeFragment fragment, View view) {
        fragment.tempMode = ListUtils.FAHRENHEIT;
        fragment.updateModeViews();
    }

    /**
     * Same gate and permission split as onNoticeClick; a paid user's action is
     * ShortcutInstaller.installShortcut with the current context.
     */
    public static final void onShortcutClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        if (!fragment.hasPermissions()) {
            FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(fragment.requireContext(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Context context = fragment.getContext();
                    if (context != null) {
                        ShortcutInstaller.LOCATOR.getShortcutInstaller().installShortcut(context);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                ShortcutInstaller.LOCATOR.getShortcutInstaller().installShortcut(context);
            }
        }
    }

    /**
     * Same gate and permission split as onNoticeClick; a paid user's action is
     * EventReceiver.onReceive with the current context.
     */
    public static final void onBroadcastClick(boolean acEnabled, FragmentActivity activity, boolean boxFeatureEnabled, boolean phoneEnabled, boolean usualPhoneAppEnabled, boolean boxAvailable, boolean universalCoolingBoxEnabled, HomeFragment fragment, View view) {
        if (!UserSession.locator.get().isPaid()) {
            if (acEnabled) {
                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
            } else if (boxFeatureEnabled) {
                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
            }
            return;
        }
        if (!fragment.hasPermissions()) {
            FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(fragment.requireContext(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Context context = fragment.getContext();
                    if (context != null) {
                        EventReceiver.Locator.getInstance().onReceive(context);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                EventReceiver.Locator.getInstance().onReceive(context);
            }
        }
    }

    /**
     * Attaches the layout manager and adapter to specialView and installs the card click handler.
     * Each click reads the six feature flags again, applies the purchase gate, then dispatches on
     * the card's name to a service action.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupRecyclerView() {
        // With no activity the recycler gets no layout manager, adapter or click handler for this
        // view.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        HomeBinding binding = getBinding();
        if (binding != null) {
            AutoScrollRecyclerView recyclerView = binding.specialView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new ScrollLinearLayoutManager(requireContext(), 0, false));
                recyclerView.setAdapter(imageAdapter);
                imageAdapter.setOnItemClick(new Function1<Descriptor, Unit>() {
                    @Override
                    public Unit invoke(Descriptor item) {
                        // Unlike the button listeners, the flags are read on every card click, so
                        // FeatureGate changes after setup are seen here.
                        boolean acEnabled = isAcEnabled();
                        boolean boxFeatureEnabled = isBoxFeatureEnabled();
                        boolean phoneEnabled = isPhoneEnabled();
                        boolean usualPhoneAppEnabled = isUsualPhoneAppEnabled();
                        boolean boxAvailable = isBoxAvailable();
                        boolean universalCoolingBoxEnabled = isUniversalCoolingBoxEnabled();
                        if (!UserSession.locator.get().isPaid()) {
                            if (acEnabled) {
                                UserSession.Defaults.checkPurchaseWithDefaults(UserSession.locator.get(), activity, 1, 0, null, 12, null);
                            } else if (boxFeatureEnabled) {
                                UserSession.locator.get().configure(activity, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            } else if (phoneEnabled || usualPhoneAppEnabled || boxAvailable || universalCoolingBoxEnabled) {
                                UserSession.Defaults.loginWithDefaults(UserSession.locator.get(), activity, 1, null, 4, null);
                            }
                            return Unit.INSTANCE;
                        }

                        // Dispatch on the item name; the hash narrows the case, equals confirms it.
                        String name = item.getName();
                        // A null name throws here, since hashCode is called on it directly; a name
                        // matching no case reaches default and does nothing.
                        switch (name.hashCode()) {
                            case -1425775660: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                // The activity is captured now so the deferred callback acts on
                                // the same activity even if getActivity later returns null.
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null) {
                                    break;
                                }
                                // When permissions are missing, the action runs only inside the
                                // queryVipStatus callback, and only if the recycler's context is
                                // non-null then.
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                AppInitializer.Locator.getInstance().init(current);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                AppInitializer.Locator.getInstance().init(current);
                                break;
                            }
                            case 692462442: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null) {
                                    break;
                                }
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                Initializer.locator.get().initialize(current);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                Initializer.locator.get().initialize(current);
                                break;
                            }
                            case 742177209: {
                                // This case needs an activity only as a guard; the refresh itself
                                // gets the recycler's context, read again when the action runs.
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                        || HomeFragment.this.getActivity() == null) {
                                    break;
                                }
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                Refresher.locator.get().refresh(recyclerView.getContext());
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                Refresher.locator.get().refresh(recyclerView.getContext());
                                break;
                            }
                            case 925545320: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null) {
                                    break;
                                }
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                ConfigSync.locator.get().sync(current);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                ConfigSync.locator.get().sync(current);
                                break;
                            }
                            // This case skips the permission check and queryVipStatus step and
                            // calls initFeatures at once for a paid user.
                            case 1012026655: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null || recyclerView.getContext() == null) {
                                    break;
                                }
                                FeatureGate.LOCATOR.getFeatureGate().initFeatures(current);
                                break;
                            }
                            case 1089165164: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null) {
                                    break;
                                }
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                Starter.locator.get().start(current);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                Starter.locator.get().start(current);
                                break;
                            }
                            case 1197276703: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null) {
                                    break;
                                }
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                Closer.locator.get().close(current);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                Closer.locator.get().close(current);
                                break;
                            }
                            // The activity is still required here, though ServiceHooks.onStart
                            // takes no argument.
                            case 1230430346: {
                                if (!name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                FragmentActivity current = HomeFragment.this.getActivity();
                                if (current == null) {
                                    break;
                                }
                                if (!hasPermissions()) {
                                    FeatureGate.LOCATOR.getFeatureGate().queryVipStatus(requireContext(), new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (recyclerView.getContext() != null) {
                                                ServiceHooks.LOCATOR.getServiceHooks().onStart();
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    });
                                    break;
                                }
                                if (recyclerView.getContext() == null) {
                                    break;
                                }
                                ServiceHooks.LOCATOR.getServiceHooks().onStart();
                                break;
                            }
                            default:
                                break;
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * The first call creates the view model through the lazy; later calls return the same
     * instance.
     */
    public final TemperatureViewModel getTemperatureViewModel() {
        return this.temperatureViewModel.getValue();
    }

    /**
     * Styles both tabs and toggles both panels from tempMode; requireActivity throws if the
     * fragment is detached, so call it only while attached.
     */
    public final void updateModeViews() {
        getBinding().firstTab.setBackgroundResource(tempMode == ListUtils.CELSIUS ? R.drawable.bg_tab_selected : R.drawable.bg_tab_normal);
        getBinding().firstTab.setTextColor(ContextCompat.getColor(requireActivity(), tempMode == ListUtils.CELSIUS ? R.color.text_highlight : R.color.text_regular));
        getBinding().secondTab.setBackgroundResource(tempMode == ListUtils.FAHRENHEIT ? R.drawable.bg_tab_selected : R.drawable.bg_tab_normal);
        getBinding().secondTab.setTextColor(ContextCompat.getColor(requireActivity(), tempMode == ListUtils.FAHRENHEIT ? R.color.text_highlight : R.color.text_regular));
        getBinding().firstPanel.setVisibility(tempMode == ListUtils.CELSIUS ? View.VISIBLE : View.GONE);
        // The test is != CELSIUS rather than == FAHRENHEIT, so exactly one panel is visible for
        // any mode value.
        getBinding().secondPanel.setVisibility(tempMode != ListUtils.CELSIUS ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns early without observers when there is no activity. The feature flags are read once
     * here and captured by the items observer.
     */
    public final void setupObservers() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean acEnabled = isAcEnabled();
        boolean boxFeatureEnabled = isBoxFeatureEnabled();
        boolean phoneEnabled = isPhoneEnabled();
        boolean usualPhoneAppEnabled = isUsualPhoneAppEnabled();
        boolean boxAvailable = isBoxAvailable();
        boolean universalCoolingBoxEnabled = isUniversalCoolingBoxEnabled();
        // Each observed value goes through postTemperature. MessageHandler then schedules message
        // 2, which calls requestTemperature, so a reading that loadTemperature publishes comes
        // back here and continues the loop.
        getTemperatureViewModel().getTemperature().observe(getViewLifecycleOwner(), value -> postTemperature(this, value));
        // A reading is requested only when none is cached. A cached value is delivered to the new
        // observer instead and starts the same loop.
        if (getTemperatureViewModel().getTemperature().getValue() == null) {
            requestTemperature();
        }
        // The items observer gets the flags captured above, so its gate uses the values from the
        // moment this view was set up.
        getSettingsViewModel().getItems().observe(getViewLifecycleOwner(), value -> updateItems(this, acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, value));
        Integer[] resIds = imageResIds;
        // Each drawable id is copied into a local before the lambda captures it, so each image
        // gets its own resource.
        for (int i = 0; i < resIds.length; i++) {
            int resId = resIds[i];
            addImageView(getBinding().imageContainer, new Function1<RoundedImageView, Unit>() {
                @Override
                public Unit invoke(RoundedImageView imageView) {
                    imageView.setImageResource(resId);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Loading starts only on first visibility; results reach the icon row through the items
     * observer registered in setupObservers. A null context skips the load.
     */
    @Override
    public void notifyFirstVisible() {
        Context context = getContext();
        if (context != null) {
            getSettingsViewModel().loadApps(context);
        }
    }

    /**
     * Each flag getter asks FeatureGate's current instance on every call, so callers that store
     * the result see a snapshot.
     */
    public final boolean isBoxAvailable() {
        return FeatureGate.LOCATOR.getFeatureGate().isIceCrystalCooling();
    }

    public final boolean isBoxFeatureEnabled() {
        return FeatureGate.LOCATOR.getFeatureGate().isInstantCoolingBox();
    }

    /**
     * Called once from setupObservers when no reading is cached, and by MessageHandler on each
     * message 2.
     */
    public final void requestTemperature() {
        getTemperatureViewModel().loadTemperature();
    }

    public final boolean isUsualPhoneAppEnabled() {
        return FeatureGate.LOCATOR.getFeatureGate().isUsualPhoneApp();
    }

    public final boolean isUniversalCoolingBoxEnabled() {
        return FeatureGate.LOCATOR.getFeatureGate().isUniversalCoolingBox();
    }

    /**
     * The block runs before sizing, so it should only set the image; every view is then given a
     * 54x54dp size, 14dp corners, a 10dp left margin and vertical centering, and is appended at
     * the end. Example: three images take 3 × (54 + 10) = 192dp of width.
     */
    public final void addImageView(QMUIRoundLinearLayout layout, Function1<? super RoundedImageView, Unit> block) {
        RoundedImageView imageView = new RoundedImageView(layout.getContext());
        block.invoke(imageView);
        imageView.setCornerRadius(AutoSizeUtils.dp2px(requireContext(), 14.0F));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(requireContext(), 54.0F),
                AutoSizeUtils.dp2px(requireContext(), 54.0F));
        params.leftMargin = AutoSizeUtils.dp2px(requireContext(), 10.0F);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(imageView, params);
    }

    @Override
    public HomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeBinding.inflate(inflater);
    }

    /**
     * Lazily creates the items view model on first call; later calls return the same instance.
     */
    public final ItemsViewModel getSettingsViewModel() {
        return this.settingsViewModel.getValue();
    }

    /**
     * The handler queue is emptied before super, so no pending message 1 or 2 runs against a
     * torn-down view after this point.
     */
    @Override
    public void onDestroyView() {
        getBinding().bannerView.release();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        HomeBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.specialView;
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
        }
    }

    @Override
    public void onResume() {
        // Smooth-scrolls toward the largest position below Integer.MAX_VALUE, so the carousel
        // moves toward a far end instead of stopping at a nearby card.
        super.onResume();
        HomeBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.specialView;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(Integer.MAX_VALUE - 1);
            }
        }
    }

    public final boolean isAcEnabled() {
        return FeatureGate.LOCATOR.getFeatureGate().isWindSpeed();
    }

    /**
     * The array is copied and passed as varargs, so the check covers exactly the current entries
     * of permissions.
     */
    public final boolean hasPermissions() {
        String[] required = permissions;
        return PermissionManager.hasPermissions(requireContext(), Arrays.copyOf(required, required.length));
    }

    public final boolean isPhoneEnabled() {
        return FeatureGate.LOCATOR.getFeatureGate().isPhoneCoolingKing();
    }

    /**
     * Order matters: observers and listeners need the binding, and the card items must be in the
     * adapter before setupRecyclerView attaches it.
     */
    @Override
    public void initView(HomeBinding binding, Bundle savedInstanceState) {
        setupObservers();
        setupClickListeners();
        imageAdapter.items.addAll(initialItems);
        setupRecyclerView();
    }

    /**
     * The six flags are captured once here, so these buttons keep the gate choice made at setup
     * until the view is built again. With no activity, no listeners are attached.
     */
    public final void setupClickListeners() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean acEnabled = isAcEnabled();
        boolean boxFeatureEnabled = isBoxFeatureEnabled();
        boolean phoneEnabled = isPhoneEnabled();
        boolean usualPhoneAppEnabled = isUsualPhoneAppEnabled();
        boolean boxAvailable = isBoxAvailable();
        boolean universalCoolingBoxEnabled = isUniversalCoolingBoxEnabled();
        getBinding().firstTab.setOnClickListener(view -> onFirstTabClick(this, view));
        getBinding().secondTab.setOnClickListener(view -> onSecondTabClick(this, view));
        // Each gated handler also receives the activity captured above, which the purchase,
        // configure and login flows are given.
        getBinding().resultButton.setOnClickListener(view -> onResultClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        ViewGroup topLayout = getBinding().topLayout;
        topLayout.setOnClickListener(view -> onTopLayoutClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        getBinding().startupButton.setOnClickListener(view -> onStartupClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        getBinding().receiverButton.setOnClickListener(view -> onReceiverClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        getBinding().shortcutButton.setOnClickListener(view -> onShortcutClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        getBinding().messageButton.setOnClickListener(view -> onMessageClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        getBinding().broadcastButton.setOnClickListener(view -> onBroadcastClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
        getBinding().noticeButton.setOnClickListener(view -> onNoticeClick(acEnabled, activity, boxFeatureEnabled, phoneEnabled, usualPhoneAppEnabled, boxAvailable, universalCoolingBoxEnabled, this, view));
    }

    /**
     * Holds the factory method; the marker constructor delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Every instance gets an empty argument Bundle.
         */
        public final HomeFragment newInstance() {
            Bundle args = new Bundle();
            HomeFragment fragment = new HomeFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Message 1 shows a new temperature reading and schedules message 2, which requests the next reading.
     */
    public static final class MessageHandler extends Handler {
        /**
         * Weak link back to the fragment; it is cleared once the fragment is collected.
         */
        public final WeakReference<HomeFragment> homeRef;

        public MessageHandler(WeakReference<HomeFragment> homeRef) {
            // Bound to the main looper, so handleMessage runs on the UI thread and may update
            // views.
            super(Looper.getMainLooper());
            this.homeRef = homeRef;
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment has been collected, every message is dropped.
            HomeFragment home = homeRef.get();
            if (home == null) {
                return;
            }
            int what = msg.what;
            // Only message 1 and message 2 have handlers; any other value is ignored.
            if (what != 1) {
                if (what == 2) {
                    home.requestTemperature();
                }
            } else {
                // msg.obj is the clamped Float set by postTemperature; the cast assumes message 1
                // comes only from there.
                float temperature = (Float) msg.obj;
                home.getBinding().footerText
                        .setText(TextFormatter.toDisplay(TextFormatter.fromRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
                home.getBinding().titleText.setText(NumberFormatter.formatTemperature(temperature));
                // At ten entries the oldest is dropped before appending, so the list never exceeds
                // ten. Example: readings 1 through 10, then 11, leave 2 through 11.
                if (home.temperatureList.size() > 9) {
                    home.temperatureList.remove(0);
                }
                // The cast truncates toward zero, so 36.8 is charted as 36 while titleText shows
                // the formatted float.
                home.temperatureList.add((int) temperature);
                home.getBinding().temperatureChart.setTemperatureList(home.temperatureList);
                // The next reading is requested one second after this one is shown; onDestroyView
                // removes this pending message.
                sendEmptyMessageDelayed(2, 1000L);
            }
        }
    }
}
