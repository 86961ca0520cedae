/*
 * Wraps a single EventFactory shared by all callers and sends event bundles through it by id.
 */
package app.common.core.base;

import android.os.Bundle;

import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;
import app.ui.splash.progress.StringDecryptor;

/**
 * 自定义事件跟踪
 *
 */
public final class EventTracker {
  public static final EventTracker INSTANCE = new EventTracker();
  /**
   * Created once when the class loads, with the LOW priority's ordinal and two fixed flags, and
   * reused by every track call.
   */
  public static final EventFactory tracker = new EventFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), EventPriority.LOW.ordinal(), false, true);

  public final void track(int eventId, Bundle bundle) {
    tracker.sendWithBundle(eventId, bundle);
  }
}
