/*
 * Single-argument function object that forwards each received string as detail, with the stored
 * key and the loading resource text. It has the same forward shape as ForwardStringHandler.
 */
package app.core.common.action

import android.content.Context
import com.brilaria.lazyprofit.R
import app.ui.splash.progress.StringDecryptor

// Adapts string result
class StringResultHandler(
    private val forward: (String, String, String) -> Unit,
    private val key: String,
    private val context: Context
) : (String) -> Unit {

    override fun invoke(p1: String) {
        onResult(p1)
    }

    fun onResult(v: String) {
        // Decrypted values below are not used further
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + v
        // The forwarded detail is v itself, not the concatenated message.
        forward.invoke(this.key, this.context.getString(R.string.stringLoading), v)
    }
}
