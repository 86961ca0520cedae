/*
 * No-argument function object whose only state is the key it hands to the logging and login steps
 * on each invocation.
 */
package app.core.common.action

import app.analytics.events.report.Dispatcher2
import core.plugin.sdk.purchase.LoginGate
import app.feature.core.log.send
import app.ui.splash.progress.StringDecryptor

/**
 * 先调用 [Dispatcher2.dispatch]，再把 [key] 交给 [send] 与 [LoginGate]。
 */
class LogAndStoreCallback(private val key: String) : () -> Unit {

    override fun invoke() {
        Dispatcher2.dispatch(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
        send(key)
        // Login comes after send, so the key has already been sent even if login throws.
        LoginGate.sessionState.login(key)
    }
}
