package cn.jiguang.crash2;

import android.content.Context;

import cn.jiguang.api.ReportCallBack;
import cn.jiguang.report.ReportSwitch;
import cn.jiguang.thread.SafeRunnable;

import org.json.JSONObject;

/** Hands a saved crash report to the core's reporter and deletes its file once it is taken. */
public class SaveReportTask extends SafeRunnable {
    private final CrashHandler handler;
    private final Context context;
    private final JSONObject report;
    private final String filePath;

    public SaveReportTask(CrashHandler handler, Context context, JSONObject report, String filePath) {
        this.handler = handler;
        this.context = context;
        this.report = report;
        this.filePath = filePath;
    }

    @Override
    public void doWork() {
        ReportSwitch.reportJson(context, report, new ReportCallBack() {
            @Override
            public void onFinish(int errorCode) {
                if (errorCode == 0) {
                    CrashHandler.deleteReport(context, filePath);
                }
            }
        });
    }
}
