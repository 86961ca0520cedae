/*
 * A mutable record of one step in a verification flow. Each fill and check method overwrites only
 * some of the public fields in place, and toJson, toLogString and toString read them back out. A
 * field that a given method does not touch keeps its earlier value, so a reused record can carry
 * over values from a previous step. The check methods also return whether the supplied code counts
 * as success. isRetryable decides from kind and code whether the step may be retried, and
 * TimedRecord asks it of the last record in its list.
 */
package cn.jiguang.verifysdk.config;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRecord {

    public String name;

    public String kind;

    /**
     * Defaults to -1. checkResult and checkFullResult succeed only on 0, and checkCode only on
     * 103000, so a record whose code was never set passes none of these success tests.
     */
    public int code = -1;

    public String action;

    public String stage;

    public String result;

    public String message;

    public String detail;

    public String extra;

    public String extraInfo;

    public long timestamp;

    /**
     * Joins only kind, code and action between decoded separators and leaves the other fields out.
     * TimedRecord.buildLog appends these strings one after another with nothing in between.
     */
    public String toLogString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.kind + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.action + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public ReportRecord(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.kind + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.action + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.stage + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.result + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.message + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.detail + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.extra + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.extraInfo + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timestamp + '}';
    }

    /**
     * index is the record's position in its owner's list, as passed by TimedRecord.buildReport.
     * With org.json, putting a null value removes the key, so fields that are still null simply do
     * not appear in the object.
     */
    public JSONObject toJson(int index) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.name);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), index);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.kind);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.code);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.action);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.result);
            // Only for one decoded kind is detail added, and message too unless the code is
            // 103000. The non-empty message check below runs whatever the kind is.
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(this.kind)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.detail);
                if (this.code != 103000) {
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.message);
                }
            }
            if (!TextUtils.isEmpty(this.message)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.message);
            }
        } catch (JSONException e) {
            // If a put throws, the object built up to that point is returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Replaces kind with a fixed decoded value, overriding the one given to the constructor.
     * message, extra and extraInfo are left as they were. fillResultWithMessage does the same and
     * also sets message.
     */
    public void fillResult(int code, String stage, String result, String action, String detail) {
        this.kind = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.code = code;
        this.stage = stage;
        this.result = result;
        this.action = action;
        this.detail = detail;
    }

    public void fillResultWithMessage(int code, String stage, String result, String action, String message, String detail) {
        this.kind = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.code = code;
        this.stage = stage;
        this.result = result;
        this.action = action;
        this.message = message;
        this.detail = detail;
    }

    /**
     * Copies kind into result as well, so both fields match afterwards. stage and message are not
     * changed.
     */
    public void fillSource(String kind, int code, String action, String detail) {
        this.kind = kind;
        this.result = kind;
        this.code = code;
        this.action = action;
        this.detail = detail;
    }

    /**
     * fillStep, fillError and fillFailure set exactly the same five fields. fillStepWithExtra and
     * fillErrorWithExtra also set extra. None of them changes detail or result.
     */
    public void fillStep(String kind, int code, String action, String stage, String message) {
        this.kind = kind;
        this.code = code;
        this.action = action;
        this.stage = stage;
        this.message = message;
    }

    public void fillStepWithExtra(String kind, int code, String action, String stage, String extra, String message) {
        this.kind = kind;
        this.code = code;
        this.action = action;
        this.stage = stage;
        this.extra = extra;
        this.message = message;
    }

    /**
     * Fixes kind and stores code, action and extra, then returns true only for 103000. For
     * example, 103101 is stored but the method returns false.
     */
    public boolean checkCode(int code, String action, String extra) {
        this.kind = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.code = code;
        this.action = action;
        this.extra = extra;
        return code == 103000;
    }

    public boolean checkResult(int code, String stage, String action, String result) {
        this.kind = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.code = code;
        this.action = action;
        this.result = result;
        this.stage = stage;
        // equals is called on the decoded constant, so a null result gives false instead of
        // throwing.
        return code == 0 && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(result) && !TextUtils.isEmpty(stage);
    }

    public boolean checkFullResult(String kind, int code, String action, String stage, String extra, String result, String extraInfo) {
        this.kind = kind;
        this.code = code;
        this.action = action;
        this.stage = stage;
        this.extra = extra;
        this.result = result;
        this.extraInfo = extraInfo;
        // The fallback changes only the stored field. The return test below still uses the result
        // parameter, so an empty result returns false even after this.result is set to kind.
        if (TextUtils.isEmpty(result)) {
            this.result = kind;
        }
        return code == 0 && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(result) && !TextUtils.isEmpty(stage);
    }

    public void fillError(String kind, int code, String action, String stage, String message) {
        this.kind = kind;
        this.code = code;
        this.action = action;
        this.stage = stage;
        this.message = message;
    }

    public void fillErrorWithExtra(String kind, int code, String action, String stage, String extra, String message) {
        this.kind = kind;
        this.code = code;
        this.action = action;
        this.stage = stage;
        this.extra = extra;
        this.message = message;
    }

    public boolean isRetryable() {
        if (TextUtils.isEmpty(this.kind)) {
            return false;
        }
        String value = this.kind;
        int branch = -1;
        // Hash is compared first, then the exact value is confirmed
        switch (value.hashCode()) {
            case 2154:
                if (value.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    branch = 0;
                }
                break;
            case 2161:
                if (value.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    branch = 1;
                }
                break;
            case 2162:
                if (value.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    branch = 2;
                }
                break;
        }
        // Branch 0 is retryable for codes 103119, 103101 and 2006. Branch 1 is retryable for 1 and
        // 2006, and branch 2 for -20005 and 2006. Any other kind gives false, so code 2006 counts
        // only under the three matched kinds.
        if (branch != 0) {
            if (branch != 1) {
                if (branch != 2) {
                    return false;
                }
                return this.code == -20005 || this.code == 2006;
            }
            return this.code == 1 || this.code == 2006;
        }
        return this.code == 103119 || this.code == 103101 || this.code == 2006;
    }

    public void fillFailure(String kind, int code, String action, String stage, String message) {
        this.kind = kind;
        this.code = code;
        this.action = action;
        this.stage = stage;
        this.message = message;
    }
}
