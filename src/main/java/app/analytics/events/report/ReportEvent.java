/*
 * ReportEvent collects optional report attributes and turns them into an Android Bundle for the
 * KeyKind contract it extends. Callers fill fields directly or through chained setters, then call
 * toBundle(), which copies only the values that are present. Nearly every key is produced by
 * StringDecryptor.decrypt at the moment it is written; only the "values" entry uses a literal key.
 * getName() and getCode() supply this event's identity for the base type.
 */
package app.analytics.events.report;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

/**
 * All fields are public, mutable and nullable. Thirteen of them (appName, source, priority, label,
 * region, userId, timeout, cookie, width, height, fragment, batchSize, title) have no setter here,
 * so callers must assign them directly.
 */
public class ReportEvent extends KeyKind {
    @Nullable
    public String values;
    @Nullable
    public Long timestamp;
    @Nullable
    public String appName;
    @Nullable
    public String source;
    @Nullable
    public Integer priority;
    @Nullable
    public String label;
    @Nullable
    public String path;
    @Nullable
    public String region;
    @Nullable
    public String userId;
    @Nullable
    public String token;
    @Nullable
    public Integer timeout;
    @Nullable
    public String sessionId;
    @Nullable
    public String cookie;
    @Nullable
    public String locale;
    @Nullable
    public String endpoint;
    @Nullable
    public Integer width;
    @Nullable
    public String deviceModel;
    @Nullable
    public Integer height;
    @Nullable
    public String nonce;
    @Nullable
    public String fragment;
    @Nullable
    public Integer batchSize;
    @Nullable
    public String title;

    /**
     * Each setter stores its argument and returns this, so calls can be chained. Passing null
     * clears the field, and toBundle() then leaves that entry out.
     */
    @NonNull
    public ReportEvent setNonce(@Nullable String nonce) {
        this.nonce = nonce;
        return this;
    }

    @NonNull
    public ReportEvent setLocale(@Nullable String locale) {
        this.locale = locale;
        return this;
    }

    @NonNull
    public ReportEvent setPath(@Nullable String path) {
        this.path = path;
        return this;
    }

    @NonNull
    public ReportEvent setToken(@Nullable String token) {
        this.token = token;
        return this;
    }

    @NonNull
    public ReportEvent setEndpoint(@Nullable String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    @NonNull
    public ReportEvent setDeviceModel(@Nullable String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    /**
     * A null timestamp means no long entry is written. Any non-null value, including 0, is written
     * as-is.
     */
    @NonNull
    public ReportEvent setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @NonNull
    public ReportEvent setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * The name is computed by StringDecryptor.decrypt on every call rather than cached in a field.
     */
    @NonNull
    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    // Only fields that are set (and non-empty, for strings) are written.
    @Override
    @NonNull
    public Bundle toBundle() {
        // The local i unboxes each Integer field before putInt. Unboxing cannot throw here because
        // every use sits after its null check.
        int i;
        Bundle bundle = new Bundle();
        // String fields need both a non-null and a non-empty value. For example, nonce = "" is
        // skipped, while nonce = "a" is written under its key.
        if (nonce != null && !nonce.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nonce);
        }
        if (endpoint != null && !endpoint.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endpoint);
        }
        if (userId != null && !userId.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId);
        }
        if (appName != null && !appName.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appName);
        }
        // Integer fields are checked only for null, so a zero is still written. For example,
        // timeout = 0 produces putInt(key, 0), while timeout = null adds nothing.
        if (timeout != null) {
            i = timeout;
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        if (batchSize != null) {
            i = batchSize;
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        if (token != null && !token.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);
        }
        if (priority != null) {
            i = priority;
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        if (cookie != null && !cookie.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cookie);
        }
        if (deviceModel != null && !deviceModel.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceModel);
        }
        if (fragment != null && !fragment.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fragment);
        }
        if (sessionId != null && !sessionId.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
        }
        if (label != null && !label.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        }
        if (region != null && !region.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), region);
        }
        if (height != null) {
            i = height;
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        if (width != null) {
            i = width;
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        if (source != null && !source.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
        }
        if (locale != null && !locale.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), locale);
        }
        if (title != null && !title.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title);
        }
        if (path != null && !path.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), path);
        }
        // timestamp is unboxed automatically by putLong, and the null check above prevents a
        // NullPointerException.
        if (timestamp != null) {
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
        }
        // This is the only entry whose key is a literal rather than a StringDecryptor result.
        if (values != null && !values.isEmpty()) {
            bundle.putString("values", values);
        }
        return bundle;
    }

    @Override
    public int getCode() {
        // The code is a fixed constant, so every ReportEvent instance reports the same value
        // regardless of its fields.
        return 67244405;
    }

    public ReportEvent setValues(@Nullable String values) {
        this.values = values;
        return this;
    }
}
