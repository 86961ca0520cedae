/*
 * Collects optional event fields and turns each non-empty one into a Bundle entry in buildBundle.
 * Every field except rank has a chaining setter, but several setters write into a field with
 * another name, so the key a value is sent under follows the field, not the setter. The bundle,
 * event code and event name feed BaseParams.createReporter, which wraps them in an EventReporter.
 */
package app.sdk.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.ui.splash.progress.StringDecryptor;

public class EventParams extends BaseParams {


  @Nullable
  public String sessionId;

  /**
   * Integer fields go through putInt whenever they are non-null, so retryCount = 0 is still sent;
   * string fields are dropped when null or empty.
   */
  @Nullable
  public Integer retryCount;

  @Nullable
  public String campaignId;

  @Nullable
  public String source;

  @Nullable
  public String medium;

  @Nullable
  public Integer priority;

  @Nullable
  public String contentType;

  /**
   * Written by setErrorMessage, so an error message is sent under this field's key.
   */
  @Nullable
  public String startTimes;

  @Nullable
  public Integer maxAttempts;

  @Nullable
  public String label;

  @Nullable
  public String referrer;

  @Nullable
  public String title;

  @Nullable
  public String description;

  @Nullable
  public String category;

  @Nullable
  public String keyword;

  @Nullable
  public String region;

  /**
   * rank has no setter and is set by assigning the field directly.
   */
  @Nullable
  public Integer rank;

  @Nullable
  public String name;

  @Nullable
  public Integer timeoutMs;

  @Nullable
  public String subtitle;

  @Nullable
  public String detail;
  /**
   * Distinct from the eventName() method: this field becomes a bundle entry under the literal key
   * "eventName", while the method gives the reporter its name.
   */
  @Nullable
  public String eventName;
  @Nullable
  public String message;
  @Nullable
  public String pageName;
  @Nullable
  public String paramKey;
  @Nullable
  public String paramValue;
  @Nullable
  public String payChannel;
  @Nullable
  public String payType;
  @Nullable
  public String deviceModel;


  /**
   * Each setter stores its argument as given, null included, and returns this for chaining;
   * passing null leaves the field out of the next buildBundle.
   */
  @NonNull
  public EventParams setRetryCount(@Nullable Integer retryCount) {
    this.retryCount = retryCount;
    return this;
  }


  @NonNull
  public EventParams setCategory(@Nullable String category) {
    this.category = category;
    return this;
  }


  @NonNull
  public EventParams setPriority(@Nullable Integer priority) {
    this.priority = priority;
    return this;
  }


  /**
   * setTag writes the same field, so whichever of the two is called last decides the value sent.
   */
  @NonNull
  public EventParams setSource(@Nullable String source) {
    this.source = source;
    return this;
  }


  @NonNull
  public EventParams setRegion(@Nullable String region) {
    this.region = region;
    return this;
  }


  @NonNull
  public EventParams setName(@Nullable String name) {
    this.name = name;
    return this;
  }


  @NonNull
  public EventParams setTitle(@Nullable String title) {
    this.title = title;
    return this;
  }


