/*
 * A timed report of one session-level operation. Its category (ATTEMPT, CALL or ROUND) chooses the
 * report type, the rate-limit rule in shouldReport and which optional keys buildReport writes.
 * markStart and markEnd measure duration on the elapsed-realtime clock, while pauseTiming and
 * resumeTiming feed endTime and elapsed. Child ReportRecords collect in a copy-on-write list,
 * which buildReport serialises with their indices and buildLog joins into one string.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.verifysdk.storage.report.BaseReport;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimedRecord extends BaseReport {
    public int code;
    public String name;
    public int netType;
    /**
     * Starts empty rather than null, so ATTEMPT and ROUND reports include it unless it is set to
     * null later.
     */
    public String desc = "";
    public VerifySession.SessionConfig category;
    public int duration;
    public long startTime;
    public long endTime;
    public long timeout;
    public String content;
    public int elapsed;
    /**
     * A copy-on-write list, so records can be added while buildLog iterates; its for-each loop
     * walks a snapshot.
     */
    public List<ReportRecord> records = new CopyOnWriteArrayList<>();
    /**
     * Static, so pausing or resuming any instance changes how updateElapsed behaves for every
     * TimedRecord.
     */
    public static boolean timingActive = true;

    public TimedRecord(VerifySession.SessionConfig sessionConfig, int netType, long serviceTimeOut, long timeout) {
        super(serviceTimeOut);
        this.netType = netType;
        this.category = sessionConfig;
        this.timeout = timeout;
    }

    @Override
    public String getType() {
        String val = "";
        // A category not listed here returns the empty string. A null category throws
        // NullPointerException from the enum switch.
        switch (category) {
            case ATTEMPT:
                val = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            case CALL:
                val = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            case ROUND:
                val = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
        }
        return val;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    /**
     * elapsed is measured only once: it needs endTime set by pauseTiming and elapsed still at 0.
     * For example, a pause at 5000 ms and a call at 6200 ms give 1200. While paused, the value is
     * replaced by timeout.
     */
    private void updateElapsed() {
        if (this.endTime > 0 && this.elapsed == 0) {
            this.elapsed = (int) Math.abs(SystemClock.elapsedRealtime() - this.endTime);
        }
        // While timing is paused the configured timeout is reported instead
        if (!timingActive) {
            this.elapsed = (int) this.timeout;
        }
    }

    @Override
    public boolean shouldReport(Context context) {
        boolean isReport = true;
        // Reports when no session loads or the session has no limits. Otherwise it reports only if
        // the matching limit is exactly 1, so maxCalls of 0 or 2 blocks CALL reports.
        if (LoginManager.getInstance().loadSession()) {
            SdkConfig.Limits rateLimits = LoginManager.getInstance().getSession().limits;
            if (rateLimits == null) {
                return true;
            }
            switch (category) {
                case ATTEMPT:
                    isReport = rateLimits.maxAttempts == 1;
                    break;
                case CALL:
                    isReport = rateLimits.maxCalls == 1;
                    break;
                case ROUND:
                    isReport = rateLimits.maxRounds == 1;
                    break;
            }
        }
        return isReport;
    }

    @Override
    public JSONObject buildReport() {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code);
            reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);
            if (category == VerifySession.SessionConfig.ATTEMPT || category == VerifySession.SessionConfig.ROUND) {
                reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), desc);
            }
            // elapsed goes in only when positive and content only when non-empty, so unmeasured or
            // unset values leave their keys out.
            if (elapsed > 0) {
                reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), elapsed);
            }
            if (!TextUtils.isEmpty(content)) {
                reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
            }
            if (category == VerifySession.SessionConfig.ROUND) {
                reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), netType);
            }
            JSONArray rounds = new JSONArray();
            // Null records are skipped, but i still counts them, so indices can have gaps: [a,
            // null, b] gives 0 and 2.
            for (int i = 0; i < records.size(); i++) {
                ReportRecord record = records.get(i);
                if (record != null) {
                    rounds.put(record.toJson(i));
                }
            }
            reportJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rounds);
        } catch (JSONException ignored) {
        }
        return reportJson;
    }

    /**
     * Only the last record is checked. An empty list or a null last entry gives false.
     */
    public boolean isLastRetryable() {
        if (this.records.size() > 0) {
            ReportRecord last = records.get(records.size() - 1);
            if (last != null) {
                return last.isRetryable();
            }
        }
        return false;
    }

    public String buildLog() {
        StringBuilder logBuilder = new StringBuilder();
        for (ReportRecord record : records) {
            if (record != null) {
                logBuilder.append(record.toLogString());
            }
        }
        return logBuilder.toString();
    }

    public void markStart() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void markEnd() {
        // If markStart never ran, startTime is 0 and duration keeps its previous value, which
        // starts at 0.
        if (startTime > 0) {
            duration = (int) Math.abs(SystemClock.elapsedRealtime() - this.startTime);
        }
        updateElapsed();
    }

    public void pauseTiming() {
        timingActive = false;
        // Stores the pause moment. resumeTiming then measures elapsed from it, unless elapsed is
        // already nonzero.
        endTime = SystemClock.elapsedRealtime();
    }

    public void resumeTiming() {
        timingActive = true;
        updateElapsed();
    }
}
