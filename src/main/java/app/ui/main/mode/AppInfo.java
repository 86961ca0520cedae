/*
 * Drives a settings screen that offers three preset modes, each confirmed through a detail dialog,
 * and a custom mode built from three option lists and several on/off icons. onBindingCreated wires
 * every click handler, registers with EventBus, then restores the panels, toggles and list
 * highlights from BrightnessProfile. The shared fields selectedLevel, selectedTimeout and
 * selectedDuration are written by the restore methods and by the list callback, and are read only
 * when the custom mode is applied. One SelectionAdapter serves all three lists: a row click swaps
 * its data, and it keeps a separate highlighted index per list type. An EventBus message can also
 * switch the mode and panels from outside the screen.
 */
package app.ui.main.mode;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.viewkit.ui.ext.ViewClicks;
import common.feature.battery.module.FeatureFlags;
import settings.feature.FeatureIntents;
import settings.feature.FeatureKeys;

import app.core.common.config.state.Size;
import app.ui.splash.progress.StringDecryptor;

import app.main.ui.feature.databinding.MainScrollBinding;
import app.feature.battery.powersaving.BrightnessProfile;
import app.feature.battery.settings.dialog.DetailDialog;
import app.feature.battery.settings.model.Entry;
import app.feature.battery.settings.model.Section;
import app.feature.battery.settings.model.Setting;

import app.hybrid.sdk.ui.BindingFragment;
import app.util.AppProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import trade.battery.matrices.powersavingmode.R;

/**
 * Fragment whose view comes from MainScrollBinding, created in createBinding and handed to
 * onBindingCreated by BindingFragment.
 */
