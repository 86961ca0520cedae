/*
 * Holds 110 view identifier constants as public static final int fields, each value equal to the
 * digits in its field name, so no two fields share a value. The class has no methods and no state.
 * As compile-time constants the values are copied into every reader when it is compiled, so
 * changing one here without recompiling its callers leaves them using the old number. Several runs
 * of consecutive values are declared, but their fields are scattered through the list.
 */
package trade.cleanup.matrices.adintercept;

/**
 * Final, and every member is static, so an instance would carry nothing; the class serves only as
 * a namespace for the identifiers.
 */
public final class R$id {
    /**
     * Lines follow no numeric order; a search by value, not by position, finds a given identifier.
     */
    public static final int idRes2131297726 = 2131297726;
    public static final int idRes2131298173 = 2131298173;
    public static final int idRes2131298509 = 2131298509;
    /**
     * idRes2131298453 belongs to a run of nineteen consecutive values, 2131298440 through
     * 2131298458. All nineteen are declared here, though on lines spread across the class rather
     * than together.
     */
    public static final int idRes2131298453 = 2131298453;
    public static final int idRes2131296463 = 2131296463;
    public static final int idRes2131298066 = 2131298066;
    public static final int idRes2131296370 = 2131296370;
    public static final int idRes2131296985 = 2131296985;
    public static final int idRes2131296993 = 2131296993;
    /**
     * 2131297994 falls in a run of twelve consecutive values from 2131297993 to 2131298004, and
     * every one of them is declared somewhere in this class.
     */
    public static final int idRes2131297994 = 2131297994;
    public static final int idRes2131296462 = 2131296462;
    public static final int idRes2131296371 = 2131296371;
    public static final int idRes2131298001 = 2131298001;
    public static final int idRes2131296686 = 2131296686;
    public static final int idRes2131296987 = 2131296987;
    public static final int idRes2131298451 = 2131298451;
    public static final int idRes2131296369 = 2131296369;
    public static final int idRes2131296475 = 2131296475;
    public static final int idRes2131298486 = 2131298486;
    public static final int idRes2131296944 = 2131296944;
    public static final int idRes2131298446 = 2131298446;
    public static final int idRes2131296847 = 2131296847;
    public static final int idRes2131298132 = 2131298132;
    public static final int idRes2131298600 = 2131298600;
    public static final int idRes2131297038 = 2131297038;
    public static final int idRes2131297029 = 2131297029;
    public static final int idRes2131298060 = 2131298060;
    public static final int idRes2131296822 = 2131296822;
    public static final int idRes2131296368 = 2131296368;
    public static final int idRes2131298002 = 2131298002;
    public static final int idRes2131296845 = 2131296845;
    public static final int idRes2131296487 = 2131296487;
    public static final int idRes2131297745 = 2131297745;
    public static final int idRes2131296770 = 2131296770;
    public static final int idRes2131297023 = 2131297023;
    public static final int idRes2131298457 = 2131298457;
    /**
     * idRes2131298231 and idRes2131298229 differ by two, and 2131298230 is not declared here, so
     * the values in this class do not form a complete range.
     */
    public static final int idRes2131298231 = 2131298231;
    public static final int idRes2131297664 = 2131297664;
    /**
     * idRes2131296951, idRes2131298691 and idRes2131298615 carry the same names and values as
     * fields in trade.battery.matrices.powersavingmode.R$id. They remain separate constants, so a
     * change in one class does not reach the other.
     */
    public static final int idRes2131296951 = 2131296951;
    public static final int idRes2131296476 = 2131296476;
    public static final int idRes2131298000 = 2131298000;
    public static final int idRes2131298458 = 2131298458;
    public static final int idRes2131298229 = 2131298229;
    public static final int idRes2131298311 = 2131298311;
    public static final int idRes2131297001 = 2131297001;
    public static final int idRes2131298441 = 2131298441;
    public static final int idRes2131298716 = 2131298716;
    public static final int idRes2131298061 = 2131298061;
    public static final int idRes2131298456 = 2131298456;
    public static final int idRes2131298251 = 2131298251;
    public static final int idRes2131298525 = 2131298525;
    public static final int idRes2131298447 = 2131298447;
    public static final int idRes2131296984 = 2131296984;
    public static final int idRes2131298057 = 2131298057;
    public static final int idRes2131298004 = 2131298004;
    public static final int idRes2131298055 = 2131298055;
    public static final int idRes2131298020 = 2131298020;
    public static final int idRes2131298452 = 2131298452;
    /**
     * 2131296367 through 2131296371 form a run of five consecutive values, declared on five
     * separate lines of the class.
     */
    public static final int idRes2131296367 = 2131296367;
    public static final int idRes2131297764 = 2131297764;
    public static final int idRes2131298681 = 2131298681;
    public static final int idRes2131298368 = 2131298368;
    public static final int idRes2131297995 = 2131297995;
    public static final int idRes2131298450 = 2131298450;
    public static final int idRes2131298475 = 2131298475;
    public static final int idRes2131297998 = 2131297998;
    public static final int idRes2131298449 = 2131298449;
    public static final int idRes2131298003 = 2131298003;
    public static final int idRes2131298313 = 2131298313;
    public static final int idRes2131297708 = 2131297708;
    public static final int idRes2131298454 = 2131298454;
    public static final int idRes2131298473 = 2131298473;
    public static final int idRes2131298443 = 2131298443;
    public static final int idRes2131298682 = 2131298682;
    public static final int idRes2131298416 = 2131298416;
    public static final int idRes2131296812 = 2131296812;
    public static final int idRes2131296771 = 2131296771;
    public static final int idRes2131296986 = 2131296986;
    public static final int idRes2131297915 = 2131297915;
    public static final int idRes2131296360 = 2131296360;
    public static final int idRes2131296877 = 2131296877;
    public static final int idRes2131298444 = 2131298444;
    public static final int idRes2131298445 = 2131298445;
    public static final int idRes2131298691 = 2131298691;
    public static final int idRes2131297997 = 2131297997;
    public static final int idRes2131298409 = 2131298409;
    public static final int idRes2131298243 = 2131298243;
    public static final int idRes2131297003 = 2131297003;
    public static final int idRes2131296876 = 2131296876;
    public static final int idRes2131298440 = 2131298440;
    public static final int idRes2131298615 = 2131298615;
    public static final int idRes2131297996 = 2131297996;
    public static final int idRes2131298455 = 2131298455;
    public static final int idRes2131296481 = 2131296481;
    public static final int idRes2131298312 = 2131298312;
    public static final int idRes2131297999 = 2131297999;
    public static final int idRes2131297857 = 2131297857;
    public static final int idRes2131297744 = 2131297744;
    public static final int idRes2131298073 = 2131298073;
    public static final int idRes2131296664 = 2131296664;
    public static final int idRes2131298442 = 2131298442;
    public static final int idRes2131296374 = 2131296374;
    public static final int idRes2131298474 = 2131298474;
    public static final int idRes2131298244 = 2131298244;
    public static final int idRes2131296329 = 2131296329;
    public static final int idRes2131296647 = 2131296647;
    public static final int idRes2131298448 = 2131298448;
    public static final int idRes2131296480 = 2131296480;
    public static final int idRes2131298487 = 2131298487;
    /**
     * The last field closes the list only by position: the largest value, 2131298716, is declared
     * earlier. New fields therefore need not respect any numeric order when appended.
     */
    public static final int idRes2131297993 = 2131297993;
}
