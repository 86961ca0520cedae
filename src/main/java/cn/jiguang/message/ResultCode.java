package cn.jiguang.message;

import strings.core.decode.core.StringDecoder;

public class ResultCode {
    public static final ResultCode CODE_1000 = new ResultCode(1000, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1001 = new ResultCode(1001, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1002 = new ResultCode(1002, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1003 = new ResultCode(1003, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_1004 = new ResultCode(1004, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2000 = new ResultCode(2000, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2001 = new ResultCode(2001, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2002 = new ResultCode(2002, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2003 = new ResultCode(2003, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public static final ResultCode CODE_2004 = new ResultCode(2004, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    public int code;
    public String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
