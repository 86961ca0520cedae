/*
 * Drives one-click phone login through the JVerification SDK and keeps the login state in static
 * fields. initAuth checks the device and config, builds the loading dialog, initializes the SDK if
 * needed, and continues in onInitResult or directly in startLoginAuth. startLoginAuth styles the
 * page with configureAuthUi and calls loginAuth; onLoginResult then either passes the returned
 * content to requestVerifyCode or reports and shows the dialog. initLoginSdk and prefetchToken
 * form a second path that sets up the account login SDK with sdkConfig and reuses or fetches a
 * token. The loginStarted flag keeps the auth page from being launched twice.
 */
package com.sdk.core.module.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import skin.core.res.util.Function;

import app.core.shared.services.StringProvider;
import app.ui.splash.progress.StringDecryptor;
import app.client.core.biz.state.TaskUtils;
import app.module.main.account.login.PhoneLoginDialog;
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.ConfigLoader;
import app.core.main.vip.DeviceInfo;
import app.main.common.feature.ads.AdManager;
import app.client.core.biz.config.AppConfig;
import app.client.core.biz.util.DimenUtils;
import app.core.common.support.util.DensityUtils;
import cleaner.core.common.feature.dialog.BaseDialog;
import app.cleaner.core.feature.login.LoginInitializer;
import app.client.core.track.guard.KeyKind;
import app.sdk.analytics.tracking.event.EventParams;
import app.sdk.analytics.tracking.event.ScanEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sdk.base.core.AppInfo;
import app.device.support.DeviceChecks;
import app.wxapi.WxRegistrar;
import sdk.auth.core.api.LoginSdk;
import account.sdk.core.login.model.ContentRecord;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginConfig;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ResultCallback;
import app.account2.AccountHelper;

import trade.cleanup.matrices.paidguide.R;

