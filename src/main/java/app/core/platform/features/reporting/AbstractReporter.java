/*
 * Sends a prepared Bundle through one EventFactory held in a static field: subclasses give
 * typeCode and kind, and report passes the code and the bundle to that factory, which is built
 * lazily on first use.
 */
package app.core.platform.features.reporting;

import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;
import app.context.AppInfo;
import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;

public abstract class AbstractReporter implements Reporter
{
    @NonNull
    public final Bundle payload;
    @Nullable
    public static volatile EventFactory sharedInstance;

    static
    {
        // Decoded once when the class loads; the value is not kept.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    //region Constructor
    public AbstractReporter(@NonNull final Bundle payload)
    {
        this.payload = payload;
    }
    //endregion

    public abstract int typeCode();

    @NonNull
    public abstract String kind();

    @AnyThread
    @NonNull
    public static EventFactory getInstance()
    {
        if (sharedInstance == null)
        {
            synchronized (AbstractReporter.class)
            {
                // Checked again under the lock so two threads that both saw null build only one
                // factory.
                if (sharedInstance == null)
                {
                    sharedInstance = new EventFactory(AppInfo.getAppId(), EventPriority.LOW.ordinal(), false, true);
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public final void report()
    {
        // The kind is evaluated but only the type code is sent.
        kind();
        final int code = typeCode();
        getInstance().sendWithBundle(code, this.payload);
    }
}
