/*
 * Builds event reports: send creates an empty Bundle, has the subclass fill it through fillBundle,
 * then passes it to AppInfo.dispatchEvent with the shared eventName and this report's reportType
 * code.
 */
package app.event.data;

import android.os.Bundle;

import app.context.AppInfo;

import app.ui.splash.progress.StringDecryptor;

public abstract class BundleReport {

    /**
     * Assigned once in the static initializer, so every report of every subclass is sent under
     * this same name.
     */
    public static final String eventName;

    public final int reportType;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        eventName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public BundleReport(final int reportType) {
        this.reportType = reportType;
    }

    public final void send() {

        final Bundle bundle = new Bundle();
        fillBundle(bundle);
        AppInfo.dispatchEvent(eventName, reportType, bundle);

    }

    public abstract void fillBundle(Bundle bundle);

}
