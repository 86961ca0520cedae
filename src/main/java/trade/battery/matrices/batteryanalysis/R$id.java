/*
 * Forty-three static final int constants named idResource1 to idResource43, with no behaviour
 * beyond supplying these values to classes that read them.
 */
package trade.battery.matrices.batteryanalysis;

/**
 * Fields are sorted by name as text, not by number, so idResource10 to idResource19 sit between
 * idResource1 and idResource2; a new field should follow the same rule.
 */
public final class R$id {
    /**
     * Values do not rise with the name suffix: idResource1 (2131298615) is larger than idResource2
     * (2131296969), so one id cannot be computed from another.
     */
    public static final int idResource1 = 2131298615;
    public static final int idResource10 = 2131296575;
    public static final int idResource11 = 2131297064;
    public static final int idResource12 = 2131298397;
    public static final int idResource13 = 2131298365;
    public static final int idResource14 = 2131298568;
    public static final int idResource15 = 2131298484;
    public static final int idResource16 = 2131298362;
    /**
     * All 43 values differ, so each field can be told apart by value alone; an edited or added
     * value must keep that true.
     */
    public static final int idResource17 = 2131296572;
    public static final int idResource18 = 2131298363;
    public static final int idResource19 = 2131298286;
    public static final int idResource2 = 2131296969;
    public static final int idResource20 = 2131298694;
    public static final int idResource21 = 2131298354;
    public static final int idResource22 = 2131298483;
    public static final int idResource23 = 2131298572;
    public static final int idResource24 = 2131298411;
    public static final int idResource25 = 2131297714;
    public static final int idResource26 = 2131298481;
    public static final int idResource27 = 2131298415;
    public static final int idResource28 = 2131296564;
    public static final int idResource29 = 2131298590;
    public static final int idResource3 = 2131296790;
    public static final int idResource30 = 2131298361;
    public static final int idResource31 = 2131298360;
    public static final int idResource32 = 2131298437;
    public static final int idResource33 = 2131296535;
    public static final int idResource34 = 2131298396;
    public static final int idResource35 = 2131298482;
    public static final int idResource36 = 2131298395;
    public static final int idResource37 = 2131297912;
    public static final int idResource38 = 2131298691;
    public static final int idResource39 = 2131298309;
    public static final int idResource4 = 2131298434;
    public static final int idResource40 = 2131296945;
    public static final int idResource41 = 2131296443;
    public static final int idResource42 = 2131298308;
    public static final int idResource43 = 2131297742;
    public static final int idResource5 = 2131298480;
    public static final int idResource6 = 2131296951;
    public static final int idResource7 = 2131296810;
    public static final int idResource8 = 2131298351;
    /**
     * idResource9, idResource5, idResource26, idResource35, idResource22 and idResource15 hold the
     * consecutive values 2131298479 to 2131298484, so nearness in value says nothing about
     * nearness in name.
     */
    public static final int idResource9 = 2131298479;
}
