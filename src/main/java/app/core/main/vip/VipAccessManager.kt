/*
 * Implements UserSession as one shared object that sends VIP purchase, login and status requests
 * either to AdManager or to named purchase activities, choosing by AdManager.isSplashReady().
 * checkPurchase, requestLogin and login first read a boolean from PermissionStatus: when it is set
 * they open the purchase route and report false, otherwise they launch ResultNavigator and report
 * true. The time-window checks compare a stored timestamp with a number of minutes taken from
 * AppConfig. addObserver fetches goods and device info at the same time and passes an expiry and a
 * price back on the main thread. Most of the remaining getters pass straight through to AppConfig,
 * LoginManager, SessionPrefs or PermissionStatus.
 */
package app.core.main.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core.shared.services.FeatureGate
import app.core.shared.services.UserSession
import app.core.common.config.state.IntLiveData
import app.core.common.config.state.StatusLiveData
import app.ui.splash.progress.StringDecryptor
import app.main.common.feature.ads.AdManager
import core.runtime.base.config.settings.AppConfig
import app.client.core.module.ui.VipDialog
import app.client.core.module.ui.VipGoodsDialog2
import com.sdk.core.module.setup.LoginManager
import app.sdk.core.net.api.DownloadException
import app.client.core.payment.alipay.SessionPrefs
import app.client.core.payment.alipay.VipPayPresenter
import app.core.base.feature.util2.FornaxWrapper
import app.core.base.feature.util2.ResultNavigator
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.VipGoodsRepository
import app.core.platform.features.reporting.BasicPayload
import app.sdk.core.api.ResultCallback
import sdk.storage.core.kv.PermissionStatus
import app.context.AppInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * VIP权限管理器 - 统一管理VIP相关功能
 */
