/*
 * Checked exception with a message; HttpCall reports HTTP error statuses through it to the result
 * callback.
 */
package app.net;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
