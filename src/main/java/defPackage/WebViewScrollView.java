/*
 * A NestedScrollView that shares vertical drags with a WebView found inside contentContainer.
 * onMeasure sizes that container to the scroll view's own height, finds the first WebView under
 * it, and stores scrollRange, the outer scroll distance less ignoreHeight; a layout listener
 * recomputes scrollRange after each layout. onInterceptTouchEvent then leaves a move to the
 * WebView when the finger moves up and the outer view is already at scrollRange, or when the
 * finger moves down and the WebView can still scroll toward its top.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import app.ui.splash.progress.StringDecryptor;

/**
 * 自定义的ScrollView ，用于在ScrollView中嵌套WebView
 */
@SuppressWarnings("unused")
public class WebViewScrollView extends NestedScrollView {

    @Nullable
    public WebView webView;
    /**
     * While this is null, onMeasure skips the resize and the WebView search.
     */
    public FragmentContainerView contentContainer;
    /**
     * Pixels taken off the scroll range so the outer view stops short of its child's bottom;
     * setIgnoreHeight requests a layout to apply a new value.
     */
    public int ignoreHeight;
    public int scrollRange;
    /**
     * Y of the last event that reached the end of onInterceptTouchEvent, used to tell the drag
     * direction.
     */
    public float lastTouchY;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    private int computeScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            int childHeight = getChildAt(0).getHeight();
            int scrollviewHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            // For example, a child of 2000, a view of 800 with no padding and an ignoreHeight of
            // 200 give 1000; the subtraction comes after max, so the result can go below 0.
            scrollRange = Math.max(0, childHeight - scrollviewHeight) - ignoreHeight;
        }
        return scrollRange;
    }

    /**
     * Static accessors used by the layout listener; setScrollRange returns the value it stored.
     */
    public static int scrollRangeOf(WebViewScrollView view) {
        return view.computeScrollRange();
    }

    public static int setScrollRange(WebViewScrollView view, int scrollRange) {
        view.scrollRange = scrollRange;
        return scrollRange;
    }

    public WebViewScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayoutListener();
    }

    public final void initLayoutListener() {
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                WebViewScrollView view = WebViewScrollView.this;
                WebViewScrollView.setScrollRange(view, WebViewScrollView.scrollRangeOf(view));
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only moves are checked, and only after a WebView has been found.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && webView != null) {
            int scrollY = getScrollY();
            float scrollEventY = ev.getY();
            boolean canScrollWebView = webView.canScrollVertically(-1);
            // Finger moving up: once the outer view has scrolled to scrollRange, the move is not
            // intercepted and goes to the WebView.
            if (scrollEventY < lastTouchY) {
                if (scrollY >= scrollRange) {
                    return false;
                }
            } else if (scrollEventY > lastTouchY) {
                if (canScrollWebView) {
                    return false;
                }
            }
        }
        // The early returns above skip this update; every other event, DOWN included, sets the
        // reference point for the next move.
        lastTouchY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //首次super.onMeasure()是为了计算当前container的高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentContainer != null) {
            //设置container的高度为ScrollView的高度
            ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
            params.height = getMeasuredHeight();
            //查找WebView
            findWebView(contentContainer);
            //再次super.onMeasure()是为了将设置的高度应用到container
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // computeScrollRange reads getHeight values from the last layout, not the sizes just
        // measured, and the layout listener refreshes the value after layout.
        scrollRange = computeScrollRange();
    }

    public final void findWebView(@NonNull View view) {
        // The search stops at the first WebView found, and once one is set it is never searched
        // for again.
        if (webView != null) {
            return;
        }
        if (!(view instanceof ViewGroup)) {
            //是view，view中不能再包含WebView
            return;
        }
        if (view instanceof WebView) {
            //找到WebView
            webView = (WebView) view;
            return;
        } else {
            //view是ViewGroup,但不是WebView
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are searched depth-first in order; the check at the top ends the remaining
            // calls once a WebView is set.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findWebView(viewGroup.getChildAt(i));
            }
        }
    }

    public void setIgnoreHeight(int ignoreHeight) {
        this.ignoreHeight = ignoreHeight;
        requestLayout();
    }
}
