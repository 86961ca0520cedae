/*
 * Stateless singleton Function1 that ignores the Context it receives. It returns
 * StringDecryptor.decrypt applied to two fixed byte arrays, so every call gets the same result
 * whoever calls it.
 */
package trade.battery.matrices.batterysave.ui;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiteralStringProvider extends Lambda<String> implements Function1<Context, String> {
    public static final LiteralStringProvider INSTANCE = new LiteralStringProvider();

    @Override
    public final String invoke(Context context) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public LiteralStringProvider() {
        super(1);
    }
}
