/*
 * Collects optional text and number fields through chained setters, and toBundle copies each field
 * that is set into a new Bundle under its own decoded key. PayloadSource.createReporter then wraps
 * that bundle in a reporter tagged with this class's fixed type code. Strings count as set only
 * when non-null and non-empty, and numbers count as set when non-null, so an unset field leaves no
 * key at all. The bundle is built when the reporter is made, so setters called afterwards do not
 * change a reporter that already exists.
 */
package app.core.platform.features.reporting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.ui.splash.progress.StringDecryptor;

public class BasicPayload extends PayloadSource
{
    @Nullable
    public String name;
    @Nullable
    public String title;
    @Nullable
    public String message;
    @Nullable
    public String subtitle;
    @Nullable
    public String group;
    @Nullable
    public String label;

    @Nullable
    public String extra;
    @Nullable
    public String token;

    /**
     * Boxed Integer rather than int so that null means unset and leaves no bundle entry.
     */
    @Nullable
    public Integer retries;
    @Nullable
    public Integer priority;

    /**
     * Each setter returns this, so calls chain, for example new
     * BasicPayload().title(t).name(n).createReporter().
     */
    public BasicPayload title(@Nullable final String title)
    {
        this.title = title;
        return this;
    }

    public BasicPayload subtitle(@Nullable final String subtitle)
    {
        this.subtitle = subtitle;
        return this;
    }

    public BasicPayload extra(@Nullable final String extra)
    {
        this.extra = extra;
        return this;
    }

    public BasicPayload priority(@Nullable final Integer priority)
    {
        this.priority = priority;
        return this;
    }

    public BasicPayload name(@Nullable final String name)
    {
        this.name = name;
        return this;
    }

    /** The jump target the membership page was opened for, as the feature gate tells it. */
    @Nullable
    public String axInfo;

    public BasicPayload setAxInfo(@Nullable final String axInfo)
    {
        this.axInfo = axInfo;
        return this;
    }

    public BasicPayload label(@Nullable final String label)
    {
        this.label = label;
        return this;
    }

    /**
     * Fixed code that the reporter built from this payload sends with its bundle.
     */
    @Override
    public int typeCode()
    {
        return 67240565;
    }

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
        // A fresh Bundle is built on each call, so two reporters made from the same object each
        // get their own copy.
        Bundle bundle = new Bundle();
        // Empty strings are skipped like null: a name of "" adds no entry.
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
        if (!Strings.isNullOrEmpty(this.axInfo))
        {
            bundle.putString("ax_info", this.axInfo);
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
        // A retries value of 0 is still put, since only null is skipped.
        if (this.retries != null)
        {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.retries);
        }
        if (this.priority != null)
        {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.priority);
        }

        return bundle;
    }
}
