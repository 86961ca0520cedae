/*
 * Wraps another adapter and forwards item count, holder creation and binding to it. The
 * constructor registers an observer on the wrapped adapter, which re-emits that adapter's changes
 * on this one. For inserts, removals, moves and full changes, the observer first scrolls to
 * getCurrentPosition() and then calls notifyDataSetChanged. The layoutManager field is set only
 * while attached to a DiscreteScrollView and is cleared on detach, so while it is null the scroll
 * is skipped.
 */
package app.ui.widget.common.carousel.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import trade.battery.matrices.batterymonitor.view.DiscreteScrollLayoutManager;
import trade.battery.matrices.batterymonitor.view.DiscreteScrollView;

/**
 * Wraps another adapter and forwards all calls to it. When the wrapped adapter's data
 * changes, the attached DiscreteScrollLayoutManager is scrolled to the current position.
 */
public class WrapperAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements DiscreteScrollLayoutManager.CurrentPositionProvider {

    public RecyclerView.Adapter<T> wrapped;
    public DiscreteScrollLayoutManager layoutManager;

    public WrapperAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // Registering here means changes are relayed from construction onward, even before this
        // adapter is attached.
        this.wrapped.registerAdapterDataObserver(new WrapperDataObserver());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        // The cast requires a DiscreteScrollView to use a DiscreteScrollLayoutManager. Any other
        // RecyclerView leaves the field unchanged.
        if (recyclerView instanceof DiscreteScrollView)
            layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        layoutManager = null;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull T viewHolder, int position) {
        wrapped.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    public class WrapperDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            // Scroll back to the current position, then refresh everything.
            scrollWrappedTo(getCurrentPosition());
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Ignores the reported range and refreshes every item. For example, a change at
            // position 3 in a 10-item list notifies positions 0 through 9.
            notifyItemRangeChanged(0, getItemCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(0, getItemCount(), payload);
        }
    }

    /**
     * Does nothing while no DiscreteScrollLayoutManager is attached.
     */
    public final void scrollWrappedTo(int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Always returns 0, so each structural change scrolls back to the first item.
     */
    @Override
    public int getCurrentPosition(){
        return 0;
    }

    public static <T extends RecyclerView.ViewHolder> WrapperAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new WrapperAdapter<>(adapter);
    }
}
