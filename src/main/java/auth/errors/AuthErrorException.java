/*
 * Checked exception built from a code and a message; only the message is kept.
 */
package auth.errors;

public class AuthErrorException extends Exception {
    public AuthErrorException(int code, String message) {
        super(message);
    }
}
