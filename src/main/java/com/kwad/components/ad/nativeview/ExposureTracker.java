/*
 * Tracks registered views and, each time the shared scroll monitor fires, passes the monitor's
 * percent to the callback of one visible view: the one whose top or bottom edge lies nearest the
 * vertical middle of the screen. The first registerView call creates the monitor and records the
 * screen height, and later registrations reuse both. Each entry holds its view weakly, and entries
 * whose view has been collected are dropped during the scan. After each trigger, the monitor is
 * resumed 500 ms later on the UI thread. A single shared instance is served through the nested
 * holder.
 */
package com.kwad.components.ad.nativeview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.UiThreadUtils;
import com.kwad.sdk.utils.ViewVisibleUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 曝光检查器
 */
public final class ExposureTracker {

    public com.kwad.sdk.core.monitor.ScrollMonitor mScrollMonitor;
    public CopyOnWriteArrayList<ViewEntry> mViewList = new CopyOnWriteArrayList<>();
    /**
     * Screen height taken from the first registered view; half of it is the middle line that
     * distances are measured against.
     */
    public int mScreenHeight;

    private void initMonitor(final float percent, Context context) {
        this.mScrollMonitor = new com.kwad.sdk.core.monitor.ScrollMonitor(percent);
        // This replaces the list from the field initializer, but it runs only from registerView
        // before that call adds its entry, so no registered entry is lost.
        mViewList = new CopyOnWriteArrayList<>();
        mScrollMonitor.setListener(new com.kwad.sdk.core.monitor.ScrollMonitorListener() {
            @Override
            public final void onTriggered(double percent) {
                if (mViewList != null) {
                    notifyClosestVisible(percent);
                    // The monitor is resumed only after a 500 ms delay on the UI thread.
                    UiThreadUtils.runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            mScrollMonitor.resume();
                        }
                    }, null, 500L);
                }
            }

            @Override
            public final void onStopped() {

            }
        });
        this.mScrollMonitor.setPercent(percent);
        this.mScrollMonitor.start(context);
    }

    private void notifyClosestVisible(double percent) {
        CopyOnWriteArrayList<ViewEntry> views = mViewList;
        // 配置的比例乘以100转为百分比
        int percentDecimal = (int) (com.kwad.sdk.core.config.SdkConfigManager.getVisibleRatio() * 100);
        if (!views.isEmpty()) {
            int distanceMin = Integer.MAX_VALUE;
            ViewEntry closest = null;
            ViewEntry middleEntry = null;
            for (ViewEntry entry : views) {
                WeakReference<View> ref = entry.viewRef;
                View view = ref != null ? ref.get() : null;
                if (view == null) {
                    // Removing while looping is allowed because the CopyOnWriteArrayList iterator
                    // walks a snapshot of the list.
                    views.remove(entry);
                } else {
                    Rect rect = new Rect();
                    if (view.getGlobalVisibleRect(rect) && ViewVisibleUtils.isVisibleByPercent(view, percentDecimal)) {
                        // Example: screen height 2000 gives middle 1000; rect top 800, bottom 1400
                        // gives min(200, 400) = 200.
                        int distance = Math.min(Math.abs(rect.top - mScreenHeight / 2), Math.abs(rect.bottom - mScreenHeight / 2));
                        if (distance < distanceMin) {
                            distanceMin = distance;
                            closest = entry;
                        } else {
                            // An equal distance is kept aside as the tie candidate instead of
                            // replacing the current closest entry.
                            if (distance == distanceMin) {
                                middleEntry = entry;
                            }
                        }
                    }
                }
            }
            if (closest != null) {
                if (middleEntry != null) {
                    Rect rect = new Rect();
                    closest.viewRef.get().getGlobalVisibleRect(rect);
                    Rect other = new Rect();
                    middleEntry.viewRef.get().getGlobalVisibleRect(other);
                    // On a tie, the entry whose top edge sits lower on screen (larger top) wins.
                    if (rect.top < other.top) {
                        closest = middleEntry;
                    }
                }
                closest.callback.onVisibleRatio(percent);
            }
        }
    }

    public static ExposureTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 注册监听
     */
    public final void registerView(float percent, View view, VisibleCallback callback) {
        // A null view, or one without a context, is ignored and nothing is registered.
        if (view != null && view.getContext() != null) {
            // Only the first registration creates the monitor, so the percent and screen height
            // from later calls are not used.
            if (this.mScrollMonitor == null) {
                this.mScreenHeight = com.kwad.sdk.ui.utils.ScreenUtils.getScreenHeight(view.getContext());
                initMonitor(percent, view.getContext());
            }

            ViewEntry viewEntry = new ViewEntry(callback, view);
            mViewList.add(viewEntry);
        }
    }

    /**
     * 取消注册监听
     */
    public final void unregisterCallback(VisibleCallback callback) {
        // Every entry whose callback is the same instance (compared by identity) is removed, so
        // one callback registered for several views loses all of them.
        for (ViewEntry viewEntry : mViewList) {
            if (viewEntry.callback == callback) {
                mViewList.remove(viewEntry);
            }
        }
        Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + mViewList.size());
    }

    public interface VisibleCallback {
        void onVisibleRatio(double percent);
    }

    /**
     * 将当前view和对应的回调绑定
     */
    public static final class ViewEntry {
        /**
         * 监听的view，使用弱引用
         */
        public final WeakReference<View> viewRef;
        /**
         * 事件回调
         */
        public final VisibleCallback callback;

        /**
         * The weak reference keeps the tracker from holding the view alive after its screen goes
         * away.
         */
        public ViewEntry(VisibleCallback callback, View view) {
            this.viewRef = new WeakReference<>(view);
            this.callback = callback;
        }
    }

    /**
     * 延迟加载类, 单例
     */
    public static final class InstanceHolder {
        public static final ExposureTracker INSTANCE = new ExposureTracker();

        public static ExposureTracker getInstance() {
            return INSTANCE;
        }
    }
}
