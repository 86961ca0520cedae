/*
 * Shows the media items from one of two shared lists held by StorageCleanActivity's companion,
 * chosen by a boolean argument, lets the user select them and deletes the selection. initView
 * wires a SelectableAdapter whose two callbacks keep the clean button label and the select-all
 * checkbox in step with the selection. Tapping a row opens a detail dialog through DialogLauncher,
 * and onActivityResult can then delete that single item. The clean button opens a confirm dialog,
 * then a loading dialog, then removeSelected. removeSelected hands the items to SdkManager and,
 * once space is reported freed, drops them from the shared list and the adapter and refreshes the
 * label and button.
 */
package app.cleaner.core.storage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.StorageCleanActivity;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import app.common.core.base.ViewBindingFragment;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.shared.services.DialogLauncher;
import app.cleaner.main.common.format.SizeFormatter;
import app.cleaner.main.common.binding.PageBinding;
import app.cleanup.core.ui.base.BaseAdapter;
import app.cleanup.core.ui.adapter.SelectableAdapter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.packagecleaning.R;

/**
 * isPrimary picks which shared list is shown and edited. selectedIndex remembers the row whose
 * detail dialog was opened, so onActivityResult can find the item again.
 */
public final class ItemPickerFragment extends ViewBindingFragment<PageBinding> {
    public static final String ARG_IS_PRIMARY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Passed to showDialogInFragment and matched in onActivityResult; results with any other
     * request code are ignored here.
     */
    private static final int TAB_IMAGE_REQUEST_CODE = 1222;

    /**
     * Holds newInstance, the factory that stores the list choice in the fragment's arguments.
     */
    public static final Companion companion = new Companion();

    /**
     * A new dialog is created on each showLoadingDialog call. RemoveAction reads this field
     * through getLoadingDialog, so it dismisses the most recently created one.
     */
    public AppCompatDialog loadingDialog;
    public SelectableAdapter adapter;
    public TextDialog confirmDialog;
    public boolean isPrimary = true;
    /**
     * Stays -1 until a row is clicked; onItemClick then overwrites it with the adapter position.
     */
    public int selectedIndex = -1;

    public ItemPickerFragment() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void initView(PageBinding binding, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments the primary list is used. With a bundle that lacks the key, getBoolean
        // returns false, which selects the secondary list.
        isPrimary = bundle == null ? true : bundle.getBoolean(ARG_IS_PRIMARY);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // First callback given to the adapter. Given true, it marks the button selected and
        // appends the formatted total size of the selected items to the clean label. Given false,
        // it deselects the button and resets the label to the plain text.
        class AllSelectedChanged extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object aBoolean) {
                apply((Boolean) aBoolean);
                return Unit.INSTANCE;
            }

            public final void apply(boolean isAllSelected) {
                PageBinding binding1 = ItemPickerFragment.this.getBinding();
                Button button = binding1 == null ? null : binding1.button;
                if (button != null) {
                    button.setSelected(isAllSelected);
                }

                if (isAllSelected) {
                    PageBinding binding2 = ItemPickerFragment.this.getBinding();
                    Button button1 = binding2 == null ? null : binding2.button;
                    if (button1 != null) {
                        String buttonText = ItemPickerFragment.this.getString(R.string.clean);
                        // A null adapter formats a size of 0 rather than failing.
                        String sizeText = SizeFormatter.INSTANCE.formatSize(adapter == null ? 0L : adapter.getSelectedTotalSize());
                        button1.setText(Intrinsics.stringPlus(buttonText, sizeText));
                    }
                } else {
                    PageBinding binding2 = ItemPickerFragment.this.getBinding();
                    Button button1 = binding2 == null ? null : binding2.button;
                    if (button1 != null) {
                        button1.setText(ItemPickerFragment.this.getString(R.string.clean));
                    }
                }
            }

