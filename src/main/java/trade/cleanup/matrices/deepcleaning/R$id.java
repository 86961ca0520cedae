/*
 * Holds Android view identifier constants for lookups such as findViewById. Each is a static final
 * int set from a literal, so the Java compiler copies the number into every class that reads it. A
 * changed value therefore takes effect only after those callers are rebuilt.
 */
package trade.cleanup.matrices.deepcleaning;

/**
 * The class is final and declares no constructor, so it gets the implicit one, but an instance
 * holds nothing; all data lives in the static fields.
 */
public final class R$id {
    /**
     * Each value must equal the id that the packaged resource table assigned; with a stale number,
     * findViewById returns null instead of the intended view.
     */
    public static final int idRes01 = 2131298545;
    public static final int idRes02 = 2131296671;
    public static final int idRes03 = 2131296572;
    public static final int idRes04 = 2131298045;
    public static final int idRes05 = 2131298234;
    public static final int idRes06 = 2131298691;
    public static final int idRes07 = 2131296666;
    public static final int idRes08 = 2131296580;
    public static final int idRes09 = 2131297039;
    public static final int idRes10 = 2131298165;
    public static final int idRes11 = 2131296562;
    public static final int idRes14 = 2131296846;
    public static final int idRes15 = 2131297919;
    public static final int idRes16 = 2131297746;
    public static final int idRes17 = 2131298391;
    public static final int idRes18 = 2131298381;
    public static final int idRes19 = 2131297679;
    public static final int idRes20 = 2131296473;
    public static final int idRes21 = 2131297715;
    public static final int idRes22 = 2131296996;
    public static final int idRes23 = 2131298571;
    public static final int idRes24 = 2131297065;
    public static final int idRes25 = 2131298371;
    public static final int idRes26 = 2131298418;
    public static final int idRes27 = 2131297940;
    public static final int idRes28 = 2131296951;
    public static final int idRes29 = 2131298307;
    public static final int idRes30 = 2131298029;
    public static final int idRes31 = 2131296470;
    public static final int idRes32 = 2131298573;
    public static final int idRes33 = 2131298698;
    public static final int idRes34 = 2131298499;
    /**
     * idRes35 and idRes19 hold the adjacent values 2131297678 and 2131297679, and idRes24 and
     * idRes36 hold 2131297065 and 2131297066, so suffix order says nothing about numeric order;
     * refer to fields by name, never by position.
     */
    public static final int idRes35 = 2131297678;
    public static final int idRes36 = 2131297066;
    public static final int idRes37 = 2131298059;
    public static final int idRes38 = 2131298612;
    public static final int idRes39 = 2131296468;
    public static final int idRes40 = 2131297787;
    public static final int idRes41 = 2131298359;
    public static final int idRes42 = 2131297785;
    public static final int idRes43 = 2131296966;
    public static final int idRes44 = 2131298598;
    public static final int idRes45 = 2131298556;
    public static final int idRes46 = 2131297026;
    public static final int idRes47 = 2131296621;
    public static final int idRes48 = 2131296464;
    public static final int idRes49 = 2131297015;
    public static final int idRes50 = 2131296952;
    public static final int idRes51 = 2131298615;
}
