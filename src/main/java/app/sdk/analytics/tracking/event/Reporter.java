/*
 * One-method contract that EventReporter implements; report() sends the prepared event.
 */
package app.sdk.analytics.tracking.event;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Reporter {

  void report();

}
