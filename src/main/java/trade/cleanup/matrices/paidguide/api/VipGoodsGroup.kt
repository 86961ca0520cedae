/*
 * Groups a list of VipGoods under one equity id and name, parcelled together.
 */
package trade.cleanup.matrices.paidguide.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VipGoodsGroup(
    val equityId: String,
    val equityName: String,
    val goods: List<VipGoods>
) : Parcelable
