/*
 * Collects twenty optional ad event values and writes those that are present into an Android
 * Bundle through fillBundle, which overrides BundleReport. The shared Builder in EMPTY creates an
 * all-null object and fills adUnitId, plus sdkVersion in build; the public setters and fields then
 * fill the rest. Every field is nullable and mutable, so fillBundle reports whatever state the
 * object holds when it is called. Text values count only when non-empty, number values whenever
 * non-null, and the device brand is added on every call.
 */
package app.event.data;

import android.os.Build;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class AdEventData extends BundleReport {
  /**
   * Shared Builder; it holds no state, so each call on it returns a new AdEventData.
   */
  public static final Builder EMPTY = new Builder(null);

  public String requestId;

  public String sessionId;

  public Long timestamp;

  public String adUnitId;

  public String adType;

  public String placementId;

  public String errorMessage;

  public String slotId;

  public String sdkVersion;

  public String appId;

  public String country;

  public String adSource;

  public String bidId;

  public String creativeId;

  public Long durationMs;

  public Long widthPx;

  public Double price;

  public Long heightPx;

  public Long sizeBytes;

  public String extraInfo;

  // each set bit of mask replaces the matching argument with null
  public AdEventData(
      String requestId,
      String sessionId,
      Long timestamp,
      String adUnitId,
      String adType,
      String placementId,
      String errorMessage,
      String slotId,
      String sdkVersion,
      String appId,
      String country,
      String adSource,
      String bidId,
      String creativeId,
      Long durationMs,
      Long widthPx,
      Double price,
      Long heightPx,
      Long sizeBytes,
      String extraInfo,
      int mask,
      DefaultConstructorMarker marker
  ) {
    // Bit n, counting from 0, matches the n-th parameter in declaration order, from requestId at
    // 0x1 to extraInfo at 0x80000; for example mask 0x5 nulls requestId and timestamp, and
    // 0xfffff, with all twenty bits set, nulls every field. Bits above 0x80000 have no effect.
    this(
        (mask & 0x1) != 0 ? null : requestId,
        (mask & 0x2) != 0 ? null : sessionId,
        (mask & 0x4) != 0 ? null : timestamp,
        (mask & 0x8) != 0 ? null : adUnitId,
        (mask & 0x10) != 0 ? null : adType,
        (mask & 0x20) != 0 ? null : placementId,
        (mask & 0x40) != 0 ? null : errorMessage,
        (mask & 0x80) != 0 ? null : slotId,
        (mask & 0x100) != 0 ? null : sdkVersion,
        (mask & 0x200) != 0 ? null : appId,
        (mask & 0x400) != 0 ? null : country,
        (mask & 0x800) != 0 ? null : adSource,
        (mask & 0x1000) != 0 ? null : bidId,
        (mask & 0x2000) != 0 ? null : creativeId,
        (mask & 0x4000) != 0 ? null : durationMs,
        (mask & 0x8000) != 0 ? null : widthPx,
        (mask & 0x10000) != 0 ? null : price,
        (mask & 0x20000) != 0 ? null : heightPx,
        (mask & 0x40000) != 0 ? null : sizeBytes,
        (mask & 0x80000) != 0 ? null : extraInfo
    );
  }

  public AdEventData(
      String requestId,
      String sessionId,
      Long timestamp,
      String adUnitId,
      String adType,
      String placementId,
      String errorMessage,
      String slotId,
      String sdkVersion,
      String appId,
      String country,
      String adSource,
      String bidId,
      String creativeId,
      Long durationMs,
      Long widthPx,
      Double price,
      Long heightPx,
      Long sizeBytes,
      String extraInfo
  ) {
    // Passes a fixed integer to BundleReport, then stores each argument in the field of the same
    // name without checks, so any of them may be null.
    super(84030069);
    this.requestId = requestId;
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.adUnitId = adUnitId;
    this.adType = adType;
    this.placementId = placementId;
    this.errorMessage = errorMessage;
    this.slotId = slotId;
    this.sdkVersion = sdkVersion;
    this.appId = appId;
    this.country = country;
    this.adSource = adSource;
    this.bidId = bidId;
    this.creativeId = creativeId;
    this.durationMs = durationMs;
    this.widthPx = widthPx;
    this.price = price;
    this.heightPx = heightPx;
    this.sizeBytes = sizeBytes;
    this.extraInfo = extraInfo;
  }

  /**
   * Setters exist for eleven of the fields; the others, such as bidId, country or sizeBytes, are
   * set only through a constructor or by writing the public field.
   */
  public final void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public final void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public final void setAdType(String adType) {
    this.adType = adType;
  }

  public final void setAdSource(String adSource) {
    this.adSource = adSource;
  }

  public final void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public final void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public final void setPrice(Double price) {
    this.price = price;
  }

  public final void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public final void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public final void setSlotId(String slotId) {
    this.slotId = slotId;
  }

  public final void setSdkVersion(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  public static final class Builder {
    public Builder() {
    }

    /**
     * Starts from an all-null object through the full mask, then sets only adUnitId, to a fixed
     * text from StringDecryptor; every other field stays null until set later.
     */
    public AdEventData createDefault() {
      AdEventData eventData = new AdEventData(null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, 0xfffff, null);
      eventData.setAdUnitId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      return eventData;
    }

    /**
     * Same all-null start as createDefault, but adUnitId and sdkVersion come from the caller;
     * passing null or an empty string for either leaves that key out of fillBundle's output.
     */
    public final AdEventData build(String adUnitId, String sdkVersion) {
      AdEventData eventData = new AdEventData(null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, 0xfffff, null);
      eventData.setAdUnitId(adUnitId);
      eventData.setSdkVersion(sdkVersion);
      return eventData;
    }

    /**
     * The marker is ignored; EMPTY is created through this constructor with null.
     */
    public Builder(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public void fillBundle(Bundle bundle) {
    String requestId = this.requestId;
    // Null and empty strings are both skipped, so the key is absent rather than blank; requestId
    // set to an empty string writes nothing.
    if (requestId != null && !requestId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestId);
    }

    String sessionId = this.sessionId;
    if (sessionId != null && !sessionId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
    }

    Long timestamp = this.timestamp;
    // Boxed numbers are written whenever non-null, so a timestamp of 0 is still reported, unlike
    // an empty string.
    if (timestamp != null) {
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
    }

    String adUnitId = this.adUnitId;
    if (adUnitId != null && !adUnitId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adUnitId);
    }

    String errorMessage = this.errorMessage;
    if (errorMessage != null && !errorMessage.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorMessage);
    }

    String slotId = this.slotId;
    if (slotId != null && !slotId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), slotId);
    }

    String sdkVersion = this.sdkVersion;
    if (sdkVersion != null && !sdkVersion.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkVersion);
    }

    String placementId = this.placementId;
    if (placementId != null && !placementId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), placementId);
    }

    // 添加设备品牌信息（自动获取）
    String deviceBrand = android.os.Build.BRAND;
    // Written with no check, unlike every other entry, so this key is present on every call even
    // when Build.BRAND is null or empty.
    bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceBrand);

    String appId = this.appId;
    if (appId != null && !appId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);
    }

    String country = this.country;
    if (country != null && !country.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), country);
    }

    String adType = this.adType;
    if (adType != null && !adType.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adType);
    }

    String bidId = this.bidId;
    if (bidId != null && !bidId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bidId);
    }

    String creativeId = this.creativeId;
    if (creativeId != null && !creativeId.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), creativeId);
    }

    Long durationMs = this.durationMs;
    if (durationMs != null) {
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), durationMs);
    }

    Long widthPx = this.widthPx;
    if (widthPx != null) {
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widthPx);
    }

    Double price = this.price;
    // price is the only double entry; timestamp, durationMs, widthPx, heightPx and sizeBytes all
    // go in as longs.
    if (price != null) {
      bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), price);
    }

    Long heightPx = this.heightPx;
    if (heightPx != null) {
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), heightPx);
    }

    String adSource = this.adSource;
    if (adSource != null && !adSource.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adSource);
    }

    Long sizeBytes = this.sizeBytes;
    if (sizeBytes != null) {
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sizeBytes);
    }

    String extraInfo = this.extraInfo;
    // Last entry; extraInfo follows the same rule as the other strings and is skipped when null or
    // empty.
    if (extraInfo != null && !extraInfo.isEmpty()) {
      bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo);
    }
  }

}
