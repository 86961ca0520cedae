/*
 * Holds eight string ids as compile-time constants that javac inlines into readers. In hex they
 * lie between 0x7f110141 (2131820865) and 0x7f11014c (2131820876), skipping 0x7f110143,
 * 0x7f110144, 0x7f110148 and 0x7f11014a.
 */
package trade.cleanup.matrices.audiocleaning;

/**
 * R.string's shadow
 */
public final class R$string {
    public static final int string_7f110149 = 2131820873;
    public static final int string_7f11014b = 2131820875;
    public static final int string_7f110147 = 2131820871;
    public static final int string_7f110146 = 2131820870;
    public static final int string_7f110145 = 2131820869;
    public static final int string_7f110142 = 2131820866;
    public static final int string_7f11014c = 2131820876;
    public static final int string_7f110141 = 2131820865;
}
