/*
 * Fourteen int constants, each set to the number in its name, so callers refer to a value by name
 * instead of writing the number.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$drawable {
    /**
     * These are static final ints with constant initializers, so Java copies them into compiled
     * callers, and a changed value needs those callers rebuilt.
     */
    public static final int drawable2131231706 = 2131231706;
    public static final int drawable2131231707 = 2131231707;
    public static final int drawable2131231709 = 2131231709;
    public static final int drawable2131231716 = 2131231716;
    public static final int drawable2131231717 = 2131231717;
    public static final int drawable2131231720 = 2131231720;
    public static final int drawable2131231721 = 2131231721;
    public static final int drawable2131231722 = 2131231722;
    public static final int drawable2131231746 = 2131231746;
    public static final int drawable2131231929 = 2131231929;
    public static final int drawable2131232053 = 2131232053;
    public static final int drawable2131232055 = 2131232055;
    public static final int drawable2131232057 = 2131232057;
    public static final int drawable2131232058 = 2131232058;
}
