/*
 * Holds 48 string resource identifiers as public static final int constants, each value repeating
 * the number in its field name, so no two fields share a value. Being compile-time constants, the
 * numbers are inlined into callers when they are compiled, so a value changed here reaches them
 * only on recompilation. The class has no methods and keeps no state.
 */
package trade.cleanup.matrices.adintercept;

/**
 * Final with only static members, so it acts purely as a namespace.
 */
public final class R$string {
    /**
     * Fields are not sorted: the lowest value, 2131820633, sits near the end, and the highest,
     * 2131822433, sits near the top.
     */
    public static final int stringRes2131822320 = 2131822320;
    /**
     * The values between 2131820633 and 2131820649 have gaps. 2131820637, 2131820639 to
     * 2131820641, and 2131820647 are not declared, so this is not a full range.
     */
    public static final int stringRes2131820646 = 2131820646;
    public static final int stringRes2131820642 = 2131820642;
    public static final int stringRes2131821881 = 2131821881;
    public static final int stringRes2131821954 = 2131821954;
    public static final int stringRes2131822433 = 2131822433;
    public static final int stringRes2131820645 = 2131820645;
    public static final int stringRes2131820643 = 2131820643;
    /**
     * 2131821213 to 2131821222 likewise skip 2131821217, 2131821218, 2131821220 and 2131821221.
     */
    public static final int stringRes2131821222 = 2131821222;
    public static final int stringRes2131821947 = 2131821947;
    public static final int stringRes2131820638 = 2131820638;
    public static final int stringRes2131820648 = 2131820648;
    public static final int stringRes2131821723 = 2131821723;
    public static final int stringRes2131821715 = 2131821715;
    public static final int stringRes2131822314 = 2131822314;
    public static final int stringRes2131822311 = 2131822311;
    public static final int stringRes2131821707 = 2131821707;
    public static final int stringRes2131820636 = 2131820636;
    public static final int stringRes2131821714 = 2131821714;
    public static final int stringRes2131821215 = 2131821215;
    public static final int stringRes2131822325 = 2131822325;
    public static final int stringRes2131821661 = 2131821661;
    public static final int stringRes2131822280 = 2131822280;
    public static final int stringRes2131822317 = 2131822317;
    public static final int stringRes2131821727 = 2131821727;
    public static final int stringRes2131820649 = 2131820649;
    public static final int stringRes2131822275 = 2131822275;
    public static final int stringRes2131821732 = 2131821732;
    public static final int stringRes2131820635 = 2131820635;
    public static final int stringRes2131822328 = 2131822328;
    public static final int stringRes2131822319 = 2131822319;
    public static final int stringRes2131821704 = 2131821704;
    public static final int stringRes2131821703 = 2131821703;
    public static final int stringRes2131821946 = 2131821946;
    public static final int stringRes2131822344 = 2131822344;
    public static final int stringRes2131820634 = 2131820634;
    public static final int stringRes2131821717 = 2131821717;
    public static final int stringRes2131822276 = 2131822276;
    public static final int stringRes2131821716 = 2131821716;
    public static final int stringRes2131821214 = 2131821214;
    public static final int stringRes2131822331 = 2131822331;
    public static final int stringRes2131822321 = 2131822321;
    public static final int stringRes2131821219 = 2131821219;
    public static final int stringRes2131820644 = 2131820644;
    public static final int stringRes2131820633 = 2131820633;
    public static final int stringRes2131821216 = 2131821216;
    public static final int stringRes2131821213 = 2131821213;
    public static final int stringRes2131822427 = 2131822427;
}
