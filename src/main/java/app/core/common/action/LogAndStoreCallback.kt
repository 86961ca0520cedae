package app.core.common.action

import app.analytics.events.report.Dispatcher2
import core.plugin.sdk.purchase.LoginGate
import app.core.common.service.LogWriter
import app.ui.splash.progress.StringDecryptor

/**
 * 先调用 [Dispatcher2.dispatch]，再把 [key] 交给 [LogWriter] 与 [LoginGate]。
 */
class LogAndStoreCallback(private val key: String) : () -> Unit {

    override fun invoke() {
        Dispatcher2.dispatch(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
        LogWriter.log(key)
        LoginGate.sessionState.record(key)
    }
}
