/*
 * Declares a broad contract for feature switches, activity entry points, VIP and ad decisions, and
 * callback-based operations, all served by whichever implementation is registered in
 * ServiceRegistry. FeatureGateLocator performs that lookup under the registry lock and fails with
 * ServiceNotFoundException when no matching entry exists. FeatureGateDefaults lets Java callers
 * invoke fetchIntent with a default-argument mask that can clear the callback. Some results come
 * back as return values, while others are delivered through Kotlin function callbacks.
 */
package app.core.shared.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 功能开关与页面跳转接口。
 *
 * <p>纯 Java 调用可通过 {@link FeatureGateLocator} 获取实例。</p>
 */
public interface FeatureGate {
    FeatureGateLocator LOCATOR = FeatureGateLocator.INSTANCE;

    /**
     * 设置功能开关状态。
     *
     * @param context 上下文。
     * @param enabled 是否启用。
     */
    void setFeatureEnabled(Context context, boolean enabled);

    boolean isSettingsEnabled();

    boolean isPremiumUnlocked();

    /** 判断手机是否打开壁纸设置 */
    boolean checkWallPaperSettingsState();

    /** 构造跳转用的 Intent */
    Intent buildAxJumpIntent(Context context, String scene);

    /** 获取 AxJumpActivity 信息字符串 */
    String getStringByAxJumpActivityInfo();

    /**
     * Each enter method takes an Activity instead of a plain Context, so a caller holding only an
     * application context cannot use these methods.
     */
    void enterZnWxActivity(Activity activity);

    void enterZnCleanBaseActivity(Activity activity);

    void enterZnPowerSaveActivity(Activity activity);

    void enterZnPhoneDownCoolActivity(Activity activity);

    void enterZnRepeatPictureActivity(Activity activity);

    /** 获取应用版本 */
    String getAppVersion(Context context);

    void initFeatures(Context context);

    boolean isSmartMode();

    boolean isEnabled();

    boolean isUsualPhoneApp();

    boolean isQianchenClean();

    boolean isLinglongClean();

    boolean isStepClean();

    boolean isWindSpeed();

    boolean isYingXueCooling();

    boolean isGateOpen();

    boolean isInstantCoolingBox();

    boolean isUniversalCoolingBox();

    boolean isIceCrystalCooling();

    boolean isBannerShown();

    /** 设置当前的vip状态。 */
    void setLauncherVipState(int outIntValue);

    boolean isPhoneCoolingKing();

    boolean isRewardEnabled();

    boolean isSplashAdEnabled();

    /**
     * 展示功能页返回广告。
     * @param callback 接收 Boolean 结果的回调
     */
    void showFeaturePageBackAd(Function1<? super Boolean, Unit> callback);

    /** 功能页返回时是否先展示返回广告。 */
    boolean shouldShowAd();

    boolean shouldShowHornAudio();

    boolean shouldShowPennyPurchaseDialog();

    boolean isShowRewardedAdButton();

    boolean isReady();

    boolean isLoggedIn();

    void wallpaperLauncher(Activity activity);

    /** 通过回调传回 Intent；callback 可为 null。 */
    void fetchIntent(Context context, Function1<? super Intent, Unit> callback);

    /**
     * These two callbacks receive no value. By contrast, fetchIntent and showFeaturePageBackAd
     * hand their callbacks an Intent or a Boolean.
     */
    void queryVipStatus(Context context, Function0<Unit> callback);

    void showAgreementDialog(Activity activity, Function0<Unit> callback);

    /** 启动关于我们页面。 */
    void startAboutUsActivity(Context context);

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link FeatureGate} 实例。 */
    final class FeatureGateLocator {
        public static final FeatureGateLocator INSTANCE = new FeatureGateLocator();

        /** 从注册容器中取出当前可用的 {@link FeatureGate} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public FeatureGate getFeatureGate() {
            // The map read is done under the registry's shared lock, and the finally block
            // releases that lock even if the lookup throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            FeatureGate gate;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(FeatureGate.class);
                // An entry of the wrong type yields null, so it is reported the same way as a
                // missing registration.
                gate = service instanceof FeatureGate ? (FeatureGate) service : null;
            } finally {
                lock.unlock();
            }
            if (gate == null) {
                String name = FeatureGate.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return gate;
        }
    }

    /** Java 视角下的默认值辅助，以可选参数的形式调用接口方法。 */
    final class FeatureGateDefaults {

        /**
         * 调用 {@link FeatureGate#fetchIntent}；defaultMask 的第 2 位置位时 callback 取 {@code null}。
         */
        public static void fetchIntentWithDefaults(FeatureGate featureGate,
                                                   Context context,
                                                   Function1 callback,
                                                   int defaultMask,
                                                   Object defaultConstructorMarker) {
            // A non-null marker aborts with UnsupportedOperationException before the gate is
            // called.
            if (defaultConstructorMarker != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Counting context as 1, bit value 2 marks the callback. For example, a mask of 2 or 3
            // forces a null callback, while a mask of 0 or 1 keeps the one passed in.
            if ((defaultMask & 2) != 0) {
                callback = null;
            }
            // The raw Function1 is forwarded as is, so its parameter type is not checked at this
            // point.
            featureGate.fetchIntent(context, callback);
        }
    }
}
