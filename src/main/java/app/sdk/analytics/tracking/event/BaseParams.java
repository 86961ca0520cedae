/*
 * Subclasses supply a bundle, code and name; createReporter, also reached through build and get,
 * builds the bundle once and wraps all three in an EventReporter.
 */
package app.sdk.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BaseParams {

  @NonNull
  public abstract Bundle buildBundle();

  public abstract int eventCode();

  @NonNull
  public abstract String eventName();

  final public Reporter build() {
    return createReporter();
  }

  final public Reporter get() {
    return createReporter();
  }

  final public Reporter createReporter() {
    // Built once here, so field changes made after this call do not reach the returned reporter.
    Bundle bundle = buildBundle();

    return new EventReporter(bundle) {
      @Override
      public int code() {
        return eventCode();
      }

      @NonNull
      @Override
      public String eventName() {
        return BaseParams.this.eventName();
      }
    };
  }

}
