package app.feature.home.page;

import androidx.fragment.app.Fragment;

import app.common.api.service.FragmentProviderKt;

public final class FragmentProvider implements FragmentProviderKt {
    public static final FragmentProvider instance = new FragmentProvider();

    @Override
    public Fragment getFragment(String key) {
        return BatteryFragment.fragmentLocator.getFragment(key);
    }
}
