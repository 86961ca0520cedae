/*
 * No-argument function object that binds a string callback to one stored value, so the callback
 * can run later without arguments.
 */
package app.core.common.action

import app.analytics.events.report.Dispatcher2
import app.ui.splash.progress.StringDecryptor

/**
 * 先调用 [Dispatcher2.dispatch]，再以 [value] 调用回调。
 */
class LogAndInvokeCallback(
    private val callback: (String) -> Unit,
    private val value: String
) : () -> Unit {

    override fun invoke() {
        Dispatcher2.dispatch(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
        // Runs only after dispatch returns, so an exception from dispatch skips the callback.
        callback.invoke(this.value)
    }
}
