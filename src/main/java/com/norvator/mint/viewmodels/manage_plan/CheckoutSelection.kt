package com.norvator.mint.viewmodels.manage_plan

import androidx.lifecycle.MutableLiveData

/**
 * What the plan checkout (ManagePlanViewModel) and the add-on checkout (CustomizePlanViewModel)
 * share, so that the payment sheets can reset either: the checkout's error and whether the wallet
 * pays.
 */
interface CheckoutSelection {
    val error: MutableLiveData<String?>
    val isWalletSelected: MutableLiveData<Boolean?>
}
