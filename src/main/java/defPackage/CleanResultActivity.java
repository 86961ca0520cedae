/*
 * Result screen for a WECHAT scan type that lists file groups, shows their summed size and opens
 * CleanDetailActivity for a tapped group. initView builds the adapter first, then creates the
 * scanner, then registers on EventBus; the scanner's onGroupsLoaded fills items and adds up the
 * total. A tapped group goes into the static selectedItems list, which CleanDetailActivity reads
 * and later clears. The DelEntity that screen posts comes back here, where the deleted files are
 * stripped from the groups, the groups are folded by mergeItems and the shown total is lowered.
 */
package defPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.SizeFormatter;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;
import com.drakeet.multitype.MultiTypeAdapter;
import app.feature.cleaner.core.FileScanner;
import cleaner.main.core.ui.media.items.GroupItemDelegate;
import talroto.tuebr.uebuebhtuebs.hueb.binding.ChatPageLayoutBinding;
import app.feature.clean.wechat.util.FileTypeDetector;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.wechatcleaning.R;
import trade.cleanup.matrices.wechatcleaning.new_.DelEntity;


public final class CleanResultActivity extends ViewBindingActivity<ChatPageLayoutBinding> {
    /**
     * Gives other classes, such as CleanDetailActivity, access to the static selectedItems list.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Static, so it outlives this activity; each tapped group is appended, and CleanDetailActivity
     * clears it when it is destroyed.
     */
    public static final ArrayList<BeaconDevice> selectedItems = new ArrayList<>();

    /**
     * Created in setupAdapter; onGroupsLoaded and the DelEntity handler both call
     * notifyDataSetChanged on it, so it must exist before either runs.
     */
    public MultiTypeAdapter adapter;
    /**
     * Id of the most recently tapped group; the DelEntity handler lowers the size of only the
     * group with this id.
     */
    public String filePath = "";
    /**
     * Backing list of the adapter, so it is always changed in place rather than replaced.
     */
    public final ArrayList<BeaconDevice> items = new ArrayList<>();
    public long totalSize;

    public static final void access$updateSummary(CleanResultActivity cleanResultActivity) {
        cleanResultActivity.updateSummary();
    }

    public static final MultiTypeAdapter access$getAdapter(CleanResultActivity cleanResultActivity) {
        return cleanResultActivity.adapter;
    }

    public static final ViewBinding access$getBinding(CleanResultActivity cleanResultActivity) {
        return cleanResultActivity.binding;
    }

    public static final ArrayList access$getSelectedItems$cp() {
        return selectedItems;
    }

    public static final void access$setFilePath$p(CleanResultActivity cleanResultActivity, String filePath) {
        cleanResultActivity.filePath = filePath;
    }

    @Override
    public ChatPageLayoutBinding inflateBinding(LayoutInflater layoutInflater) {
        return ChatPageLayoutBinding.inflate(layoutInflater);
    }

    public final void loadItems() {
        // The container is shown while the scan runs and hidden again once groups arrive.
        this.binding.container.setVisibility(View.VISIBLE);
        this.binding.avatar.setOnClickListener(new FinishClickAction()::invoke);
        ScanType appType = ScanType.WECHAT;
        // Only group results are acted on; found entries, errors and flat result lists are
        // ignored.
        new FileScanner(this, appType) {
            @Override
            public void onEntryFound(String name, long size) {
            }

            @Override
            public void onScanError(ScanType type, int code) {
            }

            @Override
            public void onResultsReady(ArrayList<MediaItem> items) {
            }

            @Override
            public void onGroupsLoaded(ArrayList<BeaconDevice> groups) {
                ((ChatPageLayoutBinding) CleanResultActivity.access$getBinding(CleanResultActivity.this)).container.setVisibility(8);
                // A null result leaves the list unchanged, but the adapter is still refreshed.
                if (groups != null) {
                    CleanResultActivity.this.getItems().addAll(groups);
                    CleanResultActivity.this.updateSummary();
                }
                RecyclerView.Adapter currentAdapter = CleanResultActivity.access$getAdapter(CleanResultActivity.this);
                currentAdapter.notifyDataSetChanged();
            }
        };
    }

    public final void setupAdapter() {
        MultiTypeAdapter newAdapter = new MultiTypeAdapter(this.items);
        this.adapter = newAdapter;
        newAdapter.register(BeaconDevice.class, new GroupItemDelegate() {
            @Override
            public void onGroupSelected(BeaconDevice item) {
                // The group is remembered and added to the shared list before the detail screen
                // starts, because that screen reads the list in its initView.
                CleanResultActivity.access$setFilePath$p(CleanResultActivity.this, item.getId());
                CleanResultActivity.companion.getSelectedItems().add(item);
                CleanResultActivity.this.startActivity(new Intent(CleanResultActivity.this, CleanDetailActivity.class));
            }
        });
        RecyclerView recyclerView = this.binding.recyclerView;
        MultiTypeAdapter currentAdapter = this.adapter;
        recyclerView.setAdapter(currentAdapter);
    }