  @NonNull
  @Override
  public Bundle buildBundle() {
    // A new Bundle per call; entries are read from the fields at this moment, so later setter
    // calls only affect bundles built afterwards.
    Bundle bundle = new Bundle();
    // Strings.isNullOrEmpty drops both null and "", so name = "" adds no entry.
    if (!Strings.isNullOrEmpty(name)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), name);
    }
    if (!Strings.isNullOrEmpty(category)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), category);
    }
    if (!Strings.isNullOrEmpty(title)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), title);
    }
    if (!Strings.isNullOrEmpty(startTimes)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), startTimes);
    }
    // priority is unboxed for putInt only after this null check, so a null never reaches it;
    // priority = 0 is still sent.
    if (priority != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), priority);
    }
    if (retryCount != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), retryCount);
    }
    if (!Strings.isNullOrEmpty(source)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), source);
    }
    if (rank != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), rank);
    }
    // campaignId holds whatever setFornaxId stored.
    if (!Strings.isNullOrEmpty(campaignId)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), campaignId);
    }
    if (!Strings.isNullOrEmpty(sessionId)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), sessionId);
    }
    if (!Strings.isNullOrEmpty(contentType)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), contentType);
    }
    if (!Strings.isNullOrEmpty(referrer)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), referrer);
    }
    // subtitle holds whatever setPackageName stored.
    if (!Strings.isNullOrEmpty(subtitle)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), subtitle);
    }
    if (!Strings.isNullOrEmpty(keyword)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), keyword);
    }
    if (maxAttempts != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), maxAttempts);
    }
    if (timeoutMs != null) {
      bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), timeoutMs);
    }
    if (!Strings.isNullOrEmpty(region)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), region);
    }
    if (!Strings.isNullOrEmpty(medium)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), medium);
    }
    if (!Strings.isNullOrEmpty(label)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), label);
    }
    if (!Strings.isNullOrEmpty(description)) {
      bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), description);
    }
  // From here the keys are string literals rather than StringDecryptor results; each key matches
  // its field name, so detail = "x" gives the entry "detail" -> "x".
  if (!Strings.isNullOrEmpty(detail)) {
    bundle.putString("detail", detail);
  }

  if (!Strings.isNullOrEmpty(eventName)) {
    bundle.putString("eventName", eventName);
  }

  if (!Strings.isNullOrEmpty(message)) {
    bundle.putString("message", message);
  }

  if (!Strings.isNullOrEmpty(pageName)) {
    bundle.putString("pageName", pageName);
  }

  if (!Strings.isNullOrEmpty(paramKey)) {
    bundle.putString("paramKey", paramKey);
  }

  if (!Strings.isNullOrEmpty(paramValue)) {
    bundle.putString("paramValue", paramValue);
  }

  if (!Strings.isNullOrEmpty(payChannel)) {
    bundle.putString("payChannel", payChannel);
  }

  if (!Strings.isNullOrEmpty(payType)) {
    bundle.putString("payType", payType);
  }
  if (!Strings.isNullOrEmpty(deviceModel)) {
    bundle.putString("deviceModel", deviceModel);
  }
    // Bundle keeps one value per key, so a later put under an equal key replaces an earlier one;
    // the order of these checks decides which value survives.
    return bundle;
  }


  @NonNull
  public EventParams setDescription(@Nullable String description) {
    this.description = description;
    return this;
  }


  @NonNull
  public EventParams setMedium(@Nullable String medium) {
    this.medium = medium;
    return this;
  }


  @NonNull
  public EventParams setSessionId(@Nullable String sessionId) {
    this.sessionId = sessionId;
    return this;
  }


  /**
   * Stores into subtitle, so the package name is sent under subtitle's key and replaces any value
   * set there before.
   */
  @NonNull
  public EventParams setPackageName(@Nullable String packageName) {
    this.subtitle = packageName;
    return this;
  }


  /**
   * Writes source, the same field that setSource writes.
   */
  @NonNull
  public EventParams setTag(@Nullable String tag) {
    this.source = tag;
    return this;
  }


  /**
   * Stores into campaignId.
   */
  @NonNull
  public EventParams setFornaxId(@Nullable String fornaxId) {
    this.campaignId = fornaxId;
    return this;
  }


  @NonNull
  public EventParams setLabel(@Nullable String label) {
    this.label = label;
    return this;
  }


  @Override
  @NonNull
  public String eventName() {
    // Name for the reporter; EventReporter.report() calls eventName() but sends only the code and
    // the bundle.
    return StringDecryptor.decrypt(new byte[0], new byte[0]);
  }


  @NonNull
  public EventParams setReferrer(@Nullable String referrer) {
    this.referrer = referrer;
    return this;
  }


  @NonNull
  public EventParams setTimeoutMs(@Nullable Integer timeoutMs) {
    this.timeoutMs = timeoutMs;
    return this;
  }


  /**
   * Stores into startTimes; the parameter name matches that field, not the setter.
   */
  @NonNull
  public EventParams setErrorMessage(@Nullable String startTimes) {
    this.startTimes = startTimes;
    return this;
  }


  @NonNull
  public EventParams setMaxAttempts(@Nullable Integer maxAttempts) {
    this.maxAttempts = maxAttempts;
    return this;
  }


  @NonNull
  public EventParams setContentType(@Nullable String contentType) {
    this.contentType = contentType;
    return this;
  }

  @Override
  public int eventCode() {
    // Fixed code passed as the first argument to logger.sendWithBundle; ContentParams uses a
    // different constant.
    return 67244405;
  }


  @NonNull
  public EventParams setKeyword(@Nullable String keyword) {
    this.keyword = keyword;
    return this;
  }

  /**
   * The setters from here on feed the literal-key entries at the end of buildBundle.
   */
  @NonNull
  public EventParams setDetail(@Nullable String detail) {
    this.detail = detail;
    return this;
  }

  @NonNull
  public EventParams setEventName(@Nullable String eventName) {
    this.eventName = eventName;
    return this;
  }

  @NonNull
  public EventParams setMessage(@Nullable String message) {
    this.message = message;
    return this;
  }

  @NonNull
  public EventParams setPageName(@Nullable String pageName) {
    this.pageName = pageName;
    return this;
  }

  @NonNull
  public EventParams setParamKey(@Nullable String paramKey) {
    this.paramKey = paramKey;
    return this;
  }

  @NonNull
  public EventParams setParamValue(@Nullable String paramValue) {
    this.paramValue = paramValue;
    return this;
  }

  @NonNull
  public EventParams setPayChannel(@Nullable String payChannel) {
    this.payChannel = payChannel;
    return this;
  }

  @NonNull
  public EventParams setPayType(@Nullable String payType) {
    this.payType = payType;
    return this;
  }

  @NonNull
  public EventParams setDeviceModel(@Nullable String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }
}