            AllSelectedChanged() {
                super(1);
            }
        }

        // Second adapter callback; it copies the boolean onto the select-all checkbox so the
        // checkbox tracks selection changes made row by row.
        class CheckBoxUpdater extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object aBoolean) {
                apply((Boolean) aBoolean);
                return Unit.INSTANCE;
            }

            public final void apply(boolean isAllChecked) {
                PageBinding binding2 = ItemPickerFragment.this.getBinding();
                CheckBox checkBox = binding2 == null ? null : binding2.checkBox;
                if (checkBox != null) {
                    checkBox.setChecked(isAllChecked);
                }
            }

            CheckBoxUpdater() {
                super(1);
            }
        }

        // The field is assigned before the click listener and the items are set, because both of
        // those steps and the listener read it.
        adapter = new SelectableAdapter(requireActivity(), new AllSelectedChanged(), new CheckBoxUpdater());
        binding.recyclerView.setAdapter(adapter);
        BaseAdapter baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    BaseAdapter baseAdapter1 = adapter;
                    if (baseAdapter1 == null) {
                        return;
                    }
                    MediaItem item = (MediaItem) baseAdapter1.getItem(position);
                    if (item == null) {
                        return;
                    }

                    // Recorded before the dialog opens so the result handler can look the item up
                    // by this position.
                    ItemPickerFragment.this.selectedIndex = position;
                    DialogLauncher dialogTag = DialogLauncher.LOCATOR.getDialogLauncher();
                    AppCompatActivity appCompatActivity = (AppCompatActivity) ItemPickerFragment.this.requireActivity();
                    // Passes the item, whether its row is currently selected, the request code,
                    // and this fragment as the target for the result.
                    dialogTag.showDialogInFragment(appCompatActivity, item,
                            adapter != null && adapter.isPositionSelected(position),
                            ItemPickerFragment.TAB_IMAGE_REQUEST_CODE, ItemPickerFragment.this);
                }
            });
        }

        BaseAdapter baseAdapter1 = adapter;
        if (baseAdapter1 != null) {
            baseAdapter1.setItems(loadItems());
        }

        // loadItems is read again, so the label shows the shared list's current size. For example,
        // 12 items format item_count with 12.
        String countText = getString(R.string.item_count, loadItems().size());
        binding.label.setText(countText);

        binding.checkBox.setChecked(false);

        binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state. Checking it selects every row and shows the total size;
                // unchecking clears the selection and the size.
                if (binding.checkBox.isChecked()) {
                    if (adapter != null) adapter.selectAll(true);
                    PageBinding binding2 = getBinding();
                    Button button = binding2 == null ? null : binding2.button;
                    if (button != null) {
                        button.setText(Intrinsics.stringPlus(getString(R.string.clean),
                                SizeFormatter.INSTANCE.formatSize(adapter == null ? 0L : adapter.getSelectedTotalSize())));
                    }
                } else {
                    if (adapter != null) adapter.selectAll(false);
                    PageBinding binding2 = getBinding();
                    Button button = binding2 == null ? null : binding2.button;
                    if (button != null) {
                        button.setText(getString(R.string.clean));
                    }
                }
                PageBinding binding3 = getBinding();
                Button button = binding3 == null ? null : binding3.button;
                if (button != null) {
                    // The button's selected state follows whether anything remains selected after
                    // the change, not the checkbox value itself.
                    button.setSelected(adapter != null && !adapter.isNoneSelected());
                }
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // The confirm dialog opens only when something is selected. With a null adapter
                // the condition is true, but showConfirmDialog returns at once. The scan event is
                // reported on every click either way.
                if (adapter == null ? true : !adapter.isNoneSelected()) {
                    showConfirmDialog(binding);
                }

                //Report event.
                ScanEvent params = new ScanEvent();
                params.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                params.createReporter().report();
            }
        });
    }

    @Override
    public PageBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return PageBinding.inflate(inflater, container, false);
    }

    /**
     * Builds a TextDialog whose message includes the number of selected items. Its confirm action
     * dismisses the dialog, shows the loading dialog, then starts removing the list obtained here.
     */
    public final void showConfirmDialog(PageBinding binding) {
        if (adapter == null) {
            return;
        }

        // ConfirmAction captures this list; the adapter is not queried again when the user
        // confirms.
        ArrayList selectedItems = adapter.getSelectedItems();
        if (selectedItems == null) {
            return;
        }

        class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                confirmRemoval();
                return Unit.INSTANCE;
            }

            private void confirmRemoval() {
                BaseDialog it = confirmDialog;
                if (it != null) {
                    it.dismiss();
                }

                // The loading dialog has to exist before removal starts, because RemoveAction
                // dismisses it through getLoadingDialog when the SDK reports back.
                showLoadingDialog();
                removeSelected(selectedItems, binding);
            }

            ConfirmAction() {
                super(0);
            }
        }

        // The message is the selected count placed between two decrypted strings; the remaining
        // arguments are passed to TextDialog as they stand.
        TextDialog dialog = new TextDialog(requireActivity(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + selectedItems.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                null, null, null,
                new ConfirmAction(), 28, null);
        confirmDialog = dialog;

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Returns the shared list itself from the companion; removeSelected edits the same lists
     * through the same getters, so later calls see the removals.
     */
    public final ArrayList<MediaItem> loadItems() {
        if (isPrimary) {
            return StorageCleanActivity.companion.getPrimaryItems();
        } else {
            return StorageCleanActivity.companion.getSecondaryItems();
        }
    }

    public final void showLoadingDialog() {
        // The dialog is made non-cancelable, so back presses and outside taps cannot dismiss it
        // while removal runs. In this class only RemoveAction dismisses it.
        AppCompatDialog appCompatDialog = new AppCompatDialog(requireActivity(), R.style.LoadingDialog);
        loadingDialog = appCompatDialog;
        if (appCompatDialog != null) {
            appCompatDialog.setContentView(R.layout.dialog_loading);
        }

        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final AppCompatDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail dialog opened in onItemClick are handled.
        if (requestCode == TAB_IMAGE_REQUEST_CODE) {
            Boolean isConfirm = null;
            Bundle extras;
            // Two flags are read from the result extras under keys supplied by DialogLauncher.
            // Each is null when data or its extras are missing, and getBoolean gives false for an
            // absent key.
            Boolean coroutineRun = (data == null || (extras = data.getExtras()) == null) ? null : Boolean.valueOf(extras.getBoolean(DialogLauncher.LOCATOR.getDialogLauncher().getDialogType()));
            if (data != null) {
                Bundle extras2 = data.getExtras();
                if (extras2 != null) {
                    isConfirm = Boolean.valueOf(extras2.getBoolean(DialogLauncher.LOCATOR.getDialogLauncher().getDialogTag()));
                }
            }

            // Removal runs only when extras exist and the tag flag is true. For example, extras
            // with that key set to true remove the item at selectedIndex, while false or a missing
            // key does nothing.
            if (coroutineRun != null && isConfirm != null && Intrinsics.areEqual(isConfirm, Boolean.TRUE)) {
                if (adapter == null) {
                    return;
                }

                MediaItem item = (MediaItem) adapter.getItem(selectedIndex);
                if (item == null) {
                    return;
                }

                PageBinding binding2 = ItemPickerFragment.this.getBinding();
                if (binding2 == null) {
                    return;
                }

                // The single item is wrapped in a one-element list so bulk and single removal
                // share one path. This path shows no loading dialog of its own.
                removeSelected(CollectionsKt.arrayListOf(new MediaItem[]{item}), binding2);
            }
        }
    }

    /**
     * Builds the completion step and hands it to removeItems. The shared list, adapter and label
     * are updated only after the SDK listener reports that space was freed.
     */
    public final void removeSelected(ArrayList<MediaItem> selectedItems, PageBinding binding) {
        class RemoveAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                invokeRemove();
                return Unit.INSTANCE;
            }

            RemoveAction() {
                super(0);
            }

            private void invokeRemove() {
                AppCompatDialog loadingDialog = getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // For each removed item: drop it from the shared list for this tab, notify the
                // storage observer, refresh the count label and remove the item from the adapter's
                // own list.
                for (MediaItem mediaItem : selectedItems) {
                    if (isPrimary) {
                        StorageCleanActivity.companion.getPrimaryItems().remove(mediaItem);
                    } else {
                        StorageCleanActivity.companion.getSecondaryItems().remove(mediaItem);
                    }

                    // If an observer is registered on the companion, it is told true once per
                    // removed item.
                    Observer<Boolean> storageObserver = StorageCleanActivity.companion.getStorageObserver();

                    if (storageObserver != null) {
                        storageObserver.onChanged(true);
                    }

                    String string = getString(R.string.item_count, loadItems().size());
                    binding.label.setText(string);

                    Object baseAdapter = adapter == null ? null : adapter.getItems();
                    // The adapter's list is edited only when it is an ArrayList; any other list
                    // type is left unchanged.
                    if (baseAdapter instanceof ArrayList) {
                        ArrayList list;
                        if (baseAdapter instanceof ArrayList) {
                            list = (ArrayList) baseAdapter;
                        } else {
                            list = null;
                        }
                        if (list != null) {
                            list.remove(mediaItem);
                        }
                    }
                }

                // The label is computed from the selection as it stands after the removals, before
                // the selectAll(false) call below clears it.
                if (adapter != null && !adapter.isNoneSelected()) {
                    PageBinding binding2 = ItemPickerFragment.this.getBinding();
                    if (binding2 != null) {
                        binding2.button.setText(Intrinsics.stringPlus(ItemPickerFragment.this.getString(R.string.clean),
                                SizeFormatter.INSTANCE.formatSize(adapter == null ? 0L : adapter.getSelectedTotalSize())));
                    }

                } else {
                    PageBinding binding2 = ItemPickerFragment.this.getBinding();
                    if (binding2 != null) {
                        binding2.button.setText(ItemPickerFragment.this.getString(R.string.clean));
                    }

                }

                // Clears the selection, then redraws the whole list so the removed rows disappear.
                if (adapter != null) {
                    adapter.selectAll(false);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        removeItems(selectedItems, new RemoveAction());
    }

    /**
     * Passes the items to SdkManager.scanBeacons. onDone runs from onSpaceFreed whatever the
     * success flag says, and onFilesRemoved does nothing.
     */
    public final void removeItems(ArrayList<MediaItem> selectedItems, Function0<Unit> onDone) {
        SdkManager.scanBeacons(selectedItems, new CleanListener() {
            @Override
            public void onSpaceFreed(long size, boolean success) {
                if (onDone != null) {
                    onDone.invoke();
                }
            }

            @Override
            public void onFilesRemoved(List<String> filePaths, long size) {
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the flag under ARG_IS_PRIMARY so initView can read it back from getArguments.
         */
        public final ItemPickerFragment newInstance(boolean isPrimary) {
            var fragment = new ItemPickerFragment();
            var bundle = new Bundle();
            bundle.putBoolean(ItemPickerFragment.ARG_IS_PRIMARY, isPrimary);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
}
