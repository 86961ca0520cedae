/*
 * Scales ViewPager pages horizontally by position: the centre page stays full width, and a page
 * one slot away, at -1 or 1, is half width, pivoting on its edge facing the centre.
 */
package app.main.common.feature.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < 0) {
            page.setPivotX(page.getWidth());
            page.setScaleX(0.5f * position + 1);
        } else if (position < 1) {
            page.setPivotX(0);
            page.setScaleX(1 - 0.5f * position);
        }
    }
}
