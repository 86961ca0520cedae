package app.context.common.support;

import android.content.Context;

/**
 * System service lookup that gives null instead of failing.
 */
public final class ServiceUtils {

    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
