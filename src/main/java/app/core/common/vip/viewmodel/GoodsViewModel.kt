/*
 * Runs a VIP purchase screen: it loads the goods list, answers lookups over it, starts payments
 * and polls app info until the server reports the feature as active. refreshGoods fetches app info
 * on the IO dispatcher and, on a miss, hands off to scheduleRefresh, which posts delayed messages
 * to a main-looper Handler that calls refreshGoods again. loadGoodsGroups fills goodsList, which
 * every find and check method reads, and startPurchase uses those checks before ordering. The
 * refreshGoods chain and startPurchase share backoffStep. Results reach the UI only through the
 * LiveData fields.
 */
package app.core.common.vip.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.splash.progress.StringDecryptor
import app.core.shared.services.FeatureGate
import app.core.common.support.util.ToastHelper
import app.core.main.vip.DeviceInfo
import app.sdk.core.net.api.ApiRequester
import app.sdk.core.net.api.DownloadException
import app.sdk.core.net.api.HttpClientHolder
import app.client.core.payment.alipay.OrderInfo
import app.client.core.payment.alipay.PayCallback
import app.client.core.payment.alipay.PayExecutor
import app.client.core.payment.alipay.ResultCallback
import app.client.core.payment.alipay.WxPayManager
import com.sdk.core.module.setup.LoginManager
import client.base.core.feature.vipgoods.DeviceParams
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.IndexSizePair
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.VipGoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import trade.cleanup.matrices.paidguide.R
import trade.cleanup.matrices.paidguide.api.VipGoods

class GoodsViewModel : ViewModel() {

    /**
     * Set to true on every shown failure path of loading and ordering, and after either WeChat pay
     * callback.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Holds the first group's items whose extra.isHidden equals a decrypted marker string.
     */
    val hiddenGoods = MutableLiveData<List<VipGoods>>()
    val success = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val empty = MutableLiveData<Boolean>()
    /**
     * Set to true only when refreshGoods sees app info with index 1.
     */
    val ready = MutableLiveData<Boolean>()

    /**
     * Only updateVipInfo sets this, and nothing in this class sets it back to false; while true,
     * startPurchase stops before ordering.
     */
    var isVip: Boolean = false

    /**
     * Stays null until loadGoodsGroups gets a first group with goods, so all lookups return null,
     * false or "" before then.
     */
    private var goodsList: List<VipGoods>? = null
    /**
     * Bound to the main looper, so handleMessage and the LiveData writes it triggers run on the
     * main thread.
     */
    private val handler = RefreshHandler(Looper.getMainLooper())
    private var retryCount = 0
    /**
     * Index into the delays in scheduleRefresh; startPurchase and a successful refresh reset it to
     * 0.
     */
    private var backoffStep = 0 // 0:5s, 1:10s, 2:15s, 3:30s, 4:60s

