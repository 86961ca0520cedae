/*
 * Groups eight static final int constants that callers refer to by name; because they are
 * compile-time constants, javac copies their values into each class that uses them, so changing
 * one requires recompiling those classes.
 */
package trade.cleanup.matrices.qqcleaning;

public final class R$drawable {
    public static final int drawable_7f080457 = 2131231831;
    public static final int drawable_7f080458 = 2131231832;
    public static final int drawable_7f080456 = 2131231830;
    public static final int drawable_7f080454 = 2131231828;
    public static final int drawable_7f080448 = 2131231816;
    public static final int drawable_7f080447 = 2131231815;
    public static final int drawable_7f080459 = 2131231833;
    public static final int drawable_7f08043d = 2131231805;
}
