/*
 * Sends an event's integer code and bundle to one shared EventFactory tracker. Before sending, it
 * writes a log line through Dispatcher2 under reportTag, built from the name, code and bundle.
 * Subclasses supply only the code and the name, and the bundle is fixed when the report is
 * constructed.
 */
package app.analytics.events.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ui.splash.progress.StringDecryptor;
import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;

public abstract class AbstractReport implements Report {
    public static final String reportTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Assigned once in the static block below, so every report instance sends through this same
     * tracker.
     */
    public static final EventFactory tracker;

    @NonNull
    public final Bundle bundle;

    public AbstractReport(@NonNull Bundle bundle1) {
        bundle = bundle1;
    }

    @Override
    public final void report() {
        final String name = getName();
        final int code = getCode();
        // The log line is written before the tracker call and includes the bundle's string form;
        // the tracker itself receives only the code and the bundle.
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle + "\n", reportTag);
        tracker.sendWithBundle(code, bundle);
    }

    public abstract int getCode();

    @NonNull
    public abstract String getName();

    static {
        // decoded value is discarded
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The priority is passed as the ordinal of EventPriority.LOW, and the two flags are passed
        // as given.
        tracker = new EventFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), EventPriority.LOW.ordinal(), false, true);
    }
}
