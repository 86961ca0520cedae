/*
 * Runs a cleanup step when onBytesChanged is called on it. It adds items.size() to an int kept in
 * SPUtils, then removes every selected item from the activity's own list and records the selection
 * in CleanupState. Finally it reloads the activity's adapter with the shortened list, shows a
 * toast and resets the confirm button to its normal background. The list, set and activity it uses
 * are the same objects MediaSelectActivity passed in, so the activity sees every change.
 */
package defPackage;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import cleaner.sdk.model.MediaItem;

import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import media.cleaner.core.ui.adapter.SelectableAdapter;
import talroto.tuebr.uebuebhtuebs.tnmnns.binding.CheckItemBinding;
import video.cleanup.app.media.state.CleanupState;
import video.cleanup.app.media.clean.SizeObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DeleteItemsTask extends SizeObserver {
	public final ArrayList<MediaItem> items;
	public final LinkedHashSet<MediaItem> selectedSet;
	public final MediaSelectActivity activity;

	public DeleteItemsTask(ArrayList<MediaItem> arrayList,
			LinkedHashSet<MediaItem> linkedHashSet,
			MediaSelectActivity mediaSelectActivity) {
		// The same arrayList is handed to the superclass constructor and also kept in items.
		super(arrayList);
		this.items = arrayList;
		this.selectedSet = linkedHashSet;
		this.activity = mediaSelectActivity;
	}

	@Override
	public void onBytesChanged(long bytes) {
		// The stored int is read with a default of 0 and written back plus items.size(). For
		// example, a stored 5 with 3 items becomes 8. The bytes argument is not used.
		int freedSpace = SPUtils.getInstance().getInt(StringDecryptor.decrypt(
				new byte[] {}, new byte[] {}), 0);
		SPUtils.getInstance().put(StringDecryptor.decrypt(new byte[] {},
				new byte[] {}), items.size() + freedSpace);
		LinkedHashSet<MediaItem> selectedSet;
		MediaSelectActivity activity;
		MediaItem selectedItem;
		selectedSet = this.selectedSet;
		activity = this.activity;
		// Removal goes through the list's own iterator, so each element equal to a selected item
		// is dropped during the loop without a ConcurrentModificationException. Equality is
		// checked with null-safe equals.
		for (MediaItem removedItem : selectedSet) {
			Iterator itr = MediaSelectActivity.getSelectedItems(activity).iterator();
			while (itr.hasNext()) {
				selectedItem = (MediaItem) itr.next();
				if (kotlin.jvm.internal.Intrinsics.areEqual(selectedItem, removedItem)) {
					itr.remove();
				}
			}
		}

		CleanupState.INSTANCE.addSelectedItems(selectedSet);
		SelectableAdapter adapter = MediaSelectActivity.getAdapter(activity);
		// A null adapter means initView has not run yet. The helper throws, so the throw null
		// after it is never reached.
		if (adapter == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[] {},
					new byte[] {}));
			throw null;

		} else {
			// Selection is cleared before the list, now without the removed items, is set back
			// into the adapter.
			adapter.clearSelection();
			SelectableAdapter adapter2 = MediaSelectActivity.getAdapter(activity);
			if (adapter2 == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[] {},
						new byte[] {}));
				throw null;

			} else {
				adapter2.setList(MediaSelectActivity
						.getSelectedItems(activity));
				ToastHelper.showToast(
						activity,
						StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
						0, 4, null);
				TextView textView = ((CheckItemBinding) MediaSelectActivity
						.getBinding(activity)).confirmText;
				// Passing false puts the bg_delete_normal background on the confirm text.
				MediaSelectActivity.styleHighlight(activity, textView, false);
				return;
			}
		}
	}
}
