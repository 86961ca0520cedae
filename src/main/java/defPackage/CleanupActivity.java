/*
 * Shows the items from RecordsActivity.Companion.getItems() in a selectable list, lets the user
 * check single items or all items, open a preview for one, and delete the checked ones after a
 * confirmation. Two adapter callbacks keep the select-all box and the action button label in step
 * with the selection. Deletion goes from showDeleteConfirm to the confirm lambda, which shows a
 * loading dialog and calls deleteItems, whose listener runs CleanupActivity$onItemsDeleted$1.
 * Previews start with request code 1222, and onActivityResult applies their result to the row in
 * selectedIndex.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import cleaner.app.main.files.adapter.SelectableListAdapter;
import cleaner.app.main.files.base.BaseBindingAdapter;
import cleaner.app.core.ui.databinding.ActionItemBinding;
import cleaner.app.core.cleanup.util.FileTypes;
import app.core.base.feature.util.ByteSizeFormatter;
import app.ui.splash.progress.StringDecryptor;
import cleaner.app.core.preview.FilePreviewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import trade.cleanup.matrices.qqcleaning.R;

/**
 * The type parameter ties getBinding() to ActionItemBinding, which inflateBinding supplies.
 */
public final class CleanupActivity extends ViewBindingActivity<ActionItemBinding> {
    // Set once items were deleted; read and reset through Launcher.consumeReloadRequested()
    public static boolean reloadRequested;
    /**
     * One shared Launcher, created in the static initializer, starts this screen and reads the
     * reload flag.
     */
    public static final Launcher launcher;
    /**
     * Set only by showProgressDialog and read by the delete callback through getLoadingDialog; it
     * stays null until a delete begins.
     */
    public AppCompatDialog loadingDialog;
    /**
     * Kept so that the confirm action can dismiss the confirmation dialog before deletion starts.
     */
    public TextDialog deleteDialog;
    /**
     * Created in initView; every later read is null-checked, including reads through the static
     * accessor from listeners and callbacks.
     */
    public SelectableListAdapter adapter;
    /**
     * Position of the row last clicked for preview, which onActivityResult uses to apply the
     * preview's checked result; it is -1 until a row is clicked.
     */
    public int selectedIndex;

    static {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        launcher = new Launcher(null);
    }

