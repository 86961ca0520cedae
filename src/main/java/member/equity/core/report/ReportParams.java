package member.equity.core.report;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.analytics.events.report.Report;
import app.analytics.events.report.ReportEvent;
import app.ui.splash.progress.StringDecryptor;

/** The equity-check report: the report event's fields plus the equity end time and the paid flag. */
public final class ReportParams extends ReportEvent {
    public String endTime;
    public String paySuccess;

    public ReportParams setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public ReportParams setPaySuccess(String paySuccess) {
        this.paySuccess = paySuccess;
        return this;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        if (endTime != null && !endTime.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endTime);
        }
        if (paySuccess != null && !paySuccess.isEmpty()) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paySuccess);
        }
        return bundle;
    }

    public Report getBuilder() {
        return toReport();
    }
}
