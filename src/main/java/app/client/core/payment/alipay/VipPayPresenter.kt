/*
 * Runs a VIP purchase and then checks whether it took effect. loadGoodsGroups keeps the first
 * group's goods in goodsList, and startPurchase reads that list to decide payability and the bind
 * id before it fetches an order string. It then hands the order to WxPayManager when payType is
 * 43, and to PayExecutor otherwise. Pay callbacks post messages to a main-looper handler that
 * calls checkPayResult. That method toggles the feature gate from the fetched app info and, on
 * failure, reschedules itself through scheduleRetry. retryCount is shared across these calls, so
 * it sets both the next delay and whether the failure toast is shown.
 */
package app.client.core.payment.alipay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core.common.support.util.ToastHelper
import app.core.shared.services.FeatureGate
import app.ui.splash.progress.StringDecryptor
import app.core.main.vip.DeviceInfo
import com.sdk.core.module.setup.LoginManager
import app.sdk.core.net.api.ApiRequester
import app.sdk.core.net.api.DownloadException
import app.sdk.core.net.api.HttpClientHolder
import client.base.core.feature.vipgoods.DeviceParams
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.IndexSizePair
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.VipGoodsRepository
import trade.cleanup.matrices.paidguide.R
import trade.cleanup.matrices.paidguide.api.VipGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class VipPayPresenter(val context: AppCompatActivity) {

    /**
     * Null until a loadGoodsGroups call returns a non-empty first group; until then
     * isVipGoodsPayable returns false and findBindGoodsId returns "", so loading goods before a
     * purchase changes what startPurchase sends.
     */
    private var goodsList: List<VipGoods>? = null

    /**
     * DELAY_SHORT and DELAY_LONG are only compared against msg.arg1 as message tags; they never
     * serve as delays.
     */
    private val DELAY_SHORT = 1000

    private val DELAY_LONG = 2000

    /**
     * Retry delays in seconds; scheduleRetry multiplies them by 1000, giving waits of 10 s, 30 s
     * and 60 s.
     */
    private val RETRY_DELAY_1 = 10

    private val RETRY_DELAY_2 = 30

    private val RETRY_DELAY_3 = 60

    /**
     * Index into the retry delays; 0 also means "first attempt", which is the only case where
     * checkPayResult shows its failure toast.
     */
    private var retryCount = 0

    private var failCount = 0

    /**
     * Carried in msg.arg2 and turned back into checkPayResult's boolean: MODE_START gives true and
     * MODE_STOP gives false.
     */
    private val MODE_START = 1
    private val MODE_STOP = 2

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.arg1 == DELAY_SHORT) {
                when (msg.arg2) {
                    MODE_START -> checkPayResult(true)
                    MODE_STOP -> checkPayResult(false)
                }
            } else if (msg.arg1 == DELAY_LONG) {
                // failCount stops growing at 6 and is never reset here, so from then on every
                // DELAY_LONG message reloads the goods.
                if (failCount > 5) {
                    loadGoodsGroups()
                } else {
                    failCount++
                }
            }
        }
    }

    /**
     * Scans every item with a matching goodsId and returns true on the first one whose
     * extra.payMode equals the decrypted value; a null extra gives a null payMode and does not
     * match that String.
     */
    fun isVipGoodsPayable(goodsId: String): Boolean {
        val goods = goodsList ?: return false
        for (item in goods) {
            if (item.goodsId == goodsId) {
                val extra = item.extra
                if (extra?.payMode == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkVipExpiry(appInfo: IndexSizePair) {
        val map = HashMap<String, Int>()
        val gap = appInfo.size - System.currentTimeMillis()
        // more than ten years (in milliseconds) left
        if (gap > 315360000000L) {
            map[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = 1
        } else {
            map[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = 0
        }
    }

    /**
     * The fetch runs on the IO dispatcher and the result is handled back on the lifecycle scope.
     * An empty result, an empty first group or any exception leaves goodsList unchanged and skips
     * the callback.
     */
    fun loadGoodsGroups(callback: ((List<VipGoods>) -> Unit)? = null) {
        context.lifecycleScope.launch {
            try {
                val groups = withContext(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.reportInit()
                }
                if (groups.isNotEmpty() && groups[0].goods.isNotEmpty()) {
                    goodsList = groups[0].goods
                    goodsList?.let { callback?.invoke(it) }
                }
            } catch (e: DownloadException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts a check after 10 s, then 30 s, then 60 s. For example, with retryCount at 2 the check
     * is posted after 60 s and the count becomes 3; the next call posts nothing and resets it to
     * 0, which ends the chain.
     */
    private fun scheduleRetry(isInitialCheckPassed: Boolean) {
        val msg = Message.obtain()
        msg.arg1 = DELAY_SHORT
        msg.arg2 = if (isInitialCheckPassed) MODE_START else MODE_STOP
        when (retryCount) {
            0 -> {
                handler.sendMessageDelayed(msg, RETRY_DELAY_1 * 1000L)
                retryCount++
            }
            1 -> {
                handler.sendMessageDelayed(msg, RETRY_DELAY_2 * 1000L)
                retryCount++
            }
            2 -> {
                handler.sendMessageDelayed(msg, RETRY_DELAY_3 * 1000L)
                retryCount++
            }
            else -> {
                retryCount = 0
            }
        }
    }

    fun startPurchase(context: Context, payType: Int, goodsId: String) {
        // Both values are taken from goodsList before the coroutine starts, so a goods load that
        // finishes later does not affect this order.
        val isPayable = isVipGoodsPayable(goodsId)
        val bindGoodsId = if (isPayable) findBindGoodsId(goodsId) else null

        this.context.lifecycleScope.launch {
            try {
                if (!HttpClientHolder.isNetworkAvailable(context)) {
                    ToastHelper.showToast(context, context.getString(R.string.network_unavailable), 0)
                    return@launch
                }

                // Resetting here makes this purchase's polling start at the 10 s delay and show
                // the first failure toast again.
                retryCount = 0
                val orderInfo = withContext(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.fetchBundle(
                        goodsId,
                        payType.toString(),
                        isPayable,
                        bindGoodsId ?: ""
                    )
                }

                if (orderInfo.isNullOrEmpty()) {
                    ToastHelper.showToast(context, context.getString(R.string.pay_failed), 0)
                    return@launch
                }

                // Fills OrderInfo with three device values and the order string and leaves its
                // last six fields empty. onSuccess only shows a formatted toast; for this path,
                // polling starts from the listener's onCancel set up in init.
                if (payType == 43) {
                    WxPayManager.pay(context, OrderInfo(
                        DeviceInfo.INSTANCE.getShareAppId(),
                        DeviceInfo.INSTANCE.getLanguage(),
                        DeviceInfo.INSTANCE.getDeviceModel(),
                        orderInfo, "", "", "", "", "", ""
                    ), object : PayCallback {
                        override fun onSuccess() {
                            ToastHelper.showToast(
                                app.context.AppInfo.getContext(), String.format(
                                    app.context.AppInfo.getContext().getString(R.string.wx_pay_message_format),
                                    app.context.AppInfo.getContext().getString(R.string.wx_pay_message_arg)
                                ), 0
                            )
                        }

                        override fun onFailure() {
                        }
                    })
                } else {
                    // PayExecutor needs an Activity, so a context that isn't one ends the
                    // coroutine without a toast.
                    val activityContext = context as? android.app.Activity ?: return@launch
                    PayExecutor.INSTANCE.pay(
                        activityContext,
                        orderInfo,
                        {
                            // Only the first of the three callbacks does anything: it sets
                            // skip-check and posts an immediate MODE_STOP check, with no delay.
                            LoginManager.INSTANCE.setSkipCheck(true)
                            val msg = Message.obtain()
                            msg.arg1 = DELAY_SHORT
                            msg.arg2 = MODE_STOP
                            handler.sendMessage(msg)
                        },
                        { },
                        { }
                    )
                }
            } catch (e: DownloadException) {
                ToastHelper.showToast(context, app.context.AppInfo.getContext().getString(R.string.pay_failed), 0)
            } catch (e: Exception) {
                ToastHelper.showToast(context, app.context.AppInfo.getContext().getString(R.string.pay_failed), 0)
            }
        }
    }

    /**
     * Returns the bind id of the first item with this goodsId that has a non-null extra; items
     * with a null extra are skipped, and a null bind id or no match gives "".
     */
    fun findBindGoodsId(goodsId: String): String {
        val goods = goodsList ?: return ""
        for (item in goods) {
            if (item.goodsId == goodsId) {
                val extra = item.extra ?: continue
                return extra.bindGoodsId ?: ""
            }
        }
        return ""
    }

    /**
     * A null app info or an index other than 1 disables the feature gate and schedules a retry,
     * while success enables it and resets retryCount. An exception only schedules a retry, with no
     * toast and no gate change. The mode is passed through unchanged, so every retry keeps the
     * mode of the first check.
     */
    fun checkPayResult(isInitialCheckPassed: Boolean) {
        context.lifecycleScope.launch {
            try {

                val appInfo = withContext(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.fetchAppInfo()
                }

                if (appInfo == null || appInfo.index != 1) {
                    FeatureGate.LOCATOR.getFeatureGate().setFeatureEnabled(app.context.AppInfo.getContext(), false)
                    if (retryCount == 0) {
                        ToastHelper.showToast(app.context.AppInfo.getContext(), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0)
                    }
                    scheduleRetry(isInitialCheckPassed)
                    return@launch
                }

                checkVipExpiry(appInfo)

                FeatureGate.LOCATOR.getFeatureGate().setFeatureEnabled(app.context.AppInfo.getContext(), true)

                ToastHelper.showToast(app.context.AppInfo.getContext(), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0)
                retryCount = 0

            } catch (e: Exception) {
                scheduleRetry(isInitialCheckPassed)
            }
        }
    }

    init {
        // Builds the extra request parameters from DeviceParams; a JSONException is printed and
        // the partly filled object is still returned.
        ApiRequester.setExtraParamsProvider {
            val json = JSONObject()
            try {
                DeviceParams.putDeviceInfo(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            json
        }
        WxPayManager.setListener(object : ResultCallback {
            override fun onResult(responseCode: String) {
            }

            // Posts an immediate MODE_START check, the counterpart of the MODE_STOP check posted
            // by the PayExecutor path.
            override fun onCancel() {
                LoginManager.INSTANCE.setSkipCheck(true)
                val msg = Message.obtain()
                msg.arg1 = DELAY_SHORT
                msg.arg2 = MODE_START
                handler.sendMessage(msg)
            }
        })
    }

}
