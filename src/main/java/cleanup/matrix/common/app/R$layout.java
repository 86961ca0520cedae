/*
 * Declares one int constant in a final holder class, nothing else.
 */
package cleanup.matrix.common.app;

public final class R$layout {
  public static final int eventName = 2131492905;
}
