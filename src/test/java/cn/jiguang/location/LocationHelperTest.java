package cn.jiguang.location;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jiguang.model2.GpsRecord;
import trade.cleanup.matrices.app.TinkerApp;

/** A fix handed to the location listener is kept with its own accuracy and speed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class LocationHelperTest {

    @Test
    public void fixKeepsAccuracyAndSpeed() {
        LocationHelper helper = new LocationHelper(RuntimeEnvironment.getApplication());
        Location fix = new Location("gps");
        fix.setTime(1_700_000_000_000L);
        fix.setAccuracy(12f);
        fix.setSpeed(3f);
        fix.setBearing(90f);

        helper.listener.onLocationChanged(fix);

        GpsRecord record = helper.getLocation();
        assertEquals(12f, record.accuracy, 0f);
        assertEquals(3f, record.speed, 0f);
    }
}
