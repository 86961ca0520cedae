package com.kwad.sdk.core.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewTreeObserver;

/**
 * Watches the scrolling of an activity's page: a scroll tells the listener once, then the monitor waits
 * until {@link #resume()}.
 */
public class ScrollMonitor implements ViewTreeObserver.OnScrollChangedListener {
    private float percent;
    private ScrollMonitorListener listener;
    private boolean paused;

    public ScrollMonitor(float percent) {
        this.percent = percent;
    }

    public void setListener(ScrollMonitorListener listener) {
        this.listener = listener;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void start(Context context) {
        Activity activity = findActivity(context);
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(this);
        }
    }

    public void resume() {
        paused = false;
    }

    @Override
    public void onScrollChanged() {
        if (!paused && listener != null) {
            paused = true;
            listener.onTriggered(percent);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
