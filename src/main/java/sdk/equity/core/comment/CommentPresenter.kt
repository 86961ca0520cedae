/*
 * Presenter whose three entry points (loadComments, refreshState and authorize) all end in
 * fetchComments. fetchComments reads data through reportSource on the IO dispatcher and converts
 * it with requestBuilder. It then compares the time-based and frequency-based equities in the
 * converted object with the current equity from Sdk.core(), publishes the object through
 * EquityState.update and returns whether either equity counts as an update. The history getters
 * read straight from repository. goodsFinder is shared by reportSource and authorize.
 */
package sdk.equity.core.comment

import android.content.Context

import com.brilaria.lazyprofit.bean.BarrageAndComment

import sdk.core.api.EquityState
import sdk.core.api.Sdk
import sdk.equity.core.auth.AuthCache
import core.plugin.sdk.purchase.LoginGate
import com.example.app.payment.alipay.AlipayHelper
import app.sdk.core.api.BasePresenter
import app.sdk.core.api.RequestBuilder
import app.common.core.data.BarrageDataSource
import sdk.equity.core.data.CommentSource
import sdk.equity.core.goods.GoodsItemFinder
import app.core.sdk.parser.ProfitItemCollector
import sdk.equity.core.http.RequestException
import sdk.equity.core.loader.CommentLoader
import com.example.sdk.report.ReportSource
import app.analytics.events.report.Dispatcher2
import client.sdk.core.config.Endpoints
import sdk.equity.core.net.NetworkWatcher
import client.core.sdk.util.DeviceInfo
import client.core.sdk.util.ReportHelper

import app.ui.splash.progress.StringDecryptor


