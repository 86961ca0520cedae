package com.cmic.gen.sdk.config;

import android.text.TextUtils;

import com.cmic.gen.sdk.util.PrefsHelper;

import obfuscator.runtime.strings.decoder.StringDecoder;

public class ConfigReader
{
    public static int getInt(final int fallback) {
        return PrefsHelper.getIntFromFile(
                StringDecoder.decrypt(new byte[0], new byte[0]),
                StringDecoder.decrypt(new byte[0], new byte[0]),
                fallback);
    }
    public static String getString(final String fallback) {
        final String value = PrefsHelper.getStringFromFile(
                StringDecoder.decrypt(new byte[0], new byte[0]),
                StringDecoder.decrypt(new byte[0], new byte[0]),
                null);
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
    public static boolean isExpired() {
        final long stored = PrefsHelper.getLongFromFile(
                StringDecoder.decrypt(new byte[0], new byte[0]),
                StringDecoder.decrypt(new byte[0], new byte[0]),
                0L);
        return System.currentTimeMillis() >= stored;
    }
    public static boolean checkSimOperator(final boolean withChallenge) {
        String right = StringDecoder.decrypt(new byte[0], new byte[0]);

        if (!withChallenge) {
            right = StringDecoder.decrypt(new byte[0], new byte[0]);
        }

        return StringDecoder.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        right));
    }
    public static int getIntFallback(final int fallback) {
        return PrefsHelper.getIntFromFile(
                StringDecoder.decrypt(new byte[0], new byte[0]),
                StringDecoder.decrypt(new byte[0], new byte[0]),
                fallback);
    }
    public static String getStringFallback(final String fallback) {
        final String value = PrefsHelper.getStringFromFile(
                StringDecoder.decrypt(new byte[0], new byte[0]),
                StringDecoder.decrypt(new byte[0], new byte[0]),
                null);
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
    public static boolean checkSimOperatorFallback(final boolean withChallenge) {
        String right = StringDecoder.decrypt(new byte[0], new byte[0]);

        if (!withChallenge) {
            right = StringDecoder.decrypt(new byte[0], new byte[0]);
        }

        return StringDecoder.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        right));
    }
    public static String getStringOrEmpty(final String fallback) {
        final String value = PrefsHelper.getStringFromFile(
                StringDecoder.decrypt(new byte[0], new byte[0]),
                StringDecoder.decrypt(new byte[0], new byte[0]),
                "");
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
    public static boolean isValidState(final boolean checkNull) {
        String right = StringDecoder.decrypt(new byte[0], new byte[0]);

        if (!checkNull) {
            right = StringDecoder.decrypt(new byte[0], new byte[0]);
        }

        // true when the stored value matches either of the two accepted values
        return StringDecoder.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        right))
                ||
                StringDecoder.decrypt(new byte[0], new byte[0])
                        .equals(PrefsHelper.getStringFromFile(
                                StringDecoder.decrypt(new byte[0], new byte[0]),
                                StringDecoder.decrypt(new byte[0], new byte[0]),
                                right));
    }
    public static boolean containsMarkerA(final boolean checkCode) {
        String right = "";

        if (checkCode) {
            right = StringDecoder.decrypt(new byte[0], new byte[0]);
        }

        return PrefsHelper.getStringFromFile(
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        right)
                .contains(StringDecoder.decrypt(new byte[0], new byte[0]));
    }
    public static boolean containsMarkerB(final boolean checkCode) {
        String right = "";

        if (checkCode) {
            right = StringDecoder.decrypt(new byte[0], new byte[0]);
        }

        return PrefsHelper.getStringFromFile(
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        right)
                .contains(StringDecoder.decrypt(new byte[0], new byte[0]));
    }
    public static boolean matchesOperator(final boolean useChallenge) {
        String right = StringDecoder.decrypt(new byte[0], new byte[0]);

        if (useChallenge) {
            right = StringDecoder.decrypt(new byte[0], new byte[0]);
        }

        return StringDecoder.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        StringDecoder.decrypt(new byte[0], new byte[0]),
                        right));
    }
}
