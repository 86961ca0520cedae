/*
 * Shows photos picked on an earlier screen so the user can review and delete them. A boolean
 * intent extra chooses between two views: a list of groups, each with nested children, driven by
 * CategoryAdapter, or a three-column grid of every child, driven by SelectableAdapter. Tapping an
 * item records its indices in selectedGroup and selectedChild and opens a detail dialog under
 * request code 1222, and onActivityResult then toggles, clears or deletes that item. The delete
 * button runs showConfirmDialog, which edits the shared album lists from PhotoCleanupActivity,
 * shows a blocking progress dialog and calls deleteWithCallback, which recycles the files and then
 * fires a callback.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.SparseArrayKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.analytics.tracking.event.ScanEvent;
import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.shared.services.DialogLauncher;
import app.gallery.data.recycle.RecycleManager;
import cleaner.photo.app.ui.adapter.CategoryAdapter;
import cleaner.photo.app.ui.adapter.SelectableAdapter;
import cleaner.core.app.ui.databinding.ConstraintScreenBinding;
import app.main.module.startup.util.SizeFormatter;
import app.main.module.startup.base.BaseListAdapter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.BeaconDevice;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import trade.cleanup.matrices.photocleaning.R;

/**
 * Screen state is split by mode: groupAdapter is only built when flatMode is true and flatAdapter
 * only when it is false, so every use of either adapter is null-checked.
 */
public final class CleanupActivity2 extends ViewBindingActivity<ConstraintScreenBinding> {
    /**
     * Intent key for the album index that initView reads into groupPosition.
     */
    public static final String EXTRA_POSITION;
    /**
     * Shared starter for this screen, built through the marker constructor.
     */
    public static final Launcher launcher;
    /**
     * Intent key of the boolean extra: true selects the grouped CategoryAdapter list and false the
     * SelectableAdapter grid.
     */
    public static final String EXTRA_FLAT_MODE;
    /**
     * Latest blocking dialog from showProgressDialog. Each call replaces it, and the delete
     * callbacks dismiss whichever dialog is current.
     */
    public AppCompatDialog progressDialog;
    /**
     * Index into PhotoCleanupActivity.Companion.getAlbums() of the album whose item lists
     * removeItems, deleteSelected and the grouped confirm path edit. It must point at an existing
     * album, or the get call throws.
     */
    public int groupPosition;
    public CategoryAdapter groupAdapter;
    public SelectableAdapter flatAdapter;
    public boolean flatMode;
    /**
     * Kept so the confirm action can dismiss the dialog it was launched from.
     */
    public TextDialog deleteDialog;
    /**
     * In grouped mode this is the group index of the item whose detail dialog was opened last; in
     * grid mode it is the item's position. It stays -1 until something is tapped, and
     * deleteSelected returns at once on -1.
     */
    public int selectedGroup;
    /**
     * Child index within the selected group, used only in grouped mode. It stays -1 until a child
     * is tapped.
     */
    public int selectedChild;

    static {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        EXTRA_POSITION = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // Passing null selects the DefaultConstructorMarker overload, which only delegates to the
        // no-argument constructor.
        launcher = new Launcher(null);
        EXTRA_FLAT_MODE = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    public CleanupActivity2() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Both indices start at -1, so a dialog result that arrives before any tap does not delete
        // anything.
        selectedGroup = -1;
        selectedChild = -1;
    }

