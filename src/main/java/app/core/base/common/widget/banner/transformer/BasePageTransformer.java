/*
 * An empty abstract base for ViewPager2 page transformers; each subclass still supplies
 * transformPage.
 */
package app.core.base.common.widget.banner.transformer;

import androidx.viewpager2.widget.ViewPager2;

public abstract class BasePageTransformer implements ViewPager2.PageTransformer {

}
