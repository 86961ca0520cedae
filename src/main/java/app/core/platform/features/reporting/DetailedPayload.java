/*
 * Follows the same pattern as BasicPayload over a larger set of fields. Chained setters fill some
 * of the fields, and toBundle copies every set field into a new Bundle under its own decoded key.
 * createReporter then wraps that bundle with this class's own type code. Strings are written only
 * when non-null and non-empty, and the three Integer fields only when non-null.
 */
package app.core.platform.features.reporting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.ui.splash.progress.StringDecryptor;

public class DetailedPayload extends PayloadSource
{
    @Nullable
    public String name;
    @Nullable
    public String title;
    @Nullable
    public String build;
    @Nullable
    public String version;
    @Nullable
    public String message;
    @Nullable
    public String subtitle;
    @Nullable
    public String group;
    @Nullable
    public String label;
    @Nullable
    public String device;
    @Nullable
    public String mode;
    @Nullable
    public String region;
    @Nullable
    public String host;
    @Nullable
    public String category;
    @Nullable
    public String platform;
    @Nullable
    public String extra;
    @Nullable
    public String token;
    @Nullable
    public String note;
    @Nullable
    public String locale;

    /**
     * Boxed so that null marks a value as unset; 0 is a real value and is written.
     */
    @Nullable
    public Integer level;
    @Nullable
    public Integer count;
    @Nullable
    public Integer sequence;

    /**
     * Setters return this for chaining and replace any earlier value, null included; only
     * subtitle, title, label, name and note have one, and the remaining public fields can be
     * assigned directly.
     */
    public DetailedPayload subtitle(@Nullable final String subtitle)
    {
        this.subtitle = subtitle;
        return this;
    }

    public DetailedPayload title(@Nullable final String title)
    {
        this.title = title;
        return this;
    }

    public DetailedPayload label(@Nullable final String label)
    {
        this.label = label;
        return this;
    }

    public DetailedPayload name(@Nullable final String name)
    {
        this.name = name;
        return this;
    }

    /**
     * Fixed code sent with this payload's bundle, distinct from the one BasicPayload returns.
     */
    @Override
    public int typeCode()
    {
        return 67262581;
    }

    /**
     * The kind is decoded again on every call, since nothing caches it.
     */
    @NonNull
    @Override
    public String kind()
    {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public Bundle toBundle()
    {
        // A new Bundle is built per call, so a reporter keeps the values present when
        // createReporter ran, and later field changes don't reach it.
        Bundle bundle = new Bundle();
        // Example: if mode is "" and sequence is 0 and nothing else is set, the bundle holds only
        // the sequence entry, because empty strings are skipped while integers are checked only
        // for null.
        if (!Strings.isNullOrEmpty(this.mode))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.mode);
        }
        if (!Strings.isNullOrEmpty(this.platform))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.platform);
        }
        if (this.sequence != null)
        {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sequence);
        }
        if (!Strings.isNullOrEmpty(this.host))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.host);
        }
        if (!Strings.isNullOrEmpty(this.version))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.version);
        }

        if (!Strings.isNullOrEmpty(this.note))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.note);
        }
        if (!Strings.isNullOrEmpty(this.category))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.category);
        }
        if (!Strings.isNullOrEmpty(this.device))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.device);
        }
        if (this.level != null)
        {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.level);
        }
        if (this.count != null)
        {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.count);
        }
        if (!Strings.isNullOrEmpty(this.region))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.region);
        }
        if (!Strings.isNullOrEmpty(this.build))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.build);
        }
        if (!Strings.isNullOrEmpty(this.locale))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.locale);
        }
        // The remaining fields are the ones BasicPayload also has, written in its order; there is
        // no ax_info entry here.
        if (!Strings.isNullOrEmpty(this.name))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.name);
        }
        if (!Strings.isNullOrEmpty(this.message))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.message);
        }
        if (!Strings.isNullOrEmpty(this.subtitle))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.subtitle);
        }
        if (!Strings.isNullOrEmpty(this.title))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.title);
        }
        if (!Strings.isNullOrEmpty(this.label))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.label);
        }
        if (!Strings.isNullOrEmpty(this.group))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.group);
        }
        if (!Strings.isNullOrEmpty(this.token))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.token);
        }
        if (!Strings.isNullOrEmpty(this.extra))
        {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.extra);
        }

        // An empty bundle is returned when no field is set.
        return bundle;
    }

    /**
     * Like the other setters, note returns this and stores null as given, which then keeps the
     * note out of the bundle.
     */
    public DetailedPayload note(@Nullable final String note)
    {
        this.note = note;
        return this;
    }
}
