/*
 * Lists view ID constants as static final ints, so the compiler copies each value into the code
 * that uses it. A changed value only takes effect after those callers are recompiled. Each name is
 * its value in hexadecimal, and all values share the 0x7f09 prefix, so they differ only in the low
 * sixteen bits. Declaration order is not numeric and carries no meaning.
 */
package trade.battery.matrices.batterymonitor;

public final class R$id {
    /**
     * Worked check: 0x7f090000 is 2131296256, and adding 0x2e5, which is 741, gives 2131296997.
     */
    public static final int id_7f0902e5 = 2131296997;

    public static final int id_7f09015d = 2131296605;

    public static final int id_7f090164 = 2131296612;

    public static final int id_7f090307 = 2131297031;

    public static final int id_7f090678 = 2131297912;
    public static final int id_7f090676 = 2131297910;
    public static final int id_7f090146 = 2131296582;
    public static final int id_7f090143 = 2131296579;

    public static final int id_7f09013a = 2131296570;

    public static final int id_7f090137 = 2131296567;
    public static final int id_7f090133 = 2131296563;
    public static final int id_7f0902c9 = 2131296969;
    public static final int id_7f0902b7 = 2131296951;
    public static final int id_7f0902b3 = 2131296947;
    public static final int id_7f0902b2 = 2131296946;

    public static final int id_7f0902b1 = 2131296945;
    public static final int id_7f0902ae = 2131296942;
    public static final int id_7f0902af = 2131296943;

    public static final int id_7f0902ad = 2131296941;
    public static final int id_7f090294 = 2131296916;
    public static final int id_7f090256 = 2131296854;

    public static final int id_7f0901ef = 2131296751;
    public static final int id_7f09014c = 2131296588;
    public static final int id_7f09015b = 2131296603;

    public static final int id_7f090061 = 2131296353;
    public static final int id_7f09015e = 2131296606;

    /**
     * Values need not be consecutive: 0x7f090824 and 0x7f090822 differ by 2, matching 2131298340
     * and 2131298338.
     */
    public static final int id_7f090824 = 2131298340;
    public static final int id_7f090822 = 2131298338;

    public static final int id_7f090821 = 2131298337;

    public static final int id_7f090820 = 2131298336;

    public static final int id_7f090805 = 2131298309;

    public static final int id_7f090804 = 2131298308;

    public static final int id_7f090814 = 2131298324;

    public static final int id_7f09080e = 2131298318;

    public static final int id_7f09080d = 2131298317;
    public static final int id_7f09082f = 2131298351;
    public static final int id_7f09082b = 2131298347;
    public static final int id_7f090830 = 2131298352;

    /**
     * The names alone order the values: 0x7f0908f9 exceeds 0x7f0908f8 by one, just as 2131298553
     * exceeds 2131298552.
     */
    public static final int id_7f0908f9 = 2131298553;
    public static final int id_7f0908f8 = 2131298552;

    public static final int id_7f09080c = 2131298316;

    public static final int id_7f090827 = 2131298343;

    public static final int id_7f090828 = 2131298344;
    public static final int id_7f090947 = 2131298631;
    public static final int id_7f090955 = 2131298645;
    public static final int id_7f090937 = 2131298615;
    public static final int id_7f0908bd = 2131298493;
    public static final int id_7f0908a0 = 2131298464;
    public static final int id_7f090708 = 2131298056;
    public static final int id_7f09070e = 2131298062;
    public static final int id_7f0908ff = 2131298559;
}
