/*
 * Builds a ReportRequest from a timestamp, title and two message parts, and sends it through
 * toReport().report(). report2$default fills omitted message arguments with empty strings,
 * following Kotlin's default-argument bitmask convention.
 */
package client.core.sdk.util;

import client.core.sdk.report.ReportRequest;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class ReportHelper {
    public static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 默认参数桥接：未传 message / exceptionMessage 时以空串代替
     */
    public static void report2$default(long timestamp, String title, String message, String exceptionMessage, int mask, Object marker) {
        // Bit 4 blanks message and bit 8 blanks exceptionMessage. Mask 12 blanks both, and mask 0
        // passes both through unchanged.
        report2(timestamp, title, (mask & 4) != 0 ? "" : message, (mask & 8) != 0 ? "" : exceptionMessage);
    }

    public static final void report2(long timestamp, String title, String message, String exceptionMessage) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Joins both parts with fixed strings from StringDecryptor; a null part is appended as the
        // text null.
        String msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + exceptionMessage;

        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportRequest.setTimestamp(timestamp);
        // When the title equals TAG, the message is sent empty and the built msg is dropped.
        reportRequest.setMessage(Intrinsics.areEqual(title, TAG) ? "" : msg);
        reportRequest.setTitle(title);
        reportRequest.toReport().report();
    }
}
