package app.common.core.base;

import android.os.Bundle;

import analytics.sdk.api.AnalyticsProvider;
import analytics.sdk.api.event.log.impl.EventFactory;
import app.ui.splash.progress.StringDecryptor;

/**
 * 自定义事件跟踪
 *
 */
public final class EventTracker {
  public static final EventTracker INSTANCE = new EventTracker();
  public static final EventFactory tracker = AnalyticsProvider.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

  public final void track(int eventId, Bundle bundle) {
    tracker.log(eventId, bundle);
  }
}
