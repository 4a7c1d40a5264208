package com.norvator.mint.fragments.multiline.changeprimary

import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.payment.MultilineMissingPaymentBottomSheetFragment
import com.norvator.mint.fragments.multiline.payment.MultilineSecondaryMissingPaymentBottomSheetFragment
import com.norvator.mint.fragments.multiline.payment.SetAutoRechargeFragment

/**
 * A secondary line asked to become its family's primary line: it pays for the family from then on,
 * so it turns on Auto-Recharge before it accepts. Without a payment method the secondary's missing
 * payment sheet leads to the payment settings.
 */
class SecondaryAutoRechargeFragment : SetAutoRechargeFragment() {

    override fun missingPaymentSheet(): MultilineMissingPaymentBottomSheetFragment =
        MultilineSecondaryMissingPaymentBottomSheetFragment()

    override val description: String
        get() = "As the family’s primary line you pay for every member’s plan. Turn on Auto-Recharge to " +
                "become the primary line of ${familyViewModel.secondaryResult.value?.primaryName ?: "your"}’s family."

    override fun onAutoRechargeOn() {
        familyViewModel.acceptPromotion()
        findNavController().popBackStackSafe(R.id.secondaryDashboardFragment, false)
    }
}
