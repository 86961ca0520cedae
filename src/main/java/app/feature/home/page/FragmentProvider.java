/*
 * A single shared provider that answers fragment requests by passing the key to the battery
 * fragment's locator and returning its result.
 */
package app.feature.home.page;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements app.core.shared.services.FragmentProvider {
    public static final FragmentProvider instance = new FragmentProvider();

    @Override
    public Fragment getFragment(String key) {
        return BatteryFragment.fragmentLocator.getFragment(key);
    }
}
