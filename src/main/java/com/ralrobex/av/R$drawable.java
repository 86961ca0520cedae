package com.ralrobex.av;

/**
 * Holds named int constants icon01 through icon32 and has no other members. The numbering in the
 * names does not match the order of the values, and the values fall into separate clusters, so
 * callers must use the names and never rely on sequence or arithmetic between them. Because each
 * value is a compile-time constant, Java copies it into every class that reads it, so changing a
 * value here needs those readers recompiled.
 */
public final class R$drawable {
    public static final int icon01 = 2131230830;
    public static final int icon02 = 2131230826;
    public static final int icon03 = 2131232031;
    public static final int icon04 = 2131230829;
    public static final int icon05 = 2131230827;
    public static final int icon06 = 2131230843;
    public static final int icon07 = 2131232033;
    public static final int icon08 = 2131230825;
    public static final int icon09 = 2131230831;
    public static final int icon10 = 2131232028;
    public static final int icon11 = 2131232002;
    public static final int icon12 = 2131231985;
    public static final int icon13 = 2131230824;
    public static final int icon14 = 2131232001;
    public static final int icon15 = 2131230835;
    public static final int icon16 = 2131231972;
    public static final int icon17 = 2131232029;
    public static final int icon18 = 2131230832;
    public static final int icon19 = 2131232030;
    public static final int icon20 = 2131230823;
    public static final int icon21 = 2131231982;
    public static final int icon22 = 2131231981;
    public static final int icon23 = 2131232032;
    public static final int icon24 = 2131230822;
    public static final int icon25 = 2131232027;
    public static final int icon26 = 2131232026;
    public static final int icon27 = 2131230834;
    public static final int icon28 = 2131230837;
    public static final int icon29 = 2131230828;
    public static final int icon30 = 2131230821;
    public static final int icon31 = 2131230836;
    public static final int icon32 = 2131230833;
}
