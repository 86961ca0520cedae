/*
 * Routes payment outcomes to two consumers. Failure goes to the single-argument callback with the
 * key, and success goes to the three-string forward function with the key first.
 */
package app.core.common.action

import android.content.Context
import com.brilaria.lazyprofit.R
import app.analytics.events.report.Dispatcher2
import com.example.app.payment.wechat.PayResultCallback
import app.ui.splash.progress.StringDecryptor

/**
 * 失败时调用 [failCallback]；成功时根据返回值是否等于约定值，转发不同的文本。
 */
class ResultListener2(
    private val failCallback: (String) -> Unit,
    private val key: String,
    private val forward: (String, String, String) -> Unit,
    private val context: Context
) : PayResultCallback {

    override fun onFailure() {
        Dispatcher2.dispatch(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
        // Only the key is passed on, because onFailure receives no failure detail to forward.
        failCallback.invoke(this.key)
    }

    override fun onSuccess(paymentToken: String) {
        // Decrypted values below are not used further
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + paymentToken
        // The token is compared with a decoded reference string. An equal token puts the hint text
        // in both title and detail. Any other token is forwarded itself as detail, under the
        // loading title.
        if (paymentToken == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
            val title = this.context.getString(R.string.stringHint)
            val detail = this.context.getString(R.string.stringHint)
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            this.forward.invoke(this.key, title, detail)
        } else {
            // The raw token reaches the forward function unchanged here.
            this.forward.invoke(this.key, this.context.getString(R.string.stringLoading), paymentToken)
        }
    }
}
