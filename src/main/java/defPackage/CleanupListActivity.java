/*
 * Shows the items held by a recycle repository as a selectable grid or list, with sorting,
 * select-all and two bulk actions. initView sets up the window, starts loading and wires the
 * clicks. Loading reads items on a background thread and stores them in the shared ShellViewModel.
 * The model's items observer then pushes them into the adapter. Select-all, sorting and both bulk
 * actions read or change that one items list in the model, then recompute the summary, the
 * selection totals and the adapter. The adapter is only assigned in setupList, so any method that
 * touches it must run after initView.
 */
package defPackage;

import android.annotation.SuppressLint;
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

import app.core.common.recycle.ItemRecycleRepository;
import app.gallery.data.recycle.ImageRecycle;
import app.gallery.data.recycle.RecycleManager;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DialogUtils;
import app.core.common.support.util.ToastHelper;
import app.main.common.media.list.GridSpacingDecoration;
import app.main.common.media.list.ShellViewModel;
import app.main.common.media.list.holder.BaseViewHolder2;
import app.main.common.media.list.holder.ItemAdapter;
import talroto.tuebr.uebuebhtuebs.tnmnns.binding.ListItemBinding;
import media.cleaner.core.ui.util.PopupHelper;
import media.cleaner.core.ui.util.SizeFormatter;
import app.core.common.ui.dialog.CountdownDialog;
import app.core.common.ui.adapter.FilterPopup;
import app.ui.splash.progress.StringDecryptor;

import cleaner.sdk.model.MediaItem;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.prefs.remote.PrefsHelper;


import bolts.Task;
import androidx.core.content.ContextCompat;

import trade.cleanup.matrices.videocleaning.R;

public final class CleanupListActivity extends ViewBindingActivity<ListItemBinding> {

    /**
     * Used together with prefName to locate the stored boolean that keeps the first row hidden.
     * setupList reads it, and onDismissTipClicked writes true to it.
     */
    public static final String prefKey;

    public static final String prefName;

    /**
     * Shared launcher: Companion.launch(context) starts this activity with an explicit intent.
     */
    public static final Launcher Companion;

    /**
     * Column count of the grid layout, here 3. It is also passed as the first argument of
     * getItemsSince when loading.
     */
    public final int spanCount = 3;

    /**
     * Resolved on the first getModel call: ViewModelLazy takes the store from
     * ViewModelStoreProvider and the factory from FactoryProvider. The same ShellViewModel
     * instance is therefore returned for this activity's store.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShellViewModel.class), new ViewModelStoreProvider(this), new FactoryProvider(this));

    /**
     * Both layout managers are built once and swapped by toggleLayout, so switching views never
     * creates a new manager.
     */
    public final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

    public final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
    /**
     * Starts true to match the grid manager installed by setupList; toggleLayout flips it.
     */
    public boolean gridMode = true;

    /**
     * Assigned only in setupList. Every use checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public ItemAdapter adapter;
    /**
     * Current sort mode, read by applySort: 0 is name descending, 1 size descending, 2 date
     * descending and 4 name ascending. Any other value leaves the order unchanged.
     */
    public int selectionMode;

    /**
     * Attached only while the grid manager is active; toggleLayout adds or removes it.
     */
    public GridSpacingDecoration spacingDecoration;

    /**
     * Built on the first options click and reused afterwards, so the listener is attached once.
     */
    public FilterPopup bottomSheet;

    /**
     * Latest confirmation dialog. It is kept so that a second tap while it is showing does
     * nothing, and so its listeners can dismiss it.
     */
    public CountdownDialog cleanupDialog;

    /**
     * These static helpers let the anonymous and local classes below reach instance members
     * through an explicit activity argument.
     */
    public static final int getSpanCount(CleanupListActivity cleanupListActivity) {
        return cleanupListActivity.spanCount;
    }

    public static final void onActionClicked(CleanupListActivity cleanupListActivity, View view) {
        cleanupListActivity.showDeleteDialog();
    }

