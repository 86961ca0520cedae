/*
 * Shows a summary card for two power saving modes and opens the settings screen for each one.
 * onBindingCreated connects the two layout clicks to the activity launchers. onResume calls
 * refreshStatus, which reads two stored booleans and two stored strings through PrefsHelper, plus
 * values from PowerSavingSettings, and sets the color and text of four views. The state is read
 * again on every resume, so changes made in either settings screen appear when the user comes
 * back. The nested factory creates instances with an empty argument bundle.
 */
package app.feature.battery.powersaving;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.splash.progress.StringDecryptor;
import app.main.ui.feature.databinding.ItemSummaryBinding;
import app.main.ui.feature.util.DateFormatter;

import app.hybrid.sdk.ui.BindingFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.battery.matrices.powersavingmode.PowerSavingLowPowerSettingActivity;
import trade.battery.matrices.powersavingmode.PowerSavingTimeSettingActivity;
import trade.battery.matrices.powersavingmode.R;

import app.prefs.remote.PrefsHelper;

public final class PowerSavingFragment extends BindingFragment<ItemSummaryBinding> {
    
    public static final PowerSavingFragmentFactory factory = new PowerSavingFragmentFactory(
            null);
    
    @Override
    public void onBindingCreated(final ItemSummaryBinding binding, final Bundle savedInstanceState) {
        // Clicking contentLayout opens the low power settings screen, and clicking headerLayout
        // opens the time settings screen.
        this.getBinding().contentLayout.setOnClickListener(view ->
                onLowPowerSettingClick(this, view));
        this.getBinding().headerLayout.setOnClickListener(view ->
                onTimeSettingClick(this, view));
    }
    
    /**
     * The fragment is passed in as a parameter because the method is static; the clicked view is
     * not read.
     */
    public static final void onTimeSettingClick(final PowerSavingFragment this$0, View it) {
        Context context = this$0.getContext();
        // getContext returns null while the fragment is not attached to a host, and in that case
        // the click is simply dropped.
        if (context != null) {
            PowerSavingTimeSettingActivity.companion.start(context);
        }
        
    }
    
    public static final void onLowPowerSettingClick(final PowerSavingFragment this$0, View it) {
        Context context = this$0.getContext();
        if (context != null) {
            PowerSavingLowPowerSettingActivity.Companion.start(context);
        }
        
    }
    
    @Override
    public ItemSummaryBinding createBinding(final LayoutInflater inflater, final ViewGroup parent) {
        // Only the inflater is used here; the parent argument is not passed to inflate.
        return ItemSummaryBinding.inflate(inflater);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up settings that were changed in the activities started
        // by the click handlers.
        this.refreshStatus();
    }
    
    // Shows each mode's state, summary text and color from the stored settings.
    public final void refreshStatus() {
        // When the stored low power flag is on, titleView gets the enabled color and a title made
        // of decoded text, the PowerSavingSettings integer and getTimeSummary. When it is off,
        // titleView gets the disabled color and fixed decoded text.
        if (isLowPowerModeOn()) {
            this.getBinding().titleView.setTextColor(
                    ContextCompat.getColor(this.requireContext(), R.color.power_saving_enabled));
            this.getBinding().summaryView
                             .setText(
                                     StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.getBinding().titleView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + PowerSavingSettings.INSTANCE.getIntSettingTwenty() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.getTimeSummary());
        } else {
            this.getBinding().titleView.setTextColor(
                    ContextCompat.getColor(this.requireContext(), R.color.power_saving_disabled));
            this.getBinding().summaryView
                             .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.getBinding().titleView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        
        // This section is checked separately from the first one, so both modes can show as enabled
        // at the same time.
        if (this.isTimeModeOn()) {
            this.getBinding().valueView.setTextColor(
                    ContextCompat.getColor(this.requireContext(), R.color.power_saving_enabled));
            this.getBinding().statusView
                             .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.getBinding().valueView
                             .setText(""
                             + DateFormatter.formatDate(Long.valueOf(PowerSavingSettings.INSTANCE.getLongSettingAlt()))
                             + ""
                             + DateFormatter.formatDate(Long.valueOf(PowerSavingSettings.INSTANCE.getLongSetting()))
                             + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                             + this.getLowPowerSummary());
        } else {
            this.getBinding().valueView.setTextColor(
                    ContextCompat.getColor(this.requireContext(), R.color.power_saving_disabled));
            this.getBinding().statusView
                             .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.getBinding().valueView
                             .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        
    }
    
    public final boolean isLowPowerModeOn() {
        // Passes false as the fallback, so a flag that has never been stored reads as off.
        return PrefsHelper.getBoolean(this.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }
    
    public final boolean isTimeModeOn() {
        return PrefsHelper.getBoolean(this.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }
    
    public final String getTimeSummary() {
        // The last argument is a decoded fallback string that is returned when no summary has been
        // stored.
        return PrefsHelper.getString(this.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    
    public final String getLowPowerSummary() {
        return PrefsHelper.getString(this.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Reached through the static factory field, which is built with the marker constructor and
     * null.
     */
    public static final class PowerSavingFragmentFactory {
    
        public final PowerSavingFragment newInstance() {
            // An empty bundle means getArguments is not null, even though it holds no entries.
            Bundle data = new Bundle();
            PowerSavingFragment fragment = new PowerSavingFragment();
            fragment.setArguments(data);
            return fragment;
        }
        
        public PowerSavingFragmentFactory() {
            super();
        }
    
        public PowerSavingFragmentFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
