/*
 * Shows document scan results as a selectable list with sorting, select-all and removal of chosen
 * entries. initView wires the views, starts the scan through launchDataLoad and observes the view
 * model's item data; DocumentLoadCallback and DocumentItemsLoader push the flattened items into
 * the view model, and each emission reaches onItemsLoaded. The items list is the shared state: the
 * select-all box, sorting, the detail screen's result and SelectAllToggle read or change it, then
 * notifyAdapter hands it to the adapter. Chosen entries are passed to
 * ListViewModel.loadItems$default after the user confirms, or when the detail screen asks for it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.ImageDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.common.support.util.DensityUtils;
import app.ui.splash.progress.StringDecryptor;
import cleaner.feature.document.files.adapter.SelectableAdapter;
import app.core.common.ui.binding.ListPanelBinding;
import app.cleaner.core.ui.util.EntryListHelper;
import app.cleaner.core.ui.util.PopupHelper;
import app.cleaner.core.ui.model.SelectableItem;
import app.cleaner.core.ui.popup.TabPopupWindow;
import cleaner.feature.document.files.viewmodel.ListViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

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

import kotlinx.coroutines.CoroutineScope;

import app.core.common.ui.util.JsonUtils;
import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.model.MediaItem;
import lib.ui.core.util.StatusBarUtils;

import trade.cleanup.matrices.documentcleaning.R;
import trade.cleanup.matrices.documentcleaning.view.StableLinearLayoutManager;

/**
 * 文档列表页
 * 提供文档类型的扫描结果列表显示、排序和删除功能
 */
public final class DocumentListActivity extends ViewBindingActivity<ListPanelBinding> {

