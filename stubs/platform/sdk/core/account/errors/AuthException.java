// Stand-in for the account (sign-in) SDK: the error raised when a login type cannot be used.
package platform.sdk.core.account.errors;

public class AuthException extends Exception {
    public final int code;

    public AuthException(int code, String message) {
        super(message);
        this.code = code;
    }
}
