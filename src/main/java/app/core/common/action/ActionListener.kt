/*
 * Adapts payment-error callbacks to a three-string forward function, always passing the stored key
 * first. The two outcomes differ only in which resource texts and decoded string fill the
 * remaining two slots.
 */
package app.core.common.action

import android.content.Context
import com.brilaria.lazyprofit.R
import com.example.app.payment.wechat.PayErrorCallback
import app.ui.splash.progress.StringDecryptor

class ActionListener(
    private val forward: (String, String, String) -> Unit,
    private val key: String,
    private val context: Context
) : PayErrorCallback {

    /**
     * Forwards the loading resource text as title and a decoded string as detail.
     */
    override fun onException() {
        forward.invoke(
            key,
            context.getString(R.string.stringLoading),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onNotInstalled() {
        val handler = forward
        val itemKey = key
        val title = context.getString(R.string.stringTitleVip)
        // Title and detail read the same resource, so the same text arrives twice.
        val detail = context.getString(R.string.stringTitleVip)
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        handler.invoke(itemKey, title, detail)
    }
}
