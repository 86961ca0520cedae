/*
 * Runs a long-lived session on an executor thread. It connects through ConnectManager and sends a
 * registration, first sending an update when the session or channel is missing. It then loops
 * receiving frames and posting each one as an UploadTask until stop() is called or receive throws
 * CodeException. Outcomes are recorded through CacheManager entries and ConnectionManager actions.
 * finish(state) closes the connection and records an end state: 1 for connect failure or loop end,
 * 2 for a negative register code, 3 for a failed update, 4 when retries run out.
 */
package cn.jiguang.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.deviceid2.Bootstrap;
import cn.jiguang.cache5.CacheManager;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.BaseConnection;
import cn.jiguang.net.NioSocket;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.report5.TimeSync;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;
import cn.jiguang.device3.IoUtils;
import cn.jiguang.device3.PackageUtils;

import app.ui.splash.progress.StringDecryptor;

import java.nio.ByteBuffer;

public class ReportTask extends SafeRunnable {

    public Context context;
    /**
     * Set by stop() and read only between receives and before each registration attempt, so it
     * takes effect at those points.
     */
    public boolean stopped;
    public BaseConnection request;

    static {
        EventReporter.reportLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public ReportTask(Context context) {
        this.context = context;
        // Gives request a non-null value before initialize replaces it with the ConnectManager
        // connection, because stop and finish close it or read its host, port and type.
        request = new NioSocket(8128, 20);
        tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void doWork() {
        Logger2.infoNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Thread.currentThread().getId());
        try {
            // On failure doWork returns here without reaching finish(1). initialize's failure
            // paths call finish themselves, except when stopped is set or a positive code other
            // than 108 is reported.
            if (!initialize(context)) {
                Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            while (!stopped) {
                Logger2.debugWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                ByteBuffer byteBuffer;
                try {
                    // A CodeException ends the loop; any other Throwable goes to the outer
                    // handler; both paths then reach finish(1).
                    byteBuffer = request.receive();
                } catch (CodeException e) {
                    Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                }
                deliver(byteBuffer);

                // array() returns the whole backing array, so the logged length is its capacity
                // rather than the remaining bytes.
                Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + byteBuffer.array().length + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + PackageUtils.getPackageName(context));
            }
        } catch (Throwable t) {
            Logger2.errorWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t);
        }
        if (stopped) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        finish(1);
    }

    public synchronized void register() {
        try {
            // Submission failures are only logged, so a task that never starts records no finish
            // state.
            ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this);
        } catch (Throwable t) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
    }

    public synchronized void stop() {
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Closes the connection the loop reads from, then marks stopped so the loop and
        // attemptReport exit at their next check.
        IoUtils.closeQuietly(request);
        stopped = true;

        ExecutorManager.shutdown(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    }

    private boolean initialize(Context context) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Bootstrap.init(context);
        ReportManager mm = ReportManager.getInstance(context);

        ConnectManager connectManager = new ConnectManager(mm);
        try {
            // Replaces the initial connection; on any exception finish(1) closes it, and a
            // CodeException's code is logged.
            request = connectManager.connect(this);
        } catch (Exception e) {
            if (e instanceof CodeException) {
                Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ((CodeException) e).getCode());
            }

            finish(1);
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            return false;
        }
        // Two attempts, and only a 108 reply uses the second one.
        if (attemptReport(2)) {
            return true;
        }
        Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return false;
    }

    private boolean attemptReport(int times) {
        if (stopped) {
            return false;
        }
        // Trace from initialize: times 2 gets 108 and recurses with 1, gets 108 again and recurses
        // with 0, landing here. So at most two registrations are sent before state 4 is recorded.
        if (times <= 0) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clearCache();
            finish(4);
            return false;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + times);

        if (!checkNetwork()) {
            return false;
        }

        // The frame entry is created before sending and then updated with the returned code, so
        // every attempt's outcome is stored.
        String entry = CacheManager.getInstance().createFrameEntry(request.host, request.port, request.type);
        int errorCode = DeviceRegister.sendRegister(context, request);

        CacheManager.getInstance().updateFrameEntry(entry, errorCode);
        // Negative codes end with state 2 without clearing registration state; positive codes
        // clear it first.
        if (errorCode < 0) {
            finish(2);
            return false;
        } else if (errorCode > 0) {
            clearCache();
            // code 108 retries with one attempt fewer
            boolean flag = errorCode == 108;
            if (flag) {
                EventReporter.reportHeartbeat(context);
                return attemptReport(times - 1);
            } else {
                // Other positive codes are published with their code and return false without
                // calling finish.
                reportError(errorCode);
                return false;
            }
        }

        // Zero means registered: a success action is submitted and doWork goes on to its receive
        // loop.
        ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        return true;
    }

    private void deliver(ByteBuffer byteBuffer) {
        // Wraps the frame's full backing array in an UploadTask and posts it through
        // EventReporter.
        EventReporter.postRunnable(new UploadTask(context, byteBuffer.array()));
    }

    private void finish(int state) {

        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        IoUtils.closeQuietly(request);

        ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        // Stores the end state together with the connection's host, port and type.
        CacheManager.getInstance().createScheduledEntry(request.host, request.port, request.type, state);
    }

    private boolean checkNetwork() {
        // Sends an update only when the time-sync session is invalid or no channel is stored;
        // otherwise it returns true without sending anything.
        if (!TimeSync.isSessionValid(context) || TextUtils.isEmpty(ReportUtils.getChannel(context))) {
            String entry = CacheManager.getInstance().createGroupEntry(request.host, request.port, request.type);
            int errorCode = DeviceRegister.sendUpdate(context, request);

            CacheManager.getInstance().updateGroupEntry(entry, errorCode);
            // A nonzero update code is published with the code, registration state is cleared and
            // state 3 is recorded, which ends the registration attempt.
            if (errorCode != 0) {
                Bundle param = new Bundle();
                param.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);

                ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), param);
                clearCache();
                finish(3);
                return false;
            }

            ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        }
        return true;
    }

    private void clearCache() {
        // Used after positive register codes, exhausted retries and failed updates, but not after
        // negative register codes.
        DeviceRegister.clearRegisterState(context);
    }

    private void reportError(int errorCode) {
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode);

        Bundle param = new Bundle();
        param.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
        ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), param);
    }

    public BaseConnection getRequest() {
        // Holds the ConnectManager connection once initialize has connected, and the initial
        // NioSocket before that.
        return request;
    }

}
