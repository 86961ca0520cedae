package sdk.stats.core.event.record.impl;

import android.os.Bundle;

import sdk.helper.common.util.EventReporter;

/** One event of a task: its values go out with the task's id. */
public class AnalyticsEvent {
    public String taskId;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void sendEvent(int id, Bundle bundle) {
        Bundle values = bundle != null ? bundle : new Bundle();
        EventReporter.putIfNotEmpty(values, "task_id", taskId);
        EventReporter.sendBundle(id, values);
    }
}
