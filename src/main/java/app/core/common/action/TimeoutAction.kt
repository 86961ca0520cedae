/*
 * Runs the goods polling for at most ten seconds and reports false through onTimeout when that
 * limit is reached.
 */
package app.core.common.action

import app.common.core.goods.GoodsRepository
import app.common.core.goods.pollGoodsWhileActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

// Wraps the timed fetch and invokes onTimeout(false) on timeout
class TimeoutAction(
    private val onTimeout: (Boolean) -> Unit,
    private val fetcher: GoodsRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flag = Ref.BooleanRef()
        // The flag starts true and is shared by reference with the poll loop.
        flag.element = true
        val result = withTimeoutOrNull(10000L) {
            pollGoodsWhileActive(this, flag, fetcher, onTimeout)
        }
        // withTimeoutOrNull yields null when the 10000 ms limit expires, which triggers the false
        // report.
        if (result == null) {
            onTimeout.invoke(false)
        }
    }
}
