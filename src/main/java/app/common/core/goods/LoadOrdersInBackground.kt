package app.common.core.goods

import app.analytics.events.report.Dispatcher2
import app.ui.splash.progress.StringDecryptor
import org.json.JSONArray

/**
 * Background part of the order load: reports through Dispatcher2, marks the repository as loading
 * and returns the fetched orders.
 */
suspend fun loadOrdersInBackground(
    goodsRepository: GoodsRepository
): JSONArray? {
    Dispatcher2.dispatch(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))

    goodsRepository.setLoading(true)
    return goodsRepository.orderFetcher.fetch()
}
