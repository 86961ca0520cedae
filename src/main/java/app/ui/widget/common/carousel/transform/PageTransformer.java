package app.ui.widget.common.carousel.transform;

import android.view.View;

/**
 * 实现该接口来实现DiscreteScrollView的切换页面的动画效果的转换器
 */
public interface PageTransformer {
    /**
     * Transforms a page according to its offset from the currently selected page.
     *
     * @param view     The page view to be transformed.
     * @param position Offset of the page from the currently selected one; 0 is the selected page.
     */
    void transformPage(View view, float position);
}
