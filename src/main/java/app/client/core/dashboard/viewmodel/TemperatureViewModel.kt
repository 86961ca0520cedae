/*
 * Reads a temperature value in a background coroutine tied to the ViewModel's scope and publishes
 * it through LiveData for observers.
 */
package app.client.core.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.main.feature.tools.TemperatureReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemperatureViewModel : ViewModel() {
    val mutableTemperature: MutableLiveData<Float> by lazy { MutableLiveData() }
    val temperature: LiveData<Float> by lazy { mutableTemperature }

    fun loadTemperature() {
        viewModelScope.launch(Dispatchers.IO) {
            val value = TemperatureReader.INSTANCE.readTemperature()

            // If several loads finish before the main thread runs, postValue delivers only the
            // latest value.
            mutableTemperature.postValue(value)
        }
    }
}
