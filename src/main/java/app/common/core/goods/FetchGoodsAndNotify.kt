/*
 * Checks for a network, then takes orders from the repository's cached JSON or loads them on the
 * IO dispatcher, and stores them back in the repository. It parses the orders into groups, copies
 * the first group's level, label and vendor plus every group's entries into the repository, and
 * finally reports the load stage and the orders' JSON text through onResult.
 */
package app.common.core.goods

import android.content.Context
import com.brilaria.lazyprofit.R
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel
import sdk.client.core.net.CodedException
import app.core.sdk.parser.VipOrderJsonParser
import client.core.sdk.util.DeviceInfo
import app.ui.splash.progress.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import kotlin.jvm.internal.Ref

/**
 * Fetches order data (uses cache when valid, otherwise loads in background) and notifies when done.
 */
suspend fun fetchGoodsAndNotify(
    context: Context,
    onError: (String) -> Unit,
    goodsRepository: GoodsRepository,
    loadStage: Ref.IntRef,
    onResult: (Int, String) -> Unit
) {
    // Without a network, onError gets a resource string and loadStage is left as the caller set
    // it.
    if (!DeviceInfo.INSTANCE.isNetworkAvailable(context)) {
        onError(context.getString(R.string.stringError))
        return
    }
    val cached = goodsRepository.repository.toJson()
    val cachedStr = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + cached
    // Stage 1: orders taken from the cache, stage 2: orders loaded in background
    var orders: JSONArray? = if (
        cached != null && cached.toString() != StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    ) {
        loadStage.element = 1
        cached
    } else {
        try {
            // loadOrdersInBackground sets loading to true before fetching; stage 2 is set only if
            // the fetch returns without throwing.
            withContext(Dispatchers.IO) {
                loadOrdersInBackground(goodsRepository)
            }.also { loadStage.element = 2 }
        } catch (e: CodedException) {
            val errStr = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e.code +
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e.text +
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + e
            e.printStackTrace()
            // A failed fetch yields null orders, which leads into the onError branch below.
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    // The loading flag is cleared on every path past the network check, including a failed fetch.
    goodsRepository.setLoading(false)
    if (orders == null || orders.toString() == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
        onError(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        return
    }
    goodsRepository.repository.setJsonData(orders)
    val groups = VipOrderJsonParser.instance.parseOrderGroups(orders)
    val validNew = ArrayList<GoodsProfitParcel>()
    if (groups.isNotEmpty()) {
        // Index, title and message come only from the first group, and only when it has entries;
        // otherwise they keep their previous values.
        if (groups[0].entries.isNotEmpty()) {
            val levelStr = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + groups[0].level
            goodsRepository.repository.setIndex(groups[0].level)
            goodsRepository.repository.setTitle(groups[0].label)
            goodsRepository.repository.setMessage(groups[0].vendor)
        }
        for (group in groups) {
            if (group.entries.isNotEmpty()) {
                validNew.addAll(group.entries)
            }
        }
    }
    // When no group has entries, the previous goods list is kept.
    if (validNew.isNotEmpty()) {
        goodsRepository.repository.setGoodsList(validNew)
    }
    val messageStr = orders.toString()
    onResult(loadStage.element, messageStr)
}
