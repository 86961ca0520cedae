package app.client.core.payment.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayExecutorTest {

    @Test
    public void aCancelledPaymentReportsItsCodeAndNeverSucceeds() {
        List<Object> errors = new ArrayList<>();
        List<String> done = new ArrayList<>();

        PayExecutor.handleResult(error -> { errors.add(error); return Unit.INSTANCE; },
                () -> { done.add("success"); return Unit.INSTANCE; },
                () -> { done.add("pending"); return Unit.INSTANCE; },
                bolts.Task.forResult(Collections.singletonMap("resultStatus", "6001")));

        assertEquals(Collections.singletonList("6001"), errors);
        assertTrue(done.isEmpty());
    }
}
