/*
 * Declares two int constants in a final class with no methods.
 */
package cleanup.matrix.common.main;

public final class R$layout {
  public static final int eventName = 2131493090;

  public static final int lastStopTime = 2131493091;
}