    private inner class RefreshHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // arg1 1000 means refresh; arg2 1 passes true and arg2 2 passes false, and any other
            // arg2 is ignored.
            if (msg.arg1 == 1000) {
                if (msg.arg2 == 1) {
                    refreshGoods(true)
                } else if (msg.arg2 == 2) {
                    refreshGoods(false)
                }
            } else if (msg.arg1 == 2000) {
                // For arg1 2000 the first six messages only raise retryCount from 0 to 6; the
                // seventh and every later one load goods, since the counter is not reset.
                if (retryCount > 5) {
                    loadGoodsGroups()
                    return
                }
                retryCount++
            }
        }
    }

    init {
        // Each request gets device fields in an extra JSON object; a JSONException is printed, not
        // thrown, and whatever was added before it stays in the object.
        ApiRequester.setExtraParamsProvider {
            JSONObject().also {
                try {
                    DeviceParams.putDeviceInfo(it)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        WxPayManager.setListener(object : ResultCallback {
            override fun onResult(msg: String) {
                message.value = msg
            }

            // On cancel it sets the skip check, posts an immediate refresh with flag true and
            // reports success.
            override fun onCancel() {
                LoginManager.INSTANCE.setSkipCheck(true)
                val m = Message.obtain()
                m.arg1 = 1000
                m.arg2 = 1
                handler.sendMessage(m)
                success.value = true
            }
        })
    }

    /**
     * A hit (index 1) enables the feature gate, sets ready, resets backoff and stops polling; any
     * other result, including null, disables the gate and reschedules. An exception is swallowed
     * and still falls through to scheduleRefresh.
     */
    fun refreshGoods(currentFlag: Boolean) {
        viewModelScope.launch {
            try {
                val shortInfo = withContext(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.fetchAppInfo()
                }

                if (shortInfo != null && shortInfo.index == 1) {
                    updateVipInfo(shortInfo)
                    FeatureGate.LOCATOR.getFeatureGate().setFeatureEnabled(
                        app.context.AppInfo.getContext(), true
                    )
                    ready.value = true
                    backoffStep = 0
                    // Drops any delayed refresh still queued, so the poll cannot fire again after
                    // success.
                    handler.removeCallbacksAndMessages(null)
                    return@launch
                }

                FeatureGate.LOCATOR.getFeatureGate().setFeatureEnabled(
                    app.context.AppInfo.getContext(), false
                )
                // Shows the toast only on the first round of a polling cycle, not on each retry.
                if (backoffStep == 0) {
                    ToastHelper.showToast(
                        app.context.AppInfo.getContext(), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0
                    )
                }
            } catch (_: Exception) {
            }

            scheduleRefresh(currentFlag)
        }
    }

    fun updateVipInfo(shortInfo: IndexSizePair) {
        val state = HashMap<String, Int>()
        // Treats size as an expiry time in epoch milliseconds.
        val diff = shortInfo.size - System.currentTimeMillis()
        // an expiry more than ten years ahead
        if (diff > 315360000000L) {
            isVip = true
            state[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = 1
        } else {
            state[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] = 0
        }
    }

    /**
     * Each call posts at the current step's delay and then advances the step, giving 5, 10, 15, 30
     * and 60 seconds. On a sixth call in a row the step is 5, so it resets to 0 and posts nothing,
     * and polling stops until refreshGoods is called again.
     */
    fun scheduleRefresh(currentFlag: Boolean) {
        val msg = Message.obtain()
        msg.arg1 = 1000
        msg.arg2 = if (currentFlag) 1 else 2
        when (backoffStep) {
            0 -> handler.sendMessageDelayed(msg, 5000)
            1 -> handler.sendMessageDelayed(msg, 10000)
            2 -> handler.sendMessageDelayed(msg, 15000)
            3 -> handler.sendMessageDelayed(msg, 30000)
            4 -> handler.sendMessageDelayed(msg, 60000)
            else -> {
                // past the last step: reset without scheduling another refresh
                backoffStep = 0
                return
            }
        }
        backoffStep++
    }

    fun loadGoodsGroups() {
        viewModelScope.launch {
            try {
                val groups = withContext(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.reportInit()
                }
                // Only the first group is used; an empty result signals loadingState and leaves
                // goodsList as it was.
                if (groups.isEmpty() || groups[0].goods.isEmpty()) {
                    loadingState.value = true
                } else {
                    goodsList = groups[0].goods
                    val hiddenList = ArrayList<VipGoods>()
                    for (item in groups[0].goods) {
                        if (item.extra?.isHidden == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
                            hiddenList.add(item)
                        }
                    }
                    hiddenGoods.value = hiddenList
                }
            } catch (e: DownloadException) {
                e.printStackTrace()
                loadingState.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                loadingState.value = true
            }
        }
    }

    fun findDefaultGoods(): VipGoods? {
        // First choice is the first item with the detainment marker.
        var candidate = goodsList?.firstOrNull {
            it.extra?.detainment == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        }
        if (candidate == null) {
            // The fallback loop overwrites candidate, so the last item that is payable and has a
            // non-empty bind id wins; each check rescans the whole list.
            goodsList?.forEach { item ->
                if (isPayable(item.goodsId) && findBindGoodsId(item.goodsId).isNotEmpty()) {
                    candidate = item
                }
            }
        }
        return candidate
    }

    fun findPrimaryRetainGoods(): VipGoods? {
        // For each item the primaryRetain marker is checked before the name match, and the first
        // item matching either one is returned.
        for (item in goodsList ?: return null) {
            if (item.extra?.primaryRetain == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
                return item
            }
            if (item.goodsName.contains(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))) {
                return item
            }
        }
        return null
    }

    fun findFallbackGoods(): VipGoods? {
        return goodsList?.firstOrNull {
            it.extra?.detainment == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        } ?: goodsList?.get(0)
    }

    fun findFirstPayableGoods(): VipGoods? {
        return goodsList?.firstOrNull {
            it.extra?.payMode == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        }
    }

    fun findGoodsById(goodsId: String): VipGoods? {
        return goodsList?.firstOrNull { it.goodsId == goodsId }
    }

    /**
     * True if any item with this id has the payMode marker; unknown ids give false.
     */
    fun isPayable(goodsId: String): Boolean {
        goodsList?.forEach { item ->
            if (item.goodsId == goodsId && item.extra?.payMode == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
                return true
            }
        }
        return false
    }

    fun findBindGoodsId(goodsId: String): String {
        goodsList?.forEach { item ->
            if (item.goodsId == goodsId) {
                // An item whose extra is null is skipped, so a later item with the same id can
                // still answer; a null bindGoodsId gives "".
                val extra = item.extra ?: return@forEach
                return extra.bindGoodsId ?: ""
            }
        }
        return ""
    }

    fun startPurchase(context: Context, channel: Int, goodsId: String) {
        if (isVip) {
            ToastHelper.showToast(context, context.getString(R.string.purchase_unavailable), 0)
            return
        }
        // The token flag and bind id are read from goodsList before the coroutine starts.
        val needTk = isPayable(goodsId)
        val ext = if (needTk) findBindGoodsId(goodsId) else null
        viewModelScope.launch {
            try {
                if (!HttpClientHolder.isNetworkAvailable(context)) {
                    ToastHelper.showToast(context, context.getString(R.string.purchase_unavailable), 0)
                    return@launch
                }
                // Resets backoff so the refresh posted after payment starts from the 5-second
                // step.
                backoffStep = 0
                val tn = withContext(Dispatchers.IO) {
                    VipGoodsRepository.INSTANCE.fetchBundle(goodsId, channel.toString(), needTk, ext ?: "")
                }
                // A null or empty order token aborts with a toast and a loadingState signal.
                if (tn.isNullOrEmpty()) {
                    ToastHelper.showToast(context, context.getString(R.string.order_failed), 0)
                    loadingState.value = true
                    return@launch
                }
                // Channel 43 pays through WxPayManager with an OrderInfo built from DeviceInfo;
                // other channels need an Activity context.
                if (channel == 43) {
                    val orderInfo = OrderInfo(DeviceInfo.INSTANCE.getShareAppId(), DeviceInfo.INSTANCE.getLanguage(), DeviceInfo.INSTANCE.getDeviceModel(), tn, "", "", "", "", "", "")
                    WxPayManager.pay(context, orderInfo, object : PayCallback {
                        override fun onSuccess() {
                            val tipText = String.format(app.context.AppInfo.getContext().getString(R.string.pay_tip_format), app.context.AppInfo.getContext().getString(R.string.pay_app_name))
                            ToastHelper.showToast(context, tipText, 0)
                            loadingState.value = true
                        }

                        override fun onFailure() {
                            loadingState.value = true
                        }
                    })
                } else {
                    val activity = context as? android.app.Activity
                    if (activity == null) {
                        loadingState.value = true
                        return@launch
                    }
                    // On success it sets the skip check, posts an immediate refresh with flag
                    // false and reports success; the second lambda forwards the message and the
                    // third does nothing.
                    PayExecutor.INSTANCE.pay(activity, tn, {
                        LoginManager.INSTANCE.setSkipCheck(true)
                        val m = Message.obtain()
                        m.arg1 = 1000
                        m.arg2 = 2
                        handler.sendMessage(m)
                        success.value = true
                    }, { msg ->
                        message.value = msg
                    }, {})
                }
            } catch (e: DownloadException) {
                // Both catch branches show order_failed and leave loadingState unchanged.
                ToastHelper.showToast(context, app.context.AppInfo.getContext().getString(R.string.order_failed), 0)
            } catch (e: Exception) {
                ToastHelper.showToast(context, app.context.AppInfo.getContext().getString(R.string.order_failed), 0)
            }
        }
    }
}
