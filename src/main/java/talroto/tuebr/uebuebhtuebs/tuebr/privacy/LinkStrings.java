/*
 * Singleton provider for the dialog's two link strings: getNameString reads R.string.a_2 and
 * getValueString reads R.string.ako.
 */
package talroto.tuebr.uebuebhtuebs.tuebr.privacy;

import android.content.Context;

import com.velvoro.zbqlbhorcts.R;

import app.core.shared.services.StringProvider;

public final class LinkStrings implements StringProvider {
    public static final LinkStrings INSTANCE = new LinkStrings();

    @Override
    public String getValueString(Context context) {
        return context.getString(R.string.ako);
    }

    @Override
    public String getNameString(Context context) {
        return context.getString(R.string.a_2);
    }
}
