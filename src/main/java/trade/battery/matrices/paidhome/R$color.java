/*
 * Holds four color resource ID constants, each equal to the number in its name.
 */
package trade.battery.matrices.paidhome;

/**
 * 颜色资源 ID 常量。
 */
public final class R$color {

    public static final int colorRes2131100082 = 2131100082;

    public static final int colorRes2131100077 = 2131100077;

    public static final int colorRes2131100076 = 2131100076;

    public static final int colorRes2131100074 = 2131100074;
}
