/*
 * Holds view ID constants, each equal to the number in its name and inlined into any class that
 * reads it. They range from 2131296354 to 2131298704 in no numeric order.
 */
package trade.battery.matrices.paidhome;

/**
 * 视图 ID 常量。
 */
public final class R$id {

    /**
     * Five fields hold the adjacent values 2131296955 through 2131296959, each a distinct ID.
     */
    public static final int idRes2131296959 = 2131296959;

    public static final int idRes2131296955 = 2131296955;

    public static final int idRes2131298350 = 2131298350;

    public static final int idRes2131298615 = 2131298615;

    public static final int idRes2131296958 = 2131296958;

    public static final int idRes2131296956 = 2131296956;

    public static final int idRes2131297722 = 2131297722;

    public static final int idRes2131298439 = 2131298439;

    public static final int idRes2131296788 = 2131296788;

    public static final int idRes2131296975 = 2131296975;

    public static final int idRes2131298346 = 2131298346;

    public static final int idRes2131298341 = 2131298341;

    public static final int idRes2131298703 = 2131298703;

    public static final int idRes2131298702 = 2131298702;

    public static final int idRes2131297946 = 2131297946;

    public static final int idRes2131296569 = 2131296569;

    public static final int idRes2131298339 = 2131298339;

    /**
     * Values 2131297719 through 2131297722 form another adjacent run, split across four fields.
     */
    public static final int idRes2131297719 = 2131297719;

    public static final int idRes2131297751 = 2131297751;

    public static final int idRes2131298696 = 2131298696;

    public static final int idRes2131298704 = 2131298704;

    public static final int idRes2131298348 = 2131298348;

    public static final int idRes2131296983 = 2131296983;

    public static final int idRes2131298622 = 2131298622;

    public static final int idRes2131298349 = 2131298349;

    public static final int idRes2131296466 = 2131296466;

    public static final int idRes2131297944 = 2131297944;

    public static final int idRes2131297943 = 2131297943;

    public static final int idRes2131298407 = 2131298407;

    public static final int idRes2131296465 = 2131296465;

    public static final int idRes2131298345 = 2131298345;

    public static final int idRes2131298695 = 2131298695;

    public static final int idRes2131298342 = 2131298342;

    public static final int idRes2131297072 = 2131297072;

    public static final int idRes2131297721 = 2131297721;

    public static final int idRes2131296957 = 2131296957;

    public static final int idRes2131296354 = 2131296354;

    public static final int idRes2131297720 = 2131297720;

    /**
     * Like every field here, its value can be checked against its name, so a mismatch between the
     * two shows up on sight.
     */
    public static final int idRes2131297017 = 2131297017;
}
