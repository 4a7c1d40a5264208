/*
 * Error sheet shown as a child fragment of the request checkout screen. When its view is built, it
 * decides once whether the price failed to load or the request failed to send, based on whether
 * processLoadCheckout is ERROR. The subtitle is the data layer's error or a retry fallback. Close
 * sets processPostCheckout back to NOT_STARTED and pops the parent's navigation stack only for a
 * load failure.
 */
package com.norvator.mint.fragments.multiline.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * A request to the primary line that could not be priced or sent. Close returns to the request
 * screen; when the price itself could not be loaded there is nothing to send, so it leaves it too.
 */
class ProcessMultilineFamilyRequestBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Captured at view creation, so Close keeps the behaviour shown even if the status changes
        // while the sheet is open.
        val loadFailed = familyViewModel.processLoadCheckout.value == LoadingStatus.ERROR
        view.findViewById<TextView>(R.id.titleText).text =
            if (loadFailed) "We couldn’t load this request" else "We couldn’t send your request"
        view.findViewById<TextView>(R.id.subtitleText).text =
            DataLayerManager.getInstance().error.value?.takeIf { it.isNotBlank() } ?: "Please try again in a moment."
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)
        closeButton.text = "Close"
        closeButton.setUltraSafeOnClickListener {
            familyViewModel.processPostCheckout.value = LoadingStatus.NOT_STARTED
            // A failed decline arrives here with a loaded price, so it only closes the sheet. With
            // no parent fragment nothing is popped.
            if (loadFailed) parentFragment?.findNavController()?.popBackStack()
            dismissAllowingStateLoss()
        }
        return view
    }
}
