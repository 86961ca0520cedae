package cn.jiguang.identity;

/** One exception of a crash report's cause chain. */
public class ExceptionInfo {
    public StackTraceInfo stackTrace;
    public Long threadId;
    public String type;
    public CrashParams params;
    public String packageName;
    public String message;

    public void setStackTrace(StackTraceInfo stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParams(CrashParams params) {
        this.params = params;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
