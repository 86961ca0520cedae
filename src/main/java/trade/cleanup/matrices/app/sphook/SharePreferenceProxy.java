/*
 * Builds a new MmkvSharedPreferences on each call from the name and mode; the context argument is
 * cast to Context, so any other object throws ClassCastException.
 */
package trade.cleanup.matrices.app.sphook;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.core.base.util.prefs.MmkvSharedPreferences;

@Keep
public class SharePreferenceProxy {

    @Keep
    public static SharedPreferences getSharedPreferences(Object context, String name, int mode) {
        return new MmkvSharedPreferences((Context) context, name, mode);
    }
}
