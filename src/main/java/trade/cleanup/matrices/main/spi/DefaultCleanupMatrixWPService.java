package trade.cleanup.matrices.main.spi;

import android.app.Activity;
import android.content.Context;

import defPackage.AboutActivity;
import defPackage.WebViewActivity2;

import appinit.lifecycle.api.AttributionType;
import common.feature.api.device.check.FornaxChecker;
import common.feature.api.service.ParamSetterProvider;
import app.core.shared.services.StringProvider;
import app.core.shared.services.UserSession;
import app.core.shared.services.ConfigSync;
import app.core.shared.services.StringProvider2;
import app.core.shared.services.ScanningNavigator;
import app.core.module.ui.theme.ThemeStyle;

public final class DefaultCleanupMatrixWPService implements CleanupMatrixWPService {
    @Override
    public boolean fornax(Context context) {
        return FornaxChecker.INSTANCE.isEnabled(context);
    }

    @Override
    public String getAppVersion(Context context) {
        return StringProvider2.locator.get().getLabel(context);
    }

    @Override
    public boolean isVip() {
        return UserSession.locator.get().isPaid();
    }

    @Override
    public void oneStepLogin(Activity activity) {
        if (activity != null && ParamSetterProvider.locator.get().getParamSetter(activity) == AttributionType.UNNATURAL) {
            UserSession.locator.get().oneStepLogin(activity);
        }
    }

    @Override
    public void startAboutUsActivity(Context context) {
        AboutActivity.Companion.start(context);
    }

    @Override
    public void startPaidCoolDownScanningActivity(Context context, ThemeStyle themeStyle) {
        ScanningNavigator.LOCATOR.get().startPaidCoolDownScanningActivity(context, themeStyle);
    }

    @Override
    public void startPersonalInfoManifestActivity(Context context) {
         WebViewActivity2.Launcher.openUrl(WebViewActivity2.LAUNCHER, context, StringProvider2.locator.get().getHintText(context), false, 4, null);
    }

    @Override
    public void startPrivacyPolicyActivity(Context context) {
        WebViewActivity2.Launcher.openUrl(WebViewActivity2.LAUNCHER, context, StringProvider.locator.get().getNameString(context), false, 4, null);
    }

    @Override
    public void startThirdPartyInfoManifestActivity(Context context) {
        WebViewActivity2.Launcher.openUrl(WebViewActivity2.LAUNCHER, context, StringProvider2.locator.get().getTitleText(context), false, 4, null);
    }

    @Override
    public void startUserAgreementActivity(Context context) {
        WebViewActivity2.Launcher.openUrl(WebViewActivity2.LAUNCHER, context, StringProvider.locator.get().getValueString(context), false, 4, null);
    }

    @Override
    public void startVipPhotoCleanActivity(Context context) {
        ConfigSync.locator.get().sync(context);
    }
}
