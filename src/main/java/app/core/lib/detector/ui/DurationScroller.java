package app.core.lib.detector.ui;

import android.content.Context;
import android.widget.Scroller;

/** A pager scroller whose page changes all take the same time. */
public class DurationScroller extends Scroller {
    private int duration = 250;

    public DurationScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
