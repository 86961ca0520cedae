/*
 * Checked exception that carries only a text message, readable through getMessage.
 */
package app.sdk.core.net.api;

public final class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(int t, String message) {
        this(message);
    }
}
