package trade.battery.matrices.powersavingmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import app.common.core.base.ViewBindingActivity;
import app.feature.battery.powersaving.LowPowerSettingHolder;
import app.feature.battery.powersaving.PowerSavingSettings;
import app.main.ui.feature.databinding.SeekBarLayoutBinding;
import battery.state.BatteryInfo;
import battery.state.BatteryMarker;
import battery.state.BatteryRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Sets the battery level at which power saving starts, beside the battery's current level. */
public final class PowerSavingLowPowerSettingActivity extends ViewBindingActivity<SeekBarLayoutBinding> {
    public static final Companion Companion = new Companion(null);

    public int level;
    public BatteryMarker batteryMarker;

    @Override
    public SeekBarLayoutBinding inflateBinding(LayoutInflater inflater) {
        return SeekBarLayoutBinding.inflate(inflater);
    }

    @Override
    public void initView(SeekBarLayoutBinding binding, Bundle savedInstanceState) {
        binding.imageView.setOnClickListener(v -> finish());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.seekBar.setProgress(PowerSavingSettings.INSTANCE.getIntSettingTwenty());
        showLevel(binding.seekBar.getProgress());
        binding.secondTextView.setOnClickListener(v -> {
            PowerSavingSettings.INSTANCE.setLowPowerLevel(level);
            finish();
        });
        onBatteryChanged(BatteryRepository.INSTANCE.currentState());
        batteryMarker = new LowPowerSettingHolder(this);
        BatteryRepository.INSTANCE.register(batteryMarker);
    }

    public final void showLevel(int level) {
        this.level = level;
        getBinding().firstTextView.setText(getString(R.string.power_saving_low_level, level));
    }

    public final void onBatteryChanged(BatteryInfo info) {
        if (info != null) {
            getBinding().fourthTextView.setText(getString(R.string.battery_level_value, info.getLevel()));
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
            context.startActivity(new Intent(context, PowerSavingLowPowerSettingActivity.class));
        }
    }
}
