/*
 * Lists the media files of one type and lets the user sort, select, delete or move them, and
 * starts ItemPickerActivity for a tapped item. The type comes from the launching intent, default
 * 1. loadItems queries MediaRepository on a Bolts background thread and, back on the UI thread,
 * stores the result in the ShellViewModel. The view model's item list is the shared state:
 * sortItems reorders it in place, and updateSummary, updateSelectionState, refreshAdapter,
 * deleteSelected and moveSelected all re-read it. The adapter field is created in setupList, and
 * every later adapter use throws if setupList has not run.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.base.BaseBindingActivity;
import app.core.common.support.util.DialogUtils;
import cleaner.photos.app.data.FileActions;
import cleaner.photos.app.data.MediaRecord;
import cleaner.photos.app.data.MediaRepository;
import cleaner.photos.app.ui.databinding.ActivityMediaListBinding;
import app.main.module.startup.util.SizeFormatter;
import app.main.common.media.list.ShellViewModel;
import app.main.common.media.list.holder.ItemAdapter;
import app.main.common.media.list.holder.BaseViewHolder2;
import cleaner.photos.app.ui.list.popup.ConfirmDialog;
import cleaner.photos.app.ui.list.popup.SortPopup;
import app.main.module.startup.photos.widget.GridSpacingDecoration;
import app.main.module.startup.photos.widget.PopupHelper;
import app.ui.splash.progress.StringDecryptor;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import cleaner.sdk.model.MediaItem;
import app.core.common.ui.util.JsonUtils;
import lib.ui.core.util.StatusBarUtils;


import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.prefs.remote.PrefsHelper;

import trade.cleanup.matrices.photocleaning.R;

public final class PhotoCleaningActivity extends BaseBindingActivity<ActivityMediaListBinding> {
    /**
     * Preference file name and key of the boolean flag that, once true, keeps the hint layout
     * hidden. onHintCloseClicked writes it and setupList reads it.
     */
    public static final String PREF_KEY_FLAG;
    public static final String PREF_NAME;
    /**
     * Shared starter used to open this screen with a chosen media type; see Launcher.
     */
    public static final Launcher LAUNCHER;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PREF_KEY_FLAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PREF_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        LAUNCHER = new Launcher(null);
    }

    /**
     * ShellViewModel kept in this activity's ViewModelStore and built with the default factory on
     * the first getValue call. It therefore outlives configuration changes, and every getViewModel
     * call returns the same instance.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShellViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));
    /**
     * Both layout managers are created once and swapped by toggleLayout. The grid uses three
     * columns and is the one installed by setupList.
     */
    public final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    public final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    /**
     * Set only in setupList. Each method that uses it checks for null and throws an
     * uninitialized-property exception, so setupList must run first.
     */
    public ItemAdapter adapter;
    /**
     * Spacing decoration that stays attached to the RecyclerView only while grid mode is on, so it
     * is added and removed in step with isGridMode.
     */
    public GridSpacingDecoration itemDecoration;
    /**
     * Starts true to match the grid layout manager and decoration that setupList installs;
     * toggleLayout flips it.
     */
    public boolean isGridMode = true;
    /**
     * Selected sort order: 0 is date newest first, 1 is size largest first, 2 is name descending,
     * 4 is date oldest first. The sort popup sets it and sortItems applies it, so a fresh load
     * keeps the repository's order until the user picks one.
     */
    public int sortMode;
    /**
     * Rebuilt on every showDeleteConfirm call unless the previous dialog is still showing.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Built on the first showSortPopup call and reused afterwards, keeping its listener.
     */
    public SortPopup sortPopup;
    /**
     * Media type shown on this screen; 1 unless the launching intent carries another value. It
     * picks the title in setupList and is passed to the repository query, the picker intent and
     * the view model's reload.
     */
    public int mediaType = 1;

    /**
     * Static forwarding helpers like this one are what the click lambdas in onBound and the nested
     * callback classes call into.
     */
    public static final void onMoveClicked(PhotoCleaningActivity activity, View view) {
        activity.moveSelected();
    }

    public static final int access$getMediaType(PhotoCleaningActivity activity) {
        return activity.mediaType;
    }

    /**
     * LiveData observer registered in setupList. It redraws only for a non-empty list, so a null
     * or empty emission leaves the adapter's previous rows in place. updateSummary is what
     * switches to the empty view.
     */
    public static final void onItemsChanged(PhotoCleaningActivity activity, ArrayList items) {
        if (items != null && items.size() > 0) {
            activity.refreshAdapter();
        }
    }

    public static final void access$setSortMode(PhotoCleaningActivity activity, int sortMode) {
        activity.sortMode = sortMode;
    }

    public static final void onHintCloseClicked(ActivityMediaListBinding binding, PhotoCleaningActivity activity, View view) {
        // 8 is View.GONE. Storing the flag makes setupList hide the hint on later visits as well.
        binding.hintLayout.setVisibility(8);
        PrefsHelper.putBoolean(activity, PREF_NAME, PREF_KEY_FLAG, true);
    }

    public static final void onSortClicked(PhotoCleaningActivity activity, View view) {
        activity.showSortPopup();
    }

    public static final ActivityMediaListBinding access$getBinding(PhotoCleaningActivity activity) {
        return activity.getBinding();
    }

    public static final void access$updateSummary(PhotoCleaningActivity activity) {
        activity.updateSummary();
    }

    public static final void access$sortItems(PhotoCleaningActivity activity) {
        activity.sortItems();
    }

    public static final SortPopup access$getSortPopup(PhotoCleaningActivity activity) {
        return activity.sortPopup;
    }

    public static final void onLayoutToggleClicked(PhotoCleaningActivity activity, View view) {
        activity.toggleLayout();
    }

    public static final void onSelectAllClicked(PhotoCleaningActivity activity, View view) {
        // The button's state is flipped first, and the new state decides between selecting
        // everything and clearing. updateSelectionState then resets the button to whether anything
        // is selected, so with an empty list a tap ends with the button unselected.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            activity.getViewModel().selectAll();
        } else {
            activity.getViewModel().clearSelection();
        }
        activity.updateSelectionState();
        // Full redraw so every row shows its new selection flag.
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    public static final void onDeleteClicked(PhotoCleaningActivity activity, View view) {
        activity.showDeleteConfirm();
    }

    public static final void access$refreshAdapter(PhotoCleaningActivity activity) {
        activity.refreshAdapter();
    }

    public static final ShellViewModel access$getViewModel(PhotoCleaningActivity activity) {
        return activity.getViewModel();
    }

    public static final void onBackClicked(PhotoCleaningActivity activity, View view) {
        activity.finish();
    }

    public static final void access$updateSelectionState(PhotoCleaningActivity activity) {
        activity.updateSelectionState();
    }

    public static final ConfirmDialog access$getConfirmDialog(PhotoCleaningActivity activity) {
        return activity.confirmDialog;
    }

    public static final void access$deleteSelected(PhotoCleaningActivity activity) {
        activity.deleteSelected();
    }

    /**
     * Forces the lazy on first use, which creates or fetches the activity-scoped view model.
     */
    public final ShellViewModel getViewModel() {
        return (ShellViewModel) viewModelLazy.getValue();
    }

    public final void loadItems() {
        // 0 is View.VISIBLE. The loading view is hidden again in onLoaded once the background
        // query succeeds.
        getBinding().loadingView.setVisibility(0);
        // Queries the media list in the background, then hands the result to the view model
        final class LoadItemsBlock extends kotlin.coroutines.jvm.internal.SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Coroutine state. This block has no suspension points, so only state 0 is valid and
             * any re-entry throws.
             */
            public int label;

            /**
             * Runs on the UI thread after the background query succeeds. It hides the loading view
             * whatever the result, then applies the items in a lifecycle-scoped block started with
             * launchWhenCreated, which waits while the activity is below CREATED.
             */
            public final Object onLoaded(PhotoCleaningActivity activity, bolts.Task task) {
                PhotoCleaningActivity.access$getBinding(activity).loadingView.setVisibility(8);
                final class ApplyItemsBlock extends kotlin.coroutines.jvm.internal.SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;

                    @Override
                    public final Object invokeSuspend(Object result) {
                        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        kotlin.ResultKt.throwOnFailure(result);
                        // A null result means queryItems hit its outer catch. In that case the
                        // view model, summary and selection stay as they were.
                        if (task.getResult() != null) {
                            ShellViewModel viewModel = PhotoCleaningActivity.access$getViewModel(activity);
                            bolts.Task<ArrayList<MediaItem>> loadTask = task;
                            ArrayList<MediaItem> items;
                            if (loadTask == null) {
                                items = null;
                            } else {
                                items = loadTask.getResult();
                            }
                            Intrinsics.checkNotNull(items);
                            // The items go into the view model before the summary and selection
                            // totals are recomputed, because both methods read the list back from
                            // it.
                            viewModel.setItems(items);
                            PhotoCleaningActivity.access$updateSummary(activity);
                            PhotoCleaningActivity.access$updateSelectionState(activity);
                        }
                        return Unit.INSTANCE;
                    }

                    public ApplyItemsBlock(Continuation<? super ApplyItemsBlock> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new ApplyItemsBlock((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((ApplyItemsBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ApplyItemsBlock(null));
                return null;
            }

            /**
             * Runs on a Bolts background thread. Each repository record becomes a MediaItem, and a
             * null or empty record list yields an empty list. The inner catch returns whatever was
             * converted before the exception, so a failure mid-loop gives a partial list; the
             * outer catch returns null.
             */
            public final ArrayList queryItems(PhotoCleaningActivity activity) {
                try {
                    ArrayList list = new ArrayList<>();
                    try {
                        List<MediaRecord> records = MediaRepository.getInstance(activity)
                                .queryFiles(PhotoCleaningActivity.access$getMediaType(activity), 0L);
                        if (records != null && records.size() > 0) {
                            for (MediaRecord record : records) {
                                list.add(record.toMediaItem());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return list;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                kotlin.ResultKt.throwOnFailure(result);
                PhotoCleaningActivity activity = PhotoCleaningActivity.this;
                // The query runs off the main thread, and onSuccess posts its continuation to the
                // UI thread executor. Bolts skips onSuccess continuations when the task faults or
                // is cancelled, so in that case the loading view stays visible.
                bolts.Task task = bolts.Task.callInBackground(() -> queryItems(activity));
                PhotoCleaningActivity owner = PhotoCleaningActivity.this;
                task.onSuccess(loaded -> onLoaded(owner, loaded), bolts.Task.UI_THREAD_EXECUTOR);
                return Unit.INSTANCE;
            }

            public LoadItemsBlock(Continuation<? super LoadItemsBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadItemsBlock((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadItemsBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The load block starts only once the lifecycle reaches STARTED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LoadItemsBlock(null));
    }

    /**
     * Recomputes the selected count and total size from the view model's list, then updates the
     * select-all and delete buttons. Delete is enabled by total size, not count: one selected item
     * of size 0 gives count 1 and total 0, so select-all shows selected while delete stays
     * disabled. Two selected items of 1000 and 500 give 1500 and an enabled button.
     */
    public final void updateSelectionState() {
        Iterable items = (ArrayList) getViewModel().getItems().getValue();
        if (items != null) {
            long totalSize = 0L;
            int count = 0;
            for (MediaItem item : (Iterable<MediaItem>) items) {
                if (item.isSelected()) {
                    totalSize += item.getSize();
                    count++;
                }
            }
            // Marked selected when at least one item is selected, not only when all are.
            getBinding().selectAllButton.setSelected(count > 0);
            String text;
            if (totalSize == 0L) {
                getBinding().deleteButton.setEnabled(false);
                text = getResources().getString(R.string.btn_delete) + " "
                        + SizeFormatter.INSTANCE.format(totalSize);
            } else {
                getBinding().deleteButton.setEnabled(true);
                text = getResources().getString(R.string.btn_delete) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + SizeFormatter.INSTANCE.format(totalSize)
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            // The label is parsed as HTML, so markup in the strings joined above is rendered.
            getBinding().deleteButton.setText(Html.fromHtml(text));
        }
    }

    /**
     * Sorts the view model's list in place by sortMode and redraws every row. Lists of zero or one
     * item are left alone. A mode outside 0, 1, 2 and 4 leaves the order unchanged but still
     * redraws, and the adapter must exist even when nothing is sorted.
     */
    public final void sortItems() {
        List items = (ArrayList) getViewModel().getItems().getValue();
        int mode = sortMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 4 && items != null && items.size() > 1) {
                        // Mode 4 is oldest first. compareValues ranks null below any value, so
                        // items without a date come first here and last in the descending orders.
                        CollectionsKt.sortWith(items, new ByDateAscComparator<>());
                    }
                } else if (items != null && items.size() > 1) {
                    CollectionsKt.sortWith(items, new ByNameDescComparator<>());
                }
            } else if (items != null && items.size() > 1) {
                CollectionsKt.sortWith(items, new BySizeDescComparator<>());
            }
        } else if (items != null && items.size() > 1) {
            CollectionsKt.sortWith(items, new ByDateDescComparator<>());
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects the selected items in list order and hands them to FileActions.moveItems, even when
     * none are selected. When the move callback runs, it removes them from the view model, reloads
     * the current media type, and then recomputes selection, summary and rows.
     */
    public final void moveSelected() {
        List selected = new ArrayList<>();
        ArrayList<MediaItem> items = (ArrayList) getViewModel().getItems().getValue();
        if (items != null) {
            for (MediaItem item : items) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        final class MoveCallback extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                onMoved();
                return Unit.INSTANCE;
            }

            public final void onMoved() {
                // Unlike the delete callback, this one also asks the view model to reload the
                // current media type after removing the moved items.
                PhotoCleaningActivity.access$getViewModel(PhotoCleaningActivity.this).removeItems(selected);
                PhotoCleaningActivity.access$getViewModel(PhotoCleaningActivity.this).reload(PhotoCleaningActivity.access$getMediaType(PhotoCleaningActivity.this), PhotoCleaningActivity.this);
                PhotoCleaningActivity.access$updateSelectionState(PhotoCleaningActivity.this);
                PhotoCleaningActivity.access$updateSummary(PhotoCleaningActivity.this);
                PhotoCleaningActivity.access$refreshAdapter(PhotoCleaningActivity.this);
            }

            public MoveCallback() {
                super(0);
            }
        }
        FileActions.INSTANCE.moveItems(this, selected, new MoveCallback());
    }

    /**
     * Gathers the selection the same way as moveSelected and passes it to FileActions.deleteItems.
     * The callback removes the items and recomputes selection, summary and rows without a reload.
     * It is called from the confirm dialog's onConfirm.
     */
    public final void deleteSelected() {
        List selected = new ArrayList<>();
        ArrayList<MediaItem> items = (ArrayList) getViewModel().getItems().getValue();
        if (items != null) {
            for (MediaItem item : items) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        final class DeleteCallback extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                onDeleted();
                return Unit.INSTANCE;
            }

            public final void onDeleted() {
                // Selection and summary are recomputed after the removal, so the delete button and
                // totals no longer count the deleted items.
                PhotoCleaningActivity.access$getViewModel(PhotoCleaningActivity.this).removeItems(selected);
                PhotoCleaningActivity.access$updateSelectionState(PhotoCleaningActivity.this);
                PhotoCleaningActivity.access$updateSummary(PhotoCleaningActivity.this);
                PhotoCleaningActivity.access$refreshAdapter(PhotoCleaningActivity.this);
            }

            public DeleteCallback() {
                super(0);
            }
        }
        FileActions.INSTANCE.deleteItems(this, selected, new DeleteCallback());
    }

    @Override
    public void onBound(ActivityMediaListBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        // The media type must be known before loadItems and setupList read it; a missing extra
        // keeps 1.
        if (getIntent() != null) {
            this.mediaType = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        }
        // Loading is started before setupList. The query result is applied later on the UI thread,
        // and the adapter used by refreshAdapter comes from setupList.
        loadItems();
        setupList();
        // Each listener forwards to a static handler that takes this activity explicitly.
        binding.backButton.setOnClickListener(view -> onBackClicked(this, view));
        binding.layoutToggleButton.setOnClickListener(view -> onLayoutToggleClicked(this, view));
        binding.sortButton.setOnClickListener(view -> onSortClicked(this, view));
        binding.hintCloseButton.setOnClickListener(view -> onHintCloseClicked(binding, this, view));
        binding.selectAllButton.setOnClickListener(view -> onSelectAllClicked(this, view));
        binding.deleteButton.setOnClickListener(view -> onDeleteClicked(this, view));
        binding.moveButton.setOnClickListener(view -> onMoveClicked(this, view));
    }

    public final GridSpacingDecoration getItemDecoration() {
        return this.itemDecoration;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new ArrayList<>();
        // 2222 is the request code used when setupList's item click starts ItemPickerActivity;
        // other codes only reach super. resultCode is not checked, so any returned data carrying
        // these extras is applied.
        if (requestCode == 2222) {
            if (data != null) {
                // The first extra is a JSON list of items that are removed, followed by a reload
                // of the current media type.
                String restoredJson = data.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (restoredJson != null) {
                    // The type token supplies List<? extends MediaItem> as Gson's target type.
                    // JSON null parses to null and is skipped.
                    List restored = (List) JsonUtils.gson.fromJson(restoredJson, new RestoredItemsTypeToken().getType());
                    if (restored != null) {
                        getViewModel().removeItems(restored);
                        getViewModel().reload(this.mediaType, this);
                    }
                }
            }
            new ArrayList<>();
            if (data != null) {
                // The second extra is another JSON item list. These items are only removed from
                // the view model, without a reload.
                String selectedJson = data.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (selectedJson != null) {
                    List selected = (List) JsonUtils.gson.fromJson(selectedJson, new SelectedItemsTypeToken().getType());
                    if (selected != null) {
                        getViewModel().removeItems(selected);
                    }
                }
            }
            // Recomputed once after both extras are handled, whether or not either extra was
            // present.
            updateSelectionState();
            updateSummary();
            refreshAdapter();
        }
    }

    /**
     * Gives the adapter the view model's current list and redraws all rows. A null list returns
     * before the adapter is touched; otherwise the adapter must already exist.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void refreshAdapter() {
        ArrayList<MediaItem> items = (ArrayList) getViewModel().getItems().getValue();
        if (items == null) {
            return;
        }
        ItemAdapter mediaAdapter = this.adapter;
        if (mediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        mediaAdapter.setItems(items);
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        currentAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the title from mediaType: 2 and 3 have their own titles, and anything else uses the
     * default. It shows the hint unless its flag is stored, then creates the adapter and installs
     * the grid layout, spacing and items observer. It must run before any adapter use.
     */
    public final void setupList() {
        int titleRes = R.string.title_activity_mus_manag;
        int type = this.mediaType;
        if (type == 2) {
            titleRes = R.string.title_activity_mus_cust;
        } else if (type == 3) {
            titleRes = R.string.title_activity_other_cust;
        }
        getBinding().titleText.setText(getString(titleRes));
        if (PrefsHelper.getBoolean(this, PREF_NAME, PREF_KEY_FLAG, false)) {
            getBinding().hintLayout.setVisibility(8);
        } else {
            getBinding().hintLayout.setVisibility(0);
        }
        this.adapter = new ItemAdapter(new BaseViewHolder2.ItemListener() {
            @Override
            public void onItemClick(MediaItem item) {
                // A null item is ignored. Otherwise the picker is started for result 2222, which
                // onActivityResult handles.
                if (item != null) {
                    PhotoCleaningActivity activity = PhotoCleaningActivity.this;
                    activity.startActivityForResult(ItemPickerActivity.intentFactory.createIntent(activity, PhotoCleaningActivity.access$getMediaType(activity), item), 2222);
                }
            }

            @Override
            public void onSelectionChanged(MediaItem item) {
                PhotoCleaningActivity.access$updateSelectionState(PhotoCleaningActivity.this);
            }
        });
        this.itemDecoration = new GridSpacingDecoration(this);
        RecyclerView recyclerView = getBinding().recyclerView;
        ItemAdapter mediaAdapter = this.adapter;
        if (mediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        recyclerView.setAdapter(mediaAdapter);
        // Grid layout with the decoration matches the initial isGridMode of true, and toggleLayout
        // relies on that pairing.
        recyclerView.setLayoutManager(this.gridLayoutManager);
        GridSpacingDecoration decoration = getItemDecoration();
        Intrinsics.checkNotNull(decoration);
        recyclerView.addItemDecoration(decoration);
        // Observing with this activity as owner ties updates to its lifecycle; emissions go to
        // onItemsChanged.
        getViewModel().getItems().observe(this, items -> onItemsChanged(this, items));
    }

    /**
     * Counts selected items for the title, then shows a fresh confirmation dialog unless one is
     * already showing. This prevents stacked dialogs from repeated taps.
     */
    public final void showDeleteConfirm() {
        Iterable items = (ArrayList) getViewModel().getItems().getValue();
        int count;
        if (items == null) {
            count = 0;
        } else {
            count = 0;
            for (MediaItem item : (Iterable<MediaItem>) items) {
                if (item.isSelected()) {
                    count++;
                }
            }
        }
        Dialog dialog = this.confirmDialog;
        if (dialog != null) {
            Boolean showing;
            if (dialog == null) {
                showing = null;
            } else {
                showing = dialog.isShowing();
            }
            Intrinsics.checkNotNull(showing);
            if (showing) {
                return;
            }
        }
        // The title's count comes from the tally above, and the message is formatted with the app
        // name.
        String title = getResources().getString(R.string.text_delete_label, Integer.valueOf(count));
        String message = getResources().getString(R.string.text_delete_label_2, getResources().getString(R.string.app_name));
        ConfirmDialog newDialog = new ConfirmDialog(this,
                title, message, getString(R.string.btn_cancel), getString(R.string.btn_delete));
        this.confirmDialog = newDialog;
        if (newDialog != null) {
            newDialog.setIcon(R.drawable.ic_delete);
        }
        ConfirmDialog listenedDialog = this.confirmDialog;
        if (listenedDialog != null) {
            // Confirm runs deleteSelected before dismissing; cancel and dismiss only close the
            // dialog.
            listenedDialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onDismiss() {
                    DialogUtils.dismiss(PhotoCleaningActivity.access$getConfirmDialog(PhotoCleaningActivity.this));
                }

                @Override
                public void onConfirm() {
                    PhotoCleaningActivity.access$deleteSelected(PhotoCleaningActivity.this);
                    DialogUtils.dismiss(PhotoCleaningActivity.access$getConfirmDialog(PhotoCleaningActivity.this));
                }

                @Override
                public void onCancel() {
                    DialogUtils.dismiss(PhotoCleaningActivity.access$getConfirmDialog(PhotoCleaningActivity.this));
                }
            });
        }
        ConfirmDialog shownDialog = this.confirmDialog;
        if (shownDialog != null) {
            shownDialog.setOutsideCancelable(false);
        }
        DialogUtils.show(this.confirmDialog);
    }

    /**
     * Flips isGridMode and tests the new value in one step. Grid gets the three-column manager
     * plus the spacing decoration; list gets the linear manager with the decoration removed, so
     * the decoration is attached at most once. The adapter view type follows: 1 for grid, 0 for
     * list. Starting from grid, the first tap gives list.
     */
    public final void toggleLayout() {
        if (this.isGridMode ^= true) {
            getBinding().layoutToggleButton.setImageResource(R.drawable.ic_mus_grid);
            getBinding().recyclerView.setLayoutManager(this.gridLayoutManager);
            GridSpacingDecoration decoration = this.itemDecoration;
            if (decoration != null) {
                getBinding().recyclerView.addItemDecoration(decoration);
            }
        } else {
            getBinding().layoutToggleButton.setImageResource(R.drawable.ic_mus_list);
            getBinding().recyclerView.setLayoutManager(this.linearLayoutManager);
            GridSpacingDecoration decoration = this.itemDecoration;
            if (decoration != null) {
                getBinding().recyclerView.removeItemDecoration(decoration);
            }
        }
        ItemAdapter mediaAdapter = this.adapter;
        if (mediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        mediaAdapter.setViewType(this.isGridMode ? 1 : 0);
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        currentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the count and total size of all items, not only selected ones, and switches between
     * the list with its bottom bar and the empty view. A null list leaves every view unchanged.
     * Example: three items of sizes 100, 200 and 300 give count 3 and a total of 600 passed to
     * SizeFormatter.
     */
    @SuppressLint({"StringFormatMatches"})
    public final void updateSummary() {
        ArrayList<MediaItem> items = (ArrayList) getViewModel().getItems().getValue();
        if (items != null) {
            long totalSize = 0L;
            for (MediaItem item : items) {
                totalSize += item.getSize();
            }
            getBinding().summaryText
                    .setText(getString(R.string.title_musics, Integer.valueOf(items.size()),
                    SizeFormatter.INSTANCE.format(totalSize)));
            if (items.size() > 0) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                getBinding().listLayout.setVisibility(0);
                getBinding().bottomLayout.setVisibility(0);
                getBinding().emptyView.setVisibility(8);
            } else {
                getBinding().listLayout.setVisibility(8);
                getBinding().bottomLayout.setVisibility(8);
                getBinding().emptyView.setVisibility(0);
            }
        }
    }

    /**
     * Supplies the view binding for this screen's layout to the base activity.
     */
    @Override
    public ActivityMediaListBinding inflateBinding(LayoutInflater inflater) {
        return ActivityMediaListBinding.inflate(inflater);
    }

    /**
     * The popup and its listener are built once; each option stores its sort mode, sorts and
     * dismisses. Before every show the popup is told the current mode. Any exception while showing
     * is caught and printed instead of crashing the screen.
     */
    public final void showSortPopup() {
        if (this.sortPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.lay_menu_music, null);
            SortPopup popup = new SortPopup(view);
            this.sortPopup = popup;
            if (popup != null) {
                popup.setListener(new SortPopup.Listener() {
                    @Override
                    public void onSortByDateDesc() {
                        PhotoCleaningActivity.access$setSortMode(PhotoCleaningActivity.this, 0);
                        PhotoCleaningActivity.access$sortItems(PhotoCleaningActivity.this);
                        PopupHelper.INSTANCE.dismiss(PhotoCleaningActivity.access$getSortPopup(PhotoCleaningActivity.this));
                    }

                    @Override
                    public void onSortBySizeDesc() {
                        PhotoCleaningActivity.access$setSortMode(PhotoCleaningActivity.this, 1);
                        PhotoCleaningActivity.access$sortItems(PhotoCleaningActivity.this);
                        PopupHelper.INSTANCE.dismiss(PhotoCleaningActivity.access$getSortPopup(PhotoCleaningActivity.this));
                    }

                    @Override
                    public void onSortByDateAsc() {
                        PhotoCleaningActivity.access$setSortMode(PhotoCleaningActivity.this, 4);
                        PhotoCleaningActivity.access$sortItems(PhotoCleaningActivity.this);
                        PopupHelper.INSTANCE.dismiss(PhotoCleaningActivity.access$getSortPopup(PhotoCleaningActivity.this));
                    }

                    @Override
                    public void onSortByNameDesc() {
                        PhotoCleaningActivity.access$setSortMode(PhotoCleaningActivity.this, 2);
                        PhotoCleaningActivity.access$sortItems(PhotoCleaningActivity.this);
                        PopupHelper.INSTANCE.dismiss(PhotoCleaningActivity.access$getSortPopup(PhotoCleaningActivity.this));
                    }
                });
            }
        }
        try {
            SortPopup popup = this.sortPopup;
            if (popup != null) {
                popup.setSortMode(this.sortMode);
            }
            PopupHelper.showPopupDefault(PopupHelper.INSTANCE,
                    this.sortPopup, getBinding().sortButton, -(int) getResources().getDimension(R.dimen.margin_top_dialog_ans),
                    (int) getResources().getDimension(R.dimen.margin_right_dialog_ans), 0, 16, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts this activity with the given value as the media-type extra that onBound reads.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final void startActivity(Context ctx, int arg) {
            Intent intent = new Intent(ctx, PhotoCleaningActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), arg);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        }

        /**
         * Ignores its marker argument; the static LAUNCHER is created through it with null.
         */
        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
