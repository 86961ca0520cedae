/*
 * Shows scanned BeaconDevice entries in a checkable list and sends the media of the chosen entries
 * for batch processing. setupList fills allItems from a ScanController. Checking a row stores it
 * in the static pendingSelection and opens ImagePickerActivity. The select-all button switches
 * selectedItems between empty and every loaded item. The send button collects media from
 * selectedItems and hands them to DeviceFoundCallback while a loading dialog shows. Because the
 * adapter is built on allItems, scan updates change that list in place and then notify the
 * adapter.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import app.common.core.base.ViewBindingActivity;
import app.feature.cleanup.main.ScanController;
import modules.base.common.screens.binding.ActivityMultiSelectBinding;
import base.core.common.util.helper.StringLocator;
import cleaner.core.common.feature.dialog.ImageDialog;
import app.core.tools.ui.common.adapter.CheckableAdapter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 多选页：列表展示扫描到的条目，勾选条目时打开 ImagePickerActivity，
 * 可全选后把已选条目中的媒体交给批量任务处理。
 */
public final class MultiSelectActivity extends ViewBindingActivity<ActivityMultiSelectBinding> {

    /**
     * Static, so it outlives any one instance. It is set on each check change, read through
     * Companion.getPendingItem and cleared in onDestroy.
     */
    public static BeaconDevice pendingSelection;
    public static final Companion Companion;
    /**
     * Holds the toggle state only and is not recomputed when rows are checked one by one, so the
     * next select-all press depends on the last press, not on selectedItems.
     */
    public boolean allSelected;
    public MultiTypeAdapter adapter;
    public ArrayList<BeaconDevice> allItems;
    /**
     * The same list object is given to CheckableAdapter; onToggleAllClick and onSendClick read and
     * change it directly.
     */
    public ArrayList<BeaconDevice> selectedItems;

    public MultiSelectActivity() {
        this.allItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Companion = new Companion(null);
    }

    public static final void setPendingSelection(BeaconDevice selection) {
        MultiSelectActivity.pendingSelection = selection;
    }

    public static final BeaconDevice getPendingSelection() {
        return pendingSelection;
    }

    public static final MultiTypeAdapter adapterOf(MultiSelectActivity activity) {
        return activity.adapter;
    }

    public static final ArrayList itemsOf(MultiSelectActivity activity) {
        return activity.allItems;
    }

    @Override
    public ActivityMultiSelectBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityMultiSelectBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(ActivityMultiSelectBinding binding, Bundle bundle) {
        setupList();
        binding.selectAllButton.setOnClickListener(view -> onToggleAllClick(this, view));
        binding.title.setOnClickListener(view -> onSendClick(this, view));
        binding.image.setOnClickListener(view -> onCloseClick(this, view));
    }

