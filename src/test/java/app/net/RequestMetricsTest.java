package app.net;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call's metrics, as the metrics listeners get them, can be written into a log line. */
@RunWith(RobolectricTestRunner.class)
public class RequestMetricsTest {
    @Test
    public void metricsWithAnAttemptAndItsTimingsCanBeLogged() {
        RequestMetrics metrics = new RequestMetrics(true);
        RequestMetrics.Attempt attempt = metrics.newAttempt();
        String line = "metrics " + metrics + " " + attempt + " " + attempt.newTimings() + " " + attempt.newConnectTiming();
        assertTrue(line.startsWith("metrics " + RequestMetrics.class.getName()));
    }
}
