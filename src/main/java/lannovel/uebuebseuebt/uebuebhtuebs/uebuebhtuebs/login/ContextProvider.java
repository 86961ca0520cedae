/*
 * Gives presenters the Context they use to send requests and to apply records.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
