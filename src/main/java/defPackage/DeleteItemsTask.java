package defPackage;

import android.widget.TextView;

import app.util.mkkkts_2;
import cysatix.nnban.bakkuebkmueb.huebnuebmes_2;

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
	public final ArrayList<huebnuebmes_2> items;
	public final LinkedHashSet<huebnuebmes_2> selectedSet;
	public final MediaSelectActivity activity;

	public DeleteItemsTask(ArrayList<huebnuebmes_2> arrayList,
			LinkedHashSet<huebnuebmes_2> linkedHashSet,
			MediaSelectActivity mediaSelectActivity) {
		super(arrayList);
		this.items = arrayList;
		this.selectedSet = linkedHashSet;
		this.activity = mediaSelectActivity;
	}

	@Override
	public void onBytesChanged(long j) {
		int freedSpace = mkkkts_2.tër().eënbk(StringDecryptor.decrypt(
				new byte[] {}, new byte[] {}), 0);
		mkkkts_2.tër().hasnkkëe(StringDecryptor.decrypt(new byte[] {},
				new byte[] {}), items.size() + freedSpace);
		LinkedHashSet<huebnuebmes_2> selectedSet;
		MediaSelectActivity activity;
		huebnuebmes_2 selectedItem;
		selectedSet = this.selectedSet;
		activity = this.activity;
		for (huebnuebmes_2 removedItem : selectedSet) {
			Iterator itr = MediaSelectActivity.getSelectedItems(activity).iterator();
			while (itr.hasNext()) {
				selectedItem = (huebnuebmes_2) itr.next();
				if (kotlin.jvm.internal.Intrinsics.areEqual(selectedItem, removedItem)) {
					itr.remove();
				}
			}
		}

		CleanupState.INSTANCE.addSelectedItems(selectedSet);
		SelectableAdapter adapter = MediaSelectActivity.getAdapter(activity);
		if (adapter == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[] {},
					new byte[] {}));
			throw null;

		} else {
			adapter.clearSelection();
			cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.huebnuebmes_2 adapter2 = MediaSelectActivity.getAdapter(activity);
			if (adapter2 == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[] {},
						new byte[] {}));
				throw null;

			} else {
				adapter2.sëëëeën(MediaSelectActivity
						.getSelectedItems(activity));
				ToastHelper.showToast$default(
						activity,
						StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
						0, 4, null);
				MediaSelectActivity activity2 = this.activity;
				TextView textView = ((CheckItemBinding) MediaSelectActivity
						.getBinding(activity2)).subtitle;
				MediaSelectActivity.styleHighlight(activity2, textView, false);
				return;
			}
		}
	}
}
