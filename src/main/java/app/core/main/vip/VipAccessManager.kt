package app.core.main.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core.shared.services.FeatureGate
import app.core.shared.services.UserSession
import app.core.common.config.state.IntLiveData
import app.core.main.data.live.StatusLiveData
import app.ui.splash.progress.StringDecryptor
import app.core.main.vip.ads.AdManager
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
import common.storage.main.kv.PermissionStatus
import platform.context.main.Platform
import screens.PayRouteActivity
import defPackage.PurchaseActivity
import defPackage.VipOrderWebActivity
import defPackage.VipPurchaseActivity
import defPackage.VipPurchaseActivity2
import defPackage.WallpaperSettingActivity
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
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
            }
        }

    override fun checkPurchase(
        context: Context,
        requestCode: Int,
        autoLogin: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        if (PermissionStatus.getInstance()
                .getBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false)
        ) {
            if (AdManager.isSplashReady()) {
                AdManager.showSplashAd(context, requestCode.toString())
            } else {
                val intent = Intent(context, VipPurchaseActivity2::class.java)
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), requestCode)
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), autoLogin)
                if (context is Activity) {
                    context.startActivityForResult(intent, 101)
                } else {
                    context.startActivity(intent)
                }
            }
            callback?.invoke(false)
        } else {
            ResultNavigator.launch(context, requestCode)
            PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), true)
            callback?.invoke(true)
        }
    }

    override fun hasValidUntil(sessionExpiry: Long): Boolean {
        return LoginManager.isLoginExpired(sessionExpiry)
    }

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
            if(AdManager.isSplashReady()) {
                val extras = HashMap<String, String>()
                extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                val status = StatusLiveData.getCurrent()
                when(status?.getType()) {
                    20, 21 -> {
                        extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    }

                    else -> {
                        extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = if(FeatureGate.LOCATOR.getFeatureGate().isShowRewardedAdButton()) StringDecryptor.decrypt(byteArrayOf(80), byteArrayOf()) else StringDecryptor.decrypt(byteArrayOf(35), byteArrayOf())
                    }
                }
                val currentStatus = StatusLiveData.getCurrent()
                if (currentStatus != null) {
                    extras[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())]= currentStatus.getType().toString()
                }
                AdManager.showAdWithParams(context, requestCode.toString(), extras)
            } else {
                val intent = Intent(context, VipPurchaseActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), requestCode)
                if (context is Activity) {
                    context.startActivityForResult(intent, 101)
                } else {
                    context.startActivity(intent)
                }
            }
            callback?.invoke(false)
        } else {
            PayRouteActivity.launcher.launch(context, requestCode)
            callback?.invoke(true)
        }
    }

    override fun createLoginIntent(ctx: Context): Intent {
        val intent = Intent()
        intent.setClass(ctx, PurchaseActivity::class.java)
        return intent
    }

    override fun isLoggedIn(): Boolean {
        return AppConfig.isHttp2Enabled()
    }

    override fun logout() {
        FornaxWrapper.init(Platform.getApplication())
    }

    override fun isTrial(): Boolean {
        return ((PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) > 0) && ((System.currentTimeMillis() - PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())))
                < (AppConfig.getMaxRetries() * 60 * 1000)));
    }

    override fun isPaid(): Boolean {
        return if(AdManager.isSplashReady()) {
            AdManager.isAdReady()
        } else {
            LoginManager.isPaidUser()
        }
    }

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

    override fun login(context: Context, requestCode: Int, callback: ((Boolean) -> Unit)?) {
        if (PermissionStatus.getInstance()
                .getBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), false)
        ) {
            if (AdManager.isSplashReady()) {
                AdManager.showSplashAd(context, requestCode.toString())
            } else {
                val intent = Intent(context, PurchaseActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), requestCode)
                if (context is Activity) {
                    context.startActivityForResult(intent, 101)
                } else {
                    context.startActivity(intent)
                }
            }
            callback?.invoke(false)
        } else {
            ResultNavigator.launch(context, requestCode)
            PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), true)
            callback?.invoke(true)
        }
    }

    override fun getToken(ctx: String): String {
        return AppConfig.removeToken(ctx)
    }

    override fun isSessionValid(): Boolean {
        return ((PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) > 0) && ((System.currentTimeMillis() - PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())))
                < (AppConfig.getPoolSize() * 60 * 1000)));
    }

    override fun getRefreshedAt(): Long {
        return PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    override fun oneStepLogin(context: Activity) {
        LoginManager.initAuth(context)
    }

    override fun getUserId(): Long {
        return if(AdManager.isSplashReady()) AdManager.getConfig().getSplashTimeout() else SessionPrefs.getTimestamp()
    }

    override fun setEventHandler(callback: ResultCallback) {
        AdManager.removeListener(callback)
    }

    override fun isEnabled(): Boolean {
        return FornaxWrapper.isInitialized()
    }

    override fun getRetryCount(): Int {
        return AppConfig.getQueueSize()
    }

    override fun init(activity: Context) {
        if(AdManager.isSplashReady()) {
            AdManager.initAds(activity)
        } else {
            activity.startActivity(Intent(activity, VipOrderWebActivity::class.java))
        }
    }

    override fun configure(
        context: Context,
        isAutoLogin: Boolean,
        ownerId: String?
    ) {
        if(AdManager.isSplashReady()) {
            IntLiveData.update(if(isAutoLogin) 1 else 2)
            AdManager.showSplashAd(context, ownerId)
        } else {
            val intent = Intent(context, WallpaperSettingActivity::class.java)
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
            ResultNavigator.launch(context, requestCode)
            PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), true)
            callback?.invoke(true)
        }
    }

    override fun addObserver(callback: (Long, String) -> Unit) {
        val scope = MainScope()
        scope.launch(exceptionHandler) {
            try {
                val paydate = async(Dispatchers.IO) {
                    VipGoodsRepository.fetchTryCyclePayDate()
                }
                val goods = async(Dispatchers.IO) {
                    VipGoodsRepository.reportInit()
                }
                val vipGroups = goods.await()
                val vipGoodsList = if (vipGroups.isNotEmpty() && vipGroups[0].goods.isNotEmpty()) vipGroups[0].goods else arrayListOf()
                var price = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                vipGoodsList.firstOrNull {
                    it.extra?.payMode == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                }?.let {
                    price = it.price
                }
                val date = paydate.await()
                val ttl = date?.endDeductTime ?: 0L
                SessionPrefs.setExpiry(ttl)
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
        AdManager.addListener(callback)
    }

    override fun getTokenIssuedAt(): Long {
        return AppConfig.getCacheTtlHours()
    }

    override fun getSessionId(): String {
        return LoginManager.getAuthToken()
    }

    override fun getSyncTime(): Long {
        return PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    override fun isActive(): Boolean {
        return ((PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) > 0) && ((System.currentTimeMillis() - PermissionStatus.getInstance().getLong(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())))
                < (AppConfig.getQueueSize() * 60 * 1000)));
    }

    override fun isVerified(): Boolean {
        return SessionPrefs.isEnabled()
    }

    override fun getState(): Int {
        return AppConfig.getMaxRetries()
    }

    override fun getCodeFor(code: String): Int {
        return AppConfig.getLevelFor(code)
    }

    override fun buildKey(arg: String, p2: String): String {
        return AppConfig.combineKey(arg, p2)
    }
}
