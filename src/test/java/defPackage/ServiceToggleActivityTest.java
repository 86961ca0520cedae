package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad-intercept page: its switch starts and stops the intercept service; without the permissions it asks for them; its buttons open the checks and the guide. */
@RunWith(RobolectricTestRunner.class)
public class ServiceToggleActivityTest {

    @Test
    public void theSwitchStartsAndStopsTheInterceptService() {
        Application application = RuntimeEnvironment.getApplication();
        app.context.AppInfo.init(application, 1300, "app", false, "flavor", 0, 0); // as the application's start does
        ServiceToggleActivity page = Robolectric.buildActivity(ServiceToggleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the overlay permission is not granted: the page shows the permission prompt instead of its switch
        assertEquals(View.GONE, page.binding.hintLayout.getVisibility());

        page.binding.panelView.setChecked(true);
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        assertEquals(page.getString(trade.cleanup.matrices.adintercept.R.string.service_on_tip), page.binding.footerText.getText().toString());

        page.binding.panelView.setChecked(false);
        Intent stopped = shadowOf(application).getNextStoppedService();
        assertEquals(OverlayService.class.getName(), stopped.getComponent().getClassName());

        page.findViewById(trade.cleanup.matrices.adintercept.R.id.permission_tab).performClick();
        assertEquals(PermissionTabActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.binding.titleText.performClick();
        assertEquals(NetworkCheckActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.binding.endImage.performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.binding.startImage.performClick();
        assertTrue(page.isFinishing());
    }
}
