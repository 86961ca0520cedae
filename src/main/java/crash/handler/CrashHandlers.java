/*
 * Builds an uncaught-exception handler chain around an existing handler: a forwarding layer
 * always, then a reporting layer on top when the config enables crash reporting. Any layer already
 * present is not added again.
 */
package crash.handler;

import app.config3.AppConfig;
import crash.filter.CrashFilter;

public class CrashHandlers {

    public static Thread.UncaughtExceptionHandler installHandler(Thread.UncaughtExceptionHandler handler, AppConfig config) {
        // An existing ReportingHandler comes back unchanged, so installing twice does not stack
        // wrappers.
        if (handler instanceof ReportingHandler) return handler;
        handler = CrashHandlers.wrapForwarding(handler);
        if (config.isCrashReportingEnabled()) handler = CrashHandlers.wrapWithReporting(handler, config.getCrashPolicy());
        return handler;
    }

    public static Thread.UncaughtExceptionHandler wrapWithReporting(Thread.UncaughtExceptionHandler handler, CrashFilter policy) {
        if (handler instanceof CrashReportHandler) return handler;
        return new CrashReportHandler(handler, policy);
    }

    public static Thread.UncaughtExceptionHandler wrapForwarding(Thread.UncaughtExceptionHandler handler) {
        if (handler instanceof ForwardingCrashHandler) return handler;
        return new ForwardingCrashHandler(handler);
    }
}
