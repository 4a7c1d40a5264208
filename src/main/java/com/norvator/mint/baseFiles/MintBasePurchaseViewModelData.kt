package com.norvator.mint.baseFiles

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.model.BillingResult

/** Base of the view models of purchase screens: the payment method on file, null when none. */
abstract class MintBasePurchaseViewModelData(application: Application) : AndroidViewModel(application) {
    val billingData = MutableLiveData<BillingResult?>()
}
