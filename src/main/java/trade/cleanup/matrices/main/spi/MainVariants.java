/*
 * Defines the variant-specific hooks of the main app, covering feature switches, screen entry
 * points, wallpaper and VIP helpers, on top of the AppLifecycle callbacks, plus a lookup of at
 * most one implementation through ServiceLoader. Unlike the cleanup service lookup, zero providers
 * is allowed: Companion.getOrNull returns null and get wraps that in a Guava Optional.
 * MainVariantDefaults holds static default bodies that take the variant as their first argument;
 * most switches return false and most actions do nothing, while the lifecycle and registrant
 * defaults forward to Helper.
 */
package trade.cleanup.matrices.main.spi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.AnyThread;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import appinit.lifecycle.api.AppLifecycle;
import appinit.lifecycle.api.AttributionType;
import app.ui.splash.progress.StringDecryptor;

import java.util.ServiceConfigurationError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import java.util.ServiceLoader;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import framework.service.registry.core.ServiceRegistry;

public interface MainVariants extends AppLifecycle {
    /**
     * Holder reached as MainVariants.Companion, keeping the cached variant and the lock for its
     * first load.
     */
    Companion Companion = new Companion();

    void appInit(Application application);

    boolean checkWallPaperSettingsState();

    boolean doVipOneStepLogin();

    void enterWallSettingsActivity(Activity activity);

    void enterZnCleanBaseActivity(Activity activity);

    void enterZnPhoneDownCoolActivity(Activity activity);

    void enterZnPowerSaveActivity(Activity activity);

    void enterZnRepeatPictureActivity(Activity activity);

    void enterZnWxActivity(Activity activity);

    boolean getAutoLoopState();

    String getStringByAxJumpActivityInfo();

    boolean isAnXinVariant();

    /**
     * Returns a boxed Boolean that the default body sets to null, so callers must test for null
     * before unboxing or get a NullPointerException.
     */
    Boolean isBootProcessCompleted(Context context);

    boolean isCleanUpInTimeEnable();

    boolean isCloudCleanEnable();

    /**
     * MainVariantDefaults has no body for isEnabled, so each implementation has to supply it.
     */
    boolean isEnabled();

    boolean isFastAiCoolingEnable();

    boolean isFromWidgetIntent(Intent intent);

    boolean isIceCrystalCooling();

    boolean isInstantCoolingBox();

    boolean isLinglongClean();

    boolean isPhoneCleanEnable();

    boolean isPhoneCoolingKing();

    boolean isPhoneUpKeepEnable();

    boolean isQianchenClean();

    boolean isQingkuaiApp();

    boolean isShowRewardedAdButton();

    boolean isStepClean();

    boolean isSuperGuardEnable();

    boolean isTtVariant();

    boolean isUniversalCoolingBox();

    boolean isUsualPhoneApp();

    boolean isWechatComponentEnable();

    boolean isWindSpeed();

    boolean isYingXueCooling();

    boolean isZhiNengVariant();

