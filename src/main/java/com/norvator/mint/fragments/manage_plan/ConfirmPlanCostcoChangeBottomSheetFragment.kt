/*
 * Bottom sheet that confirms switching to the plan chosen in the activity-scoped
 * ManagePlanViewModel, showing its name, total and Costco discount text. onCreateView picks one of
 * four layouts: opened from the dashboard, suspended account, plan that can switch now, or
 * next-plan only. The primary click handler branches on the same conditions in the same order, so
 * the two must change together. A recharge navigation that arrives after state was saved is held
 * in needResumeAfterSaveInstanceState until onResume replays it, and onStop clears the view
 * model's dashboard flag.
 */
package com.norvator.mint.fragments.manage_plan

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseBottomSheetDialogFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import timber.log.Timber

class ConfirmPlanCostcoChangeBottomSheetFragment : MintBaseBottomSheetDialogFragment() {

    // Set when navigation was requested after the state was saved; replayed in onResume
    var needResumeAfterSaveInstanceState: Boolean = false

    /**
     * Opens the confirm screen in RECHARGE mode; launchWhenResumed holds both the navigation and
     * the dismiss until the fragment is at least RESUMED.
     */
    private fun scheduleRechargeNavigation() {
        Timber.tag(">>>").d("resumableTask")
        val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
        lifecycleScope.launchWhenResumed {
            navigateSafe(findNavController(), action)
            dismiss()
        }
    }

