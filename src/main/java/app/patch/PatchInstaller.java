/*
 * Sets up Tinker hot patching and loads native libraries from patches. install runs once per
 * process, guarded by installed: it records the patch result, stores the ApplicationLike in the
 * TinkerAppHolder singleton and enables upgrade retries. It then installs Tinker with the app's
 * info provider, store and listener, registers a state listener, sends message 1 to the holder's
 * handler and publishes the holder as the patch callback. start runs once, guarded by initialized.
 * loadNativeLibrary uses the ApplicationLike stored by install; if install has not run, it goes
 * straight to System.loadLibrary.
 */
package app.patch;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.context.AppInfo;

import hotfix.PatchCrashHandler;
import hotfix.PatchHelper;
import hotfix.PatchInfoProvider;
import hotfix.PatchStateListener;
import hotfix.PatchStatus;
import hotfix.PatchStore;
import hotfix.TinkerAppHolder;

import com.tencent.tinker.entry.ApplicationLike;

import com.tencent.tinker.lib.library.TinkerLoadLibrary;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

public class PatchInstaller
{
    /**
     * Set by the first install call. compareAndSet makes later or racing calls return at once.
     */
    public static AtomicBoolean installed = new AtomicBoolean(false);
    /**
     * The same one-shot guard, used by start.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Prepares PatchHelper and refreshes PatchStatus from the Tinker result intent without
     * installing anything; install repeats the status update itself.
     */
    public static void initPatchStore(ApplicationLike app)
    {
        PatchHelper.prepare();
        PatchStatus.update(app.getApplication(), app.getTinkerResultIntent());
    }

    public static void loadNativeLibrary(String libName)
    {
        // Null until install has stored it, and then the patch lookup is skipped entirely.
        ApplicationLike app = TinkerAppHolder.Holder.INSTANCE.applicationLike;

        if (app != null)
        {
            String[] abis;

            // SUPPORTED_ABIS exists from API 21; older devices expose only a primary and a
            // secondary ABI.
            if (Build.VERSION.SDK_INT >= 21)
            {
                abis = Build.SUPPORTED_ABIS;
            }
            else
            {
                abis = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
            }

            if (abis != null)
            {
                // ABIs are tried in preference order, and the first library Tinker loads ends the
                // method. Empty entries, such as an unset CPU_ABI2, are skipped.
                for (String abi : abis)
                {
                    if (!TextUtils.isEmpty(abi))
                    {
                        // The folder name given to Tinker is the decrypted prefix followed by the
                        // ABI string.
                        boolean loaded = TinkerLoadLibrary.loadLibraryFromTinker(app.getApplication(),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + abi, libName);

                        if (loaded)
                        {
                            return;
                        }
                    }
                }
            }
        }

        // Falls back to the system loader when the patch has no copy for any ABI.
        System.loadLibrary(libName);
    }

    public static void install(ApplicationLike app)
    {
        // Only the caller that flips false to true continues, even when threads race.
        if (!installed.compareAndSet(false, true))
        {
            return;
        }

        PatchStatus.update(app.getApplication(), app.getTinkerResultIntent());

        TinkerAppHolder holder = TinkerAppHolder.Holder.INSTANCE;

        Context context = AppInfo.getContext();
        holder.applicationLike = app;

        UpgradePatchRetry.getInstance(context).setRetryEnable(true);

        // Tinker gets this ApplicationLike, AppTinkerResult as its result service class and an
        // UpgradePatch for applying new patches.
        TinkerInstaller.install(
            app,
            new PatchInfoProvider(context),
            new PatchStore(context),
            new DefaultPatchListener(context),
            AppTinkerResult.class,
            new UpgradePatch());

        AppInfo.addAnalyticsCallback(
            new PatchStateListener(holder));

        PatchHelper.initialize();

        holder.handler.sendEmptyMessage(1);

        // Published after every step above, so a caller that reads this callback sees a holder
        // whose installation has already run.
        PatchCallbackHolder.setCallback(TinkerAppHolder.Holder.INSTANCE);
    }

    public static void start()
    {
        if (!initialized.compareAndSet(false, true))
        {
            return;
        }

        // When AppInfo is not ready, no handler is registered. Because initialized is already true
        // by then, a later start call will not try again.
        if (AppInfo.isReady())
        {
            AppInfo.registerCrashHandler(
                new PatchCrashHandler(),
                StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean isInstalled()
    {
        return installed.get();
    }

    public static boolean isStarted()
    {
        return initialized.get();
    }
}