import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentPresenter : BasePresenter() {
    private var repository: CommentSource = BarrageDataSource
    private var isStopped = false
    private var goodsFinder = GoodsItemFinder()
    /**
     * reportSource is built with the same goodsFinder instance that authorize uses to look up
     * orders.
     */
    private var reportSource: ReportSource = CommentLoader(goodsFinder, Endpoints.apiHost, Endpoints.apiPath, Endpoints.apiKey)
    private var requestBuilder: RequestBuilder = ProfitItemCollector()

    override fun loadComments(
        onStart: (times: Int, bottomBarHtml: String) -> Unit,
        onDataReceived: (dialogHtml: String?) -> Unit
    ) {
        // The counter is set to 1 and never changed, so onStart always receives 1.
        val reconnectCount = Ref.IntRef().apply { element = 1 }
        if (isStopped) {
            onDataReceived(null)
            return
        }
        // With no current scope or context this returns without invoking either callback.
        val context = currentScope()?.context ?: return
        // If fetchComments reports an update, onStart receives the counter and the CDN URL from
        // getVersionName. Otherwise onDataReceived gets null.
        launchOnMain {
            if (fetchComments()) {
                onStart(reconnectCount.element, getVersionName())
            } else {
                onDataReceived(null)
            }
        }
    }

    override fun refreshState(callback: (hasToday: Boolean) -> Unit) {
        // Logs the call, then hands the fetch result unchanged to the callback.
        Dispatcher2.dispatch(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), logTag)
        launchOnMain {
            callback(fetchComments())
        }
    }

    fun getCommentHistory(): List<BarrageAndComment> {
        val comments = repository.getComments()
        // The list size is appended to the logged message; the list itself is returned as the
        // repository gave it.
        Dispatcher2.dispatch(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + comments.size, logTag)
        return comments
    }

    override fun authorize(
        context: Context,
        times: Int,
        orderId: String,
        onClearListener: (errorMsg: String) -> Unit,
        onClearDialog: (dialogTitle: String, enableUnauth: Boolean, errorMsg: String) -> Unit,
        onDataReceived: (errorMsg: String) -> Unit,
        onVipDialog: (dialogTitle: String, dialogMsg: String, vipTitle: String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // When the connection type is 1 and logging is disabled, only fetchConfig runs and no
        // callback is invoked.
        if (NetworkWatcher.getConnectionType() == 1 && Sdk.instance().isLoggingEnabled.not()) {
            Sdk.instance().fetchConfig(context, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            return
        }
        // A times value of 43 selects the first title and any other value selects the second. That
        // title is used for the VIP dialog and for the failure callback.
        val badTitle = if (times == 43) {
            StringDecryptor.decrypt(byteArrayOf(-38, -33, -50, -46, -52, -50), byteArrayOf())
        } else {
            StringDecryptor.decrypt(byteArrayOf(-21, 51, -29, 47, -21, 38), byteArrayOf())
        }
        val goodsItem = goodsFinder.findGoodsItem(orderId)
        // Goods with times 3 or 4 that already have a comment for this orderId stop here with the
        // VIP dialog.
        if ((goodsItem.times == 3 || goodsItem.times == 4) && repository.hasComment(orderId)) {
            onVipDialog(badTitle, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            return
        }
        // Times 4 requires Alipay to be installed and skips the flushes. Every other times value
        // flushes AuthCache and LoginGate before fetching.
        if (goodsItem.times == 4) {
            if (AlipayHelper.isAlipayInstalled(context).not()) {
                onVipDialog(badTitle, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                return
            }
        } else {
            AuthCache.flush()
            LoginGate.flush()
        }
        // onSuccess runs only when the fetch reports an update; otherwise onDataReceived receives
        // the selected title.
        launchOnMain {
            if (fetchComments()) {
                onSuccess()
            } else {
                onDataReceived(badTitle)
            }
        }
        return
    }

    override fun getVersionName(): String {
        // Returns the CDN URL from Endpoints; loadComments forwards it to onStart.
        return Endpoints.getCdnUrl()
    }

    fun getBarrageHistory(): List<BarrageAndComment> {
        // Counterpart of getCommentHistory for barrages, with the same logging of the list size.
        val barrages = repository.getBarrages()
        Dispatcher2.dispatch(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + barrages.size, logTag)
        return barrages
    }

    // Returns whether the fetched equity data is newer than the current one.
    suspend fun fetchComments(): Boolean {
        // Stays false when the device is offline, when the result is null or empty, and when any
        // exception is caught, so callers never see an exception from this method.
        var hasUpdate = false
        Dispatcher2.dispatch(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), logTag)
        // This offline check returns before timing starts, so neither the report nor the closing
        // log is sent.
        if (DeviceInfo.isNetworkAvailable(app.context.AppInfo.getContext()).not()) {
            return false
        }
        var startTime = 0L
        try {
            startTime = System.currentTimeMillis()
            // collectTasks runs on the IO dispatcher, and its elapsed time is reported right after
            // it returns.
            val result = withContext(Dispatchers.IO) {
                reportSource.collectTasks()
            }
            ReportHelper.report2(System.currentTimeMillis() - startTime, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            if (result.isNullOrEmpty().not()) {
                val caibaex = requestBuilder.buildRequest(result!!)
                val currentCaibaex = Sdk.core().equityManager().currentEquity()
                val last = caibaex.timeBasedEquity
                // For the time-based equity with the same equityName, an update needs more times:
                // 5 against a current 3 gives true, while 3 against 3 does not. With a different
                // name, any positive times counts.
                if (last != null) {
                    val successMsg = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + currentCaibaex.displayName + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + last.equityName
                    if (currentCaibaex.equityName == last.equityName) {
                        //相同类型的
                        if (last.times > currentCaibaex.timesValue) {
                            //说明有更新
                            hasUpdate = true
                        }
                    } else {
                        //不同类型的
                        if (last.times > 0) {
                            //说明有更新
                            hasUpdate = true
                        }
                    }
                }
                // For the frequency-based equity with the same name, an update needs a later
                // endTime than the current endTimeMillis. With a different name, an endTime still
                // in the future is enough. Neither branch ever resets hasUpdate to false.
                val frequency = caibaex.frequencyBasedEquity
                if (frequency != null) {
                    val successMsg = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + currentCaibaex.displayName + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + frequency.equityName
                    if (currentCaibaex.equityName == frequency.equityName) {
                        //相同类型的
                        if (frequency.endTime > currentCaibaex.endTimeMillis) {
                            //说明有更新
                            hasUpdate = true
                        }
                    } else {
                        //不同类型的
                        if (frequency.endTime > System.currentTimeMillis()) {
                            //说明有更新
                            hasUpdate = true
                        }
                    }
                }

                // Publishes the converted object whenever the result was non-empty, whether or not
                // an update was detected.
                EquityState.update(caibaex)
            }

        } catch (e: RequestException) {
            // Request failures report elapsed time, error code and message; hasUpdate keeps
            // whatever value it had.
            ReportHelper.reportError(System.currentTimeMillis() - startTime, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), e.code.toString(), e.errorMessage)
            val errorMsg = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e.code + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e.errorMessage
        } catch (e: Exception) {
            // Any other exception is printed and reported with its message.
            e.printStackTrace()
            ReportHelper.reportError(System.currentTimeMillis() - startTime, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), e.message)

            val errorMsg = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e.message
        }
        // This closing log runs after both success and caught failures.
        Dispatcher2.dispatch(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), logTag)

        return hasUpdate
    }

    companion object {
        /**
         * This single tag is shared by every Dispatcher2 call in the presenter.
         */
        private val logTag = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    }
}
