/*
 * Bridges the multitype ItemViewBinder to typed holders. onCreateViewHolder gets a holder from the
 * subclass's createViewHolder and then fires the onViewHolderCreated hook. The untyped bind call
 * is cast and sent to the typed one, which stores the item on the holder before calling the
 * superclass.
 */
package app.client.main.module.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ViewHolderAdapter<T, VH extends ItemViewHolder<T>> extends com.drakeet.multitype.ItemViewBinder {
    /**
     * Static entry point that lets the posted Runnable reach the hook.
     */
    public static final void notifyHolderCreated(ViewHolderAdapter viewHolderAdapter, ItemViewHolder holder) {
        viewHolderAdapter.onViewHolderCreated(holder);
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void onBindViewHolder(VH holder, T item, List<? extends Object> payloads) {
        // Storing the item first means it is already on the holder when the superclass bind runs.
        holder.setItem(item);
        super.onBindViewHolder(holder, item, (List) payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
        // The holder must be an ItemViewHolder, or the cast throws ClassCastException. The VH and
        // T casts are unchecked.
        onBindViewHolder((VH) (ItemViewHolder) holder, (T) item, payloads);
    }

    public void onViewHolderCreated(VH holder) {
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        VH holder = createViewHolder(inflater, parent);
        // Off the main thread, the hook is posted, so the holder is returned before the hook has
        // run.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onViewHolderCreated(holder);
        } else {
            // The creation hook always runs on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> notifyHolderCreated(this, holder));
        }
        return holder;
    }
}
