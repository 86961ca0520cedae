/*
 * A RecyclerView that keeps drifting toward its end. A touch-down halts the scroll, and lifting or
 * cancelling the touch starts a new smooth scroll toward the last positions. release() stops the
 * motion and detaches the adapter.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollRecyclerView extends RecyclerView {

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the drift and lets go of the adapter when the page goes away. */
    public final void release() {
        stopScroll();
        setAdapter(null);
    }

    public static final void scrollToEnd(AutoScrollRecyclerView view) {
        // The target is a fixed position near Integer.MAX_VALUE, so the adapter's item count is
        // never read here.
        view.smoothScrollToPosition(Integer.MAX_VALUE - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return super.dispatchTouchEvent(null);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopScroll();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Posting defers the restart until after the current event has been dispatched.
            post(() -> {
                AutoScrollRecyclerView.scrollToEnd(AutoScrollRecyclerView.this);
            });
        }
        super.dispatchTouchEvent(ev);
        // Returns true whatever the children report, so this view keeps getting the rest of the
        // gesture.
        return true;
    }
}
