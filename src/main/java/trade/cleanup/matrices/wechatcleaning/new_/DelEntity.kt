package trade.cleanup.matrices.wechatcleaning.new_

import androidx.annotation.Keep
import common.media.bean.MediaItem

@Keep
data class DelEntity(
    val dels: List<MediaItem>,
    var delFileSize: Long = 0
)
