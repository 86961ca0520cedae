/*
 * Thin subclass whose execute forwards its arguments unchanged to the inherited trySend.
 */
package app.report;

import android.os.Bundle;

import app.batch.BatchTask;

/**
 * 上报任务 — 将数据交给父类的上报流程处理
 */
public class UploadTask extends ReportDispatcher {

    public void execute(Bundle data, BatchTask batchTask) {
        trySend(data, batchTask);
    }
}
