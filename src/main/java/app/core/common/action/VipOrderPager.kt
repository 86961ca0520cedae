/*
 * Fetches one page of VIP orders for every tag in Endpoints.INSTANCE.tagList in parallel and
 * merges them into a single ReturnPageData. loadOrders and reloadOrders both call fetchOrders. It
 * moves the shared page counter, starts one IO request per tag inside the coroutine started by
 * launchOnMain, waits for all of them, and then calls onSuccess or onError. The page field is the
 * only state kept between calls.
 */
package app.core.common.action

import com.brilaria.lazyprofit.R
import com.brilaria.lazyprofit.bean.ReturnPageData
import com.brilaria.lazyprofit.bean.VipOrder
import app.ui.splash.progress.StringDecryptor
import app.sdk.core.api.BasePresenter
import com.example.sdk.report.OrderApi
import app.feature.core.log.send
import client.sdk.core.config.Endpoints
import app.sdk.core.order.VipOrderSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Implements VIP order paging logic.
 */
open class VipOrderPager : BasePresenter(), VipOrderSource {

    var api: OrderApi = OrderApi(null, Endpoints.INSTANCE.apiUrl)
    /**
     * Page number sent with every tag request. It starts at 1 and only fetchOrders changes it.
     */
    private var page = 1

    fun fetchOrders(
        isRefresh: Boolean,
        onSuccess: (ReturnPageData<VipOrder>) -> Unit,
        onError: (String) -> Unit
    ) {
        launchOnMain {
            try {
                // A true flag moves the page forward (1 becomes 2) and a false flag resets it to
                // 1, before any request is built.
                if (isRefresh) page++ else page = 1
                val tasks = Endpoints.INSTANCE.tagList.map { type ->
                    send(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + type)
                    // Each async reads the page field when it runs. Its own catch turns a failed
                    // tag request into null, so the other tags still finish.
                    async {
                        try {
                            withContext(Dispatchers.IO) {
                                api.fetchOrderPage(page, 99, type)
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                send(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                val results = tasks.map { it.await() }
                send(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))

                val result = ReturnPageData<VipOrder>()
                val combined = mutableListOf<VipOrder>()
                results.forEach { data ->
                    send(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (data?.dataList?.size))
                    // Null results from failed tags are skipped. If three tags return 5 orders,
                    // null and 2 orders, combined holds 7.
                    data?.let { combined.addAll(it.dataList) }
                }
                result.dataList = combined
                // The merged page is always marked as the end, and its total is the merged count.
                result.isEnd = true
                result.total = combined.size

                onSuccess(result)
            } catch(e: Exception) {
                // The stack trace is printed while this message is built; the message itself is not used.
                val errorMessage = "${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}${e.printStackTrace()}\""
                // Any exception not caught per tag ends in one generic localized error string.
                onError(app.context.AppInfo.getContext().getString(R.string.stringError))
            }
        }
    }

    override fun loadOrders(
        onSuccess: (ReturnPageData<VipOrder>) -> Unit,
        onError: (String) -> Unit
    ) {
        // Moves to the next page before fetching.
        fetchOrders(true, onSuccess, onError)
    }

    override fun reloadOrders(
        onSuccess: (ReturnPageData<VipOrder>) -> Unit,
        onError: (String) -> Unit
    ) {
        // Resets to page 1 before fetching.
        fetchOrders(false, onSuccess, onError)
    }
}
