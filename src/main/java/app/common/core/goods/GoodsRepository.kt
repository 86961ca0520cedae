package app.common.core.goods

import android.content.Context
import app.common.core.data.BarrageDataSource
import app.core.common.action.PurchaseFlowCoroutine
import app.core.common.action.PurchaseRepository
import app.core.common.action.TimeoutAction
import app.core.sdk.parser.GoodsItemFinder
import app.core.sdk.parser.VipOrderJsonParser
import app.sdk.core.api.BasePresenter
import client.sdk.core.config.Endpoints
import com.brilaria.lazyprofit.bean.BarrageAndComment
import core.plugin.sdk.host.CommentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.common.core.net.JsonRequests
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Host of the H5 purchase page (its web fragment creates it): loads the goods list from the
 * app's back end into the goods store, buys one goods item through the chosen pay channel and,
 * after paying, asks the back end again until the goods change or the wait times out.
 */
class GoodsRepository : BasePresenter(), CommentRepository {
    val repository: BarrageDataSource = BarrageDataSource.INSTANCE
    val orderFetcher = OrderFetcher()
    private var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** Fetches the goods list again; true (and stored) when it differs from the stored one. */
    suspend fun fetchInternal(): Boolean {
        val goods = try {
            withContext(Dispatchers.IO) { orderFetcher.fetch() }
        } catch (e: Exception) {
            null
        }
        val stored = repository.toJson()
        if (goods == null || stored == null || goods.toString() == stored.toString()) {
            return false
        }
        repository.setJsonData(goods)
        return true
    }

    override fun loadComments(onResult: (Int, String) -> Unit, onError: (String) -> Unit) {
        if (loading) return
        launchOnMain {
            fetchGoodsAndNotify(app.context.AppInfo.getContext(), onError, this@GoodsRepository, Ref.IntRef(), onResult)
        }
    }

    override fun authorize(
        context: Context,
        payType: Int,
        goodsCode: String,
        onStart: (String) -> Unit,
        onFinished: (String, Boolean, String?) -> Unit,
        onPayResult: (String) -> Unit,
        onFailure: (String, String, String) -> Unit,
        onCancel: () -> Unit
    ) {
        val goods = GoodsItemFinder().findGoodsItem(goodsCode)
        launchOnMain {
            PurchaseFlowCoroutine(
                onFailure, goodsCode, payType, goods, onStart, onFinished, onCancel,
                context, PurchaseRepository(), onPayResult, goodsCode
            )()
        }
    }

    override fun refreshState(onChanged: (Boolean) -> Unit) {
        launchOnMain {
            TimeoutAction(onChanged, this@GoodsRepository)(this)
        }
    }

    override fun getVersionName(): String = Endpoints.INSTANCE.cdnUrl

    override fun getComments(): List<BarrageAndComment> = repository.comments

    override fun getCommentHistory(): List<BarrageAndComment> = repository.pendingComments

    /** Asks the app's back end for the goods list. */
    class OrderFetcher {
        fun fetch(): JSONArray? = JsonRequests.postJson(
            Endpoints.INSTANCE.defaultUrl,
            { _: JSONObject -> },
            { data: Any -> VipOrderJsonParser.instance.asJsonArray(data) }
        )
    }
}
