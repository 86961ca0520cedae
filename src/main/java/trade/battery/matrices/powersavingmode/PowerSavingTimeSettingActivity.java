/*
 * Lets the user choose a start and an end time, each with a start or end option, and stores them.
 * initView restores the saved option texts and types into two labels, wires the click handlers and
 * sets up both time pickers. After that, the picker listeners update startMillis and endMillis,
 * and the option dialog updates the text and type fields. saveState writes all six fields through
 * PrefsHelper, but only when the save label or the reset button is pressed. Saving needs the start
 * time to be strictly before the end time, while reset stores defaults and writes false to a
 * stored boolean.
 */
package trade.battery.matrices.powersavingmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import common.ui.window.style.WindowStyler;

import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import app.main.ui.feature.databinding.DateTimeBinding;
import app.ui.screens.feature.options.OptionItem;
import app.feature.battery.powersaving.PowerSavingSettings;
import common.feature.battery.module.FeatureFlags;
import app.feature.battery.settings.viewmodel.SettingsViewModel;
import app.feature.battery.settings.dialog.SelectDialog;
import app.common.core.base.ViewBindingActivity;
import app.prefs.remote.PrefsHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.List;

public final class PowerSavingTimeSettingActivity extends ViewBindingActivity<DateTimeBinding> {
    public static final Companion companion = new Companion(null);

    /**
     * Title of the chosen start option. It is shown in durationLabel and written by saveState.
     */
    public String startText;
    public String endText;
    public SelectDialog dialog;
    public final Lazy viewModel;
    /**
     * Option types. The defaults 2 and 4 are the same values that onResetClick restores.
     */
    public int startType;
    public int endType;
    /**
     * Picker times in milliseconds. They stay zero until a picker listener reports a change,
     * because loadState does not restore them.
     */
    public long startMillis;
    public long endMillis;

