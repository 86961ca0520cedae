/*
 * Holds one parsed server reply. parse reads a status code, a token and an encrypted payload from
 * JSON, and decrypts the payload with CryptoUtils.decrypt and the caller's key. Depending on the
 * code, it then fills number and sign, or list.
 */
package cn.jiguang.verifysdk.response;

import cn.jiguang.verifysdk.crypto.rsa.CryptoUtils;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponse {
    /**
     * Stays -1 only until parse runs. JSONObject.optInt returns 0 for a missing or non-numeric
     * field, and parse treats 0 as the number-and-sign case.
     */
    public int code = -1;
    public String token;
    public String cipherText;

    public String number;
    public String sign;

    /**
     * parse only appends to the list, so calling it twice on one instance accumulates entries.
     */
    public ArrayList<String> list = new ArrayList<String>();

    public int getCode() {
        return code;
    }

    /**
     * Any exception is caught and logged, such as a malformed body or a null decrypt result when
     * code is 0 or 30002. Fields assigned before the failure keep their new values.
     */
    public void parse(String responseBody, String key) {

        try {

            JSONObject jo = new JSONObject(responseBody);

            code = jo.optInt(StringDecryptor.decrypt(new byte[]{119, 65, 118, 81, 105, 80}, new byte[]{}));
            token = jo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cipherText = jo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // Decryption runs before the code is checked, so it happens for every code, and for
            // codes other than 0 and 30002 the result is discarded.
            String dc = CryptoUtils.decrypt(cipherText, key);
            if (code == 0) {
                JSONObject dcJO = new JSONObject(dc);
                number = dcJO.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                sign = dcJO.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (code == 30002) {
                JSONObject dcJO = new JSONObject(dc);
                // For code 30002, each element of the decrypted JSON array is appended as a
                // string. A missing array makes array null, so the loop throws and ends in the
                // catch.
                JSONArray array = dcJO.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }

            }

        } catch (Throwable e) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

    }

    public String getToken() {
        return token;
    }

    public String getNumber() {
        return number;
    }

    public String getSign() {
        return sign;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
