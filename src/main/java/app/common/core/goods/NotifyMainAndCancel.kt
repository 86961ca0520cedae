package app.common.core.goods

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Switches to the main dispatcher to report the change, then cancels the scope of that block.
 */
suspend fun notifyMainAndCancel(
    onChanged: (Boolean) -> Unit
) {
    withContext(Dispatchers.Main) {
        onChanged(true)
        cancel()
    }
}
