/*
 * Shows a bottom sheet that confirms a family-line plan change. It fills the title, total and
 * discount label from the activity-scoped FamilyViewModel. It picks which buttons to show from two
 * checks: whether the selected line is suspended, and canSwitchImmediately(). A tap on the primary
 * button runs the same checks again, so its action matches the label chosen at creation unless
 * those values change in between. Each finished action either navigates to the family purchase
 * screen or posts the next plan, then dismisses the sheet.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

class ConfirmFamilyPlanCostcoChangeBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * These are private extensions on the fragment so they can call findNavController() and
         * dismiss() on the instance. For a suspended line, the sheet goes through
         * setNextPlanForPurchase and moves on only if its callback reports true. That path sends
         * no tracking event, and the sheet stays open if the callback reports false.
         */
        private fun ConfirmFamilyPlanCostcoChangeBottomSheetFragment.handleChangePlanClick(
            button: Button,
            viewModel: FamilyViewModel,
        ) = button.setUltraSafeOnClickListener {
            if (viewModel.selectedFamilyLine.value?.suspended == true) {
                // Change plan now
                viewModel.setNextPlanForPurchase { confirmed ->
                    if (confirmed) {
                        val directions =
                            ManageFamilyPlanFragmentDirections.actionManageFamilyPlanPurchaseFragment()
                        findNavController().navigateSafe(directions)
                        dismiss()
                    }
                }
                // Returning here skips the tracking calls and the shared dismiss() below, because
                // the suspended case dismisses inside its callback instead.
                return@setUltraSafeOnClickListener
            }
            // Change plan now
            if (viewModel.canSwitchImmediately()) {
                val navAction =
                    ManageFamilyPlanFragmentDirections.actionManageFamilyPlanPurchaseFragment()
                findNavController().navigateSafe(navAction)
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.changePlanNowFamilyCTA,
                    EventPropertyValue.changePlanNowFamilyDestination,
                    EventPropertyValue.changePlanNowFamilyOrigin,
                )
            } else { // Set as next plan
                viewModel.postNextPlan()
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.setNextPlanFamilyCTA,
                    EventPropertyValue.setNextPlanFamilyDestination,
                    EventPropertyValue.setNextPlanFamilyOrigin,
                )
            }
            dismiss()
        }

        /**
         * This is bound only to the secondary button, which is visible only in the
         * canSwitchImmediately() layout. It posts the next plan, logs the set-next-plan event and
         * closes.
         */
        private fun ConfirmFamilyPlanCostcoChangeBottomSheetFragment.handleSetNextPlanClick(
            button: Button,
            viewModel: FamilyViewModel,
        ) = button.setUltraSafeOnClickListener {
            viewModel.postNextPlan()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.setNextPlanFamilyCTA,
                EventPropertyValue.setNextPlanFamilyDestination,
                EventPropertyValue.setNextPlanFamilyOrigin,
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the custom bottom sheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including on dismissal, and resets the activity-scoped
        // isFromDashboard flag. postValue delivers false asynchronously on the main thread.
        ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java].isFromDashboard()
            .postValue(false)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // A separate inflation is set as the dialog content. Its parent's CoordinatorLayout params
        // then expose the sheet's Behavior for the callback below.
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_plan_costco_purchase, null)

        dialog.setContentView(contentView)
        ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams)
            .behavior.also {
                if (it is BottomSheetBehavior<*>) {
                    it.addBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(
                                bottomSheet: View,
                                newState: Int,
                            ) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_DRAGGING -> {}
                                    BottomSheetBehavior.STATE_SETTLING -> {}
                                    BottomSheetBehavior.STATE_EXPANDED -> {}
                                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                                    // Dragging the sheet fully down hides it, and dismissing here
                                    // closes the dialog along with it.
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        dismiss()
                                    }
                                    BottomSheetBehavior.STATE_HALF_EXPANDED -> TODO()
                                }
                            }

                            override fun onSlide(
                                bottomSheet: View,
                                slideOffset: Float,
                            ) {}
                        },
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.bottom_sheet_plan_costco_purchase, container, false)
        // Because this is scoped to the activity, the sheet reads the same FamilyViewModel
        // instance that other fragments of this activity get the same way.
        val viewModel =
            ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val costcoLabel = view.findViewById<TextView>(R.id.costcoLabel)
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)
        val primaryButton = view.findViewById<Button>(R.id.primaryButton)
        val secondaryButton = view.findViewById<Button>(R.id.secondaryButton)
        val primaryText = view.findViewById<TextView>(R.id.primaryText)
        val secondaryText = view.findViewById<TextView>(R.id.secondaryText)
        titleText.text = viewModel.generateSelectedPlanName()
        subtitleText.text = viewModel.generateSelectedPlanTotal()
        costcoLabel.text = viewModel.generateCostcoDiscountMessage()
        // Order matters because suspension is checked first. A suspended line shows only "Change
        // plan now", even if canSwitchImmediately() is also true. Otherwise an immediate switch
        // shows both buttons. For example, a line that is not suspended and cannot switch
        // immediately gets a primary button labelled "Set as next plan", with the plan date under
        // it.
        when {
            viewModel.selectedFamilyLine.value?.suspended == true -> {
                primaryButton.text = "Change plan now"
                primaryText.text = "Changes will take effect immediately"
                primaryButton.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
                secondaryText.visibility = View.GONE
            }
            viewModel.canSwitchImmediately() -> {
                primaryButton.text = "Change plan now"
                primaryText.text = viewModel.generateImmediatePlanPrice()
                secondaryButton.text = "Set as next plan"
                secondaryText.text = viewModel.generateImmediatePlanDate()
                primaryButton.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
                secondaryButton.visibility = View.VISIBLE
                secondaryText.visibility = View.VISIBLE
            }
            else -> {
                primaryButton.text = "Set as next plan"
                primaryText.text = viewModel.generateImmediatePlanDate()
                primaryButton.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
                secondaryText.visibility = View.GONE
            }
        }
        // The primary button always uses handleChangePlanClick, which re-derives the branch above,
        // so the button switches or posts the next plan to match its label.
        primaryButton.apply {
            handleChangePlanClick(this, viewModel)
        }
        secondaryButton.apply {
            handleSetNextPlanClick(this, viewModel)
        }

        return view
    }
}