    public final ArrayList<BeaconDevice> getItems() {
        return this.items;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    // Drops the deleted files from every group, regroups the list and lowers the shown total.
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void receiveSoundRecongnizedmsg(DelEntity delEntity) {
        // A zero or negative size skips the event entirely; the size is zeroed at the end, so a
        // repeat delivery of the same event object changes nothing.
        if (delEntity.getDelFileSize() > 0) {
            Iterator<MediaItem> dels = delEntity.getDels().iterator();
            while (dels.hasNext()) {
                MediaItem deleted = dels.next();
                Iterator<BeaconDevice> groups = getItems().iterator();
                while (groups.hasNext()) {
                    BeaconDevice group = groups.next();
                    // Only the group matching filePath has its size lowered, once per deleted
                    // file; a group of 5000 with deleted files of 1000 and 1500 drops to 2500.
                    // Files are removed by path from every group.
                    if (Intrinsics.areEqual(group.getId(), this.filePath)) {
                        group.setSize(group.getSize() - deleted.getSize());
                    }
                    ArrayList<MediaItem> files = group.getItems();
                    if (files != null) {
                        Iterator<MediaItem> fileIterator = files.iterator();
                        while (fileIterator.hasNext()) {
                            if (Intrinsics.areEqual(fileIterator.next().getPath(), deleted.getPath())) {
                                fileIterator.remove();
                            }
                        }
                    }
                }
            }
            ArrayList<BeaconDevice> arrayList = this.items;
            ArrayList<BeaconDevice> mergeItems = mergeItems(arrayList);
            // Clearing and refilling keeps the same list object the adapter was built with, so the
            // adapter sees the merged groups.
            this.items.clear();
            this.items.addAll(mergeItems);
            RecyclerView.Adapter currentAdapter = this.adapter;
            currentAdapter.notifyDataSetChanged();
            // With a total of 10000 and 2500 deleted bytes the footer shows the formatted 7500.
            long delFileSize = this.totalSize - delEntity.getDelFileSize();
            this.totalSize = delFileSize;
            this.binding.footer.avatar.setText(SizeFormatter.formatFileSize(delFileSize));
            delEntity.setDelFileSize(0L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    // Folds the groups into at most one group per kind: other, failure code and image.
    public final ArrayList<BeaconDevice> mergeItems(ArrayList<BeaconDevice> arrayList) {
        // The first group of each kind is kept and retitled; later groups of that kind have their
        // files appended to it and their sizes added. A category that is both a failure code and
        // an image counts as a failure. The output is always ordered other, failure, image, so
        // groups [image 300, other 100, image 200] become [other 100, image 500]. The returned
        // groups are the input objects themselves, so they are changed in place; if the kept
        // group's file list is null, later files are not added but their sizes still are.
        BeaconDevice failureGroup = null;
        BeaconDevice otherGroup = null;
        BeaconDevice imageGroup = null;
        for (BeaconDevice group : arrayList) {
            if (FileTypeDetector.INSTANCE.isFailureCode(group.getCategory())) {
                if (failureGroup == null) {
                    group.setTitle(getString(R.string.group_title_failure));
                    failureGroup = group;
                } else {
                    ArrayList<MediaItem> files = group.getItems();
                    if (files != null) {
                        ArrayList<MediaItem> mergedFiles = failureGroup.getItems();
                        if (mergedFiles != null) {
                            mergedFiles.addAll(files);
                        }
                    }
                    failureGroup.setSize(failureGroup.getSize() + group.getSize());
                }
            } else if (FileTypeDetector.INSTANCE.isImage(group.getCategory())) {
                if (imageGroup == null) {
                    group.setTitle(getString(R.string.group_title_image));
                    imageGroup = group;
                } else {
                    ArrayList<MediaItem> files = group.getItems();
                    if (files != null) {
                        ArrayList<MediaItem> mergedFiles = imageGroup.getItems();
                        if (mergedFiles != null) {
                            mergedFiles.addAll(files);
                        }
                    }
                    imageGroup.setSize(imageGroup.getSize() + group.getSize());
                }
            } else if (otherGroup == null) {
                group.setTitle(getString(R.string.group_title_other));
                otherGroup = group;
            } else {
                ArrayList<MediaItem> files = group.getItems();
                if (files != null) {
                    ArrayList<MediaItem> mergedFiles = otherGroup.getItems();
                    if (mergedFiles != null) {
                        mergedFiles.addAll(files);
                    }
                }
                otherGroup.setSize(otherGroup.getSize() + group.getSize());
            }
        }
        ArrayList<BeaconDevice> merged = new ArrayList<>();
        if (otherGroup != null) {
            merged.add(otherGroup);
        }
        if (failureGroup != null) {
            merged.add(failureGroup);
        }
        if (imageGroup != null) {
            merged.add(imageGroup);
        }
        return merged;
    }

    @Override
    public void initView(ChatPageLayoutBinding chatPageLayoutBinding, Bundle bundle) {
        // setupAdapter must run before loadItems because the scan callback refreshes the adapter.
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        setupAdapter();
        loadItems();
        EventBus.getDefault().register(this);
        // Sends a page-view report with a region string from StringDecryptor.
        ScanEvent pageViewReport = new ScanEvent();
        pageViewReport.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageViewReport.createReporter().report();
    }

    public final void updateSummary() {
        // Adds each group's size onto the current total instead of restarting from zero, so groups
        // of 1000 and 2000 on a zero total give 3000.
        Iterator<BeaconDevice> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            setTotalSize(getTotalSize() + iterator.next().getSize());
        }
        this.binding.footer.avatar.setText(SizeFormatter.formatFileSize(this.totalSize));
        Collection collection = this.items;
        // The empty view is only ever shown here, never hidden again.
        if (collection == null || collection.isEmpty()) {
            this.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    // Closes the screen when the avatar view is clicked.
    public final class FinishClickAction extends Lambda implements Function1 {
        /**
         * Arity 1 matches Function1: invoke takes the clicked view as its one argument.
         */
        public FinishClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The argument is cast to View and the call returns Unit, as Function1 requires.
            onClick((View) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            CleanResultActivity.this.finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused and only passes through to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the activity's static list itself, so callers that add to it or clear it change
         * the shared state.
         */
        public final ArrayList<BeaconDevice> getSelectedItems() {
            return CleanResultActivity.access$getSelectedItems$cp();
        }
    }
}
