package app.common.core.goods

import app.ui.splash.progress.StringDecryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

/**
 * Loop: while scope is active, delay then fetch goods; when changed, notify on the main dispatcher.
 * Returns once the scope is no longer active.
 */
suspend fun pollGoodsWhileActive(
    scope: CoroutineScope,
    checkState: Ref.BooleanRef,
    goodsRepository: GoodsRepository,
    onChanged: (Boolean) -> Unit
): String {
    while (scope.isActive) {
        val delayMs = if (checkState.element) 2000L else 1000L
        delay(delayMs)
        checkState.element = false
        val changed = goodsRepository.fetchInternal()
        if (changed) {
            notifyMainAndCancel(onChanged)
        }
    }
    return StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
}
