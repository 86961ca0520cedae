/*
 * Supplies the lazy view cache for ItemViewHolder: one shared INSTANCE whose invoke builds a new,
 * empty SparseArray whenever a holder's lazy delegate first asks for it.
 */
package app.client.main.module.adapter;

import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemViewHolder$1 extends Lambda<SparseArray<View>> implements Function0<SparseArray<View>> {
    public static final ItemViewHolder$1 INSTANCE = new ItemViewHolder$1();

    @Override
    public final SparseArray<View> invoke() {
        return new SparseArray<>();
    }

    public ItemViewHolder$1() {
        super(0);
    }
}
