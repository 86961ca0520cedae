/*
 * Shows the media items held by CleanupActivity3.Companion.getItems() as a selectable list, lets
 * the user preview any item, and deletes the selected ones after a confirmation. Selection changes
 * flow from SelectableListAdapter back through two callbacks that keep the clean button and the
 * select-all checkbox in step. A preview opens with request code 1222, and its result in
 * onActivityResult updates the row remembered in selectedIndex and can start the confirm flow.
 * Confirming shows a blocking progress dialog and hands the items to SdkManager.scanBeacons; when
 * space is freed, ClearAllAction closes the dialog and updates the list. The static clearedFlag is
 * shared state: launch resets it, ClearAllAction sets it, and consumeCleared reads and resets it.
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

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.ui.splash.progress.StringDecryptor;
import cleaner.app.main.files.base.BaseBindingAdapter;
import talroto.tuebr.uebuebhtuebs.hueb.binding.MainScreenBinding;
import cleaner.app.main.files.adapter.SelectableListAdapter;
import app.feature.clean.wechat.util.FileTypeDetector;
import app.feature.clean.wechat.util.SizeFormatter;
import cleaner.app.core.preview.FilePreviewManager;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import trade.cleanup.matrices.wechatcleaning.R;

public final class CleanupActivity4 extends ViewBindingActivity<MainScreenBinding> {
    /**
     * Single Launcher used to open this screen and to ask whether a clean completed.
     */
    public static final Launcher launcher;
    /**
     * Set to true by ClearAllAction after a clean and reset to false by Launcher.launch and
     * Launcher.consumeCleared.
     */
    public static boolean clearedFlag;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        launcher = new Launcher(null);
    }

    /**
     * Holds the latest dialog built by showProgressDialog so that ClearAllAction can dismiss it
     * through getProgressDialog.
     */
    public AppCompatDialog progressDialog;
    public SelectableListAdapter adapter;
    /**
     * Kept so the confirm callback can dismiss the dialog it belongs to.
     */
    public TextDialog confirmDialog;
    /**
     * Position of the last clicked row; it stays -1 until an item click sets it, and
     * onActivityResult applies the preview result to this position.
     */
    public int selectedIndex;

    public CleanupActivity4() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // -1 marks that no row has been opened for preview yet.
        selectedIndex = -1;
    }

    /**
     * Static bridges like this one let the anonymous callbacks, Launcher and ClearAllAction read
     * and change this activity's private state.
     */
    public static final boolean access$getClearedFlag$cp() {
        return clearedFlag;
    }

    public static final void access$setClearedFlag$cp(boolean clearedFlag) {
        CleanupActivity4.clearedFlag = clearedFlag;
    }

    public static final void access$showProgressDialog(CleanupActivity4 activity) {
        activity.showProgressDialog();
    }

    public static final void access$cleanSelected(CleanupActivity4 activity, ArrayList items, Function0 onDone) {
        activity.cleanSelected(items, onDone);
    }

    public static final MainScreenBinding access$getBinding(CleanupActivity4 activity) {
        return activity.getBinding();
    }

    public static final void access$setSelectedIndex(CleanupActivity4 activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    public static final SelectableListAdapter access$getAdapter(CleanupActivity4 activity) {
        return activity.adapter;
    }

    public static final TextDialog access$getConfirmDialog(CleanupActivity4 activity) {
        return activity.confirmDialog;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Extra constructor taking an ignored marker; it only delegates to the no-argument one and
         * is what the static initializer uses.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context, boolean highlightRed) {
            // Resets the flag before starting, so a later consumeCleared only reports a clean done
            // during this visit.
            CleanupActivity4.access$setClearedFlag$cp(false);
            Intent intent = new Intent(context, CleanupActivity4.class);
            // The boolean is stored under a key returned by StringDecryptor.decrypt; nothing in
            // this class reads that extra back.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), highlightRed);
            context.startActivity(intent);
        }

        // Returns whether a clean finished since the last launch and resets the flag
        public final boolean consumeCleared() {
            // Reading and then clearing means a true result is reported only once per clean.
            boolean cleared = CleanupActivity4.access$getClearedFlag$cp();
            CleanupActivity4.access$setClearedFlag$cp(false);
            return cleared;
        }
    }

    @Override
    public MainScreenBinding inflateBinding(LayoutInflater inflater) {
        return MainScreenBinding.inflate(inflater);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showClearConfirm() {
        // Does nothing when the list has not been set up yet or nothing is selected, so no dialog
        // appears for an empty selection.
        SelectableListAdapter adapterLocal = adapter;
        if (adapterLocal == null) {
            return;
        }
        ArrayList selected = adapterLocal.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }
        // The message puts the selected count between two decrypted strings; with 3 items selected
        // the number 3 sits in the middle.
        TextDialog dialog = new TextDialog(
                this,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + selected.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),

                null,
                null,
                null,
                new Function0() {
                    @Override
                    public Object invoke() {
                        // The positive action closes the confirm dialog first, then shows the
                        // blocking progress dialog and starts deleting the captured selection.
                        BaseDialog baseDialog = confirmDialog;
                        if (baseDialog != null) baseDialog.dismiss();

                        showProgressDialog();

                        // ClearAllAction runs once the SDK reports freed space and receives the
                        // same selection list and adapter.
                        cleanSelected(selected, new ClearAllAction(CleanupActivity4.this, (ArrayList<MediaItem>) selected, adapterLocal));
                        return Unit.INSTANCE;
                    }
                },
                28,
                null
        );

        // Stored before show so the positive action above can dismiss this exact dialog.
        confirmDialog = dialog;
        dialog.show();
    }

    public final void cleanSelected(ArrayList<MediaItem> items, Function0<Unit> onDone) {
        // Passes the items to the SDK; completion is signalled only through onSpaceFreed, which
        // calls onDone when one is given.
        SdkManager.scanBeacons(items, new CleanListener() {
            @Override
            public void onSpaceFreed(long bytesFreed, boolean isUserDefault) {
                if (onDone != null) {
                    onDone.invoke();
                }
            }

            @Override
            public void onFilesRemoved(List<String> removedFiles, long totalSizeFreed) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1222 is the request code used when opening an item preview
        if (requestCode != 1222) return;

        // Bundle.getBoolean yields false for a missing key, so when extras exist both values are
        // non-null; without data or extras both are null and the result is ignored.
        Boolean selected = (data != null && data.getExtras() != null)
                ? data.getExtras().getBoolean(FilePreviewManager.Companion.getInstance().getCheckedKey())
                : null;

        Boolean cleared = (data != null && data.getExtras() != null)
                ? data.getExtras().getBoolean(FilePreviewManager.Companion.getInstance().getDeleteKey())
                : null;

        if (selected != null || cleared != null) {
            // Checked in the preview marks the row selected, toggling only when it is not already
            // selected so a selected row is never flipped off; otherwise the row's selection is
            // removed.
            if (Intrinsics.areEqual(selected, Boolean.TRUE)) {
                if (adapter != null && !adapter.isSelected(selectedIndex)) adapter.toggleSelection(selectedIndex);
            } else {
                if (adapter != null) adapter.removeSelection(selectedIndex);
            }

            // A delete request from the preview reuses the normal confirm flow, which cleans the
            // whole current selection.
            if (Intrinsics.areEqual(cleared, Boolean.TRUE)) {
                showClearConfirm();
            }
        }
    }

    public final void showProgressDialog() {
        // A new dialog is built on each call and replaces the stored reference.
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.dialog_theme);
        progressDialog = dialog;
        if (progressDialog != null) {
            dialog.setContentView(R.layout.dialog_progress);
        }
        Dialog dialog3 = progressDialog;
        if (dialog3 != null) {
            // Not cancelable, so the user cannot close it while the SDK is deleting;
            // ClearAllAction is what dismisses it.
            dialog3.setCancelable(false);
        }
        Dialog dialog4 = progressDialog;
        if (dialog4 != null) {
            dialog4.show();
        }
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initView(MainScreenBinding binding, Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CleanupActivity4 outerActivity = this;
        // The first callback receives a boolean and updates the clean button; the second receives
        // a boolean and mirrors it on the select-all checkbox.
        SelectableListAdapter adapter = this.adapter = new SelectableListAdapter(
                this,
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        updateSelectAll(((Boolean) o).booleanValue());
                        return Unit.INSTANCE;
                    }

                    private final void updateSelectAll(boolean isChecked) {
                        access$getBinding(outerActivity).button.setSelected(isChecked);
                        // When true, the button reads the clean label followed by the formatted
                        // total size of the selected items, falling back to 0 bytes when there is
                        // no adapter; when false it shows only the label.
                        if (isChecked) {
                            Button actionButton = access$getBinding(outerActivity).button;
                            String string = getString(R.string.clean_action);
                            SizeFormatter sizeFormatter = SizeFormatter.INSTANCE;
                            SelectableListAdapter adapterLocal = access$getAdapter(outerActivity);
                            actionButton.setText(
                                    Intrinsics.stringPlus(
                                            string,
                                            sizeFormatter.format(adapterLocal == null ? 0L : adapterLocal.getSelectedTotalSize())
                                    )
                            );
                            return;
                        }
                        access$getBinding(outerActivity).button.setText(getString(R.string.clean_action));
                    }
                },
                new Function1() {

                    @Override
                    public Object invoke(Object o) {
                        syncCheckbox(((Boolean) o).booleanValue());
                        return Unit.INSTANCE;
                    }

                    private final void syncCheckbox(boolean allSelected) {
                        access$getBinding(outerActivity).checkBox.setChecked(allSelected);
                    }
                }
        );
        binding.recyclerView.setAdapter(adapter);

        SelectableListAdapter mediaAdapter = adapter;
        if (mediaAdapter != null) {
            mediaAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    BaseBindingAdapter adapterLocal = access$getAdapter(outerActivity);
                    if (adapterLocal == null) {
                        return;
                    }

                    MediaItem mediaItem = (MediaItem) adapterLocal.getItem(position);
                    if (mediaItem == null) {
                        return;
                    }

                    // Remembered so the preview result in onActivityResult can be applied to this
                    // row.
                    access$setSelectedIndex(outerActivity, position);

                    BaseBindingAdapter pathAdapter = access$getAdapter(outerActivity);
                    boolean isSelected = false;
                    int separatorIndex;
                    MediaItem pathItem;
                    String path;
                    if (pathAdapter != null
                            && (pathItem = (MediaItem) pathAdapter.getItem(position)) != null
                            && (path = pathItem.getPath()) != null) {
                        // Looks for a decrypted separator in the item's path; a missing adapter,
                        // item or path leaves the index at 0.
                        separatorIndex = StringsKt.indexOf(path,
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
                    } else {
                        separatorIndex = 0;
                    }

                    // Part of the path after the found separator, used to detect the file type
                    String baseName = "";
                    // Only an index above 0 takes the suffix, so a separator at the start or not
                    // found (-1) leaves baseName empty.
                    if (separatorIndex > 0) {
                        BaseBindingAdapter nameAdapter = access$getAdapter(outerActivity);
                        if (nameAdapter != null) {
                            MediaItem nameItem = (MediaItem) nameAdapter.getItem(position);
                            if (nameItem != null) {
                                String namePath = nameItem.getPath();
                                if (namePath != null) {
                                    String substring = namePath.substring(separatorIndex);
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                    if (substring != null) {
                                        baseName = substring;
                                    }
                                }
                            }
                        }
                    }

                    FilePreviewManager previewManager;
                    FileTypeDetector detector = FileTypeDetector.INSTANCE;
                    // The first matching check picks the preview: archive opens the image viewer,
                    // then video, then audio, and anything else opens the generic file preview.
                    if (detector.isArchive(baseName)) {
                        previewManager = FilePreviewManager.Companion.getInstance();
                        SelectableListAdapter selectionAdapter = access$getAdapter(outerActivity);
                        // Each preview gets the row's current selection state (false with no
                        // adapter) and request code 1222, so its result comes back to
                        // onActivityResult.
                        previewManager.openImage(outerActivity, mediaItem,
                                selectionAdapter != null ? selectionAdapter.isSelected(position) : isSelected, 1222);
                    } else if (detector.isVideo(baseName)) {
                        previewManager = FilePreviewManager.Companion.getInstance();
                        SelectableListAdapter selectionAdapter = access$getAdapter(outerActivity);
                        previewManager.openVideo(outerActivity, mediaItem,
                                selectionAdapter != null ? selectionAdapter.isSelected(position) : isSelected, 1222);
                    } else if (detector.isAudio(baseName)) {
                        previewManager = FilePreviewManager.Companion.getInstance();
                        SelectableListAdapter selectionAdapter = access$getAdapter(outerActivity);
                        previewManager.openAudio(outerActivity, mediaItem,
                                selectionAdapter != null ? selectionAdapter.isSelected(position) : isSelected, 1222);
                    } else {
                        previewManager = FilePreviewManager.Companion.getInstance();
                        SelectableListAdapter selectionAdapter = access$getAdapter(outerActivity);
                        previewManager.openFile(outerActivity, mediaItem,
                                selectionAdapter != null ? selectionAdapter.isSelected(position) : isSelected, 1222);
                    }

                }
            });
        }

        if (mediaAdapter != null) {
            // Loads the shared item list kept by CleanupActivity3.Companion.
            mediaAdapter.updateItems(CleanupActivity3.Companion.getItems());
        }

        // Starts the checkbox in step with the adapter; it stays unchecked when there is no
        // adapter.
        binding.checkBox.setChecked(adapter != null && adapter.isAllSelected());

        binding.checkBox.setOnClickListener((view) -> onSelectAllToggled(binding, outerActivity, view));
        binding.button.setOnClickListener((view) -> onClearClicked(outerActivity, view));
        binding.imageView.setOnClickListener((view) -> onBackClicked(outerActivity, view));

        // Sums every item's size for the header; for example, two items of 1000 and 500 bytes give
        // a total of 1500 passed to SizeFormatter with the count 2.
        long totalSize = 0L;
        for (Iterator iterator = CleanupActivity3.Companion.getItems().iterator();
             iterator.hasNext(); ) {
            totalSize += ((MediaItem) (iterator.next())).getSize();
        }

        int count = CleanupActivity3.Companion.getItems().size();
        binding.textView.setText(
                getString(R.string.media_summary, String.valueOf(count), SizeFormatter.INSTANCE.format(totalSize))
        );
    }

    public final AppCompatDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Runs after the click has already toggled the checkbox, so isChecked is the new state and
     * decides whether to select or deselect all.
     */
    public static final void onSelectAllToggled(MainScreenBinding binding, CleanupActivity4 outerActivity, View view) {
        if (binding.checkBox.isChecked()) {
            SelectableListAdapter adapterLocal = outerActivity.adapter;
            if (adapterLocal != null) {
                adapterLocal.selectAll(true);
            }

            // Mirrors the text set by the selection callback so the button shows the selected
            // total right after a select-all.
            Button actionButton = outerActivity.getBinding().button;
            String string = outerActivity.getString(R.string.clean_action);
            SizeFormatter sizeFormatter = SizeFormatter.INSTANCE;
            SelectableListAdapter selectedAdapter = outerActivity.adapter;
            actionButton.setText(

                    Intrinsics.stringPlus(string, sizeFormatter.format(selectedAdapter == null ? 0L : selectedAdapter.getSelectedTotalSize()))
            );
        } else {
            SelectableListAdapter adapterLocal = outerActivity.adapter;
            if (adapterLocal != null) {
                adapterLocal.selectAll(false);
            }

            outerActivity.getBinding().button.setText(outerActivity.getString(R.string.clean_action));
        }
    }

    public static final void onClearClicked(CleanupActivity4 outerActivity, View view) {
        outerActivity.showClearConfirm();
    }

    public static final void onBackClicked(CleanupActivity4 outerActivity, View view) {
        outerActivity.finish();
    }
}
