/*
 * Implements FeatureGate as a stateless singleton that answers feature questions and opens screens
 * for the cleanup app. Most methods fetch the current MainVariants through getOrNull on every call
 * and forward to it, returning false or doing nothing when no variant is registered, so answers
 * follow whichever variant is registered at call time. Other methods skip the variants and start
 * activities directly, or hand intent building to IntentLauncher. getAppVersion instead reads
 * CleanupMatrixWPService through getOrThrow, with no null fallback.
 */
package app.feature.cleanup.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import defPackage.AboutActivity;
import defPackage.ExitConfirmActivity;
import defPackage.PermissionActivityA;
import defPackage.PrivacyPolicyActivity;
import defPackage.TabIconBinder;
import defPackage.TwoButtonActivity;

import app.feature.cleanup.main.permission.PermissionHelper;
import app.core.module.feature.guide.FeatureStarter;

import app.core.shared.services.FeatureGate;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;
import trade.cleanup.matrices.main.spi.MainVariants;

public final class CleanupFeatureGateway implements FeatureGate {
    /**
     * Single shared instance; the class has no fields, so every answer comes from MainVariants,
     * other services or fixed values at call time.
     */
    public static final CleanupFeatureGateway INSTANCE = new CleanupFeatureGateway();

    @Override
    public void setFeatureEnabled(Context context, boolean enabled) {
        // The flag goes straight to LocalBroadcastReceiver's helper; nothing is stored in this
        // gateway.
        LocalBroadcastReceiver.helper.sendResult(context, enabled);
    }

