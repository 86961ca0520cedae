/*
 * Checked IOException subtype that carries only a caller-supplied message.
 */
package notify.error;

import java.io.IOException;

public class NotifyException extends IOException {
    public NotifyException(String msg) {
        super(msg);
    }
}
