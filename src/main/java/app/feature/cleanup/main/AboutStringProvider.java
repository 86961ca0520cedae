/*
 * Maps a Context to the localized menu_about string. The single INSTANCE is the title function of
 * the menu row that CleanupFragment pairs with OpenTitleLinkAction.
 */
package app.feature.cleanup.main;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.main.R;

public final class AboutStringProvider extends Lambda<String>
        implements Function1<Context, String> {
    public static final AboutStringProvider INSTANCE = new AboutStringProvider();

    @Override
    public final String invoke(Context it) {
        return it.getString(R.string.menu_about);
    }

    public AboutStringProvider() {
        super(1);
    }
}
