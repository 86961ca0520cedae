/*
 * Lists scan results for one data source, QQ by default, and opens a cleanup screen for the row
 * the user picks. initView binds the list and adapter and then starts loading, either at once or
 * through a permission check. loadItems launches a coroutine that marks a load pending and starts
 * an SdkManager scan with a ScanResultListener; that listener later runs ApplyResultTask to fill
 * the list and the size total. A row click copies that row's media items into the shared static
 * items list before CleanupActivity's launcher starts. After a restart the list reloads only if
 * CleanupActivity asked for it, and every stop cancels the scan.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.platform.system.device.PermissionCallbackChain;
import app.platform.system.device.PermissionManager;
import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import app.common.core.base.ViewBindingActivity;
import cleaner.app.main.files.adapter.ItemGroupAdapter;
import cleaner.app.core.ui.databinding.NestedListBinding;
import app.core.base.feature.util.ByteSizeFormatter;
import cleaner.app.main.files.base.BaseBindingAdapter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.qqcleaning.R;

public final class RecordsActivity extends ViewBindingActivity<NestedListBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it outlives any one activity instance; each row click clears and refills it, and
     * both Companion.getItems and access$getItems return this same list.
     */
    public static final ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Null until initView runs, which is why the static accessor's callers check for null.
     */
    public ItemGroupAdapter adapter;
    /* 是否已请求过权限 */
    public boolean permissionRequested;
    /* 已发起过 startScan 且本轮尚未收到回调 */
    public boolean loadPending;
    /* 扫描的数据源 */
    public ScanType dataSource = ScanType.QQ;

    public RecordsActivity() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * The static access$ helpers below are the way ApplyResultTask, ScanResultListener and the
     * anonymous classes here read and change this activity's state.
     */
    public static final NestedListBinding access$getBinding(RecordsActivity activity) {
        return activity.getBinding();
    }

    public static final ArrayList<MediaItem> access$getItems() {
        return items;
    }

    public static final void onBackClicked(RecordsActivity activity, View view) {
        activity.finish();
    }

    public static final ItemGroupAdapter access$getAdapter(RecordsActivity activity) {
        return activity.adapter;
    }

    public static final void access$setLoadPending(RecordsActivity activity, boolean loadPending) {
        activity.loadPending = loadPending;
    }

    public static final void access$loadItems(RecordsActivity activity) {
        activity.loadItems();
    }

    public static final ScanType access$getDataSource(RecordsActivity activity) {
        return activity.dataSource;
    }

    /**
     * With the permission held, items load at once. Without it, the first call only sets
     * permissionRequested and opens the request flow, which loads items when it reports a result.
     * A later call while the permission is still missing runs the given action instead; from
     * initView that action is also a load.
     */
    public final void runWhenPermitted(final Function0<Unit> action) {
        if (!PermissionManager.hasPermissions(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (this.permissionRequested) {
                action.invoke();
                return;
            } else {
                this.permissionRequested = true;
                requestPermissions();
                return;
            }
        }
        loadItems();
    }

    public final void requestPermissions() {
        // onResult ignores allGranted and always calls loadItems, and onDenied is empty, so the
        // screen loads whatever the user chooses.
        PermissionManager.requestWithCallback(this, new PermissionCallbackChain() {
            @Override
            public void onDenied(Activity activity, String permission) {
            }

            @Override
            public void onResult(boolean allGranted, String... permissions) {
                RecordsActivity.this.loadItems();
            }
        }, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public final void loadItems() {
        // The top layout is shown at the start of each load; ScanResultListener hides it on any
        // state change, and ApplyResultTask hides it again when data arrives.
        getBinding().topLayout.setVisibility(View.VISIBLE);
        /* 标记加载中并以当前数据源启动扫描 */
        final class LoadItemsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            public LoadItemsTask(Continuation<? super LoadItemsTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new LoadItemsTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((LoadItemsTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(obj);
                // Set inside the coroutine, so it becomes true only once the lifecycle is started;
                // ScanResultListener clears it when a result for the current source arrives.
                RecordsActivity.access$setLoadPending(RecordsActivity.this, true);
                SdkManager.Companion.scan(RecordsActivity.access$getDataSource(RecordsActivity.this), new ScanResultListener(RecordsActivity.this));
                return Unit.INSTANCE;
            }
        }
        RecordsActivity recordsActivity = this;
        // launchWhenStarted holds the body until the activity is at least started, so a call made
        // while stopped starts its scan on the next start.
        LifecycleOwnerKt.getLifecycleScope(recordsActivity).launchWhenStarted(new LoadItemsTask(null));
    }

    @Override
    public NestedListBinding inflateBinding(LayoutInflater inflater) {
        return NestedListBinding.inflate(inflater);
    }

    @Override
    public void initView(NestedListBinding binding, Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        // The header shows zero bytes until a scan result replaces it.
        binding.textPair.primaryText.setText(ByteSizeFormatter.INSTANCE.formatSize(0L));
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecordsActivity.onBackClicked(RecordsActivity.this, view);
            }
        });
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        ItemGroupAdapter recordsAdapter = new ItemGroupAdapter(this);
        this.adapter = recordsAdapter;
        // The click handler first empties the shared list and then fills it with the clicked row's
        // items. A null adapter, a null row or a row with no items leaves the list empty.
        if (recordsAdapter != null) {
            recordsAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    RecordsActivity.Companion.getItems().clear();
                    ArrayList<MediaItem> selected = RecordsActivity.Companion.getItems();
                    BaseBindingAdapter currentAdapter = RecordsActivity.access$getAdapter(RecordsActivity.this);
                    ArrayList<MediaItem> children = null;
                    if (currentAdapter != null) {
                        BeaconDevice item = (BeaconDevice) currentAdapter.getItem(position);
                        if (item != null) {
                            children = item.getItems();
                        }
                    }
                    selected.addAll(children == null ? new ArrayList<MediaItem>() : children);
                    CleanupActivity.Launcher launcher = CleanupActivity.launcher;
                    RecordsActivity activity = RecordsActivity.this;
                    BaseBindingAdapter clickedAdapter = RecordsActivity.access$getAdapter(activity);
                    // True only when the clicked row's category equals 1036. The row is fetched
                    // from the adapter a second time at the same position, and the flag goes to
                    // CleanupActivity's launcher.
                    boolean isSpecialType = false;
                    if (clickedAdapter != null) {
                        BeaconDevice item = (BeaconDevice) clickedAdapter.getItem(position);
                        if (item != null && item.getCategory() == 1036) {
                            isSpecialType = true;
                        }
                    }
                    launcher.start(activity, isSpecialType);
                }
            });
        }
        binding.list.setAdapter(this.adapter);
        // Above API 31 loading starts with no permission check. At 31 and below it goes through
        // runWhenPermitted, whose fallback action also loads.
        if (Build.VERSION.SDK_INT > 31) {
            loadItems();
        } else {
            runWhenPermitted(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RecordsActivity.access$loadItems(RecordsActivity.this);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when consumeReloadRequested returns true; otherwise the list keeps the
        // contents it had before the activity was left.
        if (CleanupActivity.launcher.consumeReloadRequested()) {
            loadItems();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the scan for the current source on every stop; onRestart then decides whether a
        // new scan starts.
        SdkManager.Companion.cancelScan(this.dataSource);
    }

    /**
     * Static entry points: getItems returns the shared selection list, and start opens this
     * activity from the given Context.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArrayList<MediaItem> getItems() {
            return RecordsActivity.items;
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, RecordsActivity.class));
        }
    }
}
