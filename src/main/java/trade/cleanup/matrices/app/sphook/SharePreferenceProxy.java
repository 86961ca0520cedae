package trade.cleanup.matrices.app.sphook;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.core.base.util.prefs.MmkvSharedPreferences;

@Keep
public class SharePreferenceProxy {

    @Keep
    public static SharedPreferences getSharedPreferences(Object obj, String str, int i) {
        return new MmkvSharedPreferences((Context) obj, str, i);
    }
}