object VipAccessManager : UserSession {
    /**
     * Passed to the coroutine that addObserver launches; handleException is empty, so an exception
     * that reaches it produces no output or callback.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
            }
        }

    /**
     * The callback runs right after the screen or ad load starts, not when the purchase ends:
     * false on the purchase route, true on the ResultNavigator route. The second route also stores
     * true in PermissionStatus under a StringDecryptor key.
     */
    override fun checkPurchase(
        context: Context,
        requestCode: Int,
        autoLogin: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        if (PermissionStatus.getInstance()
                .getBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false)
        ) {
            if (AdManager.INSTANCE.isSplashReady()) {
                AdManager.INSTANCE.loadAds(context, requestCode.toString(), null)
            } else {
                val intent = Intent().setClassName(context, "defPackage.VipPurchaseActivity2")
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), requestCode)
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), autoLogin)
                // Only an Activity can receive a result, so other contexts just start the screen;
                // the fixed request code 101 is what comes back to onActivityResult, whatever
                // requestCode was passed.
                if (context is Activity) {
                    context.startActivityForResult(intent, 101)
                } else {
                    context.startActivity(intent)
                }
            }
            callback?.invoke(false)
        } else {
            ResultNavigator.INSTANCE.launch(context, requestCode)
            PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), true)
            callback?.invoke(true)
        }
    }

    override fun hasValidUntil(sessionExpiry: Long): Boolean {
        return LoginManager.INSTANCE.isLoginExpired(sessionExpiry)
    }

    /**
     * Unlike checkPurchase and login, neither branch here writes the PermissionStatus flag. The
     * flagged path sets the launcher VIP state to 2 and sends a BasicPayload report before it
     * opens the ad or purchase route.
     */
    override fun requestLogin(
        context: Context,
        requestCode: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        if (PermissionStatus.getInstance().getBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false)) {
            FeatureGate.LOCATOR.getFeatureGate().setLauncherVipState(2)
            val params = BasicPayload()
            params.label(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            params.setAxInfo(FeatureGate.LOCATOR.getFeatureGate().getStringByAxJumpActivityInfo())
            params.createReporter().report()
            if(AdManager.INSTANCE.isSplashReady()) {
                val extras = HashMap<String, String>()
                extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                // Status types 20 and 21 get a fixed value; any other type, or no status, gets one
                // of two values chosen by isShowRewardedAdButton.
                val status = StatusLiveData.INSTANCE.getCurrent()
                when(status?.getType()) {
                    20, 21 -> {
                        extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    }

                    else -> {
                        extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = if(FeatureGate.LOCATOR.getFeatureGate().isShowRewardedAdButton()) StringDecryptor.decrypt(byteArrayOf(80), byteArrayOf()) else StringDecryptor.decrypt(byteArrayOf(35), byteArrayOf())
                    }
                }
                // Current status is read again and its type added as text, for example type 21
                // gives "21"; with no status this entry is left out.
                val currentStatus = StatusLiveData.INSTANCE.getCurrent()
                if (currentStatus != null) {
                    extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())]= currentStatus.getType().toString()
                }
                AdManager.INSTANCE.loadAds(context, requestCode.toString(), extras)
            } else {
                val intent = Intent().setClassName(context, "defPackage.VipPurchaseActivity")
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), requestCode)
                if (context is Activity) {
                    context.startActivityForResult(intent, 101)
                } else {
                    context.startActivity(intent)
                }
            }
            callback?.invoke(false)
        } else {
            ResultNavigator.INSTANCE.launch(context, requestCode)
            callback?.invoke(true)
        }
    }

    /**
     * Only the target class is set; the intent has no extras and is not started here.
     */
    override fun createLoginIntent(ctx: Context): Intent {
        val intent = Intent()
        intent.setClassName(ctx, "defPackage.PurchaseActivity")
        return intent
    }

    override fun isLoggedIn(): Boolean {
        return AppConfig.isHttp2Enabled()
    }

    /**
     * Calls FornaxWrapper.init with the application context and clears nothing itself.
     */
    override fun logout() {
        FornaxWrapper.INSTANCE.init(AppInfo.getApplication())
    }

    /**
     * True only when the stored timestamp is positive and less than getMaxRetries() minutes have
     * passed since it. Example: a value of 30 gives 1,800,000 ms, and a timestamp 10 minutes old
     * gives 600,000 < 1,800,000, so true. A zero or missing timestamp gives false.
     */
    override fun isTrial(): Boolean {
        return ((PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) > 0) && ((System.currentTimeMillis() - PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())))
                < (AppConfig.getMaxRetries() * 60 * 1000)));
    }

    /**
     * On the ad path the answer is AdManager.isAdReady(); otherwise it is
     * LoginManager.isLoginValid().
     */
    override fun isPaid(): Boolean {
        return if(AdManager.INSTANCE.isSplashReady()) {
            AdManager.INSTANCE.isAdReady()
        } else {
            LoginManager.INSTANCE.isLoginValid()
        }
    }

    /**
     * Does nothing for contexts that are not an AppCompatActivity. After the goods load, the first
     * item whose payMode matches a StringDecryptor value opens VipGoodsDialog2; its first action
     * opens VipDialog, whose first action starts the purchase with a numeric code parsed from
     * StringDecryptor output. If nothing matches, no dialog appears. Both dismiss actions are
     * empty.
     */
    override fun clearSession(context: Context) {
        if (context !is AppCompatActivity) {
            return
        }
        val vipPayPresenter = VipPayPresenter(context)
        vipPayPresenter.loadGoodsGroups { goodsList ->
            val vipGoods = goodsList.firstOrNull { it.extra?.payMode == StringDecryptor.decrypt(byteArrayOf(-40), byteArrayOf(-23, 112)) }
            if(vipGoods != null) {
                VipGoodsDialog2(context, vipGoods, {
                    VipDialog(context, vipGoods, false, {
                        vipPayPresenter.startPurchase(context, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf(-19, -11)).toInt(), vipGoods.goodsId)
                    }, {
                    }).show()
                }, {
                }).show()
            }
        }
    }

    /**
     * Same flow as checkPurchase, but it opens PurchaseActivity and passes only the request code
     * as an extra.
     */
    override fun login(context: Context, requestCode: Int, callback: ((Boolean) -> Unit)?) {
        if (PermissionStatus.getInstance()
                .getBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false)
        ) {
            if (AdManager.INSTANCE.isSplashReady()) {
                AdManager.INSTANCE.loadAds(context, requestCode.toString(), null)
            } else {
                val intent = Intent().setClassName(context, "defPackage.PurchaseActivity")
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), requestCode)
                if (context is Activity) {
                    context.startActivityForResult(intent, 101)
                } else {
                    context.startActivity(intent)
                }
            }
            callback?.invoke(false)
        } else {
            ResultNavigator.INSTANCE.launch(context, requestCode)
            PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), true)
            callback?.invoke(true)
        }
    }

    override fun getToken(ctx: String): String {
        return AppConfig.removeToken(ctx)
    }

    /**
     * Same check as isTrial, but the window is getPoolSize() minutes.
     */
    override fun isSessionValid(): Boolean {
        return ((PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) > 0) && ((System.currentTimeMillis() - PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())))
                < (AppConfig.getPoolSize() * 60 * 1000)));
    }

    override fun getRefreshedAt(): Long {
        return PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    override fun oneStepLogin(context: Activity) {
        LoginManager.INSTANCE.initAuth(context)
    }

    /**
     * The expiry time comes from AdManager's config end time on the ad path and from the
     * SessionPrefs timestamp otherwise.
     */
    override fun getUserId(): Long {
        return if(AdManager.INSTANCE.isSplashReady()) AdManager.INSTANCE.getConfig().getEndTime() else SessionPrefs.INSTANCE.getTimestamp()
    }

    /**
     * Removes the callback from AdManager; registerListener is the method that adds one.
     */
    override fun setEventHandler(callback: ResultCallback) {
        AdManager.INSTANCE.removeListener(callback)
    }

    override fun isEnabled(): Boolean {
        return FornaxWrapper.INSTANCE.isInitialized()
    }

    override fun getRetryCount(): Int {
        return AppConfig.getQueueSize()
    }

    /**
     * Without a ready splash, it starts VipOrderWebActivity with no extras and no request code.
     */
    override fun init(activity: Context) {
        if(AdManager.INSTANCE.isSplashReady()) {
            AdManager.INSTANCE.initAds(activity)
        } else {
            activity.startActivity(Intent().setClassName(activity, "defPackage.VipOrderWebActivity"))
        }
    }

    /**
     * On the ad path IntLiveData is set to 1 for auto-login and 2 otherwise before ads load; on
     * the other path ownerId and isAutoLogin go to WallpaperSettingActivity as extras.
     */
    override fun configure(
        context: Context,
        isAutoLogin: Boolean,
        ownerId: String?
    ) {
        if(AdManager.INSTANCE.isSplashReady()) {
            IntLiveData.INSTANCE.update(if(isAutoLogin) 1 else 2)
            AdManager.INSTANCE.loadAds(context, ownerId, null)
        } else {
            val intent = Intent().setClassName(context, "defPackage.WallpaperSettingActivity")
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), ownerId)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), isAutoLogin)
            if (context is Activity) {
                context.startActivityForResult(intent, 101)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun isOnline(): Boolean {
        return AppConfig.isCompressionEnabled()
    }

    override fun getVersion(): Int {
        return AppConfig.getBufferSize()
    }


    /**
     * Paid state is read through UserSession.locator, not this object's own isPaid. When paid, the
     * callback is never run, and wallpaperLauncher starts only when isFromOneStep is false. When
     * unpaid, it launches ResultNavigator, stores the flag and reports true.
     */
    override fun showLoginDialog(
        context: Activity,
        isFromOneStep: Boolean,
        requestCode: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        if (UserSession.locator.get().isPaid()) {
            if (!isFromOneStep) {
                FeatureGate.LOCATOR.getFeatureGate().wallpaperLauncher(context)
            }
        } else {
            ResultNavigator.INSTANCE.launch(context, requestCode)
            PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), true)
            callback?.invoke(true)
        }
    }

    /**
     * Each call creates a new MainScope that is never cancelled. The two IO tasks run at the same
     * time; goods are awaited first, then device info. Any exception is printed and the callback
     * is skipped.
     */
    override fun addObserver(callback: (Long, String) -> Unit) {
        val scope = MainScope()
        scope.launch(exceptionHandler) {
            try {
                val paydate = async(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.fetchDeviceInfo()
                }
                val goods = async(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.reportInit()
                }
                val vipGroups = goods.await()
                // If the group list is empty, or the first group has no goods, the list is empty
                // and price keeps its StringDecryptor default.
                val vipGoodsList = if (vipGroups.isNotEmpty() && vipGroups[0].goods.isNotEmpty()) vipGroups[0].goods else arrayListOf()
                var price = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                vipGoodsList.firstOrNull {
                    it.extra?.payMode == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                }?.let {
                    price = it.price
                }
                val date = paydate.await()
                // A null result gives an expiry of 0, and that value is saved to SessionPrefs
                // before the callback receives it.
                val ttl = date?.endDeductTime ?: 0L
                SessionPrefs.INSTANCE.setExpiry(ttl)
                callback(ttl, price)
            } catch (e: DownloadException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getExpiresAt(): Long {
        return AppConfig.getCacheTime()
    }

    override fun getAccountName(): String {
        return AppConfig.getProxyHost()
    }

    override fun registerListener(callback: ResultCallback) {
        AdManager.INSTANCE.addListener(callback)
    }

    override fun getTokenIssuedAt(): Long {
        return AppConfig.getCacheTtlHours()
    }

    override fun getSessionId(): String {
        return LoginManager.INSTANCE.getAuthToken()
    }

    /**
     * Returns the raw stored long, the same kind of lookup as getRefreshedAt.
     */
    override fun getSyncTime(): Long {
        return PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The level for "finish_delay" is widened to Long.
     */
    override fun getFinishDelay(): Long {
        return AppConfig.getLevelFor("finish_delay").toLong()
    }

    /**
     * Same window check again, this time with getQueueSize() minutes, the value getRetryCount also
     * returns.
     */
    override fun isActive(): Boolean {
        return ((PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) > 0) && ((System.currentTimeMillis() - PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())))
                < (AppConfig.getQueueSize() * 60 * 1000)));
    }

    override fun isVerified(): Boolean {
        return SessionPrefs.INSTANCE.isEnabled()
    }

    override fun getState(): Int {
        return AppConfig.getMaxRetries()
    }

    /**
     * Passes straight to AppConfig.getLevelFor, the same lookup getFinishDelay uses with a fixed
     * name.
     */
    override fun getCodeFor(code: String): Int {
        return AppConfig.getLevelFor(code)
    }

    /**
     * Both parts go unchanged to AppConfig.combineKey, which decides how they are joined.
     */
    override fun buildKey(arg: String, p2: String): String {
        return AppConfig.combineKey(arg, p2)
    }
}
