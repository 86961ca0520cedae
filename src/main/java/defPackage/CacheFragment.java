/*
 * Drives a screen that runs a duplicate-file scan and shows the first result group's items in a
 * two-column grid where the user can select them, with a running total of selected size. initView
 * runs setupViews, which creates the progress dialog and wires the buttons, then setupAdapter,
 * which builds the adapter and observes the view model's group LiveData, then startLoading, which
 * shows the dialog and launches LoadTask. LoadTask starts the scan. On each state change the scan
 * callback dismisses the dialog and, for duplicate-file results, runs ShowResultTask, which pushes
 * the groups into the view model. That push reaches onItemsLoaded through the observer, so the
 * adapter must exist before any result arrives.
 */
package defPackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.ImageDialog;
import app.core.ui.view.databinding.MainListBinding;
import app.core.main.ui.media.list.SimpleListAdapter;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.BaseViewHolder;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.viewmodel.SelectionViewModel;
import base.core.common.util.helper.FileSizeFormatter;
import base.core.common.util.helper.PrefsUtils;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.main.R;

public final class CacheFragment extends ViewBindingActivity<MainListBinding> {
    /**
     * Together with requestTag this names the preference that records the banner was dismissed:
     * onBannerActionClick writes true and setupViews reads it with a default of false.
     */
    public static final String requestKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String requestTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Shared entry point that other code calls to open this screen through Launcher.start.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Assigned only in setupAdapter; every read checks for null and throws
     * UninitializedPropertyAccessException, so it must not be used before initView has run.
     */
    public SimpleListAdapter adapter;
    /**
     * Created in setupViews, shown by startLoading and dismissed by the scan callback on every
     * state change, whatever the scan type.
     */
    public Dialog progressDialog;
    public final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    /**
     * Resolved on the first getCacheViewModel call from this activity's own store and default
     * factory, so the instance is scoped to this activity and survives configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SelectionViewModel.class), new StoreProvider(), new FactoryProvider());

    public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        StoreProvider() {
            super(0);
        }

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = CacheFragment.this.getViewModelStore();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return viewModelStore;
        }
    }

    public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = CacheFragment.this.getDefaultViewModelProviderFactory();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return defaultViewModelProviderFactory;
        }
    }

    public static final void onSelectionChanged(CacheFragment activity) {
        activity.updateSummary();
    }

    /**
     * Flips the select-all view's state and applies the new state to all items, so a tap on an
     * unselected view selects every item in the first group.
     */
    public static final void onSelectAllClick(CacheFragment activity, View view) {
        view.setSelected(!view.isSelected());
        activity.setAllSelected(view.isSelected());
    }

    /**
     * Persists the dismissal so setupViews keeps the banner hidden from then on; 8 is View.GONE.
     */
    public static final void onBannerActionClick(CacheFragment activity, View view) {
        PrefsUtils.setPreference(requestKey, activity, requestTag, true);
        activity.getBinding().firstText.setVisibility(8);
        activity.getBinding().firstLayout.setVisibility(8);
    }

    /**
     * Observer target for the view model's groups. Only the first group is shown. A null or empty
     * list leaves the adapter as it is, and a first group with null items fails the checkNotNull.
     */
    public static final void onItemsLoaded(CacheFragment activity, ArrayList arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            SimpleListAdapter simpleListAdapter = activity.adapter;
            if (simpleListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            // Casting the raw list element to BeaconDevice matches what ShowResultTask stores
            // through setItems.
            ArrayList<MediaItem> items = ((BeaconDevice) arrayList.get(0)).getItems();
            Intrinsics.checkNotNull(items);
            simpleListAdapter.setItems(items);
            RecyclerView.Adapter listAdapter = activity.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            // A full rebind is used because the whole item list is replaced.
            listAdapter.notifyDataSetChanged();
        }
    }

    // Accessors used by the callback and coroutine classes.
    public static final Dialog progressDialogOf(CacheFragment activity) {
        return activity.progressDialog;
    }

    public static final void onBackClick(CacheFragment activity, View view) {
        activity.finish();
    }

    public static final void onClearClick(CacheFragment activity, View view) {
        // Passes ClearAction as the callback for the view model's dialog, so the summary is reset
        // only through that dialog.
        activity.getCacheViewModel().showDialog(activity, activity.new ClearAction());
    }

    public static final MainListBinding bindingOf(CacheFragment activity) {
        return activity.getBinding();
    }

    public static final SelectionViewModel viewModelOf(CacheFragment activity) {
        return activity.getCacheViewModel();
    }

    public final class ClearAction extends Lambda<Unit> implements Function0<Unit> {
        ClearAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            clearSelection();
            return Unit.INSTANCE;
        }

