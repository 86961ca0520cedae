package app.download.db;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.service.DownloadService;

@TargetApi(21)
public class DownloadJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        String packageName = getPackageName();
        Intent intent = new Intent(NetworkConfig.appendHostSuffix(packageName));
        intent.setClassName(getPackageName(), DownloadService.getReceiverClass().getName());
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
