/*
 * Lists the audio files that an SDK scan finds and lets the user sort, preview, choose and delete
 * them. initView builds the views, adapter and a loading dialog, then setupViewModel starts the
 * scan and observes the view model's item list. When the scan reports an AUDIO state,
 * AudioListLoader passes the found media to the view model. The observer then stores the emitted
 * list in items, dismisses the loading dialog and hands the list to the adapter. Selection,
 * sorting, preview results and deletion all change that shared items list in place before
 * refreshItems shows it again.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.services.FeatureGate;
import app.module.clean.ui.adapter.CleanAdapter;
import app.cleaner.core.audio.binding.AudioCleanBinding;
import app.module.clean.ui.popup.FilterPopup;
import app.cleaner.core.audio.util.AudioItemUtils;
import app.cleaner.core.audio.util.PopupWindowHelper;
import app.cleaner.core.audio.viewmodel.AudioCleanViewModel;
import app.ui.splash.progress.StringDecryptor;
import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.ImageDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.SizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import app.core.common.ui.util.JsonUtils;
import lib.ui.core.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import trade.cleanup.matrices.audiocleaning.R;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;
import trade.cleanup.matrices.documentcleaning.view.StableLinearLayoutManager;

public final class AudioCleanActivity extends ViewBindingActivity<AudioCleanBinding> {
    public static final Companion Companion;
    /**
     * Holds the list the adapter shows. It is null until setupViewModel gives it an empty list,
     * and each emission from the view model replaces it; sorting and choice flags change it in
     * place.
     */
    public ArrayList<AudioCleanItemBean> items;
    /**
     * Kept so that DeleteConfirmAction can dismiss the confirmation dialog after it starts the
     * deletion.
     */
    public TextDialog deleteDialog;
    public CleanAdapter adapter;
    /**
     * Set to true when the scan coroutine starts and cleared by the first AUDIO state change;
     * while it is true, onBackPressed does not navigate back.
     */
    public boolean loading;
    /**
     * Built lazily by showPopup and reset to null after each sort choice, so the next open builds
     * a fresh popup.
     */
    public FilterPopup popup;
    /**
     * Never assigned, so it keeps 0. The sort modes are therefore 0 for size descending, 1 for
     * size ascending, 2 for date descending and 3 for title.
     */
    public int sortSizeDesc;
    public ImageDialog loadingDialog;
    public final String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Resolved on the first getAudioViewModel call, using the activity's ViewModelStore and its
     * default factory.
     */
    public final Lazy viewModel$delegate;
    public final ScanType audioType;
    public final int sortSizeAsc;
    public final int sortDateDesc;
    public final int sortTitle;
    /**
     * Starts at 2, which is date descending. It is read by sortItems and passed to the popup's
     * selectTab so the current choice is highlighted.
     */
    public int sortMode;

    static {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        Companion = new Companion(null);
    }

    /**
     * Only wires up the lazy view model delegate here; no view model exists until
     * getAudioViewModel is first called.
     */
    public AudioCleanActivity() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AudioCleanViewModel.class),
                new ViewModelStoreProducer(this), factoryProducer);
        this.audioType = ScanType.AUDIO;
        this.sortSizeAsc = 1;
        this.sortDateDesc = 2;
        this.sortTitle = 3;
        this.sortMode = 2;
    }

    /**
     * Item click handler. It opens the preview for items.get(position), which relies on the
     * adapter showing the same list object that refreshItems gave it. It does nothing while items
     * is null or empty.
     */
    public static final void getAudioType$lambda$10$lambda$5$lambda$3(AudioCleanActivity audioCleanActivity,
            BaseQuickAdapter itemAdapter, View view, int i) {
        ArrayList<AudioCleanItemBean> arrayList = audioCleanActivity.items;
        if (arrayList != null) {
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.size() != 0) {
                AudioCleanPreviewActivity.Launcher launcher = AudioCleanPreviewActivity.launcher;
                ArrayList<AudioCleanItemBean> items = audioCleanActivity.items;
                Intrinsics.checkNotNull(items);
                AudioCleanPreviewActivity.Launcher.startActivity$default(launcher, audioCleanActivity, items.get(i), false, 4, null);
            }
        }
    }

    /**
     * Orders items by String.compareTo, which is case-sensitive on UTF-16 code units, so "Zebra"
     * sorts before "apple". A null name makes checkNotNull throw.
     */
    public static final int compareByTitle(AudioCleanItemBean first, AudioCleanItemBean second) {
        String title = first.getItem().getName();
        Intrinsics.checkNotNull(title);
        String otherTitle = second.getItem().getName();
        Intrinsics.checkNotNull(otherTitle);
        return title.compareTo(otherTitle);
    }

    public static final TextDialog access$getDeleteDialog$p(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.deleteDialog;
    }

    /**
     * Lets the ad-closed callback reach the superclass back handling directly, without going
     * through this class's onBackPressed override, which would show the ad again.
     */
    public static final void access$onBackPressed$s(AudioCleanActivity audioCleanActivity) {
        audioCleanActivity.callSuperOnBackPressed();
    }

    /**
     * Runs for each list the view model emits. Only the first emission finds loadingDialog
     * non-null, because the dialog is cleared after it is dismissed. The new list is not sorted
     * here; sortItems runs only when the user picks a mode.
     */
    public static final void setupViewModel$lambda$7(AudioCleanActivity audioCleanActivity, AudioCleanBinding binding,
            ArrayList list) {
        audioCleanActivity.items = list;
        BaseDialog loadingDialog = audioCleanActivity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        audioCleanActivity.loadingDialog = null;
        audioCleanActivity.refreshItems();
        // The summary text is built from the same emitted list by AudioItemUtils.describe.
        binding.summaryView.setText(AudioItemUtils.INSTANCE.describe(list));
    }

    public static final AudioCleanViewModel access$getAudioViewModel(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.getAudioViewModel();
    }

    public static final boolean access$getLoading$p(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.loading;
    }

    public static final void access$applySortMode(AudioCleanActivity audioCleanActivity, int mode) {
        audioCleanActivity.applySortMode(mode);
    }

    public static final void initViews$lambda$4(AudioCleanActivity audioCleanActivity, View view) {
        AudioCleanGuideActivity.Companion.start(audioCleanActivity);
    }

    public static final FilterPopup access$getPopup$p(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.popup;
    }

    /**
     * Toolbar back button. When an ad is due, the activity finishes once the ad is closed,
     * whatever Boolean the ad reports. Unlike onBackPressed, this path ignores the loading flag.
     */
    public static final void onBackClick$lambda$1(AudioCleanActivity audioCleanActivity, View view) {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            final class FinishOnAdClosed extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onAdClosed((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onAdClosed(boolean closed) {
                    audioCleanActivity.finish();
                }

                public FinishOnAdClosed() {
                    super(1);
                }
            }
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new FinishOnAdClosed());
        } else {
            audioCleanActivity.finish();
        }
    }

    /**
     * Newest first: for times 5 and 9, compare(9, 5) returns 1, so the item with time 9 sorts
     * ahead.
     */
    public static final int compareByDateDesc(AudioCleanItemBean first, AudioCleanItemBean second) {
        return Intrinsics.compare(second.getItem().getTime(), first.getItem().getTime());
    }

    /**
     * Select-all click. It is ignored only when items exists and is empty; a null list still
     * reaches applySelectAll, which skips its loops. The work is posted to the RecyclerView's
     * message queue instead of running inside the click.
     */
    public static final void onSelectAllClicked$lambda$6(AudioCleanActivity activity, AudioCleanBinding binding, View view) {
        ArrayList<AudioCleanItemBean> arrayList = activity.items;
        if (arrayList != null && arrayList.isEmpty()) {
            return;
        }
        binding.recyclerView.post(() -> applySelectAll(binding, activity));
    }

    /**
     * Largest first: for sizes 300 and 100, compare(100, 300) returns -1, so the 300 item stays
     * ahead.
     */
    public static final int compareBySizeDesc(AudioCleanItemBean first, AudioCleanItemBean second) {
        return Intrinsics.compare(second.getItem().getSize(), first.getItem().getSize());
    }

    public static final void onMoreClicked$lambda$12(AudioCleanActivity audioCleanActivity, View view) {
        audioCleanActivity.showPopup();
    }

    public static final String access$getTag$p(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.tag;
    }

    public static final ScanType access$getAudioType$p(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.audioType;
    }

    /**
     * Delete click. The selected state of titleView marks that something is chosen; it is set by
     * applySelectAll and ChoseChangedCallback. The handler counts the chosen items and returns
     * when there are none, or when items is null.
     */
    public static final void onDeleteClicked$lambda$8(AudioCleanBinding binding, AudioCleanActivity audioCleanActivity, View v) {
        if (binding.titleView.isSelected()) {
            ArrayList<AudioCleanItemBean> allItems = audioCleanActivity.items;
            List<AudioCleanItemBean> list;
            if (allItems == null) {
                list = null;
            } else {
                list = new ArrayList<>();
                for (AudioCleanItemBean bean : allItems) {
                    if (bean.getChose()) {
                        list.add(bean);
                    }
                }
            }
            int size;
            if (list == null) {
                size = 0;
            } else {
                size = list.size();
            }
            if (size <= 0) {
                return;
            }
            List<AudioCleanItemBean> chosen = list;
            // Confirm action for the dialog. It deletes the chosen items captured when the dialog
            // opened, not any choices made while the dialog is showing.
            final class DeleteConfirmAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    deleteChosen();
                    return Unit.INSTANCE;
                }

                public final void deleteChosen() {
                    AudioCleanViewModel viewModel = AudioCleanActivity.access$getAudioViewModel(audioCleanActivity);
                    // Mask 2 makes the view model's second parameter take its default value.
                    AudioCleanViewModel.deleteItems$default(viewModel, (ArrayList) chosen, null, 2, null);
                    BaseDialog dialog = AudioCleanActivity.access$getDeleteDialog$p(audioCleanActivity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                public DeleteConfirmAction() {
                    super(0);
                }
            }
            // Mask 28 = 4 + 8 + 16, which marks parameters 2, 3 and 4 (the three nulls) to take
            // their defaults. The message embeds the chosen count.
            TextDialog textDialog = new TextDialog(v.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + size + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new DeleteConfirmAction(), 28, null);
            audioCleanActivity.deleteDialog = textDialog;
            textDialog.show();
        }
    }

    public static final void access$setLoading$p(AudioCleanActivity audioCleanActivity, boolean loading) {
        audioCleanActivity.loading = loading;
    }

    public static final void access$setPopup$p(AudioCleanActivity audioCleanActivity, FilterPopup popup) {
        audioCleanActivity.popup = popup;
    }

    /**
     * Smallest first: for sizes 100 and 300, compare(100, 300) returns -1, so 100 stays ahead.
     */
    public static final int compareBySizeAsc(AudioCleanItemBean first, AudioCleanItemBean second) {
        return Intrinsics.compare(first.getItem().getSize(), second.getItem().getSize());
    }

    /**
     * Copies the checkbox state into every item's choice flag. It mirrors that state onto
     * titleView, so delete becomes active exactly when everything is checked, then redraws the
     * list.
     */
    public static final void applySelectAll(AudioCleanBinding binding, AudioCleanActivity activity) {
        Iterator<AudioCleanItemBean> unchooseIterator;
        Iterator<AudioCleanItemBean> chooseIterator;
        if (binding.checkBox.isChecked()) {
            ArrayList<AudioCleanItemBean> arrayList = activity.items;
            if (arrayList != null) {
                chooseIterator = arrayList.iterator();
                while (chooseIterator.hasNext()) {
                    chooseIterator.next().setChose(true);
                }
            }
        } else {
            ArrayList<AudioCleanItemBean> arrayList = activity.items;
            if (arrayList != null) {
                unchooseIterator = arrayList.iterator();
                while (unchooseIterator.hasNext()) {
                    unchooseIterator.next().setChose(false);
                }
            }
        }
        binding.titleView.setSelected(binding.checkBox.isChecked());
        activity.refreshItems();
    }

    public static final boolean access$isAllChosen(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.isAllChosen();
    }

    public static final boolean access$hasAnyChosen(AudioCleanActivity audioCleanActivity) {
        return audioCleanActivity.hasAnyChosen();
    }

    /**
     * Adds a top gap of 20 dp above each child that has a layout position. Views reporting -1
     * (RecyclerView.NO_POSITION) get no added offset.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) != -1) {
                    outRect.top = DensityUtils.INSTANCE.dpToPx(view.getContext(), 20.0f);
                }
            }
        };
    }

    public final int getSortTitle() {
        return sortTitle;
    }

    @Override
    public AudioCleanBinding inflateBinding(LayoutInflater inflater) {
        return AudioCleanBinding.inflate(inflater);
    }

    public final int getSortSizeAsc() {
        return sortSizeAsc;
    }

    /**
     * Stores the mode before sorting so that the popup's next selectTab call reflects it.
     */
    public final void applySortMode(int mode) {
        this.sortMode = mode;
        sortItems();
    }

    /**
     * Must run after initViews, because the item click listener is attached only when the adapter
     * already exists.
     */
    public final void bindListeners() {
        binding.anchorView.setOnClickListener(view -> onMoreClicked$lambda$12(this, view));
        CleanAdapter audioCleanAdapter = this.adapter;
        if (audioCleanAdapter != null) {
            audioCleanAdapter.setOnItemClickListener((itemAdapter, view, position) -> getAudioType$lambda$10$lambda$5$lambda$3(this, itemAdapter, view, position));
        }
        binding.backView.setOnClickListener(view -> onBackClick$lambda$1(this, view));
    }

    /**
     * Starts the audio scan from the lifecycle scope. The coroutine has no suspension point, so
     * its single state (label 0) runs straight through; being resumed in any other state throws.
     */
    public final void loadAudios() {
        final class ScanStarter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                AudioCleanActivity.access$setLoading$p(AudioCleanActivity.this, true);
                // Only AUDIO state changes matter here. Each one clears loading and launches a new
                // AudioListLoader holding that state's result.
                SdkManager.Companion.scan(AudioCleanActivity.access$getAudioType$p(AudioCleanActivity.this), new ScanCallback() {
                    @Override
                    public void onError(CleanError cleanError) {
                        ScanCallback.ScanCallbacks.dispatchError(this, cleanError);
                    }

                    @Override
                    public void onItemFound(ScanType type, int scannedCount, BeaconDevice group) {
                        // Logs progress only, with the scan type and the count scanned so far.
                        Log.i(AudioCleanActivity.access$getTag$p(AudioCleanActivity.this),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type
                                + StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}) + scannedCount);
                    }

                    @Override
                    public void onStateChanged(ScanType type, ScanResult state, boolean isCompleted) {
                        if (type != ScanType.AUDIO) {
                            return;
                        }
                        AudioCleanActivity.access$setLoading$p(AudioCleanActivity.this, false);
                        LifecycleOwnerKt.getLifecycleScope(AudioCleanActivity.this).launchWhenCreated(new AudioListLoader(state, AudioCleanActivity.this, null));
                    }

                    @Override
                    public void onResult(ScanType type, String result, long sizeBytes, Bundle bundle) {
                        String text = result + StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}) + SizeFormatter.formatFileSize(sizeBytes);
                    }

                    @Override
                    public void onScanFinished(ScanType type, int totalItems) {
                    }
                });
                return Unit.INSTANCE;
            }

            public ScanStarter(Continuation<? super ScanStarter> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Builds a new instance for each launch, so label always starts at 0.
                return (Continuation<Unit>) (Continuation) new ScanStarter((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // Runs the body at once with Unit as the result, which throwOnFailure lets
                // through.
                return ((ScanStarter) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The body waits until the lifecycle reaches STARTED, so the scan may begin after
        // setupViewModel returns.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ScanStarter(null));
    }

    /**
     * Gives items an empty list before any data arrives, so the choice checks see a list instead
     * of null. The observer is bound to this activity's lifecycle.
     */
    public final void setupViewModel(AudioCleanBinding binding) {
        this.items = new ArrayList<>();
        loadAudios();
        this.getAudioViewModel().getItemsLiveData().observe(this, list -> setupViewModel$lambda$7(this, binding, (ArrayList) list));
    }

    /**
     * Returns false when items is null or empty, and true as soon as one chosen item is found.
     */
    public final boolean hasAnyChosen() {
        Boolean anyChosen;
        ArrayList<AudioCleanItemBean> arrayList = this.items;
        boolean result = false;
        if (arrayList == null) {
            anyChosen = null;
        } else {
            boolean found = false;
            if (!arrayList.isEmpty()) {
                Iterator<AudioCleanItemBean> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().getChose()) continue;
                    found = true;
                    break;
                }
            }
            anyChosen = found;
        }
        if (anyChosen != null) {
            result = anyChosen;
        }
        return result;
    }

    public final int getSortDateDesc() {
        return sortDateDesc;
    }

    // An empty list counts as fully chosen; a missing list does not.
    public final boolean isAllChosen() {
        ArrayList<AudioCleanItemBean> arrayList = this.items;
        boolean result = false;
        if (arrayList != null) {
            boolean allChosen = true;
            if (!arrayList.isEmpty()) {
                Iterator<AudioCleanItemBean> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getChose()) {
                        continue;
                    }
                    allChosen = false;
                    break;
                }
            }
            result = allChosen;
        }
        return result;
    }

    /**
     * Handles the preview's reply, and only the pair of request 101 and result 202. The reply
     * carries the item as JSON. The listed item is matched by path, size and name; the reply then
     * either deletes it or copies its choice flag back into the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 202) {
            String json = "";
            if (data != null) {
                String stringExtra = data.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (stringExtra != null) {
                    json = stringExtra;
                }
            }
            // A missing or empty JSON extra leaves the list untouched.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            AudioCleanItemBean result = JsonUtils.fromJson(json, AudioCleanItemBean.class);
            // Find the listed item that the returned one stands for.
            AudioCleanItemBean matched = null;
            ArrayList<AudioCleanItemBean> arrayList = this.items;
            if (arrayList != null) {
                for (AudioCleanItemBean bean : arrayList) {
                    String path = bean.getItem().getPath();
                    String resultPath;
                    MediaItem resultItem;
                    // If the JSON does not parse to an item, resultPath is null, and sameSize
                    // below is false, so nothing matches.
                    if (result != null && (resultItem = result.getItem()) != null) {
                        resultPath = resultItem.getPath();
                    } else {
                        resultPath = null;
                    }
                    boolean same;
                    if (Intrinsics.areEqual(path, resultPath)) {
                        long size = bean.getItem().getSize();
                        MediaItem resultSizeItem;
                        boolean sameSize = result != null && (resultSizeItem = result.getItem()) != null
                                && size == resultSizeItem.getSize();
                        // Path and size alone are not enough; the name must also be equal before
                        // the item counts as the same.
                        same = sameSize
                                && Intrinsics.areEqual(bean.getItem().getName(), result.getItem().getName());
                    } else {
                        same = false;
                    }
                    if (same) {
                        matched = bean;
                        break;
                    }
                }
            }
            // A reply for an item that is no longer listed, for example one already deleted, is
            // ignored.
            if (matched == null) {
                return;
            }
            // When the boolean extra is true, the matched item is deleted through the view model
            // as a one-item list. Otherwise only its choice flag changes and the list redraws.
            if (data != null && data.getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                ArrayList<AudioCleanItemBean> list = new ArrayList<>();
                list.add(matched);
                AudioCleanViewModel.deleteItems$default(getAudioViewModel(), list, null, 2, null);
            } else {
                matched.setChose(result != null && result.getChose());
                refreshItems();
            }
        }
    }

    /**
     * Back press. The ad, when due, is shown even during a scan, but going back happens only when
     * loading is false. Without an ad, a back press during loading does nothing.
     */
    @Override
    public void onBackPressed() {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            final class BackOnAdClosed extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onAdClosed((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onAdClosed(boolean closed) {
                    if (!AudioCleanActivity.access$getLoading$p(AudioCleanActivity.this)) {
                        AudioCleanActivity.access$onBackPressed$s(AudioCleanActivity.this);
                    }
                }

                public BackOnAdClosed() {
                    super(1);
                }
            }
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new BackOnAdClosed());
        } else if (!loading) {
            super.onBackPressed();
        }
    }

    /**
     * Hands the same list object to the adapter. It does nothing when either items or the adapter
     * is still null.
     */
    public final void refreshItems() {
        ArrayList<AudioCleanItemBean> items = this.items;
        if (items != null) {
            CleanAdapter audioCleanAdapter = this.adapter;
            if (audioCleanAdapter != null) {
                audioCleanAdapter.setList(items);
            }
        }
    }

    public final int getSortSizeDesc() {
        return sortSizeDesc;
    }

    /**
     * Sorts items in place. CollectionsKt.sortWith on a list uses a stable sort, so items with
     * equal keys keep their current order. A mode outside 0 to 3 leaves the order as it is but
     * still redraws.
     */
    public final void sortItems() {
        ArrayList<AudioCleanItemBean> arrayList = this.items;
        if (arrayList == null) {
            return;
        }
        int mode = this.sortMode;
        if (mode == sortSizeDesc) {
            if (arrayList != null) {
                CollectionsKt.sortWith(arrayList, AudioCleanActivity::compareBySizeDesc);
            }
        } else if (mode == sortSizeAsc) {
            if (arrayList != null) {
                CollectionsKt.sortWith(arrayList, AudioCleanActivity::compareBySizeAsc);
            }
        } else if (mode == sortDateDesc) {
            if (arrayList != null) {
                CollectionsKt.sortWith(arrayList, AudioCleanActivity::compareByDateDesc);
            }
        } else if (mode == sortTitle && arrayList != null) {
            CollectionsKt.sortWith(arrayList, AudioCleanActivity::compareByTitle);
        }
        refreshItems();
    }

    public final AudioCleanViewModel getAudioViewModel() {
        return (AudioCleanViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Builds the sort popup once and keeps it until a choice clears it. onAll selects size
     * descending (0), onRemoved date descending (2), onClean size ascending (1) and onOther title
     * (3). Each choice applies the mode, dismisses the popup and nulls the field, so the next open
     * rebuilds it.
     */
    public final void showPopup() {
        if (this.popup == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_audio_sort, null);
            FilterPopup filterPopup = new FilterPopup(popupView);
            this.popup = filterPopup;
            if (filterPopup != null) {
                filterPopup.setListener(new FilterPopup.Listener2() {
                    @Override
                    public void onAll() {
                        AudioCleanActivity activity = AudioCleanActivity.this;
                        AudioCleanActivity.access$applySortMode(activity, activity.getSortSizeDesc());
                        PopupWindowHelper.dismissPopup(AudioCleanActivity.access$getPopup$p(AudioCleanActivity.this));
                        AudioCleanActivity.access$setPopup$p(AudioCleanActivity.this, null);
                    }

                    @Override
                    public void onRemoved() {
                        AudioCleanActivity activity = AudioCleanActivity.this;
                        AudioCleanActivity.access$applySortMode(activity, activity.getSortDateDesc());
                        PopupWindowHelper.dismissPopup(AudioCleanActivity.access$getPopup$p(AudioCleanActivity.this));
                        AudioCleanActivity.access$setPopup$p(AudioCleanActivity.this, null);
                    }

                    @Override
                    public void onClean() {
                        AudioCleanActivity activity = AudioCleanActivity.this;
                        AudioCleanActivity.access$applySortMode(activity, activity.getSortSizeAsc());
                        PopupWindowHelper.dismissPopup(AudioCleanActivity.access$getPopup$p(AudioCleanActivity.this));
                        AudioCleanActivity.access$setPopup$p(AudioCleanActivity.this, null);
                    }

                    @Override
                    public void onOther() {
                        AudioCleanActivity activity = AudioCleanActivity.this;
                        AudioCleanActivity.access$applySortMode(activity, activity.getSortTitle());
                        PopupWindowHelper.dismissPopup(AudioCleanActivity.access$getPopup$p(AudioCleanActivity.this));
                        AudioCleanActivity.access$setPopup$p(AudioCleanActivity.this, null);
                    }
                });
            }
        }
        FilterPopup filterPopup = this.popup;
        if (filterPopup != null) {
            // Highlights the current sortMode before showing, so a rebuilt popup matches the list
            // order.
            filterPopup.selectTab(this.sortMode);
        }
        // Drops the popup below anchorView, shifted by 82 dp and 12 dp converted to pixels for
        // this display.
        PopupWindowHelper.showDropDownAt(this.popup, binding.anchorView,
                DensityUtils.INSTANCE.dpToPx(this, 82.0f),
                DensityUtils.INSTANCE.dpToPx(this, 12.0f));
    }

    /**
     * Sets up the views before any data arrives: delete starts inactive, and the adapter reports
     * choice changes through ChoseChangedCallback. The loading dialog shown here stays up until
     * the first emitted list dismisses it.
     */
    public final void initViews(AudioCleanBinding binding) {
        binding.emptyView.setOnClickListener(view -> initViews$lambda$4(this, view));
        binding.titleView.setSelected(false);
        this.adapter = new CleanAdapter(new ChoseChangedCallback(binding, this));
        binding.recyclerView.setLayoutManager(new StableLinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(this.createItemDecoration());
        binding.recyclerView.setAdapter(this.adapter);
        binding.checkBox.setOnClickListener(view -> onSelectAllClicked$lambda$6(this, binding, view));
        binding.titleView.setOnClickListener(view -> onDeleteClicked$lambda$8(binding, this, view));
        // Mask 30 = 2 + 4 + 8 + 16, so parameters 1 to 4 take their defaults and the passed null,
        // null, false and 0 are not used.
        ImageDialog imageDialog = new ImageDialog(this, null, null, false, 0, 30, null);
        this.loadingDialog = imageDialog;
        if (imageDialog != null) {
            imageDialog.show();
        }
    }

    /**
     * The order matters: initViews creates the loading dialog and the adapter, which
     * setupViewModel's observer and bindListeners then use.
     */
    @Override
    public void initView(AudioCleanBinding binding, Bundle bundle) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        initViews(binding);
        setupViewModel(binding);
        bindListeners();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Bit 2 of mask marks the second parameter as omitted. For example, mask 2 starts an AUDIO
         * scan, while mask 0 keeps the scanType that was passed in.
         */
        public static void start$default(Companion companion, Context context, ScanType scanType, int mask,
                Object marker) {
            companion.start(context, (mask & 2) != 0 ? ScanType.AUDIO : scanType);
        }

        public final void start(Context context, ScanType scanType) {
            // Passes the scan type's code as an extra on the intent that opens this activity.
            Intent intent = new Intent(context, AudioCleanActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), scanType.getCode());
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Updates the delete button and the select-all box when an item's choice changes.
    public static final class ChoseChangedCallback extends Lambda implements Function1 {
        public final AudioCleanBinding binding;
        public final AudioCleanActivity activity;

        /**
         * Choosing an item activates delete, and checks the select-all box only once every item is
         * chosen. Unchoosing clears the box and keeps delete active only while some item stays
         * chosen. For example, with 3 items and 2 chosen, unchoosing one keeps delete active.
         */
        public static final void applyChoseState(boolean chosen, AudioCleanBinding binding, AudioCleanActivity activity) {
            if (chosen) {
                binding.titleView.setSelected(true);
                if (AudioCleanActivity.access$isAllChosen(activity)) {
                    binding.checkBox.setChecked(true);
                }
            } else {
                binding.titleView.setSelected(AudioCleanActivity.access$hasAnyChosen(activity));
                binding.checkBox.setChecked(false);
            }
        }

        @Override
        public Object invoke(Object o) {
            onChoseChanged((Boolean) o);
            return Unit.INSTANCE;
        }

        /**
         * Defers the update through the RecyclerView's message queue instead of running it inside
         * the adapter's callback.
         */
        public final void onChoseChanged(boolean chosen) {
            AudioCleanBinding audioCleanBinding = binding;
            audioCleanBinding.recyclerView.post(() -> applyChoseState(chosen, audioCleanBinding, activity));
        }

        public ChoseChangedCallback(AudioCleanBinding binding, AudioCleanActivity activity) {
            super(1);
            this.binding = binding;
            this.activity = activity;
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider factory to the lazy view model delegate.
     */
    public static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return defaultViewModelProviderFactory;
        }

        public ViewModelFactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Supplies the activity's own ViewModelStore, so the view model is shared with anything else
     * scoped to this activity.
     */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore>
            implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
            return viewModelStore;
        }

        public ViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Lets the nested ad callback run the platform back handling without re-entering the override.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
