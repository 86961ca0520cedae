/*
 * Supplies MainTabActivity with two tab icon binders and the fragments behind the tabs. Each
 * binder reuses the tab's custom view when it has one, inflating a TabItemBinding only the first
 * time, then sets a selected or normal drawable. The default fragment is a new CleanupFragment,
 * and the secondary one comes from FragmentProvider2.
 */
package defPackage;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.core.shared.services.FragmentProvider2;
import app.feature.cleanup.main.CleanupFragment;
import modules.base.common.screens.MainTabActivity;

import trade.cleanup.matrices.main.R;

/**
 * 底部导航 tab 图标与 fragment 创建。
 */
public final class TabIconBinder extends MainTabActivity {
    @Override
    public void bindTabIcon(MainTabActivity activity, TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        viewbinding.app.layouts.tabs.item.TabItemBinding binding;
        // Inflates only when the tab has no custom view yet; later calls bind the existing view,
        // so a selection change just swaps the icon without adding views.
        if (customView == null) {
            binding = viewbinding.app.layouts.tabs.item.TabItemBinding.inflate(activity.getLayoutInflater());
            tab.setCustomView(binding.getRoot());
        } else {
            binding = viewbinding.app.layouts.tabs.item.TabItemBinding.bind(customView);
        }
        int icon = isSelected ? R.drawable.tab_main_selected : R.drawable.tab_main_normal;
        binding.icon.setImageResource(icon);
    }

    @Override
    public Fragment createSecondaryFragment() {
        // Returns whatever fragment the provider currently holds rather than creating one here.
        return FragmentProvider2.locator.get().getCurrentFragment();
    }

    @Override
    public void bindTabIconAlternate(MainTabActivity activity, TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        viewbinding.app.layouts.tabs.item.TabItemBinding binding;
        if (customView == null) {
            binding = viewbinding.app.layouts.tabs.item.TabItemBinding.inflate(activity.getLayoutInflater());
            tab.setCustomView(binding.getRoot());
        } else {
            binding = viewbinding.app.layouts.tabs.item.TabItemBinding.bind(customView);
        }
        int icon = isSelected ? R.drawable.tab_alt_selected : R.drawable.tab_alt_normal;
        binding.icon.setImageResource(icon);
    }

    @Override
    public boolean isSupportedFragment(Fragment fragment) {
        // Only CleanupFragment instances count as supported, so a fragment from
        // createSecondaryFragment passes only if it is of that type too.
        return fragment instanceof CleanupFragment;
    }

    @Override
    public Fragment createDefaultFragment() {
        return CleanupFragment.companion.newInstance();
    }
}
