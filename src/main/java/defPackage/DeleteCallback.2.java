package defPackage;

import cysatix.nnban.bakkuebkmueb.huebnuebmes_2;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DeleteCallback extends uebuebseuebt_2 implements uebuebhtuebs {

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
		return hueb_2.ëëhtës;
	}

	public final void invoke_2() {
		// The created task is not kept; constructing it is all that is done here.
		new DeleteItemsTask(this.items, this.selectedSet, this.activity);
	}
}
