/*
 * Installs one SdkConfig into the Sdk singleton, built as an anonymous class whose getters work
 * out their values on each call instead of capturing them when init runs. Most strings come from
 * the StringProvider2 locator using the app context, while the name, token and share id come from
 * session, login and device helpers, and several flags are derived from account and attribution
 * lookups. Only the Application instance is captured once, when init runs, and getMode and
 * isTestMode reuse it.
 */
package app.main.common.feature.ads;

import android.app.Application;
import android.content.Context;

import app.account2.AccountHelper;

import sdk.core.api.Sdk;
import sdk.core.api.SdkConfig;
import sdk.ads.common.VersionInfo;
import sdk.storage.core.kv.PermissionStatus;

import app.info.module.api.ConfigProvider;
import appinit.lifecycle.api.AttributionType;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.StringProvider;
import app.core.shared.services.StringProvider2;
import app.core.shared.services.UserSession;
import app.ui.splash.progress.StringDecryptor;
import com.sdk.core.module.setup.LoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.paidguide.R;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public final void init() {
        // Captured once, so getMode and isTestMode always use this Application, while the other
        // getters fetch the app context anew on each call.
        final Application platformInstance = app.context.AppInfo.getApplication();
        Sdk.INSTANCE.setConfig(new SdkConfig() {
            @Override
            public String getHost() {
                return StringProvider2.locator.get().getEmptyMessage(app.context.AppInfo.getContext());
            }

            @Override
            public String getName() {
                return UserSession.locator.get().getAccountName();
            }

            @Override
            public String getToken() {
                // Read straight from LoginManager on every call, so the token follows the latest
                // login state rather than the state at init time.
                return LoginManager.INSTANCE.getAuthToken();
            }

            @Override
            public String getKey() {
                return StringProvider2.locator.get().getSummary(app.context.AppInfo.getContext());
            }

            @Override
            public String getDomain() {
                return StringProvider2.locator.get().getPositiveLabel(app.context.AppInfo.getContext());
            }

            @Override
            public String getSecret() {
                return StringProvider2.locator.get().getLinkUrl(app.context.AppInfo.getContext());
            }

            // Each app flavour has its own source; otherwise it is built from the domain
            @Override
            public String getSource() {
                // The feature-gate checks run in a fixed order and the first true one wins, so if
                // several gates are on, only the earliest counts. When none match, a decrypted
                // value is joined with getDomain() through Intrinsics.stringPlus, which writes a
                // null left side as the text null rather than throwing.
                return FeatureGate.LOCATOR.getFeatureGate().isUsualPhoneApp() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isWindSpeed() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isReady() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isInstantCoolingBox() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isPremiumUnlocked() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isBannerShown() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isSmartMode() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isSplashAdEnabled() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isRewardEnabled() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isLoggedIn() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isUniversalCoolingBox() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isYingXueCooling() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isIceCrystalCooling() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isPhoneCoolingKing() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isStepClean() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isQianchenClean() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : FeatureGate.LOCATOR.getFeatureGate().isLinglongClean() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDomain());
            }

            @Override
            public String getMode() {
                // Unlike the other string getters, this one reads from StringProvider with the
                // captured Application instead of the app context.
                return StringProvider.Locator.getInstance().getNameString(platformInstance);
            }

            @Override
            public String getPublicKey() {
                return StringProvider2.locator.get().getSubtitle(app.context.AppInfo.getContext());
            }

            @Override
            public String getChannel() {
                return StringProvider2.locator.get().getDescription(app.context.AppInfo.getContext());
            }

            @Override
            public String getWechatAppId() {
                return app.core.main.vip.DeviceInfo.INSTANCE.getShareAppId();
            }

            @Override
            public String getRegion() {
                return StringProvider2.locator.get().getConfirmLabel(app.context.AppInfo.getContext());
            }

            @Override
            public String getLocale() {
                return StringProvider2.locator.get().getSecondaryText(app.context.AppInfo.getContext());
            }

            @Override
            public String getTitle() {
                return StringProvider2.locator.get().getTitleText(app.context.AppInfo.getContext());
            }

            @Override
            public String getCancelLabel() {
                return StringProvider2.locator.get().getCancelLabel(app.context.AppInfo.getContext());
            }

            @Override
            public String getPath() {
                return StringProvider2.locator.get().getFooterText(app.context.AppInfo.getContext());
            }

            @Override
            public Integer getTimeout() {
                // Returns a drawable resource id. icon_alternate is chosen only when the banner
                // gate is on and the PermissionStatus indexOf lookup, called with 0 as its second
                // argument, returns exactly 1. Any other result gives icon_default.
                return FeatureGate.LOCATOR.getFeatureGate().isBannerShown() && PermissionStatus.getInstance().indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1 ? R.drawable.icon_alternate : R.drawable.icon_default;
            }

            @Override
            public Integer getSize() {
                // Size, version, debug and compliance all fall back to SdkConfig's default
                // implementations.
                return SdkConfig.DefaultImpls.getSize(this);
            }

            @Override
            public VersionInfo getVersion() {
                return SdkConfig.DefaultImpls.getVersion(this);
            }

            @Override
            public boolean isEnabled() {
                // Enabled simply means an account record can be queried; isLoggingEnabled builds
                // on this check.
                return AccountHelper.queryAccount(app.context.AppInfo.getContext()) != null;
            }

            @Override
            public boolean isDebug() {
                return SdkConfig.DefaultImpls.isDebug(this);
            }

            @Override
            public boolean isTestMode() {
                // True only when the attribution type for the captured Application is NATURAL,
                // compared by reference.
                return ConfigProvider.locator.get().provideConfig(platformInstance) == AttributionType.NATURAL;
            }

            @Override
            public boolean isCompliant() {
                return SdkConfig.DefaultImpls.isCompliant(this);
            }

            @Override
            public void fetchConfig(Context context, String key, Function0<Unit> action) {
                // Fetches nothing: context and key are ignored, and the action, if given, runs at
                // once on the caller's thread.
                if (action != null) {
                    action.invoke();
                }
            }

            @Override
            public boolean isLoggingEnabled() {
                // The && means isInvalid is reached only after isEnabled has seen a non-null
                // account, so logging is on only for an account that exists and is not marked
                // invalid.
                return isEnabled() && !AccountHelper.queryAccount(app.context.AppInfo.getContext()).isInvalid();
            }
        });
    }
}
