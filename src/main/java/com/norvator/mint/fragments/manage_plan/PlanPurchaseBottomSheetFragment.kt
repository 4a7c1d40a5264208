/*
 * Shows a bottom sheet that reports a failed payment or a missing or expired card, then sends the
 * user on to add a payment method or back out. onCreateView picks the text from errorMessage and
 * from billingData in the activity-scoped ManagePlanViewModel, so errorMessage must be set before
 * the view is created. checkoutType is read only when a button is clicked and in onStop. It
 * chooses the navigation action and which activity-scoped view model to reset:
 * CustomizePlanViewModel for TOP_UP, ManagePlanViewModel otherwise. Dismissing the sheet resets
 * the processing status and error of both view models, whatever the checkout type.
 */
package com.norvator.mint.fragments.manage_plan

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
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
import com.norvator.mint.fragments.customize.PurchaseFragmentDirections
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

class PlanPurchaseBottomSheetFragment : BottomSheetDialogFragment() {
    var checkoutType: CheckoutType = CheckoutType.NONE
    var errorMessage: String? = null

    companion object {
        /**
         * Only checkout types other than NONE and AUTO_RECHARGE take the first branch. There,
         * TOP_UP uses the PurchaseFragment action and any other type uses the PlanPurchaseFragment
         * action. NONE and AUTO_RECHARGE use the MyPlanFragment action. Each action gets
         * checkoutType.value as its argument.
         */
        private fun navigateToAddPayment(btmSheet: PlanPurchaseBottomSheetFragment, view: View) {
            // check the checkout type to move the user to the correct screen.

            if (btmSheet.checkoutType != CheckoutType.NONE && btmSheet.checkoutType != CheckoutType.AUTO_RECHARGE) {

                val direction = if (btmSheet.checkoutType == CheckoutType.TOP_UP)
                    PurchaseFragmentDirections.actionAddPaymentFragment2(btmSheet.checkoutType.value)
                else PlanPurchaseFragmentDirections.actionPlanPurchaseFragmentToAddPaymentFragment(btmSheet.checkoutType.value)
                btmSheet.findNavController().navigateSafe(direction)
            } else {

                val direction = MyPlanFragmentDirections.actionAddPaymentFragment(btmSheet.checkoutType.value)
                btmSheet.findNavController().navigateSafe(direction)
            }

            // The sheet is dismissed after navigating in both branches, so onDismiss and onStop
            // run their resets afterward.
            btmSheet.dismiss()
        }


        /**
         * For NONE and AUTO_RECHARGE the click only calls postAutoRecharge(false) and closes the
         * sheet. Example: with TOP_UP, billingData null and isCancelable false, the
         * CustomizePlanViewModel error is cleared, the back stack is popped and the sheet closes.
         */
        private fun handleSecondaryClick(btmSheet: PlanPurchaseBottomSheetFragment, viewModel: ManagePlanViewModel, view: View) {

            if (btmSheet.checkoutType != CheckoutType.NONE && btmSheet.checkoutType != CheckoutType.AUTO_RECHARGE) {
                // The type of this if-expression is the common supertype of both view models,
                // which must declare error and isWalletSelected for the lines below to compile.
                val parentViewModel = if (btmSheet.checkoutType == CheckoutType.TOP_UP)
                    ViewModelProvider(btmSheet.requireActivity()).get(CustomizePlanViewModel::class.java)
                else ViewModelProvider(btmSheet.requireActivity()).get(ManagePlanViewModel::class.java)
                parentViewModel.error.value = null
                // billingData always comes from the ManagePlanViewModel passed in, even when the
                // parent is CustomizePlanViewModel. When there is no billing data and the sheet
                // cannot be cancelled, the user leaves the screen instead of being switched to the
                // wallet.
                if (viewModel.billingData.value == null && !btmSheet.isCancelable)
                    btmSheet.findNavController().popBackStack()
                else
                    parentViewModel.isWalletSelected.value = true
                btmSheet.dismiss()
            } else {
                viewModel.postAutoRecharge(false)
                btmSheet.dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.bottom_sheet_plan_purchase, container, false)

        // This view model is scoped to the activity, so it is the same instance the host screens
        // use, and both click listeners below keep this reference.
        var viewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)


        val titleView = view.findViewById<TextView>(R.id.titleText)
        val subTitleView = view.findViewById<TextView>(R.id.subtitleText)
        val primaryButton = view.findViewById<Button>(R.id.primaryButton)
        val secondaryButton = view.findViewById<Button>(R.id.secondaryButton)

        // Both buttons are shown in every case; only their labels and the texts change below.
        primaryButton.visibility = View.VISIBLE
        secondaryButton.visibility = View.VISIBLE

        // The four keys after errorNoPayment change only the subtitle, so the title and button
        // labels stay as the layout defines them.
        when (errorMessage) {
            "errorNoPayment" -> {
                titleView.text = "No payment method"
                subTitleView.text = "It looks like you don’t have a payment method added. No problem, add it easily now."
                secondaryButton.text = "Continue"
            }

            "unableApplyIneligible" -> {
                subTitleView.text = getString(R.string.error_payment_ineligible)
            }

            "unableChargeCC" -> {
                subTitleView.text = getString(R.string.error_payment_unable_charge)
            }


            "paymentError" -> {
                subTitleView.text = getString(R.string.campus_error_payment)
            }

            "planError" -> {
                subTitleView.text = getString(R.string.campus_error_account)
            }

            else -> {
                // A null message shows a blank title with the generic payment error. Any unknown
                // key is decided by billingData. Example: errorMessage "x" with billingData null
                // shows the no-payment texts and a Continue button, while non-null billingData
                // shows the expired-card texts.
                if (errorMessage == null) {
                    titleView.text = ""
                    subTitleView.text = getString(R.string.campus_error_payment)

                } else if (viewModel.billingData.value == null) {
                    titleView.text = "No payment method"
                    subTitleView.text = "It looks like you don’t have a payment method added. No problem, add it easily now."
                    secondaryButton.text = "Continue"
                } else {
                    titleView.text = "Your credit card has expired."
                    subTitleView.text = "It looks like your credit card ending with •••• has expired. No problem, add your new card now."
                }
            }
        }



        primaryButton.setUltraSafeOnClickListener {
            navigateToAddPayment(this@PlanPurchaseBottomSheetFragment, it)

        }


        secondaryButton.setUltraSafeOnClickListener {
            handleSecondaryClick(this@PlanPurchaseBottomSheetFragment, viewModel, it)
        }


        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val viewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        val customizeViewModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)

