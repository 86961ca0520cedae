/*
 * Shows scan results as a list of merged file groups and hands the files of a tapped group on to
 * CleanupActivity4. onResume calls checkStoragePermission, which either loads at once or goes
 * through runWithPermission and requestPermission. Every path that loads ends in startLoading,
 * which runs LoadCoroutine once the activity is started; LoadCoroutine calls the SdkManager scan
 * with a CleanupActivity3ScanListener. The static selectedItems list carries the tapped group's
 * children between this screen and the next, and onStop cancels the running scan for scanType.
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

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.ToastHelper;
import talroto.tuebr.uebuebhtuebs.hueb.adapter.BaseBindingAdapter;
import talroto.tuebr.uebuebhtuebs.hueb.binding.ChatPageLayoutBinding;
import talroto.tuebr.uebuebhtuebs.hueb.media.AlbumListAdapter;
import app.feature.clean.wechat.util.FileTypeDetector;
import app.feature.clean.wechat.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import app.platform.system.device.PermissionCallbackChain;
import app.platform.system.device.PermissionManager;
import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;


import trade.cleanup.matrices.wechatcleaning.R;

public final class CleanupActivity3 extends ViewBindingActivity<ChatPageLayoutBinding> {

    /**
     * Holds start and getItems, which other classes use in place of the static fields.
     */
    public static final Companion2 Companion = new Companion2(null);
    /**
     * Static, so one list is shared by every instance and outlives any one activity: each group
     * tap refills it and onRestart sums its sizes.
     */
    public static final ArrayList<MediaItem> selectedItems = new ArrayList<>();
    /**
     * Set to WECHAT in the constructor; the scan in LoadCoroutine and the cancel in onStop both
     * read it, so they name the same scan.
     */
    public ScanType scanType;
    /**
     * Set to true through setScanning when LoadCoroutine starts a scan; nothing in this class
     * reads it.
     */
    public boolean loaded;
    /**
     * Marks that a permission request was made, so runWithPermission asks only once and runs its
     * fallback action on later calls.
     */
    public boolean scanning;
    /**
     * Created in initView and null before it, which is why the static accessors' callers and
     * ScanCoroutine check it for null.
     */
    public AlbumListAdapter adapter;

    public CleanupActivity3() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.scanType = ScanType.WECHAT;
    }

    @Override
    public ChatPageLayoutBinding inflateBinding(LayoutInflater inflater) {
        return ChatPageLayoutBinding.inflate(inflater);
    }

    /**
     * Runs on every resume. Above API level 31 it loads without any permission check; on 31 and
     * below it goes through runWithPermission with LoadAction as the fallback.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT > 31) {
            this.startLoading();
        } else {
            // Fallback that runWithPermission invokes when the permission is still missing but a
            // request was already made; it loads anyway through requestLoad.
            final class LoadAction extends Lambda<Unit> implements Function0<Unit> {

                LoadAction() {
                    super(0);
                }

                // Starts loading when the permission request was already made
                @Override
                public Unit invoke() {
                    doLoad();
                    return Unit.INSTANCE;
                }

                private void doLoad() {
                    CleanupActivity3.requestLoad(CleanupActivity3.this);
                }
            }
            this.runWithPermission(new LoadAction());
        }
    }

    /**
     * Requests the permission and acts only in onResult: it loads if hasPermissions now passes,
     * and otherwise shows a toast and finishes the activity.
     */
    public final void requestPermission() {
        PermissionManager.requestWithCallback(this, new PermissionCallbackChain() {
            @Override
            public void onResult(boolean granted, String... permissions) {
                // A result can arrive after the activity has closed; these checks keep it from
                // starting a scan or finishing a dead activity.
                if (!CleanupActivity3.this.isDestroyed()) {
                    if (!CleanupActivity3.this.isFinishing()) {
                        // Checks again with hasPermissions instead of relying on the granted flag
                        // passed in.
                        if (PermissionManager.hasPermissions(CleanupActivity3.this,
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            CleanupActivity3.requestLoad(CleanupActivity3.this);
                        } else {
                            ToastHelper.showToast(CleanupActivity3.this,
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                            CleanupActivity3.this.finish();
                        }
                    }
                }
            }

            // Left empty, so only onResult acts on the outcome.
            @Override
            public void onDenied(Activity activity, String permission) {
            }
        }, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    // Merges the scanned groups into one "other", one failure-coded and one document group
    public final ArrayList<BeaconDevice> groupItems(ArrayList<BeaconDevice> items) {
        // Example: inputs A (other, size 10), B (document, size 5) and C (other, size 20) give [A,
        // B]. A gets its new title and C's items added to its own, and its total count is set to
        // 10 + 20.
        ArrayList<BeaconDevice> arrayList = new ArrayList<>();
        Iterator<BeaconDevice> iterator = items.iterator();

        // The first device of each kind becomes that kind's group and is changed in place (title,
        // items, total count), so the caller's device objects are modified.
        BeaconDevice documentGroup = null;
        BeaconDevice failedGroup = null;
        BeaconDevice otherGroup = null;

        while (iterator.hasNext()) {
            BeaconDevice device = iterator.next();
            ArrayList<MediaItem> firstCacheChildren;
            // Failure codes are tested before documents, so a category that matches both joins the
            // failed group.
            if (FileTypeDetector.INSTANCE.isFailureCode(device.getCategory())) {
                if (failedGroup == null) {
                    failedGroup = device;
                    device.setTitle(this.getString(R.string.ntët));
                } else {
                    firstCacheChildren = device.getItems();
                    // Children are merged only when both item lists are non-null, but the total
                    // count below is updated either way.
                    if (firstCacheChildren != null) {
                        ArrayList<MediaItem> groupChildren = failedGroup.getItems();
                        if (groupChildren != null) {
                            groupChildren.addAll(firstCacheChildren);
                        }
                    }

                    // The total count becomes the kept group's getSize() plus this device's
                    // getSize().
                    failedGroup.setTotalCount(failedGroup.getSize() + device.getSize());
                }
            } else if (FileTypeDetector.INSTANCE.isDocument(device.getCategory())) {
                if (documentGroup == null) {
                    documentGroup = device;
                    device.setTitle(this.getString(R.string.nnrësbrnh));
                } else {
                    firstCacheChildren = device.getItems();
                    if (firstCacheChildren != null) {
                        ArrayList<MediaItem> groupChildren = documentGroup.getItems();
                        if (groupChildren != null) {
                            groupChildren.addAll(firstCacheChildren);
                        }
                    }

                    documentGroup.setTotalCount(documentGroup.getSize() + device.getSize());
                }
            } else if (otherGroup == null) {
                otherGroup = device;
                device.setTitle(this.getString(R.string.nës));
            } else {
                firstCacheChildren = device.getItems();
                if (firstCacheChildren != null) {
                    ArrayList<MediaItem> groupChildren = otherGroup.getItems();
                    if (groupChildren != null) {
                        groupChildren.addAll(firstCacheChildren);
                    }
                }

                otherGroup.setTotalCount(otherGroup.getSize() + device.getSize());
            }
        }

        // The output order is always other, failed, document, whatever the input order. A kind
        // with no devices is left out, so empty input gives an empty list.
        if (otherGroup != null) {
            arrayList.add(otherGroup);
        }

        if (failedGroup != null) {
            arrayList.add(failedGroup);
        }

        if (documentGroup != null) {
            arrayList.add(documentGroup);
        }

        return arrayList;
    }

    /**
     * With the permission it loads at once. Without it, the first call sets scanning and asks;
     * later calls while the permission is still missing run backAction, which from
     * checkStoragePermission loads anyway.
     */
    public final void runWithPermission(Function0<Unit> backAction) {
        if (!PermissionManager.hasPermissions(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (this.scanning) {
                backAction.invoke();
            } else {
                this.scanning = true;
                this.requestPermission();
            }
        } else {
            this.startLoading();
        }
    }

    public final void startLoading() {
        // Shows the container again before each load; ScanCoroutine hides it when a scan returns
        // data.
        this.getBinding().container.setVisibility(View.VISIBLE);
        // launchWhenStarted holds LoadCoroutine back until the lifecycle reaches at least STARTED,
        // and lifecycleScope cancels it when the activity is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LoadCoroutine(null));
    }

    /**
     * Static bridges like this one let LoadCoroutine, ScanCoroutine and the click listener reach
     * the activity's members.
     */
    public static final ArrayList groupItemsOf(CleanupActivity3 activity, ArrayList devices) {
        return activity.groupItems(devices);
    }

    public static final AlbumListAdapter getAdapter(CleanupActivity3 activity) {
        return activity.adapter;
    }

    public static final ChatPageLayoutBinding getBinding(CleanupActivity3 activity) {
        return activity.getBinding();
    }

    public static final void requestLoad(CleanupActivity3 activity) {
        activity.startLoading();
    }

    /**
     * Writes the loaded field, not scanning.
     */
    public static final void setScanning(CleanupActivity3 activity, boolean value) {
        activity.loaded = value;
    }

    public static final void onBackClicked(CleanupActivity3 activity, View view) {
        activity.finish();
    }

    public static final ArrayList getSelectedItems() {
        return selectedItems;
    }

    public static final ScanType getSource(CleanupActivity3 activity) {
        return activity.scanType;
    }

    private final class LoadCoroutine extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Coroutine state. The body never suspends, so only 0 is valid and any other value throws.
         */
        public int label;

        @Override
        public Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                // Rethrows if the value it was resumed with holds a failure.
                ResultKt.throwOnFailure(result);
                CleanupActivity3.setScanning(CleanupActivity3.this, true);
                // SdkManager runs the scan for scanType and reports to a listener bound to this
                // activity.
                SdkManager.Companion.scan(CleanupActivity3.getSource(CleanupActivity3.this),
                        new CleanupActivity3ScanListener(CleanupActivity3.this));
                return Unit.INSTANCE;
            }
        }

        @Override
        public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
            // Each call builds a new LoadCoroutine, so label starts at 0 every time.
            return (Continuation<Unit>) (Continuation) new LoadCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((LoadCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        LoadCoroutine(Continuation<? super LoadCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen reloads and shows the selected size only when
        // CleanupActivity4.launcher.consumeCleared() returns true.
        if (CleanupActivity4.launcher.consumeCleared()) {
            this.startLoading();
            long total = 0L;
            // Example: selected items of sizes 100 and 250 sum to 350, which SizeFormatter turns
            // into the footer text.
            Iterator<MediaItem> iterator = selectedItems.iterator();

            while (iterator.hasNext()) {
                MediaItem rawItem = iterator.next();
                total += rawItem.getSize();
            }

            this.getBinding().footer.avatar.setText(SizeFormatter.INSTANCE.format(total));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the activity comes to the front, so every resume starts a new load.
        this.checkStoragePermission();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the scan whenever the activity leaves the screen; the next onResume starts a
        // fresh one.
        SdkManager.Companion.cancelScan(this.scanType);
    }

    @Override
    public void initView(ChatPageLayoutBinding binding, Bundle savedInstanceState) {
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.ëëhtës));
        // The footer shows a size of zero until a scan result arrives.
        binding.footer.avatar.setText(SizeFormatter.INSTANCE.format(0L));
        // Tapping the back view finishes the activity through onBackClicked.
        binding.avatar.setOnClickListener(view -> CleanupActivity3.onBackClicked(this, view));
        binding.container.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AlbumListAdapter albumAdapter = new AlbumListAdapter(this);
        this.adapter = albumAdapter;
        if (albumAdapter != null) {
            // On a tap, replaces selectedItems with the tapped group's children (an empty list if
            // the group or its items are null). It then opens CleanupActivity4, passing whether
            // that group's category is 1036.
            albumAdapter.setListener(new BaseBindingAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // Clearing first means selectedItems never mixes the items of two groups.
                    CleanupActivity3.Companion.getItems().clear();
                    ArrayList<MediaItem> items = CleanupActivity3.Companion.getItems();
                    BaseBindingAdapter itemAdapter = CleanupActivity3.getAdapter(CleanupActivity3.this);
                    ArrayList<MediaItem> children = null;
                    if (itemAdapter != null) {
                        BeaconDevice item = (BeaconDevice) itemAdapter.getItem(position);
                        if (item != null) {
                            children = item.getItems();
                        }
                    }
                    items.addAll(children == null ? new ArrayList<MediaItem>() : children);
                    CleanupActivity4.Launcher launcher = CleanupActivity4.launcher;
                    CleanupActivity3 activity = CleanupActivity3.this;
                    BaseBindingAdapter typeAdapter = CleanupActivity3.getAdapter(activity);
                    boolean matched = false;
                    if (typeAdapter != null) {
                        BeaconDevice item = (BeaconDevice) typeAdapter.getItem(position);
                        if (item != null && item.getCategory() == 1036) {
                            matched = true;
                        }
                    }
                    launcher.launch(activity, matched);
                }
            });
        }
        binding.recyclerView.setAdapter(this.adapter);
    }

    /**
     * start opens this activity; getItems returns the shared selectedItems list.
     */
    public static final class Companion2 {
        public Companion2() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, CleanupActivity3.class));
        }

        public final ArrayList<MediaItem> getItems() {
            return CleanupActivity3.getSelectedItems();
        }

        /**
         * Kotlin synthetic constructor used to create Companion; the marker is ignored.
         */
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
