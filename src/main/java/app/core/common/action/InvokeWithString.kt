/*
 * No-argument function object that forwards the stored key, the hint resource text and a decoded
 * string in that order.
 */
package app.core.common.action

import android.content.Context
import com.brilaria.lazyprofit.R
import app.ui.splash.progress.StringDecryptor

class InvokeWithString(
    private val forward: (String, String, String) -> Unit,
    private val key: String,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // The resource text is looked up anew on every call.
        this.forward.invoke(
            this.key,
            this.context.getString(R.string.stringHint),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
    }
}
