package app.event.data;

import android.os.Build;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionState extends BundleReport {
    public String buildTag;
    public String timezone;
    public String jobTitle;
    public Double rating;
    public String label;
    public String company;
    public Long createdAt;
    public String installSource;
    public Long lastSeen;
    public Long updatedAt;
    public String sessionKey;
    public String email;
    public String network;
    public Long buildNumber;
    public String appVersion;
    public String street;
    public String deviceId;
    public String department;
    public String country;
    public String osVersion;
    public String mobile;
    public String website;
    public String zipCode;
    public String region;
    public Long heapSize;
    public Double scale;
    public String manufacturer;
    public String model;
    public String language;
    public Long sessionCount;
    public String referrer;
    public String appName;
    public String carrier;
    public String phone;
    public String locale;
    public Double latitude;
    public String token;
    public String city;
    public Long accountNumber;
    public String state;
    public String nickname;
    public String imageUrl;
    public Double longitude;

    public SessionState(String label, String email, Long accountNumber, String city, String street, String zipCode, String phone, String mobile, String state, String region, String company, String department, String jobTitle, String nickname, String website, String imageUrl, String token, String locale, Double latitude, Long createdAt, Long updatedAt, String deviceId, String sessionKey, String referrer, String appName, String buildTag, Long buildNumber, String carrier, Double longitude, String country, String network, String language, String timezone, Double scale, Long heapSize, String osVersion, String model, String manufacturer, String appVersion, String installSource, Double rating, Long sessionCount, Long lastSeen) {
        super(84029813);
        this.label = label;
        this.email = email;
        this.accountNumber = accountNumber;
        this.city = city;
        this.street = street;
        this.zipCode = zipCode;
        this.phone = phone;
        this.mobile = mobile;
        this.state = state;
        this.region = region;
        this.company = company;
        this.department = department;
        this.jobTitle = jobTitle;
        this.nickname = nickname;
        this.website = website;
        this.imageUrl = imageUrl;
        this.token = token;
        this.locale = locale;
        this.latitude = latitude;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deviceId = deviceId;
        this.sessionKey = sessionKey;
        this.referrer = referrer;
        this.appName = appName;
        this.buildTag = buildTag;
        this.buildNumber = buildNumber;
        this.carrier = carrier;
        this.longitude = longitude;
        this.country = country;
        this.network = network;
        this.language = language;
        this.timezone = timezone;
        this.scale = scale;
        this.heapSize = heapSize;
        this.osVersion = osVersion;
        this.model = model;
        this.manufacturer = manufacturer;
        this.appVersion = appVersion;
        this.installSource = installSource;
        this.rating = rating;
        this.sessionCount = sessionCount;
        this.lastSeen = lastSeen;
    }

    // Writes every non-null field under its own key; empty strings are left out.
    @Override
    public void fillBundle(Bundle bundle) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        String label = this.label;
        if (label != null && label.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), label);
        }
        String email = this.email;
        if (email != null && email.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), email);
        }
        Long accountNumber = this.accountNumber;
        if (accountNumber != null) {
            long value = accountNumber.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        String city = this.city;
        if (city != null && city.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), city);
        }
        String street = this.street;
        if (street != null && street.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), street);
        }
        String zipCode = this.zipCode;
        if (zipCode != null && zipCode.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), zipCode);
        }
        String phone = this.phone;
        if (phone != null && phone.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), phone);
        }
        String mobile = this.mobile;
        if (mobile != null && mobile.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), mobile);
        }
        String state = this.state;
        if (state != null && state.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), state);
        }
        String region = this.region;
        if (region != null && region.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), region);
        }
        String company = this.company;
        if (company != null && company.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), company);
        }
        String department = this.department;
        if (department != null && department.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), department);
        }
        String jobTitle = this.jobTitle;
        if (jobTitle != null && jobTitle.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), jobTitle);
        }
        String nickname = this.nickname;
        if (nickname != null && nickname.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), nickname);
        }
        String website = this.website;
        if (website != null && website.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), website);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl != null && imageUrl.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), imageUrl);
        }
        String token = this.token;
        if (token != null && token.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), token);
        }
        String locale = this.locale;
        if (locale != null && locale.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), locale);
        }
        Double latitude = this.latitude;
        if (latitude != null) {
            double value = latitude.doubleValue();
            bundle.putDouble(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        Long createdAt = this.createdAt;
        if (createdAt != null) {
            long value = createdAt.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        Long updatedAt = this.updatedAt;
        if (updatedAt != null) {
            long value = updatedAt.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        String deviceId = this.deviceId;
        if (deviceId != null && deviceId.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), deviceId);
        }
        String sessionKey = this.sessionKey;
        if (sessionKey != null && sessionKey.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), sessionKey);
        }
        String referrer = this.referrer;
        if (referrer != null && referrer.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), referrer);
        }
        String appName = this.appName;
        if (appName != null && appName.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), appName);
        }
        String buildTag = this.buildTag;
        if (buildTag != null && buildTag.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), buildTag);
        }
        Long buildNumber = this.buildNumber;
        if (buildNumber != null) {
            long value = buildNumber.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        String carrier = this.carrier;
        if (carrier != null && carrier.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), carrier);
        }
        Double longitude = this.longitude;
        if (longitude != null) {
            double value = longitude.doubleValue();
            bundle.putDouble(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        String country = this.country;
        if (country != null && country.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), country);
        }
        String network = this.network;
        if (network != null && network.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), network);
        }
        String language = this.language;
        if (language != null && language.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), language);
        }
        String timezone = this.timezone;
        if (timezone != null && timezone.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), timezone);
        }
        Double scale = this.scale;
        if (scale != null) {
            double value = scale.doubleValue();
            bundle.putDouble(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        String brand = Build.BRAND;
        bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), brand);
        Long heapSize = this.heapSize;
        if (heapSize != null) {
            long value = heapSize.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        String osVersion = this.osVersion;
        if (osVersion != null && osVersion.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), osVersion);
        }
        String model = this.model;
        if (model != null && model.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), model);
        }
        String manufacturer = this.manufacturer;
        if (manufacturer != null && manufacturer.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), manufacturer);
        }
        String appVersion = this.appVersion;
        if (appVersion != null && appVersion.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), appVersion);
        }
        String installSource = this.installSource;
        if (installSource != null && installSource.length() > 0) {
            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), installSource);
        }
        Double rating = this.rating;
        if (rating != null) {
            double value = rating.doubleValue();
            bundle.putDouble(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        Long sessionCount = this.sessionCount;
        if (sessionCount != null) {
            long value = sessionCount.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
        Long lastSeen = this.lastSeen;
        if (lastSeen != null) {
            long value = lastSeen.longValue();
            bundle.putLong(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
        }
    }

    // Every bit set in the two masks replaces the matching argument with null.
    public SessionState(String label, String email, Long accountNumber, String city, String street, String zipCode, String phone, String mobile, String state, String region, String company, String department, String jobTitle, String nickname, String website, String imageUrl, String token, String locale, Double latitude, Long createdAt, Long updatedAt, String deviceId, String sessionKey, String referrer, String appName, String buildTag, Long buildNumber, String carrier, Double longitude, String country, String network, String language, String timezone, Double scale, Long heapSize, String osVersion, String model, String manufacturer, String appVersion, String installSource, Double rating, Long sessionCount, Long lastSeen, int defaultsMask, int defaultsMask2, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : label, (defaultsMask & 2) != 0 ? null : email,
                (defaultsMask & 4) != 0 ? null : accountNumber, (defaultsMask & 8) != 0 ? null : city,
                (defaultsMask & 0x10) != 0 ? null : street, (defaultsMask & 0x20) != 0 ? null : zipCode,
                (defaultsMask & 0x40) != 0 ? null : phone, (defaultsMask & 0x80) != 0 ? null : mobile,
                (defaultsMask & 0x100) != 0 ? null : state, (defaultsMask & 0x200) != 0 ? null : region,
                (defaultsMask & 0x400) != 0 ? null : company, (defaultsMask & 0x800) != 0 ? null : department,
                (defaultsMask & 0x1000) != 0 ? null : jobTitle, (defaultsMask & 0x2000) != 0 ? null : nickname,
                (defaultsMask & 0x4000) != 0 ? null : website, (defaultsMask & 0x8000) != 0 ? null : imageUrl,
                (defaultsMask & 0x10000) != 0 ? null : token, (defaultsMask & 0x20000) != 0 ? null : locale,
                (defaultsMask & 0x40000) != 0 ? null : latitude, (defaultsMask & 0x80000) != 0 ? null : createdAt,
                (defaultsMask & 0x100000) != 0 ? null : updatedAt, (defaultsMask & 0x200000) != 0 ? null : deviceId,
                (defaultsMask & 0x400000) != 0 ? null : sessionKey, (defaultsMask & 0x800000) != 0 ? null : referrer,
                (defaultsMask & 0x1000000) != 0 ? null : appName, (defaultsMask & 0x2000000) != 0 ? null : buildTag,
                (defaultsMask & 0x4000000) != 0 ? null : buildNumber, (defaultsMask & 0x8000000) != 0 ? null : carrier,
                (defaultsMask & 0x10000000) != 0 ? null : longitude, (defaultsMask & 0x20000000) != 0 ? null : country,
                (defaultsMask & 0x40000000) != 0 ? null : network, (defaultsMask & 0x80000000) != 0 ? null : language,
                (defaultsMask2 & 1) != 0 ? null : timezone, (defaultsMask2 & 2) != 0 ? null : scale,
                (defaultsMask2 & 4) != 0 ? null : heapSize, (defaultsMask2 & 8) != 0 ? null : osVersion,
                (defaultsMask2 & 0x10) != 0 ? null : model, (defaultsMask2 & 0x20) != 0 ? null : manufacturer,
                (defaultsMask2 & 0x40) != 0 ? null : appVersion, (defaultsMask2 & 0x80) != 0 ? null : installSource,
                (defaultsMask2 & 0x100) != 0 ? null : rating, (defaultsMask2 & 0x200) != 0 ? null : sessionCount,
                (defaultsMask2 & 0x400) != 0 ? null : lastSeen);
    }
}
