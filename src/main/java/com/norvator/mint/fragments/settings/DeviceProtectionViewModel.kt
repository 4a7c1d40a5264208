package com.norvator.mint.fragments.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager

/**
 * The device protection screen's cancellation: loading while the request runs, then whether the
 * coverage was cancelled. A cancelled coverage reloads the device protection the data layer holds.
 */
class DeviceProtectionViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean?>()
    private val serviceSuccess = MutableLiveData<Boolean?>()

    fun isLoading(): LiveData<Boolean?> = loading

    fun isServiceSuccess(): LiveData<Boolean?> = serviceSuccess

    fun doCancelCoverage() {
        loading.value = true
        DataLayerManager.getInstance().cancelDeviceProtectionCoverage { cancelled ->
            loading.value = false
            serviceSuccess.value = cancelled == true
        }
    }
}
