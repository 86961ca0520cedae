// Stand-in for the Kuaishou ad SDK core's commercial-log reporter, which sends monitoring logs to the
// ad network's log server; that server is not rebuilt, so a built report is sent nowhere.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

public final class KSLoggerReporter {
    private KSLoggerReporter() {
    }

    public enum ReportClient {
        RESPONE_MONITOR,
        CORE_CONVERT;

        public Reporter buildNormalApmReporter() {
            return new Reporter();
        }

        public Reporter buildMethodCheck(BusinessType businessType, String method) {
            return new Reporter().setBusinessType(businessType);
        }
    }

    public static final class Reporter {
        public Reporter setTag(String tag) {
            return this;
        }

        public Reporter setAdTemplate(AdTemplate adTemplate) {
            return this;
        }

        public Reporter setBusinessType(BusinessType businessType) {
            return this;
        }

        public Reporter setFromJson(boolean fromJson) {
            return this;
        }

        public Reporter putExtra(String key, Object value) {
            return this;
        }

        public void report() {
        }
    }
}
