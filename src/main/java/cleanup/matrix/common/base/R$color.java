/*
 * Holds a single int constant in a final class with no methods.
 */
package cleanup.matrix.common.base;

public final class R$color {
  public static final int eventName = 2131100474;
}
