/*
 * Checked exception whose message joins an optional text, the detail of an ErrorInfo and the
 * cause. It copies the ErrorInfo's codes into public fields, which stay -1 when no info is given.
 */
package com.ss.android.socialbase.appdownloader.apk.parse;

import app.ui.splash.progress.StringDecryptor;

public class ParseErrorException extends Exception {

    public int errorCode = -1;
    public int subErrorCode = -1;
    public Throwable cause;

    public ParseErrorException(String msg, ErrorInfo info, Throwable cause) {
        // Each part is added only when its input is non-null, so all-null input gives an empty
        // message.
        super((msg == null ? "" : msg + " ")
                + (info == null ? "" : StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.getDetail() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                + (cause == null ? "" : StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cause));
        if (info != null) {
            errorCode = info.getErrorCode();
            subErrorCode = info.getSubCode();
        }
        this.cause = cause;
    }

    @Override
    public void printStackTrace() {
        // With a cause, this exception's message and the cause's trace are printed while holding
        // the System.err lock, so other writers that lock System.err cannot interleave.
        if (cause == null) {
            super.printStackTrace();
        } else {
            synchronized (System.err) {
                System.err.println(super.getMessage() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                cause.printStackTrace();
            }
        }
    }
}
