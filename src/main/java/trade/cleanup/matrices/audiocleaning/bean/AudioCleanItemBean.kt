/*
 * Wraps a MediaItem with a mutable chose flag and bases equality, hashing and the text form on
 * both, so two beans match only when their items are equal and their flags are the same.
 */
package trade.cleanup.matrices.audiocleaning.bean

import androidx.annotation.Keep
import cleaner.sdk.model.MediaItem
import app.ui.splash.progress.StringDecryptor
import java.io.Serializable

@Keep
data class AudioCleanItemBean(val item: MediaItem, var chose: Boolean = false) : Serializable{
    override fun hashCode(): Int {
        var result = item.hashCode()
        // The flag adds 1 when true and 0 when false, so an item hash of 5 with chose true gives
        // 31*5+1=156.
        result = 31 * result + (if (chose) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioCleanItemBean) return false

        if (item != other.item) return false
        if (chose != other.chose) return false

        return true
    }

    override fun toString(): String { return StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${item}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${chose})" }
}
