/*
 * Holds the list of BeaconDevice groups shown on screen and removes selected media from it.
 * showDialog opens a ChoiceDialog whose clean callback walks the groups, changing the LiveData's
 * list in place. Fully checked groups are taken whole, other groups give up their selected items
 * through collectSelected, and groups left with no items are dropped. The gathered items go to
 * SdkManager.scanBeacons. When it reports freed space, the same list is posted again and the
 * caller's target runs.
 */
package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.splash.progress.StringDecryptor;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.dialog.ChoiceDialog;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionViewModel extends ViewModel {
   public final MutableLiveData<ArrayList<BeaconDevice>> groups = new MutableLiveData<>();

   public final LiveData<ArrayList<BeaconDevice>> getGroupLiveData() {
      return this.groups;
   }

   public final void setItems(ArrayList<BeaconDevice> items) {
      // setValue must be called on the main thread.
      this.groups.setValue(items);
   }

   public final long totalSize(List<MediaItem> list) {
      long res = 0L;

      for (MediaItem it : list) {
         res += it.getSize();
      }

      return res;
   }

   /**
    * Recursively removes selected entries from list, mutating it, and returns them; a null or
    * empty list yields an immutable empty list.
    */
   public final List<MediaItem> collectSelected(ArrayList<MediaItem> list) {
      ArrayList<MediaItem> res = new ArrayList<>();
      if (list != null && !list.isEmpty()) {
         MediaItem it;
         Iterator<MediaItem> iterator = list.iterator();

         while(iterator.hasNext()) {
            it = iterator.next();
            // A group whose selected size equals its positive total size is taken as one entry,
            // for example a total of 300 with selectedSize 300, and its children are not added
            // separately.
            if (it.isGroup() && it.getTotalSize() > 0L && it.getTotalSize() == it.selectedSize) {
               it.setSelected(true);
               res.add(it);
               iterator.remove();
            } else {
               List<MediaItem> removed;
               if (it.getChildren() != null && it.isGroup()) {
                  removed = this.collectSelected(it.getChildren());
                  // Children of 100 and 200 with the 200 one selected leave the group with size
                  // 100, and selectedSize resets to 0.
                  it.setSize(it.getSize() - this.totalSize(removed));
                  it.setSelectedSize(0L);
                  res.addAll(removed);
                  if (it.getChildren() != null) {
                     ArrayList<MediaItem> children = it.getChildren();
                     Intrinsics.checkNotNull(children);
                     if (!children.isEmpty()) {
                        continue;
                     }
                  }

                  iterator.remove();
               } else if (it.getChildren() == null && it.isSelected()) {
                  res.add(it);
                  iterator.remove();
               }
            }
         }

         return res;
      } else {
         return CollectionsKt.emptyList();
      }
   }

   public final void showDialog(Context context, final Function0<Unit> target) {
      final class CleanSelectedAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            this.cleanSelected();
            return Unit.INSTANCE;
         }

         // Collects the selected files, shrinks their groups and drops groups left empty.
         public final void cleanSelected() {
            ArrayList<MediaItem> list = new ArrayList<>();
            ArrayList<BeaconDevice> value = SelectionViewModel.this.groups.getValue();
            if (value != null) {
               Iterator<BeaconDevice> it = value.iterator();

               while(it.hasNext()) {
                  BeaconDevice group = it.next();
                  ArrayList<MediaItem> children;
                  // A fully checked group hands over all its items and is removed without walking
                  // them.
                  if (group.getCheckedSize() > 0L && group.getCheckedSize() == group.getSize()) {
                     children = group.getItems();
                     if (children != null) {
                        list.addAll(children);
                     }

                     it.remove();
                  } else {
                     children = group.getItems();
                     if (children != null) {
                        List<MediaItem> removed = SelectionViewModel.flattenSelected(SelectionViewModel.this, children);
                        group.setSize(group.getSize() - SelectionViewModel.sumSizes(SelectionViewModel.this, removed));
                        group.setSelectedSize(0L);
                        list.addAll(removed);
                     }

                     // Groups whose items are null or now empty are removed; only a non-empty item
                     // list keeps the group.
                     if (group.getItems() != null) {
                        ArrayList<MediaItem> remaining = group.getItems();
                        Intrinsics.checkNotNull(remaining);
                        if (!remaining.isEmpty()) {
                           continue;
                        }
                     }

                     it.remove();
                  }
               }
            }

            int count = list.size();
            // With nothing selected, no clean call is made and target is not invoked.
            if (count != 0) {
               SdkManager.scanBeacons(list, new CleanListener() {
                  @Override
                  public void onSpaceFreed(long bytes, boolean isSuccess) {
                     MutableLiveData<ArrayList<BeaconDevice>> data = SelectionViewModel.this.groups;
                     // The already-modified list is sent again so observers redraw the shrunken
                     // groups; postValue can be called from any thread.
                     data.postValue(SelectionViewModel.this.groups.getValue());
                     // target runs after every space-freed report, whatever isSuccess says.
                     if (target != null) {
                        target.invoke();
                     }

                  }

                  @Override
                  public void onFilesRemoved(List<String> paths, long freedBytes) {
                  }
               });
            }
         }

         public CleanSelectedAction() {
            super(0);
         }
      }

      // NoOpAction goes to the labelText side of the dialog and the clean action to the
      // listContainer side.
      Dialog dialog = new ChoiceDialog(context, 0, NoOpAction.INSTANCE, new CleanSelectedAction());
      Window window = dialog.getWindow();
      if (window != null) {
         // Gravity 17 is Gravity.CENTER, and setLayout(-1, -2) below gives the window full width
         // and a height that wraps its content.
         window.setGravity(17);
      }

      window = dialog.getWindow();
      if (window != null) {
         window.setLayout(-1, -2);
      }

      dialog.show();
   }

   /**
    * Static bridges to groups, totalSize and collectSelected; cleanSelected calls the last two.
    */
   public static final MutableLiveData groupsOf(SelectionViewModel model) {
      return model.groups;
   }

   public static final long sumSizes(SelectionViewModel model, List list) {
      return model.totalSize(list);
   }

   public static final List flattenSelected(SelectionViewModel model, ArrayList list) {
      return model.collectSelected(list);
   }

   static {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   }
}