    public boolean isQingkuaiApp() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isQingkuaiApp();
    }

    @Override
    public boolean isPremiumUnlocked() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        // Answers with the variant's cloud-clean flag; false when getOrNull yields no variant.
        return variants != null && variants.isCloudCleanEnable();
    }

    @Override
    public boolean checkWallPaperSettingsState() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.checkWallPaperSettingsState();
    }

    @Override
    public Intent buildAxJumpIntent(Context context, String value) {
        Intent intent = new Intent(context, TabIconBinder.class);
        // A null value leaves the intent without the extra, so the TabIconBinder screen receives
        // no payload; the extra key comes from StringDecryptor.
        if (value != null) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
        return intent;
    }

    @Override
    public void enterZnCleanBaseActivity(Activity activity) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            variants.enterZnCleanBaseActivity(activity);
        }
    }

    @Override
    public void enterZnPhoneDownCoolActivity(Activity activity) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            variants.enterZnPhoneDownCoolActivity(activity);
        }
    }

    @Override
    public void enterZnPowerSaveActivity(Activity activity) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            variants.enterZnPowerSaveActivity(activity);
        }
    }

    @Override
    public void enterZnRepeatPictureActivity(Activity activity) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            variants.enterZnRepeatPictureActivity(activity);
        }
    }

    @Override
    public void enterZnWxActivity(Activity activity) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            variants.enterZnWxActivity(activity);
        }
    }

    @Override
    public void initFeatures(Context context) {
        // The context must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException before FeatureStarter is created.
        new FeatureStarter((AppCompatActivity) context, true).start();
    }

    @Override
    public String getAppVersion(Context context) {
        // No null check follows getOrThrow, so the version string is whatever the returned service
        // reports for this context.
        return CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(context);
    }

    @Override
    public String getStringByAxJumpActivityInfo() {
        String stringByAxJumpActivityInfo;
        MainVariants variants = MainVariants.Companion.getOrNull();
        // The decrypted default is used in two cases, no registered variant or a variant whose
        // string is null; otherwise the variant's own string is returned.
        return (variants == null || (stringByAxJumpActivityInfo = variants.getStringByAxJumpActivityInfo()) == null) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : stringByAxJumpActivityInfo;
    }

    @Override
    public void fetchIntent(Context context, Function1<? super Intent, Unit> config) {
        // IntentLauncher builds the TabIconBinder intent, adds FLAG_ACTIVITY_NEW_TASK for
        // non-activity contexts, lets config edit it and starts it.
        IntentLauncher.launchWithConfig(context, config);
    }

    @Override
    public boolean isSmartMode() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        // Answers with the variant's super-guard flag; false when no variant is registered.
        return variants != null && variants.isSuperGuardEnable();
    }

    @Override
    public boolean isEnabled() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isEnabled();
    }

    @Override
    public boolean isIceCrystalCooling() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isIceCrystalCooling();
    }

    @Override
    public boolean isInstantCoolingBox() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isInstantCoolingBox();
    }

    @Override
    public boolean isLinglongClean() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isLinglongClean();
    }

    @Override
    public boolean isPhoneCoolingKing() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isPhoneCoolingKing();
    }

    @Override
    public boolean isQianchenClean() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isQianchenClean();
    }

    @Override
    public boolean isShowRewardedAdButton() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isShowRewardedAdButton();
    }

    @Override
    public boolean isStepClean() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isStepClean();
    }

    @Override
    public boolean isUniversalCoolingBox() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isUniversalCoolingBox();
    }

    @Override
    public boolean isUsualPhoneApp() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isUsualPhoneApp();
    }

    @Override
    public boolean isWindSpeed() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isWindSpeed();
    }

    @Override
    public boolean isYingXueCooling() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isYingXueCooling();
    }

    public boolean isCleanUpInTimeEnabled() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isCleanUpInTimeEnable();
    }

    @Override
    public void showAgreementDialog(Activity activity, Function0<Unit> callback) {
        // Starts PermissionHelper with three activity classes; the caller's callback, which may be
        // null, is wrapped in CleanupFeatureGateway$2 so a null one is skipped, and the shared
        // no-op CleanupFeatureGateway$1 fills the last callback slot.
        PermissionHelper.INSTANCE.start(activity, TwoButtonActivity.class, PermissionActivityA.class, PrivacyPolicyActivity.class, new CleanupFeatureGateway$2(callback), CleanupFeatureGateway$1.INSTANCE);
    }

    public boolean isZhiNengVariant() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isZhiNengVariant();
    }

    @Override
    public void setLauncherVipState(int state) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            // With no variant the state is dropped, not kept for a variant registered later.
            variants.setLauncherVipState(state);
        }
    }

    @Override
    public boolean shouldShowHornAudio() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        // The early return gives the same false result for a missing variant as the && checks in
        // the other methods.
        if (variants == null) {
            return false;
        }
        return variants.shouldShowHornAudio();
    }

    @Override
    public boolean shouldShowPennyPurchaseDialog() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants == null) {
            return false;
        }
        return variants.shouldShowPennyPurchaseDialog();
    }

    @Override
    public void showFeaturePageBackAd(Function1<? super Boolean, Unit> callback) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            // With no variant the callback is never invoked, so code waiting on its Boolean gets
            // no call at all.
            variants.showFeaturePageBackAd(callback);
        }
    }

    @Override
    public void startAboutUsActivity(Context context) {
        // Starts the about screen directly, without any variant lookup.
        AboutActivity.Companion.start(context);
    }

    public boolean isFastAiCoolingEnabled() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isFastAiCoolingEnable();
    }

    @Override
    public void wallpaperLauncher(Activity activity) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            variants.wallpaperLauncher(activity);
        }
    }

    public boolean isAnXinVariant() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isAnXinVariant();
    }

    public boolean isPhoneUpKeepEnabled() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        return variants != null && variants.isPhoneUpKeepEnable();
    }

    @Override
    public boolean isGateOpen() {
        MainVariants variants = MainVariants.Companion.getOrNull();
        // True when the variant is the TT variant or the AnXin variant, with getOrNull queried
        // again for the second test; for example, a registered AnXin variant that is not TT fails
        // the first test, passes the second and yields true, while with no variant both tests fail
        // and the result is false.
        if ((variants != null && variants.isTtVariant()) || ((variants = MainVariants.Companion.getOrNull()) != null && variants.isAnXinVariant())) {
            return true;
        }
        return false;
    }

    @Override
    public void queryVipStatus(Context context, Function0<Unit> callback) {
        // Opens ExitConfirmActivity through its companion start and hands it the callback; no
        // variant or VIP data is read here.
        ExitConfirmActivity.Companion.start(context, callback);
    }

    // No variant flag backs these gate questions in this app, so each answers no.
    @Override
    public boolean isSettingsEnabled() {
        return false;
    }

    @Override
    public boolean isBannerShown() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isRewardEnabled() {
        return false;
    }

    @Override
    public boolean isSplashAdEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowAd() {
        return false;
    }
}