    public CleanupActivity() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        selectedIndex = -1;
    }

    public static final boolean isReloadRequested() {
        return reloadRequested;
    }

    /**
     * Set to true by the delete callback and reset to false by Launcher.consumeReloadRequested.
     */
    public static final void setReloadRequested(boolean requested) {
        CleanupActivity.reloadRequested = requested;
    }

    @Override
    public ActionItemBinding inflateBinding(LayoutInflater inflater) {
        return ActionItemBinding.inflate(inflater);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initView(final ActionItemBinding binding, Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // AllSelectedHandler updates the action button from the Boolean it is given;
        // CheckedHandler copies its Boolean into the select box.
        SelectableListAdapter cleanupAdapter = this.adapter = new SelectableListAdapter(this, new AllSelectedHandler(), new CheckedHandler());
        binding.list.setAdapter(cleanupAdapter);
        BaseBindingAdapter clickAdapter = this.adapter;
        if (clickAdapter != null) {
            clickAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // The adapter field is read again at click time instead of the captured local.
                    BaseBindingAdapter clickedAdapter = access$getAdapter$p(CleanupActivity.this);
                    if (clickedAdapter != null) {
                        MediaItem item = (MediaItem) clickedAdapter.getItem(position);
                        if (item != null) {
                            CleanupActivity activity = CleanupActivity.this;
                            // Stored before the preview opens, so the result for this row can be
                            // applied when the preview returns.
                            access$setSelectedIndex$p(activity, position);
                            BaseBindingAdapter pathAdapter = access$getAdapter$p(activity);
                            boolean defaultChecked = false;
                            int suffixIndex;
                            MediaItem pathItem;
                            String path;
                            if (pathAdapter != null
                                    && (pathItem = (MediaItem) pathAdapter.getItem(position)) != null
                                    && (path = pathItem.getPath()) != null) {
                                // Searches backward from the last index for the last occurrence of
                                // the decrypted string; a null adapter, item or path gives 0,
                                // which leaves the suffix empty.
                                suffixIndex = StringsKt.lastIndexOf(path,
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path), false);
                            } else {
                                suffixIndex = 0;
                            }
                            String suffix = "";
                            // Only a match after the first character yields a suffix; -1 (not
                            // found) and 0 both keep it empty, so the item falls through to
                            // openFile.
                            if (suffixIndex > 0) {
                                BaseBindingAdapter suffixAdapter = access$getAdapter$p(activity);
                                if (suffixAdapter != null) {
                                    MediaItem suffixItem = (MediaItem) suffixAdapter.getItem(position);
                                    if (suffixItem != null) {
                                        String fullPath = suffixItem.getPath();
                                        if (fullPath != null) {
                                            // substring keeps the matched text itself; for
                                            // example, index 4 in a 9-character path yields its
                                            // last 5 characters.
                                            String tail = fullPath.substring(suffixIndex);
                                            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                            if (tail != null) {
                                                suffix = tail;
                                            }
                                        }
                                    }
                                }
                            }
                            // Open the preview screen that fits the file type; its result arrives in onActivityResult
                            if (FileTypes.Companion.isImage(suffix)) {
                                FilePreviewManager previewManager = FilePreviewManager.Companion.getInstance();
                                SelectableListAdapter currentAdapter = access$getAdapter$p(activity);
                                // The row's current checked state is passed so the preview can
                                // show it; 1222 is the request code that onActivityResult matches.
                                previewManager.openImage(activity, item,
                                        currentAdapter != null ? currentAdapter.isSelected(position) : defaultChecked, 1222);
                            } else if (FileTypes.Companion.isVideo(suffix)) {
                                FilePreviewManager previewManager = FilePreviewManager.Companion.getInstance();
                                SelectableListAdapter currentAdapter = access$getAdapter$p(activity);
                                previewManager.openVideo(activity, item,
                                        currentAdapter != null ? currentAdapter.isSelected(position) : defaultChecked, 1222);
                            } else if (FileTypes.Companion.isAudio(suffix)) {
                                FilePreviewManager previewManager = FilePreviewManager.Companion.getInstance();
                                SelectableListAdapter currentAdapter = access$getAdapter$p(activity);
                                previewManager.openAudio(activity, item,
                                        currentAdapter != null ? currentAdapter.isSelected(position) : defaultChecked, 1222);
                            } else {
                                FilePreviewManager previewManager = FilePreviewManager.Companion.getInstance();
                                SelectableListAdapter currentAdapter = access$getAdapter$p(activity);
                                // Fallback for any suffix, including an empty one, that is not
                                // recognized as image, video or audio.
                                previewManager.openFile(activity, item,
                                        currentAdapter != null ? currentAdapter.isSelected(position) : defaultChecked,
                                        1222);
                            }
                        }
                    }
                }
            });
        }
        BaseBindingAdapter dataAdapter = this.adapter;
        if (dataAdapter != null) {
            // The adapter shows the list held by RecordsActivity.Companion, and the same list
            // feeds the count and size summary below.
            dataAdapter.setItems(RecordsActivity.Companion.getItems());
        }
        CheckBox checkBox = binding.selectBox;
        SelectableListAdapter checkAdapter = this.adapter;
        // The box starts checked only when the adapter reports that every item is selected.
        checkBox.setChecked(checkAdapter != null && checkAdapter.isAllSelected());
        binding.selectBox.setOnClickListener(it -> onViewCreated$lambda$0(binding, this, it));
        binding.actionButton.setOnClickListener(it -> onViewCreated$lambda$1(this, it));
        binding.icon.setOnClickListener(it -> onViewCreated$lambda$2(this, it));
        // Sums the sizes of all listed items, not only the selected ones; for example, three items
        // of 1, 2 and 3 bytes give count 3 and a formatted total of 6 bytes.
        long totalBytes = 0L;
        for (MediaItem item : RecordsActivity.Companion.getItems()) {
            totalBytes += item.getSize();
        }
        int count = RecordsActivity.Companion.getItems().size();
        binding.hint.setText(getString(R.string.selected_summary, String.valueOf(count),
                ByteSizeFormatter.INSTANCE.formatSize(totalBytes)));
    }

    public static final void onViewCreated$lambda$0(ActionItemBinding binding, CleanupActivity activity, View it) {
        // The click has already toggled the box, so its new state decides whether every item is
        // selected or cleared.
        if (binding.selectBox.isChecked()) {
            SelectableListAdapter checkedAdapter = activity.adapter;
            if (checkedAdapter != null) {
                checkedAdapter.selectAll(true);
            }
            Button button = activity.getBinding().actionButton;
            String string = activity.getString(R.string.clean_selected);
            ByteSizeFormatter formatter = ByteSizeFormatter.INSTANCE;
            SelectableListAdapter sizeAdapter = activity.adapter;
            // The label is the clean_selected string followed by the formatted total size of the
            // selected items, or 0 when there is no adapter.
            button.setText(Intrinsics.stringPlus(string,
                    formatter.formatSize(sizeAdapter == null ? 0L : sizeAdapter.getSelectedTotalSize())));
        } else {
            SelectableListAdapter uncheckedAdapter = activity.adapter;
            if (uncheckedAdapter != null) {
                uncheckedAdapter.selectAll(false);
            }
            // With everything unselected, the label drops the size part.
            activity.getBinding().actionButton.setText(activity.getString(R.string.clean_selected));
        }
    }

    public static final void onViewCreated$lambda$1(CleanupActivity activity, View it) {
        activity.showDeleteConfirm();
    }

    public static final void onViewCreated$lambda$2(CleanupActivity activity, View it) {
        activity.finish();
    }

    /**
     * Static forwarding helpers let the nested listener and lambda classes reach this activity's
     * members.
     */
    public static final void access$showProgressDialog(CleanupActivity activity) {
        activity.showProgressDialog();
    }

    public static final void access$deleteItems(CleanupActivity activity, ArrayList list, Function0 onComplete) {
        activity.deleteItems(list, onComplete);
    }

    public static final ActionItemBinding access$getBinding(CleanupActivity activity) {
        return activity.getBinding();
    }

    public static final void access$setSelectedIndex$p(CleanupActivity activity, int index) {
        activity.selectedIndex = index;
    }

    public static final SelectableListAdapter access$getAdapter$p(CleanupActivity activity) {
        return activity.adapter;
    }

    public static final TextDialog access$getDeleteDialog$p(CleanupActivity activity) {
        return activity.deleteDialog;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Puts extraValue in the intent under a decrypted key and starts this activity from the
         * given context.
         */
        public final void start(Context context, boolean extraValue) {
            Intent intent = new Intent(context, CleanupActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraValue);
            context.startActivity(intent);
        }

        /**
         * Read and reset in one call: it returns true once after a delete, then false until the
         * next delete sets the flag again.
         */
        public final boolean consumeReloadRequested() {
            boolean requested = CleanupActivity.isReloadRequested();
            CleanupActivity.setReloadRequested(false);
            return requested;
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each call creates a new dialog and replaces loadingDialog; the dialog cannot be cancelled,
     * so it stays up until the delete callback dismisses it.
     */
    public final void showProgressDialog() {
        AppCompatDialog appCompatDialog = new AppCompatDialog(this, R.style.LoadingDialog);
        this.loadingDialog = appCompatDialog;
        if (appCompatDialog != null) {
            appCompatDialog.setContentView(R.layout.dialog_loading);
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = this.loadingDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showDeleteConfirm() {
        // Returns without showing anything when there is no adapter or no item is selected.
        final SelectableListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            return;
        }
        final ArrayList<MediaItem> selected = currentAdapter.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }
        // Runs when the user confirms: it closes the confirmation, shows the loading dialog, then
        // starts deletion with the completion callback that updates this screen.
        final class DeleteConfirmedAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onConfirmed();
                return Unit.INSTANCE;
            }

            public final void onConfirmed() {
                BaseDialog dialog = access$getDeleteDialog$p(CleanupActivity.this);
                if (dialog != null) {
                    dialog.dismiss();
                }
                access$showProgressDialog(CleanupActivity.this);
                CleanupActivity activity = CleanupActivity.this;
                ArrayList<MediaItem> items = selected;
                // The callback gets the same list and adapter, so it can compare the deleted count
                // with the row count.
                access$deleteItems(activity, items, new CleanupActivity$onItemsDeleted$1(activity, items, currentAdapter));
            }

            public DeleteConfirmedAction() {
                super(0);
            }
        }
        // The message is decrypted text around the selected count; the trailing arguments,
        // including 28 and null, are passed through to TextDialog as given.
        TextDialog textDialog = new TextDialog(this,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + selected.size()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                null, null, null, new DeleteConfirmedAction(), 28, null);
        // Stored before show() so the confirm action can find and dismiss this dialog.
        this.deleteDialog = textDialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    public final void deleteItems(ArrayList<MediaItem> items, Function0<Unit> onComplete) {
        // onComplete runs only from onSpaceFreed, and a null onComplete is skipped; onFilesRemoved
        // does nothing.
        SdkManager.scanBeacons(items, new CleanListener() {
            @Override
            public void onSpaceFreed(long size, boolean result) {
                Function0<Unit> callback = onComplete;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onFilesRemoved(List<String> paths, long size) {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the file preview screen
        if (requestCode == 1222) {
            Boolean deleteRequested = null;
            Boolean checked;
            Bundle extras;
            // Missing data or extras leave checked null; when an extras bundle exists but lacks
            // the key, getBoolean yields false.
            if (data != null && (extras = data.getExtras()) != null) {
                checked = extras.getBoolean(FilePreviewManager.Companion.getInstance().getCheckedKey());
            } else {
                checked = null;
            }
            if (data != null) {
                Bundle resultExtras = data.getExtras();
                if (resultExtras != null) {
                    deleteRequested = resultExtras.getBoolean(FilePreviewManager.Companion.getInstance().getDeleteKey());
                }
            }
            // If either value came back, a true checked selects the row at selectedIndex, and any
            // other value, null included, removes its selection.
            if (checked != null || deleteRequested != null) {
                if (Intrinsics.areEqual(checked, Boolean.TRUE)) {
                    SelectableListAdapter checkAdapter = this.adapter;
                    if (checkAdapter != null) {
                        // Toggled only when the row is not already selected, so a selected row
                        // keeps its selection.
                        if (!checkAdapter.isSelected(this.selectedIndex)) {
                            checkAdapter.toggleSelection(this.selectedIndex);
                        }
                    }
                } else {
                    SelectableListAdapter uncheckAdapter = this.adapter;
                    if (uncheckAdapter != null) {
                        uncheckAdapter.removeSelection(this.selectedIndex);
                    }
                }
                // A delete request from the preview goes through the same confirmation as the
                // action button and uses whatever is selected at that moment.
                if (Intrinsics.areEqual(deleteRequested, Boolean.TRUE)) {
                    showDeleteConfirm();
                }
            }
        }
    }

    /**
     * Read by the delete callback to dismiss the loading dialog; it is null if showProgressDialog
     * never ran.
     */
    public final AppCompatDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    private final class AllSelectedHandler extends Lambda implements Function1 {
        public AllSelectedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            update((Boolean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Sets the action button's selected state and shows the selected total size in its label
         * only while selected is true.
         */
        public final void update(boolean selected) {
            access$getBinding(CleanupActivity.this).actionButton.setSelected(selected);
            if (selected) {
                Button button = access$getBinding(CleanupActivity.this).actionButton;
                String string = CleanupActivity.this.getString(R.string.clean_selected);
                ByteSizeFormatter formatter = ByteSizeFormatter.INSTANCE;
                SelectableListAdapter sizeAdapter = access$getAdapter$p(CleanupActivity.this);
                button.setText(Intrinsics.stringPlus(string,
                        formatter.formatSize(sizeAdapter == null ? 0L : sizeAdapter.getSelectedTotalSize())));
            } else {
                access$getBinding(CleanupActivity.this).actionButton.setText(CleanupActivity.this.getString(R.string.clean_selected));
            }
        }
    }

    private final class CheckedHandler extends Lambda implements Function1 {
        public CheckedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            update((Boolean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Copies the state reported by the adapter into the select box without firing its click
         * listener, because setChecked does not trigger OnClickListener.
         */
        public final void update(boolean checked) {
            access$getBinding(CleanupActivity.this).selectBox.setChecked(checked);
        }
    }
}
