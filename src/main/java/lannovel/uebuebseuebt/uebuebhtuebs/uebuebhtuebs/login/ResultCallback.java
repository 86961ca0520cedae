/*
 * Callback that receives a context, an integer type and a message, and it is separate from the
 * ResultCallback the presenters import.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.content.Context;

public interface ResultCallback {
    void onEvent(Context context, int type, String message);
}