    public PowerSavingTimeSettingActivity() {
        this.startText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.endText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.startType = 2;
        this.endType = 4;
        // Resolves SettingsViewModel on the first getViewModel call, using this activity's
        // ViewModelStore and default factory, so later calls return the same instance.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStore    viewModelStore = PowerSavingTimeSettingActivity.this.getViewModelStore();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return viewModelStore;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory    defaultViewModelProviderFactory = PowerSavingTimeSettingActivity.this.getDefaultViewModelProviderFactory();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return defaultViewModelProviderFactory;
            }
        });
    }

    // id 1 edits the start option, any other id the end option
    public final void showTypePicker(int id, String title) {
        SelectDialog dialog1;
        // The menu is read from the view model on each call, and a new dialog replaces any earlier
        // one held in the dialog field. The title argument is the option text currently shown.
        List<OptionItem> menu = getViewModel().getMenuItems();
        this.dialog = new SelectDialog(this, R.layout.layout_dialog_option, menu, new Function1() {
            @Override
            public Object invoke(Object item) {
                final OptionItem option = (OptionItem) item;
                // A null selection leaves every field and label unchanged.
                if (option != null) {
                    if (id == 1) {
                        // Text, type and label change together, so the label matches the text that
                        // saveState will write.
                        PowerSavingTimeSettingActivity.setStartText(PowerSavingTimeSettingActivity.this, option.getTitle());
                        PowerSavingTimeSettingActivity.setStartType(PowerSavingTimeSettingActivity.this, option.getType());
                        ((DateTimeBinding) PowerSavingTimeSettingActivity.getBinding(PowerSavingTimeSettingActivity.this)).durationLabel.setText(PowerSavingTimeSettingActivity.getStartText(PowerSavingTimeSettingActivity.this));
                    } else {
                        // Same steps as the start branch, but for the end option, shown in
                        // hintLabel.
                        PowerSavingTimeSettingActivity.setEndText(PowerSavingTimeSettingActivity.this, option.getTitle());
                        PowerSavingTimeSettingActivity.setEndType(PowerSavingTimeSettingActivity.this, option.getType());
                        ((DateTimeBinding) PowerSavingTimeSettingActivity.getBinding(PowerSavingTimeSettingActivity.this)).hintLabel.setText(PowerSavingTimeSettingActivity.getEndText(PowerSavingTimeSettingActivity.this));
                    }
                }
                return Unit.INSTANCE;
            }

        }, null, title, 16, null);
        dialog1 = this.dialog;
        if (dialog1 != null) {
            dialog1.show();
        }
    }

    public final void setupPickers()  {
        // Both pickers get identical setup, so start and end show the same fields.
        binding.startPicker.hënëmes("", "", "", "", "", "");
        binding.endPicker.hënëmes("", "", "", "", "", "");
        binding.startPicker.setDisplayType(new int[]{3, 4});
        binding.endPicker.setDisplayType(new int[]{3, 4});
        // Stored times are applied only when getLongSettingAlt is positive. The start picker takes
        // getLongSettingAlt and the end picker takes getLongSetting. If getLongSettingAlt is zero,
        // both pickers keep their own defaults even when getLongSetting holds a value.
        if (PowerSavingSettings.INSTANCE.getLongSettingAlt() > 0) {
            binding.startPicker.setDefaultMillisecond(PowerSavingSettings.INSTANCE.getLongSettingAlt());
            binding.endPicker.setDefaultMillisecond(PowerSavingSettings.INSTANCE.getLongSetting());
        }
        // The listeners only record millis in fields. Nothing is persisted until save or reset.
        binding.startPicker.setOnDateTimeChangedListener(new StartTimeListener());
        binding.endPicker.setOnDateTimeChangedListener(new EndTimeListener());
    }

    /**
     * Static accessors that let the dialog callback and the time listeners write fields on a given
     * activity instance.
     */
    public static final void setEndMillis(PowerSavingTimeSettingActivity activity, long millis) {
        activity.endMillis = millis;
    }

    public static final void setEndText(PowerSavingTimeSettingActivity activity, String text) {
        activity.endText = text;
    }

    public static final void setStartText(PowerSavingTimeSettingActivity activity, String text) {
        activity.startText = text;
    }

    public static final void setStartType(PowerSavingTimeSettingActivity activity, int startType) {
        activity.startType = startType;
    }

    public static final String getStartText(PowerSavingTimeSettingActivity activity) {
        return activity.startText;
    }

    public static final void setEndType(PowerSavingTimeSettingActivity activity, int endType) {
        activity.endType = endType;
    }

    public static final void setStartMillis(PowerSavingTimeSettingActivity activity, long millis) {
        activity.startMillis = millis;
    }

    /**
     * Triggers the lazy view model lookup on first use.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    public static final String getEndText(PowerSavingTimeSettingActivity activity) {
        return activity.endText;
    }

    /**
     * Writes both types, both texts and both times, each under its own key. The dialog and the
     * listeners never persist anything themselves, so edits are lost if the activity finishes
     * without save or reset.
     */
    public final void saveState() {
        saveInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.endType);
        saveInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.startType);
        saveString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.endText);
        saveString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.startText);
        saveLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.startMillis);
        saveLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.endMillis);
    }

    public final void saveLong(String key,  long value) {
        PrefsHelper.putLong(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key, value);
    }

    public final void saveString(String key,  String value) {
        PrefsHelper.putString(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key, value);
    }

    public final void saveInt(String key, int value) {
        PrefsHelper.putInt(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key, value);
    }

    /**
     * Used by loadState to fill endText and hintLabel.
     */
    public final String loadEndText() {
        return PrefsHelper.getString(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public DateTimeBinding inflateBinding(LayoutInflater inflater) {
        return DateTimeBinding.inflate(inflater);
    }

    /**
     * Types come from PowerSavingSettings and texts from PrefsHelper. It writes to binding, so it
     * must run after inflation, which initView ensures.
     */
    public final void loadState() {
        this.startType = PowerSavingSettings.INSTANCE.getStartType();
        this.endType = PowerSavingSettings.INSTANCE.getIntSettingFourAlt();
        this.startText = loadStartText();
        this.endText = loadEndText();
        binding.durationLabel.setText(this.startText);
        binding.hintLabel.setText(this.endText);
    }

    public final String loadStartText() {
        return PrefsHelper.getString(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initView( DateTimeBinding binding, Bundle savedInstanceState) {
        // Window styling runs first. State is loaded before listeners and pickers are set up, so
        // the labels show stored texts before any click can open the dialog.
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        loadState();
        bindListeners(binding);
        setupPickers();
    }

    public static final ViewBinding getBinding(PowerSavingTimeSettingActivity activity) {
        return activity.binding;
    }

    /**
     * Receives start picker changes and stores the reported value in startMillis.
     */
    public final class StartTimeListener extends Lambda implements Function1 {
        public StartTimeListener() {
            super(1);
        }

        @Override
        public Object invoke(Object millis) {
            // The picker passes a Number, and longValue converts it to the millisecond value kept
            // in startMillis.
            onTimeChanged(((Number) millis).longValue());
            return Unit.INSTANCE;
        }

        public final void onTimeChanged(final long millis) {
            final Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(millis);
            PowerSavingTimeSettingActivity.setStartMillis(PowerSavingTimeSettingActivity.this, millis);
        }
    }

    /**
     * Receives end picker changes and stores the reported value in endMillis.
     */
    public final class EndTimeListener extends Lambda implements Function1 {
        public EndTimeListener() {
            super(1);
        }

        @Override
        public Object invoke(Object millis) {
            onTimeChanged(((Number) millis).longValue());
            return Unit.INSTANCE;
        }

        public final void onTimeChanged(final long millis) {
            final Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(millis);
            PowerSavingTimeSettingActivity.setEndMillis(PowerSavingTimeSettingActivity.this, millis);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Entry point for other screens. It launches this activity with an explicit Intent.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, PowerSavingTimeSettingActivity.class));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void bindListeners(DateTimeBinding binding) {
        // iconView closes the screen without saving.
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onCloseClick(PowerSavingTimeSettingActivity.this, v);
            }

        });
        binding.durationLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onStartTypeClick(PowerSavingTimeSettingActivity.this, v);
            }

        });
        binding.hintLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onEndTypeClick(PowerSavingTimeSettingActivity.this, v);
            }

        });
        // When adaptive mode is on, the save label gets different text and the reset button is
        // shown. 0 is View.VISIBLE and 8 is View.GONE, so with adaptive mode off, reset is hidden
        // and takes no space.
        if (PowerSavingSettings.INSTANCE.isAdaptiveOn()) {
            binding.endLabel.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        binding.resetButton.setVisibility(PowerSavingSettings.INSTANCE.isAdaptiveOn() ? 0 : 8);
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onResetClick(PowerSavingTimeSettingActivity.this, v);
            }

        });
        // endLabel acts as the save control.
        binding.endLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onSaveClick(PowerSavingTimeSettingActivity.this, v);
            }

        });
    }

    public static final void onCloseClick(final PowerSavingTimeSettingActivity activity,  View view) {
        activity.finish();
    }

    public static final void onEndTypeClick(final PowerSavingTimeSettingActivity activity,  View view) {
        // Passes id 2, and any id other than 1 edits the end option. The current endText becomes
        // the dialog title.
        activity.showTypePicker(2, activity.endText);
    }

    public static final void onResetClick(final PowerSavingTimeSettingActivity activity,  View view) {
        // Restores the constructor defaults, zeroes both times and persists them. It then writes
        // false to the stored boolean that onSaveClick sets to true, and closes.
        activity.startText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        activity.endText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        activity.startType = 2;
        activity.endType = 4;
        activity.startMillis = 0;
        activity.endMillis = 0;
        activity.saveState();
        PrefsHelper.putBoolean(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        activity.finish();
    }

    public static final void onSaveClick(final PowerSavingTimeSettingActivity activity,  View view) {
        // For example, a start of 08:00 and an end of 07:00 on the same day give startMillis
        // greater than endMillis, so a toast appears and nothing is saved. Equal values, including
        // both still at zero, are rejected too, which means at least one picker must report a
        // change first.
        if (activity.startMillis >= activity.endMillis) {
            ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            return;
        }
        // Logging of the chosen texts and types happens only when FeatureFlags is enabled and does
        // not affect saving.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.startText + " " + activity.startType);
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.endText + " " + activity.endType);
        }
        // State is persisted before the stored boolean and both PowerSavingSettings flags are set
        // to true, and the screen closes only after all writes.
        activity.saveState();
        PrefsHelper.putBoolean(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        PowerSavingSettings.INSTANCE.setStoredFlag(true);
        PowerSavingSettings.INSTANCE.setFlagValue(true);
        activity.finish();
    }

    public static final void onStartTypeClick(final PowerSavingTimeSettingActivity activity,  View view) {
        // Passes id 1, so the dialog edits the start option, titled with the current startText.
        activity.showTypePicker(1, activity.startText);
    }
}
