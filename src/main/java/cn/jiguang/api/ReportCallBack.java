package cn.jiguang.api;

/** Told the result of a report: 0 when it was handed on, else the error code. */
public interface ReportCallBack {
    void onFinish(int errorCode);
}
