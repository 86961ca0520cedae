/*
 * Holds Android view identifier constants for findViewById lookups. As constant variables, their
 * numbers are compiled into every class that reads them, so a changed value needs those callers
 * rebuilt before it is used.
 */
package trade.cleanup.matrices.documentcleaning;

/**
 * All 39 values are distinct, so no two fields resolve to the same view.
 */
public final class R$id {
    /**
     * idRes02, 06, 36, 05 and 01 hold 2131296727 through 2131296731 in that order, one apart each,
     * so field suffixes do not follow numeric order.
     */
    public static final int idRes01 = 2131296731;
    public static final int idRes02 = 2131296727;
    public static final int idRes03 = 2131298429;
    public static final int idRes04 = 2131298548;
    public static final int idRes05 = 2131296730;
    public static final int idRes06 = 2131296728;
    public static final int idRes07 = 2131297930;
    public static final int idRes08 = 2131298510;
    public static final int idRes09 = 2131296683;
    public static final int idRes10 = 2131296789;
    public static final int idRes11 = 2131298426;
    public static final int idRes12 = 2131298229;
    /**
     * idRes24, 32, 20, 14, 13 and 21 form the consecutive run 2131298659 to 2131298664.
     */
    public static final int idRes13 = 2131298663;
    public static final int idRes14 = 2131298662;
    public static final int idRes15 = 2131298062;
    public static final int idRes16 = 2131296647;
    public static final int idRes17 = 2131298139;
    public static final int idRes18 = 2131297756;
    public static final int idRes19 = 2131297931;
    public static final int idRes20 = 2131298661;
    public static final int idRes21 = 2131298664;
    public static final int idRes22 = 2131298427;
    public static final int idRes23 = 2131296861;
    public static final int idRes24 = 2131298659;
    public static final int idRes25 = 2131298428;
    public static final int idRes26 = 2131296619;
    public static final int idRes27 = 2131298047;
    public static final int idRes28 = 2131298037;
    public static final int idRes29 = 2131298437;
    public static final int idRes30 = 2131296474;
    public static final int idRes31 = 2131298413;
    public static final int idRes32 = 2131298660;
    public static final int idRes33 = 2131298370;
    public static final int idRes34 = 2131297754;
    public static final int idRes35 = 2131297929;
    public static final int idRes36 = 2131296729;
    public static final int idRes37 = 2131296442;
    public static final int idRes38 = 2131297928;
    public static final int idRes39 = 2131297737;
}