        /**
         * Resets only the summary view's look and text; the items' own selected flags are left
         * unchanged.
         */
        public final void clearSelection() {
            CacheFragment.bindingOf(CacheFragment.this).fifthText.setSelected(false);
            CacheFragment.bindingOf(CacheFragment.this).fifthText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the current LiveData value instead of the adapter, so it acts on the same first group
     * that onItemsLoaded displayed.
     */
    public final void setAllSelected(boolean selected) {
        ArrayList<BeaconDevice> groups = (ArrayList) getCacheViewModel().getGroupLiveData().getValue();
        BeaconDevice mediaGroup;
        if (groups != null && groups.size() > 0) {
            mediaGroup = groups.get(0);
        } else {
            mediaGroup = null;
        }
        Iterable<MediaItem> iterable;
        if (mediaGroup == null) {
            iterable = null;
        } else {
            iterable = mediaGroup.getItems();
        }
        if (iterable != null) {
            for (MediaItem mediaItem : iterable) {
                mediaItem.setSelected(selected);
                // selectedSize follows the flag: the item's full total when selected, zero when
                // cleared.
                mediaItem.setSelectedSize(selected ? mediaItem.getTotalSize() : 0L);
            }
        }
        // Even when there is no group this still refreshes the adapter, so it throws if
        // setupAdapter has not run.
        updateSummary();
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Sums getSize of the selected items in the first group. For example, two selected items of
     * 1,000 and 2,500 bytes give 3,500, which FileSizeFormatter turns into the text placed in the
     * format string. With no group or null items the view is left untouched.
     */
    public final void updateSummary() {
        ArrayList<BeaconDevice> groups = (ArrayList) getCacheViewModel().getGroupLiveData().getValue();
        Iterable<MediaItem> iterable = null;
        BeaconDevice mediaGroup;
        if (groups != null && groups.size() > 0) {
            mediaGroup = groups.get(0);
        } else {
            mediaGroup = null;
        }
        if (mediaGroup != null) {
            iterable = mediaGroup.getItems();
        }
        if (iterable != null) {
            long totalSize = 0L;
            for (MediaItem mediaItem : iterable) {
                if (mediaItem.isSelected()) {
                    totalSize += mediaItem.getSize();
                }
            }
            // The summary view stays in its selected state only while a nonzero size is selected,
            // so clearing every item returns it to its plain look.
            getBinding().fifthText.setSelected(totalSize != 0L);
            TextView textView = getBinding().fifthText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(getString(R.string.selected_size_format),
                    Arrays.copyOf(new Object[]{FileSizeFormatter.formatSize(totalSize)}, 1));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            textView.setText(format);
        }
    }

    /**
     * Must run before startLoading, because that method only shows the dialog if it already exists
     * here.
     */
    public final void setupViews() {
        this.progressDialog = new ImageDialog(this, null, null, false, 0, 30, null);
        // The banner starts hidden and is made visible (0 is View.VISIBLE) only while the
        // dismissal preference is still false.
        if (!PrefsUtils.getPreference(requestKey, this, requestTag, false)) {
            getBinding().firstLayout.setVisibility(0);
            getBinding().firstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CacheFragment.onBannerActionClick(CacheFragment.this, view);
                }
            });
        }
        // Starts the summary in its unselected state with its initial text, the same state that
        // ClearAction restores.
        getBinding().fifthText.setSelected(false);
        getBinding().fifthText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        getBinding().fifthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CacheFragment.onClearClick(CacheFragment.this, view);
            }
        });
        getBinding().frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CacheFragment.onBackClick(CacheFragment.this, view);
            }
        });
        getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CacheFragment.onSelectAllClick(CacheFragment.this, view);
            }
        });
    }

    public final GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public void initView(MainListBinding mainListBinding, Bundle savedInstanceState) {
        setupViews();
        setupAdapter();
        startLoading();
    }

    @Override
    public MainListBinding inflateBinding(LayoutInflater inflater) {
        return MainListBinding.inflate(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupAdapter() {
        // onItemSelected does nothing. A click on an item refreshes the size total, on the
        // assumption that the holder has already changed the item's flag.
        this.adapter = new SimpleListAdapter(new BaseViewHolder.Listener() {
            @Override
            public void onItemSelected(MediaItem mediaItem) {
            }

            @Override
            public void onItemClicked(MediaItem mediaItem) {
                CacheFragment.onSelectionChanged(CacheFragment.this);
            }
        });
        RecyclerView recyclerView = getBinding().recyclerView;
        SimpleListAdapter simpleListAdapter = this.adapter;
        if (simpleListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        recyclerView.setAdapter(simpleListAdapter);
        recyclerView.setLayoutManager(getLayoutManager());
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        getCacheViewModel().getGroupLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                CacheFragment.onItemsLoaded(CacheFragment.this, (ArrayList) obj);
            }
        });
        // Puts a launcher into a static holder on ItemListActivity, replacing any earlier one.
        // When ItemListActivity invokes it, the view model's dialog opens, and its confirm
        // callback resets this screen's summary text before running the supplied action.
        ItemListActivity.stateHolder.setLauncher(new ItemListActivity.Launcher() {
            @Override
            public void launch(Context context, final Function0<Unit> action) {
                final CacheFragment cacheFragment = CacheFragment.this;

                final class ResetTitleAction extends Lambda<Unit> implements Function0<Unit> {
                    ResetTitleAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        reset();
                        return Unit.INSTANCE;
                    }

                    public final void reset() {
                        // Resets the text first, then hands control to the caller's action.
                        CacheFragment.bindingOf(cacheFragment).fifthText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        action.invoke();
                    }
                }

                CacheFragment.viewModelOf(cacheFragment).showDialog(context, new ResetTitleAction());
            }
        });
    }

    public final SelectionViewModel getCacheViewModel() {
        // The first call creates or fetches the view model through StoreProvider and
        // FactoryProvider; later calls reuse the cached instance.
        return (SelectionViewModel) this.viewModel.getValue();
    }

    public final void startLoading() {
        Dialog dialog = this.progressDialog;
        // Avoids a second show call when the dialog is already visible, and does nothing when it
        // was never created.
        if (!(dialog != null && dialog.isShowing())) {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
        // launchWhenStarted holds LoadTask back until the activity reaches at least STARTED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LoadTask(null));
    }

    /**
     * Coroutine body with a single state: it has no suspension points, so it starts the scan and
     * finishes at once, and all results arrive later through the callback.
     */
    public final class LoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public LoadTask(Continuation<? super LoadTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) CacheFragment.this.new LoadTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((LoadTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Any label other than 0 means the body was resumed a second time, which is rejected.
            if (this.label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // If the coroutine was resumed with a failure, that failure is rethrown here before
            // the scan starts.
            ResultKt.throwOnFailure(obj);
            final CacheFragment cacheFragment = CacheFragment.this;
            SdkManager.Companion.scan(ScanType.DUPLICATE_FILE, new ScanCallback() {
                @Override
                public void onItemFound(ScanType type, int count, BeaconDevice mediaGroup) {
                    // Found-item events go to the interface's default handler; this screen waits
                    // for onStateChanged instead.
                    ScanCallback.ScanCallbacks.dispatchItemFound(this, type, count, mediaGroup);
                }

                @Override
                public void onScanFinished(ScanType type, int count) {
                }

                @Override
                public void onError(CleanError error) {
                    ScanCallback.ScanCallbacks.dispatchError(this, error);
                }

                // Carries one scan result and the activity into a coroutine so that the view model
                // and views are updated on the activity's lifecycle scope.
                public final class ShowResultTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;
                    public final ScanResult result;
                    public final CacheFragment activity;

                    public ShowResultTask(ScanResult result, CacheFragment activity, Continuation<? super ShowResultTask> continuation) {
                        super(2, (Continuation) continuation);
                        this.result = result;
                        this.activity = activity;
                    }

                    @Override
                    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                        return (Continuation<Unit>) (Continuation) new ShowResultTask(this.result, this.activity, (Continuation) continuation);
                    }

                    @Override
                    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                        return ((ShowResultTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object value) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (this.label != 0) {
                            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(value);
                        // A null list leaves the view model untouched. An empty list is still
                        // stored, but the header below stays hidden.
                        ArrayList<BeaconDevice> groups = this.result.getResult().getData();
                        if (groups != null) {
                            CacheFragment.viewModelOf(this.activity).setItems(groups);
                        }
                        if (groups != null && groups.size() > 0) {
                            // Shows the header and fills it with the first group's item count;
                            // null items count as 0, and a first group of 7 items puts 7 into the
                            // format string.
                            CacheFragment.bindingOf(this.activity).relativeLayout.setVisibility(0);
                            TextView textView = CacheFragment.bindingOf(this.activity).secondText;
                            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                            String string = this.activity.getString(R.string.duplicate_count_format);
                            Object[] args = new Object[1];
                            ArrayList<MediaItem> items = groups.get(0).getItems();
                            args[0] = Boxing.boxInt(items == null ? 0 : items.size());
                            String format = String.format(string, Arrays.copyOf(args, 1));
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            textView.setText(format);
                        }
                        return Unit.INSTANCE;
                    }
                }

                @Override
                public void onResult(ScanType type, String text, long size, Bundle extras) {
                }

                @Override
                public void onStateChanged(ScanType type, ScanResult result, boolean isStop) {
                    // The dialog is dismissed before the type check, so a state change for any
                    // scan type closes it.
                    Dialog dialog = CacheFragment.progressDialogOf(cacheFragment);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Only duplicate-file results are shown on this screen.
                    if (type != ScanType.DUPLICATE_FILE) {
                        return;
                    }
                    // A new ShowResultTask is launched for every duplicate-file state change, so
                    // each one reapplies its result's data to the view model.
                    LifecycleOwnerKt.getLifecycleScope(cacheFragment).launchWhenCreated(new ShowResultTask(result, cacheFragment, null));
                }
            });
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens this screen with an explicit intent that carries no extras; the overload with the
     * marker argument just delegates to the no-argument constructor.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Launcher() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, CacheFragment.class));
        }
    }
}
