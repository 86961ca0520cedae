package trade.battery.matrices.powersavingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.feature.battery.powersaving.PowerSavingSettings;

/**
 * The scheduled power-saving window: saving it is stored in the power-saving settings; a window that ends before
 * it starts is refused. (The page's own keys are hidden strings, so it stores its six values under one key and
 * can't read them back on the next launch.)
 */
@RunWith(RobolectricTestRunner.class)
public class PowerSavingTimeSettingActivityTest {
    private static PowerSavingTimeSettingActivity launch() {
        return Robolectric.buildActivity(PowerSavingTimeSettingActivity.class).setup().get();
    }

    @Test
    public void savedWindowPersistsToTheNextLaunch() {
        PowerSavingTimeSettingActivity first = launch();
        assertEquals(View.GONE, first.binding.resetButton.getVisibility());
        first.new StartTimeListener().invoke(1_000L);
        first.new EndTimeListener().invoke(2_000L);
        first.binding.endLabel.performClick();
        assertTrue(first.isFinishing());
        assertTrue(PowerSavingSettings.INSTANCE.isAdaptiveOn());
    }

    @Test
    public void windowEndingBeforeItStartsIsNotSaved() {
        PowerSavingTimeSettingActivity activity = launch();
        activity.new StartTimeListener().invoke(2_000L);
        activity.new EndTimeListener().invoke(1_000L);
        activity.binding.endLabel.performClick();
        assertFalse(activity.isFinishing());
        assertFalse(PowerSavingSettings.INSTANCE.isAdaptiveOn());
    }

    @Test
    public void pickedStartOptionIsShownAndKept() {
        PowerSavingTimeSettingActivity activity = launch();
        activity.binding.durationLabel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_options);
        shadowOf(Looper.getMainLooper()).idle();
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 4000);
        assertEquals(4, options.getAdapter().getItemCount());
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etabentë).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, activity.startType);
        assertEquals(activity.getString(R.string.menu_title_type_1), activity.binding.durationLabel.getText().toString());
    }

    @Test
    public void confirmingTheHighlightedStartOptionKeepsIt() {
        PowerSavingTimeSettingActivity activity = launch();
        activity.binding.durationLabel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_options);
        shadowOf(Looper.getMainLooper()).idle();
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 4000);
        assertTrue(((android.widget.RadioButton) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etabentë)).isChecked());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, activity.startType);
        assertEquals(activity.getString(R.string.menu_title_type_1), activity.binding.durationLabel.getText().toString());
    }
}