    @Override
    public ConstraintScreenBinding inflateBinding(LayoutInflater layoutInflater) {
        return ConstraintScreenBinding.inflate(layoutInflater);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initView(final ConstraintScreenBinding constraintScreenBinding, Bundle bundle) {
        // Status bar colour is set before the content is built, so it is the same in both modes.
        getWindow().setStatusBarColor(getResources().getColor(R.color.screen_status_bar));
        // Defaults are false and 0, so a launch without extras opens the grid view on the first
        // album.
        this.flatMode = getIntent().getBooleanExtra(EXTRA_FLAT_MODE, false);
        this.groupPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Each entry is a group whose getChildren() holds the photos. The same list feeds the
        // chosen adapter and the summary at the end of this method.
        ArrayList<MediaItem> groups = PhotoCleanupActivity.Companion.getSelectedPhotos();
        if (this.flatMode) {
            // Grouped mode shows groups as a vertical list.
            constraintScreenBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter calls this with whether every child is selected. It marks the delete
            // button selected and appends the formatted getTotalSize() to the label, or 0 when the
            // adapter is missing. When not all children are selected it shows the bare label.
            Function1<Boolean, Unit> groupSelectAllAction = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean allSelected) {
                    this.updateState(allSelected);
                    return Unit.INSTANCE;
                }

                public final void updateState(boolean allSelected) {
                    CleanupActivity2.this.getBinding().deleteButton.setSelected(allSelected);
                    if (allSelected) {
                        Button deleteButton = CleanupActivity2.this.getBinding().deleteButton;
                        String label = CleanupActivity2.this.getString(R.string.selectAll);
                        CategoryAdapter adapter = CleanupActivity2.this.groupAdapter;
                        deleteButton.setText(label
                                + SizeFormatter.INSTANCE.format(adapter == null ? 0L : adapter.getTotalSize()));
                    } else {
                        CleanupActivity2.this.getBinding().deleteButton.setText(CleanupActivity2.this.getString(R.string.selectAll));
                    }
                }
            };
            // Mirrors the adapter's all-selected state onto the switch, so the switch follows
            // changes made row by row.
            Function1<Boolean, Unit> checkAction = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean checked) {
                    this.updateState(checked);
                    return Unit.INSTANCE;
                }

