/*
 * Stand-in for the special-permission library (ext.permission.request.special), which is not served:
 * a permission that is granted through a settings screen instead of the runtime-permission dialog.
 */
package ext.permission.request.special;

import android.app.Activity;
import android.content.Context;

public abstract class SpecialPermission {

    /** Opens the screen that grants the permission; true when one was opened. */
    public abstract boolean requestAccess(Activity host);

    public abstract boolean hasAccess(Context ctx, String perm);
}
