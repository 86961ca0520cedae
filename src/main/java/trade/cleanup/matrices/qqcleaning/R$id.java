/*
 * Declares twenty-eight static final int constants, no two with the same value, that other classes
 * use by name instead of writing the numbers.
 */
package trade.cleanup.matrices.qqcleaning;

/**
 * Has only static members, so no instance is ever needed.
 */
public final class R$id {
    /**
     * Keep each value distinct when adding or editing fields, because code that compares these
     * constants with == or switches on them can only tell them apart if they differ. Two case
     * labels with the same value in one switch would fail to compile.
     */
    public static final int id_7f0902f6 = 2131297014;
    public static final int id_7f09028a = 2131296906;
    public static final int id_7f0902cd = 2131296973;
    public static final int id_7f09028b = 2131296907;
    public static final int id_7f0906f3 = 2131298035;
    public static final int id_7f090278 = 2131296888;
    public static final int id_7f090309 = 2131297033;
    public static final int id_7f09092c = 2131298604;
    public static final int id_7f0908da = 2131298522;
    public static final int id_7f09086f = 2131298415;
    public static final int id_7f09021e = 2131296798;
    public static final int id_7f0908c5 = 2131298501;
    public static final int id_7f0906eb = 2131298027;
    public static final int id_7f0906f8 = 2131298040;
    public static final int id_7f090937 = 2131298615;
    public static final int id_7f09059a = 2131297690;
    public static final int id_7f09011b = 2131296539;
    public static final int id_7f0907c7 = 2131298247;
    public static final int id_7f0907ba = 2131298234;
    public static final int id_7f0900e4 = 2131296484;
    public static final int id_7f09090e = 2131298574;
    public static final int id_7f09090d = 2131298573;
    public static final int id_7f0906ea = 2131298026;
    public static final int id_7f0906f2 = 2131298034;
    public static final int id_7f0902b7 = 2131296951;
    public static final int id_7f0900d8 = 2131296472;
    public static final int id_7f0906ec = 2131298028;
    public static final int id_7f0905cd = 2131297741;
}
