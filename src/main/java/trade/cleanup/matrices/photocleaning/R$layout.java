/*
 * Sixteen int constants, each equal to the number in its name; nothing in the class is computed at
 * run time.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$layout {
    public static final int layout2131492904 = 2131492904;
    public static final int layout2131493153 = 2131493153;
    public static final int layout2131493154 = 2131493154;
    /**
     * From 2131493153 to 2131493157 the values step by one, then skip 2131493158 and 2131493159
     * before resuming at 2131493160, so a loop over the first run must stop at 2131493157.
     */
    public static final int layout2131493155 = 2131493155;
    public static final int layout2131493156 = 2131493156;
    public static final int layout2131493157 = 2131493157;
    public static final int layout2131493160 = 2131493160;
    public static final int layout2131493161 = 2131493161;
    public static final int layout2131493162 = 2131493162;
    public static final int layout2131493163 = 2131493163;
    public static final int layout2131493164 = 2131493164;
    public static final int layout2131493165 = 2131493165;
    public static final int layout2131493166 = 2131493166;
    public static final int layout2131493167 = 2131493167;
    public static final int layout2131493168 = 2131493168;
    public static final int layout2131493169 = 2131493169;
}
