/*
 * Turns a JSON object into a flat message record and renders the record back as text.
 * fromJsonString rejects empty text and malformed JSON, then hands the parsed JSONObject to
 * fromJson. fromJson fills the fields with opt* lookups, so missing keys give defaults instead of
 * exceptions. The key names are produced once at class load through HashUtil.hash, so incoming
 * JSON must use those derived keys. The parsing path never assigns detail, so it keeps its empty
 * default.
 */
package cn.jiguang.message;

import android.text.TextUtils;

import cn.jiguang.log.Logger2;
import cn.jiguang.store.HashUtil;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfo {
    public int msgId = 0;
    public String title = "";
    public String category = "";
    public String url = "";
    public String content = "";
    public String sign = "";
    public String extras = "";
    public String detail = "";
    // The JSON text this message was parsed from
    public String rawJson = "";
    public boolean enabled = false;
    public boolean persistent = false;
    /**
     * Each key is computed once during class initialization. fromJson looks fields up by these
     * derived strings, not by the plain field names.
     */
    public static final String KEY_MSG_ID = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_TITLE = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_TYPE = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_CATEGORY = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_CONTENT = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_URL = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_EXTRAS = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_STATUS = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_SIGN = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_PRIORITY = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_ENABLED = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final String KEY_PERSISTENT = HashUtil.hash(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public int type;
    public int priority;
    public int status;

    /**
     * Only rawJson is set here. Every other field keeps its declared default until fromJson
     * assigns it.
     */
    public MessageInfo(String payload) {
        this.rawJson = payload;
    }

    /**
     * Empty or null input logs a warning and returns null. Malformed JSON prints the stack trace
     * and also returns null, so callers must null-check in both cases.
     */
    public static MessageInfo fromJsonString(String content) {
        if (TextUtils.isEmpty(content)) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        } else {
            try {
                JSONObject json = new JSONObject(content);
                return fromJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static MessageInfo fromJson(JSONObject json) {
        if (json == null) {
            // A null object is logged at error level and gives null, the same result as empty text
            // in fromJsonString.
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        } else {
            // rawJson is rebuilt with json.toString(), so key order and spacing can differ from
            // the text first given to fromJsonString.
            MessageInfo msg = new MessageInfo(json.toString());
            // When a key is absent, optInt gives 0, optString gives "" and optBoolean gives false.
            // For example, a message with no id key ends up with msgId 0.
            msg.msgId = json.optInt(KEY_MSG_ID);
            msg.title = json.optString(KEY_TITLE);
            msg.extras = json.optString(KEY_EXTRAS);
            msg.content = json.optString(KEY_CONTENT);
            // These explicit defaults match what optInt and optString return anyway, so type and
            // category behave like the other fields.
            msg.type = json.optInt(KEY_TYPE, 0);
            msg.category = json.optString(KEY_CATEGORY, "");
            msg.priority = json.optInt(KEY_PRIORITY);
            msg.url = json.optString(KEY_URL);
            msg.sign = json.optString(KEY_SIGN);
            msg.status = json.optInt(KEY_STATUS);
            msg.enabled = json.optBoolean(KEY_ENABLED);
            msg.persistent = json.optBoolean(KEY_PERSISTENT);
            return msg;
        }
    }

    /**
     * Each field is preceded by a decrypted prefix. String fields, and also enabled and
     * persistent, are followed by a closing quote; the int fields are not. The final brace closes
     * the whole record.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.msgId);
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.title).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.type);
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.category).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.priority);
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.url).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.content).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.sign).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.extras).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.status);
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.detail).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.enabled).append("'");
        str.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.persistent).append("'");
        str.append("}");
        return str.toString();
    }
}
