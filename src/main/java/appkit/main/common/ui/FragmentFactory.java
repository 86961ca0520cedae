/*
 * A fragment provider that returns HomeFragment2's factory result as the current fragment and a
 * new HomeFragment as the home fragment; ServiceRegistrar registers its shared instance.
 */
package appkit.main.common.ui;

import androidx.fragment.app.Fragment;

import app.core.shared.services.FragmentProvider2;

public final class FragmentFactory implements FragmentProvider2 {
	public static final FragmentFactory instance = new FragmentFactory();

	@Override
	public Fragment getCurrentFragment() {
		return HomeFragment2.FACTORY.newInstance();
	}

	@Override
	public Fragment getHomeFragment() {
		return new HomeFragment();
	}
}
