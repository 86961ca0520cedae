/*
 * Runs a tag job after a delay and chooses the mechanism by the length of that delay. Delays under
 * 900000 ms (15 minutes) post a LocalTask on a handler tied to a shared handler thread. Longer
 * delays cancel the named unique work and enqueue a fresh one-time AdotoUserTagWorker request that
 * needs a connected network. Exceptions from WorkManager are reported as an event and not
 * rethrown.
 */
package tagging.work.scheduler;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.context.AppInfo;
import app.common.core.concurrent.AppExecutors;

import java.util.concurrent.TimeUnit;

import app.tagging.core.report.EventReporter;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.ui.splash.progress.StringDecryptor;

public class DelayedWorkScheduler {
    public static Handler handler = new Handler(AppExecutors.getHandlerThread().getLooper());

    public static void scheduleWork(Data data, long delayMs) {
        // Short delays run on the local handler, longer ones go through WorkManager
        if (delayMs < 900000L) {
            // A null token removes every pending callback and message on this handler, so a new
            // short job replaces an earlier one instead of stacking with it.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.LocalTask(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data), delayMs);
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .build();

        try {
            // Cancelling first lets the new request take the name under ExistingWorkPolicy.KEEP;
            // without the cancel, KEEP would keep a pending older request and drop this one.
            WorkManager.getInstance(AppInfo.getContext()).cancelUniqueWork(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // If the worker asks for a retry, the wait grows linearly from 10000 ms.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .build();
            WorkManager.getInstance(AppInfo.getContext()).enqueueUniqueWork(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ExistingWorkPolicy.KEEP, workRequest);
        } catch (Exception ex) {
            Bundle b = new Bundle();
            b.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            b.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ex.getMessage());
            EventReporter.sendMessage(84037493, b, true);
        }
    }
}
