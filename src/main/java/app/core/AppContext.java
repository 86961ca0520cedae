/*
 * Keeps one static Context that callers must set before use; getResources reads its Resources from
 * it.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

public class AppContext {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

}