    /**
     * Created in the static block; other screens use it to start this activity with a scan type
     * extra.
     */
    public static final Launcher companion;
    public final String logTag = StringDecryptor.decrypt(new byte[]{},new byte[]{});
    /**
     * Resolved lazily on the first getValue, using store and factory suppliers bound to this
     * activity.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ListViewModel.class),
            new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Scan type handed to SdkManager when loading starts.
     */
    public final ScanType scanType = ScanType.DOCUMENT;
    /**
     * The four sort codes are 0 to 3, because sortModeDateDesc has no initializer and so stays 0;
     * the same numbers go to TabPopupWindow.selectTab to mark the current option.
     */
    public final int sortModeDateAsc = 1;
    public int sortModeDateDesc;
    public final int sortModeSize = 2;
    public final int sortModeName = 3;
    public SelectableAdapter adapter;
    public ArrayList<SelectableItem> items;
    /**
     * Starts at the size code, but applySort runs only after a popup choice, so the first list
     * keeps the order the view model delivers.
     */
    public int sortMode = sortModeSize;
    /**
     * True from the start of the scan until DocumentLoadCallback sees a document state change;
     * back presses are ignored while it is set.
     */
    public boolean loading;
    public TextDialog selectionDialog;
    public ImageDialog loadingDialog;
    /**
     * Set back to null after each choice so the next opening inflates a new popup.
     */
    public TabPopupWindow bottomSheet;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        companion = new Launcher(null);
    }

    @Override
    public ListPanelBinding inflateBinding(LayoutInflater inflater) {
        return ListPanelBinding.inflate(inflater);
    }

    @Override
    public void initView(ListPanelBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        // setupViews must run before setupListeners, because that method attaches the item click
        // listener only when the adapter already exists.
        setupViews(binding);
        setupObservers(binding);
        setupListeners();
    }
    public final void setupViews(ListPanelBinding binding) {
        // The title's selected state serves as the flag that some item is selected; the confirm
        // dialog below opens only while it is set.
        binding.titleView.setSelected(false);
        // SelectAllToggle is given the binding so it can update the title and select box from the
        // activity's selection state.
        adapter = new SelectableAdapter(new SelectAllToggle(binding,this));
        binding.recyclerView.setLayoutManager(new StableLinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(createItemDecoration());
        binding.recyclerView.setAdapter(adapter);
        // Copies the box's new checked state to every item, makes the title follow it, then
        // refreshes the list.
        binding.selectBox.setOnClickListener(v -> {
            if (binding.selectBox.isChecked()){
                if (items != null) {
                    items.forEach(item -> {
                        item.setSelected(true);
                    });
                }
            }else {
                if (items != null) {
                    items.forEach(item -> {
                        item.setSelected(false);
                    });
                }
            }
            binding.titleView.setSelected(binding.selectBox.isChecked());
            notifyAdapter();
        });
        binding.titleView.setOnClickListener(v -> {
            // A click on an unselected title does nothing.
            if (binding.titleView.isSelected()){
                // Collects the selected items into a new list when clicked; if none are selected,
                // no dialog is shown.
                ArrayList<SelectableItem> selected = items == null ? null
                        : items.stream().filter(SelectableItem::getSelected).collect(Collectors.toCollection(ArrayList::new));
                int count = selected == null ? 0 : selected.size();
                if (count <= 0){
                    return;
                }
                // The message puts the selected count between two text pieces; the confirm action
                // is the Function0 below.
                selectionDialog = new TextDialog(v.getContext(), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + count + StringDecryptor.decrypt(new byte[]{},new byte[]{}), null, null, null, new Function0<Unit>(){
                    @Override
                    public Unit invoke() {
                        // Uses the list captured when the title was clicked, so items toggled
                        // while the dialog is open are not included; the dialog is then dismissed
                        // through the static accessor.
                        ListViewModel.loadItems$default(getViewModelInstance(DocumentListActivity.this), DocumentListActivity.this, selected, null, 4, null);
                        TextDialog textDialog = getSelectionDialog(DocumentListActivity.this);
                        if (textDialog != null) {
                            textDialog.dismiss();
                        }
                        return Unit.INSTANCE;
                    }
                }, 28, null);
                TextDialog textDialog = selectionDialog;
                if (textDialog != null) {
                    textDialog.show();
                }
            }
        });
        // Shown at once while the scan runs; onItemsLoaded dismisses it and clears this field.
        loadingDialog = new ImageDialog(this, null, null, false, 0, 30, null);
        ImageDialog imageDialog = loadingDialog;
        if (imageDialog != null) {
            imageDialog.show();
        }
    }
    public final void setupObservers(ListPanelBinding binding) {
        // Starts empty rather than null, so the handlers see an empty list until the first data
        // arrives.
        items = new ArrayList<>();
        launchDataLoad();
        // Each emission replaces items as a whole through onItemsLoaded.
        getViewModelInstance().getItemsData().observe(this, it -> onItemsLoaded(this, binding, it));
    }
    public final void setupListeners() {
        // The empty text opens SelectionListActivity; the clicked view is not used.
        binding.emptyText.setOnClickListener(v -> onSheetCancel(this, v));
        binding.actionImage.setOnClickListener(v -> onOpenSheetClick(this, v));
        // With no adapter, item clicks get no listener.
        if (adapter != null) {
            adapter.setOnItemClickListener( (adapter, v, position) -> {
                // The position is used as an index into items, the list that notifyAdapter gives
                // the adapter; an empty list opens nothing.
                if (items != null && items.size() != 0){
                    ItemDetailActivity.Launcher companion = ItemDetailActivity.Companion;
                    ItemDetailActivity.Launcher.startActivityDefault(companion, DocumentListActivity.this, items.get(position), false, 4, null);
                }
            });
        }
        // The back icon closes the screen even while loading, unlike the system back press.
        binding.iconImage.setOnClickListener(v -> {
            finish();
        });
    }
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemSpacingDecoration();
    }

    @Override
    public void onBackPressed() {
        // The system back is ignored while a scan is running.
        if (!loading) {
            super.onBackPressed();
        }
    }
    
    /**
     * 启动数据加载任务
     * 开始扫描文档
     */
    public final void launchDataLoad() {
        // LoadDataTask runs only once the lifecycle is at least STARTED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LoadDataTask(null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 101 with result code 202; other results are ignored.
        if (requestCode == 101 && resultCode == 202){
            // Missing data gives an empty string, which returns at the isEmpty check.
            String itemJson = data != null ? data.getStringExtra(StringDecryptor.decrypt(new byte[]{},new byte[]{})) : "";
            if (TextUtils.isEmpty(itemJson)){
                return;
            }
            // The returned JSON is a copy, so the matching entry in items is found and changed
            // instead of the parsed object.
            SelectableItem selectableItem = JsonUtils.fromJson(itemJson, SelectableItem.class);
            MediaItem parsedEntry = selectableItem != null ? selectableItem.getItem() : null;
            // An entry matches only when path, time and size are all equal; for example, the same
            // path with a different size gives no match and the method returns. A null parsed
            // entry matches nothing.
            SelectableItem currItem = items == null ? null : items.stream().filter(item ->
                            Objects.equals(item.getItem().getPath(), parsedEntry != null ? parsedEntry.getPath() : null) &&
                            parsedEntry != null &&
                            item.getItem().getTime() == parsedEntry.getTime() &&
                            item.getItem().getSize() == parsedEntry.getSize()
                    ).findFirst().orElse(null);
            if (currItem == null){
                return;
            }
            // The boolean extra defaults to false when the key is absent.
            boolean delete = data != null ? data.getBooleanExtra(StringDecryptor.decrypt(new byte[]{},new byte[]{}),false) : false;
            if (delete){
                // A one-element list passes just this entry to loadItems$default.
                ArrayList<SelectableItem> selectableItems = new ArrayList<>();
                selectableItems.add(currItem);
                ListViewModel.loadItems$default(getViewModelInstance(), this, selectableItems, null, 4, null);
            }else {
                // Otherwise the selection state from the detail screen is copied onto the matching
                // entry.
                boolean finalSelectableItem = selectableItem != null && selectableItem.getSelected();
                currItem.setSelected(finalSelectableItem);
                notifyAdapter();
            }
        }
    }

    /**
     * Gives the current items to the adapter; does nothing if either is null.
     */
    public final void notifyAdapter() {
        if (items != null) {
            if (adapter != null) {
                adapter.setList(items);
            }
        }
    }
    /**
     * 显示排序弹窗
     * 提供排序选项：时间升序/降序、大小、名称
     */
    public final void showBottomSheet() {
        // The popup is built lazily; each tab handler dismisses it and clears the reference.
        if (bottomSheet == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_sort_options, null);
            bottomSheet = new TabPopupWindow(view);
            TabPopupWindow tabPopupWindow = bottomSheet;
            if (tabPopupWindow != null) {
                tabPopupWindow.setListener(new TabPopupWindow.TabListener() {
                    @Override
                    public void onTabOne() {
                        // Tab one sorts by newest time, tab two by oldest time, tab three by size
                        // and tab four by name.
                        setSortModeAndApply(DocumentListActivity.this,getSortModeDateDesc());
                        PopupHelper.INSTANCE.dismissSafely(getBottomSheet(DocumentListActivity.this));
                        setBottomSheet(DocumentListActivity.this,null);
                    }

                    @Override
                    public void onTabTwo() {
                        setSortModeAndApply(DocumentListActivity.this,getSortModeDateAsc());
                        PopupHelper.INSTANCE.dismissSafely(getBottomSheet(DocumentListActivity.this));
                        setBottomSheet(DocumentListActivity.this,null);
                    }

                    @Override
                    public void onTabThree() {
                        setSortModeAndApply(DocumentListActivity.this,getSortModeSize());
                        PopupHelper.INSTANCE.dismissSafely(getBottomSheet(DocumentListActivity.this));
                        setBottomSheet(DocumentListActivity.this,null);
                    }

                    @Override
                    public void onTabFour() {
                        setSortModeAndApply(DocumentListActivity.this,getSortModeName());
                        PopupHelper.INSTANCE.dismissSafely(getBottomSheet(DocumentListActivity.this));
                        setBottomSheet(DocumentListActivity.this,null);
                    }
                });
            }
        }
        TabPopupWindow tabPopupWindow2 = bottomSheet;
        if (tabPopupWindow2 != null) {
            // Marks the tab for the current code; for example, the starting code 2 marks the size
            // option.
            tabPopupWindow2.selectTab(sortMode);
        }
        // Anchored to actionImage with offsets of 82dp and 12dp converted to pixels for this
        // screen's density.
        PopupHelper.showAnchored$default(PopupHelper.INSTANCE,bottomSheet,binding.actionImage, DensityUtils.INSTANCE.dpToPx(this, 82.0f),DensityUtils.INSTANCE.dpToPx(this, 12.0f),0,16,null);
    }
    /**
     * 设置排序模式并应用排序
     * @param mode 排序模式：sortModeDateDesc=时间降序, sortModeDateAsc=时间升序, sortModeSize=大小, sortModeName=名称
     */
    public final void setSortMode(int mode) {
        this.sortMode = mode;
        applySort();
    }
    /**
     * 应用当前排序模式对数据进行排序
     */
    public final void applySort() {
        // Sorts items in place, then refreshes the adapter; a null list leaves everything
        // unchanged.
        if (items == null) {
            return;
        }
        // A code that matches none of the four branches keeps the current order but still
        // refreshes the adapter.
        if (sortMode == sortModeDateDesc){
            CollectionsKt.sortWith(items, DocumentListActivity::compareDateDesc);
        }else if (sortMode == sortModeDateAsc){
            CollectionsKt.sortWith(items, DocumentListActivity::compareDateAsc);
        }else if (sortMode == sortModeSize){
            CollectionsKt.sortWith(items, DocumentListActivity::compareSize);
        }else if (sortMode == sortModeName){
            CollectionsKt.sortWith(items, DocumentListActivity::compareName);
        }
        notifyAdapter();
    }
    /**
     * Stops at the first selected item; a null or empty list gives false.
     */
    public final boolean hasAnySelectedItem() {
        Boolean anySelected;
        if (items == null) {
            anySelected = null;
        } else {
            boolean found = false;
            for (Object element : items) {
                SelectableItem it = (SelectableItem) element;
                if (it.getSelected()) {
                    found = true;
                    break;
                }
            }
            anySelected = found;
        }
        return anySelected != null ? anySelected.booleanValue() : false;
    }
    /**
     * Stops at the first unselected item; an empty list gives true because no item breaks the
     * loop, while a null list gives false.
     */
    public final boolean areAllSelected() {
        Boolean allSelected;
        if (items == null) {
            allSelected = null;
        } else {
            boolean all = true;
            for (Object element : items) {
                SelectableItem it = (SelectableItem) element;
                if (!it.getSelected()) {
                    all = false;
                    break;
                }
            }
            allSelected = all;
        }
        return allSelected != null ? allSelected.booleanValue() : false;
    }
    public final ListViewModel getViewModelInstance() {
        return (ListViewModel) viewModel.getValue();
    }
    /**
     * Static helpers let SelectAllToggle, DocumentLoadCallback and the anonymous listeners reach
     * this activity's state and methods.
     */
    public static final boolean checkAllSelected(DocumentListActivity documentListActivity) {
        return documentListActivity.areAllSelected();
    }
    public static final boolean hasAnySelected(DocumentListActivity documentListActivity) {
        return documentListActivity.hasAnySelectedItem();
    }
    public static final TextDialog getSelectionDialog(DocumentListActivity documentListActivity) {
        return documentListActivity.selectionDialog;
    }
    public static final ListViewModel getViewModelInstance(DocumentListActivity documentListActivity) {
        return documentListActivity.getViewModelInstance();
    }
    public static final void onSheetCancel(DocumentListActivity documentListActivity, View v) {
        // Opens SelectionListActivity; the view argument is not used.
        SelectionListActivity.Companion.launch(documentListActivity);
    }
    public static final void onOpenSheetClick(DocumentListActivity documentListActivity, View it) {
        documentListActivity.showBottomSheet();
    }
    public static final TabPopupWindow getBottomSheet(DocumentListActivity documentListActivity) {
        return documentListActivity.bottomSheet;
    }
    public static final void setBottomSheet(DocumentListActivity documentListActivity, TabPopupWindow tabPopupWindow) {
        documentListActivity.bottomSheet = tabPopupWindow;
    }
    public static final void setSortModeAndApply(DocumentListActivity documentListActivity, int mode) {
        documentListActivity.setSortMode(mode);
    }
    public final int getSortModeDateDesc() {
        // Returns 0, the default value of this field.
        return sortModeDateDesc;
    }
    public final int getSortModeDateAsc() {
        return sortModeDateAsc;
    }
    public final int getSortModeSize() {
        return sortModeSize;
    }
    public final int getSortModeName() {
        return sortModeName;
    }
    /**
     * 异步加载数据任务
     */
    private final class LoadDataTask extends SuspendLambda implements Function2<CoroutineScope,Continuation<? super Unit>, Object> {
        /**
         * Only label 0 runs the body; any other value throws.
         */
        public int label;

        LoadDataTask(Continuation<? super LoadDataTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Loading is set before the scan starts, so the back press is blocked until
                    // DocumentLoadCallback clears it.
                    setLoading(DocumentListActivity.this, true);
                    // Starts the document scan; results come back through DocumentLoadCallback,
                    // not through this coroutine.
                    SdkManager.Companion.scan(getDocType(DocumentListActivity.this), new DocumentLoadCallback(DocumentListActivity.this));
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets a new instance starting at label 0.
            LoadDataTask loadDataTask = new LoadDataTask((Continuation) completion);
            return (Continuation<Unit>) (Continuation) loadDataTask;
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((LoadDataTask) (Object) create(coroutineScope,continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
    public static final String getLogTag(DocumentListActivity documentListActivity) {
        return documentListActivity.logTag;
    }
    public static final ScanType getDocType(DocumentListActivity documentListActivity) {
        return documentListActivity.scanType;
    }
    public static final void setLoading(DocumentListActivity documentListActivity, boolean loading) {
        documentListActivity.loading = loading;
    }
    /**
     * Replaces the items reference with the emitted list, so selections on the old list objects
     * are no longer shown.
     */
    public static final void onItemsLoaded(DocumentListActivity documentListActivity, ListPanelBinding listBinding,ArrayList it) {
        documentListActivity.items = it;
        // Dismisses the loading dialog the first time; the field is then null, so later emissions
        // skip this.
        ImageDialog imageDialog = documentListActivity.loadingDialog;
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
        documentListActivity.loadingDialog = null;
        documentListActivity.notifyAdapter();
        // The footer text is computed from the new list each time data arrives.
        listBinding.footerText.setText(EntryListHelper.INSTANCE.describe(it));
    }
    public static final int compareDateDesc(SelectableItem a,SelectableItem b) {
        // Newest first: b's time is compared with a's; for example, times 5 and 9 sort as 9 then
        // 5.
        return Intrinsics.compare(b.getItem().getTime(), a.getItem().getTime());
    }
    public static final int compareDateAsc(SelectableItem a,SelectableItem b) {
        return Intrinsics.compare(a.getItem().getTime(), b.getItem().getTime());
    }
    public static final int compareSize(SelectableItem a,SelectableItem b) {
        // Largest first: sizes 10 and 40 sort as 40 then 10.
        return Intrinsics.compare(b.getItem().getSize(), a.getItem().getSize());
    }
    public static final int compareName(SelectableItem a,SelectableItem b) {
        String name = a.getItem().getName();
        String otherName = b.getItem().getName();
        // String.compareTo orders by character code and is case-sensitive, so "Zed" sorts before
        // "apple".
        return name.compareTo(otherName);
    }
    public static final class Launcher {

        public Launcher() {
        }


        /**
         * When bit 2 of mask is set, the docType argument is replaced by ScanType.DOCUMENT; marker
         * is not used.
         */
        public static void launchDefault(Launcher launcher, Context context, ScanType docType, int mask, Object marker) {
            if ((mask & 2) != 0) {
                docType = ScanType.DOCUMENT;
            }
            launcher.start(context, docType);
        }

        public final void start(Context context, ScanType type) {
            Intent intent = new Intent(context, DocumentListActivity.class);
            // The intent carries the scan type's code, not the enum itself.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},new byte[]{}), type.getCode());
            context.startActivity(intent);
        }

        /**
         * The marker argument is ignored; this just calls the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

    }
}
