/*
 * Missing-payment sheet for secondary lines. It reuses the parent's layout, texts, secondary
 * button and lifecycle handling, then sets its own primary click handler. For NONE and
 * AUTO_RECHARGE checkouts that handler navigates via SecondaryAutoRechargeFragmentDirections.
 * Every tap dismisses the sheet.
 */
package com.norvator.mint.fragments.multiline.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.navigation.fragment.findNavController

import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MultilineSecondaryMissingPaymentBottomSheetFragment : MultilineMissingPaymentBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super builds the view and sets up both buttons, so only the primary click handling
        // changes below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val primaryButton = view?.findViewById<Button>(R.id.primaryButton)

        // This is set after super.onCreateView has already attached its own handler to the same
        // button.
        primaryButton?.setUltraSafeOnClickListener {
            if (checkoutType == CheckoutType.NONE || checkoutType == CheckoutType.AUTO_RECHARGE) {
                val action = com.norvator.mint.fragments.multiline.changeprimary.SecondaryAutoRechargeFragmentDirections.actionSettingsPaymentFragment()
                findNavController().navigateSafe(action)
            }
            dismiss()
        }

        return view
    }

}