    public static final void onBackClicked(CleanupListActivity cleanupListActivity, View view) {
        cleanupListActivity.finish();
    }

    public static final void updateSelectionInfo(CleanupListActivity cleanupListActivity) {
        cleanupListActivity.updateSelectionTotals();
    }

    public static final void updateSummary(CleanupListActivity cleanupListActivity) {
        cleanupListActivity.showSummary();
    }

    public static final ListItemBinding requireBinding(CleanupListActivity cleanupListActivity) {
        return (ListItemBinding) cleanupListActivity.getBinding();
    }

    public static final void refreshList(CleanupListActivity cleanupListActivity) {
        cleanupListActivity.refreshAdapter();
    }

    public static final ShellViewModel modelOf(CleanupListActivity cleanupListActivity) {
        return cleanupListActivity.getModel();
    }

    public static final void onLayoutToggleClicked(CleanupListActivity cleanupListActivity, View view) {
        cleanupListActivity.toggleLayout();
    }

    public static final CountdownDialog getCleanupDialog(CleanupListActivity cleanupListActivity) {
        return cleanupListActivity.cleanupDialog;
    }

    public static final void onDeleteConfirmed(CleanupListActivity cleanupListActivity) {
        cleanupListActivity.performDelete();
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @Override
    public ListItemBinding inflateBinding(LayoutInflater inflater) {

        return ListItemBinding.inflate(inflater, null, false);
    }

    /**
     * Called by the items observer. A null or empty list leaves the adapter as it was, so clearing
     * the list does not empty the adapter through this path.
     */
    public static final void onListChanged(CleanupListActivity cleanupListActivity, ArrayList arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            cleanupListActivity.refreshAdapter();
        }
    }

