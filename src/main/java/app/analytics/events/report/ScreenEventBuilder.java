/*
 * Holds screen-event fields and flattens them into a Bundle that is reported with code 84024437
 * through KeyKind.toReport. toBundle writes duration whenever it is non-null, and each string
 * field only when it is non-null and non-empty, each under a key from StringDecryptor.decrypt.
 * Only version and referrer have setters, so the other public fields are assigned directly.
 */
package app.analytics.events.report;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

public class ScreenEventBuilder extends KeyKind {
    @Nullable
    public String label;
    @Nullable
    public Double duration;
    @Nullable
    public String title;
    @Nullable
    public String category;
    @Nullable
    public String referrer;
    @Nullable
    public String version;
    @Nullable
    public String userId;
    @Nullable
    public String content;
    @Nullable
    public String action;

    @Override
    public int getCode() {
        // This code is sent to the tracker together with the bundle.
        return 84024437;
    }

    @NonNull
    @Override
    public String getName() {
        // The name appears in the log line written by AbstractReport.report, while the tracker
        // receives only the code and the bundle.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        // A new Bundle is made per call, so an earlier result is not changed by later field
        // updates.
        final Bundle bundle = new Bundle();
        // Read once into a local so the check and the unboxing agree.
        Double duration = this.duration;
        if (duration != null) {
            bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);
        }
        // For example, a content of "" or null leaves no content entry, while a duration of 0.0 is
        // still put, since for duration only null is skipped.
        if (content != null && !content.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
        }
        if (title != null && !title.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title);
        }
        if (action != null && !action.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        }
        if (userId != null && !userId.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId);
        }
        if (version != null && !version.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);
        }
        if (referrer != null && !referrer.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), referrer);
        }
        if (category != null && !category.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), category);
        }
        if (label != null && !label.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        }
        return bundle;
    }

    /**
     * Setters return this so calls can chain, as in new
     * ScreenEventBuilder().setVersion(v).setReferrer(r).toReport().report().
     */
    public ScreenEventBuilder setVersion(@Nullable String version) {
        this.version = version;
        return this;
    }

    public ScreenEventBuilder setReferrer(@Nullable String referrer) {
        this.referrer = referrer;
        return this;
    }

}
