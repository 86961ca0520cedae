/*
 * Collects custom-event fields through chained setters and flattens them into a Bundle whose code
 * 84024693 and name reach the tracker through KeyKind.toReport. toBundle writes each field only
 * when it is set, but the null-or-empty rule differs from field to field. Most keys come from
 * StringDecryptor.decrypt, while pageUrl, amountText, currency, value and appKey are stored under
 * their own names as literal keys. Every field is public and nullable, so callers may also assign
 * fields directly instead of using the setters.
 */
package app.analytics.events.report;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

public class CustomEventBuilder extends KeyKind {
    @Nullable
    public String pageUrl;
    @Nullable
    public String amountText;
    @Nullable
    public String currency;
    @Nullable
    public String value;
    @Nullable
    public String appKey;
    @Nullable
    public String description;
    @Nullable
    public String label;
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
    public String screen;
    @Nullable
    public String version;
    @Nullable
    public String userId;
    @Nullable
    public String status;
    @Nullable
    public String action;
    @Nullable
    public String title;

    @Override
    public int getCode() {
        // This code is passed to tracker.sendWithBundle when the report is sent; the name below
        // only appears in the log line.
        return 84024693;
    }

    @NonNull
    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        // A fresh Bundle is built on every call, so each toReport call captures the builder's
        // state at that moment.
        final Bundle bundle = new Bundle();
        // Copied into a local so the null check and the unboxing in putDouble use one read of the
        // field.
        Double amount = this.amount;
        if (amount != null) {
            bundle.putDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), amount);
        }
        // Action, userId, version, referrer, category and label are skipped when they are null or
        // empty.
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
        // From here on, status, campaign, timestamp, description, screen and title are checked
        // only for null. For example, setStatus("") still adds an empty status entry, while
        // setLabel("") adds nothing.
        if (status != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
        }
        if (campaign != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), campaign);
        }
        if (timestamp != null) {
            bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
        }
        if (description != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), description);
        }
        if (screen != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), screen);
        }
        if (title != null) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title);
        }
        // The five literal-key fields again need non-empty text; amountText is stored separately
        // from the numeric amount, so both may be present.
        if (pageUrl != null && !pageUrl.isEmpty()) {
            bundle.putString("pageUrl", pageUrl);
        }
        if (amountText != null && !amountText.isEmpty()) {
            bundle.putString("amountText", amountText);
        }
        if (currency != null && !currency.isEmpty()) {
            bundle.putString("currency", currency);
        }
        if (value != null && !value.isEmpty()) {
            bundle.putString("value", value);
        }
        if (appKey != null && !appKey.isEmpty()) {
            bundle.putString("appKey", appKey);
        }
        return bundle;
    }

    /**
     * Each setter overwrites its field and returns this; passing null removes the field from the
     * next bundle, because toBundle skips null values.
     */
    @NonNull
    public CustomEventBuilder setCategory(@Nullable final String category) {
        this.category = category;
        return this;
    }

    @NonNull
    public CustomEventBuilder setReferrer(@Nullable String referrer) {
        this.referrer = referrer;
        return this;
    }

    public CustomEventBuilder setAmount(@Nullable Double amount) {
        this.amount = amount;
        return this;
    }

    @NonNull
    public CustomEventBuilder setUserId(@Nullable String userId) {
        this.userId = userId;
        return this;
    }

    public CustomEventBuilder setScreen(@Nullable String screen) {
        this.screen = screen;
        return this;
    }

    public CustomEventBuilder setStatus(@Nullable String status) {
        this.status = status;
        return this;
    }

    public CustomEventBuilder setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CustomEventBuilder setCampaign(@Nullable String campaign) {
        this.campaign = campaign;
        return this;
    }

    @NonNull
    public CustomEventBuilder setAction(@Nullable String action) {
        this.action = action;
        return this;
    }

    public CustomEventBuilder setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    public CustomEventBuilder setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public CustomEventBuilder setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public CustomEventBuilder setPageUrl(@Nullable String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public CustomEventBuilder setAmountText(@Nullable String amountText) {
        this.amountText = amountText;
        return this;
    }

    public CustomEventBuilder setCurrency(@Nullable String currency) {
        this.currency = currency;
        return this;
    }

    public CustomEventBuilder setValue(@Nullable String value) {
        this.value = value;
        return this;
    }

    public CustomEventBuilder setAppKey(@Nullable String appKey) {
        this.appKey = appKey;
        return this;
    }
}
