package trade.cleanup.matrices.main.spi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import defPackage.CleanActivity;
import defPackage.CleanResultActivity;
import defPackage.PhotoCleanupActivity;
import trade.battery.matrices.powersavingmode.PowerSavingModeActivity;

import appinit.lifecycle.api.AttributionType;
import app.core.module.ui.theme.ColorRef;
import app.core.module.ui.theme.ColorValue;
import app.core.module.ui.theme.ThemeStyle;
import app.core.shared.services.ScanningNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

import trade.cleanup.matrices.paidhome.R;

public final class DefaultMainVariants implements MainVariants {
    @Override
    public void appInit(Application application) {
        MainVariantDefaults.appInit(this, application);
    }

    @Override
    public boolean checkWallPaperSettingsState() {
        return MainVariantDefaults.checkWallPaperSettingsState(this);
    }

    @Override
    public boolean doVipOneStepLogin() {
        return MainVariantDefaults.doVipOneStepLogin(this);
    }

    @Override
    public void enterWallSettingsActivity(Activity activity) {
        MainVariantDefaults.enterWallSettingsActivity(this, activity);
    }

    @Override
    public void enterZnCleanBaseActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CleanActivity.class));
    }

    @Override
    public void enterZnPhoneDownCoolActivity(Activity activity) {
        // the same style the cooling hub hands to its cool-down scanning page
        ThemeStyle style = new ThemeStyle(new ColorRef(R.color.page_background), new ColorValue(ContextCompat.getColor(activity, R.color.header_start)), new ColorValue(ContextCompat.getColor(activity, R.color.text_highlight)), new ColorRef(R.color.card_background), new ColorRef(R.color.title_text), new ColorRef(R.color.subtitle_text));
        ScanningNavigator.LOCATOR.getScanningNavigator().startPaidCoolDownScanningActivity(activity, style);
    }

    @Override
    public void enterZnPowerSaveActivity(Activity activity) {
        PowerSavingModeActivity.Companion.start(activity);
    }

    @Override
    public void enterZnRepeatPictureActivity(Activity activity) {
        PhotoCleanupActivity.Companion.start(activity);
    }

    @Override
    public void enterZnWxActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CleanResultActivity.class));
    }

    @Override
    public boolean getAutoLoopState() {
        return MainVariantDefaults.getAutoLoopState(this);
    }

    @Override
    public String getStringByAxJumpActivityInfo() {
        return MainVariantDefaults.getStringByAxJumpActivityInfo(this);
    }

    @Override
    public boolean isAnXinVariant() {
        return MainVariantDefaults.isAnXinVariant(this);
    }

    @Override
    public Boolean isBootProcessCompleted(Context context) {
        return MainVariantDefaults.isBootProcessCompleted(this, context);
    }

    @Override
    public boolean isCleanUpInTimeEnable() {
        return MainVariantDefaults.isCleanUpInTimeEnable(this);
    }

    @Override
    public boolean isCloudCleanEnable() {
        return MainVariantDefaults.isCloudCleanEnable(this);
    }

    // Like the other variant flags: this build is none of the named variants.
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isFastAiCoolingEnable() {
        return MainVariantDefaults.isFastAiCoolingEnable(this);
    }

    @Override
    public boolean isFromWidgetIntent(Intent intent) {
        return MainVariantDefaults.isFromWidgetIntent(this, intent);
    }

    @Override
    public boolean isIceCrystalCooling() {
        return MainVariantDefaults.isIceCrystalCooling(this);
    }

    @Override
    public boolean isInstantCoolingBox() {
        return MainVariantDefaults.isInstantCoolingBox(this);
    }

    @Override
    public boolean isLinglongClean() {
        return MainVariantDefaults.isLinglongClean(this);
    }

    @Override
    public boolean isPhoneCleanEnable() {
        return MainVariantDefaults.isPhoneCleanEnable(this);
    }

    @Override
    public boolean isPhoneCoolingKing() {
        return MainVariantDefaults.isPhoneCoolingKing(this);
    }

    @Override
    public boolean isPhoneUpKeepEnable() {
        return MainVariantDefaults.isPhoneUpKeepEnable(this);
    }

    @Override
    public boolean isQianchenClean() {
        return MainVariantDefaults.isQianchenClean(this);
    }

    @Override
    public boolean isQingkuaiApp() {
        return MainVariantDefaults.isQingkuaiApp(this);
    }

    @Override
    public boolean isShowRewardedAdButton() {
        return MainVariantDefaults.isShowRewardedAdButton(this);
    }

    @Override
    public boolean isStepClean() {
        return MainVariantDefaults.isStepClean(this);
    }

    @Override
    public boolean isSuperGuardEnable() {
        return MainVariantDefaults.isSuperGuardEnable(this);
    }

    @Override
    public boolean isTtVariant() {
        return false;
    }

    @Override
    public boolean isUniversalCoolingBox() {
        return MainVariantDefaults.isUniversalCoolingBox(this);
    }

    @Override
    public boolean isUsualPhoneApp() {
        return false;
    }

    @Override
    public boolean isWechatComponentEnable() {
        return MainVariantDefaults.isWechatComponentEnable(this);
    }

    @Override
    public boolean isWindSpeed() {
        return MainVariantDefaults.isWindSpeed(this);
    }

    @Override
    public boolean isYingXueCooling() {
        return MainVariantDefaults.isYingXueCooling(this);
    }

    @Override
    public boolean isZhiNengVariant() {
        return MainVariantDefaults.isZhiNengVariant(this);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        MainVariantDefaults.onAttributionComplete(this, application, attributionType, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        MainVariantDefaults.onBaseContextAttached(this, application, isMainProcess, isPrivacyAgreed);
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        MainVariantDefaults.onCreate(this, application, isMainProcess, isPrivacyAgreed);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        MainVariantDefaults.onPrivacyAgreementAgreed(this, application, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        MainVariantDefaults.onPrivacyAgreementDisagreedWhenApplicationOnCreate(this, application, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return MainVariantDefaults.provideServiceRegistrant(this);
    }

    @Override
    public void setLauncherVipState(int i) {
        MainVariantDefaults.setLauncherVipState(this, i);
    }

    @Override
    public boolean shouldDefaultAddPayHomeFragment() {
        return MainVariantDefaults.shouldDefaultAddPayHomeFragment(this);
    }

    @Override
    public boolean shouldShowHornAudio() {
        return MainVariantDefaults.shouldShowHornAudio(this);
    }

    @Override
    public boolean shouldShowPennyPurchaseDialog() {
        return MainVariantDefaults.shouldShowPennyPurchaseDialog(this);
    }

    // Every caller asks FeatureGate.shouldShowAd() first, which answers no in this app.
    @Override
    public void showFeaturePageBackAd(Function1<? super Boolean, Unit> function1) {
        MainVariantDefaults.showFeaturePageBackAd(this, function1);
    }

    @Override
    public boolean supportAutoClean() {
        return MainVariantDefaults.supportAutoClean(this);
    }

    @Override
    public void wallpaperLauncher(Activity activity) {
        MainVariantDefaults.wallpaperLauncher(this, activity);
    }
}