public final class AppInfo
        extends BindingFragment<MainScrollBinding> {

    /**
     * Log tag used by the toggle and restore debug logs; those logs are written only while
     * FeatureFlags.INSTANCE.isEnabled() is true.
     */
    public static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Shared factory instance; use FACTORY.newInstance() to obtain a fragment with an empty
     * argument Bundle attached.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Profile instance read for the stored toggles and list values and written by applyCustom; the
     * preset modes are instead applied through static BrightnessProfile.holder calls.
     */
    public final BrightnessProfile brightnessProfile = BrightnessProfile.holder.getInstance();

    /**
     * Created by setupAdapter only when an activity is attached, so every use of it below first
     * checks for null.
     */
    public SelectionAdapter modeAdapter;

    /**
     * Built once in the constructor and kept for the fragment's life, so the enabled flags set on
     * its entries persist while the adapter switches between lists.
     */
    public List<Setting> levelItems;

    public List<Setting> timeoutItems;

    public List<Setting> durationItems;

    /**
     * Gate checked by the custom-mode click; it starts true and none of the code here changes it.
     */
    public boolean enabled = true;

    /**
     * Value of the chosen level entry, as returned by getPosition; the other two selected fields
     * work the same way for their lists.
     */
    public int selectedLevel;

    public int selectedTimeout;

    public int selectedDuration;

    /**
     * Fills the three option lists, six entries each; entry 0 of every list is the fallback that
     * the restore methods pick when no stored value matches.
     */
    public AppInfo() {
        ArrayList<Setting> levels = new ArrayList<>();
        // Every level entry passes group code 0 as its second argument, the timeout entries pass 1
        // and the duration entries pass 2, matching the type codes that ModeSelection and
        // SelectionAdapter switch on.
        levels.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, -1, false, 8, null));
        levels.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 10, false, 8, null));
        levels.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 30, false, 8, null));
        levels.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 45, false, 8, null));
        levels.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 60, false, 8, null));
        levels.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 80, false, 8, null));
        levelItems = levels;
        ArrayList<Setting> timeouts = new ArrayList<>();
        // The third argument here holds the values 15000 to 300000 that restoreTimeoutSelection
        // compares with readDelay().
        timeouts.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, -1, false, 8, null));
        timeouts.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, 15000, false, 8, null));
        timeouts.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, 30000, false, 8, null));
        timeouts.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, 60000, false, 8, null));
        timeouts.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, 120000, false, 8, null));
        timeouts.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, 300000, false, 8, null));
        timeoutItems = timeouts;
        ArrayList<Setting> durations = new ArrayList<>();
        // The duration list has both -1 and 0 as values, so a stored 0 matches entry 1 rather than
        // falling back to entry 0.
        durations.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, -1, false, 8, null));
        durations.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, 0, false, 8, null));
        durations.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, 15, false, 8, null));
        durations.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, 30, false, 8, null));
        durations.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, 50, false, 8, null));
        durations.add(new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, 75, false, 8, null));
        durationItems = durations;
    }

    /**
     * Static pass-throughs that let the nested listener classes reach instance members; each one
     * either forwards a single call or reads or writes a single field.
     */
    public static final void forwardShowFirstPanel(AppInfo fragment, boolean visible, MainScrollBinding binding) {
        fragment.showFirstPanel(visible, binding);
    }

    public static final void forwardShowSecondPanel(AppInfo fragment, boolean visible, MainScrollBinding binding) {
        fragment.showSecondPanel(visible, binding);
    }

    public static final int getSelectedDuration(AppInfo fragment) {
        return fragment.selectedDuration;
    }

    public static final SelectionAdapter getModeAdapter(AppInfo fragment) {
        return fragment.modeAdapter;
    }

    public static final List getTimeoutItems(AppInfo fragment) {
        return fragment.timeoutItems;
    }

    public static final BrightnessProfile getSettings(AppInfo fragment) {
        return fragment.brightnessProfile;
    }

    public static final void forwardUpdateAdapterSelection(AppInfo fragment, int position) {
        fragment.updateAdapterSelection(position);
    }

    public static final void forwardOpenLocationSettings(AppInfo fragment) {
        fragment.openLocationSettings();
    }

    public static final void forwardOpenDarkModeSettings(AppInfo fragment) {
        fragment.openDarkModeSettings();
    }

    public static final Section forwardBuildDialogData(AppInfo fragment, int index) {
        return fragment.buildDialogData(index);
    }

    public static final List getLevelItems(AppInfo fragment) {
        return fragment.levelItems;
    }

    public static final void setSelectedLevel(AppInfo fragment, int level) {
        fragment.selectedLevel = level;
    }

    public static final int getSelectedTimeout(AppInfo fragment) {
        return fragment.selectedTimeout;
    }

    public static final void setSelectedTimeout(AppInfo fragment, int timeout) {
        fragment.selectedTimeout = timeout;
    }

    public static final List getDurationItems(AppInfo fragment) {
        return fragment.durationItems;
    }

    public static final void setSelectedDuration(AppInfo fragment, int duration) {
        fragment.selectedDuration = duration;
    }

    public static final int getSelectedLevel(AppInfo fragment) {
        return fragment.selectedLevel;
    }

    public static final void forwardShowLastPanel(AppInfo fragment, MainScrollBinding binding) {
        fragment.showLastPanel(binding);
    }

    public static final void forwardShowThirdPanel(AppInfo fragment, boolean visible, MainScrollBinding binding) {
        fragment.showThirdPanel(visible, binding);
    }

    public static final boolean isEnabled(AppInfo fragment) {
        return fragment.enabled;
    }

    /**
     * Inflates the layout without a parent, so the returned root is not attached to container
     * here.
     */
    @Override
    public MainScrollBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MainScrollBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(MainScrollBinding binding, Bundle savedInstanceState) {
        // Runs before the click handlers and restore calls, because the row clicks and restore
        // methods use modeAdapter and skip it while it is still null.
        setupAdapter(binding);
        // Handler for startLayout, the first preset; the second and third preset handlers below
        // follow the same pattern with dialog data 2 and 3.
        final class FirstModeClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            /**
             * Does nothing when the fragment has no activity, since the dialog needs one to attach
             * to.
             */
            public final void select(View view) {
                FragmentActivity activity = AppInfo.this.getActivity();
                if (activity != null) {
                    AppInfo fragment = AppInfo.this;
                    MainScrollBinding capturedBinding = binding;
                    final class FirstDialogResult extends Lambda implements Function1 {
                        public final AppInfo appInfoCapture;
                        public final MainScrollBinding bindingCapture;

                        @Override
                        public Object invoke(Object obj) {
                            select(((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        /**
                         * The dialog reports a Boolean; only true changes anything, and on true it
                         * shows the first panel and applies the balanced preset, while false
                         * leaves the screen and profile unchanged.
                         */
                        public final void select(boolean confirmed) {
                            if (confirmed) {
                                AppInfo.forwardShowFirstPanel(appInfoCapture, confirmed, bindingCapture);
                                BrightnessProfile.holder.getPresetBalanced().apply();
                            }
                        }

                        public FirstDialogResult(AppInfo appInfo, MainScrollBinding scrollBinding) {
                            super(1);
                            appInfoCapture = appInfo;
                            bindingCapture = scrollBinding;
                        }
                    }
                    // Opens the detail dialog with the entries from buildDialogData(1); the result
                    // callback keeps its own references to this fragment and its binding.
                    new DetailDialog(activity, R.layout.dialog_mode_detail, AppInfo.forwardBuildDialogData(fragment, 1), new FirstDialogResult(fragment, capturedBinding)).show();
                }
            }

            public FirstModeClick() {
                super(1);
            }
        }
        // Registers the first-preset handler; the following registrations tie each layout in the
        // binding to its handler in the same way.
        ViewClicks.onThrottledClick(binding.startLayout, 0L, new FirstModeClick(), 1, null);
        final class SecondModeClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            public final void select(View view) {
                FragmentActivity activity = AppInfo.this.getActivity();
                if (activity != null) {
                    AppInfo fragment = AppInfo.this;
                    MainScrollBinding capturedBinding = binding;
                    final class SecondDialogResult extends Lambda implements Function1 {
                        public final AppInfo appInfoCapture;
                        public final MainScrollBinding bindingCapture;

                        @Override
                        public Object invoke(Object obj) {
                            select(((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        /**
                         * On confirmation shows the second panel and applies the power-saver
                         * preset.
                         */
                        public final void select(boolean confirmed) {
                            if (confirmed) {
                                AppInfo.forwardShowSecondPanel(appInfoCapture, confirmed, bindingCapture);
                                BrightnessProfile.holder.getPresetPowerSaver().apply();
                            }
                        }

                        public SecondDialogResult(AppInfo appInfo, MainScrollBinding scrollBinding) {
                            super(1);
                            appInfoCapture = appInfo;
                            bindingCapture = scrollBinding;
                        }
                    }
                    // Index 2 selects the last branch of buildDialogData.
                    new DetailDialog(activity, R.layout.dialog_mode_detail, AppInfo.forwardBuildDialogData(fragment, 2), new SecondDialogResult(fragment, capturedBinding)).show();
                }
            }

            public SecondModeClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.modeLayout, 0L, new SecondModeClick(), 1, null);
        final class ThirdModeClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            public final void select(View view) {
                FragmentActivity activity = AppInfo.this.getActivity();
                if (activity != null) {
                    AppInfo fragment = AppInfo.this;
                    MainScrollBinding capturedBinding = binding;
                    final class ThirdDialogResult extends Lambda implements Function1 {
                        public final AppInfo appInfoCapture;
                        public final MainScrollBinding bindingCapture;

                        @Override
                        public Object invoke(Object obj) {
                            select(((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        /**
                         * On confirmation shows the third panel and applies the performance
                         * preset.
                         */
                        public final void select(boolean confirmed) {
                            if (confirmed) {
                                AppInfo.forwardShowThirdPanel(appInfoCapture, confirmed, bindingCapture);
                                BrightnessProfile.holder.getPresetPerformance().apply();
                            }
                        }

                        public ThirdDialogResult(AppInfo appInfo, MainScrollBinding scrollBinding) {
                            super(1);
                            appInfoCapture = appInfo;
                            bindingCapture = scrollBinding;
                        }
                    }
                    // Index 3 falls into the middle branch of buildDialogData, which covers every
                    // index other than 1 and 2.
                    new DetailDialog(activity, R.layout.dialog_mode_detail, AppInfo.forwardBuildDialogData(fragment, 3), new ThirdDialogResult(fragment, capturedBinding)).show();
                }
            }

            public ThirdModeClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.sliderLayout, 0L, new ThirdModeClick(), 1, null);
        final class CustomModeClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            /**
             * Applies the custom mode: shows the summary panel, hides the option grid, then saves
             * the current selections in one applyCustom call.
             */
            public final void select(View view) {
                if (AppInfo.isEnabled(AppInfo.this)) {
                    AppInfo.forwardShowLastPanel(AppInfo.this, binding);
                    binding.frameContainer.setVisibility(View.GONE);
                    // Argument order is level, timeout, duration, then the selected states of
                    // iconFour, iconOne, iconThree, iconFive and iconTwo; the icon states come
                    // only from the toggle clicks and bind methods, so nothing is written to the
                    // profile until this click.
                    AppInfo.getSettings(AppInfo.this).applyCustom(AppInfo.getSelectedLevel(AppInfo.this), AppInfo.getSelectedTimeout(AppInfo.this), AppInfo.getSelectedDuration(AppInfo.this), binding.iconFour.isSelected(), binding.iconOne.isSelected(), binding.iconThree.isSelected(), binding.iconFive.isSelected(), binding.iconTwo.isSelected());
                }
            }

            public CustomModeClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.titleText, 0L, new CustomModeClick(), 1, null);
        final class LevelRowClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            /**
             * Opens the option grid for the level list: it shows frameContainer, sets its
             * background and swaps the adapter data.
             */
            public final void select(View view) {
                FragmentActivity activity = AppInfo.this.getActivity();
                if (activity != null) {
                    AppInfo fragment = AppInfo.this;
                    binding.frameContainer.setVisibility(View.VISIBLE);
                    binding.frameContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_level_panel));
                    SelectionAdapter adapter = AppInfo.getModeAdapter(fragment);
                    if (adapter != null) {
                        // Replaces the adapter data with the kept list object, so enabled flags
                        // set earlier on these entries carry over when the list is shown again.
                        adapter.setNewData(AppInfo.getLevelItems(fragment));
                    }
                }
            }

            public LevelRowClick() {
                super(1);
            }
        }
        // bodyLayout opens the level list, scheduleLayout the timeout list and summaryLayout the
        // duration list.
        ViewClicks.onThrottledClick(binding.bodyLayout, 0L, new LevelRowClick(), 1, null);
        final class TimeoutRowClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            public final void select(View view) {
                FragmentActivity activity = AppInfo.this.getActivity();
                if (activity != null) {
                    AppInfo fragment = AppInfo.this;
                    binding.frameContainer.setVisibility(View.VISIBLE);
                    binding.frameContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_timeout_panel));
                    SelectionAdapter adapter = AppInfo.getModeAdapter(fragment);
                    if (adapter != null) {
                        // Same swap as the level row, using the timeout list with its own
                        // background.
                        adapter.setNewData(AppInfo.getTimeoutItems(fragment));
                    }
                }
            }

            public TimeoutRowClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.scheduleLayout, 0L, new TimeoutRowClick(), 1, null);
        final class DurationRowClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            public final void select(View view) {
                FragmentActivity activity = AppInfo.this.getActivity();
                if (activity != null) {
                    AppInfo fragment = AppInfo.this;
                    binding.frameContainer.setVisibility(View.VISIBLE);
                    binding.frameContainer.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_duration_panel));
                    SelectionAdapter adapter = AppInfo.getModeAdapter(fragment);
                    if (adapter != null) {
                        // Same swap as the level row, using the duration list with its own
                        // background.
                        adapter.setNewData(AppInfo.getDurationItems(fragment));
                    }
                }
            }

            public DurationRowClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.summaryLayout, 0L, new DurationRowClick(), 1, null);
        final class FourRowClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            /**
             * Hides the option grid and flips iconFour's selected state; the new state is saved
             * only by the custom-mode click.
             */
            public final void select(View view) {
                binding.frameContainer.setVisibility(View.GONE);
                ImageView iconFour = binding.iconFour;
                iconFour.setSelected(!iconFour.isSelected());
            }

            public FourRowClick() {
                super(1);
            }
        }
        // chartLayout flips iconFour, cardLayout flips iconFive and toolbarLayout flips iconOne.
        ViewClicks.onThrottledClick(binding.chartLayout, 0L, new FourRowClick(), 1, null);
        final class CardClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            public final void select(View view) {
                binding.frameContainer.setVisibility(View.GONE);
                ImageView iconFive = binding.iconFive;
                iconFive.setSelected(!iconFive.isSelected());
            }

            public CardClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.cardLayout, 0L, new CardClick(), 1, null);
        final class OneRowClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            public final void select(View view) {
                binding.frameContainer.setVisibility(View.GONE);
                ImageView iconOne = binding.iconOne;
                iconOne.setSelected(!iconOne.isSelected());
            }

            public OneRowClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.toolbarLayout, 0L, new OneRowClick(), 1, null);
        final class HeaderClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            /**
             * Hides the option grid before launching the system screen that FeatureIntents builds
             * for FeatureKeys.DARK_MODE.
             */
            public final void select(View view) {
                binding.frameContainer.setVisibility(View.GONE);
                AppInfo.forwardOpenDarkModeSettings(AppInfo.this);
            }

            public HeaderClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.headerLayout, 0L, new HeaderClick(), 1, null);
        final class FooterClick extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                select((View) obj);
                return Unit.INSTANCE;
            }

            /**
             * Same as the header click but opens the screen for FeatureKeys.LOCATION_SERVER.
             */
            public final void select(View view) {
                binding.frameContainer.setVisibility(View.GONE);
                AppInfo.forwardOpenLocationSettings(AppInfo.this);
            }

            public FooterClick() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.footerLayout, 0L, new FooterClick(), 1, null);
        // Registration is paired with the unregister call in onDestroy, and it must happen for
        // onMessageEvent to receive Size events.
        EventBus.getDefault().register(this);
        // Shows the panel for the stored mode before the toggles and list highlights are restored.
        restoreSelectedMode(binding);
        // iconThree and iconTwo are always set to selected here and no click handler changes them,
        // so applyCustom always receives true for those two states.
        binding.iconThree.setSelected(true);
        binding.iconTwo.setSelected(true);
        // Each bind call copies one stored boolean from the profile into an icon's selected state.
        bindDarkModeToggle(binding);
        bindSecondToggle(binding);
        bindLevelToggle(binding);
        // The three restore calls come last so that modeAdapter already exists and can record the
        // restored index for each list.
        restoreLevelSelection();
        restoreTimeoutSelection();
        restoreDurationSelection();
    }

    /**
     * Exactly one of the four text views can be visible at a time; passing false hides all four,
     * including the one tied to this panel.
     */
    public final void showFirstPanel(boolean visible, MainScrollBinding binding) {
        binding.footerText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.detailText.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.GONE);
        binding.summaryText.setVisibility(View.GONE);
    }

    public final void showSecondPanel(boolean visible, MainScrollBinding binding) {
        binding.footerText.setVisibility(View.GONE);
        binding.detailText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.valueText.setVisibility(View.GONE);
        binding.summaryText.setVisibility(View.GONE);
    }

    public final void showThirdPanel(boolean visible, MainScrollBinding binding) {
        binding.footerText.setVisibility(View.GONE);
        binding.detailText.setVisibility(View.GONE);
        binding.valueText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.summaryText.setVisibility(View.GONE);
    }

    /**
     * Custom-mode panel; unlike the other three it takes no visibility flag and always shows
     * summaryText.
     */
    public final void showLastPanel(MainScrollBinding binding) {
        binding.footerText.setVisibility(View.GONE);
        binding.detailText.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.GONE);
        binding.summaryText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the dialog content for a preset: a Section with the given index, a title and seven
     * Entry rows.
     */
    public final Section buildDialogData(int index) {
        // Index 1 takes this branch, index 2 the last branch, and any other value, including 3, 0
        // or a negative number, takes the middle branch.
        if (index == 1) {
            ArrayList options = new ArrayList();
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            return new Section(index, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), options);
        } else if (index != 2) {
            ArrayList options2 = new ArrayList();
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options2.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            return new Section(index, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), options2);
        } else {
            ArrayList options3 = new ArrayList();
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            options3.add(new Entry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            return new Section(index, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), options3);
        }
    }

    /**
     * Creates the shared adapter and its selection callback only when an activity is attached;
     * otherwise modeAdapter stays null and the list stays empty.
     */
    public final void setupAdapter(MainScrollBinding binding) {
        if (getActivity() != null) {
            final class ModeSelection extends Lambda implements Function2 {

                @Override
                public Object invoke(Object obj, Object obj2) {
                    select((Setting) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Called by SelectionAdapter after a tap, with the tapped Setting and its index in
                 * the list currently shown.
                 */
                public final void select(Setting setting, int adapterIndex) {
                    if (FeatureFlags.INSTANCE.isEnabled()) {
                        Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + setting);
                    }
                    // Type 0 updates selectedLevel, 1 updates selectedTimeout and 2 updates
                    // selectedDuration, each to the tapped entry's position; any other type only
                    // refreshes the enabled flags.
                    switch (setting.getType()) {
                        case 0:
                            AppInfo.setSelectedLevel(AppInfo.this, setting.getPosition());
                            break;
                        case 1:
                            AppInfo.setSelectedTimeout(AppInfo.this, setting.getPosition());
                            break;
                        case 2:
                            AppInfo.setSelectedDuration(AppInfo.this, setting.getPosition());
                            break;
                    }
                    // Resets the enabled flags on the whole current list so that only the tapped
                    // index stays enabled.
                    AppInfo.this.updateAdapterSelection(adapterIndex);
                }

                public ModeSelection() {
                    super(2);
                }
            }
            // The adapter starts with no data; a row click supplies one of the three lists.
            modeAdapter = new SelectionAdapter(new ModeSelection());
            // Lays the options out in a grid of three columns.
            binding.listView.setLayoutManager(new GridLayoutManager(AppProvider.getContext(), 3));
            binding.listView.setAdapter(modeAdapter);
        }
    }

    /**
     * Sets enabled to true only for the entry at position and false for all others in the
     * adapter's current data; it does not notify the adapter, so redrawing is left to the caller.
     */
    public final void updateAdapterSelection(int position) {
        SelectionAdapter modeAdapter = this.modeAdapter;
        if (modeAdapter != null) {
            List list = modeAdapter.getData();
            if (list != null) {
                int lastIndex = list.size();
                // For example, with six entries and position 2 the loop leaves entries 0, 1, 3, 4
                // and 5 disabled and entry 2 enabled; a position outside the list disables them
                // all.
                for (int i = 0; i < lastIndex; i++) {
                    ((Setting) list.get(i)).setEnabled(position == i);
                }
            }
        }
    }

    /**
     * Maps the stored mode 1 to 4 onto its panel without applying any preset; any other value
     * leaves all four panels as they were.
     */
    public final void restoreSelectedMode(MainScrollBinding binding) {
        int selected = BrightnessProfile.holder.getMode();
        if (selected == 1) {
            showFirstPanel(true, binding);
        } else if (selected == 2) {
            showSecondPanel(true, binding);
        } else if (selected == 3) {
            showThirdPanel(true, binding);
        } else if (selected == 4) {
            showLastPanel(binding);
        }
    }

    /**
     * Shows the panel for the selection and applies the matching preset; only onMessageEvent calls
     * it.
     */
    public final void applyMode(int selection, MainScrollBinding binding) {
        if (selection == 1) {
            showFirstPanel(true, binding);
            BrightnessProfile.holder.getPresetBalanced().apply();
        } else if (selection == 2) {
            showSecondPanel(true, binding);
            BrightnessProfile.holder.getPresetPowerSaver().apply();
        } else if (selection == 3) {
            showThirdPanel(true, binding);
            BrightnessProfile.holder.getPresetPerformance().apply();
        } else if (selection == 4) {
            showLastPanel(binding);
            // Mode 4 has no preset, so it calls loadPreferences on the profile instead.
            this.brightnessProfile.loadPreferences();
        }
    }

    /**
     * Copies readDimming() into iconFour; the two methods below do the same for readAutoRotate()
     * into iconFive and readVibrate() into iconOne.
     */
    public final void bindDarkModeToggle(MainScrollBinding binding) {
        boolean isDarkModeEnabled = this.brightnessProfile.readDimming();
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDarkModeEnabled);
        }
        binding.iconFour.setSelected(isDarkModeEnabled);
    }

    public final void bindSecondToggle(MainScrollBinding binding) {
        boolean isSecondOptionEnabled = this.brightnessProfile.readAutoRotate();
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isSecondOptionEnabled);
        }
        binding.iconFive.setSelected(isSecondOptionEnabled);
    }

    public final void bindLevelToggle(MainScrollBinding binding) {
        boolean isLevelOptionEnabled = this.brightnessProfile.readVibrate();
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isLevelOptionEnabled);
        }
        binding.iconOne.setSelected(isLevelOptionEnabled);
    }

    /**
     * Finds the level entry whose position equals the stored brightness and makes it the current
     * selection in the field, the adapter and the entry's enabled flag.
     */
    public final void restoreLevelSelection() {
        int levelValue = brightnessProfile.readBrightness();
        int size = levelItems.size();
        int index = -1;
        // Entry 0 is the fallback, so matching starts at entry 1
        for (int i = 1; i < size; i++) {
            // The loop does not break, so if two entries share a value the last one wins; for
            // example a stored 45 matches only entry 3, giving index 3.
            if (levelItems.get(i).getPosition() == levelValue) {
                index = i;
            }
        }
        // A stored value that matches no entry, such as 50, falls back to index 0, and
        // selectedLevel then takes entry 0's position.
        if (index == -1) {
            index = 0;
        }
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + levelValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + index);
        }
        selectedLevel = levelItems.get(index).getPosition();
        SelectionAdapter selectionAdapter = modeAdapter;
        if (selectionAdapter != null) {
            // Type 0 records the index as the adapter's level highlight, so the first tap in the
            // level list clears this entry's highlight.
            selectionAdapter.setIndex(0, index);
        }
        // The other entries' enabled flags are not cleared here, which relies on them being false
        // from construction.
        levelItems.get(index).setEnabled(true);
    }

    /**
     * Same matching as restoreLevelSelection, but against readDelay() and the timeout list,
     * recorded in the adapter under type 1.
     */
    public final void restoreTimeoutSelection() {
        int timeout = brightnessProfile.readDelay();
        int size = timeoutItems.size();
        int index = -1;
        // Entry 0 is the fallback, so matching starts at entry 1
        for (int i = 1; i < size; i++) {
            if (timeoutItems.get(i).getPosition() == timeout) {
                index = i;
            }
        }
        if (index == -1) {
            index = 0;
        }
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeout + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + index);
        }
        selectedTimeout = timeoutItems.get(index).getPosition();
        SelectionAdapter selectionAdapter = modeAdapter;
        if (selectionAdapter != null) {
            selectionAdapter.setIndex(1, index);
        }
        timeoutItems.get(index).setEnabled(true);
    }

    /**
     * Same matching against readTimeout() and the duration list, recorded under type 2; a stored 0
     * matches entry 1, not the fallback.
     */
    public final void restoreDurationSelection() {
        int duration = brightnessProfile.readTimeout();
        int size = durationItems.size();
        int index = -1;
        // Entry 0 is the fallback, so matching starts at entry 1
        for (int i = 1; i < size; i++) {
            if (durationItems.get(i).getPosition() == duration) {
                index = i;
            }
        }
        if (index == -1) {
            index = 0;
        }
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + index);
        }
        selectedDuration = durationItems.get(index).getPosition();
        SelectionAdapter selectionAdapter = modeAdapter;
        if (selectionAdapter != null) {
            selectionAdapter.setIndex(2, index);
        }
        durationItems.get(index).setEnabled(true);
    }

    /**
     * Does nothing when no activity is attached, since startActivity needs it.
     */
    public final void openLocationSettings() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.LOCATION_SERVER, null, 2, null));
        }
    }

    public final void openDarkModeSettings() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.DARK_MODE, null, 2, null));
        }
    }

    /**
     * Unregisters from EventBus so that Size events are no longer delivered to this fragment once
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which lets it change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(Size event) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            // Returns early when the activity is finishing, or when it is non-null and already
            // destroyed.
            if ((activity != null && activity.isFinishing()) || !(getActivity() == null || !getActivity().isDestroyed())) {
                return;
            }
            // Only events whose getHeight() is 1 act, and their getType() picks the mode, so an
            // event with height 1 and type 2 shows the second panel and applies the power-saver
            // preset.
            if (event.getHeight() == 1) {
                applyMode(event.getType(), getBinding());
                if (FeatureFlags.INSTANCE.isEnabled()) {
                    Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + event.getType());
                }
            }
        }
    }

    /**
     * Grid adapter shared by the level, timeout and duration lists; it draws each Setting by its
     * enabled flag and keeps one highlighted index for each list type.
     */
    public static final class SelectionAdapter
            extends BaseQuickAdapter<Setting, BaseViewHolder> {
        /**
         * Callback run on each valid tap with the tapped item and its index; in this screen it is
         * ModeSelection.
         */
        public final Function2<Setting, Integer, Unit> onSelected;

        /**
         * Index of the highlighted entry in the level list; timeoutIndex and durationIndex hold
         * the same for their lists, and all start at 0 until setIndex or a tap changes them.
         */
        public int levelIndex;

        public int timeoutIndex;

        public int durationIndex;

        public SelectionAdapter(Function2<? super Setting, ? super Integer, Unit> onSelected) {
            super(R.layout.item_mode_option);
            this.onSelected = (Function2<Setting, Integer, Unit>) onSelected;
        }

        public static final void setDurationIndex(SelectionAdapter adapter, int index) {
            adapter.durationIndex = index;
        }

        public static final void setTimeoutIndex(SelectionAdapter adapter, int index) {
            adapter.timeoutIndex = index;
        }

        public static final Function2 getOnSelected(SelectionAdapter adapter) {
            return adapter.onSelected;
        }

        public static final int getDurationIndex(SelectionAdapter adapter) {
            return adapter.durationIndex;
        }

        public static final int getTimeoutIndex(SelectionAdapter adapter) {
            return adapter.timeoutIndex;
        }

        public static final int getLevelIndex(SelectionAdapter adapter) {
            return adapter.levelIndex;
        }

        public static final void setLevelIndex(SelectionAdapter adapter, int index) {
            adapter.levelIndex = index;
        }

        /**
         * Type 0 sets the level index and type 1 the timeout index; every other type, not only 2,
         * sets the duration index.
         */
        public final void setIndex(int type, int position) {
            if (type == 0) {
                levelIndex = position;
            } else if (type == 1) {
                timeoutIndex = position;
            } else {
                durationIndex = position;
            }
        }

        /**
         * Colours and backgrounds each row from its enabled flag, and registers the tap handler
         * again on every bind so it refers to the item now shown.
         */
        @Override
        public void convert(BaseViewHolder holder, final Setting item) {
            TextView textView = (TextView) holder.getView(R.id.tv_option_name);
            textView.setText(item.getName());
            textView.setTextColor(getTextColor(item.getEnabled()));
            Drawable backgroundDrawable = getIconDrawable(item.getEnabled());
            // The background is replaced only when a drawable is found; otherwise the view keeps
            // its previous one.
            if (backgroundDrawable != null) {
                textView.setBackground(backgroundDrawable);
            }
            final class OptionClick extends Lambda implements Function1 {

                @Override
                public Object invoke(Object obj) {
                    select((View) obj);
                    return Unit.INSTANCE;
                }

                /**
                 * Moves the highlight for the tapped item's type from the stored index to the
                 * tapped one, then reports the tap.
                 */
                public final void select(View view) {
                    int currentIndex;
                    // Gives -1 when the item is no longer in the data, for example after the list
                    // was swapped, and then the tap is ignored.
                    int index = getItemPosition(item);
                    if (index != -1) {
                        switch (item.getType()) {
                            case 0:
                                currentIndex = levelIndex;
                                break;
                            case 1:
                                currentIndex = timeoutIndex;
                                break;
                            default:
                                currentIndex = durationIndex;
                                break;
                        }
                        // The stored index refers to the list for this type; for example with
                        // levelIndex 0 and a tap on entry 2, entry 0 is disabled, entry 2 enabled
                        // and both rows redrawn.
                        getData().get(currentIndex).setEnabled(false);
                        getData().get(index).setEnabled(true);
                        SelectionAdapter.this.notifyItemChanged(currentIndex);
                        SelectionAdapter.this.notifyItemChanged(index);
                        // The callback runs before the stored index is updated, and in this screen
                        // it sets the enabled flags again through updateAdapterSelection.
                        SelectionAdapter.this.onSelected.invoke(item, index);
                        // Records the tapped index as the new highlight for this type, so the next
                        // tap in the same list clears it.
                        switch (item.getType()) {
                            case 0:
                                levelIndex = index;
                                break;
                            case 1:
                                timeoutIndex = index;
                                break;
                            default:
                                durationIndex = index;
                                break;
                        }
                    }
                }

                public OptionClick() {
                    super(1);
                }
            }
            ViewClicks.onThrottledClick(textView, 0L, new OptionClick(), 1, null);
        }

        /**
         * Colour for the option text: the selected colour when enabled, the normal colour
         * otherwise, both loaded through AppProvider's context.
         */
        public final int getTextColor(boolean enabled) {
            return enabled ? ContextCompat.getColor(AppProvider.getContext(), R.color.option_text_selected) : ContextCompat.getColor(AppProvider.getContext(), R.color.option_text_normal);
        }

        /**
         * Background for the option: the selected drawable when enabled and the normal one
         * otherwise.
         */
        public final Drawable getIconDrawable(boolean enabled) {
            return enabled ? ContextCompat.getDrawable(AppProvider.getContext(), R.drawable.bg_option_selected) : ContextCompat.getDrawable(AppProvider.getContext(), R.drawable.bg_option_normal);
        }
    }

    /**
     * Creates AppInfo instances; the constructor that takes a DefaultConstructorMarker only
     * delegates to the no-argument one.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment with an empty argument Bundle, so nothing is passed in through
         * arguments.
         */
        public final AppInfo newInstance() {
            Bundle args = new Bundle();
            AppInfo fragment = new AppInfo();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
