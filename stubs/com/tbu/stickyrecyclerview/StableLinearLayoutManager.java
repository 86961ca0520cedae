/*
 * Stand-in for the sticky-recyclerview library's StableLinearLayoutManager (com.tbu.stickyrecyclerview),
 * which is not served: a vertical LinearLayoutManager that does not crash when the adapter's data
 * changes under a running layout pass.
 */
package com.tbu.stickyrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StableLinearLayoutManager extends LinearLayoutManager {
    public StableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the data changed during layout; the next pass lays it out again
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
