/*
 * ViewPager whose paging gestures stay disabled until swipeEnabled is set true. While it is false,
 * both touch callbacks return false without calling super, so the pager neither intercepts nor
 * consumes touches.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ToggleViewPager extends ViewPager {
    public boolean swipeEnabled;

    public ToggleViewPager(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // Swiping starts disabled.
        swipeEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return swipeEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return swipeEnabled && super.onTouchEvent(motionEvent);
    }


}
