/*
 * Keeps a process-wide instance, set by init, that finds the SIM operator code and maps it to one
 * of four decrypted results. getOperator takes a code from the caller, or from TelephonyManager
 * when the caller's code is empty. normalizeOperator then compares it with three groups of
 * decrypted codes and falls back to a fourth value. getOperatorCode instead returns the
 * SimSlotManager subscription ID as text.
 */
package com.cmic.gen.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.gen.sdk.sim.SimSlotManager;

import app.ui.splash.progress.StringDecryptor;

public class SimOperatorProvider {
    @SuppressLint("StaticFieldLeak")
    public static SimOperatorProvider instance;
    public final Context context;

    public SimOperatorProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns null until init has run, and each call to init replaces the instance.
     */
    public static SimOperatorProvider getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new SimOperatorProvider(context);
    }

    /**
     * A null or empty operatorCode is replaced by the code from getSimOperator before it is
     * mapped.
     */
    public String getOperator(String operatorCode) {
        if (TextUtils.isEmpty(operatorCode)) {
            operatorCode = getSimOperator();
        }
        return normalizeOperator(operatorCode);
    }

    // Maps the operator code to one of three groups, each with its own result
    private String normalizeOperator(String operatorCode) {
        // The groups are checked in order and the first match wins, so a code listed in two groups
        // maps to the earlier one. Any code that matches no group reaches the final return.
        if (operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            DebugLog.logError(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            DebugLog.logError(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            DebugLog.logError(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }


    /**
     * Returns "" when the telephony service is unavailable; otherwise returns the string from
     * TelephonyManager.getSimOperator, which is the MCC followed by the MNC.
     */
    public String getSimOperator() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (telephonyManager == null) {
            return "";
        }
        String operator = telephonyManager.getSimOperator();
        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator);
        return operator;
    }

    /**
     * Returns the subscription ID as decimal text, so 2 gives "2". A negative ID, or any exception
     * while reading it, gives "".
     */
    public String getOperatorCode() {
        try {
            SimSlotManager manager = SimSlotManager.getInstance();
            int subscriptionId = manager.getSlotState().getSubscriptionId();
            if (subscriptionId >= 0) {
                return Integer.toString(subscriptionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
