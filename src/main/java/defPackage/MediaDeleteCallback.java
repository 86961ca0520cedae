/*
 * A zero-argument Kotlin function object that holds the snapshot list, the live selection set and
 * the activity. When invoked, it builds a DeleteItemsTask from them and returns Unit.
 * MediaSelectActivity passes one to RecycleManager.recycleAsync.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class MediaDeleteCallback extends Lambda implements Function0 {

	public final ArrayList<MediaItem> items;

	public final LinkedHashSet<MediaItem> selectedSet;

	public final MediaSelectActivity activity;

	public MediaDeleteCallback(ArrayList<MediaItem> arrayList,
			LinkedHashSet<MediaItem> linkedHashSet,
			MediaSelectActivity mediaSelectActivity) {
		// 0 is the arity passed to Lambda, matching Function0.
		super(0);
		this.items = arrayList;
		this.selectedSet = linkedHashSet;
		this.activity = mediaSelectActivity;
	}

	@Override
	public Object invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		// The created task is not kept; constructing it is all that is done here.
		new DeleteItemsTask(this.items, this.selectedSet, this.activity);
	}
}
