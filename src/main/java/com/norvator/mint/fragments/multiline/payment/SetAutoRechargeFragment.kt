/*
 * Lets a primary line turn on Auto-Recharge and then continue its family step. The screen fetches
 * billing details once and enables Continue only while the switch is on. On Continue it posts the
 * change and calls onAutoRechargeOn when the callback reports the setting enabled. Subclasses can
 * swap the missing-payment sheet, the success step and the description text.
 */
package com.norvator.mint.fragments.multiline.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentMultilineSetAutoRechargeBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.model.BillingResult
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

/**
 * A primary line pays for its family's plans by Auto-Recharge: a line without it turns it on here
 * before its invitation goes out. Turning it on needs a payment method; without one the missing
 * payment sheet leads to the payment settings.
 */
open class SetAutoRechargeFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilineSetAutoRechargeBinding? = null
    /**
     * Protected so subclasses reuse the same view; it throws with the binding error text outside
     * the view's lifetime.
     */
    protected val binding get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Stays null until getBilling answers, and also when it answers null, so both cases count as
     * no payment method.
     */
    private var billing: BillingResult? = null

    protected val familyViewModel: FamilyViewModel
        get() = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

    /** The sheet shown when Auto-Recharge is switched on with no payment method on file. */
    protected open fun missingPaymentSheet(): MultilineMissingPaymentBottomSheetFragment =
        MultilineMissingPaymentBottomSheetFragment()

    /** What the family step does once Auto-Recharge is on: here, send the invitation. */
    protected open fun onAutoRechargeOn() {
        familyViewModel.sendInvitation()
        (activity as MainActivity).showInviteMultilineMemberModal()
    }

    /**
     * Read once in onViewCreated, so a nickname set later doesn't show until the view is created
     * again.
     */
    protected open val description: String
        get() = "Your Mint Family’s plans renew from your payment method. Turn on Auto-Recharge to add " +
                "${familyViewModel.inviteeNickname.value ?: "a family member"} to your family."

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilineSetAutoRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        binding.collapsingToolbarLayout.title = "Set up Auto-Recharge"
        binding.autoRechargeDescriptionText.text = description
        binding.autoRenewalText.text = "Auto-Recharge"
        binding.buttonContinue.text = "Continue"
        binding.autoRechargeWarning.visibility = View.GONE
        binding.loaderButton.visibility = View.GONE
        // Continue starts disabled, and only the switch listener enables it.
        binding.buttonContinue.isEnabled = false
        binding.paymentText.text = ""

        DataLayerManager.getInstance().getBilling(true) { result ->
            billing = result
            // Goes through _binding, so a callback that arrives after the view is gone only stores
            // billing; a card with no brand and last four 1234 reads "Pays with card •••• 1234".
            _binding?.paymentText?.text = result?.let { "Pays with ${it.brand ?: "card"} •••• ${it.lastFour ?: ""}" }
                ?: "No payment method on file"
        }

        binding.autoRenewalOverviewSwitch.setOnCheckedChangeListener { switch, isChecked ->
            if (isChecked && billing == null) {
                switch.isChecked = false
                missingPaymentSheet().apply { checkoutType = CheckoutType.AUTO_RECHARGE }
                    .show(childFragmentManager, "")
                return@setOnCheckedChangeListener
            }
            binding.buttonContinue.isEnabled = isChecked
        }

        binding.buttonContinue.setUltraSafeOnClickListener {
            // The button is swapped for the loader, so it can't be pressed again while the post
            // runs.
            binding.buttonContinue.visibility = View.GONE
            binding.loaderButton.visibility = View.VISIBLE
            DataLayerManager.getInstance().postAutoRecharge(true) { enabled ->
                val b = _binding ?: return@postAutoRecharge
                b.loaderButton.visibility = View.GONE
                b.buttonContinue.visibility = View.VISIBLE
                MultiLineTrackingManager.setAutoRenewal(enabled, EventPropertyValue.autoRenewal)
                if (enabled) {
                    onAutoRechargeOn()
                } else {
                    // On failure the switch stays on and the button comes back, so the user can
                    // try again; the message prefers the data layer's non-blank error text.
                    b.autoRechargeWarning.visibility = View.VISIBLE
                    b.autoRechargeWarningTitle.text = DataLayerManager.getInstance().error.value
                        ?.takeIf { it.isNotBlank() } ?: "We couldn’t turn on Auto-Recharge. Please try again."
                }
            }
        }
        binding.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    override fun reloadData() {
    }
}
