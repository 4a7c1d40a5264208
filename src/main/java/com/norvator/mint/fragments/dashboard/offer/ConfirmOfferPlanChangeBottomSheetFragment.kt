/*
 * Asks the user to confirm the plan offer chosen earlier. It reads selectedPlanOffer once from the
 * activity-scoped DashboardViewModel while the view is built, so a later change to it does not
 * redraw the sheet. Confirming closes the sheet and calls acceptOffer on that shared model.
 */
package com.norvator.mint.fragments.dashboard.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.baseFiles.MintBaseBottomSheetDialogFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.BottomSheetPromotedPlanConfirmationBinding
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel

/** Confirms the plan picked on the offer screen; confirming accepts the offer. */
class ConfirmOfferPlanChangeBottomSheetFragment : MintBaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetPromotedPlanConfirmationBinding.inflate(inflater, container, false)
        val model = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        // A null offer still shows the sheet: the title reads "Switch to this plan?" and the price
        // and savings lines are empty.
        val product = model.selectedPlanOffer.value
        binding.titleText.text = "Switch to ${product?.displayName ?: "this plan"}?"
        binding.subtitleText.text = product?.let { "${it.duration} months for $" + MintHelper.centsToDollars(it.discountedCost) } ?: ""
        binding.promotionText.text = product?.discountAmount?.let { "You save $" + MintHelper.centsToDollars(it) } ?: ""
        binding.dateText.text = "Starts at your next renewal"
        binding.primaryButton.text = "Confirm"
        binding.primaryButton.setUltraSafeOnClickListener {
            // The sheet is dismissed first; acceptOffer runs on the activity's model, so that work
            // is not tied to the sheet's lifetime.
            dismissAllowingStateLoss()
            model.acceptOffer()
        }
        return binding.root
    }
}
