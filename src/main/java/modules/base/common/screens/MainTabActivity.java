package modules.base.common.screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import app.feature.cleanup.main.PageChangeListener;
import app.feature.cleanup.main.TabFactory;
import app.feature.cleanup.main.databinding.ActivityTabsBinding;

/**
 * The main screen: two tabs, the default page and the secondary page. A subclass makes each page's fragment and
 * draws each tab's icon, selected or not.
 */
public abstract class MainTabActivity extends AppCompatActivity {
    public ActivityTabsBinding binding;

    public abstract void bindTabIcon(MainTabActivity activity, TabLayout.Tab tab, boolean isSelected);

    public abstract void bindTabIconAlternate(MainTabActivity activity, TabLayout.Tab tab, boolean isSelected);

    public abstract Fragment createDefaultFragment();

    public abstract Fragment createSecondaryFragment();

    public abstract boolean isSupportedFragment(Fragment fragment);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? createDefaultFragment() : createSecondaryFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(binding));
        final TabLayout tabLayout = binding.tabLayout;
        tabLayout.addTab(tabLayout.newTab(), true);
        tabLayout.addTab(tabLayout.newTab(), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                bindTabs(tabLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        bindTabs(tabLayout);
    }

    private void bindTabs(TabLayout tabLayout) {
        TabFactory tabs = new TabFactory(tabLayout);
        int selected = tabLayout.getSelectedTabPosition();
        bindTabIcon(this, tabs.createTab(0), selected == 0);
        bindTabIconAlternate(this, tabs.createTab(1), selected == 1);
    }
}
