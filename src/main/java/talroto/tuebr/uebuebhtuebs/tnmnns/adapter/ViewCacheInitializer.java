/*
 * Zero-argument Kotlin function that CachedViewHolder's lazy cache calls to create its view map.
 * The single shared INSTANCE holds no state, and each invoke returns a new, empty SparseArray.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.adapter;

import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewCacheInitializer extends Lambda<SparseArray<View>> implements Function0<SparseArray<View>> {

    public static final ViewCacheInitializer INSTANCE = new ViewCacheInitializer();

    public ViewCacheInitializer() {
        // An arity of 0 matches the Function0 interface.
        super(0);
    }

    @Override
    public final SparseArray<View> invoke() {
        return new SparseArray<>();
    }
}
