/*
 * Pairs a MediaItem with an integer type and bases equality, hashing and the text form on both;
 * the companion holds three named type values.
 */
package trade.cleanup.matrices.downloadcleaning.bean

import androidx.annotation.Keep
import cleaner.sdk.model.MediaItem
import app.ui.splash.progress.StringDecryptor

@Keep
data class DownCleanItemBean(val item: MediaItem, var type: Int) {

    /**
     * type is a plain Int, so values outside 0 to 2 are accepted unchecked.
     */
    companion object{
        const val TYPE_DEL = 0
        const val TYPE_CB_ADD = 1
        const val TYPE_CB_REMOVE = 2
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // type is added directly, so an item hash of 5 with TYPE_CB_REMOVE gives 31*5+2=157.
        result = 31 * result + type
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownCleanItemBean) return false

        if (item != other.item) return false
        if (type != other.type) return false

        return true
    }

    override fun toString(): String { return StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${item}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${type})" }
}
