/*
 * Shows the result of a duplicate-file scan as a selectable grid or list and lets the user sort,
 * search, select all and clean the files. initView runs setupViews first, which creates the
 * loading dialog and wires every click and the search view. It then runs initRecycler, which shows
 * that dialog, launches the scan, builds the adapter and observes the view model's items. When the
 * scan reports a duplicate-file state, ScanResultTask hands the groups to the view model, and its
 * observer feeds the adapter and the search view. Every action reads only the first group (index
 * 0) of the view model's items, and every path to the adapter needs initRecycler to have assigned
 * it first.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.core.feature.adapter.DuplicateGroupAdapter;
import app.core.feature.ui.databinding.MainContentBinding;
import cleaner.core.feature.duplicates.adapter.BaseViewHolder;
import cleaner.core.common.util.helpers.FileSizeFormatter;
import cleaner.core.common.util.helpers.PopupHelper;
import cleaner.core.common.util.helpers.PrefsHelper;
import app.core.cleaner.duplicates.viewmodel.FileListViewModel;
import app.cleaner.main.ui.dialog.FilterPopup;
import app.cleaner.main.ui.dialog.LoadingDialog;
import app.base.core.ui.search.SearchListener;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.coroutines.CoroutineScope;

import trade.cleanup.matrices.duplicatefilecleaning.FixBugGridLayoutManager;
import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class DuplicateFilesActivity extends ViewBindingActivity<MainContentBinding> {
   /**
    * These two keys are always passed together to PrefsHelper to read and write one boolean flag.
    * onStartClick sets the flag, and setupViews shows the start view only while it is still false.
    */
   public static final String storagePermissionKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   public static final String rationaleKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   /**
    * Created in setupViews. startScanning shows it, and DuplicateScanCallback dismisses it on
    * every state change.
    */
   public Dialog progressDialog;
   /**
    * Assigned only in initRecycler. Every method that uses it checks it first and throws the
    * uninitialized-property exception if it is still unset.
    */
   public DuplicateGroupAdapter adapter;
   /**
    * Built on the first showMoreMenu call and reused after that, so its listener is attached only
    * once.
    */
   public FilterPopup moreMenu;
   /**
    * Resolved on the first getViewModel call from the activity's ViewModelStore and default
    * factory, so it outlives configuration changes.
    */
   public final Lazy viewModel;
   public final LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
   /**
    * Both layout managers are kept so toggleGridMode can swap them without creating new ones. The
    * grid uses 2 columns.
    */
   public final FixBugGridLayoutManager gridLayoutManager = new FixBugGridLayoutManager((Context)this, 2);
   /**
    * Starts as true to match initRecycler, which installs the grid layout manager.
    */
   public boolean gridMode = true;
   /**
    * Holds the last mode passed to sortDuplicates. The initial 1 is only stored; nothing sorts
    * until a menu entry is picked.
    */
   public int sortMode = 1;
   public final SearchListener searchAnimatorListener;
   public final SearchView.SearchCallback searchCallback;

   public DuplicateFilesActivity() {
      // Both producers read the activity only when the lazy value is first requested, which
      // happens after construction.
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FileListViewModel.class),
              new ViewModelStoreProducer(this), factoryProducer);
      this.searchAnimatorListener = DuplicateFilesActivity::ignoreAnimation;
      this.searchCallback = new SearchView.SearchCallback() {
         @Override
         public void onResults(List<MediaItem> list) {
            // Shows the search results, which setListItems copies. The size label and the count
            // that follow are computed from the whole first group, not from the results, so the
            // count does not change with the query.
            DuplicateFilesActivity.setListItemsOf(DuplicateFilesActivity.this, (ArrayList) list);
            DuplicateFilesActivity.updateSizeLabelOf(DuplicateFilesActivity.this);
            ArrayList<BeaconDevice> itemList = (ArrayList) DuplicateFilesActivity.viewModelOf(DuplicateFilesActivity.this).getItems()
                    .getValue();
            // If the view model has no value yet, the count label is left as it is. An empty group
            // list shows 0.
            if (itemList != null) {
               DuplicateFilesActivity activity = DuplicateFilesActivity.this;
               if (itemList.size() <= 0) {
                  DuplicateFilesActivity.showCountOf(activity, 0);
               } else {
                  ArrayList<MediaItem> files = itemList.get(0).getItems();
                  DuplicateFilesActivity.showCountOf(activity, files != null ? files.size() : 0);
               }
            }
            DuplicateFilesActivity.viewModelOf(DuplicateFilesActivity.this).resetProgress();
         }

         @Override
         public void onTextEmpty() {
            ArrayList<BeaconDevice> itemList = (ArrayList) DuplicateFilesActivity.viewModelOf(DuplicateFilesActivity.this).getItems()
                    .getValue();
            // Returns only when the item list exists and is empty. A null list falls through, and
            // files then stay null, so setListItems ignores them.
            if (itemList != null && itemList.isEmpty()) {
               return;
            }
            DuplicateFilesActivity activity = DuplicateFilesActivity.this;
            ArrayList<BeaconDevice> currentItems = (ArrayList) DuplicateFilesActivity.viewModelOf(activity).getItems().getValue();
            ArrayList<MediaItem> files = null;
            if (currentItems != null) {
               // Calling get(0) cannot fail here, because an empty list has already returned
               // above.
               BeaconDevice group = currentItems.get(0);
               if (group != null) {
                  files = group.getItems();
               }
            }
            // Restores the full first group once the query text is cleared.
            DuplicateFilesActivity.setListItemsOf(activity, files);
            DuplicateFilesActivity.updateSizeLabelOf(DuplicateFilesActivity.this);
            ArrayList<BeaconDevice> updatedItems = (ArrayList) DuplicateFilesActivity.viewModelOf(DuplicateFilesActivity.this).getItems()
                    .getValue();
            if (updatedItems != null) {
               DuplicateFilesActivity target = DuplicateFilesActivity.this;
               if (updatedItems.size() <= 0) {
                  DuplicateFilesActivity.showCountOf(target, 0);
               } else {
                  ArrayList<MediaItem> groupFiles = updatedItems.get(0).getItems();
                  DuplicateFilesActivity.showCountOf(target, groupFiles != null ? groupFiles.size() : 0);
               }
            }
            DuplicateFilesActivity.viewModelOf(DuplicateFilesActivity.this).resetProgress();
         }

         @Override
         public void onClear() {
            // Leaves search mode only if the search view reports that it is open, so a clear on a
            // closed search does nothing.
            if (DuplicateFilesActivity.bindingOf(DuplicateFilesActivity.this).indicator.isOpen()) {
               DuplicateFilesActivity.setSearchModeOf(DuplicateFilesActivity.this, false);
            }
         }
      };
   }

   public static final void onBackClick(DuplicateFilesActivity activity, View view) {
      activity.finish();
   }

   public static final FileListViewModel viewModelOf(DuplicateFilesActivity activity) {
      return activity.getViewModel();
   }

   public static final void onCleanClick(final DuplicateFilesActivity activity, View view) {
      // updateSizeLabel marks this button selected only when the selected size is not zero. With
      // nothing selected, the click is ignored.
      if (!((MainContentBinding)activity.getBinding()).nameText.isSelected()) {
         return;
      }
      // Runs once the clean confirmed in the dialog has finished.
      final class AfterCleanAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            onCleaned();
            return Unit.INSTANCE;
         }

         public final void onCleaned() {
            // Resets the clean button's text before refreshing the count from the view model's
            // current items.
            DuplicateFilesActivity.bindingOf(activity).nameText
                    .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ArrayList<BeaconDevice> itemList = (ArrayList) DuplicateFilesActivity.viewModelOf(activity).getItems().getValue();
            if (itemList != null) {
               if (itemList.size() <= 0) {
                  DuplicateFilesActivity.showCountOf(activity, 0);
               } else {
                  ArrayList<MediaItem> files = itemList.get(0).getItems();
                  DuplicateFilesActivity.showCountOf(activity, files != null ? files.size() : 0);
               }
            }
         }

         AfterCleanAction() {
            super(0);
         }
      }
      // The confirmation dialog is owned by the view model, which receives the activity as its
      // context and the action to run.
      activity.getViewModel().showConfirmDialog(activity, new AfterCleanAction());
   }

   public static final void onSearchIconClick(DuplicateFilesActivity activity, View view) {
      activity.setSearchMode(true);
   }

   public static final void setSearchModeOf(DuplicateFilesActivity activity, boolean enabled) {
      activity.setSearchMode(enabled);
   }

   public static final void updateSizeLabelOf(DuplicateFilesActivity activity) {
      activity.updateSizeLabel();
   }

   public static final void sortDuplicatesOf(DuplicateFilesActivity activity, int type) {
      activity.sortDuplicates(type);
   }

   public static final void setListItemsOf(DuplicateFilesActivity activity, ArrayList list) {
      activity.setListItems(list);
   }

   public static final void onMoreClick(DuplicateFilesActivity activity, View view) {
      activity.showMoreMenu();
   }

   public static final void onSelectAllClick(DuplicateFilesActivity activity, View view) {
      // The view's selected state is flipped first and then read back. For example, an unselected
      // badge becomes selected and calls selectAll(true).
      view.setSelected(!view.isSelected());
      activity.selectAll(view.isSelected());
   }

   public static final void onItemsChanged(DuplicateFilesActivity activity, ArrayList list) {
      // Only a non-empty list whose first group has a file list is shown. Any other value leaves
      // the current list and the search source unchanged.
      if (list != null && list.size() > 0 && ((BeaconDevice) list.get(0)).getItems() != null) {
         activity.setListItems(((BeaconDevice) list.get(0)).getItems());
         SearchView searchView = ((MainContentBinding)activity.getBinding()).indicator;
         ArrayList<MediaItem> files = ((BeaconDevice) list.get(0)).getItems();
         Intrinsics.checkNotNull(files);
         // The search view gets the group's own list as the source it filters. The adapter gets a
         // copy of it through setListItems.
         searchView.setApps(files);
      }
   }

   public static final void showCountOf(DuplicateFilesActivity activity, Integer count) {
      activity.showCount(count);
   }

   public static final MainContentBinding bindingOf(DuplicateFilesActivity activity) {
      return activity.getBinding();
   }

   public static final void onStartClick(DuplicateFilesActivity activity, View view) {
      // Saves the flag so that setupViews skips the start view on later launches. The value 8 is
      // View.GONE and 0 is View.VISIBLE.
      PrefsHelper.putBooleanPref(storagePermissionKey, activity, rationaleKey, true);
      ((MainContentBinding)activity.getBinding()).startView.setVisibility(8);
      ((MainContentBinding)activity.getBinding()).progressView.setVisibility(0);
   }

   public static final void onLayoutToggleClick(DuplicateFilesActivity activity, View view) {
      activity.toggleGridMode();
   }

   public static final FilterPopup moreMenuOf(DuplicateFilesActivity activity) {
      return activity.moreMenu;
   }

   public static final Dialog progressDialogOf(DuplicateFilesActivity activity) {
      return activity.progressDialog;
   }

   public final void setupViews() {
      // Must run before initRecycler, because startScanning only shows a dialog that already
      // exists.
      this.progressDialog = (Dialog)(new LoadingDialog(this));
      // The start view replaces the progress view only until the flag is saved, and dateText is
      // the control that dismisses it.
      if (!PrefsHelper.getBooleanPref(storagePermissionKey, this, rationaleKey, false)) {
         ((MainContentBinding)this.getBinding()).progressView.setVisibility(8);
         ((MainContentBinding)this.getBinding()).startView.setVisibility(0);
         ((MainContentBinding)this.getBinding()).dateText.setOnClickListener(view -> onStartClick(this, view));
      }

      ((MainContentBinding)this.getBinding()).nameText.setSelected(false);
      ((MainContentBinding)this.getBinding()).nameText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      ((MainContentBinding)this.getBinding()).nameText.setOnClickListener(view -> onCleanClick(this, view));
      ((MainContentBinding)this.getBinding()).headerContainer.setOnClickListener(view -> onBackClick(this, view));
      ((MainContentBinding)this.getBinding()).badgeView.setOnClickListener(view -> onSelectAllClick(this, view));
      ((MainContentBinding)this.getBinding()).avatarView.setOnClickListener(view -> onLayoutToggleClick(this, view));
      ((MainContentBinding)this.getBinding()).moreButton.setOnClickListener(view -> onMoreClick(this, view));
      ((MainContentBinding)this.getBinding()).indicator.setViews(((MainContentBinding)this.getBinding()).contentContainer, ((MainContentBinding)this.getBinding()).iconView);
      ((MainContentBinding)this.getBinding()).indicator.setAnimatorListener(this.searchAnimatorListener);
      ((MainContentBinding)this.getBinding()).indicator.setEditSearchHint(this.getString(R.string.search_hint));
      ((MainContentBinding)this.getBinding()).indicator.setSearchCallback(this.searchCallback);
      ((MainContentBinding)this.getBinding()).iconView.setOnClickListener(view -> onSearchIconClick(this, view));
   }

   public final FileListViewModel getViewModel() {
      return (FileListViewModel)this.viewModel.getValue();
   }

   // Sort modes: 0 newest first, 1 largest first, 2 highest count first, 4 oldest first.
   public final void sortDuplicates(int type) {
      this.sortMode = type;
      ArrayList<BeaconDevice> itemList = (ArrayList) this.getViewModel().getItems().getValue();
      BeaconDevice group;
      if (itemList != null && itemList.size() > 0) {
         group = itemList.get(0);
      } else {
         group = null;
      }

      List files;
      if (group == null) {
         files = null;
      } else {
         files = group.getItems();
      }

      // Each case sorts the group's list in place only when it holds at least two files. An
      // unlisted value such as 3 sorts nothing, but the list is still resubmitted.
      switch (this.sortMode) {
         case 0:
            if (files != null && files.size() > 1) {
               CollectionsKt.sortWith(files, new NewestFirstComparator<>());
            }
            break;
         case 1:
            if (files != null && files.size() > 1) {
               CollectionsKt.sortWith(files, new LargestFirstComparator<>());
            }
            break;
         case 2:
            if (files != null && files.size() > 1) {
               CollectionsKt.sortWith(files, new HighestCountFirstComparator<>());
            }
            break;
         case 4:
            if (files != null && files.size() > 1) {
               CollectionsKt.sortWith(files, new OldestFirstComparator<>());
            }
      }

      DuplicateGroupAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

      // the list shows a copy of the group's files, so it takes the sorted order anew
      if (files != null) {
         // The group's own list object is passed here, whereas setListItems wraps the data in a
         // new ArrayList.
         adapter.submitList(files);
      }
   }

   @Override
   public void initView(MainContentBinding binding, Bundle savedInstanceState) {
      this.setupViews();
      this.initRecycler();
   }

   /**
    * Makes the status label visible and formats file_count_format with the count. A null count is
    * passed to String.format as it is.
    */
   public final void showCount(Integer count) {
      ((MainContentBinding)this.getBinding()).statusText.setVisibility(0);
      TextView statusText = ((MainContentBinding)this.getBinding()).statusText;
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      String s = String.format(this.getString(R.string.file_count_format), Arrays.copyOf(new Object[]{count}, 1));
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      statusText.setText(s);
   }

   @Override
   public MainContentBinding inflateBinding(LayoutInflater inflater) {
      return MainContentBinding.inflate(inflater);
   }

   public final void initRecycler() {
      // Starts the scan before the adapter exists. The scan result reaches the adapter later,
      // through the items observer registered below.
      this.startScanning();
      this.adapter = new DuplicateGroupAdapter(new BaseViewHolder.ItemListener() {
         @Override
         public void onChanged(MediaItem item) {
            // Each change to an item's selection recomputes the selected total and the clean
            // button's state.
            DuplicateFilesActivity.updateSizeLabelOf(DuplicateFilesActivity.this);
         }

         @Override
         public void onBind(MediaItem item) {
         }
      });
      RecyclerView recyclerView = ((MainContentBinding)this.getBinding()).recyclerView;
      DuplicateGroupAdapter groupAdapter = this.adapter;
      if (groupAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

      recyclerView.setAdapter(groupAdapter);
      // Starts in grid mode, which matches the initial gridMode value.
      recyclerView.setLayoutManager(this.getGridLayoutManager());
      // LiveData delivers each new items value while the activity is at least started and drops
      // the observer when it is destroyed.
      this.getViewModel().getItems().observe(this, items -> onItemsChanged(this, items));
      // Clean requests arriving through CleanHandler use the same view model dialog. The caller's
      // action is wrapped so that the button and the count refresh after it runs.
      CleanHandler.Companion.setCallback(new CleanHandler.CleanCallback() {
         @Override
         public void confirm(Context context, Function0<Unit> action) {
            DuplicateFilesActivity.viewModelOf(DuplicateFilesActivity.this).showConfirmDialog(context,
                    new ConfirmedCleanAction(DuplicateFilesActivity.this, action));
         }
      });
   }

   public final void showMoreMenu() {
      if (this.moreMenu == null) {
         // Inflated with no parent, because the view becomes the popup's content rather than part
         // of the activity layout.
         View inflate = LayoutInflater.from(this).inflate(R.layout.popup_sort, null);
         FilterPopup popup = new FilterPopup(inflate);
         this.moreMenu = popup;
         if (popup != null) {
            // The tabs map to sort modes as: first to 0 (newest), second to 1 (largest), third to
            // 4 (oldest), fourth to 2 (most copies). Each tab dismisses the popup after sorting.
            popup.setListener(new FilterPopup.TabListener() {
               @Override
               public void onFirstTabSelected() {
                  DuplicateFilesActivity.sortDuplicatesOf(DuplicateFilesActivity.this, 0);
                  PopupHelper.dismissPopup(DuplicateFilesActivity.moreMenuOf(DuplicateFilesActivity.this));
               }

               @Override
               public void onSecondTabSelected() {
                  DuplicateFilesActivity.sortDuplicatesOf(DuplicateFilesActivity.this, 1);
                  PopupHelper.dismissPopup(DuplicateFilesActivity.moreMenuOf(DuplicateFilesActivity.this));
               }

               @Override
               public void onThirdTabSelected() {
                  DuplicateFilesActivity.sortDuplicatesOf(DuplicateFilesActivity.this, 4);
                  PopupHelper.dismissPopup(DuplicateFilesActivity.moreMenuOf(DuplicateFilesActivity.this));
               }

               @Override
               public void onFourthTabSelected() {
                  DuplicateFilesActivity.sortDuplicatesOf(DuplicateFilesActivity.this, 2);
                  PopupHelper.dismissPopup(DuplicateFilesActivity.moreMenuOf(DuplicateFilesActivity.this));
               }
            });
         }
      }

      // The popup drops down from the more button. The x offset is the negated popup_offset_x
      // dimension, so a 16px dimension gives -16 and moves it left.
      PopupHelper.showDropDownAt(this.moreMenu, ((MainContentBinding)this.getBinding()).moreButton, -((int)this.getResources().getDimension(R.dimen.popup_offset_x)), (int)this.getResources().getDimension(R.dimen.popup_offset_y));
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void setListItems(ArrayList<MediaItem> data) {
      // A null list is ignored, so the adapter keeps whatever it showed before.
      if (data == null) {
         return;
      }
      // Copies the data so the adapter holds a list object separate from the one the view model
      // and the search view share.
      ArrayList mList = new ArrayList<>(data);
      DuplicateGroupAdapter groupAdapter = this.adapter;
      if (groupAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

      groupAdapter.submitList(mList);
   }

   public final void setSearchMode(boolean enabled) {
      // Entering search refreshes the adapter, the size label and the count from the full first
      // group before the search view appears. Leaving search only hides it.
      if (enabled) {
         this.getViewModel().resetProgress();
         DuplicateGroupAdapter adapter = this.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         }

         adapter.notifyDataSetChanged();
         this.updateSizeLabel();
         ArrayList<BeaconDevice> itemList = (ArrayList) this.getViewModel().getItems().getValue();
         if (itemList != null) {
            if (itemList.size() <= 0) {
               this.showCount(0);
            } else {
               ArrayList<MediaItem> files = itemList.get(0).getItems();
               this.showCount(files != null ? files.size() : 0);
            }
         }

         ((MainContentBinding)this.getBinding()).indicator.setSearchVisible(true);
      } else {
         ((MainContentBinding)this.getBinding()).indicator.setSearchVisible(false);
      }
   }

   public final FixBugGridLayoutManager getGridLayoutManager() {
      return this.gridLayoutManager;
   }

   public final void toggleGridMode() {
      // Flipping the mode also swaps the toolbar icon and the layout manager.
      this.gridMode = !this.gridMode;
      if (this.gridMode) {
         ((MainContentBinding)this.getBinding()).avatarView.setImageResource(R.drawable.ic_layout_grid);
         ((MainContentBinding)this.getBinding()).recyclerView.setLayoutManager(this.gridLayoutManager);
      } else {
         ((MainContentBinding)this.getBinding()).avatarView.setImageResource(R.drawable.ic_layout_list);
         ((MainContentBinding)this.getBinding()).recyclerView.setLayoutManager(this.listLayoutManager);
      }

      DuplicateGroupAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

      // The adapter gets display mode 1 for the grid and 0 for the list. A full refresh follows
      // because every item's layout changes.
      adapter.setDisplayMode(this.gridMode ? 1 : 0);
      adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

      adapter.notifyDataSetChanged();
   }

   public final void startScanning() {
      Dialog dialog = this.progressDialog;
      // Shows the dialog only if setupViews has created it and it is not already on screen.
      if (dialog != null && !dialog.isShowing()) {
         Dialog current = this.progressDialog;
         if (current != null) {
            current.show();
         }
      }

      // Starts the duplicate file scan once the activity is started.
      final class ScanTask extends SuspendLambda
              implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         /**
          * Tracks the coroutine state. The body has no suspension point, so only state 0 is valid
          * and a repeated resume throws.
          */
         public int label;

         @Override
         public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
               throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Rethrows if the coroutine was resumed with a failure, before the scan is requested.
            ResultKt.throwOnFailure(result);
            // The callback keeps a reference to the activity, and results come back through its
            // onStateChanged.
            SdkManager.Companion.scan(ScanType.DUPLICATE_FILE,
                    new DuplicateScanCallback(DuplicateFilesActivity.this));
            return Unit.INSTANCE;
         }

         public ScanTask(Continuation<? super ScanTask> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets a fresh task instance tied to the given completion.
            return (Continuation<Unit>) (Continuation) new ScanTask((Continuation) completion);
         }

         @Override
         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            // Builds a fresh instance and runs its body right away with Unit as the resume value.
            return ((ScanTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      // The block runs once the lifecycle reaches STARTED. Each call to startScanning requests a
      // new scan.
      LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ScanTask(null));
   }

   public final void selectAll(boolean select) {
      ArrayList<BeaconDevice> itemList = (ArrayList) this.getViewModel().getItems().getValue();
      BeaconDevice group;
      if (itemList != null && itemList.size() > 0) {
         group = itemList.get(0);
      } else {
         group = null;
      }
      ArrayList<MediaItem> files = null;
      if (group != null) {
         files = group.getItems();
      }
      if (files != null) {
         // The selected size is set to either the file's full size or 0. For example, selecting
         // files of 10 and 20 bytes makes the label total 30.
         for (MediaItem item : files) {
            item.setSelected(select);
            item.setSelectedSize(select ? item.getSize() : 0L);
         }
      }
      this.updateSizeLabel();
      DuplicateGroupAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

      // Every visible item is redrawn so the check marks match the new selection.
      adapter.notifyDataSetChanged();
   }

   public final void updateSizeLabel() {
      ArrayList<BeaconDevice> itemList = (ArrayList) this.getViewModel().getItems().getValue();
      BeaconDevice group;
      if (itemList != null && itemList.size() > 0) {
         group = itemList.get(0);
      } else {
         group = null;
      }

      ArrayList<MediaItem> files = null;
      if (group != null) {
         files = group.getItems();
      }

      // With no first group or no file list, the label and the button keep their current state.
      if (files != null) {
         long size = 0L;
         for (MediaItem item : files) {
            // Only selected files count, and each adds its selectedSize. A selected file whose
            // selectedSize is 0 therefore does not enable the clean button.
            if (item.isSelected()) {
               size += item.selectedSize;
            }
         }

         ((MainContentBinding)this.getBinding()).nameText.setSelected(size != 0L);
         TextView nameText = ((MainContentBinding)this.getBinding()).nameText;
         StringCompanionObject companion = StringCompanionObject.INSTANCE;
         String s = String.format(this.getString(R.string.selected_size_format),
                 Arrays.copyOf(new Object[]{FileSizeFormatter.INSTANCE.formatFileSize(String.valueOf(size))}, 1));
         StringDecryptor.decrypt(new byte[]{}, new byte[]{});
         nameText.setText(s);
      }
   }

   /**
    * Passed to the search view as its animator listener and does nothing.
    */
   public static final void ignoreAnimation() {
   }

   public static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
           implements Function0<ViewModelProvider.Factory> {
      public final ComponentActivity activity;

      @Override
      public final ViewModelProvider.Factory invoke() {
         // Supplies the activity's default factory when ViewModelLazy first needs it.
         ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
         StringDecryptor.decrypt(new byte[]{}, new byte[]{});
         return defaultViewModelProviderFactory;
      }

      public ViewModelFactoryProducer(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }
   }

   public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      public final ComponentActivity activity;

      @Override
      public final ViewModelStore invoke() {
         // Supplies the activity's own store, so the view model lives as long as that store.
         ViewModelStore viewModelStore = this.activity.getViewModelStore();
         StringDecryptor.decrypt(new byte[]{}, new byte[]{});
         return viewModelStore;
      }

      public ViewModelStoreProducer(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }
   }

   // Runs the confirmed clean action, then refreshes the clean button and the file count.
   public static final class ConfirmedCleanAction extends Lambda implements Function0 {
      public final DuplicateFilesActivity activity;
      /**
       * The action handed over by CleanHandler, run between resetting the button text and
       * refreshing the count.
       */
      public final Function0<Unit> onConfirmed;

      @Override
      public Object invoke() {
         onCleaned();
         return Unit.INSTANCE;
      }

      public final void onCleaned() {
         DuplicateFilesActivity.bindingOf(this.activity).nameText
                 .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         // The count is read after this action runs, so it reflects whatever items the view model
         // holds at that point.
         this.onConfirmed.invoke();
         ArrayList<BeaconDevice> itemList = (ArrayList) DuplicateFilesActivity.viewModelOf(this.activity).getItems().getValue();
         if (itemList != null) {
            DuplicateFilesActivity target = this.activity;
            if (itemList.size() <= 0) {
               DuplicateFilesActivity.showCountOf(target, 0);
            } else {
               ArrayList<MediaItem> files = itemList.get(0).getItems();
               DuplicateFilesActivity.showCountOf(target, files != null ? files.size() : 0);
            }
         }
      }

      public ConfirmedCleanAction(DuplicateFilesActivity activity, Function0<Unit> onConfirmed) {
         super(0);
         this.activity = activity;
         this.onConfirmed = onConfirmed;
      }
   }

   /**
    * onError and onItemFound pass their events to the ScanCallbacks dispatch helpers.
    * onScanFinished and onResult do nothing here.
    */
   public static final class DuplicateScanCallback implements ScanCallback {
      public final DuplicateFilesActivity activity;

      public DuplicateScanCallback(DuplicateFilesActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onError(CleanError error) {
         ScanCallback.ScanCallbacks.dispatchError(this, error);
      }

      @Override
      public void onItemFound(ScanType type, int count, BeaconDevice group) {
         ScanCallback.ScanCallbacks.dispatchItemFound(this, type, count, group);
      }

      @Override
      public void onStateChanged(ScanType type, ScanResult result, boolean finished) {
         // The loading dialog is dismissed on any state change, including changes for other scan
         // types, before the type check.
         Dialog dialog = DuplicateFilesActivity.progressDialogOf(this.activity);
         if (dialog != null) {
            dialog.dismiss();
         }
         if (type != ScanType.DUPLICATE_FILE) {
            return;
         }
         // Result handling runs in the activity's lifecycle scope once it is at least created, and
         // it stops if the activity is destroyed.
         LifecycleOwnerKt.getLifecycleScope(this.activity)
                 .launchWhenCreated(new ScanResultTask(result, this.activity, null));
      }

      @Override
      public void onScanFinished(ScanType type, int progress) {
      }

      @Override
      public void onResult(ScanType type, String path, long size, Bundle extras) {
      }
   }

   // Hands the scan result to the view model and shows the file count of the first group.
   public static final class ScanResultTask extends SuspendLambda
           implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
      /**
       * Same single-state rule as ScanTask: the body never suspends, so a label other than 0 means
       * a repeated resume.
       */
      public int label;
      public final ScanResult result;
      public final DuplicateFilesActivity activity;

      @Override
      public final Object invokeSuspend(Object value) {
         IntrinsicsKt.getCOROUTINE_SUSPENDED();
         if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         }
         ResultKt.throwOnFailure(value);
         ArrayList<BeaconDevice> data = this.result.getResult().getData();
         // Null data leaves both the view model and the label unchanged. An empty list still
         // reaches the view model, but the count label is not touched.
         if (data != null) {
            DuplicateFilesActivity.viewModelOf(this.activity).updateItems(data);
         }
         if (data != null && data.size() > 0) {
            DuplicateFilesActivity.bindingOf(this.activity).statusText.setVisibility(0);
            TextView statusText = DuplicateFilesActivity.bindingOf(this.activity).statusText;
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String format = this.activity.getString(R.string.file_count_format);
            Object[] args = new Object[1];
            ArrayList<MediaItem> files = data.get(0).getItems();
            // A first group with no file list shows a count of 0.
            args[0] = Boxing.boxInt(files == null ? 0 : files.size());
            String s = String.format(format, Arrays.copyOf(args, 1));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            statusText.setText(s);
         }
         return Unit.INSTANCE;
      }

      public ScanResultTask(ScanResult result, DuplicateFilesActivity activity, Continuation<? super ScanResultTask> completion) {
         super(2, (Continuation) completion);
         this.result = result;
         this.activity = activity;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         return (Continuation<Unit>) (Continuation) new ScanResultTask(this.result, this.activity,
                 (Continuation) completion);
      }

      @Override
      public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
         return ((ScanResultTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   /**
    * Sorts files by the time of their first child, newest first. The second item's time is
    * compared to the first's, which reverses the order. For times 100 and 200, compareValues(200,
    * 100) is positive, so 200 comes first. A missing child list or child gives a null time, and
    * compareValues puts null below every value, so such files go last.
    */
   public static final class NewestFirstComparator<T> implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         List<MediaItem> secondDuplicates = ((MediaItem) second).getChildren();
         Long firstTime = null;
         Long secondTime;
         MediaItem secondItem;
         if (secondDuplicates != null && (secondItem = CollectionsKt.firstOrNull(secondDuplicates)) != null) {
            secondTime = secondItem.getTime();
         } else {
            secondTime = null;
         }
         List<MediaItem> firstDuplicates = ((MediaItem) first).getChildren();
         if (firstDuplicates != null) {
            MediaItem firstItem = CollectionsKt.firstOrNull(firstDuplicates);
            if (firstItem != null) {
               firstTime = firstItem.getTime();
            }
         }
         return ComparisonsKt.compareValues(secondTime, firstTime);
      }
   }

   /**
    * Sorts by size, largest first, by comparing the second item's size to the first's. Sizes 5 and
    * 9 end up ordered 9, then 5.
    */
   public static final class LargestFirstComparator<T> implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         return ComparisonsKt.compareValues(((MediaItem) second).getSize(), ((MediaItem) first).getSize());
      }
   }

   /**
    * Sorts by the number of children, most first. A file with 3 children comes before one with 2.
    */
   public static final class HighestCountFirstComparator<T> implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         return ComparisonsKt.compareValues(((MediaItem) second).getChildren().size(), ((MediaItem) first).getChildren().size());
      }
   }

   /**
    * Sorts by the time of the first child, oldest first, in ascending order. Because null times
    * compare lowest, files without children come first, which is the reverse of the newest-first
    * order.
    */
   public static final class OldestFirstComparator<T> implements Comparator {
      @Override
      public final int compare(Object first, Object second) {
         List<MediaItem> firstDuplicates = ((MediaItem) first).getChildren();
         Long secondTime = null;
         Long firstTime;
         MediaItem firstItem;
         if (firstDuplicates != null && (firstItem = CollectionsKt.firstOrNull(firstDuplicates)) != null) {
            firstTime = firstItem.getTime();
         } else {
            firstTime = null;
         }
         List<MediaItem> secondDuplicates = ((MediaItem) second).getChildren();
         if (secondDuplicates != null) {
            MediaItem secondItem = CollectionsKt.firstOrNull(secondDuplicates);
            if (secondItem != null) {
               secondTime = secondItem.getTime();
            }
         }
         return ComparisonsKt.compareValues(firstTime, secondTime);
      }
   }
}
