package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The looping banner's auto-scroll, on three pictures. */
@RunWith(RobolectricTestRunner.class)
public class AutoScrollBannerTest {
    @Test
    public void autoScrollWrapsForwardWithoutScrollingBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollBanner banner = new AutoScrollBanner(activity, null);
        activity.setContentView(banner, new FrameLayout.LayoutParams(600, 300));
        banner.setItems(Arrays.asList(android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.btn_plus));
        banner.setAutoScrollInterval(3000L);
        List<Float> offsets = new ArrayList<>();
        banner.pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                offsets.add(position + positionOffset);
            }
        };
        banner.setupBanner();
        // Three auto-scrolls: pages 2 -> 3 -> 4 (the last picture), then on to the first picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // Between pictures the banner only moves forward; the wrap is a jump straight to a page.
        for (int i = 1; i < offsets.size(); i++) {
            float page = offsets.get(i);
            if (page < offsets.get(i - 1)) {
                assertEquals("went back from " + offsets.get(i - 1), Math.floor(page), page, 0.0);
            }
        }
        assertEquals(2, banner.get().getCurrentItem());
    }
}
