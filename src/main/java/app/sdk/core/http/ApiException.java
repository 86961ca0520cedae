/*
 * Checked exception pairing a numeric error code, such as -4115, with its message.
 */
package app.sdk.core.http;

public class ApiException extends Exception {

    public int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
