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
    public static final CleanupFeatureGateway INSTANCE = new CleanupFeatureGateway();

    @Override
    public void setFeatureEnabled(Context context, boolean enabled) {
        LocalBroadcastReceiver.helper.sendResult(context, enabled);
    }

    public boolean isQingkuaiApp() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isQingkuaiApp();
    }

    @Override
    public boolean isPremiumUnlocked() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isCloudCleanEnable();
    }

    @Override
    public boolean checkWallPaperSettingsState() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.checkWallPaperSettingsState();
    }

    @Override
    public Intent buildAxJumpIntent(Context context, String value) {
        Intent intent = new Intent(context, TabIconBinder.class);
        if (value != null) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
        return intent;
    }

    @Override
    public void enterZnCleanBaseActivity(Activity activity) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.enterZnCleanBaseActivity(activity);
        }
    }

    @Override
    public void enterZnPhoneDownCoolActivity(Activity activity) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.enterZnPhoneDownCoolActivity(activity);
        }
    }

    @Override
    public void enterZnPowerSaveActivity(Activity activity) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.enterZnPowerSaveActivity(activity);
        }
    }

    @Override
    public void enterZnRepeatPictureActivity(Activity activity) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.enterZnRepeatPictureActivity(activity);
        }
    }

    @Override
    public void enterZnWxActivity(Activity activity) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.enterZnWxActivity(activity);
        }
    }

    @Override
    public void initFeatures(Context context) {
        new FeatureStarter((AppCompatActivity) context, true).start();
    }

    @Override
    public String getAppVersion(Context context) {
        return CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(context);
    }

    @Override
    public String getStringByAxJumpActivityInfo() {
        String stringByAxJumpActivityInfo;
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return (orNull == null || (stringByAxJumpActivityInfo = orNull.getStringByAxJumpActivityInfo()) == null) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : stringByAxJumpActivityInfo;
    }

    @Override
    public void fetchIntent(Context context, Function1<? super Intent, Unit> config) {
        IntentLauncher.launchWithConfig(context, config);
    }

    @Override
    public boolean isSmartMode() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isSuperGuardEnable();
    }

    @Override
    public boolean isEnabled() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isEnabled();
    }

    @Override
    public boolean isIceCrystalCooling() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isIceCrystalCooling();
    }

    @Override
    public boolean isInstantCoolingBox() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isInstantCoolingBox();
    }

    @Override
    public boolean isLinglongClean() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isLinglongClean();
    }

    @Override
    public boolean isPhoneCoolingKing() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isPhoneCoolingKing();
    }

    @Override
    public boolean isQianchenClean() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isQianchenClean();
    }

    @Override
    public boolean isShowRewardedAdButton() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isShowRewardedAdButton();
    }

    @Override
    public boolean isStepClean() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isStepClean();
    }

    @Override
    public boolean isUniversalCoolingBox() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isUniversalCoolingBox();
    }

    @Override
    public boolean isUsualPhoneApp() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isUsualPhoneApp();
    }

    @Override
    public boolean isWindSpeed() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isWindSpeed();
    }

    @Override
    public boolean isYingXueCooling() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isYingXueCooling();
    }

    public boolean isCleanUpInTimeEnabled() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isCleanUpInTimeEnable();
    }

    @Override
    public void showAgreementDialog(Activity activity, Function0<Unit> callback) {
        PermissionHelper.INSTANCE.start(activity, TwoButtonActivity.class, PermissionActivityA.class, PrivacyPolicyActivity.class, new CleanupFeatureGateway$2(callback), CleanupFeatureGateway$1.INSTANCE);
    }

    public boolean isZhiNengVariant() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isZhiNengVariant();
    }

    @Override
    public void setLauncherVipState(int state) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.setLauncherVipState(state);
        }
    }

    @Override
    public boolean shouldShowHornAudio() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull == null) {
            return false;
        }
        return orNull.shouldShowHornAudio();
    }

    @Override
    public boolean shouldShowPennyPurchaseDialog() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull == null) {
            return false;
        }
        return orNull.shouldShowPennyPurchaseDialog();
    }

    @Override
    public void showFeaturePageBackAd(Function1<? super Boolean, Unit> callback) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.showFeaturePageBackAd(callback);
        }
    }

    @Override
    public void startAboutUsActivity(Context context) {
        AboutActivity.Companion.start(context);
    }

    public boolean isFastAiCoolingEnabled() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isFastAiCoolingEnable();
    }

    @Override
    public void wallpaperLauncher(Activity activity) {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if (orNull != null) {
            orNull.wallpaperLauncher(activity);
        }
    }

    public boolean isAnXinVariant() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isAnXinVariant();
    }

    public boolean isPhoneUpKeepEnabled() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        return orNull != null && orNull.isPhoneUpKeepEnable();
    }

    @Override
    public boolean isGateOpen() {
        MainVariants orNull = MainVariants.Companion.getOrNull();
        if ((orNull != null && orNull.isTtVariant()) || ((orNull = MainVariants.Companion.getOrNull()) != null && orNull.isAnXinVariant())) {
            return true;
        }
        return false;
    }

    @Override
    public void queryVipStatus(Context context, Function0<Unit> callback) {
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
