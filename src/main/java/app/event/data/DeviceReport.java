/*
 * Holds device and app details as one report with the fixed type code 84024181, and writes them
 * into the Bundle that BundleReport.send creates. The masked constructor clears chosen arguments
 * to null and forwards to the full constructor, which only stores values. fillBundle then copies
 * each usable field under a key returned by StringDecryptor.decrypt, and picks putString, putLong
 * or putDouble to match the field's type.
 */
package app.event.data;

import android.os.Build;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceReport extends BundleReport {

    /**
     * All fields are public and mutable, so they can change after construction; fillBundle reads
     * whatever they hold when send runs.
     */
    public String appVersion;
    public String osVersion;
    public String locale;
    public String deviceId;
    public String carrier;
    public Long firstSeenTime;
    public String model;
    public String userAgent;
    public String manufacturer;
    public String timezone;
    public String networkType;
    public String sdkVersion;
    public String installSource;
    public String referrer;
    public String advertisingId;
    public String appId;
    public Double latitude;
    public Long timestamp;

    // Passes null for every argument whose bit is set in mask.
    public DeviceReport(String appVersion, String osVersion, String locale, String deviceId, String carrier, Long firstSeenTime, String model, String userAgent, String manufacturer, String timezone, String networkType, String sdkVersion, String installSource, String referrer, String advertisingId, String appId, Double latitude, Long timestamp, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask matches the n-th parameter, counting from zero. For example, mask 0x21
        // sets bits 0 and 5, so appVersion and firstSeenTime become null and every other argument
        // passes through unchanged. The marker argument is never read.
        this((mask & 1) != 0 ? null : appVersion, (mask & 2) != 0 ? null : osVersion, (mask & 4) != 0 ? null : locale, (mask & 8) != 0 ? null : deviceId,
                (mask & 0x10) != 0 ? null : carrier, (mask & 0x20) != 0 ? null : firstSeenTime, (mask & 0x40) != 0 ? null : model,
                (mask & 0x80) != 0 ? null : userAgent, (mask & 0x100) != 0 ? null : manufacturer, (mask & 0x200) != 0 ? null : timezone,
                (mask & 0x400) != 0 ? null : networkType, (mask & 0x800) != 0 ? null : sdkVersion, (mask & 0x1000) != 0 ? null : installSource,
                (mask & 0x2000) != 0 ? null : referrer, (mask & 0x4000) != 0 ? null : advertisingId, (mask & 0x8000) != 0 ? null : appId,
                (mask & 0x10000) != 0 ? null : latitude, (mask & 0x20000) != 0 ? null : timestamp);
    }

    public DeviceReport(String appVersion, String osVersion, String locale, String deviceId, String carrier, Long firstSeenTime, String model, String userAgent, String manufacturer, String timezone, String networkType, String sdkVersion, String installSource, String referrer, String advertisingId, String appId, Double latitude, Long timestamp) {
        // Every DeviceReport carries this same type code, which send later passes to
        // AppInfo.dispatchEvent.
        super(84024181);
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.locale = locale;
        this.deviceId = deviceId;
        this.carrier = carrier;
        this.firstSeenTime = firstSeenTime;
        this.model = model;
        this.userAgent = userAgent;
        this.manufacturer = manufacturer;
        this.timezone = timezone;
        this.networkType = networkType;
        this.sdkVersion = sdkVersion;
        this.installSource = installSource;
        this.referrer = referrer;
        this.advertisingId = advertisingId;
        this.appId = appId;
        this.latitude = latitude;
        this.timestamp = timestamp;
    }

    // Empty strings and null values are left out of the bundle.
    @Override
    public void fillBundle(Bundle bundle) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Each field is copied into a local before the check, so the null test and the put both
        // see the same value even if the public field is reassigned in between.
        String appVersion = this.appVersion;
        if (appVersion != null && appVersion.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appVersion);
        }
        if (appVersion != null && appVersion.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appVersion);
        }
        String osVersion = this.osVersion;
        if (osVersion != null && osVersion.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);
        }
        String carrier = this.carrier;
        if (carrier != null && carrier.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), carrier);
        }
        String deviceId = this.deviceId;
        if (deviceId != null && deviceId.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);
        }
        String locale = this.locale;
        if (locale != null && locale.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), locale);
        }
        Long firstSeenTime = this.firstSeenTime;
        // The boxed Long is unboxed only after the null check, because calling longValue on null
        // would throw a NullPointerException.
        if (firstSeenTime != null) {
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstSeenTime.longValue());
        }
        String model = this.model;
        if (model != null && model.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);
        }
        String timezone = this.timezone;
        if (timezone != null && timezone.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timezone);
        }
        String networkType = this.networkType;
        if (networkType != null && networkType.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkType);
        }
        String manufacturer = this.manufacturer;
        if (manufacturer != null && manufacturer.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), manufacturer);
        }
        // Build.BRAND is written with no null or length check, so its key is put in every bundle,
        // unlike the field-based entries.
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.BRAND);
        String sdkVersion = this.sdkVersion;
        if (sdkVersion != null && sdkVersion.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkVersion);
        }
        String installSource = this.installSource;
        if (installSource != null && installSource.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), installSource);
        }
        String userAgent = this.userAgent;
        if (userAgent != null && userAgent.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userAgent);
        }
        String advertisingId = this.advertisingId;
        if (advertisingId != null && advertisingId.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertisingId);
        }
        String appId = this.appId;
        if (appId != null && appId.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);
        }
        Double latitude = this.latitude;
        // Like the Long fields, the boxed Double is checked for null before doubleValue unboxes
        // it, and it is stored with putDouble.
        if (latitude != null) {
            bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), latitude.doubleValue());
        }
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            // The timestamp is stored as a long, so it keeps its full range with no conversion.
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp.longValue());
        }
        String referrer = this.referrer;
        // A Bundle keeps one value per key, so a put under a key already used replaces the earlier
        // value. The order of these puts therefore matters only where two keys are equal.
        if (referrer != null && referrer.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), referrer);
        }
    }

}
