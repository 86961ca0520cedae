package app.core.shared.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import trade.cleanup.matrices.adintercept.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void choiceDialogReportsThePickedItemAndCancelReportsNone() {
        List<Integer> picked = new ArrayList<>();
        ChoiceDialogFragment dialog = new ChoiceDialogFragment(picked::add);
        Bundle args = new Bundle();
        args.putInt(ChoiceDialogFragment.ARG_CHOICE, 2);
        dialog.setArguments(args);
        dialog.showDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.stringRes2131821703),
            ((TextView) dialog.getViewById(R.id.idRes2131298442)).getText().toString());
        dialog.getViewById(R.id.idRes2131298441).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), picked);
        assertFalse(dialog.isAdded());

        ChoiceDialogFragment other = new ChoiceDialogFragment(picked::add);
        other.showDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.stringRes2131821704),
            ((TextView) other.getViewById(R.id.idRes2131298442)).getText().toString());
        other.getViewById(R.id.idCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), picked);
        assertFalse(other.isAdded());
    }

    @Test
    public void confirmDialogClosesAndConfirms() {
        boolean[] confirmed = {false};
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(() -> confirmed[0] = true);
        dialog.showDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getViewById(R.id.idRes2131298453).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isAdded());
    }
}
