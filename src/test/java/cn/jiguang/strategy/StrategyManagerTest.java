package cn.jiguang.strategy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.cache2.RuleItem;

/** Without rules only the 2000-2299 events go, four of them excepted; with rules the forced event always goes. */
@RunWith(RobolectricTestRunner.class)
public class StrategyManagerTest {

    @Test
    public void defaultAndForcedEvents() {
        StrategyManager manager = StrategyManager.getInstance();
        manager.reset();
        assertTrue(manager.isAllowed(2001));
        assertFalse(manager.isAllowed(2004));
        assertFalse(manager.isAllowed(2300));
        assertFalse(manager.isAllowed(1800));

        RuleItem rule = new RuleItem();
        rule.setId(1901);
        manager.addEntry(rule);
        assertTrue(manager.isAllowed(1800));
        assertFalse(manager.isAllowed(2001));
    }
}
