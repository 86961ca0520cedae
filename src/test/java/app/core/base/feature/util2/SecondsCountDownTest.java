package app.core.base.feature.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The paid guide's countdown: ticks report whole seconds of the current minute, then it finishes. */
@RunWith(RobolectricTestRunner.class)
public class SecondsCountDownTest {
    @Test
    public void ticksSecondsThenFinishes() {
        List<Long> ticks = new ArrayList<>();
        boolean[] finished = {false};
        new SecondsCountDown(61000, 1000, s -> { ticks.add(s); return Unit.INSTANCE; },
                () -> { finished[0] = true; return Unit.INSTANCE; }).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(Long.valueOf(1), ticks.get(0));
        assertEquals(Long.valueOf(59), ticks.get(2));
        assertTrue(finished[0]);
    }
}
