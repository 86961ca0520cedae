/*
 * Checked exception that carries a message only; RequestSigner throws it when signing inputs or
 * checksums fail its checks.
 */
package auth.errors;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