                public final void updateState(boolean checked) {
                    constraintScreenBinding.selectAllSwitch.setChecked(checked);
                }
            };
            // Records the tapped group and child, then opens the item dialog with the child's
            // current checked state. The dialog answers through onActivityResult, which reuses
            // these indices. children.get throws if childIndex is out of range.
            Function2<Integer, Integer, Unit> childClickAction = new Function2<Integer, Integer, Unit>() {
                @Override
                public Unit invoke(Integer groupIndex, Integer childIndex) {
                    this.onChildClick(groupIndex, childIndex);
                    return Unit.INSTANCE;
                }

                public final void onChildClick(int groupIndex, int childIndex) {
                    BaseListAdapter adapter = CleanupActivity2.this.groupAdapter;
                    if (adapter != null) {
                        MediaItem group = (MediaItem) adapter.getItem(groupIndex);
                        if (group != null) {
                            // Despite its name, this helper writes selectedGroup, not
                            // groupPosition.
                            setGroupPosition(CleanupActivity2.this, groupIndex);
                            setChildPosition(CleanupActivity2.this, childIndex);
                            ArrayList<MediaItem> children = group.getChildren();
                            if (children != null) {
                                MediaItem child = children.get(childIndex);
                                if (child != null) {
                                    DialogLauncher dialogLauncher = DialogLauncher.LOCATOR.getDialogLauncher();
                                    CategoryAdapter categoryAdapter = CleanupActivity2.this.groupAdapter;
                                    dialogLauncher.showDialogWithCallback(CleanupActivity2.this, child,
                                            categoryAdapter != null && categoryAdapter.isChildItemChecked(groupIndex, childIndex), 1222);
                                }
                            }
                        }
                    }
                }
            };
            // The adapter is built before the items are added, so the callbacks are in place when
            // rows first bind.
            this.groupAdapter = new CategoryAdapter(this, groupSelectAllAction, checkAction, childClickAction);
            constraintScreenBinding.recyclerView.setAdapter(this.groupAdapter);
            BaseListAdapter listAdapter = this.groupAdapter;
            if (listAdapter != null) {
                listAdapter.replaceItems(groups);
            }

            CategoryAdapter categoryAdapter = this.groupAdapter;
            if (categoryAdapter != null) {
                // Runs after replaceItems, so the groups are already in the adapter when the child
                // adapters are set up.
                categoryAdapter.initChildAdapters();
            }

            // 8 is View.GONE. Grouped mode uses the switch and hides the checkbox.
            constraintScreenBinding.selectAllCheckBox.setVisibility(8);
            Switch selectAllSwitch = constraintScreenBinding.selectAllSwitch;
            SelectableAdapter selectableAdapter = this.flatAdapter;
            selectAllSwitch.setChecked(selectableAdapter != null && selectableAdapter.isAllSelected());
            // The click handler reads the switch after it has already toggled, so isChecked gives
            // the new state.
            constraintScreenBinding.selectAllSwitch.setOnClickListener((view) -> CleanupActivity2.onGroupSelectAllClick(constraintScreenBinding, this, view));
            constraintScreenBinding.checkBoxLabel.setVisibility(8);
            constraintScreenBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            // Grid mode lays out every child of every group three per row.
            constraintScreenBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Works like the grouped callback, but the appended size comes from
            // getSelectedTotalSize(), so only selected items count.
            Function1<Boolean, Unit> flatSelectAllAction = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean allSelected) {
                    this.updateState(allSelected);
                    return Unit.INSTANCE;
                }

                public final void updateState(boolean allSelected) {
                    CleanupActivity2.this.getBinding().deleteButton.setSelected(allSelected);
                    if (allSelected) {
                        Button deleteButton = CleanupActivity2.this.getBinding().deleteButton;
                        String label = CleanupActivity2.this.getString(R.string.selectAll);
                        SelectableAdapter adapter = CleanupActivity2.this.flatAdapter;
                        deleteButton.setText(label
                                + SizeFormatter.INSTANCE.format(adapter == null ? 0L : adapter.getSelectedTotalSize()));
                    } else {
                        CleanupActivity2.this.getBinding().deleteButton.setText(CleanupActivity2.this.getString(R.string.selectAll));
                    }
                }
            };
            // Keeps the select-all checkbox in step with the adapter's all-selected state.
            Function1<Boolean, Unit> flatCheckAction = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean checked) {
                    this.updateState(checked);
                    return Unit.INSTANCE;
                }

                public final void updateState(boolean checked) {
                    CleanupActivity2.this.getBinding().selectAllCheckBox.setChecked(checked);
                }
            };
            SelectableAdapter adapter = new SelectableAdapter(this, flatSelectAllAction, flatCheckAction);
            this.flatAdapter = adapter;
            if (adapter != null) {
                // In grid mode the tapped position goes into selectedGroup and selectedChild is
                // left as it was. The dialog opens with the item's current selection and answers
                // under the same request code 1222.
                adapter.setListener(new BaseListAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        BaseListAdapter itemAdapter = CleanupActivity2.this.flatAdapter;
                        if (itemAdapter != null) {
                            MediaItem item = (MediaItem) itemAdapter.getItem(position);
                            if (item != null) {
                                setGroupPosition(CleanupActivity2.this, position);
                                DialogLauncher dialogLauncher = DialogLauncher.LOCATOR.getDialogLauncher();
                                SelectableAdapter selectable = CleanupActivity2.this.flatAdapter;
                                dialogLauncher.showDialogWithCallback(CleanupActivity2.this, item,
                                        selectable != null && selectable.isSelected(position), 1222);
                            }
                        }
                    }
                });
            }

            constraintScreenBinding.recyclerView.setAdapter(this.flatAdapter);
            // Flattens the groups in order. For example, groups with 2, none (null) and 3 children
            // give 5 grid items, with null child lists skipped.
            ArrayList<MediaItem> allChildren = new ArrayList<>();
            for (MediaItem group : groups) {
                ArrayList<MediaItem> children = group.getChildren();
                if (children == null) {
                    continue;
                }
                allChildren.addAll(children);
            }

            BaseListAdapter listAdapter = this.flatAdapter;
            if (listAdapter != null) {
                listAdapter.replaceItems(allChildren);
            }

            // Grid mode uses the checkbox, so the switch and its label are hidden.
            constraintScreenBinding.selectAllSwitch.setVisibility(8);
            constraintScreenBinding.switchLabel.setVisibility(8);
            CheckBox selectAllCheckBox = constraintScreenBinding.selectAllCheckBox;
            SelectableAdapter selectableAdapter = this.flatAdapter;
            selectAllCheckBox.setChecked(selectableAdapter != null && selectableAdapter.isAllSelected());
            constraintScreenBinding.selectAllCheckBox.setOnClickListener((view) -> CleanupActivity2.onFlatSelectAllClick(constraintScreenBinding, this, view));
        }

        // Both modes share the delete and back handlers; onReportClick chooses its path from
        // flatMode.
        constraintScreenBinding.deleteButton.setOnClickListener((view) -> CleanupActivity2.onReportClick(this, view));
        constraintScreenBinding.backButton.setOnClickListener((view) -> CleanupActivity2.onBackClick(this, view));
        // The summary is built the same way in both modes. Sizes are summed per group through
        // getSize(), and items are counted as children per group; for example, child lists of 2,
        // null and 3 give an item count of 5.
        long itemCount = 0L;
        long totalSize = 0L;
        for (MediaItem group : groups) {
            totalSize += group.getSize();
        }

        for (MediaItem group : groups) {
            ArrayList<MediaItem> children = group.getChildren();
            itemCount += (long) (children == null ? 0 : children.size());
        }

        constraintScreenBinding.summaryText.setText(this.getString(R.string.cleanup_summary, String.valueOf(itemCount),
                SizeFormatter.INSTANCE.format(totalSize)));
    }

    /**
     * Builds the delete confirmation for the current mode. Grouped mode takes every item from
     * getAllItems(); grid mode takes only the selected items. When the list is null or empty, no
     * dialog is shown. Confirming adds the item count to a counter stored in MMKV (for example 4
     * plus 3 items gives 7), dismisses the confirmation, shows the progress dialog and deletes.
     */
    public final void showConfirmDialog() {
        if (this.flatMode) {
            CategoryAdapter adapter = this.groupAdapter;
            if (adapter != null) {
                final ArrayList<MediaItem> items = adapter.getAllItems();
                if (items != null && !items.isEmpty()) {
                    Function0<Unit> onConfirm = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Read-then-write on the default MMKV instance: a missing key reads as
                            // 0, so the first confirm stores just the item count.
                            int deletedCount = MMKV.defaultMMKV()
                                    .getInt(StringDecryptor.decrypt(new byte[]{},
                                    new byte[]{}), 0);
                            MMKV.defaultMMKV()
                                    .putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deletedCount + items.size());
                            BaseDialog dialog = CleanupActivity2.this.deleteDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            CleanupActivity2.this.showProgressDialog();
                            // Grouped mode changes the album data only after deletion has reported
                            // back, then closes the screen.
                            CleanupActivity2.this.deleteWithCallback(items, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    CategoryAdapter categoryAdapter = CleanupActivity2.this.groupAdapter;
                                    SparseArray<SelectableAdapter> childAdapters;
                                    if (categoryAdapter == null) {
                                        childAdapters = null;
                                    } else {
                                        childAdapters = categoryAdapter.getChildAdapters();
                                    }
                                    // Each key of the sparse array is a group index. It is applied
                                    // to the album's item list, so adapter group indexes and album
                                    // item indexes are expected to line up.
                                    Iterator<Integer> keys = SparseArrayKt.keyIterator(childAdapters);
                                    while (keys.hasNext()) {
                                        int key = keys.next();
                                        // The album is looked up again on every pass, and null
                                        // item lists, groups or child lists are skipped.
                                        ArrayList<MediaItem> sectionItems = ((BeaconDevice) PhotoCleanupActivity.Companion.getAlbums()
                                                .get(CleanupActivity2.this.groupPosition)).getItems();
                                        if (sectionItems == null) {
                                            continue;
                                        }
                                        MediaItem group = sectionItems.get(key);
                                        if (group == null) {
                                            continue;
                                        }
                                        ArrayList<MediaItem> children = group.getChildren();
                                        if (children == null) {
                                            continue;
                                        }
                                        // removeAll compares by equals, so it removes every child
                                        // equal to any item selected in that group's child
                                        // adapter.
                                        children.removeAll(childAdapters.get(key).getSelectedItems());
                                    }
                                    AppCompatDialog progress = CleanupActivity2.this.getProgressDialog();
                                    if (progress != null) {
                                        progress.dismiss();
                                    }
                                    // The progress dialog is dismissed before finish so it does
                                    // not outlive the activity.
                                    CleanupActivity2.this.finish();
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    };
                    // 28 is the mask of the constructor arguments left at their defaults
                    TextDialog dialog = new TextDialog(this,
                            StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}) + items.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, onConfirm, 28,
                            null);
                    // Stored before show so the confirm action, which runs later, can reach it.
                    this.deleteDialog = dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } else {
            // Grid mode deletes only what is selected.
            SelectableAdapter adapter = this.flatAdapter;
            if (adapter != null) {
                final ArrayList<MediaItem> items = adapter.getSelectedItems();
                if (items != null && !items.isEmpty()) {
                    Function0<Unit> onConfirm = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            int deletedCount = MMKV.defaultMMKV()
                                    .getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                            MMKV.defaultMMKV()
                                    .putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deletedCount + items.size());
                            // Unlike the grouped path, the album lists are pruned before deletion
                            // starts, right when the user confirms.
                            CleanupActivity2.this.removeItems(items);
                            BaseDialog dialog = CleanupActivity2.this.deleteDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            CleanupActivity2.this.showProgressDialog();
                            CleanupActivity2.this.deleteWithCallback(items, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    AppCompatDialog progress = CleanupActivity2.this.getProgressDialog();
                                    if (progress != null) {
                                        progress.dismiss();
                                    }

                                    CleanupActivity2.this.finish();
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    };
                    TextDialog dialog = new TextDialog(this,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + items.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, onConfirm, 28, null);
                    this.deleteDialog = dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Opens the confirmation first and then reports a ScanEvent. The event is sent even when no
     * dialog appears because nothing is selected.
     */
    public static final void onReportClick(CleanupActivity2 activity, View view) {
        activity.showConfirmDialog();
        ScanEvent builder = new ScanEvent();
        builder.setDevice(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        builder.createReporter().report();
    }

    public static final CategoryAdapter getGroupAdapter(CleanupActivity2 activity) {
        return activity.groupAdapter;
    }

    /**
     * Writes selectedGroup, the index that onActivityResult and deleteSelected use.
     */
    public static final void setGroupPosition(CleanupActivity2 activity, int position) {
        activity.selectedGroup = position;
    }

    public static final ConstraintScreenBinding getBinding(CleanupActivity2 activity) {
        return activity.getBinding();
    }

    /**
     * Writes selectedChild, which is read only in grouped mode.
     */
    public static final void setChildPosition(CleanupActivity2 activity, int position) {
        activity.selectedChild = position;
    }

    /**
     * Static forwarder to deleteWithCallback.
     */
    public static final void deleteItems(CleanupActivity2 activity, ArrayList<MediaItem> items, Function0<Unit> callback) {
        activity.deleteWithCallback(items, callback);
    }

    public static final SelectableAdapter getFlatAdapter(CleanupActivity2 activity) {
        return activity.flatAdapter;
    }

    public static final void onBackClick(CleanupActivity2 activity, View view) {
        activity.finish();
    }

    /**
     * Static forwarder to removeItems.
     */
    public static final void dropItems(CleanupActivity2 activity, ArrayList<MediaItem> items) {
        activity.removeItems(items);
    }

    public static final String getEXTRA_FLAT_MODE() {
        return EXTRA_FLAT_MODE;
    }

    /**
     * Runs after the switch has toggled. When checked it selects every child and shows the label
     * plus getTotalSize(); when unchecked it clears every child and shows only the label.
     */
    public static final void onGroupSelectAllClick(ConstraintScreenBinding constraintScreenBinding, CleanupActivity2 activity, View view) {
        if (constraintScreenBinding.selectAllSwitch.isChecked()) {
            CategoryAdapter adapter = activity.groupAdapter;
            if (adapter != null) {
                adapter.selectAllChildren(true);
            }

            Button deleteButton = activity.getBinding().deleteButton;
            String label = activity.getString(R.string.selectAll);
            CategoryAdapter sizeAdapter = activity.groupAdapter;
            deleteButton.setText(label + SizeFormatter.INSTANCE.format(sizeAdapter == null ? 0L : sizeAdapter.getTotalSize()));
        } else {
            CategoryAdapter adapter = activity.groupAdapter;
            if (adapter != null) {
                adapter.selectAllChildren(false);
            }

            activity.getBinding().deleteButton.setText(activity.getString(R.string.selectAll));
        }
    }

    /**
     * Static forwarder to showProgressDialog.
     */
    public static final void showLoadingDialog(CleanupActivity2 activity) {
        activity.showProgressDialog();
    }

    public static final int getGroupPosition(CleanupActivity2 activity) {
        return activity.groupPosition;
    }

    public static final TextDialog getDeleteDialog(CleanupActivity2 activity) {
        return activity.deleteDialog;
    }

    /**
     * Runs after the checkbox has toggled and selects or clears every grid item. The checked
     * branch writes only the formatted selected size to the button, while the unchecked branch
     * restores the plain label.
     */
    public static final void onFlatSelectAllClick(ConstraintScreenBinding constraintScreenBinding, CleanupActivity2 activity, View view) {
        if (constraintScreenBinding.selectAllCheckBox.isChecked()) {
            SelectableAdapter adapter = activity.flatAdapter;
            if (adapter != null) {
                // mask 2: the second argument takes its default value
                SelectableAdapter.selectAllWithDefaults(adapter, true, false, 2, null);
            }

            Button deleteButton = activity.getBinding().deleteButton;
            SelectableAdapter sizeAdapter = activity.flatAdapter;
            deleteButton.setText(SizeFormatter.INSTANCE.format(sizeAdapter == null ? 0L : sizeAdapter.getSelectedTotalSize()));
        } else {
            SelectableAdapter adapter = activity.flatAdapter;
            if (adapter != null) {
                SelectableAdapter.selectAllWithDefaults(adapter, false, false, 2, null);
            }

            activity.getBinding().deleteButton.setText(activity.getString(R.string.selectAll));
        }
    }

    /**
     * Turns the items into a set so that duplicates collapse and each removeAll check is a hash
     * lookup. It then strips them from every group's children in the album at groupPosition.
     * Groups with null or empty child lists are skipped, and the adapters are not touched.
     */
    public final void removeItems(ArrayList<MediaItem> items) {
        Set<MediaItem> selectedSet = CollectionsKt.toSet(items);

        ArrayList<MediaItem> sectionItems = ((BeaconDevice) PhotoCleanupActivity.Companion.getAlbums().get(this.groupPosition)).getItems();
        if (sectionItems != null) {
            for (MediaItem item : sectionItems) {
                ArrayList<MediaItem> children = item.getChildren();
                if (children == null || children.isEmpty()) {
                    continue;
                }
                children.removeAll(selectedSet);
            }
        }
    }

    /**
     * Deletes the single item whose detail dialog reported delete. It needs selectedGroup, and in
     * grouped mode selectedChild as well, to be set. The item is removed from the album data, then
     * deleteWithCallback runs and its callback dismisses whatever progressDialog is current. No
     * progress dialog is opened here.
     */
    public final void deleteSelected() {
        int group = this.selectedGroup;
        if (group == -1) {
            return;
        }

        if (this.flatMode) {
            if (this.selectedChild == -1) {
                return;
            }

            BaseListAdapter adapter = this.groupAdapter;
            if (adapter != null) {
                MediaItem groupItem = (MediaItem) adapter.getItem(group);
                if (groupItem != null) {
                    ArrayList<MediaItem> children = groupItem.getChildren();
                    if (children != null) {
                        // children.get throws if selectedChild is past the end of the list.
                        MediaItem child = children.get(this.selectedChild);
                        if (child != null) {
                            ArrayList<MediaItem> sectionItems = ((BeaconDevice) PhotoCleanupActivity.Companion.getAlbums()
                                    .get(this.groupPosition)).getItems();
                            if (sectionItems != null) {
                                // The adapter's group index is reused as an index into the album's
                                // item list.
                                MediaItem sectionGroup = sectionItems.get(this.selectedGroup);
                                if (sectionGroup != null) {
                                    ArrayList<MediaItem> sectionChildren = sectionGroup.getChildren();
                                    if (sectionChildren != null) {
                                        sectionChildren.remove(child);
                                    }
                                }
                            }

                            CategoryAdapter categoryAdapter = this.groupAdapter;
                            if (categoryAdapter != null) {
                                // Updates the adapter's state for this child after it has been
                                // taken out of the album list.
                                categoryAdapter.setChildSelection(this.selectedGroup, this.selectedChild);
                            }

                            deleteWithCallback(CollectionsKt.arrayListOf(new MediaItem[]{child}), new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    AppCompatDialog dialog = CleanupActivity2.this.getProgressDialog();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }
                }
            }
        } else {
            BaseListAdapter adapter = this.flatAdapter;
            if (adapter != null) {
                MediaItem item = (MediaItem) adapter.getItem(group);
                if (item != null) {
                    ArrayList<MediaItem> sectionItems = ((BeaconDevice) PhotoCleanupActivity.Companion.getAlbums()
                            .get(this.groupPosition)).getItems();
                    if (sectionItems != null) {
                        // Only the album's first group is searched. List.remove returns false and
                        // changes nothing when the item is not in that group.
                        MediaItem firstGroup = sectionItems.get(0);
                        if (firstGroup != null) {
                            ArrayList<MediaItem> children = firstGroup.getChildren();
                            if (children != null) {
                                children.remove(item);
                            }
                        }
                    }

                    deleteWithCallback(CollectionsKt.arrayListOf(new MediaItem[]{item}), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            AppCompatDialog dialog = CleanupActivity2.this.getProgressDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
            }

            BaseListAdapter listAdapter = this.flatAdapter;
            if (listAdapter != null) {
                // The grid row is dropped right away, while the recycle runs asynchronously, so
                // the view updates without waiting for it.
                listAdapter.removeItem(this.selectedGroup);
            }
        }
    }

    /**
     * Always builds a new dialog and overwrites progressDialog. setCancelable(false) stops the
     * back key from closing it while deletion runs.
     */
    public final void showProgressDialog() {
        AppCompatDialog dlg = new AppCompatDialog(this, R.style.transparent_dialog_style);
        this.progressDialog = dlg;
        if (dlg != null) {
            dlg.setContentView(R.layout.layout_dialog_progress);
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        Dialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    public final AppCompatDialog getProgressDialog() {
        return this.progressDialog;
    }

    /**
     * Handles the answer from the item dialog opened under request code 1222. Bundle.getBoolean
     * returns false for an absent key, so both flags are non-null whenever extras exist, and both
     * stay null only when data or its extras are null, in which case nothing happens. Delete wins
     * over select. If neither is true, grouped mode expands the child and grid mode deselects the
     * item; for example, false and false in grid mode calls deselect(selectedGroup).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1222) {
            Boolean deletePressed = null;
            Boolean selectPressed;
            Bundle extras;
            if (data != null && (extras = data.getExtras()) != null) {
                selectPressed = extras.getBoolean(DialogLauncher.LOCATOR.getDialogLauncher().getDialogTag());
            } else {
                selectPressed = null;
            }

            if (data != null) {
                Bundle resultExtras = data.getExtras();
                if (resultExtras != null) {
                    deletePressed = resultExtras.getBoolean(DialogLauncher.LOCATOR.getDialogLauncher().getDialogType());
                }
            }

            if (selectPressed != null || deletePressed != null) {
                if (Boolean.TRUE.equals(deletePressed)) {
                    this.deleteSelected();
                } else if (Boolean.TRUE.equals(selectPressed)) {
                    if (this.flatMode) {
                        CategoryAdapter categoryAdapter = this.groupAdapter;
                        if (categoryAdapter != null) {
                            // Toggles the child at the indices recorded when it was tapped.
                            categoryAdapter.toggleChildItem(this.selectedGroup, this.selectedChild);
                        }
                    } else {
                        SelectableAdapter selectableAdapter = this.flatAdapter;
                        if (selectableAdapter != null) {
                            selectableAdapter.toggleSelection(this.selectedGroup);
                        }
                    }
                } else if (this.flatMode) {
                    CategoryAdapter categoryAdapter = this.groupAdapter;
                    if (categoryAdapter != null) {
                        categoryAdapter.expandChildItem(this.selectedGroup, this.selectedChild);
                    }
                } else {
                    SelectableAdapter selectableAdapter = this.flatAdapter;
                    if (selectableAdapter != null) {
                        selectableAdapter.deselect(this.selectedGroup);
                    }
                }
            }
        }
    }

    /**
     * Hands the items to RecycleManager. When recycling finishes, it runs SdkManager.scanBeacons
     * on the same list and invokes callback from onSpaceFreed. onFilesRemoved is ignored, so
     * callback runs only if onSpaceFreed fires.
     */
    public final void deleteWithCallback(final ArrayList<MediaItem> items, final Function0<Unit> callback) {
        RecycleManager.INSTANCE.recycleAsync(this, 2, items, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The scan starts only inside the recycle completion callback, so it never runs
                // before recycling has finished.
                SdkManager.scanBeacons(items, new CleanListener() {
                    @Override
                    public void onSpaceFreed(long freedSpace, boolean autoClean) {
                        Function0<Unit> action = callback;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    @Override
                    public void onFilesRemoved(List<String> deletedPaths, long deletedSize) {
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Builds the launch intent. The flat-mode key comes from EXTRA_FLAT_MODE through
     * getFlatModeKey, and the position key is decrypted inline when start runs.
     */
    public static final class Launcher {
        public Launcher() {
        }

        /**
         * showAll becomes the flat-mode extra (true gives the grouped list) and itemPosition
         * becomes the album index read into groupPosition.
         */
        public final void start(Context context, boolean showAll, int itemPosition) {
            Intent intent = new Intent(context, CleanupActivity2.class);
            intent.putExtra(getFlatModeKey(), showAll);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), itemPosition);
            context.startActivity(intent);
        }

        public final String getFlatModeKey() {
            return CleanupActivity2.getEXTRA_FLAT_MODE();
        }

        /**
         * Exists so the static initializer can pass null; it only calls the no-argument
         * constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
