/*
 * Holds 72 view identifier constants, each a public static final int whose value is the number
 * written in its own field name. Every initializer is a literal, so each field is a compile-time
 * constant that Java copies into any class reading it. A changed value therefore reaches callers
 * only after they are recompiled too. If a value is ever edited, the name still carries the old
 * digits, so keep name and value in step.
 */
package trade.battery.matrices.powersavingmode;

/**
 * Final with no declared constructor, so it cannot be extended, and every member is static, so an
 * instance made through the implicit constructor would hold nothing.
 */
public final class R$id {
    /**
     * Field order follows no numeric sort, so find an identifier by its name rather than by its
     * position in the list.
     */
    public static final int idRes2131298485 = 2131298485;
    public static final int idRes2131298627 = 2131298627;
    public static final int idRes2131296613 = 2131296613;
    public static final int idRes2131298608 = 2131298608;
    public static final int idRes2131296600 = 2131296600;
    public static final int idRes2131297922 = 2131297922;
    public static final int idRes2131298062 = 2131298062;
    public static final int idRes2131298521 = 2131298521;
    public static final int idRes2131296611 = 2131296611;
    public static final int idRes2131296601 = 2131296601;
    public static final int idRes2131298542 = 2131298542;
    public static final int idRes2131296960 = 2131296960;
    public static final int idRes2131297984 = 2131297984;
    public static final int idRes2131296589 = 2131296589;
    public static final int idRes2131296615 = 2131296615;
    public static final int idRes2131297792 = 2131297792;
    public static final int idRes2131297059 = 2131297059;
    public static final int idRes2131298615 = 2131298615;
    /**
     * idRes2131298356, idRes2131298355 and idRes2131298357 hold three consecutive values yet sit
     * on separate lines; nothing in this class depends on their order or adjacency.
     */
    public static final int idRes2131298356 = 2131298356;
    public static final int idRes2131298355 = 2131298355;
    public static final int idRes2131298606 = 2131298606;
    public static final int idRes2131297027 = 2131297027;
    public static final int idRes2131296587 = 2131296587;
    public static final int idRes2131298543 = 2131298543;
    public static final int idRes2131297058 = 2131297058;
    public static final int idRes2131296905 = 2131296905;
    public static final int idRes2131298496 = 2131298496;
    public static final int idRes2131296969 = 2131296969;
    public static final int idRes2131298328 = 2131298328;
    public static final int idRes2131298629 = 2131298629;
    public static final int idRes2131298357 = 2131298357;
    public static final int idRes2131297920 = 2131297920;
    public static final int idRes2131296616 = 2131296616;
    public static final int idRes2131298541 = 2131298541;
    public static final int idRes2131298628 = 2131298628;
    public static final int idRes2131298063 = 2131298063;
    public static final int idRes2131298607 = 2131298607;
    public static final int idRes2131298718 = 2131298718;
    public static final int idRes2131297921 = 2131297921;
    public static final int idRes2131298605 = 2131298605;
    /**
     * These three hold 2131298576, 2131298578 and 2131298577, listed out of order; each field
     * stands alone, so reordering the lines changes nothing.
     */
    public static final int idRes2131298576 = 2131298576;
    public static final int idRes2131298578 = 2131298578;
    public static final int idRes2131298577 = 2131298577;
    public static final int idRes2131296586 = 2131296586;
    public static final int idRes2131298497 = 2131298497;
    public static final int idRes2131298532 = 2131298532;
    public static final int idRes2131298539 = 2131298539;
    public static final int idRes2131298558 = 2131298558;
    public static final int idRes2131298408 = 2131298408;
    public static final int idRes2131297012 = 2131297012;
    public static final int idRes2131296976 = 2131296976;
    public static final int idRes2131297923 = 2131297923;
    public static final int idRes2131298500 = 2131298500;
    public static final int idRes2131296573 = 2131296573;
    public static final int idRes2131297077 = 2131297077;
    public static final int idRes2131298538 = 2131298538;
    public static final int idRes2131298630 = 2131298630;
    public static final int idRes2131298315 = 2131298315;
    public static final int idRes2131297075 = 2131297075;
    public static final int idRes2131298537 = 2131298537;
    public static final int idRes2131296793 = 2131296793;
    public static final int idRes2131298540 = 2131298540;
    public static final int idRes2131298498 = 2131298498;
    public static final int idRes2131298495 = 2131298495;
    public static final int idRes2131298609 = 2131298609;
    /**
     * The same name and value are also declared in trade.cleanup.matrices.adintercept.R$id; the
     * two are independent constants, so editing one leaves the other, and any code compiled
     * against it, unchanged.
     */
    public static final int idRes2131296951 = 2131296951;
    public static final int idRes2131296602 = 2131296602;
    public static final int idRes2131298691 = 2131298691;
    public static final int idRes2131296566 = 2131296566;
    public static final int idRes2131296925 = 2131296925;
    public static final int idRes2131296791 = 2131296791;
    public static final int idRes2131298501 = 2131298501;
}
