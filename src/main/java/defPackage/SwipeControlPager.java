/*
 * A ViewPager whose swiping can be switched on and off with setScroll; scrolling starts disabled
 * because the flag defaults to false. While it is disabled the pager neither intercepts nor acts
 * on touches, so child views still get them.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.splash.progress.StringDecryptor;

public class SwipeControlPager extends ViewPager {
    /**
     * Read on every intercept and touch event, so changes take effect on the next touch.
     */
    public boolean scrollEnabled;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public SwipeControlPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch to child views, so their own taps and scrolls still
        // work.
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    // Consumes touches without paging while scrolling is disabled.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // True marks the event as consumed, so no paging happens and the touch is not passed back
        // up to the parent.
        boolean isTouchEnabled = true;
        try {
            if (scrollEnabled) {
                return super.onTouchEvent(ev);
            }
            return isTouchEnabled;
        } catch (Exception e) {
            return isTouchEnabled;
        }
    }

    public void setScroll(boolean isEnabled) {
        scrollEnabled = isEnabled;
    }
}
