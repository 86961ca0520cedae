// Stand-in for the equity (purchase) SDK's own purchase pages. Billing is not rebuilt: they are not
// available, so the app keeps to its own purchase pages, and loading them does nothing.
package sdk.ads.common;

import android.content.Context;

public final class AdLoader {
    public boolean isEnabled() {
        return false;
    }

    public static void load$default(AdLoader loader, Context context, Object a, Object b, int c, int mask, Object marker) {
    }
}
