/*
 * Base for event builders: each subclass provides a bundle, a code and a name, and toReport adapts
 * them into a Report whose report() logs and sends them.
 */
package app.analytics.events.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class KeyKind {
    @NonNull
    public abstract Bundle toBundle();

    public abstract int getCode();

    @NonNull
    public abstract String getName();

    // Wraps this event's bundle, code and name into a report.
    public final Report toReport() {
        // The bundle is built once here, so builder changes made after toReport do not reach this
        // report; the code and name are read back from the builder each time report runs.
        final Bundle bundle = toBundle();
        return new AbstractReport(bundle) {
            @Override
            public int getCode() {
                return KeyKind.this.getCode();
            }

            @NonNull
            @Override
            public String getName() {
                return KeyKind.this.getName();
            }
        };
    }
}
