/*
 * Shows one group of duplicate media items and lets the user choose which children to delete.
 * Before launch, a caller stores the group and a Navigator in static fields through Companion.
 * initView then binds the group's header, count and size, and fills a GroupAdapter list with its
 * children. Selection changes come from the adapter callbacks, the select-all toggle and dialog
 * results, and each leads to updateTotalSize, which writes the selected byte total onto titleText.
 * titleText acts as the delete button: it hands a confirmation callback to the Navigator, which
 * refreshes the screen or finishes it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import cleaner.core.feature.duplicates.adapter.BaseViewHolder;
import cleaner.app.core.duplicate.adapter.GroupAdapter;
import cleaner.core.common.util.helpers.FileSizeFormatter;
import cleaner.app.core.duplicate.binding.DuplicateFilesBinding;
import app.common.core.base.ViewBindingActivity;
import app.core.shared.services.DialogLauncher;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class DuplicateFilesActivity2 extends ViewBindingActivity<DuplicateFilesBinding> {
    /**
     * Built in bindGroupData, so it stays null when no group or child list exists; every other use
     * null-checks it.
     */
    public GroupAdapter adapter;
    /**
     * Static and shared by all instances, set through Companion.setNavigator; while it is null,
     * delete clicks do nothing.
     */
    public static Navigator navigator;
    /**
     * Static input set through Companion.setGroup before the activity starts; onDestroy resets it
     * to null.
     */
    public static MediaItem currentGroup;
    /**
     * Last item reported by the adapter's onChanged; onActivityResult writes the dialog outcome
     * onto it.
     */
    public MediaItem selectedItem;

    public static final Companion Companion = new Companion(null);

    @Override
    public DuplicateFilesBinding inflateBinding(LayoutInflater inflater) {
        return DuplicateFilesBinding.inflate(inflater);
    }

    @Override
    public void initView(DuplicateFilesBinding binding, Bundle savedInstanceState) {
        // Binds from the static group only, and reads views through getBinding rather than the
        // binding argument.
        bindGroupData();
    }

    public final void bindGroupData() {
        // With no group, or a group whose child list is null, nothing is bound and no adapter is
        // created.
        if (currentGroup != null) {
            if (currentGroup.getChildren() != null) {
                final MediaItem group = currentGroup;
                List<MediaItem> childrenList = group.getChildren();

                MediaItem firstChild = null;
                // The header takes the first child's name; an empty list leaves the name and icon
                // at their layout defaults.
                if (childrenList != null && !childrenList.isEmpty()) {
                    firstChild = childrenList.get(0);
                }

                final MediaItem firstItem = firstChild;
                if (firstItem != null) {
                    getBinding().nameText.setText(firstItem.getName());
                    getBinding().selector.setImageDrawable(getDrawable(R.drawable.ic_file_group));
                }

                final List<MediaItem> children = group.getChildren();
                if (children != null) {
                    final TextView subtitleText = getBinding().subtitleText;
                    String countFormat = getString(R.string.duplicate_count);
                    Object[] formatArgs = new Object[]{children.size()};
                    // Fills duplicate_count with the child count, so three children give the
                    // format argument 3.
                    String countText = String.format(countFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                    subtitleText.setText(countText);
                    // errorText shows the whole group's size, passed to the formatter as a decimal
                    // string, not the selected total.
                    getBinding().errorText.setText(FileSizeFormatter.INSTANCE.formatFileSize(String.valueOf(group.getSize())));
                }

                // emptyText is the select-all toggle, and its own selected state holds whether the
                // toggle is on.
                getBinding().emptyText.setOnClickListener(view -> toggleSelectAll(group, this, view));
                getBinding().emptyText.setText(getBinding().emptyText.isSelected() ? getString(R.string.deselect_all) : getString(R.string.select_all));

                // clearButton drops every selection and closes the screen.
                getBinding().clearButton.setOnClickListener(view -> clearSelectionAndFinish(group, this, view));
                getBinding().titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // titleText doubles as the delete button and is relabelled with the selected size
                // by updateTotalSize.
                getBinding().titleText.setOnClickListener(view -> onDeleteClick(this, group, view));

                RecyclerView recyclerView = getBinding().recyclerView;
                // onChanged records the touched item for onActivityResult, and onBind recomputes
                // the total on each bind, so the delete label follows the rows.
                adapter = new GroupAdapter(new BaseViewHolder.ItemListener() {
                    @Override
                    public void onChanged(MediaItem item) {
                        selectedItem = item;
                    }

                    @Override
                    public void onBind(MediaItem item) {
                        updateTotalSize();
                    }
                });

                if (adapter != null) {
                    adapter.setItems(currentGroup.getChildren());
                }
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                RecyclerView.Adapter<?> attachedAdapter = recyclerView.getAdapter();
                if (attachedAdapter != null) {
                    attachedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sums getSize over selected children; for sizes 100, 200 and 300 with the last two selected,
     * 500 is formatted and placed into delete_size.
     */
    public final void updateTotalSize() {
        long totalSelectedSize = 0L;
        if (currentGroup != null) {
            Iterable<MediaItem> children = currentGroup.getChildren();
            if (children != null) {
                for (MediaItem it : children) {
                    if (it.isSelected()) {
                        totalSelectedSize += it.getSize();
                    }
                }
            }
        }

        String sizeFormat;
        Object[] formatArgs;
        // Both branches build the same label; they differ only in titleText's selected state,
        // which is true when at least one byte is selected.
        if (totalSelectedSize > 0L) {
            getBinding().titleText.setSelected(true);
            TextView titleText = getBinding().titleText;
            sizeFormat = this.getString(R.string.delete_size);
            String formattedSize = FileSizeFormatter.INSTANCE.formatFileSize(String.valueOf(totalSelectedSize));
            formatArgs = new Object[]{formattedSize};
            String buttonText = String.format(sizeFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            titleText.setText(buttonText);
        } else {
            getBinding().titleText.setSelected(false);
            TextView titleText = getBinding().titleText;
            sizeFormat = this.getString(R.string.delete_size);
            String formattedSize = FileSizeFormatter.INSTANCE.formatFileSize(String.valueOf(totalSelectedSize));
            formatArgs = new Object[]{formattedSize};
            String buttonText = String.format(sizeFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            titleText.setText(buttonText);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for this request code with data is handled. The result holds two boolean
        // extras, keyed by the launcher's dialog tag and dialog type, and either being true marks
        // the item selected.
        if (requestCode == 1982939 && data != null) {
            boolean isSelected = data.getBooleanExtra(DialogLauncher.LOCATOR.getDialogLauncher().getDialogTag(), false);
            boolean isDeleted = data.getBooleanExtra(DialogLauncher.LOCATOR.getDialogLauncher().getDialogType(), false);
            if (selectedItem != null) {
                // When both extras are false, the item is deselected, but its selectedSize is not
                // reset here.
                selectedItem.setSelected(isSelected || isDeleted);
                if (selectedItem.isSelected()) {
                    selectedItem.setSelectedSize(selectedItem.getSize());
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, Companion.getCurrentGroup returns null until a new group is set.
        currentGroup = null;
        selectedItem = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so this redraw shows selection changes made from
        // a dialog result.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deselects every child and zeroes its selectedSize, then finishes; with a null or empty list
     * it just finishes.
     */
    public static final void clearSelectionAndFinish(MediaItem group, DuplicateFilesActivity2 activity, View view) {
        List<MediaItem> media = group.getChildren();
        if (media != null && media.size() > 0) {
            int index = 0;

            for (int count = media.size(); index < count; ++index) {
                media.get(index).setSelected(false);
                media.get(index).setSelectedSize(0L);
            }
        }

        activity.finish();
    }

    public static final void toggleSelectAll(MediaItem group, DuplicateFilesActivity2 activity, View view) {
        // Flips the toggle first, so the loop and the label below read its new state.
        view.setSelected(!view.isSelected());
        List<MediaItem> media = group.getChildren();
        // Child 0 is never changed here: with four children, turning the toggle on selects
        // children 1 to 3 and sets each one's selectedSize to its size.
        if (media != null && media.size() > 1) {
            // Every child after the first one follows the toggle
            int index = 1;

            for (int count = media.size(); index < count; ++index) {
                media.get(index).setSelected(view.isSelected());
                media.get(index).setSelectedSize(view.isSelected() ? media.get(index).getSize() : 0L);
            }
        }

        // Recomputes the delete label and redraws the rows after the bulk change.
        activity.updateTotalSize();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }

        TextView emptyText = activity.getBinding().emptyText;
        String label = view.isSelected() ? activity.getString(R.string.deselect_all) : activity.getString(R.string.select_all);
        emptyText.setText(label);
    }

    /**
     * The callback runs only when the Navigator invokes it, which happens after the user confirms.
     */
    public static final void onDeleteClick(DuplicateFilesActivity2 activity, MediaItem group, View view) {
        Navigator currentNavigator = navigator;
        if (currentNavigator != null) {
            currentNavigator.show(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onConfirmed();
                    return Unit.INSTANCE;
                }

                public final void onConfirmed() {
                    activity.getBinding().titleText.setSelected(false);
                    activity.getBinding().titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // The remaining child count is read from the static group at confirm time. If
                    // more than one child remains, the list, count and size are refreshed and the
                    // screen stays open. A null list or one child or fewer finishes the activity.
                    if (currentGroup.getChildren() != null) {
                        List<MediaItem> children = currentGroup.getChildren();
                        if (children.size() > 1) {
                            activity.getBinding().titleText.setSelected(false);
                            activity.getBinding().titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            GroupAdapter groupAdapter = activity.adapter;
                            if (groupAdapter != null) {
                                groupAdapter.notifyDataSetChanged();
                            }

                            TextView subtitleText = activity.getBinding().subtitleText;
                            String countFormat = activity.getString(R.string.duplicate_count);
                            List<MediaItem> currentChildren = currentGroup.getChildren();
                            String countText = String.format(countFormat, Arrays.copyOf(new Object[]{currentChildren.size()}, 1));

                            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            subtitleText.setText(countText);
                            // The size comes from the group captured at click time, not from the
                            // static field.
                            activity.getBinding().errorText.setText(FileSizeFormatter.INSTANCE.formatFileSize(String.valueOf(group.getSize())));
                            return;
                        }
                    }

                    activity.finish();
                }
            });
        }

    }

    /**
     * Takes a context and a callback to invoke after the user confirms deletion.
     */
    public interface Navigator {
        void show(Context context, Function0<Unit> callback);
    }

    /**
     * Static entry points that callers use before launch to supply the shared group and navigator.
     */
    public static final class Companion {
        public final void setGroup(MediaItem group) {
            DuplicateFilesActivity2.currentGroup = group;
        }

        public final void setNavigator(Navigator navigator) {
            DuplicateFilesActivity2.navigator = navigator;
        }

        public Companion() {
        }

        public final MediaItem getCurrentGroup() {
            return DuplicateFilesActivity2.currentGroup;
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
