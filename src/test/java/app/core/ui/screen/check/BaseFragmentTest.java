package app.core.ui.screen.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.core.feature.ui.adapter.TabPagerAdapter;

/**
 * Pages in a {@link TabPagerAdapter}: the visible-start and visible-resume hooks fire only for the page the user
 * sees, and a pause and resume fire the start hook no second time.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    public static final class Page extends BaseFragment {
        int starts;
        int resumes;

        @Override
        public void onVisibleStart() {
            super.onVisibleStart();
            starts++;
        }

        @Override
        public void onVisibleResume() {
            super.onVisibleResume();
            resumes++;
        }
    }

    @Test
    public void onlyTheShownPageGetsTheVisibleHooksOncePerStart() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page shown = new Page();
        Page hidden = new Page();
        pager.setAdapter(new TabPagerAdapter(activity.getSupportFragmentManager(), Arrays.asList(shown, hidden)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.starts);
        assertEquals(0, hidden.starts + hidden.resumes);

        controller.pause().resume();
        assertEquals(1, shown.starts);
        assertEquals(2, shown.resumes);
        controller.destroy();
    }
}
