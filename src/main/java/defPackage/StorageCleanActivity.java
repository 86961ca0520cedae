/*
 * Hosts a two-tab storage screen that starts an APK scan once its view is set up and shows a
 * header until results arrive. Scan callbacks go through StorageScanCallback into TabLoader, which
 * refills the static primaryItems and secondaryItems lists and adds tabs to this activity's tabs
 * list through the static access methods. storageObserver, set in initView, recomputes both tab
 * labels from those static lists when it is invoked. The close button and back press may first
 * show a back ad before leaving, and onStop cancels the APK scan.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import app.common.core.base.ViewBindingActivity;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.shared.services.FeatureGate;
import app.cleaner.main.common.format.SizeFormatter;
import app.cleaner.main.common.binding.TabPagerBinding;
import app.cleanup.core.ui.adapter.TabsPagerAdapter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.packagecleaning.R;

public final class StorageCleanActivity extends ViewBindingActivity<TabPagerBinding> {
    /**
     * Filled by TabLoader's mediator callback in position order; updateSizeLabels writes label i
     * onto tab i, so entry 0 gets the primary total and entry 1 the secondary total.
     */
    public ArrayList<TabLayout.Tab> tabs = new ArrayList<>();

    /**
     * Stays null until TabLoader finds a matching result group and installs a new adapter.
     */
    public TabsPagerAdapter presenter;
    /**
     * Static, so every instance of this activity shares it, and other classes can reach it through
     * Companion; TabLoader clears and refills it on each APK state change.
     */
    public static final ArrayList<MediaItem> primaryItems = new ArrayList<>();
    public static final ArrayList<MediaItem> secondaryItems = new ArrayList<>();
    /**
     * Bound in initView to a lambda that holds the most recent activity instance; the Boolean it
     * receives is not used by updateSizeLabels.
     */
    public static Observer<Boolean> storageObserver;
    public static final Companion companion = new Companion(null);

    static {
        // The companion's class name is computed here and discarded.
        companion.getClass().getSimpleName().toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, StorageCleanActivity.class));
        }

        public final ArrayList<MediaItem> getSecondaryItems() {
            return StorageCleanActivity.accessSecondaryItems();
        }

        public final ArrayList<MediaItem> getPrimaryItems() {
            return StorageCleanActivity.accessPrimaryItems();
        }

        public final Observer<Boolean> getStorageObserver() {
            return StorageCleanActivity.accessStorageObserver();
        }
    }

    /**
     * These static accessors let TabLoader and the local callback classes read and set this
     * activity's fields and reach the superclass back handling.
     */
    public static final ArrayList<TabLayout.Tab> accessTabs(StorageCleanActivity activity) {
        return activity.tabs;
    }

    public static final void accessSetPresenter(StorageCleanActivity activity, TabsPagerAdapter adapter) {
        activity.presenter = adapter;
    }

    public static final Observer<Boolean> accessStorageObserver() {
        return storageObserver;
    }

    public static final ArrayList<MediaItem> accessSecondaryItems() {
        return secondaryItems;
    }

    public static final TabPagerBinding accessBinding(StorageCleanActivity activity) {
        return activity.getBinding();
    }

    public static final void accessSuperOnBackPressed(StorageCleanActivity activity) {
        activity.superOnBackPressed();
    }

    public static final ArrayList<MediaItem> accessPrimaryItems() {
        return primaryItems;
    }

    public static final TabsPagerAdapter accessPresenter(StorageCleanActivity activity) {
        return activity.presenter;
    }

    /**
     * Sums item sizes in each static list separately, formats each total into its string resource,
     * then applies the labels by tab index; for example, primary items of 2 MB and 3 MB give a
     * primary total of 5 MB.
     */
    public static final void updateSizeLabels(StorageCleanActivity activity, Boolean bool) {
        long secondaryTotal = 0L;
        long primaryTotal = 0L;
        for (MediaItem item : primaryItems) {
            primaryTotal += item.getSize();
        }
        String primaryLabel = activity.getString(R.string.primarySizeFormat,
                SizeFormatter.INSTANCE.formatSize(primaryTotal));
        for (MediaItem item : secondaryItems) {
            secondaryTotal += item.getSize();
        }
        ArrayList<String> labels = CollectionsKt.arrayListOf(new String[]{primaryLabel,
                activity.getString(R.string.secondarySizeFormat,
                        SizeFormatter.INSTANCE.formatSize(secondaryTotal))});
        // Before TabLoader attaches the mediator the tabs list is empty, so nothing is relabelled.
        int size = activity.tabs.size();
        for (int i = 0; i < size; i++) {
            activity.tabs.get(i).setText((CharSequence) labels.get(i));
        }
    }

    /**
     * When the gate asks for an ad, finishing waits until the ad callback runs; the Boolean passed
     * to that callback is ignored.
     */
    public static final void onCloseClick(StorageCleanActivity activity, View view) {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            // Finishes the screen once the back ad is done
            final class FinishAfterAd extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onAdClosed((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onAdClosed(boolean shown) {
                    activity.finish();
                }

                public FinishAfterAd() {
                    super(1);
                }
            }
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new FinishAfterAd());
        } else {
            activity.finish();
        }
    }

    public final void startStorageScan() {
        // Visibility 0 is View.VISIBLE, so the header shows while the scan runs.
        getBinding().header.setVisibility(0);
        final class ScanStarter extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object value) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The body has no suspension points, so only the first entry with label 0 is
                // valid; any re-entry throws.
                if (label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(value);
                SdkManager.Companion.scan(ScanType.APK, new StorageScanCallback(StorageCleanActivity.this));
                return Unit.INSTANCE;
            }

            public ScanStarter(Continuation<? super ScanStarter> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each launch gets a fresh instance, so the label state is never shared between
                // runs.
                return (Continuation<Unit>) (Continuation) new ScanStarter((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ScanStarter) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // launchWhenStarted holds the scan back until the activity reaches STARTED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ScanStarter(null));
    }

    @Override
    public void initView(TabPagerBinding tabPagerBinding, Bundle bundle) {
        // The scan is started before the listeners and the observer are wired, and its results
        // arrive later through StorageScanCallback.
        startStorageScan();
        getWindow().setStatusBarColor(getResources().getColor(R.color.statusBar));
        tabPagerBinding.logo.setOnClickListener(view -> onCloseClick(this, view));
        // Replaces any observer left by an earlier instance, so label refreshes target this
        // activity.
        storageObserver = value -> updateSizeLabels(this, value);
        // An analytics scan event is reported each time the view is set up.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setEventName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.createReporter().report();
    }

    @Override
    public void onBackPressed() {
        // Same gating as onCloseClick, but it ends in the default back handling instead of
        // finish().
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            // Runs the default back handling once the back ad is done
            final class BackAfterAd extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onAdClosed((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onAdClosed(boolean shown) {
                    // A local class cannot call super on the activity, so it goes through the
                    // accessor to superOnBackPressed.
                    StorageCleanActivity.accessSuperOnBackPressed(StorageCleanActivity.this);
                }

                public BackAfterAd() {
                    super(1);
                }
            }
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new BackAfterAd());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the APK scan whenever the activity stops; onResume does not restart it.
        SdkManager.Companion.cancelScan(ScanType.APK);
    }

    @Override
    public TabPagerBinding inflateBinding(LayoutInflater layoutInflater) {
        return TabPagerBinding.inflate(layoutInflater);
    }

    /**
     * Exposes Activity's own back handling, skipping the ad-gated override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
