/*
 * Performs one upload of device information and records the outcome. doUpload returns false right
 * away when there is no active network. Otherwise it reports a start event with fields copied from
 * the input Data and sends a DeviceInfoRequest, built from the scheduler's current config,
 * synchronously. It then compares the returned status with the one stored in preferences. Only a
 * changed status leads to saveResult and a broadcast scoped to this package. Each request that is
 * sent ends with a second event that carries the result kind, and call delegates to doUpload so
 * any executor taking a Callable can run it.
 */
package tagging.work.scheduler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import app.context.AppInfo;
import app.context.common.net.NetworkUtils;
import app.net.HttpCall;
import app.net.Result;

import java.util.Map;
import java.util.concurrent.Callable;

import app.prefs.remote.PrefsHelper;
import app.tagging.core.report.EventReporter;
import app.tagging.core.upload.DeviceInfoRequest;
import app.tagging.core.upload.ResponseDecoder;
import app.tagging.core.upload.UploadResponse;

import tagging.work.TagConfig;
import tagging.work.TagManager;

import app.ui.splash.progress.StringDecryptor;

public class TagUploadTask implements Callable {
    /**
     * May be null; doUpload then sends its start event without the copied input fields.
     */
    public Data inputData;

    @Override
    public Object call() throws Exception {
        return doUpload();
    }

    public TagUploadTask(Data data) {
        inputData = data;
    }

    /**
     * The token is written only when present, but the status always is, and the headers bundle is
     * rebuilt from every response header. doUpload calls this only after checking that headers is
     * non-empty.
     */
    public final void saveResult(Context context, UploadResponse uploadResponse) {
        Bundle data = new Bundle();
        if (uploadResponse.token != null) {
            data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uploadResponse.token);
        }
        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uploadResponse.status);
        PrefsHelper.putBundle(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
        PrefsHelper.remove(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Bundle headersBundle = new Bundle();
        for (Map.Entry<String, String> entry : uploadResponse.headers.entrySet()) {
            headersBundle.putString(entry.getKey(), entry.getValue());
        }
        PrefsHelper.putBundle(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), headersBundle);
    }

    public Boolean doUpload() {
        Context context = AppInfo.getContext();
        if (!NetworkUtils.hasActiveNetwork(context)) return Boolean.valueOf(false);
        Bundle b = new Bundle();
        b.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (inputData != null) {
            b.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), inputData.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L));
            b.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), inputData.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }
        EventReporter.BundleSender.sendBundle(b);

        TagConfig config = TaskScheduler.getScheduler().getConfig();
        Result<UploadResponse> result = new HttpCall<UploadResponse>(context, new DeviceInfoRequest(context, config), new ResponseDecoder(context)).executeSync();
        boolean uploadSuccess = true;
        Bundle errorBundle = new Bundle();
        // Any kind other than 0 counts as a failure; the response body is not examined, but the
        // kind is still reported below.
        if (result.kind != 0) {
            uploadSuccess = false;
        } else {
            UploadResponse uploadResponse = (UploadResponse) result.data;
            // A response without headers changes nothing stored; only its appId, if there is a
            // response at all, goes into the report.
            if (uploadResponse == null || uploadResponse.headers == null || uploadResponse.headers.isEmpty()) {
                if (uploadResponse != null) {
                    errorBundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uploadResponse.appId);
                }
            } else {
                errorBundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uploadResponse.appId);
                // The stored status defaults to 0, so a first response with status 0 counts as
                // unchanged and nothing is saved or broadcast.
                if (uploadResponse.status == PrefsHelper.getInt(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)) {
                    errorBundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    // Status changed: store the new result and notify the app
                    errorBundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    EventReporter.putLimitedEntries(uploadResponse.headers);
                    saveResult(context, uploadResponse);
                    Intent intent = new Intent(TagManager.defaultKey);
                    // Limiting the intent to this package keeps the broadcast inside the app.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            }
        }
        errorBundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        errorBundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "" + result.kind);
        EventReporter.BundleSender.sendBundle(errorBundle);
        // True for kind 0 even when nothing was saved; false only for a failed request, because
        // the no-network case returned earlier.
        return uploadSuccess;
    }
}
