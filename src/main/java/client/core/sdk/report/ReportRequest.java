package client.core.sdk.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.analytics.events.report.ReportEvent;
import app.ui.splash.progress.StringDecryptor;

/** The SDK's error report: the report event's fields plus the title and the error message. */
public final class ReportRequest extends ReportEvent {
    public String message;

    public ReportRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReportRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        if (message != null && !message.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
        }
        return bundle;
    }
}
