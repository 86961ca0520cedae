/*
 * Holds one Android dimension resource identifier as an inlined compile-time constant.
 */
package trade.cleanup.matrices.deepcleaning;

public final class R$dimen {
    public static final int dimenRes01 = 2131165515;
}
