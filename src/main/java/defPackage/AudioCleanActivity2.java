/*
 * Shows the audio entries held in the recycle repository as a selectable list. The user can sort
 * the entries and send the selected ones either to RecycleManager.recoverAsync or, after a
 * countdown confirmation, to RecycleManager.deleteRecycledAsync. Loading takes two hops: a
 * lifecycle coroutine starts a Bolts background task that reads the repository, and that task's
 * continuation on the main executor launches a second coroutine that stores the result in
 * RecordingViewModel. The view model's recordings LiveData is the shared state, and the adapter,
 * header summary, select-all box and delete button text are each recomputed from its current
 * value. Selection lives on each MediaItem, so every action re-scans that list instead of keeping
 * its own count.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;
import androidx.core.content.ContextCompat;

import talroto.tuebr.uebuebhtuebs.rekekb.binding.ListItemBinding;
import app.cleaner.audio.ui.recordings.RecordingAdapter;
import app.cleaner.audio.ui.recordings.RecordingViewHolder;
import app.cleaner.audio.ui.recordings.RecordingViewModel;
import app.module.clean.ui.popup.SimpleFilterPopup;
import app.cleaner.core.audio.util.PopupController;
import app.main.module.startup.util.SizeFormatter;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.DialogUtils;
import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import app.core.common.recycle.ItemRecycleRepository;
import app.gallery.data.recycle.ImageRecycle;
import app.gallery.data.recycle.RecycleManager;
import app.core.common.ui.widget.dialog.CountdownDialog;

import cleaner.sdk.model.MediaItem;
import lib.ui.core.util.StatusBarUtils;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.audiocleaning.R;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;
import trade.cleanup.matrices.documentcleaning.view.StableLinearLayoutManager;

public final class AudioCleanActivity2 extends ViewBindingActivity<ListItemBinding> {
    /**
     * Holds start(), which opens this activity with an explicit intent.
     */
    public static final Companion Companion;
    /**
     * Created in setupViews; refreshList, sortItems and the select-all handler throw through
     * throwUninitializedPropertyAccessException if it is still null.
     */
    public RecordingAdapter adapter;
    /**
     * Resolved on the first getViewModel call, which first happens in setupViews; the
     * ViewModelLazy built in the constructor reads the store and factory from this activity only
     * then.
     */
    public final Lazy viewModel$delegate;
    /**
     * Ordering used by sortItems: 0 newest first, 1 largest first, 2 name descending, 4 oldest
     * first. It starts at 0, but the loaded list keeps repository order until a sort option is
     * picked.
     */
    public int sortMode;
    /**
     * Built on the first showSortPopup call and reused afterwards, so its listener is attached
     * once.
     */
    public SimpleFilterPopup sortPopup;
    /**
     * Replaced by a new dialog on each showConfirmDialog call unless the current one is still
     * showing.
     */
    public CountdownDialog confirmDialog;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Companion = new Companion(null);
    }

    public static final class Companion {
        /**
         * No intent flags are set, so the context must be able to start an activity on its own,
         * such as an Activity.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, AudioCleanActivity2.class));
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker markerObject) {
            this();
        }
    }

    @Override
    public void initView(ListItemBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        // Loading goes first, but it only shows the footer and schedules the query. Its result
        // reaches the screen later through the view-model LiveData that setupViews starts
        // observing.
        loadAudioItems();

        this.setupViews(binding);
        binding.iconImage.setOnClickListener((v) -> onBackClick(this, v));
        // The title text opens the countdown dialog that leads to deleteRecycledAsync, while the
        // time text calls deleteSelected, which hands the selected items to recoverAsync.
        binding.titleText.setOnClickListener((v) -> onConfirmClick(this, v));
        binding.timeText.setOnClickListener((v) -> onDeleteClick(this, v));
    }

    public final void setupViews(final ListItemBinding binding) {
        adapter = new RecordingAdapter(new RecordingViewHolder.Listener2() {
            @Override
            public void onItemClick(MediaItem item) {
                // Opens a preview of the tapped item and passes its current selection flag along
                // inside AudioCleanItemBean.
                Intrinsics.checkNotNull(item);
                AudioCleanPreviewActivity.launcher.startActivity(
                        AudioCleanActivity2.this, new AudioCleanItemBean(item, item.isSelected()), false);
            }

            @Override
            public void onSelectionChanged(MediaItem item) {
                // Recomputes the selected size and count from the whole list after each toggle.
                AudioCleanActivity2.onSelectionUpdated(AudioCleanActivity2.this);
            }
        });

        binding.recyclerView.setLayoutManager(new StableLinearLayoutManager(this));

        binding.recyclerView.addItemDecoration(createItemDecoration());

        binding.recyclerView.setAdapter(adapter);

        // Every new recordings value goes through onItemsChanged, which pushes only non-empty
        // lists to the adapter.
        getViewModel().getRecordings().observe(this, (items) -> onItemsChanged(this, items));

        binding.sortButton.setOnClickListener((v) -> onSortClick(this, v));

        binding.checkBox.setOnClickListener((v) -> onSelectAllClick(this, v));
    }

    public static final void onItemsChanged(AudioCleanActivity2 activity, ArrayList items) {
        // A null or empty value is not passed on. The delete callbacks call onListUpdated
        // themselves, which also covers a list that has just become empty.
        if (items != null && items.size() > 0) {
            onListUpdated(activity);
        }
    }

    public static final void onSortClick(AudioCleanActivity2 activity, View v) {
        activity.showSortPopup();
    }

    public static final void onSelectAllClick(AudioCleanActivity2 activity, View v) {
        // The box's own toggled state chooses between selectAll and clearSelection.
        // updateSelectionState below then sets the box again from the data, so it ends up matching
        // the items rather than the tap.
        v.setSelected(!v.isSelected());

        if (v.isSelected()) {
            onViewModelRequested(activity).selectAll();
        } else {
            onViewModelRequested(activity).clearSelection();
        }

        onSelectionUpdated(activity);

        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // Full redraw, since every row's selection may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * These static bridges let the lambdas and inner classes reach instance members; each one
     * forwards to a single instance method or field.
     */
    public static final ListItemBinding bindingOf(AudioCleanActivity2 activity) {
        return activity.getBinding();
    }

    public static final void onSelectionUpdated(AudioCleanActivity2 activity) {
        activity.updateSelectionState();
    }

    public static final RecordingViewModel onViewModelRequested(AudioCleanActivity2 activity) {
        return activity.getViewModel();
    }

    public static final void onListUpdated(AudioCleanActivity2 activity) {
        activity.refreshList();
    }

    public static final void onDeleteClick(AudioCleanActivity2 activity, View v) {
        activity.deleteSelected();
    }

    public static final CountdownDialog getConfirmDialog(AudioCleanActivity2 activity) {
        return activity.confirmDialog;
    }

    public static final void onBackClick(AudioCleanActivity2 activity, View v) {
        activity.finish();
    }

    public static final void onConfirmClick(AudioCleanActivity2 activity, View v) {
        activity.showConfirmDialog();
    }

    public static final void onDeleteConfirmed(AudioCleanActivity2 activity) {
        activity.deleteSelectedItems();
    }

    public static final void onSortRequested(AudioCleanActivity2 activity) {
        activity.sortItems();
    }

    public static final SimpleFilterPopup getSortPopup(AudioCleanActivity2 activity) {
        return activity.sortPopup;
    }

    public static final void setSortMode(AudioCleanActivity2 activity, int sortMode) {
        activity.sortMode = sortMode;
    }

    public static final void onHeaderRefresh(AudioCleanActivity2 activity) {
        activity.updateHeaderText();
    }

    @SuppressLint({"StringFormatMatches"})
    public final void updateHeaderText() {
        // A null value leaves the header as it is.
        ArrayList list = onViewModelRequested(this).getRecordings().getValue();
        if (list != null) {
            long totalSize = 0L;

            Iterator item = list.iterator();

            while (item.hasNext()) {
                // Example: items of 1000 and 2500 give a totalSize of 3500, which is formatted and
                // shown with the count 2.
                totalSize += ((MediaItem) item.next()).getSize();
            }

            this.getBinding().summaryText
                    .setText((CharSequence) this.getString(R.string.audio_summary, list.size(),
                            SizeFormatter.INSTANCE.format(totalSize)));
            // 0 is View.VISIBLE and 8 is View.GONE. With items, the summary, select-all box and
            // action bar show and the empty view hides; an empty list flips all four.
            if (list.size() > 0) {
                this.getBinding().summaryText.setVisibility(0);
                this.getBinding().checkBox.setVisibility(0);
                this.getBinding().actionLayout.setVisibility(0);
                this.getBinding().emptyView.setVisibility(8);
            } else {
                this.getBinding().summaryText.setVisibility(8);
                this.getBinding().checkBox.setVisibility(8);
                this.getBinding().actionLayout.setVisibility(8);
                this.getBinding().emptyView.setVisibility(0);
            }

        }
    }

    public final void loadAudioItems() {
        // The footer stays visible until onLoaded hides it. Bolts runs continueWith whether the
        // background task succeeds or fails, so the footer is hidden either way.
        this.getBinding().footerLayout.setVisibility(0);

        // Loads the recycled audio entries off the main thread once the activity is started.
        final class QueryScanImgJob extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Coroutine state; the body has no suspension point, so the label stays 0 and
             * invokeSuspend rejects any other value.
             */
            public int label;

            /**
             * Converts each ImageRecycle returned by getItemsSince(4, 0L) with toFileInfo. A
             * repository failure is caught by the inner block and yields whatever was gathered,
             * possibly nothing; only a failure outside that block returns null.
             */
            public static final ArrayList queryItems(AudioCleanActivity2 activity) {
                try {
                    ArrayList items = new ArrayList();
                    try {
                        List<ImageRecycle> entities = ItemRecycleRepository.create(activity).getItemsSince(4, 0L);

                        // A null or empty result leaves items as an empty list.
                        if (entities != null && entities.size() > 0) {
                            Iterator entity = entities.iterator();

                            while (entity.hasNext()) {
                                ImageRecycle r = (ImageRecycle) entity.next();
                                items.add(r.toFileInfo());
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return items;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * Runs on the main executor. Its return value is not used, because the task returned
             * by continueWith is discarded.
             */
            public static final Object onLoaded(AudioCleanActivity2 activity, Task it) {
                bindingOf(activity).footerLayout.setVisibility(8);

                // Hands the loaded items to the view model on the main thread.
                final class ApplyItemsJob extends SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;

                    @Override
                    public final Object invokeSuspend(Object result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        // Guards against resuming a block that has no later steps.
                        if (this.label != 0) {
                            throw new IllegalStateException(
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        // Rethrows if the coroutine was resumed with a failure.
                        ResultKt.throwOnFailure(result);

                        // A null result, from the outer catch in queryItems or a faulted task,
                        // leaves the view model unchanged. An empty list is still applied, so the
                        // header switches to the empty view.
                        if (it.getResult() != null) {
                            AudioCleanActivity2.onViewModelRequested(activity).setRecordings((ArrayList<MediaItem>) it.getResult());
                            // The header and selection state both read the list just set, so they
                            // must come after setRecordings.
                            onHeaderRefresh(activity);
                            onSelectionUpdated(activity);
                        }

                        return Unit.INSTANCE;
                    }

                    public ApplyItemsJob(Continuation<? super ApplyItemsJob> completion) {
                        // Arity 2 matches Function2, which takes the scope and the continuation.
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new ApplyItemsJob((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        // Builds a fresh instance through create and runs it, so each launch
                        // starts with label 0.
                        return ((ApplyItemsJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                // launchWhenCreated runs the block once the lifecycle is at least CREATED, so the
                // view-model update is tied to this activity.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ApplyItemsJob(null));
                return null;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);

                // The repository read runs on the Bolts background executor. continueWith then
                // calls onLoaded through ContextCompat.getMainExecutor, so all view changes happen
                // on the main thread.
                Task.callInBackground(() -> queryItems(AudioCleanActivity2.this)).continueWith((it) -> onLoaded(AudioCleanActivity2.this, it), ContextCompat.getMainExecutor(AudioCleanActivity2.this));

                return Unit.INSTANCE;
            }

            public QueryScanImgJob(Continuation<? super QueryScanImgJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new QueryScanImgJob((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((QueryScanImgJob) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The query waits until the activity reaches STARTED, and the lifecycle scope cancels it
        // when the activity is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new QueryScanImgJob(null));
    }

    public final void showSortPopup() {
        if (this.sortPopup == null) {
            // Inflated without a parent, because the popup owns this view.
            View view = LayoutInflater.from(this).inflate(R.layout.popup_sort, null);

            SimpleFilterPopup popup = new SimpleFilterPopup(view);
            this.sortPopup = popup;
            popup.setListener(new SimpleFilterPopup.Listener2() {
                @Override
                public void onAll() {
                    // Each option stores its sortMode, re-sorts and then dismisses: onAll stores
                    // 0, onRemoved 1, onClean 4 and onOther 2.
                    sortMode = 0;
                    onSortRequested(AudioCleanActivity2.this);
                    PopupController.INSTANCE.dismiss(getSortPopup(AudioCleanActivity2.this));
                }

                @Override
                public void onRemoved() {
                    sortMode = 1;
                    AudioCleanActivity2.onSortRequested(AudioCleanActivity2.this);
                    PopupController.INSTANCE.dismiss(AudioCleanActivity2.getSortPopup(AudioCleanActivity2.this));
                }

                @Override
                public void onClean() {
                    AudioCleanActivity2.setSortMode(AudioCleanActivity2.this, 4);
                    AudioCleanActivity2.onSortRequested(AudioCleanActivity2.this);
                    PopupController.INSTANCE.dismiss(AudioCleanActivity2.getSortPopup(AudioCleanActivity2.this));
                }

                @Override
                public void onOther() {
                    AudioCleanActivity2.setSortMode(AudioCleanActivity2.this, 2);
                    AudioCleanActivity2.onSortRequested(AudioCleanActivity2.this);
                    PopupController.INSTANCE.dismiss(AudioCleanActivity2.getSortPopup(AudioCleanActivity2.this));
                }
            });

        }

        try {
            SimpleFilterPopup popup = this.sortPopup;
            if (popup != null) {
                // Highlights the tab for the current sortMode, so reopening the popup shows the
                // last choice.
                popup.selectTab(this.sortMode);
            }

            // Mask 16: the argument after the offsets takes its default value.
            PopupController.showDropDown$default(PopupController.INSTANCE, this.sortPopup, this.getBinding().sortButton, DensityUtils.INSTANCE.dpToPx(this, 82.0F), DensityUtils.INSTANCE.dpToPx(this, 12.0F), 0, 16, null);
        } catch (Exception e) {
            // Errors while showing are only logged, and the screen stays as it was.
            e.printStackTrace();

        }
    }

    public final void updateSelectionState() {
        List list = onViewModelRequested(this).getRecordings().getValue();
        if (list != null) {
            long selectedSize = 0L;
            int selectedCount = 0;

            Iterator iterator = ((Iterable) list).iterator();

            // Example: selected items of 300 and 700 in a list of three give selectedSize 1000 and
            // selectedCount 2, so the box is cleared and the button enabled.
            while (iterator.hasNext()) {
                MediaItem it = (MediaItem) iterator.next();
                if (it.isSelected()) {
                    selectedSize += it.getSize();
                    selectedCount++;
                }
            }

            // The box is selected exactly when every item is selected. An empty list counts as all
            // selected, since 0 equals 0.
            this.getBinding().checkBox.setSelected(selectedCount == list.size());
            String time = "";

            // The button state follows the summed size, not the count, so selecting only zero-size
            // items keeps it disabled.
            if (selectedSize == 0L) {
                this.getBinding().titleText.setEnabled(false);
                time = this.getResources()
                        .getString(R.string.delete
                        ) + " " + SizeFormatter.INSTANCE.format(selectedSize);
            } else {
                this.getBinding().titleText.setEnabled(true);
                time = this.getResources()
                        .getString(R.string.delete
                        ) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SizeFormatter.INSTANCE.format(selectedSize) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

            // The text is parsed as HTML, so markup in the strings around the size is rendered.
            this.getBinding().titleText.setText((CharSequence) Html.fromHtml(time));

        }
    }

    public final void refreshList() {
        List list = onViewModelRequested(this).getRecordings().getValue();
        if (list != null) {
            RecordingAdapter adapter1 = this.adapter;
            if (adapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            // Passes the view-model list, cast to ArrayList, and then redraws every row.
            adapter1.setItems((ArrayList) list);
            RecordingAdapter adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            adapter2.notifyDataSetChanged();
        }
    }

    public final void sortItems() {
        // Sorts the view-model list in place. No new LiveData value is posted, so the observers
        // are not called and the adapter is told to redraw below.
        final List list = onViewModelRequested(this).getRecordings().getValue();
        switch (this.sortMode) {
            case 0 -> {
                // Lists of zero or one item are already in order and are skipped.
                if (list != null && list.size() > 1) {
                    CollectionsKt.sortWith(list, new TimeDescComparator<>());
                }
            }
            case 1 -> {
                if (list != null && list.size() > 1) {
                    CollectionsKt.sortWith(list, new SizeComparator<>());
                }
            }
            case 2 -> {
                if (list != null && list.size() > 1) {
                    CollectionsKt.sortWith(list, new NameDescComparator<>());
                }
            }
            case 4 -> {
                if (list != null && list.size() > 1) {
                    CollectionsKt.sortWith(list, new TimeAscComparator<>());
                }
            }
        }


        RecordingAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // The adapter is notified even when no sort ran, for example with a mode outside 0, 1, 2
        // and 4.
        adapter.notifyDataSetChanged();
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemSpacingDecoration();
    }

    public final void deleteSelected() {
        // Collects the selected items in list order.
        final List selectedList = new ArrayList();
        final List list = onViewModelRequested(this).getRecordings().getValue();

        if (list != null) {
            Iterator iterator = ((Iterable) list).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                MediaItem it = (MediaItem) element;
                if (it.isSelected()) {
                    selectedList.add(element);
                }
            }
        }

        // With nothing selected, only a toast is shown and RecycleManager is not called.
        if (selectedList.isEmpty()) {
            // Mask 4: the toast duration takes its default value.
            ToastHelper.showToast(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            return;
        }

        // When RecycleManager runs the callback, the items are removed from the view model first,
        // because the selection, header and list updates that follow all re-read that list.
        RecycleManager.INSTANCE.recoverAsync(this, selectedList, new Function0() {
            public final void performDelete() {
                onViewModelRequested(AudioCleanActivity2.this).removeRecordings(selectedList);
                onViewModelRequested(AudioCleanActivity2.this).showMessage(AudioCleanActivity2.this);
                onSelectionUpdated(AudioCleanActivity2.this);
                onHeaderRefresh(AudioCleanActivity2.this);
                onListUpdated(AudioCleanActivity2.this);
            }

            @Override
            public Object invoke() {
                this.performDelete();
                return Unit.INSTANCE;
            }

        });

    }

    public final void deleteSelectedItems() {
        // Collects the selection the same way as deleteSelected, then calls deleteRecycledAsync.
        // Its callback skips showMessage but updates the same views in the same order.
        final List selectedList = new ArrayList();
        final List list = onViewModelRequested(this).getRecordings().getValue();
        if (list != null) {
            Iterator iterator = ((Iterable) list).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                MediaItem it = (MediaItem) element;
                if (it.isSelected()) {
                    selectedList.add(element);
                }
            }
        }

        RecycleManager.INSTANCE.deleteRecycledAsync(this, selectedList, new Function0() {
            public final void performDelete() {
                onViewModelRequested(AudioCleanActivity2.this).removeRecordings(selectedList);
                onSelectionUpdated(AudioCleanActivity2.this);
                onHeaderRefresh(AudioCleanActivity2.this);
                onListUpdated(AudioCleanActivity2.this);
            }

            @Override
            public Object invoke() {
                this.performDelete();
                return Unit.INSTANCE;
            }
        });

    }

    public final void showConfirmDialog() {
        List list = onViewModelRequested(this).getRecordings().getValue();
        int selectedCount = 0;
        if (list != null) {
            Iterator iterator = ((Iterable) list).iterator();

            while (iterator.hasNext()) {
                MediaItem it = (MediaItem) iterator.next();
                if (it.isSelected()) {
                    // The count feeds the dialog title; for three checked items the title gets 3.
                    ++selectedCount;
                }
            }
        }

        Dialog dialog = (Dialog) this.confirmDialog;
        // If the previous dialog is still on screen, the method returns, so no second dialog is
        // stacked on top.
        if (dialog != null) {
            Boolean showing = dialog.isShowing();
            Intrinsics.checkNotNull(showing);
            if (showing.booleanValue()) {
                return;
            }
        }

        String title = this.getResources()
                .getString(R.string.delete_title, selectedCount);


        String content = this.getResources()
                .getString(R.string.delete_message, this.getResources()
                        .getString(R.string.delete_message_detail
                        ));


        // A new dialog is built on each call, so the title carries the current count.
        this.confirmDialog = new CountdownDialog(this, title, content, this.getString(R.string.cancel),
                this.getString(R.string.delete
                ));

        this.confirmDialog.setIcon(R.drawable.ic_delete);


        // Every exit path dismisses the dialog stored in the field; only onConfirm deletes first.
        this.confirmDialog.setListener(new CountdownDialog.CountdownListener() {
            @Override
            public void onConfirm() {
                onDeleteConfirmed(AudioCleanActivity2.this);
                DialogUtils.dismiss(getConfirmDialog(AudioCleanActivity2.this));
            }

            @Override
            public void onCancel() {
                DialogUtils.dismiss(getConfirmDialog(AudioCleanActivity2.this));
            }

            @Override
            public void onDismiss() {
                DialogUtils.dismiss(getConfirmDialog(AudioCleanActivity2.this));
            }
        });

        // Touches outside do not close the dialog, so the user must press a button.
        this.confirmDialog.setCanceledOnTouchOutside(false);

        DialogUtils.show(this.confirmDialog);
    }

    public final RecordingViewModel getViewModel() {
        // The first call creates or fetches the RecordingViewModel from this activity's
        // ViewModelStore; later calls return the cached instance.
        return (RecordingViewModel) this.viewModel$delegate.getValue();
    }

    public AudioCleanActivity2() {
        Function0 factorySupplier = (Function0) (new ViewModelFactorySupplier((ComponentActivity) this));
        // Only wires the lazy delegate. Neither supplier touches the activity until getViewModel
        // is first called.
        this.viewModel$delegate = (Lazy) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecordingViewModel.class), (Function0) (new ViewModelStoreSupplier((ComponentActivity) this)), factorySupplier));

    }


    @Override
    public ListItemBinding inflateBinding(LayoutInflater inflater) {


        // No parent is passed, so the layout params on the XML root are not resolved against a
        // container.
        return ListItemBinding.inflate(inflater, null, false);
    }


}
