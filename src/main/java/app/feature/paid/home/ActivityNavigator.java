package app.feature.paid.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.shared.services.ScanningNavigator;
import app.core.module.ui.theme.ThemeStyle;

import defPackage.ResultActivity;

/**
 * Singleton implementation of the ScanningNavigator interface, forwarding
 * navigation calls to the {@link HomeFragment} fragment and the result activity.
 */
public final class ActivityNavigator implements ScanningNavigator {
    public static final ActivityNavigator instance = new ActivityNavigator();

    /** Creates the cooling hub fragment. */
    @Override
    public Fragment getScanningFragment(Context context) {
        return HomeFragment.Companion.newInstance();
    }


    /**
     * Starts the paid cool-down scanning screen through the ResultActivity
     * launcher for the given theme style.
     */
    @Override
    public void startPaidCoolDownScanningActivity(Context context,
                                                  ThemeStyle style) {
        ResultActivity.Companion.start(context, style);
    }
}
