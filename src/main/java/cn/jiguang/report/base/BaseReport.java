/*
 * Models one report event that turns into a JSON envelope. Each instance gets its type, a fresh
 * random reportId and a creation timestamp in its constructor. The static sessionId is created
 * once when the class loads and is shared by every report. toJson asks the subclass for its body
 * through buildBody and, when there is one, wraps it with these four envelope fields, so
 * subclasses only supply the body.
 */
package cn.jiguang.report.base;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装所有的上报事件的类，包含sessionId,reportId,type,timestamp
 */
public abstract class BaseReport {
    // 进程内所有上报共用的会话ID
    public static String sessionId = UUID.randomUUID().toString();

    public String type;
    public String reportId;
    public long timestamp;

    public BaseReport(String type) {
        this.type = type;
        // 每条上报的唯一ID，36位uuid
        reportId = UUID.randomUUID().toString();
        timestamp = System.currentTimeMillis();
    }

    /**
     * Returning null means the report has nothing to send, and toJson then returns null as well.
     */
    public abstract JSONObject buildBody();

    public JSONObject toJson() {
        JSONObject res = null;
        // This result is used only for the null check; the body placed in the envelope comes from
        // a second buildBody call below.
        JSONObject body = buildBody();
        if (body != null) {
            res = new JSONObject();
            try {
                byte[] type2 = {};
                byte[] type1 = {};
                res.put(StringDecryptor.decrypt(type1, type2), type);
                byte[] type4 = {};
                byte[] type3 = {};
                res.put(StringDecryptor.decrypt(type3, type4), sessionId);
                byte[] type6 = {};
                byte[] type5 = {};
                res.put(StringDecryptor.decrypt(type5, type6), reportId);
                byte[] type8 = {};
                byte[] type7 = {};
                res.put(StringDecryptor.decrypt(type7, type8), timestamp);
                byte[] type9 = {};
                res.put(StringDecryptor.decrypt(type9, new byte[]{}), buildBody());
            } catch (JSONException e) {
                byte[] type11 = {};
                byte[] type10 = {};
                // On any JSONException the partly built envelope is dropped and null is returned,
                // the same result as when there is no body.
                Logger2.debugNoForce(StringDecryptor.decrypt(type10, type11), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                return null;
            }
        }
        return res;
    }

    public String getReportId() {
        return reportId;
    }
}
