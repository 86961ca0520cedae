package com.kwad.components.ad.interstitial.counter;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyCounterTest {

    @Test
    public void showsAreCountedThroughTheStoredRecord() {
        assertEquals(0, DailyCounter.getShowCount());
        DailyCounter.recordShow(RuntimeEnvironment.getApplication());
        DailyCounter.recordShow(RuntimeEnvironment.getApplication());
        // the record is written and read back through the converter registered for @KsJson models
        assertEquals(2, DailyCounter.getShowCount());
    }
}
