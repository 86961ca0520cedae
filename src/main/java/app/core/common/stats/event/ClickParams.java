package app.core.common.stats.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.sdk.analytics.tracking.event.BaseParams;

/** A click on a purchase page: the control, the page and the pay channel chosen at that moment. */
public class ClickParams extends BaseParams {

  @Nullable
  public String device;
  @Nullable
  public String scene;
  @Nullable
  public String payType;

  @NonNull
  public ClickParams setDevice(@Nullable String device) {
    this.device = device;
    return this;
  }

  @NonNull
  public ClickParams setScene(@Nullable String scene) {
    this.scene = scene;
    return this;
  }

  @NonNull
  public ClickParams setPayType(@Nullable String payType) {
    this.payType = payType;
    return this;
  }

  @Override
  public int eventCode() {
    return 67240566;
  }

  @NonNull
  @Override
  public String eventName() {
    return "click";
  }

  @NonNull
  @Override
  public Bundle buildBundle() {
    final Bundle bundle = new Bundle();
    if (!Strings.isNullOrEmpty(device)) {
      bundle.putString("device", device);
    }
    if (!Strings.isNullOrEmpty(scene)) {
      bundle.putString("scene", scene);
    }
    if (!Strings.isNullOrEmpty(payType)) {
      bundle.putString("pay_type", payType);
    }
    return bundle;
  }
}
