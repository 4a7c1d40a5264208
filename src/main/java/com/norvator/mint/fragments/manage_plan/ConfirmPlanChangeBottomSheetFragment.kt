/*
 * Bottom sheet that confirms a plan change, reading every label and choice from the
 * activity-scoped ManagePlanViewModel. onCreateView picks one of four button layouts from the
 * dashboard flag, the suspended flag and canSwitchImmediately. The primary click handler walks the
 * same branches in the same order, so its action matches the label: it either navigates to
 * checkout with a RECHARGE or PLAN type or saves the selection as the next plan. If
 * setNextPlanForPurchase reports success after state has been saved, navigation is deferred
 * through needResumeAfterSaveInstanceState until onResume. onStop clears the dashboard flag.
 */
package com.norvator.mint.fragments.manage_plan

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.annotation.SuppressLint
import android.widget.Button
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvator.mint.baseFiles.MintBaseBottomSheetDialogFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

import timber.log.Timber

class ConfirmPlanChangeBottomSheetFragment : MintBaseBottomSheetDialogFragment() {

    private lateinit var planViewModel: ManagePlanViewModel
    /**
     * Set when a successful purchase callback arrives after state was saved; onResume clears it
     * and launches the confirm navigation once.
     */
    var needResumeAfterSaveInstanceState: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.norvator.mint.R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * setupDialog inflates the same layout as onCreateView, sets it on the dialog and hooks the
     * sheet's behavior.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val view = LayoutInflater.from(context)
            .inflate(com.norvator.mint.R.layout.bottom_sheet_confirm_plan_change, null)
        dialog.setContentView(view)

        // The sheet content's parent is expected to sit in a CoordinatorLayout whose layout params
        // carry a BottomSheetBehavior; either cast throws if it does not.
        val parentView = view.parent as View
        val layoutParams = parentView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    val safeState = newState
                    // Dragging the sheet fully down dismisses the fragment instead of leaving a
                    // hidden, still-open dialog.
                    if (safeState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(com.norvator.mint.R.layout.bottom_sheet_confirm_plan_change, container, false)

        // Scoped to the activity, so this sheet shares one ViewModel instance with every other
        // fragment of that activity that requests ManagePlanViewModel.
        planViewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        val titleText = view.findViewById<TextView>(com.norvator.mint.R.id.titleText)
        val subtitleText = view.findViewById<TextView>(com.norvator.mint.R.id.subtitleText)
        val primaryButton = view.findViewById<Button>(com.norvator.mint.R.id.primaryButton)
        val secondaryButton = view.findViewById<Button>(com.norvator.mint.R.id.secondaryButton)
        val primaryText = view.findViewById<TextView>(com.norvator.mint.R.id.primaryText)
        val secondaryText = view.findViewById<TextView>(com.norvator.mint.R.id.secondaryText)

        titleText.text = planViewModel.generateSelectedPlanName()
        subtitleText.text = planViewModel.generateSelectedPlanTotal()

        // The dashboard case is checked before suspension, so a suspended account opened from the
        // dashboard still gets the single "Change plan" button with the plan date.
        if (planViewModel.isFromDashboard.value == true) {
            primaryButton.text = "Change plan"
            primaryText.text = planViewModel.generateImmediatePlanDate()
            primaryButton.isVisible = true
            primaryText.isVisible = true
            secondaryButton.isVisible = false
            secondaryText.isVisible = false
        } else {
            // A suspended account can only change now: one button, showing the immediate price.
            if (planViewModel.isSuspended.value == true) {
                primaryButton.text = "Change plan now"
                primaryText.text = planViewModel.generateImmediatePlanPrice()
                primaryButton.isVisible = true
                primaryText.isVisible = true
                secondaryButton.isVisible = false
                secondaryText.isVisible = false
            } else if (planViewModel.canSwitchImmediately()) {
                primaryButton.text = "Change plan now"
                if (planViewModel.isCurrentPlanPromoted.value == true) {
                    primaryText.text = planViewModel.generatePromoPlanMessage()
                } else {
                    primaryText.text = planViewModel.generateImmediatePlanPrice()
                }
                secondaryButton.text = "Set as next plan"
                secondaryText.text = planViewModel.generateImmediatePlanDate()
                val selectedPlan = planViewModel.selectedPlan.value
                // a contract plan can only be set as next plan on a multi-line account
                val isDifferentMultiLinePlan = selectedPlan?.contractDisplayName != null && planViewModel.account.value?.multiLine == null
                // Example: a selected plan with a contractDisplayName on an account whose
                // multiLine is null leaves only "Change plan now" visible.
                if (isDifferentMultiLinePlan) {
                    secondaryButton.isVisible = false
                    secondaryText.isVisible = false
                } else {
                    secondaryButton.isVisible = true
                    secondaryText.isVisible = true
                }
                primaryButton.isVisible = true
                primaryText.isVisible = true
            } else {
                // When no immediate switch is possible, the only choice is to set the plan as
                // next.
                primaryButton.text = "Set as next plan"
                primaryText.text = planViewModel.generateImmediatePlanDate()
                primaryButton.isVisible = true
                primaryText.isVisible = true
                secondaryButton.isVisible = false
                secondaryText.isVisible = false
            }
        }

        ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

        primaryButton.setUltraSafeOnClickListener {
            if (planViewModel.isFromDashboard.value == true) {
                planViewModel.setNextPlanForPurchase {
                    navigateWhenResumable(it)
                }
            } else if (planViewModel.isSuspended.value == true) {
                // A suspended account with no selected plan id goes straight to recharge checkout;
                // otherwise the plan is first registered for purchase, and the callback's success
                // flag decides whether to navigate.
                if (planViewModel.selectedPlan.value?.id == null) {
                    val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(
                        CheckoutType.RECHARGE.value
                    )
                    findNavController().navigateSafe(action)
                    dismiss()
                } else {
                    planViewModel.setNextPlanForPurchase {
                        navigateRechargeAndDismiss(it)
                    }
                }
            } else {
                // canSwitchImmediately is evaluated again at click time, not taken from the layout
                // chosen earlier.
                if (planViewModel.canSwitchImmediately()) {
                    val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(
                        CheckoutType.PLAN.value
                    )
                    findNavController().navigateSafe(action)
                } else {
                    planViewModel.setNextPlan()
                    trackNextPlanSelection()
                }
                // Both the non-dashboard, non-suspended paths close the sheet right away; the
                // dashboard and purchase paths dismiss in their callbacks.
                dismiss()
            }
        }

        // This button is visible only in the immediate-switch layout; it saves the selection as
        // the next plan and records the tracking event.
        secondaryButton.setUltraSafeOnClickListener {
            planViewModel.setNextPlan()
            trackNextPlanSelection()
            dismiss()
        }

        return view
    }

