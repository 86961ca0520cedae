/*
 * Holds drawable resource ID constants, each equal to the number in its name, so reading a name
 * tells you its value. As static final ints they are compile-time constants, which Java copies
 * into every class that reads them. A changed value only reaches those classes once they are
 * recompiled. The fields are not in numeric order, so no code may rely on declaration order.
 */
package trade.battery.matrices.paidhome;

/**
 * 可绘制资源 ID 常量。
 */
public final class R$drawable {

    /**
     * Example: this name ends in 2131231591 and the field holds exactly 2131231591, which fits in
     * an int below its maximum of 2147483647.
     */
    public static final int drawableRes2131231591 = 2131231591;

    public static final int drawableRes2131231548 = 2131231548;

    public static final int drawableRes2131231544 = 2131231544;

    public static final int drawableRes2131231580 = 2131231580;

    public static final int drawableRes2131231583 = 2131231583;

    public static final int drawableRes2131231616 = 2131231616;

    public static final int drawableRes2131231547 = 2131231547;

    public static final int drawableRes2131231545 = 2131231545;

    public static final int drawableRes2131231644 = 2131231644;

    public static final int drawableRes2131231566 = 2131231566;

    public static final int drawableRes2131231582 = 2131231582;

    public static final int drawableRes2131231543 = 2131231543;

    public static final int drawableRes2131231549 = 2131231549;

    public static final int drawableRes2131231576 = 2131231576;

    public static final int drawableRes2131231573 = 2131231573;

    public static final int drawableRes2131231588 = 2131231588;

    public static final int drawableRes2131231587 = 2131231587;

    public static final int drawableRes2131231571 = 2131231571;

    public static final int drawableRes2131231542 = 2131231542;

    public static final int drawableRes2131231649 = 2131231649;

    /**
     * Values here run from 2131231532 up to 2131231664, and no two fields share a value.
     */
    public static final int drawableRes2131231572 = 2131231572;

    public static final int drawableRes2131231553 = 2131231553;

    public static final int drawableRes2131231611 = 2131231611;

    public static final int drawableRes2131231568 = 2131231568;

    public static final int drawableRes2131231586 = 2131231586;

    public static final int drawableRes2131231589 = 2131231589;

    public static final int drawableRes2131231577 = 2131231577;

    public static final int drawableRes2131231550 = 2131231550;

    public static final int drawableRes2131231643 = 2131231643;

    public static final int drawableRes2131231584 = 2131231584;

    public static final int drawableRes2131231578 = 2131231578;

    public static final int drawableRes2131231664 = 2131231664;

    public static final int drawableRes2131231541 = 2131231541;

    public static final int drawableRes2131231612 = 2131231612;

    public static final int drawableRes2131231617 = 2131231617;

    public static final int drawableRes2131231633 = 2131231633;

    public static final int drawableRes2131231663 = 2131231663;

    public static final int drawableRes2131231590 = 2131231590;

    public static final int drawableRes2131231570 = 2131231570;

    public static final int drawableRes2131231569 = 2131231569;

    public static final int drawableRes2131231581 = 2131231581;

    public static final int drawableRes2131231614 = 2131231614;

    /**
     * 2131231540 is one of a run of adjacent values, 2131231540 through 2131231555, each held by
     * its own field.
     */
    public static final int drawableRes2131231540 = 2131231540;

    public static final int drawableRes2131231575 = 2131231575;

    public static final int drawableRes2131231632 = 2131231632;

    public static final int drawableRes2131231585 = 2131231585;

    public static final int drawableRes2131231574 = 2131231574;

    public static final int drawableRes2131231631 = 2131231631;

    public static final int drawableRes2131231552 = 2131231552;

    public static final int drawableRes2131231634 = 2131231634;

    public static final int drawableRes2131231613 = 2131231613;

    public static final int drawableRes2131231592 = 2131231592;

    public static final int drawableRes2131231555 = 2131231555;

    public static final int drawableRes2131231546 = 2131231546;

    public static final int drawableRes2131231532 = 2131231532;

    public static final int drawableRes2131231554 = 2131231554;

    public static final int drawableRes2131231551 = 2131231551;

    /**
     * Being static final, a change here is invisible to already-compiled readers until they are
     * rebuilt.
     */
    public static final int drawableRes2131231615 = 2131231615;
}
