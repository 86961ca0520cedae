/*
 * Holds 43 view id constants. Each is a compile-time constant that javac copies into any class
 * reading it, so a changed value takes effect there only after that class is recompiled. In hex
 * every value starts with 0x7f09 and differs only in the low 16 bits; for example, 2131296730 is
 * 0x7f0901da. The fields are listed in no numeric order.
 */
package trade.cleanup.matrices.audiocleaning;

/**
 * R.id's shadow
 */
public final class R$id {
    /**
     * Values 2131298660 through 2131298664 form a run of five consecutive ids, 0x7f090964 to
     * 0x7f090968, spread across the list.
     */
    public static final int id_7f090966 = 2131298662;
    /**
     * This field and three others cover 0x7f0901d8 to 0x7f0901db, values 2131296728 to 2131296731,
     * scattered through the list.
     */
    public static final int id_7f0901da = 2131296730;
    public static final int id_7f090187 = 2131296647;
    public static final int id_7f09086d = 2131298413;
    /**
     * Likewise, 0x7f09087a to 0x7f09087d, or 2131298426 to 2131298429, are four consecutive ids.
     */
    public static final int id_7f09087c = 2131298428;
    public static final int id_7f0901d9 = 2131296729;
    public static final int id_7f0901ab = 2131296683;
    public static final int id_7f090689 = 2131297929;
    public static final int id_7f09087b = 2131298427;
    public static final int id_7f09016b = 2131296619;
    public static final int id_7f0901db = 2131296731;
    public static final int id_7f09081b = 2131298331;
    public static final int id_7f0907b5 = 2131298229;
    public static final int id_7f0908f5 = 2131298549;
    public static final int id_7f0908f4 = 2131298548;
    public static final int id_7f09070e = 2131298062;
    public static final int id_7f09011a = 2131296538;
    public static final int id_7f09075b = 2131298139;
    public static final int id_7f0905da = 2131297754;
    public static final int id_7f090968 = 2131298664;
    public static final int id_7f09068a = 2131297930;
    public static final int id_7f0908ce = 2131298510;
    public static final int id_7f090964 = 2131298660;
    public static final int id_7f09081c = 2131298332;
    public static final int id_7f09025d = 2131296861;
    public static final int id_7f09087d = 2131298429;
    public static final int id_7f090842 = 2131298370;
    public static final int id_7f090119 = 2131296537;
    public static final int id_7f090965 = 2131298661;
    public static final int id_7f0906ff = 2131298047;
    public static final int id_7f09068b = 2131297931;
    public static final int id_7f09087a = 2131298426;
    public static final int id_7f0900da = 2131296474;
    public static final int id_7f09081a = 2131298330;
    public static final int id_7f090885 = 2131298437;
    public static final int id_7f090819 = 2131298329;
    public static final int id_7f0905c9 = 2131297737;
    public static final int id_7f090967 = 2131298663;
    public static final int id_7f090688 = 2131297928;
    public static final int id_7f0901d8 = 2131296728;
    public static final int id_7f090085 = 2131296389;
    public static final int id_7f0905dc = 2131297756;
    public static final int id_7f0902b7 = 2131296951;
}