    public final void setupList() {
        // The adapter is built on allItems, which is why the scan callback clears and refills that
        // list instead of assigning a new one.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.allItems);
        this.adapter = multiTypeAdapter;
        if (multiTypeAdapter != null) {
            Class itemClass = BeaconDevice.class;
            ArrayList selected = this.selectedItems;
            multiTypeAdapter.register(itemClass, new CheckableAdapter(selected) {
                @Override
                public void onCheckedChanged(BeaconDevice item, boolean isChecked) {
                    MultiSelectActivity.Companion.setPendingItem(item);
                    ImagePickerActivity.ImagePickerLauncher launcher = ImagePickerActivity.Companion;
                    MultiSelectActivity activity = MultiSelectActivity.this;
                    StringLocator.Resolver locator = StringLocator.instance;
                    String label = item.getName();
                    // Throws if the item has no name, so an unnamed row cannot open the picker;
                    // the name is turned into display text by StringLocator before launch.
                    Intrinsics.checkNotNull(label);
                    launcher.launch(activity, item, locator.resolve(activity, label), isChecked);
                }
            });
        }
        binding.list.setAdapter(this.adapter);
        ScanType scanType = ScanType.WECHAT;
        // Only onDevicesUpdated acts on results; the other four overrides are empty.
        new ScanController(this, scanType) {
            @Override
            public void onDevicesUpdated(ArrayList<BeaconDevice> items) {
                // A null or empty result leaves nothing to pick, so the page opens DialogActivity
                // and closes instead of showing an empty list.
                if (items == null || items.isEmpty()) {
                    DialogActivity.Companion.launch(MultiSelectActivity.this);
                    MultiSelectActivity.this.finish();
                } else {
                    // Clear followed by addAll replaces the whole content, and
                    // notifyDataSetChanged then redraws rows from the updated list.
                    MultiSelectActivity.itemsOf(MultiSelectActivity.this).clear();
                    MultiSelectActivity.itemsOf(MultiSelectActivity.this).addAll(items);
                    RecyclerView.Adapter listAdapter = MultiSelectActivity.adapterOf(MultiSelectActivity.this);
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onTick(String id, long timestampMillis) {
            }

            @Override
            public void onScanComplete() {
            }

            @Override
            public void onDevicesFound(ArrayList<MediaItem> items) {
            }

            @Override
            public void onError(ScanType type, int errorCode) {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 1001 rebuilds the list: setupList creates a new adapter over allItems
        // and starts a new scan.
        if (resultCode == 1001) {
            setupList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the scan type started in setupList and clears the static selection so it does
        // not carry over to a later page.
        SdkManager.Companion.cancelScan(ScanType.WECHAT);
        pendingSelection = null;
    }

    /**
     * 收集已选条目中的媒体并交给批量任务处理，期间显示加载框。
     */
    public static final void onSendClick(MultiSelectActivity activity, View it) {
        // Shown before collecting, and dismissed later by DeviceFoundCallback.
        ImageDialog loadingDialog = new ImageDialog(activity,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), null, false, 0, 28, null);
        loadingDialog.show();
        // The list is held in a Ref.ObjectRef because DeviceFoundCallback's constructor takes that
        // wrapper.
        Ref.ObjectRef selections = new Ref.ObjectRef<>();
        selections.element = new ArrayList<>();
        Iterator<BeaconDevice> iterator = activity.selectedItems.iterator();
        while (iterator.hasNext()) {
            Iterable items = iterator.next().getItems();
            // Entries without media are skipped, and media from every other selected entry are
            // appended in order, keeping any duplicates. Example: entries holding 2, null and 3
            // items give a list of 5.
            if (items == null) {
                continue;
            }
            for (MediaItem item : (Iterable<MediaItem>) items) {
                ((ArrayList) selections.element).add(item);
            }
        }
        new DeviceFoundCallback(selections, activity, loadingDialog);
    }

    /**
     * 关闭按钮：直接结束页面。
     */
    public static final void onCloseClick(MultiSelectActivity activity, View it) {
        activity.finish();
    }

    public static final void onToggleAllClick(MultiSelectActivity activity, View it) {
        // Example: with allItems [A, B, C] and selectedItems [B], a press while allSelected is
        // false adds A and C, giving [B, A, C]; the contains check stops B being added twice, and
        // the next press empties the list.
        if (activity.allSelected) {
            activity.selectedItems.clear();
            activity.allSelected = false;
        } else {
            for (BeaconDevice item : activity.allItems) {
                if (!activity.selectedItems.contains(item)) {
                    activity.selectedItems.add(item);
                }
            }
            activity.allSelected = true;
        }
        RecyclerView.Adapter listAdapter = activity.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, ArrayList<BeaconDevice> items) {
            // The items argument does not go into the intent; the page loads its own list through
            // setupList.
            context.startActivity(new Intent(context, MultiSelectActivity.class));
        }

        public final void setPendingItem(BeaconDevice item) {
            MultiSelectActivity.setPendingSelection(item);
        }

        public final BeaconDevice getPendingItem() {
            return MultiSelectActivity.getPendingSelection();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
