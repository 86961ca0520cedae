package trade.cleanup.matrices.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.velvoro.zbqlbhorcts.R;

import java.util.concurrent.TimeUnit;

import modules.base.common.screens.MainTabActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program on its host, as a device would: the manifest's Application, then its launcher; agrees to
 * the consent dialog and opens the screen that follows. It prints where the start got to.
 * Run it with: mvn -o test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class StartRunner {

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + application.getClass().getName());
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("start: launcher " + launcher);
        try {
            Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean shown = dialog != null && dialog.isShowing();
            System.out.println("start: consent dialog " + (shown ? "shown" : "not shown"));
            if (shown) {
                dialog.findViewById(R.id.eq).performClick();
                System.out.println("start: agreed");
            }
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(application).getNextStartedActivity();
            System.out.println("start: next screen " + (next == null ? "none" : next.getComponent().getClassName()));
            if (next != null) {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                if (screen.get() instanceof MainTabActivity) {
                    System.out.println("start: main screen with "
                            + ((MainTabActivity) screen.get()).binding.tabLayout.getTabCount() + " tabs");
                }
                screen.pause().stop().destroy();
            }
        } catch (Throwable e) {
            System.out.println("start: stopped by " + e);
        }
    }
}
