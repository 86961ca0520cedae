/*
 * Holds optional content fields that callers set directly or through chaining setters, then turns
 * the non-empty ones into a Bundle for BaseParams.createReporter. Each setter returns this, so
 * calls can be chained before build, get or createReporter. eventName and eventCode give the name
 * and fixed code that the resulting EventReporter uses when it sends the bundle.
 */
package app.sdk.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.ui.splash.progress.StringDecryptor;

public class ContentParams extends BaseParams {


  @Nullable
  public String detail;

  @Nullable
  public String region;

  @Nullable
  public String audience;

  @Nullable
  public String locale;

  @Nullable
  public String platform;

  @Nullable
  public String device;

  @Nullable
  public String segment;

  @Nullable
  public String campaign;

  @Nullable
  public String version;

  /**
   * Integer fields are sent with putInt whenever they are non-null, so 0 is still reported; string
   * fields are dropped when null or empty.
   */
  @Nullable
  public Integer level;

  @Nullable
  public Integer weight;

  @Nullable
  public String slot;

  @Nullable
  public String sku;

  @Nullable
  public String headline;

  @Nullable
  public String kind;

  @Nullable
  public String keyword;

  @Nullable
  public String market;

  @Nullable
  public String note;

  @Nullable
  public String name;

  @Nullable
  public String url;

  @Nullable
  public Integer position;


  /**
   * Setters exist for only some fields; the rest, such as region or sku, are set by assigning the
   * public field.
   */
  public ContentParams setNote(@Nullable String note) {
    this.note = note;
    return this;
  }


  public ContentParams setLocale(@Nullable String locale) {
    this.locale = locale;
    return this;
  }


  public ContentParams setDevice(@Nullable String device) {
    this.device = device;
    return this;
  }


  public ContentParams setName(@Nullable String name) {
    this.name = name;
    return this;
  }


  public ContentParams setAudience(@Nullable String audience) {
    this.audience = audience;
    return this;
  }


  public ContentParams setCampaign(@Nullable String campaign) {
    this.campaign = campaign;
    return this;
  }


  @Override
  @NonNull
  public Bundle buildBundle() {
    // A fresh Bundle on each call, so repeated calls share no state.
    Bundle bundle = new Bundle();
    // Strings.isNullOrEmpty skips both null and "", so sku = "" adds no entry rather than an empty
    // value.
    if (!Strings.isNullOrEmpty(sku)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), sku);
    }
    if (!Strings.isNullOrEmpty(headline)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), headline);
    }
    // level is unboxed by putInt only after the null check, so a null never reaches it; level = 0
    // still yields an entry holding 0.
    if (level != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), level);
    }
    if (!Strings.isNullOrEmpty(platform)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), platform);
    }
    if (!Strings.isNullOrEmpty(market)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), market);
    }
    if (!Strings.isNullOrEmpty(url)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), url);
    }
    if (!Strings.isNullOrEmpty(version)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), version);
    }
    if (!Strings.isNullOrEmpty(keyword)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), keyword);
    }
    if (position != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), position);
    }
    if (weight != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), weight);
    }
    if (!Strings.isNullOrEmpty(detail)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), detail);
    }
    if (!Strings.isNullOrEmpty(segment)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), segment);
    }
    if (!Strings.isNullOrEmpty(audience)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), audience);
    }
    if (!Strings.isNullOrEmpty(name)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), name);
    }
    if (!Strings.isNullOrEmpty(kind)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), kind);
    }
    if (!Strings.isNullOrEmpty(slot)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), slot);
    }
    if (!Strings.isNullOrEmpty(campaign)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), campaign);
    }
    if (!Strings.isNullOrEmpty(device)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), device);
    }
    if (!Strings.isNullOrEmpty(region)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), region);
    }
    if (!Strings.isNullOrEmpty(locale)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), locale);
    }
    // Bundle keeps one value per key, so if any two keys here were equal, the later put would
    // replace the earlier one.
    if (!Strings.isNullOrEmpty(note)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), note);
    }
    // The returned bundle becomes EventReporter.params unchanged.
    return bundle;
  }


  public ContentParams setKeyword(@Nullable String keyword) {
    this.keyword = keyword;
    return this;
  }


  @Override
  @NonNull
  public String eventName() {
    // Returned through EventReporter.eventName(); report() calls it but does not pass the result
    // to the logger.
    return StringDecryptor.decrypt(new byte[0], new byte[0]);
  }


  public ContentParams setSlot(@Nullable String slot) {
    this.slot = slot;
    return this;
  }

  @Override
  public int eventCode() {
    // Fixed code that EventReporter.report() passes to logger.sendWithBundle; EventParams returns
    // a different constant.
    return 67262581;
  }

}
