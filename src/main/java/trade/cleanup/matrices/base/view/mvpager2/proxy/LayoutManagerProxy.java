package trade.cleanup.matrices.base.view.mvpager2.proxy;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes the place of a ViewPager2's layout manager so that a page change scrolls for the given time.
 */
public class LayoutManagerProxy extends LinearLayoutManager {
    private final int scrollDuration;

    public LayoutManagerProxy(Context context, LinearLayoutManager manager, int scrollDuration) {
        super(context, manager.getOrientation(), false);
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return scrollDuration;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
