/*
 * Declares sixteen layout IDs in one unbroken run from 0x7f0c006e to 0x7f0c007d, that is
 * 2131492974 to 2131492989, each one more than the last. Each name spells its value in hex. As
 * compile-time constants they are inlined into callers.
 */
package trade.battery.matrices.batterymonitor;

public final class R$layout {

    public static final int layout_7f0c006e = 2131492974;
    public static final int layout_7f0c006f = 2131492975;
    public static final int layout_7f0c0070 = 2131492976;
    public static final int layout_7f0c0071 = 2131492977;
    public static final int layout_7f0c0072 = 2131492978;
    public static final int layout_7f0c0073 = 2131492979;
    public static final int layout_7f0c0074 = 2131492980;
    public static final int layout_7f0c0075 = 2131492981;
    public static final int layout_7f0c0076 = 2131492982;

    public static final int layout_7f0c0077 = 2131492983;
    public static final int layout_7f0c0078 = 2131492984;

    public static final int layout_7f0c0079 = 2131492985;
    public static final int layout_7f0c007a = 2131492986;
    public static final int layout_7f0c007b = 2131492987;
    public static final int layout_7f0c007c = 2131492988;
    public static final int layout_7f0c007d = 2131492989;
}