    /**
     * A failed purchase setup does nothing, and the sheet stays open. On success, navigation is
     * run now only if instance state has not yet been saved; otherwise it waits for onResume.
     */
    private fun navigateWhenResumable(success: Boolean) {
        if (success) {
            if (!isAfterSaveInstanceState()){
                launchConfirmNavigation()
            } else {
                needResumeAfterSaveInstanceState = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needResumeAfterSaveInstanceState) {
            needResumeAfterSaveInstanceState = false
            // Posting runs the navigation after onResume has returned rather than inside it.
            Handler(Looper.getMainLooper()).post {
                launchConfirmNavigation()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the flag so that a later opening of the sheet does not reuse the dashboard
        // layout; postValue applies the change asynchronously on the main thread.
        planViewModel.isFromDashboard.postValue(false)
    }

    private fun launchConfirmNavigation() {
        Timber.tag(">>>").d("resumableTask");
        val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
        // launchWhenResumed suspends until the fragment is resumed, so the navigation and
        // dismissal are not attempted while it is stopped.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateSafe(action)
            dismiss()
        }
    }

    /**
     * On failure this skips navigation and only closes the sheet.
     */
    private fun navigateRechargeAndDismiss(success: Boolean) {
        if (success) {
            val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(
                CheckoutType.RECHARGE.value
            )
            // If navigation throws an IllegalStateException, it is retried once the fragment is
            // resumed, and that retry dismisses the sheet.
            try {
                findNavController().navigateSafe(action)
            } catch (e: IllegalStateException) {
                launchConfirmNavigation()
                return
            }
        }
        // Reached after a successful navigation or a failed purchase; the catch path returns early
        // and dismisses later.
        dismiss()
    }

    /**
     * Any of the three values may be null, for example with no loaded account, and is passed to
     * the tracker as null.
     */
    private fun trackNextPlanSelection() {
        val currentPlanName = planViewModel.currentPlan.value?.displayName
        val selectedPlanName = planViewModel.selectedPlan.value?.displayName
        val daysLeft = planViewModel.account.value?.plan?.daysLeft
        AccountManagementTrackingManager.setNextPlan(currentPlanName, selectedPlanName, daysLeft)
    }
}
