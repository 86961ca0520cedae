/*
 * Groups three int constants in a final class; each is fixed at compile time.
 */
package cleanup.matrix.common.main;

public final class R$id {
  public static final int TaskUtils = 2131298697;

  public static final int eventName = 2131296847;

  public static final int lastStopTime = 2131298204;
}
