/*
 * Forwards calls to one RecyclerView.LayoutManager held in a public, replaceable field, so layout
 * code can work through this object. Most methods delegate one-to-one. The two measure helpers add
 * the child's margins to its decorated size. addViewForPosition joins three steps that must run in
 * order: fetch the view from the Recycler, attach it, then measure it. recycleView goes straight
 * to the Recycler rather than the layout manager.
 */
package app.ui.widget.common.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 调用RecyclerView.LayoutManager相关方法的门面
 *
 * Facade for calling RecyclerView.LayoutManager methods
 */
public class LayoutManagerHelper {

    public RecyclerView.LayoutManager layoutManager;

    public LayoutManagerHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * Returns the decorated height (including item-decoration insets) plus the top and bottom
     * margins. For example, 100 + 8 + 8 gives 116. The cast requires the child's layout params to
     * be MarginLayoutParams, which RecyclerView.LayoutParams is.
     */
    public int measuredHeightWithMargins(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    /**
     * The view must be added before it is measured. Passing 0 for used width and height measures
     * it against the full available space. The returned view is attached and measured but not yet
     * positioned, so the caller still has to call layoutDecoratedWithMargins.
     */
    public View addViewForPosition(int position, RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(position);
        layoutManager.addView(view);
        layoutManager.measureChildWithMargins(view, 0, 0);
        return view;
    }

    public int getHeight() {
        return layoutManager.getHeight();
    }

    public void removeAllViews() {
        layoutManager.removeAllViews();
    }

    public View getChildAt(int i) {
        return layoutManager.getChildAt(i);
    }

    /**
     * Works like measuredHeightWithMargins, but adds the decorated width to the left and right
     * margins.
     */
    public int measuredWidthWithMargins(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    public void detachView(View view) {
        layoutManager.detachView(view);
    }

    public void offsetChildrenHorizontal(int i) {
        layoutManager.offsetChildrenHorizontal(i);
    }

    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }

    public int getPosition(View view) {
        return layoutManager.getPosition(view);
    }

    public void detachAndScrapView(View view, RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapView(view, recycler);
    }

    public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
        layoutManager.startSmoothScroll(smoothScroller);
    }

    public void requestLayout() {
        layoutManager.requestLayout();
    }

    public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }

    public void layoutDecoratedWithMargins(View view, int i, int i2, int i3, int i4) {
        layoutManager.layoutDecoratedWithMargins(view, i, i2, i3, i4);
    }

    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }

    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    public void attachView(View view) {
        layoutManager.attachView(view);
    }

    public void offsetChildrenVertical(int dy) {
        layoutManager.offsetChildrenVertical(dy);
    }

    public int getWidth() {
        return layoutManager.getWidth();
    }
}
