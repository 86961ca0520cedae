/*
 * Maps a Context to the localized menu_help string. The single INSTANCE is the title function of
 * the menu row whose action is CacheAction.
 */
package app.feature.cleanup.main;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.main.R;

public final class HelpStringProvider extends Lambda<String>
        implements Function1<Context, String> {
    public static final HelpStringProvider INSTANCE = new HelpStringProvider();

    @Override
    public final String invoke(Context it) {
        return it.getString(R.string.menu_help);
    }

    public HelpStringProvider() {
        super(1);
    }
}