    /**
     * Must run before any method that touches the adapter.
     */
    public final void setupList() {
        // The stored flag defaults to false, so the first row is shown until onDismissTipClicked
        // stores true.
        if (PrefsHelper.getBoolean(this, prefKey, prefName, false)) {
            getBinding().firstRow.setVisibility(View.GONE);
        } else {
            getBinding().firstRow.setVisibility(View.VISIBLE);
        }
        this.adapter = new ItemAdapter(new BaseViewHolder2.ItemListener() {
            @Override
            public void onItemClick(MediaItem item) {
                if (item != null) {
                    // Opens the item's detail screen, passing the item, its current selected flag
                    // and false.
                    startActivity(VideoActivity.Companion.createIntent(
                            CleanupListActivity.this,
                            item,
                            item.isSelected(),
                            false
                    ));
                }
            }

            @Override
            public void onSelectionChanged(MediaItem item) {
                // Each selection toggle in the adapter recomputes the selected count and size.
                updateSelectionInfo(CleanupListActivity.this);
            }
        });
        this.spacingDecoration = new GridSpacingDecoration(this);
        RecyclerView recyclerView = getBinding().recyclerView;
        ItemAdapter itemAdapter = adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Unreachable, because the previous call always throws.
            throw null;
        }
        recyclerView.setAdapter(itemAdapter);
        // Grid is the starting layout, matching gridMode = true, so the spacing decoration is
        // added along with it.
        recyclerView.setLayoutManager(this.gridLayoutManager);
        GridSpacingDecoration gridSpacingDecoration = this.spacingDecoration;
        Intrinsics.checkNotNull(gridSpacingDecoration);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        // Tied to this activity's lifecycle. LiveData also delivers a value that was already set
        // once the observer is active, so items loaded before this call still reach the adapter.
        getModel().getItems().observe(this, new androidx.lifecycle.Observer<ArrayList<MediaItem>>() {

            public final void onChanged(ArrayList<MediaItem> arrayList) {
                onListChanged(CleanupListActivity.this, arrayList);
            }
        });
    }

    @Override
    public void initView(ListItemBinding binding, Bundle bundle) {
        // loadMedia only launches asynchronous work, so calling it before setupList does not touch
        // the still-unset adapter.
        toolkit.ui.ext.window.WindowHelper.setupWindow(this);
        toolkit.ui.ext.window.WindowHelper.setupFlags(this);
        loadMedia();
        setupList();
        // Header finishes the activity, arrow switches grid and list, moreIcon opens sort options,
        // badge hides the first row, icon toggles select-all, actionText asks for confirmation
        // before deleting, and titleText runs deleteSelected directly.
        binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackClicked(CleanupListActivity.this, it);
            }
        });
        binding.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onLayoutToggleClicked(CleanupListActivity.this, it);
            }
        });
        binding.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onOptionsClicked(CleanupListActivity.this, it);
            }
        });
        binding.badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onDismissTipClicked(binding, CleanupListActivity.this, it);
            }
        });
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onSelectAllClicked(CleanupListActivity.this, it);
            }
        });
        binding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onActionClicked(CleanupListActivity.this, it);
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onDeleteSelectedClicked(CleanupListActivity.this, it);
            }
        });
    }

    public static final void onOptionsClicked(CleanupListActivity cleanupListActivity, View view) {
        cleanupListActivity.showOptionsSheet();
    }

    public static final void onDismissTipClicked(ListItemBinding listItemBinding, CleanupListActivity cleanupListActivity, View view) {
        // Hides the row now and stores true, so setupList keeps it hidden on later launches.
        listItemBinding.firstRow.setVisibility(View.GONE);
        PrefsHelper.putBoolean(cleanupListActivity, prefKey, prefName, true);
    }

    public static final void onSelectAllClicked(CleanupListActivity cleanupListActivity, View v) {
        // The view's state is flipped first and the new state decides the action. For example, an
        // unselected icon becomes selected and selectAll runs.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            cleanupListActivity.getModel().selectAll();
        } else {
            cleanupListActivity.getModel().clearSelection();
        }
        // Recomputing the totals also resets the icon's selected state from the actual counts.
        cleanupListActivity.updateSelectionTotals();
        RecyclerView.Adapter itemAdapter = cleanupListActivity.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        itemAdapter.notifyDataSetChanged();
    }

    public static final void onDeleteSelectedClicked(CleanupListActivity cleanupListActivity, View view) {
        cleanupListActivity.deleteSelected();
    }

    public static final void onSortChanged(CleanupListActivity cleanupListActivity) {
        cleanupListActivity.applySort();
    }

    public static final void setSelectionMode(CleanupListActivity cleanupListActivity, int i) {
        cleanupListActivity.selectionMode = i;
    }

    public static final FilterPopup getBottomSheet(CleanupListActivity cleanupListActivity) {
        return cleanupListActivity.bottomSheet;
    }

    public final void loadMedia() {
        // The second row stays visible until onResult hides it.
        getBinding().secondRow.setVisibility(View.VISIBLE);
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        lifecycleScope.launchWhenStarted(new LoadMediaCoroutine(this, null));
    }

    /**
     * Single-step coroutine: it starts the background query and registers the main-thread
     * callback, then completes without suspending.
     */
    public static final class LoadMediaCoroutine extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        CleanupListActivity activity;
        public int label;

        /**
         * Runs on a background thread. Failures inside the inner try are printed, and the items
         * gathered so far are returned, possibly none. Null comes only from the outer catch.
         */
        public static final ArrayList queryMedia(CleanupListActivity activity) {
            try {
                ArrayList<MediaItem> queryResult = new ArrayList<>();
                try {
                    ItemRecycleRepository dao = ItemRecycleRepository.create(activity);
                    // Passes spanCount (3) and 0L to getItemsSince; each returned entry is
                    // converted with toFileInfo.
                    List<ImageRecycle> items = dao.getItemsSince(CleanupListActivity.getSpanCount(activity),
                            0L);

                    if (items != null && items.size() > 0) {
                        for (ImageRecycle item : items) {
                            queryResult.add(item.toFileInfo());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return queryResult;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main executor. 8 is View.GONE, which hides the second row shown by
         * loadMedia.
         */
        public static final Object onResult(CleanupListActivity activity, Task result) {
            requireBinding(activity).secondRow.setVisibility(8);

            // Hands the loaded items to the view model on the lifecycle scope.
            final class ApplyResult extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                CleanupListActivity activity;
                public int label;
                /**
                 * The background task whose result is applied.
                 */
                Task<ArrayList<MediaItem>> result;

                public ApplyResult(Task<ArrayList<MediaItem>> result, CleanupListActivity activity,
                        Continuation<? super ApplyResult> continuation) {
                    // Arity 2 matches the scope and continuation parameters of Function2.
                    super(2, (Continuation) continuation);
                    this.result = result;
                    this.activity = activity;
                }

                @Override
                public final Continuation<Unit> create(Object value,
                        Continuation<?> continuation) {
                    // Each launch gets a fresh copy carrying the same task and activity.
                    return (Continuation) (new ApplyResult(this.result, this.activity,
                            (Continuation) continuation));
                }

                @Override
                public final Object invoke(CoroutineScope scope,
                        Continuation<? super Unit> continuation) {
                    return ((ApplyResult) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object value) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // The body never suspends and never changes label, so only 0 is valid here;
                    // resuming the coroutine again throws.
                    if (this.label != 0) {
                        throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }


                    ResultKt.throwOnFailure(value);
                    // A null result from queryMedia leaves the model and screen unchanged.
                    if (result.getResult() != null) {
                        ShellViewModel model = CleanupListActivity.modelOf(activity);
                        Task<ArrayList<MediaItem>> loadResult = this.result;
                        ArrayList<MediaItem> list;
                        if (loadResult == null) {
                            list = null;
                        } else {
                            list = loadResult.getResult();
                        }
                        Intrinsics.checkNotNull(list);
                        // Setting the items triggers the observer from setupList. The summary and
                        // selection totals are then computed from the same list.
                        model.setItems(list);
                        CleanupListActivity.updateSummary(activity);
                        CleanupListActivity.updateSelectionInfo(activity);
                    }

                    return Unit.INSTANCE;
                }
            }

            LifecycleOwnerKt.getLifecycleScope(activity)
                    .launchWhenCreated(new ApplyResult(result, activity, null));
            return null;
        }

        public LoadMediaCoroutine(CleanupListActivity activity, Continuation<? super LoadMediaCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation) (new LoadMediaCoroutine(this.activity, (Continuation) continuation));
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((LoadMediaCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object value) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            ResultKt.throwOnFailure(value);

            // queryMedia runs off the main thread. Its Task is continued on the main executor, so
            // onResult can touch views.
            Task<ArrayList> result = Task.callInBackground(() -> queryMedia(activity));
            result.continueWith(it -> onResult(activity, it), ContextCompat.getMainExecutor(activity));

            return Unit.INSTANCE;
        }
    }

    public final void applySort() {
        // Sorts the list held by the model in place and sets no new value, so the items observer
        // does not fire. Only the notify call at the end redraws.
        ArrayList<MediaItem> list = (ArrayList) getModel().getItems().getValue();

        switch (selectionMode) {
            case 1:
                // Lists of size 0 or 1 are already in order and skip sorting.
                if (list == null || list.size() <= 1) break;
                CollectionsKt.sortWith((List) list, new SortBySizeDesc());
                break;

            case 2:
                if (list == null || list.size() <= 1) break;
                CollectionsKt.sortWith((List) list, new SortByDateDesc());
                break;

            case 4:
                if (list == null || list.size() <= 1) break;
                CollectionsKt.sortWith((List) list, new SortByNameAsc());
                break;
            case 0: // Default or Name Desc
                if (list == null || list.size() <= 1) break;
                CollectionsKt.sortWith((List) list, new SortByNameDesc());
                default:
                    break;
        }
        // Runs for every mode, including ones that sorted nothing.
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        itemAdapter.notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void refreshAdapter() {
        ArrayList<MediaItem> list = (ArrayList<MediaItem>) getModel().getItems().getValue();
        if (list == null) {
            return;
        }

        ItemAdapter itemAdapter = adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        itemAdapter.setItems(list);

        RecyclerView.Adapter itemAdapter2 = adapter;
        if (itemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        itemAdapter2.notifyDataSetChanged();
    }

    /**
     * The first call creates or fetches the model through the viewModel lazy; later calls return
     * the same instance.
     */
    public final ShellViewModel getModel() {
        return (ShellViewModel) viewModel.getValue();
    }

    @SuppressLint({"StringFormatMatches"})
    public final void showSummary() {
        ArrayList<MediaItem> fileList = (ArrayList) getModel().getItems().getValue();
        if (fileList == null) {
            return;
        }

        long totalSize = 0;
        for (MediaItem item : fileList) {
            totalSize += item.getSize();
        }

        getBinding().summaryText.setText(
                getString(R.string.ëteëses, fileList.size(),
                        SizeFormatter.INSTANCE.formatSize(totalSize)));


        // A non-empty list shows the third and fourth rows and hides contentFrame; an empty list
        // does the reverse.
        if (fileList.size() > 0) {
            getBinding().thirdRow.setVisibility(View.VISIBLE);
            getBinding().fourthRow.setVisibility(View.VISIBLE);
            getBinding().contentFrame.setVisibility(View.GONE);
        } else {
            getBinding().thirdRow.setVisibility(View.GONE);
            getBinding().fourthRow.setVisibility(View.GONE);
            getBinding().contentFrame.setVisibility(View.VISIBLE);
        }
    }

    public final void showOptionsSheet() {
        // Builds the popup only on the first call; later calls reuse it with its listener.
        if (bottomSheet == null) {
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.astkketët, null);
            this.bottomSheet = new FilterPopup(contentView);

            if (this.bottomSheet != null) {
                // Each choice stores its mode, re-sorts and closes the popup: the first maps to 0,
                // the second to 4, the third to 1 and the fourth to 2.
                this.bottomSheet.setListener(new FilterPopup.FilterListener() {

                    @Override
                    public void onAllSelected() {
                        setSelectionMode(CleanupListActivity.this, 0);
                        onSortChanged(CleanupListActivity.this);
                        PopupHelper.INSTANCE.dismiss(getBottomSheet(CleanupListActivity.this));
                    }

                    @Override
                    public void onSecondSelected() {
                        setSelectionMode(CleanupListActivity.this, 4);
                        onSortChanged(CleanupListActivity.this);
                        PopupHelper.INSTANCE.dismiss(getBottomSheet(CleanupListActivity.this));
                    }

                    @Override
                    public void onThirdSelected() {
                        setSelectionMode(CleanupListActivity.this, 1);
                        onSortChanged(CleanupListActivity.this);
                        PopupHelper.INSTANCE.dismiss(getBottomSheet(CleanupListActivity.this));
                    }

                    @Override
                    public void onFourthSelected() {
                        setSelectionMode(CleanupListActivity.this, 2);
                        onSortChanged(CleanupListActivity.this);
                        PopupHelper.INSTANCE.dismiss(getBottomSheet(CleanupListActivity.this));
                    }
                });
            }

        }
        // The current mode is passed to selectTab before showing. Any exception while showing is
        // printed and the popup simply does not open.
        try {
            FilterPopup sortOptionsView = this.bottomSheet;
            if (sortOptionsView != null) {
                sortOptionsView.selectTab(this.selectionMode);
            }
            // Anchors the popup to moreIcon, with offsets read from two dimension resources.
            PopupHelper.showWithDefaults(
                    PopupHelper.INSTANCE,
                    this.bottomSheet,
                    getBinding().moreIcon,
                    -(int) getResources().getDimension(R.dimen.tër),
                    (int) getResources().getDimension(R.dimen.ëëhtës), 0, 16, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void toggleLayout() {
        // Each call flips the mode and swaps the layout manager, the decoration, the arrow icon
        // and the adapter view type together.
        this.gridMode = !this.gridMode;
        if (this.gridMode) {
            getBinding().arrow.setImageResource(R.drawable.eënbk);
            getBinding().recyclerView.setLayoutManager(this.gridLayoutManager);
            GridSpacingDecoration decoration = this.spacingDecoration;
            if (decoration != null) {

                getBinding().recyclerView.addItemDecoration(decoration);
            }
        } else {
            getBinding().arrow.setImageResource(R.drawable.bakkëkmë);
            getBinding().recyclerView.setLayoutManager(this.linearLayoutManager);
            GridSpacingDecoration decoration = this.spacingDecoration;
            if (decoration != null) {

                getBinding().recyclerView.removeItemDecoration(decoration);
            }
        }

        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        // View type 1 is used in grid mode and 0 in list mode; the full redraw rebinds every row
        // in the new type.
        itemAdapter.setViewType(this.gridMode ? 1 : 0);
        RecyclerView.Adapter itemAdapter2 = this.adapter;
        if (itemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        itemAdapter2.notifyDataSetChanged();
    }

    public final void showDeleteDialog() {
        // Counts the selected items for the title; a null list counts as 0.
        ArrayList<MediaItem> items = (ArrayList<MediaItem>) getModel().getItems().getValue();
        int count;
        if (items == null) {
            count = 0;
        } else {
            count = 0;

            for (MediaItem item : items) {
                if (item.isSelected()) {
                    count++;
                }
            }
        }

        Boolean showing;
        // A dialog that is still showing blocks a new one, so repeated taps open only one.
        if (this.cleanupDialog != null) {
            if (cleanupDialog == null) {
                showing = null;
            } else {
                showing = cleanupDialog.isShowing();
            }
            Intrinsics.checkNotNull(showing);
            if (showing) {
                return;
            }
        }

        // The title is formatted with the selected count, for example 3 selected items give a
        // title built from 3.
        String title = getResources().getString(R.string.eënbk, count);
        String msg = getResources().getString(R.string.ëëhtës, getResources().getString(R.string.bakkëkmë));
        cleanupDialog = new CountdownDialog(this, title, msg, getString(R.string.tër), getString(R.string.hënëmes));
        if (cleanupDialog != null) {
            cleanupDialog.setIcon(R.drawable.bskm);
        }
        if (cleanupDialog != null) {
            // Only the positive button runs performDelete. Every button and dismissal then closes
            // the stored dialog.
            cleanupDialog.setDialogListener(new CountdownDialog.DialogListener() {
                @Override
                public void onPositiveClick() {
                    onDeleteConfirmed(CleanupListActivity.this);
                    DialogUtils.dismiss(getCleanupDialog(CleanupListActivity.this));
                }

                @Override
                public void onNegativeClick() {
                    DialogUtils.dismiss(getCleanupDialog(CleanupListActivity.this));
                }

                @Override
                public void onDismiss() {
                    DialogUtils.dismiss(getCleanupDialog(CleanupListActivity.this));
                }
            });
        }
        if (cleanupDialog != null) {
            // Countdown is turned off for this dialog.
            cleanupDialog.setCountdownEnabled(false);
        }
        DialogUtils.show(cleanupDialog);
    }

    /**
     * Skips the confirmation dialog and passes the selected items to RecycleManager.recoverAsync.
     */
    public final void deleteSelected() {
        List selected = new ArrayList<>();
        ArrayList list = (ArrayList) getModel().getItems().getValue();
        if (list != null) {
            for (Object obj : list) {
                if (((MediaItem) obj).isSelected()) {

                    selected.add(obj);
                }
            }
        }

        // With nothing selected, a toast is shown and no call is made.
        if (selected.isEmpty()) {
            ToastHelper.showToast(
                    this,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    0, 4, null);
            return;
        }

        // Runs when recoverAsync invokes it. It drops the captured items from the model, shows the
        // model's message, then updates totals, summary and adapter.
        final class DeleteSelectedAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onFinished();
                return Unit.INSTANCE;
            }

            public final void onFinished() {
                // Removes the list captured at click time, not the selection as it stands when
                // this runs.
                CleanupListActivity.modelOf(CleanupListActivity.this).removeItems(selected);
                CleanupListActivity.modelOf(CleanupListActivity.this).showMessage(CleanupListActivity.this);
                CleanupListActivity.updateSelectionInfo(CleanupListActivity.this);
                CleanupListActivity.updateSummary(CleanupListActivity.this);
                CleanupListActivity.refreshList(CleanupListActivity.this);
            }

            public DeleteSelectedAction() {
                super(0);
            }
        }

        RecycleManager.INSTANCE.recoverAsync(this, selected,  new DeleteSelectedAction());
    }

    public final void updateSelectionTotals() {
        // Sums the size and count of the selected items, then updates the select-all icon and the
        // action label.
        Iterable list = (ArrayList<MediaItem>) getModel().getItems().getValue();
        if (list == null) {
            return;
        }

        ArrayList<MediaItem> mediaList = (ArrayList<MediaItem>) list;
        long totalSelectedSize = 0;
        int selectedCount = 0;

        Iterator<MediaItem> it = mediaList.iterator();
        while (it.hasNext()) {
            MediaItem item = it.next();
            if (item.isSelected()) {
                totalSelectedSize += item.getSize();
                selectedCount++;
            }
        }

        // The icon is marked selected only when every item is selected. An empty list also counts,
        // since 0 equals 0.
        getBinding().icon.setSelected(selectedCount == mediaList.size());
        String label;
        // A zero selected size disables the action. For example, selected items of 1,000 and 2,500
        // bytes give 3,500 and enable it.
        if (totalSelectedSize == 0L) {
            getBinding().actionText.setEnabled(false);
            label = getResources().getString(R.string.hënëmes) + " "
                    + SizeFormatter.INSTANCE.formatSize(totalSelectedSize);
        } else {
            getBinding().actionText.setEnabled(true);
            label = getResources().getString(R.string.hënëmes)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + SizeFormatter.INSTANCE.formatSize(totalSelectedSize)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        // The label is parsed as HTML, so markup in the resource or the added parts is rendered.
        getBinding().actionText.setText(Html.fromHtml(label));
    }

    public final void performDelete() {
        // Collects the selected items at call time; the confirmation dialog calls this from its
        // positive button.
        List selected = new ArrayList<>();
        ArrayList list = (ArrayList) getModel().getItems().getValue();
        if (list != null) {
            for (Object obj : list) {
                if (((MediaItem) obj).isSelected()) {
                    selected.add(obj);
                }
            }
        }

        final class DeleteAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onFinished();
                return Unit.INSTANCE;
            }

            public final void onFinished() {
                CleanupListActivity.modelOf(CleanupListActivity.this).removeItems(selected);
                updateSelectionInfo(CleanupListActivity.this);
                updateSummary(CleanupListActivity.this);
                refreshList(CleanupListActivity.this);
            }

            public DeleteAction() {
                super(0);
            }

        }
        // After RecycleManager.deleteRecycledAsync finishes, DeleteAction removes the captured
        // items from the model and refreshes totals, summary and adapter.
        RecycleManager.INSTANCE.deleteRecycledAsync(this, selected, new DeleteAction());
    }

    public static final class Launcher {
        /**
         * This overload only delegates to the no-argument constructor; the static initializer uses
         * it with null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public Launcher() {
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, CleanupListActivity.class));
        }
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Both preference identifiers are fixed once when the class loads.
        prefKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        prefName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Companion = new Launcher(null);

    }

}
