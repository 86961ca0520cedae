package trade.battery.matrices.powersavingmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.greenrobot.eventbus.EventBus;

import app.common.core.base.ViewBindingActivity;
import app.core.common.config.state.Size;
import app.feature.battery.powersaving.BrightnessProfile;
import app.feature.battery.powersaving.PowerSavingFragment;
import app.feature.battery.powersaving.PowerSavingModeHolder;
import app.feature.battery.powersaving.PowerSavingSettings;
import app.main.ui.feature.databinding.PagerLayoutBinding;
import app.ui.main.mode.AppInfo;
import battery.state.BatteryInfo;
import battery.state.BatteryMarker;
import battery.state.BatteryRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The power-saving mode page: the modes (brightness, timeout, level and duration profiles) and the power-saving
 * settings (low-power level, time window) as two pages. While it is open and the battery runs down to the
 * low-power level, the power-saver mode is applied.
 */
public final class PowerSavingModeActivity extends ViewBindingActivity<PagerLayoutBinding> {
    public static final Companion Companion = new Companion(null);

    public static final int MODE_POWER_SAVER = 2;

    public BatteryMarker batteryMarker;

    @Override
    public PagerLayoutBinding inflateBinding(LayoutInflater inflater) {
        return PagerLayoutBinding.inflate(inflater);
    }

    @Override
    public void initView(PagerLayoutBinding binding, Bundle savedInstanceState) {
        binding.imageView.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? AppInfo.FACTORY.newInstance() : PowerSavingFragment.factory.newInstance();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.firstTextView.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.secondTextView.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        batteryMarker = new PowerSavingModeHolder(this);
        BatteryRepository.INSTANCE.register(batteryMarker);
    }

    public final void onBatteryChanged(BatteryInfo info) {
        if (info != null && !info.charging && info.getLevel() <= PowerSavingSettings.INSTANCE.getIntSettingTwenty()
                && BrightnessProfile.getMode() != MODE_POWER_SAVER) {
            EventBus.getDefault().post(new Size(MODE_POWER_SAVER, 1));
        }
    }

    @Override
    public void onDestroy() {
        BatteryRepository.INSTANCE.unregister(batteryMarker);
        super.onDestroy();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, PowerSavingModeActivity.class));
        }
    }
}
