/*
 * Abstract base for an ad provider setup. Subclasses must supply a slot id, a limit and an
 * AppDownload; every other member returns a fixed default: one hour for timeout and refresh, 15
 * minutes for retry, 48 hours for expiry, priority 4, and false or null for the capability checks.
 * Two public fields, appInfo and provider, are filled lazily under a lock on this and then
 * returned on later calls. Both lazy paths resolve names through StringDecryptor and reflection.
 * appInfo falls back to null, and provider falls back to DefaultAdProvider.
 */
package app.ads.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import adsdk.core.AdProvider;
import adsdk.core.DecimalRounder;
import adsdk.core.PlacementFallback;
import adsdk.core.TaskUtils;
import adsdk.core.ad.AdInfo;
import adsdk.core.download.AppDownload;
import adsdk.core.placement.model.Placement;

import fallback.provider.DefaultAdProvider;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public abstract class AdProviderBase {
    /**
     * Filled by getProvider on its first call and returned unchanged afterwards.
     */
    public AdProvider provider;
    /**
     * Stays null until getAppInfo first runs. It also stays null if both the subclass and the
     * reflective fallback yield nothing.
     */
    public AppDownload appInfo;

    public long getTimeoutMillis() {
        // One hour, which is 3,600,000 ms.
        return TimeUnit.HOURS.toMillis(1);
    }

    // Lazily created; falls back to a reflectively instantiated default when the subclass supplies none.
    public AppDownload getAppInfo() {
        // The second check inside the lock means two threads racing here build the value only
        // once. The outer check skips the lock once a value exists.
        if (appInfo == null) {
            synchronized (this) {
                if (appInfo == null) {
                    appInfo = createAppInfo();
                    if (appInfo == null) {
                        // If the subclass returns null, newInstance tries a class named by a
                        // decrypted string. If that also fails, appInfo stays null and the next
                        // call tries again.
                        appInfo = newInstance(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    }
                }
            }
        }
        return appInfo;
    }

    public Class<AdProviderBase> getType() {
        // Returns the base class itself, never the runtime subclass.
        return AdProviderBase.class;
    }

    public long getRetryDelay() {
        // 15 minutes, which is 900,000 ms.
        return TimeUnit.MINUTES.toMillis(15);
    }

    public abstract String getSlotId();

    public Drawable getPlaceholder(Context context) {
        return null;
    }

    public int getPriority() {
        return 4;
    }

    public abstract int getLimit();

    public boolean isEnabled(Context context) {
        return true;
    }

    public boolean shouldShow(Context context, Placement placement) {
        return true;
    }

    /**
     * From here down, the checks and factories default to false or null, so a subclass turns a
     * feature on only by overriding it.
     */
    public boolean canShow(Context context, AdInfo ad) {
        return false;
    }

    public boolean isAllowed(Context context, String slotId) {
        return false;
    }

    public PlacementFallback getFallback(Placement reason) {
        return null;
    }

    public boolean canLoad(Context context, AdInfo ad) {
        return false;
    }

    public DecimalRounder getInfoProvider() {
        return null;
    }

    public boolean isDebug() {
        return false;
    }

    public TaskUtils createView(Activity activity, AdInfo ad) {
        return null;
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public TaskUtils createNative(Context context, AdInfo ad) {
        return null;
    }

    public boolean isReady(Context context, AdInfo ad) {
        return false;
    }

    public abstract AppDownload createAppInfo();

    public <T> T newInstance(String className) {
        try {
            // The class needs a no-argument constructor; setAccessible lets a private one be used.
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (Exception e) {
            // Any failure, such as an unknown class, no such constructor or a throwing
            // constructor, gives null instead of an exception. Because the cast is unchecked, a
            // wrong type only fails where the caller uses the result.
            return null;
        }
    }

    public long getExpiryTime() {
        // 48 hours, which is 172,800,000 ms.
        return TimeUnit.HOURS.toMillis(48);
    }

    public long getRefreshInterval() {
        return TimeUnit.HOURS.toMillis(1);
    }

    // Resolved through a static factory looked up by reflection; uses the default provider if that fails.
    public AdProvider getProvider() {
        if (provider == null) {
            synchronized (this) {
                if (provider == null) {
                    AdProvider adProvider;
                    try {
                        // The class and method names are decrypted strings. The method is invoked
                        // with a null receiver, so it must be static and take no arguments.
                        Class<?> holderClass = Class.forName(StringDecryptor.decrypt(new byte[0], new byte[0]));
                        Method method = holderClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[0], new byte[0]));
                        adProvider = (AdProvider) method.invoke(null);
                    } catch (Exception ignored) {
                        // Any reflection failure ends up here and installs DefaultAdProvider. This
                        // includes a ClassCastException from a wrongly typed result.
                        adProvider = new DefaultAdProvider();
                    }
                    provider = adProvider;
                }
            }
        }
        return provider;
    }
}
