/*
 * Callback that delivers an integer result together with a Bundle.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(int i, Bundle bundle);
}
