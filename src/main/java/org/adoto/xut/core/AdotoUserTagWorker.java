package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import tagging.work.scheduler.TaskScheduler;
import tagging.work.scheduler.TagUploadTask;

/**
 * The user-tag upload as WorkManager work: runs the upload task and asks for a retry when it fails.
 */
public class AdotoUserTagWorker extends Worker {

    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            return Boolean.TRUE.equals(new TagUploadTask(getInputData()).call()) ? Result.success() : Result.retry();
        } catch (Exception e) {
            return Result.retry();
        }
    }

    /** The same upload for a short delay: run on the tag executor instead of through WorkManager. */
    public static class LocalTask implements Runnable {
        public final String name;
        public final Data data;

        public LocalTask(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            TaskScheduler.getScheduler().getExecutor().submit(new TagUploadTask(data));
        }
    }
}
