/*
 * Declares a provider of display values resolved from an Android Context. It covers many label and
 * message strings, a compact-mode flag, a drawable resource id, a string resource id, a colour
 * value and a link string. Implementations are registered in ServiceRegistry and fetched through
 * the nested locator. Its get() looks up StringProvider2.class under the registry lock and throws
 * ServiceNotFoundException when nothing usable is stored.
 */
package app.core.shared.services;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface StringProvider2 {
    String getDefaultTitle(Context context);

    String getErrorMessage(Context context);

    String getSummary(Context context);

    String getEmptyMessage(Context context);

    String getSubtitle(Context context);

    String getDismissLabel(Context context);

    String getLabel(Context context);

    String getCancelLabel(Context context);

    String getHintText(Context context);

    String getFooterText(Context context);

    boolean isCompact(Context context);

    /**
     * DrawableRes marks the int as a drawable resource id for lint. Callers should pass it to
     * resource APIs rather than treat it as a plain number.
     */
    @DrawableRes
    int getIconRes(Context context);

    String getWarningText(Context context);

    String getTag(Context context);

    String getSecondaryText(Context context);

    String getDescription(Context context);

    String getConfirmLabel(Context context);

    /**
     * This returns a string resource id rather than text, so callers resolve it through the
     * Context's resources.
     */
    @StringRes
    int getTimeoutLabel(Context context);

    /**
     * This carries no resource annotation, so lint does not check what kind of int value is
     * returned.
     */
    int getColorRes(Context context);

    String getHelpText(Context context);

    String getLinkUrl(Context context);

    String getPositiveLabel(Context context);

    String getTitleText(Context context);

    StringProviderLocator locator = StringProviderLocator.instance;

    static final class StringProviderLocator {
        public static final StringProviderLocator instance = new StringProviderLocator();

        public final StringProvider2 get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            StringProvider2 service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(StringProvider2.class);
                // The instanceof test turns a missing or wrongly typed entry into null, which
                // leads to the exception below.
                service = serviceObj instanceof StringProvider2 ? (StringProvider2) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            if (service != null) return service;
            String name = StringProvider2.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
