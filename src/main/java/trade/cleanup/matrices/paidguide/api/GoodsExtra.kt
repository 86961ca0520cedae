/*
 * Holds display and pricing text for one goods entry, all as strings, and can be passed between
 * Android components as a Parcelable whose parcel code @Parcelize generates from the constructor
 * properties. equals, hashCode and toString each walk all seventeen properties in the same order,
 * so a new property must be added to the constructor and to all three methods. position and
 * minorTitle are non-null; every other property may be null.
 */
package trade.cleanup.matrices.paidguide.api

import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.splash.progress.StringDecryptor
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?,
    val everyPrice: String?,
    val oriPriceDesc: String?,
    val minorTitle: String,
    val detainment: String?,
    val primaryRetain: String?
) : Parcelable {
    override fun hashCode(): Int {
        // position is non-null, so hashing starts from its hash with no null check. Each later
        // step multiplies the running value by 31 and adds the next property's hash.
        var result = position.hashCode()
        // A null property contributes 0 at its step, so with tag null the running value is just 31
        // times position's hash.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (bottom?.hashCode() ?: 0)
        result = 31 * result + (unitPrice?.hashCode() ?: 0)
        result = 31 * result + (newUnitPrice?.hashCode() ?: 0)
        result = 31 * result + (underLine?.hashCode() ?: 0)
        result = 31 * result + (leftPrice?.hashCode() ?: 0)
        result = 31 * result + (rightPrice?.hashCode() ?: 0)
        result = 31 * result + (unitSuffix?.hashCode() ?: 0)
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        result = 31 * result + (payMode?.hashCode() ?: 0)
        result = 31 * result + (bindGoodsId?.hashCode() ?: 0)
        result = 31 * result + (everyPrice?.hashCode() ?: 0)
        result = 31 * result + (oriPriceDesc?.hashCode() ?: 0)
        // minorTitle is non-null, so it is hashed without the null fallback.
        result = 31 * result + minorTitle.hashCode()
        result = 31 * result + (detainment?.hashCode() ?: 0)
        result = 31 * result + (primaryRetain?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not a GoodsExtra, including null, is unequal.
        if (other !is GoodsExtra) return false

        // Properties are compared one by one with ==, which treats two nulls as equal and stops at
        // the first difference.
        if (position != other.position) return false
        if (tag != other.tag) return false
        if (bottom != other.bottom) return false
        if (unitPrice != other.unitPrice) return false
        if (newUnitPrice != other.newUnitPrice) return false
        if (underLine != other.underLine) return false
        if (leftPrice != other.leftPrice) return false
        if (rightPrice != other.rightPrice) return false
        if (unitSuffix != other.unitSuffix) return false
        // isHidden is a String, so it is compared as text rather than as a flag.
        if (isHidden != other.isHidden) return false
        if (payMode != other.payMode) return false
        if (bindGoodsId != other.bindGoodsId) return false
        if (everyPrice != other.everyPrice) return false
        if (oriPriceDesc != other.oriPriceDesc) return false
        if (minorTitle != other.minorTitle) return false
        if (detainment != other.detainment) return false
        if (primaryRetain != other.primaryRetain) return false

        return true
    }

    /**
     * Builds the text by alternating a decrypted label segment with each property in declaration
     * order and closes with ")"; the string templates print null properties as null.
     */
    override fun toString(): String { return StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${position}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${tag}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${bottom}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${unitPrice}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${newUnitPrice}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${underLine}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${leftPrice}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${rightPrice}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${unitSuffix}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${isHidden}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${payMode}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${bindGoodsId}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${everyPrice}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${oriPriceDesc}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${minorTitle}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${detainment}" + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + "${primaryRetain})" }
}
