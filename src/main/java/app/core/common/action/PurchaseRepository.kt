package app.core.common.action

import app.core.sdk.parser.VipOrderJsonParser
import client.sdk.core.config.Endpoints
import lib.common.core.net.JsonRequests
import org.json.JSONObject

/** Asks the app's back end for the signed pay order of one goods item through one pay channel. */
class PurchaseRepository {
    fun buy(goodsId: String, payType: Int): String? = JsonRequests.postJson(
        Endpoints.INSTANCE.defaultUrl,
        { body: JSONObject ->
            body.put("goodsId", goodsId)
            body.put("payType", payType)
            Unit
        },
        { data: Any -> VipOrderJsonParser.instance.parseVerifiedString(data) }
    )
}
