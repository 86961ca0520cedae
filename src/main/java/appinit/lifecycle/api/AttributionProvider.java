/*
 * Supplies the attribution for a context; the dispatcher treats null as not yet known.
 */
package appinit.lifecycle.api;

import android.content.Context;

public interface AttributionProvider {
    AttributionType getAttribution(Context context);
}
