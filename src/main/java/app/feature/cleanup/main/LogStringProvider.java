/*
 * Maps a Context to the localized menu_log string. The single INSTANCE titles the menu row whose
 * action is OpenHintLinkAction.
 */
package app.feature.cleanup.main;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.main.R;

public final class LogStringProvider extends Lambda<String>
        implements Function1<Context, String> {
    public static final LogStringProvider INSTANCE = new LogStringProvider();

    @Override
    public final String invoke(Context it) {
        return it.getString(R.string.menu_log);
    }

    public LogStringProvider() {
        super(1);
    }
}
