/*
 * Maps a Context to the localized menu_title string. The single INSTANCE titles the first menu
 * row, whose action is OpenUrlAction.
 */
package app.feature.cleanup.main;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.main.R;

public final class TitleStringProvider extends Lambda<String>
        implements Function1<Context, String> {
    public static final TitleStringProvider INSTANCE = new TitleStringProvider();

    @Override
    public final String invoke(Context it) {
        return it.getString(R.string.menu_title);
    }

    public TitleStringProvider() {
        super(1);
    }
}
