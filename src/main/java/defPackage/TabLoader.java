/*
 * Turns one scan result into the storage screen's two tabs. It clears the shared static item lists
 * and finds the first group with category 1003. It then splits the children of that group's items
 * into category 10031 children and all others, and sums each side's sizes for the tab labels. It
 * refills the static lists, installs a new pager adapter and attaches a TabLayoutMediator that
 * registers each tab with the activity. If no matching group exists, it shows the header instead.
 */
package defPackage;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;

import app.cleaner.main.common.format.SizeFormatter;
import app.cleanup.core.ui.adapter.TabsPagerAdapter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.packagecleaning.R;

public final class TabLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ScanResult result;
    public final StorageCleanActivity activity;

    /**
     * Called by the mediator for each pager position; labels has two entries, so positions 0 and 1
     * get the primary and secondary labels.
     */
    public static final void configureTab(StorageCleanActivity activity, ArrayList<String> labels, TabLayout.Tab tab, int position) {
        StorageCleanActivity.accessTabs(activity).add(tab);
        tab.setText((CharSequence) labels.get(position));
    }

    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(value);
        // The lists are cleared before the search, so a result without a matching group leaves
        // both lists empty.
        StorageCleanActivity.companion.getSecondaryItems().clear();
        StorageCleanActivity.companion.getPrimaryItems().clear();
        Iterable data = result.getResult().getData();
        BeaconDevice group = null;
        Object found = null;
        if (data != null) {
            // Picks the first group of type 1003
            for (Object candidate : data) {
                if (((BeaconDevice) candidate).getCategory() == 1003) {
                    found = candidate;
                    break;
                }
            }
            // After this, group and found refer to the same object, or both are null.
            group = (BeaconDevice) found;
            found = group;
        }
        if (found != null) {
            // Visibility 8 is View.GONE; an offscreen limit of 2 keeps both pages alive.
            StorageCleanActivity.accessBinding(activity).header.setVisibility(8);
            StorageCleanActivity.accessBinding(activity).pager.setOffscreenPageLimit(2);
            ArrayList<MediaItem> categoryItems = new ArrayList<>();
            ArrayList<MediaItem> otherItems = new ArrayList<>();
            List<MediaItem> groupItems = group.getItems();
            // Children of category 10031 feed the first tab, all other children the second
            for (MediaItem item : groupItems == null ? new ArrayList<MediaItem>() : groupItems) {
                if (item.getCategory() == 10031) {
                    List<MediaItem> children = item.getChildren();
                    if (children == null) {
                        continue;
                    }
                    Boxing.boxBoolean(categoryItems.addAll(children));
                    continue;
                }
                List<MediaItem> children = item.getChildren();
                if (children == null) {
                    continue;
                }
                Boxing.boxBoolean(otherItems.addAll(children));
            }
            // Each total is a plain sum of getSize over the collected children, formatted the same
            // way as in updateSizeLabels.
            long otherTotal = 0L;
            long categoryTotal = 0L;
            for (MediaItem item : categoryItems) {
                categoryTotal += item.getSize();
            }
            String primaryLabel = activity.getString(R.string.primarySizeFormat,
                    SizeFormatter.INSTANCE.formatSize(categoryTotal));
            for (MediaItem item : otherItems) {
                otherTotal += item.getSize();
            }
            ArrayList<String> labels = CollectionsKt.arrayListOf(new String[]{primaryLabel,
                    activity.getString(R.string.secondarySizeFormat, SizeFormatter.INSTANCE.formatSize(otherTotal))});
            // The static lists are refilled before the new adapter is created and set.
            StorageCleanActivity.companion.getPrimaryItems().addAll(categoryItems);
            StorageCleanActivity.companion.getSecondaryItems().addAll(otherItems);
            StorageCleanActivity owner = activity;
            StorageCleanActivity.accessSetPresenter(owner, new TabsPagerAdapter(owner));
            StorageCleanActivity.accessBinding(activity).pager.setAdapter(StorageCleanActivity.accessPresenter(activity));
            // Clearing first lets the mediator's callbacks rebuild the list, so repeated results
            // do not pile up stale tabs.
            StorageCleanActivity.accessTabs(activity).clear();
            new TabLayoutMediator(StorageCleanActivity.accessBinding(activity).tabs,
                    StorageCleanActivity.accessBinding(activity).pager,
                    (tab, position) -> configureTab(activity, labels, tab, position)).attach();
        } else {
            // Visibility 0 is View.VISIBLE, so the header stays up when no group matched.
            StorageCleanActivity.accessBinding(activity).header.setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds the result and activity so create() can copy them into the fresh instance that
     * actually runs.
     */
    public TabLoader(ScanResult result, StorageCleanActivity activity, Continuation<? super TabLoader> completion) {
        super(2, (Continuation) completion);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TabLoader(result, activity,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TabLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