        // Both view models are reset, not only the one checkoutType selects, so neither screen is
        // left showing an in-progress state.
        viewModel.processingPaymentStatus.value = LoadingStatus.NOT_STARTED
        customizeViewModel.processingPaymentStatus.value = LoadingStatus.NOT_STARTED

        viewModel.error.value = null
        customizeViewModel.error.value = null


        // A posted null replaces any error that an earlier postValue still has pending, so that
        // error cannot arrive after the reset.
        viewModel.error.postValue(null)
        customizeViewModel.error.postValue(null)
    }


    /**
     * onStop also runs when the app goes to the background, so the error clear and the wallet flag
     * can happen without the sheet being dismissed.
     */
    override fun onStop() {
        super.onStop()

        val parentViewModel = if (checkoutType == CheckoutType.TOP_UP)
            ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)
        else ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        parentViewModel.error.postValue(null)
        if (this.isCancelable) {
            parentViewModel.isWalletSelected.value = true
        }
    }


    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)


        // A second copy of the layout is inflated and set as the dialog content, so that its
        // parent, the sheet container, can be reached below.
        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_plan_purchase, null)
        dialog.setContentView(contentView)

        // The casts throw if the parent is not a View laid out in a CoordinatorLayout.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Bottom sheet is expanded
                        }

                        // Any drag snaps the sheet straight back to expanded, so the user cannot
                        // pull it to another state by hand.
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // Prevent dragging to any state but expanded
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }

                        // Reaching the hidden state closes the fragment, which triggers the
                        // onDismiss resets.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Bottom sheet is hidden
                            dismiss()
                        }

                        else -> {
                            // Other states need no handling
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Sliding needs no handling
                }
            })
        }
    }
}
