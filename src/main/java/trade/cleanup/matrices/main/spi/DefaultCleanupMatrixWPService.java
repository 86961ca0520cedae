/*
 * Stateless default implementation of CleanupMatrixWPService that forwards each call to a service
 * found through a static locator: a feature flag, two string providers, the user session, the
 * scanning navigator and a config sync service. The four document-page methods differ only in
 * which string getter supplies the value handed to WebActivity.launcher.open, always with false as
 * the last argument.
 */
package trade.cleanup.matrices.main.spi;

import android.app.Activity;
import android.content.Context;

import defPackage.AboutActivity;
import trade.raptor.matrix.ui.WebActivity;

import appinit.lifecycle.api.AttributionType;
import app.feature.FornaxUtil;
import app.core.shared.services.ParamSetterProvider;
import app.core.shared.services.StringProvider;
import app.core.shared.services.UserSession;
import app.core.shared.services.ConfigSync;
import app.core.shared.services.StringProvider2;
import app.core.shared.services.ScanningNavigator;
import app.core.module.ui.theme.ThemeStyle;

public final class DefaultCleanupMatrixWPService implements CleanupMatrixWPService {
    @Override
    public boolean fornax(Context context) {
        return FornaxUtil.isEnabled();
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
        // Login runs only for a non-null activity whose attribution type is UNNATURAL; any other
        // case returns without doing anything.
        if (activity != null && ParamSetterProvider.Locator.getInstance().getParamSetter(activity) == AttributionType.UNNATURAL) {
            UserSession.locator.get().oneStepLogin(activity);
        }
    }

    @Override
    public void startAboutUsActivity(Context context) {
        AboutActivity.Companion.start(context);
    }

    @Override
    public void startPaidCoolDownScanningActivity(Context context, ThemeStyle themeStyle) {
        ScanningNavigator.LOCATOR.getScanningNavigator().startPaidCoolDownScanningActivity(context, themeStyle);
    }

    @Override
    public void startPersonalInfoManifestActivity(Context context) {
         // Takes its page string from getHintText, while the third-party page uses getTitleText of
         // the same provider, and the privacy and agreement pages use the other provider's
         // getNameString and getValueString.
         WebActivity.launcher.open(context, StringProvider2.locator.get().getHintText(context), false);
    }

    @Override
    public void startPrivacyPolicyActivity(Context context) {
        WebActivity.launcher.open(context, StringProvider.Locator.getInstance().getNameString(context), false);
    }

    @Override
    public void startThirdPartyInfoManifestActivity(Context context) {
        WebActivity.launcher.open(context, StringProvider2.locator.get().getTitleText(context), false);
    }

    @Override
    public void startUserAgreementActivity(Context context) {
        WebActivity.launcher.open(context, StringProvider.Locator.getInstance().getValueString(context), false);
    }

    @Override
    public void startVipPhotoCleanActivity(Context context) {
        // Starts no screen itself; it only calls sync on the ConfigSync service with the given
        // context.
        ConfigSync.locator.get().sync(context);
    }
}
