package defPackage;

import cysatix.nnban.bakkuebkmueb.huebnuebmes_2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DeleteCallback extends Lambda implements Function0 {

	public final ArrayList<huebnuebmes_2> items;

	public final LinkedHashSet<huebnuebmes_2> selectedSet;

	public final MediaSelectActivity activity;

	public DeleteCallback(ArrayList<huebnuebmes_2> arrayList,
			LinkedHashSet<huebnuebmes_2> linkedHashSet,
			MediaSelectActivity mediaSelectActivity) {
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
