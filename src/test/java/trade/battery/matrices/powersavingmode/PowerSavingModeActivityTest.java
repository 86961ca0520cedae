package trade.battery.matrices.powersavingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.feature.battery.powersaving.BrightnessProfile;
import app.feature.battery.powersaving.PowerSavingFragment;
import app.feature.battery.powersaving.PowerSavingSettings;
import app.ui.main.mode.AppInfo;
import common.feature.battery.module.AppLifecycleCallbacksRegistrant;
import framework.service.registry.core.ServiceRegistry;

/**
 * Power-saving mode: a mode confirmed in its dialog is applied to the system settings, a custom level is applied
 * and kept, the low-power level set on its page is kept, and running down to that level while the page is open
 * switches to the power-saver mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerSavingModeActivityTest {
    @Before
    public void registerModules() {
        AppLifecycleCallbacksRegistrant.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        BrightnessProfile.setCurrentMode(-1);
    }

    private static void setBattery(int level, int status) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(PowerSavingModeActivity activity, int position) {
        activity.binding.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void confirmedModeIsAppliedToTheSystemSettings() {
        ActivityController<PowerSavingModeActivity> controller = Robolectric.buildActivity(PowerSavingModeActivity.class).setup();
        PowerSavingModeActivity activity = controller.get();
        AppInfo modes = (AppInfo) page(activity, 0);
        modes.getBinding().modeLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();

        assertEquals(2, BrightnessProfile.getMode());
        assertEquals(View.VISIBLE, modes.getBinding().detailText.getVisibility());
        assertEquals(25 * 255 / 100, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(15000, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        controller.destroy();
    }

    @Test
    public void customLevelIsAppliedAndKept() {
        ActivityController<PowerSavingModeActivity> controller = Robolectric.buildActivity(PowerSavingModeActivity.class).setup();
        AppInfo modes = (AppInfo) page(controller.get(), 0);
        modes.getBinding().bodyLayout.performClick();
        RecyclerView options = modes.getBinding().listView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, options.getAdapter().getItemCount());
        options.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 900, 2000);
        options.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_option_name).performClick();
        modes.getBinding().titleText.performClick();

        assertEquals(4, BrightnessProfile.getMode());
        assertEquals(View.VISIBLE, modes.getBinding().summaryText.getVisibility());
        assertEquals(60 * 255 / 100, Settings.System.getInt(modes.requireContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(60, modes.requireContext().getSharedPreferences("power_saving", 0).getInt("custom_brightness", -1));
        controller.destroy();
    }

    @Test
    public void lowPowerLevelIsKeptAndAppliesThePowerSaverMode() {
        setBattery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        ActivityController<PowerSavingModeActivity> controller = Robolectric.buildActivity(PowerSavingModeActivity.class).setup();
        PowerSavingModeActivity activity = controller.get();
        page(activity, 0);
        PowerSavingFragment settings = (PowerSavingFragment) page(activity, 1);
        settings.getBinding().contentLayout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PowerSavingLowPowerSettingActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PowerSavingLowPowerSettingActivity> levelPage = Robolectric.buildActivity(PowerSavingLowPowerSettingActivity.class, started).setup();
        PowerSavingLowPowerSettingActivity level = levelPage.get();
        assertEquals("80%", level.binding.fourthTextView.getText().toString());
        level.binding.seekBar.setProgress(30);
        level.binding.secondTextView.performClick();
        assertTrue(level.isFinishing());
        assertEquals(30, PowerSavingSettings.INSTANCE.getIntSettingTwenty());
        levelPage.destroy();

        page(activity, 0);
        setBattery(40, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(-1, BrightnessProfile.getMode());
        setBattery(30, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(2, BrightnessProfile.getMode());
        controller.destroy();
    }
}
