/*
 * Offers a carrier and its sub-carriers as buttons and stores the one tapped in the
 * activity-scoped MainActivityViewModel. parent and options are read only in onCreateView, so they
 * have to be set before the sheet's view is created.
 */
package com.norvator.mint.fragments.dashboard.port.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.databinding.BottomSheetSubCarrierSelectionBinding
import com.norvator.mint.model.Carrier
import com.norvator.mint.viewmodels.MainActivityViewModel

/**
 * Picks between a carrier ([parent]) and its sub-carriers ([options], up to four) for the port-in
 * carrier update; the pick becomes MainActivityViewModel.selectedCarrierDetails.
 */
class CarrierSelectionBottomSheetFragment : BottomSheetDialogFragment() {
    var parent: Carrier? = null
    var options: Array<Carrier>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSubCarrierSelectionBinding.inflate(inflater, container, false)
        val model = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        val buttons = listOf(binding.button1, binding.button2, binding.button3, binding.button4)
        // parent fills button0, and options are zipped in order with button1 to button4: three
        // options fill buttons 1 to 3 and leave button4 as laid out, and a fifth option or later
        // one gets no button at all.
        val picks = listOfNotNull(parent).map { binding.button0 to it } + (options ?: emptyArray()).zip(buttons).map { (c, b) -> b to c }
        for ((button, carrier) in picks) {
            button.text = carrier.name
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                // The sheet closes before selectedCarrierDetails is written; each button writes
                // the carrier it was paired with above.
                dismissAllowingStateLoss()
                model.selectedCarrierDetails = carrier
            }
        }
        return binding.root
    }
}
