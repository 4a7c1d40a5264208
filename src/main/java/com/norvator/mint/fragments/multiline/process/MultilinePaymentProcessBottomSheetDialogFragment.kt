/*
 * Error sheet for a failed family payment or request. Its text depends on the activity-scoped
 * FamilyViewModel's error: the value "suspendedRequestError" gets the suspended-line message, and
 * anything else gets the data layer's error or a payment fallback. Close clears the model's error
 * and sets processPostCheckout back to NOT_STARTED before dismissing. Because LiveData hands a new
 * observer its current value, a lingering ERROR would otherwise reopen this sheet when a screen
 * such as the request checkout starts observing again.
 */
package com.norvator.mint.fragments.multiline.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * A family payment that did not go through (a plan change, an add-on, a request), or a request a
 * suspended line may not send. Close ends the payment step, which also closes a payment modal.
 */
class MultilinePaymentProcessBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)

        // An exact string match; any other value, null included, takes the payment-failure branch.
        if (familyViewModel.error.value == "suspendedRequestError") {
            titleText.text = "Your line is suspended"
            subtitleText.text = "Requests can’t be sent while your line is suspended. Ask the family’s primary line to renew your plan."
        } else {
            titleText.text = "Your payment didn’t go through"
            // Here the text comes from the data layer's error, not the family model's; a blank
            // value falls back to the fixed hint.
            subtitleText.text = DataLayerManager.getInstance().error.value?.takeIf { it.isNotBlank() }
                ?: "Please check your payment method and try again."
        }
        closeButton.text = "Close"
        closeButton.setUltraSafeOnClickListener {
            familyViewModel.error.value = null
            familyViewModel.processPostCheckout.value = LoadingStatus.NOT_STARTED
            dismissAllowingStateLoss()
        }
        return view
    }
}
