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
		// HomeFragment is Kotlin, and the Kotlin step can't compile a Fragment yet (README): found by name
		try {
			return (Fragment) Class.forName("appkit.main.common.ui.HomeFragment").newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
