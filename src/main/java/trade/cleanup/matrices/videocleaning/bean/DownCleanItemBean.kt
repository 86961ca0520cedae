/*
 * Pairs a media item with a type code that can be changed in place; the companion defines three
 * values for it.
 */
package trade.cleanup.matrices.videocleaning.bean

import androidx.annotation.Keep
import cleaner.sdk.model.MediaItem

@Keep
data class DownCleanItemBean(
    val item: MediaItem,
    var type: Int
) {
    companion object {
        const val TYPE_DEL = 0
        const val TYPE_CB_ADD = 1
        const val TYPE_CB_REMOVE = 2
    }
}
