/*
 * Base reporter holding a prepared Bundle; subclasses supply the code and name, and report() sends
 * the code with the bundle through one shared static EventFactory.
 */
package app.sdk.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.stats.core.report.event.impl.EventFactory;
import app.stats.core.model.EventPriority;
import app.ui.splash.progress.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class EventReporter implements Reporter {

  public static final EventFactory logger;

  static {
    // The results of these two calls are discarded; the third call supplies the EventFactory's
    // first argument.
    StringDecryptor.decrypt(new byte[0], new byte[0]);
    StringDecryptor.decrypt(new byte[0], new byte[0]);
    logger = new EventFactory(StringDecryptor.decrypt(new byte[0], new byte[0]), EventPriority.LOW.ordinal(), false, true);
  }

  @NonNull
  public final Bundle params;


  public EventReporter(@NonNull Bundle params) {
    // Stored by reference with no copy, so changes made to this Bundle before report() are sent.
    this.params = params;
  }


  public abstract int code();

  @NonNull
  public abstract String eventName();

  @Override
  public final void report() {
    this.eventName();
    int code = this.code();
    logger.sendWithBundle(code, this.params);
  }

}
