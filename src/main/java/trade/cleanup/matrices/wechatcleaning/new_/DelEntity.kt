/*
 * Groups a list of media items with a file-size total that can be changed and starts at zero.
 */
package trade.cleanup.matrices.wechatcleaning.new_

import androidx.annotation.Keep
import cleaner.sdk.model.MediaItem

@Keep
data class DelEntity(
    val dels: List<MediaItem>,
    var delFileSize: Long = 0
)
