/*
 * Holds a table of four numbered text entries in a SessionCache, plus parallel four-slot names and
 * values arrays, all filled once in the static initializer; getText returns the decoder's text for
 * a code.
 */
package cn.jiguang.dns;

import app.ui.splash.progress.StringDecryptor;

public final class TextTable {

    public static SessionCache decoder = new SessionCache(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);

    public static String getText(int type) {
        return decoder.getText(type);
    }

    public static String[] names = new String[4];

    public static String[] values = new String[4];

    static {
        // Codes run from 0 to 3, matching setMaximum(3) with setNumericAllowed enabled, so the
        // four add calls below cover the whole range.
        decoder.setMaximum(3);
        decoder.setNumericAllowed(true);
        decoder.add(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        decoder.add(1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        decoder.add(2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        decoder.add(3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        names[0] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        names[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        names[2] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        names[3] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        values[0] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        values[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        values[2] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        values[3] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

}
