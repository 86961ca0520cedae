/*
 * Defines a fixed set of shared result codes, each pairing a number with a message string; callers
 * pass them to reports and stat records, and FileCache uses CODE_1003 for each failure it handles.
 */
package cn.jiguang.message;

import app.ui.splash.progress.StringDecryptor;

public class ResultCode {
    public static final ResultCode CODE_1000 = new ResultCode(1000, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1001 = new ResultCode(1001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1002 = new ResultCode(1002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1003 = new ResultCode(1003, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1004 = new ResultCode(1004, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2000 = new ResultCode(2000, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2001 = new ResultCode(2001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2002 = new ResultCode(2002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2003 = new ResultCode(2003, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2004 = new ResultCode(2004, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    /**
     * Both fields are public and not final, so a change made through any reference alters the
     * shared constant for every user.
     */
    public int code;
    public String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