    @Override
    void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess);

    @Override
    void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed);

    @Override
    void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed);

    @Override
    void onPrivacyAgreementAgreed(Application application, boolean isMainProcess);

    @Override
    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess);

    /**
     * Supplies a function that receives a ServiceRegistry; the default obtains it from Helper.
     */
    @Override
    Function1<ServiceRegistry, Unit> provideServiceRegistrant();

    void setLauncherVipState(int i);

    boolean shouldDefaultAddPayHomeFragment();

    boolean shouldShowHornAudio();

    boolean shouldShowPennyPurchaseDialog();

    /**
     * The default body never calls function1, so a caller that continues only inside the callback
     * gets no call under the defaults.
     */
    void showFeaturePageBackAd(Function1<? super Boolean, Unit> function1);

    boolean supportAutoClean();

    void wallpaperLauncher(Activity activity);

    public static final class Companion {
        /**
         * Volatile so a variant written under LOCK is seen by the unlocked read in getOrNull.
         */
        public static volatile MainVariants instance;
        public static final Companion $$INSTANCE = new Companion();
        public static final ReentrantLock LOCK = new ReentrantLock();

        @AnyThread
        public final Optional<MainVariants> get() {
            // Wraps getOrNull, so a missing variant becomes Optional.absent instead of null.
            return Optional.fromNullable(getOrNull());
        }

        @AnyThread
        public final MainVariants getOrNull() {
            // Same double-checked locking as the cleanup service lookup: the unlocked test skips
            // the lock once a variant is cached, and the test under the lock keeps racing first
            // callers from loading twice.
            if (instance == null) {
                Lock lock = LOCK;
                lock.lock();
                try {
                    if (instance == null) {
                        ServiceLoader<MainVariants> loader = ServiceLoader.load(MainVariants.class);
                        int size = Iterables.size(loader);
                        MainVariants variants;
                        // Zero providers is not an error here: variants stays null and the call
                        // returns null.
                        if (size != 0) {
                            // More than one provider, e.g. size 3, throws
                            // ServiceConfigurationError with the count in the message, and nothing
                            // is cached.
                            if (size != 1) {
                                throw new ServiceConfigurationError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + size
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + String.valueOf(MainVariants.class) + ".");
                            }
                            variants = (MainVariants) CollectionsKt.single(loader);
                        } else {
                            variants = null;
                        }
                        // A null result is stored as null, which the outer check reads as not yet
                        // loaded, so with no provider every call takes the lock and runs
                        // ServiceLoader again.
                        instance = variants;
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
            }
            // Returns the volatile field directly; null means no implementation was found.
            return instance;
        }
    }

    /**
     * Static default bodies for most MainVariants methods, each taking the variant as its first
     * argument so an implementation can delegate by passing itself. Only the lifecycle and
     * registrant defaults use that argument, passing it on to Helper; the rest ignore it.
     */
    public static final class MainVariantDefaults {
        public static void appInit(MainVariants mainVariants, Application application) {
        }

        /**
         * The default is null, neither true nor false.
         */
        public static Boolean isBootProcessCompleted(MainVariants mainVariants, Context context) {
            return null;
        }

        public static boolean shouldDefaultAddPayHomeFragment(MainVariants mainVariants) {
            return false;
        }

        public static boolean isWindSpeed(MainVariants mainVariants) {
            return false;
        }

        public static boolean isZhiNengVariant(MainVariants mainVariants) {
            return false;
        }

        public static boolean isAnXinVariant(MainVariants mainVariants) {
            return false;
        }

        public static boolean isQingkuaiApp(MainVariants mainVariants) {
            return false;
        }

        public static boolean isIceCrystalCooling(MainVariants mainVariants) {
            return false;
        }

        public static boolean isStepClean(MainVariants mainVariants) {
            return false;
        }

        public static boolean isLinglongClean(MainVariants mainVariants) {
            return false;
        }

        public static boolean isQianchenClean(MainVariants mainVariants) {
            return false;
        }

        public static boolean isFastAiCoolingEnable(MainVariants mainVariants) {
            return false;
        }

        public static boolean isCloudCleanEnable(MainVariants mainVariants) {
            return false;
        }

        public static boolean isPhoneUpKeepEnable(MainVariants mainVariants) {
            return false;
        }

        public static boolean isYingXueCooling(MainVariants mainVariants) {
            return false;
        }

        /**
         * One of only two feature defaults that return true; the other is supportAutoClean.
         */
        public static boolean isCleanUpInTimeEnable(MainVariants mainVariants) {
            return true;
        }

        public static boolean isPhoneCleanEnable(MainVariants mainVariants) {
            return false;
        }

        public static boolean isUniversalCoolingBox(MainVariants mainVariants) {
            return false;
        }

        public static boolean isInstantCoolingBox(MainVariants mainVariants) {
            return false;
        }

        public static boolean isPhoneCoolingKing(MainVariants mainVariants) {
            return false;
        }

        public static boolean isWechatComponentEnable(MainVariants mainVariants) {
            return false;
        }

        public static boolean isSuperGuardEnable(MainVariants mainVariants) {
            return false;
        }

        public static boolean isShowRewardedAdButton(MainVariants mainVariants) {
            return false;
        }

        public static boolean shouldShowHornAudio(MainVariants mainVariants) {
            return false;
        }

        public static boolean shouldShowPennyPurchaseDialog(MainVariants mainVariants) {
            return false;
        }

        public static void showFeaturePageBackAd(MainVariants mainVariants, Function1<? super Boolean, Unit> function1) {
        }

        public static void setLauncherVipState(MainVariants mainVariants, int i) {
        }

        public static boolean supportAutoClean(MainVariants mainVariants) {
            return true;
        }

        public static boolean getAutoLoopState(MainVariants mainVariants) {
            return false;
        }

        public static boolean checkWallPaperSettingsState(MainVariants mainVariants) {
            return false;
        }

        public static void wallpaperLauncher(MainVariants mainVariants, Activity activity) {
        }

        /**
         * Returns an empty, non-null string, so callers of the default need no null check.
         */
        public static String getStringByAxJumpActivityInfo(MainVariants mainVariants) {
            return "";
        }

        public static void enterWallSettingsActivity(MainVariants mainVariants, Activity activity) {
        }

        public static void enterZnCleanBaseActivity(MainVariants mainVariants, Activity activity) {
        }

        public static void enterZnWxActivity(MainVariants mainVariants, Activity activity) {
        }

        public static void enterZnRepeatPictureActivity(MainVariants mainVariants, Activity activity) {
        }

        public static void enterZnPowerSaveActivity(MainVariants mainVariants, Activity activity) {
        }

        public static void enterZnPhoneDownCoolActivity(MainVariants mainVariants, Activity activity) {
        }

        /**
         * No intent is recognized by default; every intent, including null, yields false.
         */
        public static boolean isFromWidgetIntent(MainVariants mainVariants, Intent intent) {
            return false;
        }

        /**
         * Returns false without attempting any login.
         */
        public static boolean doVipOneStepLogin(MainVariants mainVariants) {
            return false;
        }

        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(MainVariants mainVariants) {
            return Helper.provideServiceRegistrant(mainVariants);
        }

        /**
         * The lifecycle defaults pass every argument unchanged to the matching Helper method, so
         * variants that do not override them all share Helper's behavior.
         */
        public static void onBaseContextAttached(MainVariants mainVariants, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            Helper.onBaseContextAttachedHelper(mainVariants, application, isMainProcess, isPrivacyAgreed);
        }

        public static void onCreate(MainVariants mainVariants, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            Helper.onCreateHelper(mainVariants, application, isMainProcess, isPrivacyAgreed);
        }

        public static void onAttributionComplete(MainVariants mainVariants, Application application, AttributionType attributionType, boolean isMainProcess) {
            Helper.onAttributionHelper(mainVariants, application, attributionType, isMainProcess);
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(MainVariants mainVariants, Application application, boolean isMainProcess) {
            Helper.onPrivacyDisagreed(mainVariants, application, isMainProcess);
        }

        /**
         * This callback carries no isPrivacyAgreed flag; only the variant, the application and
         * isMainProcess reach Helper.onPrivacyAgreed.
         */
        public static void onPrivacyAgreementAgreed(MainVariants mainVariants, Application application, boolean isMainProcess) {
            Helper.onPrivacyAgreed(mainVariants, application, isMainProcess);
        }
    }
}
