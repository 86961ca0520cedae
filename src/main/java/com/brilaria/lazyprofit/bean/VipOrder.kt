/*
 * Holds one membership purchase record as an immutable data class and renders it either as a
 * JSONObject or as one string. Both renderings get every key and label from
 * StringDecryptor.decrypt at call time, so each call rebuilds that text before pairing it with the
 * matching property.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep
import app.ui.splash.progress.StringDecryptor
import org.json.JSONObject

@Keep
data class VipOrder(
    val userId: String,         // 用户id
    val orderId: String,        // 订单id
    val orderStatus: Int,
    val payTime:Long,          // 支付时间
    val startTime:Long,          // 开始时间
    val endTime:Long,             // 截止时间
    val goodsName: String,      // 商品名称
    val channelId: String,      // 支付渠道id
    val price: String,          // 支付价格
    val periodType: Int,        // 会员时长类型
    val times: Int              // 会员时长
) {
    /**
     * Builds a new JSONObject with eleven entries, one per property in declaration order; Int and
     * Long properties go in as numbers and the rest as strings. JSONObject.put replaces an
     * existing key, so if two decrypted keys matched, only the later value would remain.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), userId)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), orderId)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), orderStatus)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), payTime)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), startTime)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), endTime)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), goodsName)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), channelId)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), price)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), periodType)
            put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), times)
        }
    }
    /**
     * Replaces the generated data class toString: a decrypted label comes before each of the
     * eleven properties, and the result ends with a literal closing parenthesis.
     */
    override fun toString(): String {
        return "${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$userId${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$orderId${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$orderStatus${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$payTime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$startTime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$endTime${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}${goodsName}${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$channelId${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$price${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$periodType${StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())}$times)"
    }
}
