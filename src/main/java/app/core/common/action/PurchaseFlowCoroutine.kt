/*
 * Runs one purchase: it checks the network, asks the repository on the IO dispatcher to create an
 * order for the equity, then passes the returned order string to either WxPayLauncher or
 * AlipayHelper. Progress goes through the constructor callbacks. onStart fires before the request,
 * and onFailure plus onFinished(false, message) fire on errors. onFinished(true, null) fires once
 * an order exists, and onPayResult or onFailure come later from the payment listeners. Each early
 * exit returns, so at most one payment launcher is started per call.
 */
package app.core.common.action

import android.app.Activity
import android.content.Context
import com.brilaria.lazyprofit.R
import sdk.core.api.Sdk
import cysatix.talroto.uebuebhtuebs.bean.ArticleInfo
import cysatix.talroto.uebuebhtuebs.bean.EquityTimesBean
import app.analytics.events.report.Dispatcher2
import sdk.client.core.net.CodedException
import client.core.sdk.util.DeviceInfo
import com.example.app.payment.wechat.WxPayLauncher
import com.example.app.payment.alipay.AlipayHelper
import app.ui.splash.progress.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the inputs of a single purchase; key is passed as the first argument to onStart,
 * onFailure, onFinished and to the listeners built below.
 */
internal class PurchaseFlowCoroutine(
    private val onFailure: (key: String, msg: String, code: String) -> Unit,
    private val key: String,
    private val payType: Int,
    private val equityTimes: EquityTimesBean,
    private val onStart: ((String) -> Unit)?,
    private val onFinished: ((String, Boolean, String?) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val context: Context,
    private val repository: PurchaseRepository,
    private val onPayResult: (String) -> Unit,
    private val orderNo: String
) {
    /**
     * Suspends while the order request runs on Dispatchers.IO; withContext resumes on the caller's
     * context, so the callbacks before the payment launch run there.
     */
    suspend operator fun invoke() {
        val ctx = app.context.AppInfo.getContext()
        val noNet = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        // Without network the flow stops before onStart, so the caller receives onFailure but
        // neither onStart nor onFinished.
        if (!DeviceInfo.INSTANCE.isNetworkAvailable(ctx)) {
            onFailure(
                key,
                app.context.AppInfo.getContext().getString(R.string.stringError),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // Only the pay type sent to the server is remapped: a multi-times equity with payType 52
        // is requested as 53, and any other combination is sent unchanged.
        var payTypeVal = payType
        if (equityTimes.isMultiTimes && payType == 52) {
            payTypeVal = 53
        }
        onStart?.invoke(key)
        // res is the order string; each catch branch reports and returns, so the code after the
        // try runs only when buy returned normally.
        val res: String? = try {
            withContext(Dispatchers.IO) {
                repository.buy(equityTimes.equityId, payTypeVal)
            }
        } catch (e: CodedException) {
            val pre = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val err = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val infoDup = pre + e.code + err + e.message
            val msg = e.message ?: (app.context.AppInfo.getContext().getString(R.string.stringLoading)
                .also { StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) })
            val code = e.code
            // Codes 10031 and 10035 dispatch an analytics event and report a string from
            // StringDecryptor; 10035 also invokes onCancel before onFailure. Any other code
            // reports stringLoading to onFailure but passes msg to onFinished.
            when (code) {
                10031 -> {
                    val cat = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    val tag = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    Dispatcher2.dispatch(cat, tag)
                    val loginMsg = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    onFailure(key, loginMsg, code.toString())
                    onFinished?.invoke(key, false, loginMsg)
                }

                10035 -> {
                    val cat = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    val tag = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    Dispatcher2.dispatch(cat, tag)
                    val etb = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    onCancel?.invoke()
                    onFailure(key, etb, code.toString())
                    onFinished?.invoke(key, false, etb)
                }

                else -> {
                    onFailure(
                        key,
                        app.context.AppInfo.getContext().getString(R.string.stringLoading),
                        code.toString()
                    )
                    onFinished?.invoke(key, false, msg)
                }
            }
            return
        } catch (e: Exception) {
            onFailure(
                key,
                app.context.AppInfo.getContext().getString(R.string.stringLoading),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            onFinished?.invoke(
                key, false,
                app.context.AppInfo.getContext().getString(R.string.stringLoading)
            )
            return
        }
        val order = res
        // A null or empty order is handled like a failed request.
        if (order.isNullOrEmpty()) {
            onFailure(
                key, app.context.AppInfo.getContext().getString(R.string.stringLoading),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            onFinished?.invoke(
                key,
                false,
                app.context.AppInfo.getContext().getString(R.string.stringLoading)
            )
            return
        }
        // Success here means an order was created; the payment has not run yet, and its outcome
        // arrives through the listeners below.
        onFinished?.invoke(key, true, null)
        val cat = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val tag = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        // The order string is appended to the event category before dispatch.
        Dispatcher2.dispatch(cat + order, tag)
        // The branch tests the original payType, so the 52-to-53 remapping above never changes
        // which payment path is chosen.
        if (payType == 43) {
            // The ArticleInfo carries the configured app id, key and token plus the order string;
            // its remaining six fields are empty.
            val article = ArticleInfo(
                Sdk.initializer.config.wechatAppId,
                Sdk.initializer.config.key,
                Sdk.initializer.config.token,
                order, "", "", "", "", "", ""
            )
            WxPayLauncher.INSTANCE.pay(
                context,
                article,
                ActionListener(onFailure, key, context),
                ResultListener2(onPayResult, key, onFailure, context)
            )
        } else {
            // The Alipay calls need an Activity; with any other Context only onFailure is called
            // and no payment starts.
            val activity = context as? Activity
            if (activity == null) {
                onFailure(
                    key, context.getString(R.string.stringLoading),
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                )
                return
            }
            // times equal to 4 opens the order as a URL, with LogAndStoreCallback receiving
            // orderNo rather than key; any other value uses the pay call with three listeners.
            if (equityTimes.times == 4) {
                AlipayHelper.INSTANCE.openUrl(
                    activity, order, LogAndStoreCallback(orderNo), ForwardStringHandler(
                        onFailure, key, context
                    )
                )
            } else {
                AlipayHelper.INSTANCE.pay(
                    activity,
                    order,
                    LogAndInvokeCallback(onPayResult, key),
                    StringResultHandler(onFailure, key, context),
                    InvokeWithString(onFailure, key, context)
                )
            }
        }
    }
}
