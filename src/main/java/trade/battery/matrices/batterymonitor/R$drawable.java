/*
 * Holds eight drawable IDs as compile-time constants. Each name spells its value in hex:
 * 0x7f080279 is 2131231353. Callers inline these numbers, so changing a value requires recompiling
 * them.
 */
package trade.battery.matrices.batterymonitor;

public final class R$drawable {
    public static final int drawable_7f080279 = 2131231353;

    public static final int drawable_7f08027a = 2131231354;

    public static final int drawable_7f080124 = 2131231012;

    public static final int drawable_7f080128 = 2131231016;

    public static final int drawable_7f080123 = 2131231011;

    public static final int drawable_7f080122 = 2131231010;
    public static final int drawable_7f080120 = 2131231008;

    public static final int drawable_7f08011c = 2131231004;
}
