package sdk.core.base;

import App2.core.startup.ByteUnit;

/**
 * The settings the stats reporter reads.
 */
public final class ConfigKeys {

    public static final ByteUnit reportSwitch = ByteUnit.REPORT_SWITCH;
}