    private lateinit var planViewModel: ManagePlanViewModel
    /**
     * Any of the three values may be null if the view model holds no value yet; they are passed on
     * as they are.
     */
    private fun trackSetNextPlan()
    {
        val currentPlan = planViewModel.currentPlan.value?.displayName
        val nextPlan = planViewModel.selectedPlan.value?.displayName
        val daysLeft = planViewModel.account.value?.plan?.daysLeft
        AccountManagementTrackingManager.setNextPlan(currentPlan, nextPlan, daysLeft)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_plan_costco_purchase, container, false)
        // Activity scope lets this sheet read the same selection and account state the manage plan
        // screens wrote.
        planViewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        val costcoLabel = view.findViewById<TextView>(R.id.costcoLabel)
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)
        val primaryButton = view.findViewById<Button>(R.id.primaryButton)
        val secondaryButton = view.findViewById<Button>(R.id.secondaryButton)
        val primaryText = view.findViewById<TextView>(R.id.primaryText)
        val secondaryText = view.findViewById<TextView>(R.id.secondaryText)
        titleText.text = planViewModel.generateSelectedPlanName()
        subtitleText.text = planViewModel.generateSelectedPlanTotal()
        costcoLabel.text = planViewModel.generateCostcoDiscountMessage()
        // Only an explicit true counts, so a null value means not from the dashboard; it is read
        // once here and reused by the click handler.
        val isFromDashboard = planViewModel.isFromDashboard.value == true
        if (isFromDashboard) {
            primaryButton.text = "Change plan"
            primaryText.text = planViewModel.generateImmediatePlanDate()
            primaryButton.visibility = View.VISIBLE
            primaryText.visibility = View.VISIBLE
            secondaryButton.visibility = View.GONE
            secondaryText.visibility = View.GONE
        } else {

            // Suspended is checked before canSwitchImmediately, and the click handler keeps that
            // same order.
            if (planViewModel.isSuspended.value == true) {
                primaryButton.text = "Change plan now"
                primaryText.text = planViewModel.generateImmediatePlanPrice()
                primaryButton.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
                secondaryText.visibility = View.GONE
            } else if (planViewModel.canSwitchImmediately()) {
                primaryButton.text = "Change plan now"
                // A promoted current plan shows the promo message in place of the immediate price.
                if (planViewModel.isCurrentPlanPromoted.value == true)
                    primaryText.text = planViewModel.generatePromoPlanMessage()
                else
                    primaryText.text = planViewModel.generateImmediatePlanPrice()
                secondaryButton.text = "Set as next plan"
                secondaryText.text = planViewModel.generateImmediatePlanDate()

                // The second option is hidden only for a plan with a contract name on an account
                // whose multiLine is null; otherwise it is shown.
                if (planViewModel.selectedPlan.value?.contractDisplayName == null) {
                    secondaryButton.visibility = View.VISIBLE
                    secondaryText.visibility = View.VISIBLE
                } else if (planViewModel.account.value?.multiLine != null) {
                    secondaryButton.visibility = View.VISIBLE
                    secondaryText.visibility = View.VISIBLE
                }
                else
                {
                    secondaryButton.visibility = View.GONE
                    secondaryText.visibility = View.GONE
                }
                primaryButton.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
            } else {
                primaryButton.text = "Set as next plan"
                primaryText.text = planViewModel.generateImmediatePlanDate()
                primaryButton.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
                secondaryText.visibility = View.GONE

            }
        }




        ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

        // Each branch matches the label set on the primary button by the same condition above.
        val primaryAction = { _: View ->

            if (isFromDashboard) {
                planViewModel.setNextPlanForPurchase { nextPlanChanged ->
                    if (nextPlanChanged) {
                        // Navigation is not allowed after onSaveInstanceState, so the request is
                        // recorded and replayed from onResume.
                        if (!this.isAfterSaveInstanceState) {
                            scheduleRechargeNavigation()
                        } else {
                            needResumeAfterSaveInstanceState = true
                        }
                    }
                }
            }else if (planViewModel.isSuspended.value == true) {
                // With no selected plan id there is no next plan to set, so it goes straight to
                // recharge checkout.
                if (planViewModel.selectedPlan.value?.id == null) {
                    val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
                    navigateSafe(findNavController(), action)
                    dismiss()
                }else {
                    planViewModel.setNextPlanForPurchase { success ->
                        if (success) {
                            val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
                            // An IllegalStateException from navigation is caught so the dismiss
                            // below still runs; dismiss runs whether or not the next plan was set.
                            try {
                                navigateSafe(findNavController(), action)
                            } catch (ex: IllegalStateException) {
                            }
                        }
                        dismiss()
                    }
                }
            } else if (planViewModel.canSwitchImmediately()) {
                // navigate to confirmation fragment
                val action = ManagePlanFragmentDirections.actionConfirmPlanFragment(CheckoutType.PLAN.value)
                navigateSafe(findNavController(), action)
                dismiss()
            } else {

                // Next-plan-only case: nothing is navigated, the plan is stored and tracked before
                // the sheet closes.
                planViewModel.setNextPlan()
                trackSetNextPlan()
                dismiss()
            }
        }
        // The secondary button is only visible in the switch-now layout, where it is labelled as
        // setting the next plan.
        val setNextPlan = { v: View ->
            planViewModel.setNextPlan()
            trackSetNextPlan()
            dismiss()
        }

        primaryButton.setUltraSafeOnClickListener(primaryAction)
        secondaryButton.setUltraSafeOnClickListener(setNextPlan)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (needResumeAfterSaveInstanceState) {
            // Cleared first so a later resume does not navigate a second time.
            needResumeAfterSaveInstanceState = false
            // Posting lets onResume return before navigation is scheduled.
            Handler(Looper.getMainLooper()).post {
                scheduleRechargeNavigation()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // postValue applies the reset on the main thread, so the next opening of this sheet shows
        // the non-dashboard layouts unless the flag is set again.
        planViewModel.isFromDashboard.postValue(false)

    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_plan_costco_purchase, null)
        dialog.setContentView(view)
        // After setContentView the view's parent is the bottom sheet container inside the dialog's
        // CoordinatorLayout, whose layout params carry the BottomSheetBehavior.
        val params = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Swiping the sheet fully down dismisses the whole fragment, not only the
                        // sheet view.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }

}
