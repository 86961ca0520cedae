/*
 * One-argument function object that forwards each received string as the detail, under the stored
 * key and the loading resource text.
 */
package app.core.common.action

import android.content.Context
import com.brilaria.lazyprofit.R
import app.ui.splash.progress.StringDecryptor

/**
 * 将回调字符串结果转发给 [forward]。
 */
class ForwardStringHandler(
    private val forward: (String, String, String) -> Unit,
    private val key: String,
    private val context: Context
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // Both entry points share one path, so each produces the same forward call.
        onResult(p1)
    }

    fun onResult(v: String) {
        // Decrypted value is not used
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        forward.invoke(key, context.getString(R.string.stringLoading), v)
    }
}
