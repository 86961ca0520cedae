package sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cysatix.talroto.uebuebhtuebs.bean.EquityHolder;
import cysatix.talroto.uebuebhtuebs.bean.EquityTimesInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The equity state behind the user session: a fresh install is unpaid; held uses count down to unpaid. */
@RunWith(RobolectricTestRunner.class)
public class EquityStateTest {
    @Test
    public void freshInstallIsUnpaid() {
        EquityState state = new EquityState();
        assertFalse(state.checkState());
        assertFalse(state.isExpired());
        assertEquals("", Sdk.Companion.getInstance().getStatusText());
    }

    @Test
    public void usesLeftCountAsEquityUntilSpent() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the application's start does
        EquityState state = new EquityState();
        EquityHolder holder = new EquityHolder();
        holder.setFrequencyBasedEquity(new EquityTimesInfo("1", "clean", 2, "1"));
        state.update(holder);
        assertEquals(2, state.getTimes());
        assertTrue(state.checkState());
        holder.setFrequencyBasedEquity(new EquityTimesInfo("1", "clean", 0, "1"));
        state.update(holder);
        assertFalse(state.checkState());
    }
}
