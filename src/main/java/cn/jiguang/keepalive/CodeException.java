package cn.jiguang.keepalive;

import app.ui.splash.progress.StringDecryptor;

/**
 * 带状态码的自定义异常类
 * 用于封装包含具体错误码的异常信息
 * 
 * Custom exception with status code for detailed error handling
 */
public class CodeException extends Exception {

    /**
     * 构造带状态码的异常
     * Constructs an exception with status code
     * 
     * @param statusCode 错误状态码 - Error status code
     * @param msg 异常信息 - Exception message
     */
    public CodeException(int statusCode, String msg) {
        super(msg);
        this.code = statusCode;
    }

    /** 错误状态码 - Error status code */
    public final int code;

    /**
     * 获取错误状态码
     * Returns the error status code
     * 
     * @return 状态码 - Status code
     */
    public int getCode() {
        return code;
    }

    /**
     * 返回异常的字符串表示
     * Returns string representation of the exception
     * 
     * @return 格式化的异常信息
     *         Formatted exception information
     */
    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{},new byte[]{})+code
                + StringDecryptor.decrypt(new byte[]{},new byte[]{})
                + getLocalizedMessage();
    }

}
