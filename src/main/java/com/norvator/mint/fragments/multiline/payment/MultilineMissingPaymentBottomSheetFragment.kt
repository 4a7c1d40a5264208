/*
 * Shows a bottom sheet saying that the payment method is missing or the card has expired, based on
 * the activity-scoped SettingsViewModel. Texts are set once in onCreateView from the values
 * current at that moment. The primary button opens payment settings for NONE and AUTO_RECHARGE
 * checkouts and then closes the sheet. The secondary button pops the back stack and then closes
 * the sheet. The caller must assign checkoutType before the primary button is tapped. onStop
 * clears FamilyViewModel's error, and setupDialog adds a behaviour callback that keeps the sheet
 * expanded while it is dragged.
 */
package com.norvator.mint.fragments.multiline.payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.settings.SettingsViewModel

open class MultilineMissingPaymentBottomSheetFragment : BottomSheetDialogFragment() {
    var errorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, for the custom bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    /**
     * lateinit, so a tap on the primary button before the caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutType: CheckoutType

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.bottom_sheet_plan_purchase, container, false)

        ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        // Taken from the activity's store, so it is the same instance that other fragments of this
        // activity use.
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        val titleText = rootView.findViewById<TextView>(R.id.titleText)
        val subtitleText = rootView.findViewById<TextView>(R.id.subtitleText)
        val primaryButton = rootView.findViewById<Button>(R.id.primaryButton)
        val secondaryButton = rootView.findViewById<Button>(R.id.secondaryButton)

        // Both buttons are forced visible whatever the layout's default is.
        primaryButton.isVisible = true
        secondaryButton.isVisible = true

        // Missing billing is checked first, so expiry only matters when billing exists. If neither
        // holds, the layout's own texts stay.
        if (settingsViewModel.billing.value == null) {
            titleText.text = "No payment method"
            subtitleText.text = "It looks like you don’t have a payment method added. No problem, add it easily now."
            secondaryButton.text = "Continue"
        }
        else if (settingsViewModel.isCardExpired.value == true){
            titleText.text = "Your credit card has expired."
            subtitleText.text = "It looks like your credit card ending with •••• has expired. No problem, add your new card now."
        }

        primaryButton.setUltraSafeOnClickListener {
            // Other checkout types skip navigation and only dismiss.
            if (checkoutType == CheckoutType.NONE || checkoutType == CheckoutType.AUTO_RECHARGE) {
                val action =
                    com.norvator.mint.fragments.multiline.payment.SetAutoRechargeFragmentDirections.actionSettingsPaymentFragment()
                findNavController().navigateSafe(action)
            }
            dismiss()
        }

        secondaryButton.setUltraSafeOnClickListener {
            // Pops the screen under the sheet, then dismisses the sheet itself.
            findNavController().popBackStack()
            dismiss()
        }

        return rootView
    }

    override fun onStop() {
        super.onStop()
        // Clear the shared error value.
        val viewModelStoreOwner = requireActivity()
        val familyViewModel = ViewModelProvider(viewModelStoreOwner).get(FamilyViewModel::class.java)
        // postValue hands the null to the main thread, so observers see it on a later main-loop
        // pass rather than during onStop.
        familyViewModel.error.postValue(null)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Inflates a separate copy of the layout for the dialog. After setContentView its parent
        // is the bottom sheet container, whose CoordinatorLayout params carry the
        // BottomSheetBehavior.
        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_plan_purchase, null)
        dialog.setContentView(contentView)

        val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // A sheet that reaches the hidden state is also removed as a dialog
                            // fragment.
                            dismiss()
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // Forcing EXPANDED on every drag keeps the sheet from being pulled
                            // down by dragging.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> TODO()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}
