/*
 * Tests whether a point in screen coordinates lies in a View's rectangle, taken from
 * getLocationOnScreen and its measured size. Edges count as inside, so a 100-pixel-wide view at x
 * 0 accepts x from 0 to 100.
 */
package app.core.common.support.util;

import android.view.View;

/**
 * 用于判断触摸事件坐标是否落在指定的 View 区域内。
 */
final public class TouchHitTester {
    public static final TouchHitTester INSTANCE = new TouchHitTester();

    public final boolean isPointInView(View view, int x, int y) {
        // 获取指定视图的屏幕位置和尺寸
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        boolean isYInRange = (y >= top && y <= bottom);
        boolean isXInRange = (x >= left && x <= right);
        return isYInRange && isXInRange;
    }
}
