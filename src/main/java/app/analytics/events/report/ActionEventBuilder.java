/*
 * Collects optional action-event fields through chained setters and turns them into a Bundle that
 * KeyKind.toReport reports with code 84025205. toBundle puts a field only when it is set: most
 * strings must also be non-empty, campaign and label are put even when empty, and amount and
 * timestamp are put whenever they are non-null. Keys come from StringDecryptor.decrypt, except
 * extra, params and values, which use their own names as literal keys. There is no setter for
 * amount, so it is set through the public field.
 */
package app.analytics.events.report;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

public class ActionEventBuilder extends KeyKind {
    @Nullable
    public String extra;
    @Nullable
    public String params;
    @Nullable
    public String values;
    @Nullable
    public String label;
    @Nullable
    public String description;

    @Nullable
    public String campaign;

    @Nullable
    public Double amount;
    @Nullable
    public String category;
    @Nullable
    public Long timestamp;
    @Nullable
    public String referrer;
    @Nullable
    public String version;
    @Nullable
    public String userId;

    @Nullable
    public String action;

    @Override
    public int getCode() {
        // This code is what tracker.sendWithBundle receives when the report built by toReport is
        // sent.
        return 84025205;
    }

    @NonNull
    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        // A new Bundle is made on each call, so changing a field afterwards does not alter a
        // bundle already returned.
        final Bundle bundle = new Bundle();
        // Read into a local once, so the null check and the unboxing in putDouble see the same
        // value.
        Double amount = this.amount;
        if (amount != null) {
            bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), amount);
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
        if (description != null && !description.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), description);
        }
        if (timestamp != null) {
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
        }
        // Unlike the strings above, campaign and label are checked only for null, so an empty
        // string is still put under its key.
        if (campaign != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), campaign);
        }
        if (label != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        }
        // For example, setExtra("") leaves the bundle without an "extra" entry, while setLabel("")
        // adds an empty label entry.
        if (extra != null && !extra.isEmpty()) {
            bundle.putString("extra", extra);
        }
        if (params != null && !params.isEmpty()) {
            bundle.putString("params", params);
        }
        if (values != null && !values.isEmpty()) {
            bundle.putString("values", values);
        }
        return bundle;
    }

    /**
     * Each setter overwrites its field and returns this for chaining; passing null drops that
     * field from the next toBundle result.
     */
    public ActionEventBuilder setVersion(@Nullable String version) {
        this.version = version;
        return this;
    }

    public ActionEventBuilder setReferrer(@Nullable String referrer) {
        this.referrer = referrer;
        return this;
    }

    public ActionEventBuilder setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public ActionEventBuilder setAction(@Nullable String action) {
        this.action = action;
        return this;
    }

    public ActionEventBuilder setCampaign(@Nullable String campaign) {
        this.campaign = campaign;
        return this;
    }

    public ActionEventBuilder setUserId(@Nullable String userId) {
        this.userId = userId;
        return this;
    }

    public ActionEventBuilder setCategory(@Nullable String category) {
        this.category = category;
        return this;
    }

    public ActionEventBuilder setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public ActionEventBuilder setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    public ActionEventBuilder setExtra(@Nullable String extra) {
        this.extra = extra;
        return this;
    }

    public ActionEventBuilder setParams(@Nullable String params) {
        this.params = params;
        return this;
    }

    public ActionEventBuilder setValues(@Nullable String values) {
        this.values = values;
        return this;
    }
}
