package sdk.crash.reporting.handlers;

public class CrashReportCollector {

    public interface InfoProvider {
        String getSessionId();
    }
}
