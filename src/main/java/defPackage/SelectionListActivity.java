/*
 * Shows the items held by the item recycle repository for source type 1 as a selectable list, and
 * lets the user sort them, select some or all, restore them or delete them. Loading runs on a
 * background Bolts task started from the lifecycle scope, and its result is pushed into the shared
 * SelectionViewModel, whose items LiveData drives the adapter through an observer. Restore and
 * delete each collect the items whose selected flag is set from the view model's current list.
 * When RecycleManager finishes, they remove those items and refresh the selection summary, the
 * totals header and the adapter. The adapter field must be assigned in initView before any click
 * or observer path reads it, or those paths throw.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.DialogUtils;
import app.core.common.support.util.ToastHelper;
import app.gallery.data.recycle.ImageRecycle;
import app.gallery.data.recycle.RecycleManager;
import app.core.common.recycle.ItemRecycleRepository;
import cleaner.core.common.support.dialog.CountdownDialog;
import app.ui.splash.progress.StringDecryptor;
import app.core.common.ui.binding.RecycleItemBinding;
import app.cleaner.core.ui.util.PopupHelper;
import app.cleaner.core.ui.util.SizeFormatter;
import app.cleaner.core.ui.popup.TabPopupWindow;
import app.cleaner.core.ui.model.SelectableItem;
import cleaner.app.main.ui.files.SelectionViewModel;
import cleaner.app.main.ui.files.adapter.EntryAdapter;
import cleaner.app.main.ui.files.adapter.BaseViewHolder2.Listener2;

import lib.ui.core.util.StatusBarUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import cleaner.sdk.model.MediaItem;

import trade.cleanup.matrices.documentcleaning.R;
import trade.cleanup.matrices.documentcleaning.view.StableLinearLayoutManager;

public final class SelectionListActivity extends ViewBindingActivity<RecycleItemBinding> {

    /**
     * Created in the static initializer; other screens open this one through
     * Companion.launch(context).
     */
    public static final Launcher Companion;

    /**
     * ViewModelLazy that resolves SelectionViewModel from this activity's ViewModelStore on the
     * first getViewModel() call, so every method here shares one instance and it survives
     * configuration changes.
     */
    public final Lazy viewModel;
    /**
     * Assigned in initView; every path that finds it null throws
     * UninitializedPropertyAccessException instead of continuing.
     */
    public EntryAdapter adapter;
    /**
     * Built on the first showSortMenu call and reused after that.
     */
    public TabPopupWindow sortPopup;
    /**
     * 0 is descending name, 1 ascending name, 2 descending size and 3 descending time, as applied
     * in applySortOrder. It starts at 0, but the initial load is shown without sorting.
     */
    public int sortMode;
    /**
     * Fixed at 1; used as the repository query key and passed to the view model's toast after a
     * restore.
     */
    public final int sourceType;
    /**
     * Current delete confirmation, kept so that a tap while it is showing does nothing.
     */
    public CountdownDialog progressDialog;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Companion = new Launcher(null);
    }

    /**
     * Only wires up the view model here; both providers defer their activity lookups until the
     * first access.
     */
    public SelectionListActivity() {
        ActivityViewModelFactoryProvider factoryProducer = new ActivityViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SelectionViewModel.class),
                new ActivityViewModelStoreProvider(this), factoryProducer);
        this.sourceType = 1;
    }

    @Override
    public RecycleItemBinding inflateBinding(final LayoutInflater inflater) {
        return RecycleItemBinding.inflate(inflater, null, false);
    }

    // Loads the recycled items in the background, then publishes them on the main thread.
    public final void startLoading() {
        RecycleItemBinding binding = (RecycleItemBinding) getBinding();

        // Stays visible until the background task succeeds; the success callback hides it again.
        binding.infoLayout.setVisibility(View.VISIBLE);

        // Suspend lambda with a single state: create builds a fresh instance, invokeSuspend runs
        // label 0, and any other label throws.
        class LoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda
                implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
            int label;

            LoadTask(final kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation create(final Object value,
                                                                   final kotlin.coroutines.Continuation completion) {
                return new LoadTask(completion);
            }

            @Override
            public Object invokeSuspend(Object obj) {
                kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        // Moves the repository read onto Bolts' background executor, so it stays
                        // off the main thread; the coroutine returns as soon as the work is
                        // scheduled.
                        bolts.Task task = bolts.Task.callInBackground(
                                () -> {
                                    try {
                                        ArrayList<MediaItem> items =
                                                new ArrayList<>();
                                        // This inner catch keeps the items converted so far, so a
                                        // read error yields a partial or empty list rather than
                                        // null. The outer catch returns null only for failures
                                        // outside this block.
                                        try {
                                            // Reads the entries for sourceType with 0L as the
                                            // since argument, then converts each ImageRecycle to a
                                            // MediaItem in list order.
                                            List<ImageRecycle> fileInfos =
                                                    ItemRecycleRepository.create(SelectionListActivity.this)
                                                            .getItemsSince(sourceType, 0L);
                                            if (fileInfos != null) {
                                                if (fileInfos.size() > 0) {
                                                    for (int i = 0; i < fileInfos.size(); i++) {
                                                        ImageRecycle fileInfo =
                                                                fileInfos.get(i);
                                                        items.add(fileInfo.toFileInfo());
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return items;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                });
                        // Runs on the UI thread executor because it touches views; Bolts calls it
                        // only when the background task neither faulted nor was cancelled.
                        task.onSuccess(
                                completedTask -> {
                                    RecycleItemBinding binding1 =
                                            (RecycleItemBinding) SelectionListActivity.this.getBinding();
                                    // Hidden before the null check, so a null result still clears
                                    // the indicator.
                                    binding1.infoLayout.setVisibility(View.GONE);

                                    class LoadTaskUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda
                                            implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
                                        int label;

                                        LoadTaskUpdate(final kotlin.coroutines.Continuation completion) {
                                            super(2, completion);
                                        }

                                        @Override
                                        public final kotlin.coroutines.Continuation create(final Object value,
                                                                                               final kotlin.coroutines.Continuation completion) {
                                            return new LoadTaskUpdate(completion);
                                        }

                                        @Override
                                        public Object invokeSuspend(final Object obj) {
                                            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                            switch (this.label) {
                                                case 0:
                                                    ResultKt.throwOnFailure(obj);
                                                    // A null result leaves the view model untouched.
                                                    // Otherwise the items are set first, and then the
                                                    // header totals and the selection summary are
                                                    // rebuilt from them.
                                                    if (completedTask.getResult() != null) {
                                                        ArrayList<MediaItem> items =
                                                                (ArrayList<MediaItem>) completedTask.getResult();
                                                        Intrinsics.checkNotNull(items);
                                                        getViewModel().setItems(items);
                                                        SelectionListActivity.this.updateTotals();
                                                        SelectionListActivity.this.updateSelectionSummary();
                                                    }
                                                    return Unit.INSTANCE;
                                                default:
                                                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            }
                                        }

                                        @Override
                                        public final Object invoke(final CoroutineScope coroutineScope,
                                                                   final kotlin.coroutines.Continuation<? super Unit> completion) {
                                            return ((LoadTaskUpdate) (Object) create(coroutineScope, completion)).invokeSuspend(
                                                    Unit.INSTANCE);
                                        }
                                    }
                                    // Applies the result only once the activity is at least
                                    // CREATED; the lifecycle scope is cancelled on destroy, so a
                                    // late result after that is dropped.
                                    LifecycleOwnerKt.getLifecycleScope(SelectionListActivity.this)
                                            .launchWhenCreated(new LoadTaskUpdate(null));
                                    return null;
                                }, bolts.Task.UI_THREAD_EXECUTOR);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public final Object invoke(final CoroutineScope coroutineScope,
                                       final kotlin.coroutines.Continuation<? super Unit> completion) {
                return ((LoadTask) (Object) create(coroutineScope, completion)).invokeSuspend(
                        Unit.INSTANCE);
            }
        }
        // launchWhenStarted holds the load until the activity reaches STARTED.
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        scope.launchWhenStarted(new LoadTask(null));

    }

    /**
     * Makes the status bar transparent and adds its height to the container's current top padding,
     * e.g. 16px padding plus a 72px bar gives 88px. Each call adds the height again, so it must
     * run only once per binding.
     */
    public final void applyTopInset(final RecycleItemBinding binding) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        binding.containerLayout.setPadding(binding.containerLayout.getPaddingLeft(),
                binding.containerLayout.getPaddingTop() + StatusBarUtils.getStatusBarHeight(this),
                binding.containerLayout.getPaddingRight(),
                binding.containerLayout.getPaddingBottom());
    }

    @Override
    public void initView(
            final RecycleItemBinding binding,
            final Bundle savedInstanceState) {
        // Insets come first, and loading starts before the adapter and observer exist. Loaded
        // items reach the list only through the observer registered below.
        applyTopInset(binding);
        startLoading();

        binding.iconImage.setOnClickListener((v) -> finish());
        binding.timeText.setOnClickListener((v) -> showSortMenu());
        // Toggles the view's selected state, not its checked state. updateSelectionSummary later
        // overwrites it to match whether every item is selected.
        binding.selectCheckBox.setOnClickListener((v) -> {
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                getViewModel().selectAll();
            } else {
                getViewModel().deselectAll();
            }
            updateSelectionSummary();
            EntryAdapter adapter = this.adapter;
            if (adapter != null) {
                // Full rebind, because every item's selected flag may have changed.
                adapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
        });

        // A row tap opens ItemDetailActivity for that item; a selection change inside a row only
        // refreshes the summary.
        final EntryAdapter listAdapter = new EntryAdapter(
                new Listener2() {
                    @Override
                    public void onItemClick(MediaItem item) {
                        Intrinsics.checkNotNull(item);
                        ItemDetailActivity.Companion.startActivity(
                                SelectionListActivity.this,
                                new SelectableItem(item, false, 2, null), false);
                    }

                    @Override
                    public void onItemSelected(final MediaItem item) {
                        updateSelectionSummary();
                    }
                });
        this.adapter = listAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(
                new StableLinearLayoutManager(SelectionListActivity.this));
        recyclerView.addItemDecoration(createSpacingDecoration());
        EntryAdapter adapter = this.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // Fires on each new items value while the activity is at least STARTED. A null or
            // empty list shows bindFrame as the empty state without calling submitItems.
            getViewModel().getItems().observe(this, (items) -> {
                if (items != null && items.size() > 0) {
                    submitItems();
                    binding.bindFrame.setVisibility(View.GONE);
                } else {
                    binding.bindFrame.setVisibility(View.VISIBLE);
                }

            });
            // contentLayout restores the selected items through shareSelected, and sizeText opens
            // the delete confirmation.
            binding.contentLayout.setOnClickListener((v) -> shareSelected());
            binding.sizeText.setOnClickListener((v) -> showDeleteConfirm());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Collects the selected items in list order and hands them to
     * RecycleManager.deleteRecycledAsync, even when none are selected. Its callback removes the
     * same objects from the view model, then refreshes the summary, the totals and the adapter.
     */
    public final void deleteSelected() {
        List items = new ArrayList();
        List mediaItems = (List) getViewModel().getItems().getValue();
        if (mediaItems != null) {
            Iterator it = mediaItems.iterator();

            while (it.hasNext()) {
                Object ele = it.next();
                MediaItem item = (MediaItem) ele;
                if (item.isSelected()) {
                    items.add(ele);
                }
            }
        }

        RecycleManager.INSTANCE.deleteRecycledAsync(this, items, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                getViewModel().removeItems(items);
                SelectionListActivity.this.updateSelectionSummary();
                SelectionListActivity.this.updateTotals();
                SelectionListActivity.this.submitItems();
            }
        });
    }

    public final RecyclerView.ItemDecoration createSpacingDecoration() {
        return new SpacingItemDecoration();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitItems() {
        List finalItems = (List) this.getViewModel().getItems().getValue();
        if (finalItems != null) {
            EntryAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setItems((ArrayList<MediaItem>) finalItems);
                adapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    // Sorts the list according to the tab chosen in the sort popup.
    public final void applySortOrder() {
        // Sorts the LiveData's current list in place without posting a new value, so observers do
        // not fire. The totals stay valid because sorting changes neither the sizes nor the count.
        final List finalItems = (List) this.getViewModel().getItems().getValue();
        switch (this.sortMode) {
            case 0:
                // Lists with zero or one element are skipped; a sortMode outside 0 to 3 sorts
                // nothing but still triggers the redraw below.
                if (finalItems != null && finalItems.size() > 1) {
                    CollectionsKt.sortWith(finalItems,
                            new DescendingNameComparator<>());
                }
                break;
            case 1:
                if (finalItems != null && finalItems.size() > 1) {
                    CollectionsKt.sortWith(finalItems,
                            new AscendingNameComparator<>());
                }
                break;
            case 2:
                if (finalItems != null && finalItems.size() > 1) {
                    CollectionsKt.sortWith(finalItems,
                            new DescendingSizeComparator<>());
                }
                break;
            case 3:
                if (finalItems != null && finalItems.size() > 1) {
                    CollectionsKt.sortWith(finalItems,
                            new DescendingTimeComparator<>());
                }
        }

        EntryAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The first call creates or fetches the view model; later calls return the cached instance.
     */
    public final SelectionViewModel getViewModel() {
        return (SelectionViewModel) this.viewModel.getValue();
    }

    public final void showSortMenu() {
        // The popup is built only once; later calls just reselect the current tab and show it
        // again.
        if (this.sortPopup == null) {
            View menuView = LayoutInflater.from(this).inflate(R.layout.popup_sort, null);
            this.sortPopup = new TabPopupWindow(menuView);
            TabPopupWindow popup = this.sortPopup;
            if (popup != null) {
                // Each tab stores its mode, sorts and then dismisses: tab one sets 0, tab two 1,
                // tab three 2 and tab four 3.
                popup.setListener(new TabPopupWindow.TabListener() {
                    @Override
                    public void onTabOne() {
                        sortMode = 0;
                        applySortOrder();
                        PopupHelper.INSTANCE.dismissSafely(sortPopup);
                    }

                    @Override
                    public void onTabThree() {
                        sortMode = 2;
                        applySortOrder();
                        PopupHelper.INSTANCE.dismissSafely(sortPopup);
                    }

                    @Override
                    public void onTabTwo() {
                        sortMode = 1;
                        applySortOrder();
                        PopupHelper.INSTANCE.dismissSafely(sortPopup);
                    }

                    @Override
                    public void onTabFour() {
                        sortMode = 3;
                        applySortOrder();
                        PopupHelper.INSTANCE.dismissSafely(sortPopup);
                    }
                });
            }
        }

        try {
            TabPopupWindow currentPopup = this.sortPopup;
            if (currentPopup != null) {
                // Highlights the tab that matches the current sortMode, so the popup reflects the
                // active order.
                currentPopup.selectTab(this.sortMode);
            }

            // Anchored to the time text with offsets of 82dp and 12dp; any exception while showing
            // is printed and swallowed, leaving the screen as it was.
            PopupHelper.showAnchored$default(PopupHelper.INSTANCE, this.sortPopup,
                    this.getBinding().timeText,
                    DensityUtils.INSTANCE.dpToPx(this, 82.0F),
                    DensityUtils.INSTANCE.dpToPx(this, 12.0F), 0,
                    16, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the selected items through RecycleManager.recoverAsync; with nothing selected it
     * only shows a toast. After recovery the items leave the view model and sourceType goes to the
     * view model's toast, before the summary, totals and list are refreshed.
     */
    public final void shareSelected() {
        List items = new ArrayList();
        List finalItems = getViewModel().getItems().getValue();
        if (finalItems != null) {

            for (Object ele : finalItems) {
                MediaItem item = (MediaItem) ele;
                if (item.isSelected()) {
                    items.add(ele);
                }
            }
        }

        if (items.isEmpty()) {
            ToastHelper.showToast(this,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
        } else {
            RecycleManager.INSTANCE.recoverAsync(this, items, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    getViewModel().removeItems(items);
                    getViewModel().showToast(sourceType, SelectionListActivity.this);
                    SelectionListActivity.this.updateSelectionSummary();
                    SelectionListActivity.this.updateTotals();
                    SelectionListActivity.this.submitItems();
                }
            });
        }
    }

    @SuppressLint("StringFormatMatches")
    public final void updateTotals() {
        List mediaItems = (List) this.getViewModel().getItems().getValue();
        if (mediaItems != null) {
            long totalSize = 0;

            Object ele;
            MediaItem item;
            for (Iterator it = mediaItems.iterator(); it.hasNext();
                 totalSize += item.getSize()) {
                ele = it.next();
                item = (MediaItem) ele;
            }

            this.getBinding().titleText.setText(
                    SizeFormatter.INSTANCE.formatSize(totalSize) + "(" +
                            mediaItems.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The header, the select-all box and the action bar appear only for a non-empty list.
            // Otherwise bindFrame shows as the empty state, just as for a null value.
            if (mediaItems.size() > 0) {
                this.getBinding().titleText.setVisibility(View.VISIBLE);
                this.getBinding().selectCheckBox.setVisibility(View.VISIBLE);
                this.getBinding().actionLayout.setVisibility(View.VISIBLE);
                this.getBinding().bindFrame.setVisibility(View.GONE);
            } else {
                this.getBinding().titleText.setVisibility(View.GONE);
                this.getBinding().selectCheckBox.setVisibility(View.GONE);
                this.getBinding().actionLayout.setVisibility(View.GONE);
                this.getBinding().bindFrame.setVisibility(View.VISIBLE);
            }
        } else {
            this.getBinding().titleText.setVisibility(View.GONE);
            this.getBinding().selectCheckBox.setVisibility(View.GONE);
            this.getBinding().actionLayout.setVisibility(View.GONE);
            this.getBinding().bindFrame.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Derives two values from the current list: the total size of the selected items for the
     * delete label, and whether every item is selected, for the select-all box.
     */
    public final void updateSelectionSummary() {
        List items = (List) this.getViewModel().getItems().getValue();
        if (items != null) {
            long selectedItems = 0L;

            Iterator it = items.iterator();
            while (it.hasNext()) {
                MediaItem item = (MediaItem) it.next();
                if (item.isSelected()) {
                    selectedItems += item.getSize();
                }
            }

            CheckBox checkBox = this.getBinding().selectCheckBox;
            // An empty list counts as fully selected.
            boolean allSelected = true;
            // A List is always a Collection, so only emptiness decides whether the scan runs; the
            // scan stops at the first unselected item.
            if (!(items instanceof Collection) || !items.isEmpty()) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (!((MediaItem) iterator.next()).isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
            }

            checkBox.setSelected(allSelected);
            String selectedString;
            // Enablement follows the total selected size, not the count, so selected items that
            // all have size 0 leave the button disabled. One selected item of 2048 enables it and
            // shows that formatted size.
            if (selectedItems == 0L) {
                this.getBinding().sizeText.setEnabled(false);
                selectedString = this.getResources().getString(R.string.delete) + " " +
                        SizeFormatter.INSTANCE.formatSize(selectedItems);
            } else {
                this.getBinding().sizeText.setEnabled(true);
                selectedString = this.getResources().getString(R.string.delete) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        SizeFormatter.INSTANCE.formatSize(selectedItems) +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

            // Html.fromHtml interprets any markup in the assembled label.
            this.getBinding().sizeText.setText(
                    Html.fromHtml(selectedString));
        }

    }

    /**
     * Counts the selected items for the message, then returns early when a dialog is already
     * showing, so repeated taps do not stack dialogs.
     */
    public final void showDeleteConfirm() {
        List mediaItems = (List) this.getViewModel().getItems().getValue();
        List selectedItems = new ArrayList();
        if (mediaItems != null) {
            Iterator it = mediaItems.iterator();

            while (it.hasNext()) {
                Object ele = it.next();
                MediaItem item = (MediaItem) ele;
                if (item.isSelected()) {
                    selectedItems.add(ele);
                }
            }
        }

        int selectedItemsCount = selectedItems.size();
        if (this.progressDialog != null) {
            CountdownDialog dialog = this.progressDialog;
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

        // The message is formatted with the selected count, and the warning embeds a separately
        // fetched highlight string.
        String message = this.getResources().getString(R.string.delete_selected_message, selectedItemsCount);
        String closeString = this.getResources().getString(R.string.delete_warning,
                this.getResources().getString(R.string.delete_warning_highlight));

        // A new dialog replaces the stored one on each call that gets past the guard.
        this.progressDialog = new CountdownDialog(SelectionListActivity.this,

                message, closeString,
                this.getString(R.string.cancel),
                this.getString(R.string.delete));

        if (this.progressDialog != null) {
            this.progressDialog.setIcon(R.drawable.ic_dialog_delete);
        }

        if (this.progressDialog != null) {
            // Only onContainerClick deletes; onConfirm and onDismiss just close the dialog.
            this.progressDialog.setCallback(new CountdownDialog.Callback2() {
                @Override
                public void onDismiss() {
                    DialogUtils.dismiss(progressDialog);
                }

                @Override
                public void onConfirm() {
                    DialogUtils.dismiss(progressDialog);
                }

                @Override
                public void onContainerClick() {
                    deleteSelected();
                    DialogUtils.dismiss(progressDialog);
                }
            });
        }

        if (this.progressDialog != null) {
            // Touching outside the dialog does not cancel it.
            this.progressDialog.setCanceledOnTouchOutside(false);
        }

        DialogUtils.show(this.progressDialog);
    }

    /**
     * Launcher used as Companion: launch starts this activity with an explicit intent, and the
     * marker constructor only delegates to the no-argument one.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(final Context context) {
            context.startActivity(new Intent(context, SelectionListActivity.class));
        }

        public Launcher(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
