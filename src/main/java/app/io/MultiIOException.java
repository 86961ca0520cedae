package app.io;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * An {@link IOException} built from a list of causes; the first one becomes its cause.
 */
@SuppressWarnings("serial")
public class MultiIOException extends IOException {

    public MultiIOException(List<? extends Throwable> throwables) {
        super(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), throwables == null ? 0 : throwables.size(), throwables),
                throwables == null ? null : throwables.get(0));
        if (throwables == null) {
            Collections.emptyList();
        }
    }

}
