package trade.cleanup.matrices.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program on its host, as a device would: the manifest's Application, then its launcher activity.
 * It prints where the start got to. Run it with: mvn -o test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + application.getClass().getName());
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("start: launcher " + launcher);
        Class<? extends Activity> type;
        try {
            type = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("start: stopped, the launcher is not in the build");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("start: consent dialog " + (dialog != null && dialog.isShowing() ? "shown" : "not shown"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println("start: next screen " + (next == null ? "none" : next.getComponent().getClassName()));
    }
}
