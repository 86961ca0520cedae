package defPackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    @Test
    public void feedbackIsSentOnlyWithTitleAndBody() {
        FormActivity activity = Robolectric.buildActivity(FormActivity.class).setup().get();

        activity.getBinding().submitButton.performClick();
        assertFalse(activity.isFinishing());

        activity.getBinding().titleInput.setText("title");
        activity.getBinding().submitButton.performClick();
        assertFalse(activity.isFinishing());

        activity.getBinding().bodyInput.setText("body");
        activity.getBinding().submitButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
