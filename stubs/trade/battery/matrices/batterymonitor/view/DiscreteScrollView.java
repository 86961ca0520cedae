// Stand-in for the DiscreteScrollView library's view (yarolegovich, served only from JCenter): a RecyclerView
// that snaps one item to the centre, applies the item transformer by each item's offset from the centre and
// tells its listeners which item is current once a scroll settles.
package trade.battery.matrices.batterymonitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feature.power.save.widget.ByteUnit;
import app.ui.widget.common.carousel.transform.PageTransformer;

public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageTransformer transformer;
    private int transitionMillis = 150;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new DiscreteScrollLayoutManager(context, HORIZONTAL));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
    }

    public void setOrientation(ByteUnit orientation) {
        ((DiscreteScrollLayoutManager) getLayoutManager()).setOrientation(orientation == ByteUnit.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }

    public int getItemTransitionTimeMillis() {
        return transitionMillis;
    }

    public void setItemTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
        if (currentItem == NO_POSITION) {
            notifyCurrentItem();
        }
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        boolean horizontal = getLayoutManager().canScrollHorizontally();
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float position = size == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCenter - center) / size));
            transformer.transformPage(child, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem() {
        View snapped = snapHelper.findSnapView(getLayoutManager());
        if (snapped == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(snapped);
        int position = holder.getAdapterPosition();
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        for (OnItemChangedListener listener : listeners) {
            listener.onItemChanged(holder, position);
        }
    }
}
