// Stand-in for the China Telecom account SDK's log hook (the SDK is not served; nothing is logged through it).
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable tr);
}
