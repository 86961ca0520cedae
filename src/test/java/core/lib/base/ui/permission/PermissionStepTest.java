package core.lib.base.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.context.AppInfo;
import app.ui.splash.progress.StringDecryptor;
import defPackage.FeedbackActivity;
import kotlin.Unit;

/** A permission step sends the user to the system settings it names and reports the outcome when they come back. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStepTest {

    @Test
    public void opensTheSettingsAndReportsBackWhenTheUserReturns() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, 1300, "app", false, "flavor", 0, 0);
        List<String> outcome = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionActivity2.COMPANION.start(host, FeedbackActivity.class, new PermissionCallback() {
            @Override
            public void onDenied() {
                outcome.add("denied");
            }

            @Override
            public void onGranted() {
                outcome.add("granted");
            }
        }, activity -> {
            RequestRecorder.INSTANCE.openSettings(activity);
            return Unit.INSTANCE;
        });

        FeedbackActivity step = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(step).getNextStartedActivityForResult(); // the step's own start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's double-tap guard
        step.getBinding().textView.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(step).getNextStartedActivityForResult();
        assertEquals(11, settings.requestCode);
        assertEquals(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).getAction(), settings.intent.getAction());

        // back from the settings without the app op: the step reports a denial and records it
        step.onActivityResult(11, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied"), outcome);
        assertEquals(1, RequestRecorder.INSTANCE.getRecordedCount());
        assertTrue(step.isFinishing());
    }
}
