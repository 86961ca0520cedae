/*
 * Keeps the tab strip in step with a ViewPager2: when page i is selected, the tab at index i in
 * binding.tabLayout is selected.
 */
package app.feature.cleanup.main;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.feature.cleanup.main.databinding.ActivityTabsBinding;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ActivityTabsBinding binding;

    public PageChangeListener(ActivityTabsBinding tabsBinding) {
        this.binding = tabsBinding;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i) {
        TabLayout tabLayout = this.binding.tabLayout;
        // Page and tab indices must match one to one, since position i selects tab i.
        tabLayout.selectTab(tabLayout.getTabAt(i));
    }
}
