package app.core.util.archive.common;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.Charset;

public final class ZipCharsets {
    /**
     * Charset used for entry names and comments.
     */
    public static final Charset CHARSET = Charset.forName(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}));
}
