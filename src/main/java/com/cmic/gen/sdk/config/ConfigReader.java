/*
 * Static helpers that read entries from a preferences store through PrefsHelper and turn them into
 * ints, strings or yes/no answers. Every call decrypts its own pair of lookup strings through
 * StringDecryptor and a default, then reads the store again, so no state is kept between calls.
 * Readers pass the caller's fallback through or replace empty results with it. The boolean checks
 * pick the read's default from their flag, then compare the result with a decrypted expected
 * value. isExpired compares a stored time with the clock.
 */
package com.cmic.gen.sdk.config;

import android.text.TextUtils;

import com.cmic.gen.sdk.util.PrefsHelper;

import app.ui.splash.progress.StringDecryptor;

public class ConfigReader
{
    /**
     * The caller's fallback is handed to PrefsHelper as the read default, so whatever PrefsHelper
     * does for a missing entry decides the result.
     */
    public static int getInt(final int fallback) {
        return PrefsHelper.getIntFromFile(
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                fallback);
    }
    public static String getString(final String fallback) {
        // Reads with a null default, so a missing entry falls through to the isEmpty test below.
        final String value = PrefsHelper.getStringFromFile(
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                null);
        // TextUtils.isEmpty is true for both null and "", so a stored empty string also yields
        // fallback.
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
    public static boolean isExpired() {
        // A missing entry reads as 0L, which any current time reaches, so an unset value counts as
        // expired.
        final long stored = PrefsHelper.getLongFromFile(
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                0L);
        // The test uses >=, so the exact stored instant already counts: stored 1000 gives false at
        // 999 and true at 1000.
        return System.currentTimeMillis() >= stored;
    }
    /**
     * The flag only chooses which decrypted string serves as the read default; once the entry
     * exists, the flag has no effect on the result.
     */
    public static boolean checkSimOperator(final boolean withChallenge) {
        String right = StringDecryptor.decrypt(new byte[0], new byte[0]);

        if (!withChallenge) {
            right = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        // equals is called on the decrypted expected value, not on the stored one.
        return StringDecryptor.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        right));
    }
    /**
     * Same read pattern as getInt; which entry is read depends only on the decrypted strings.
     */
    public static int getIntFallback(final int fallback) {
        return PrefsHelper.getIntFromFile(
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                fallback);
    }
    public static String getStringFallback(final String fallback) {
        // Null default plus the isEmpty test maps both a missing and an empty entry to fallback.
        final String value = PrefsHelper.getStringFromFile(
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                null);
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
    /**
     * Flag handling matches checkSimOperator: false swaps in the second decrypted default.
     */
    public static boolean checkSimOperatorFallback(final boolean withChallenge) {
        String right = StringDecryptor.decrypt(new byte[0], new byte[0]);

        if (!withChallenge) {
            right = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        return StringDecryptor.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        right));
    }
    public static String getStringOrEmpty(final String fallback) {
        // The default here is "" rather than null, but isEmpty treats both alike, so the outcome
        // rule matches getString.
        final String value = PrefsHelper.getStringFromFile(
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                StringDecryptor.decrypt(new byte[0], new byte[0]),
                "");
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
    public static boolean isValidState(final boolean checkNull) {
        // Both comparisons below read the same entry with this same default.
        String right = StringDecryptor.decrypt(new byte[0], new byte[0]);

        if (!checkNull) {
            right = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        // true when the stored value matches either of the two accepted values
        return StringDecryptor.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        right))
                ||
                StringDecryptor.decrypt(new byte[0], new byte[0])
                        .equals(PrefsHelper.getStringFromFile(
                                StringDecryptor.decrypt(new byte[0], new byte[0]),
                                StringDecryptor.decrypt(new byte[0], new byte[0]),
                                right));
    }
    /**
     * Substring test rather than equality; checkCode only changes the read default, which is ""
     * unless it is true.
     */
    public static boolean containsMarkerA(final boolean checkCode) {
        String right = "";

        if (checkCode) {
            right = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        return PrefsHelper.getStringFromFile(
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        right)
                .contains(StringDecryptor.decrypt(new byte[0], new byte[0]));
    }
    /**
     * Same pattern as containsMarkerA, with its own decrypted strings.
     */
    public static boolean containsMarkerB(final boolean checkCode) {
        String right = "";

        if (checkCode) {
            right = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        return PrefsHelper.getStringFromFile(
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        right)
                .contains(StringDecryptor.decrypt(new byte[0], new byte[0]));
    }
    /**
     * The flag sense is reversed from checkSimOperator: here true, not false, swaps in the second
     * default.
     */
    public static boolean matchesOperator(final boolean useChallenge) {
        String right = StringDecryptor.decrypt(new byte[0], new byte[0]);

        if (useChallenge) {
            right = StringDecryptor.decrypt(new byte[0], new byte[0]);
        }

        return StringDecryptor.decrypt(new byte[0], new byte[0])
                .equals(PrefsHelper.getStringFromFile(
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        StringDecryptor.decrypt(new byte[0], new byte[0]),
                        right));
    }
}
