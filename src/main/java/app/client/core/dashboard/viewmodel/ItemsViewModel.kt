/*
 * Fetches the app list from AppCatalog in a background coroutine and publishes it to observers
 * through LiveData; the work is cancelled along with the ViewModel's scope.
 */
package app.client.core.dashboard.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.main.feature.tools.AppItem
import app.core.main.feature.tools.AppCatalog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemsViewModel : ViewModel() {
    val mutableItems: MutableLiveData<List<AppItem>> by lazy { MutableLiveData() }
    val items: LiveData<List<AppItem>> by lazy { mutableItems }

    fun loadApps(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val appItems = AppCatalog.INSTANCE.getApps(context)

            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            mutableItems.postValue(appItems)
        }
    }
}