public final class LoginManager {
    /**
     * Set when the flow launches or SDK init fails; startLoginAuth returns early while it is true,
     * and nothing here resets it.
     */
    public static boolean loginStarted;
    /**
     * Built in initAuth; until then showLoadingDialog finds null and shows nothing.
     */
    public static PhoneLoginDialog loadingDialog;
    /**
     * When true, isLoginExpired returns true at once; changed through setForceAllow.
     */
    public static boolean forceAllow;
    /**
     * When true and no splash ad is ready, isLoginValid returns true without checking expiry.
     */
    public static boolean skipCheck;
    public static final LoginManager INSTANCE = new LoginManager();
    /**
     * Handed to the login SDK builder in initLoginSdk; nothing in this class calls these getters
     * directly.
     */
    public static final LoginConfig sdkConfig = new LoginConfig() {
        @Override
        public String getAppKey() {
            return AppInfo.getSerial();
        }

        @Override
        public String getAppId() {
            return DeviceInfo.INSTANCE.getOsVersion();
        }

        @Override
        public String getChannelId() {
            // A channel lookup failure is printed and yields null instead of propagating.
            try {
                return AppInfo.getChannelId2();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getHost() {
            // With the carrier check passing it returns one decrypted host; otherwise it joins two
            // decrypted parts around the device serial number.
            return LoginManager.isPhoneSupported(LoginManager.INSTANCE) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DeviceInfo.INSTANCE.getSerialNumber() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public int[] getSupportedTypes() {
            // Type 11 is the one prefetchToken requests and 8 the one requestVerifyCode requests.
            return new int[]{9, 11, 8};
        }

        @Override
        public String getSecretKey() {
            try {
                return AppInfo.getSerial();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String getToken() {
            return null;
        }
    };
    public static final ResultCallback resultCallback = new ResultCallback() {
        @Override
        @SuppressLint("WrongConstant")
        public void onEvent(Context context, int code, String msg) {
        }
    };

    /**
     * Runs when the close view added in configureAuthUi is clicked; it reports a ScanEvent with a
     * decrypted region.
     */
    public static final void reportPrivacyClick(Context context, View view) {
        ScanEvent clickParams = new ScanEvent();
        clickParams.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickParams.createReporter().report();
    }

    /**
     * Result callback of loginAuth. Code 6000 passes the content to requestVerifyCode and shows no
     * dialog; 2016, 6002 and any other code report an event and show the loading dialog, the first
     * two also setting a detail field.
     */
    public static final void onLoginResult(Activity activity, int code, String content, String operator) {
        if (code == 2016) {
            EventParams eventParams = new EventParams();
            eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setDetail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.createReporter().report();
            INSTANCE.showLoadingDialog();
        } else if (code == 6000) {
            INSTANCE.requestVerifyCode(activity, content);
        } else if (code == 6002) {
            EventParams eventParams = new EventParams();
            eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setDetail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.createReporter().report();
            INSTANCE.showLoadingDialog();
        } else {
            EventParams eventParams = new EventParams();
            eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.createReporter().report();
            INSTANCE.showLoadingDialog();
        }
    }

    /**
     * Called from LoginCallback on failure; it shows the loading dialog under the same conditions
     * as showLoadingDialog.
     */
    public static final void finishLogin(LoginManager manager) {
        manager.showLoadingDialog();
    }

    /**
     * Used by sdkConfig.getHost to reach the carrier check through the singleton.
     */
    public static final boolean isPhoneSupported(LoginManager manager) {
        return manager.isCarrierSupported();
    }

    /**
     * Returns the stored account's token, or null when there is no context, no record, or any
     * exception.
     */
    public final String getAuthToken() {
        Context context = AppInfo.getContext();
        String token = null;
        if (context == null) {
            return null;
        }
        try {
            ContentRecord record = AccountHelper.queryAccount(AppInfo.getContext());
            // With no stored record, a null account is saved before null is returned.
            if (record == null) {
                AccountHelper.saveAccount(AppInfo.getContext(), null);
            } else {
                token = record.token;
            }
        } catch (Exception e) {
        }
        return token;
    }

    /**
     * True only when a context exists and an account record is found; exceptions and assertion
     * errors give false. Unlike prefetchToken, the record's token is not checked, so a record with
     * an empty token still counts.
     */
    public final boolean hasAuthToken() {
        boolean hasToken = false;
        try {
            if (AppInfo.getContext() == null) {
                return false;
            }
            if (AccountHelper.queryAccount(AppInfo.getContext()) != null) {
                hasToken = true;
            }
        } catch (Exception | AssertionError e) {
        }
        return hasToken;
    }

    /**
     * Registers the share app id with WxRegistrar, then sets config, result callback, bundle
     * callback and event adapter before init() runs. Any builder exception is swallowed without
     * logging.
     */
    public final void initLoginSdk() {
        WxRegistrar.registerApp(AppInfo.getContext(), DeviceInfo.INSTANCE.getShareAppId());
        try {
            LoginSdk.Builder builder = LoginSdk.builder(AppInfo.getContext());
            builder.setConfig(sdkConfig);
            builder.setResultCallback(resultCallback);
            builder.setEnabled(true);
            builder.setBundleCallback(new EmptyBundleCallback());
            builder.setEventAdapter(new DefaultLoginEventAdapter());
            builder.init();
        } catch (Exception e) {
        }
    }

    /**
     * True only when the config loader is initialized and the stored value under a decrypted key
     * equals one decrypted string; a missing, empty or different value gives false.
     */
    public final boolean isCarrierSupported() {
        if (ConfigLoader.isInitialized()) {
            String string = AppInfo.getDefaultListener().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(string)) {
                if (Intrinsics.areEqual(string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return true;
                }
                Intrinsics.areEqual(string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    // True when the given time lies more than ten years ahead.
    public final boolean isValidForLongTime(long time) {
        return time - System.currentTimeMillis() > 315360000000L;
    }

    /**
     * Styles the auth page and installs it with setCustomUIWithConfig, then reports a ScanEvent;
     * startLoginAuth calls it before loginAuth so the page opens with this look.
     */
    public final void configureAuthUi(Activity activity) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setDialogTheme(DensityUtils.INSTANCE.getDialogTheme(AppInfo.getContext(), Function.getInstance()), 345, 0, 0, true);
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.ic_loading);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        // Hint toast for enableHintToast: short duration (0), white text (-1) at 15sp, 30 by 20 px
        // padding, centered by gravity 17.
        Toast toast = new ToastCompat(AppInfo.getContext());
        toast.setDuration(0);
        TextView textView = new TextView(AppInfo.getContext());
        textView.setBackgroundResource(R.drawable.bg_toast);
        textView.setTextColor(-1);
        textView.setTextSize(15.0f);
        textView.setPadding(30, 20, 30, 20);
        textView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        toast.setView(textView);
        toast.setGravity(17, 0, 0);
        // Pivot type 1 with 0.5 turns the spinner around its own center; repeat -1 spins it
        // forever, one turn per 1000 ms.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(1000L);
        // Colors are ARGB ints, e.g. -1 is white; the second arguments of both app privacy entries
        // come from StringProvider.
        builder.setAuthBGImgPath(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setNavColor(ContextCompat.getColor(AppInfo.getContext(), R.color.auth_nav_bar)).setLoadingView(imageView, rotateAnimation).setLogoHidden(true).setNumberColor(-3289155).setNumberTextBold(true).setNumberSize(28).setNumFieldOffsetY(37).setSloganTextColor(-4013374).setSloganTextSize(14).setSloganOffsetY(190).setLogBtnImgPath(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setLogBtnHeight(50).setLogBtnTextBold(true).setLogBtnTextSize(16).setLogBtnTextColor(-1).setLogBtnOffsetY(121).setPrivacyCheckboxSize(26).setCheckedImgPath(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setUncheckedImgPath(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setPrivacyWithBookTitleMark(true).setPrivacyTopOffsetY(238).setPrivacyOffsetX(36).setPrivacyTextSize(11).enableHintToast(true, toast).setPrivacyTextCenterGravity(true).setPrivacyText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setAppPrivacyOne(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringProvider.Locator.getInstance().getValueString(AppInfo.getContext())).setAppPrivacyTwo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringProvider.Locator.getInstance().getNameString(AppInfo.getContext())).setAppPrivacyColor(ContextCompat.getColor(AppInfo.getContext(), R.color.privacy_text), ContextCompat.getColor(AppInfo.getContext(), R.color.privacy_link));
        ImageView closeView = new ImageView(activity);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the close icon to the top right with 10 dp margins converted to pixels.
        closeParams.setMargins(0, DimenUtils.dpToPx(10), DimenUtils.dpToPx(10), 0);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeView.setLayoutParams(closeParams);
        closeView.setImageResource(R.drawable.ic_close);
        builder.addCustomView(closeView, true, LoginManager::reportPrivacyClick);
        JVerifyUIConfig build = builder.build();
        // The same built config is passed for both arguments.
        JVerificationInterface.setCustomUIWithConfig(build, build);
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.createReporter().report();
    }

    /**
     * Stops when the SIM is absent, the foreground check is true, phone login is disabled, or
     * activity is null. The dialog is created before the SDK runs so later showLoadingDialog calls
     * find it; init continues in onInitResult, or startLoginAuth runs at once if init already
     * succeeded.
     */
    public final void initAuth(final Activity activity) {
        if (DeviceChecks.isSimAbsent() || TaskUtils.activityManager2.isAppForeground() || !AppConfig.INSTANCE.isPhoneLoginEnabled() || activity == null) {
            return;
        }
        loadingDialog = new PhoneLoginDialog(activity, activity, LayoutInflater.from(AppInfo.getContext()).inflate(R.layout.dialog_phone_login, new FrameLayout(AppInfo.getContext())), -1, -1);
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(AppInfo.getContext(), (code, msg) -> onInitResult(activity, code, msg));
        } else {
            startLoginAuth(activity);
        }
    }

    /**
     * True at once under forceAllow. With a splash ad ready it tests the ad config end time, else
     * the given time, or the stored expiry when time is 0. E.g. a time eleven years ahead gives
     * true, nine years ahead false.
     */
    public final boolean isLoginExpired(long time) {
        if (forceAllow) {
            return true;
        }
        if (AdManager.INSTANCE.isSplashReady()) {
            return isValidForLongTime(AdManager.INSTANCE.getConfig().getEndTimeMillis());
        }
        return time != 0 ? isValidForLongTime(time) : isValidForLongTime(TaskUtils.activityManager2.getExpiryTime());
    }

    /**
     * With a splash ad ready the result is whether the ad is ready. Otherwise true under
     * skipCheck, or when now is before the stored expiry and the start count is exactly 1, so a
     * second start gives false.
     */
    public final boolean isLoginValid() {
        if (AdManager.INSTANCE.isSplashReady()) {
            return AdManager.INSTANCE.isAdReady();
        }
        return skipCheck || (System.currentTimeMillis() < TaskUtils.activityManager2.getExpiryTime() && TaskUtils.activityManager2.getStartTimes() == 1);
    }

    /**
     * Code 8000 opens the auth page. Any other code reports an event, shows the dialog only if the
     * flow had not started, and sets loginStarted so startLoginAuth will not run afterward.
     */
    public static final void onInitResult(Activity activity, int code, String msg) {
        if (8000 == code) {
            INSTANCE.startLoginAuth(activity);
            return;
        }
        EventParams eventParams = new EventParams();
        eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.createReporter().report();
        LoginManager manager = INSTANCE;
        if (!loginStarted) {
            manager.showLoadingDialog();
        }
        loginStarted = true;
    }

    /**
     * When KeyKind reports ready it returns without calling callback. A stored non-empty token
     * gives true and an AccountSync refresh; otherwise a type 11 presenter prepares one and
     * TokenPrefetchListener reports. Any exception, including a null token on the record, gives
     * false.
     */
    public final void prefetchToken(Context context, final Function1<? super Boolean, Unit> callback) {
        if (KeyKind.INSTANCE.isReady(context)) {
            return;
        }
        try {
            ContentRecord record = AccountHelper.queryAccount(context);
            if (record != null && record.token.length() > 0) {
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                AccountSync.getInstance().refresh();
                return;
            }
            LoginPresenter.Factory.createForContext(context, 11).prepare(new TokenPrefetchListener(callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Ignores null or empty content and a missing, finishing or destroyed activity. Otherwise the
     * content goes, under a decrypted key, to a type 8 presenter whose result reaches
     * LoginCallback; any throwable is swallowed.
     */
    public final void requestVerifyCode(Activity activity, String content) {
        try {
            if (content == null || content.length() == 0 || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            EventParams eventParams = new EventParams();
            eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.createReporter().report();
            LoginPresenter presenter = LoginPresenter.Factory.createForContext(activity, 8);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
            presenter.prepareFromBundle(bundle, new LoginCallback());
        } catch (Throwable e) {
        }
    }

    public final void setForceAllow(boolean enabled) {
        forceAllow = enabled;
    }

    public final void setSkipCheck(boolean enabled) {
        skipCheck = enabled;
    }

    /**
     * No-op when prefetch is disabled in AppConfig or initAuth has not built the dialog.
     */
    public final void showLoadingDialog() {
        if (AppConfig.INSTANCE.isPrefetchEnabled()) {
            BaseDialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Returns early once the flow has started or the activity cannot show UI. loginStarted is set
     * only when LoginInitializer is initialized, so otherwise a later call can launch again.
     * Results go to onLoginResult, page events to LoginAuthPageListener, and exceptions are
     * swallowed.
     */
    public final void startLoginAuth(final Activity activity) {
        if (loginStarted || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            EventParams eventParams = new EventParams();
            eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.createReporter().report();
            if (LoginInitializer.instance.isInitialized()) {
                loginStarted = true;
            }
            configureAuthUi(activity);
            JVerificationInterface.loginAuth(AppInfo.getContext(), true, (code, content, operator) -> onLoginResult(activity, code, content, operator), new LoginAuthPageListener());
        } catch (Exception e) {
        }
    }
}
