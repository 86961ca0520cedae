/*
 * Holds a VIP order list and a loading flag as LiveData for a UI to observe. Assigning pageSize
 * fetches that page on the IO dispatcher and publishes its items to orders. submitOrder reports an
 * order on IO and publishes the result's flag to loading. Both run in viewModelScope, and errors
 * are only printed.
 */
package app.client.core.module.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sdk.core.net.api.DownloadException
import talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods.VipGoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.cleanup.matrices.paidguide.api.VipOrder

class VipOrderViewModel : ViewModel() {
    val orders = MutableLiveData<List<VipOrder>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * The initial 1 triggers no fetch, since the setter runs only on assignment.
     */
    var pageSize = 1
        set(value) {
            field = value
            // Setting the value reloads the order list for it.
            viewModelScope.launch {
                try {
                    val data =
                        withContext(Dispatchers.IO) {
                            VipGoodsRepository.INSTANCE.fetchOrders(value, 30)
                        } ?: return@launch
                    // Runs back on viewModelScope's main dispatcher, where LiveData.value may be
                    // set.
                    orders.value = data.items
                } catch (e: DownloadException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    fun submitOrder(
        order: VipOrder,
        buyerName: String,
        shopOrderNumber: String,
        buyerContact: String,
        cardPass: Int,
        cardNumber: String,
    ) {
        viewModelScope.launch {
            try {
                val result =
                    withContext(Dispatchers.IO) {
                        VipGoodsRepository.INSTANCE.reportOrder(
                            order,
                            buyerName,
                            shopOrderNumber,
                            buyerContact,
                            cardPass,
                            cardNumber,
                        )
                    } ?: return@launch
                // A null result skips this, so loading keeps its previous value.
                loading.value = result.flag
            } catch (e: DownloadException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
