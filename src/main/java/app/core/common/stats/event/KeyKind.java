package app.core.common.stats.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.sdk.analytics.tracking.event.BaseParams;

/** A page or list shown on a purchase page, under its key. */
public class KeyKind extends BaseParams {

  @Nullable
  public String key;

  @NonNull
  public KeyKind setKey(@Nullable String key) {
    this.key = key;
    return this;
  }

  @Override
  public int eventCode() {
    return 67240567;
  }

  @NonNull
  @Override
  public String eventName() {
    return "show";
  }

  @NonNull
  @Override
  public Bundle buildBundle() {
    final Bundle bundle = new Bundle();
    if (!Strings.isNullOrEmpty(key)) {
      bundle.putString("key", key);
    }
    return bundle;
  }
}
