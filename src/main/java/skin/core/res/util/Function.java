package skin.core.res.util;

import android.content.Context;

/**
 * Reads the screen size that dialogs are laid out against, in dp.
 */
public final class Function {
    private static final Function instance = new Function();

    private Function() {
    }

    public static Function getInstance() {
        return instance;
    }

    public int screenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }
}
