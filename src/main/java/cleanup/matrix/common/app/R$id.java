/*
 * Declares three int constants grouped under one final holder class.
 */
package cleanup.matrix.common.app;

public final class R$id {
  public static final int TaskUtils = 2131297948;

  public static final int eventName = 2131296376;

  public static final int lastStopTime = 2131296849;
}
