/*
 * Shows a modal bottom sheet that reports a failed plan payment or add-on purchase. onCreateView
 * fills the layout with a generic error, then watches the error LiveData of two activity-scoped
 * view models. A non-null message from ManagePlanViewModel goes through showPaymentError, and one
 * from CustomizePlanViewModel goes through showAddOnError. Each rewrites the title, subtitle,
 * button and image, and may report the shown text to TrackingManager. The button pops the back
 * stack, and onDismiss resets both processingPaymentStatus values and clears the errors.
 * setupDialog and onResume keep back presses and outside taps from closing the sheet.
 */
package com.norvator.mint.fragments.manage_plan

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

class PaymentProcessBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Both error builders read this to choose the Canada roaming wording. Nothing in this class
     * sets it, so it stays false unless a caller assigns it before an error arrives.
     */
    var isCanada = false

    companion object {
        @JvmStatic
        fun dismissPaymentSheet(
            dialog: PaymentProcessBottomSheetDialogFragment,
            managePlanViewModel: ManagePlanViewModel,
            customizePlanViewModel: CustomizePlanViewModel,
            v: View)
        {
            // Dismissing the dialog also runs onDismiss, which resets the same two statuses and
            // clears the errors. The assignments below repeat the NOT_STARTED reset.
            dialog.dialog?.dismiss()
            dialog.findNavController().popBackStack()
            managePlanViewModel.processingPaymentStatus.value = LoadingStatus.NOT_STARTED
            customizePlanViewModel.processingPaymentStatus.value = LoadingStatus.NOT_STARTED
        }

        private fun isBackKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
            // Consumes only the release of Back, so the non-cancelable sheet stays open. The press
            // (ACTION_DOWN) and every other key return false and pass through.
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        private fun configureBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
            // Clearing the listener on the scrim area means a tap outside the sheet no longer
            // closes it.
            dialog.window!!.findViewById<View>(com.google.android.material.R.id.touch_outside).setOnClickListener(null)
            val params =
                dialog.window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).layoutParams as CoordinatorLayout.LayoutParams
            // With no BottomSheetBehavior attached, the sheet can no longer be dragged or hidden.
            // This relies on the dialog having a window, which the `!!` asserts.
            params.behavior = null
        }

        @JvmStatic
        fun showPaymentError(
            dialog: PaymentProcessBottomSheetDialogFragment,
            titleText: TextView,
            subtitleText: TextView,
            button: Button,
            infoImage: ImageView,
            managePlanViewModel: ManagePlanViewModel,
            customizePlanViewModel: CustomizePlanViewModel,
            errorMessage: String?)
        {
            // Maps error codes to text. For "unableChargeCC" only the subtitle changes, so the
            // title keeps the "Error" set in onCreateView. Unknown codes fall back to the generic
            // campus payment message.
            when(errorMessage){
                "unableChargeCC" -> subtitleText.text = dialog.getString(R.string.error_payment_unable_charge)
                "unsuccessfulESIMswap" -> subtitleText.text = dialog.getString(R.string.error_esim_generation)
                "unableApplyIneligible" -> {
                    // The Canada case uses fixed wording, relabels the button, and hides the
                    // image.
                    if(dialog.isCanada){
                        titleText.text = "Unable to purchase more data"
                        subtitleText.text = "You can only purchase one data add-on at a time, and only after you've used 80% of the Canada Roaming data you currently have."
                        button.text = "Got it"
                        infoImage.visibility = View.GONE
                    } else {
                        titleText.text = dialog.getString(R.string.error_payment_data_ineligible_title)
                        subtitleText.text = dialog.getString(R.string.error_payment_data_ineligible)
                    }
                }
                else -> subtitleText.text = dialog.getString(R.string.campus_error_payment)
            }
            //Log error//
            var checkoutText = "..."
            // The "..." start value is always replaced: PLAN gives "Switch Plan", and every other
            // checkout type gives "Make Payment".
            var checkoutNameErrorMessage = managePlanViewModel.checkoutType
            if(checkoutNameErrorMessage == CheckoutType.PLAN){
                checkoutText = "Switch Plan"
            } else {
                checkoutText = "Make Payment"
            }
            // Reports the subtitle as it stands after the `when`. A null add-on passes this check,
            // because null is not "mintech", so it is tracked.
            if((customizePlanViewModel.selectedAddOn.value as AddOn?)?.type != "mintech") {
                TrackingManager.getInstance()
                    .paymentError(subtitleText.text.toString(), checkoutText)
            }
        }

        @JvmStatic
        fun showAddOnError(
            customizePlanViewModel: CustomizePlanViewModel,
            titleText: TextView,
            dialog: PaymentProcessBottomSheetDialogFragment,
            subtitleText: TextView,
            infoImage: ImageView,
            button: Button,
            errorMessage: String?)
        {
            // Only "unableApplyIneligible" looks at the add-on type. A mintech add-on gets its own
            // strings, image and button, and is tracked with fixed event values instead of the
            // subtitle.
            if (errorMessage == "unableApplyIneligible") {
                if(
                    customizePlanViewModel.selectedAddOn.value != null &&
                            (customizePlanViewModel.selectedAddOn.value as AddOn).type == "mintech"
                )
                {
                    titleText.text = dialog.getString(R.string.mintTechIneligibleTitle)

                    subtitleText.text = dialog.getString(R.string.mintTechIneligibleSubtitle)
                    infoImage.setImageResource(R.drawable.mintech_help_fox)
                    button.text = dialog.getString(R.string.Okay)
                    TrackingManager.getInstance().paymentError(
                        EventPropertyValue.wereUnableToRenewYourMintech.value,
                        EventPropertyValue.makePayment.value
                    )
                } else {
                    // Canada roaming wording takes priority over the data and generic messages.
                    if (dialog.isCanada) {
                        titleText.text = "Unable to purchase more data"
                        subtitleText.text =
                            "You can only purchase one data add-on at a time, and only after you've used 80% of the Canada Roaming data you currently have."
                        button.text = "Got it"
                        infoImage.visibility = View.GONE
                    } else {
                        // A data add-on gets the ineligible-data strings. Any other add-on, or
                        // none, gets the generic error with the image hidden.
                        if (
                            customizePlanViewModel.selectedAddOn.value != null &&
                            (customizePlanViewModel.selectedAddOn.value as AddOn).type == "data"
                        ) {
                            titleText.text = dialog.getString(R.string.error_payment_data_ineligible_title)
                            subtitleText.text = dialog.getString(R.string.error_payment_data_ineligible)
                        } else {
                            titleText.text = "Error"
                            subtitleText.text =
                                "Unable to complete your purchase at this time. Try again later."
                        infoImage.visibility = View.GONE
                        }
                    }
                }
            } else if (errorMessage == "unableChargeCC"){
                // Only the subtitle is replaced, so the title and image from onCreateView stay.
                subtitleText.text = dialog.getString(R.string.error_payment_unable_charge)
            } else {
                // Any other code, such as an unrecognised string, shows the generic error and
                // hides the image.
                titleText.text = "Error"
                subtitleText.text =
                    "Unable to complete your purchase at this time. Try again later."
                infoImage.visibility = View.GONE
            }

            //Name of button//
            var checkoutText = "Make Payment"
            // Unknown add-on types and a null add-on keep "Make Payment". For example, "roam"
            // becomes "Purchase INTL Roam Credit".
            if(customizePlanViewModel.selectedAddOn.value != null) {
            when ((customizePlanViewModel.selectedAddOn.value as AddOn).type) {
                "data" -> {
                    checkoutText = "Purchase Data Bolt On"
                }
                "wallet" -> {
                    checkoutText = "Load Wallet"
                }
                "roam" -> {
                    checkoutText = "Purchase INTL Roam Credit"
                }
            }
            }

            // A mintech add-on is only reported in its ineligible branch above; mintech errors
            // with other codes are not reported at all.
            if((customizePlanViewModel.selectedAddOn.value as AddOn?)?.type != "mintech") {
                TrackingManager.getInstance().paymentError(subtitleText.text.toString(), checkoutText)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the custom bottom sheet theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        // Scoped to the activity, so these are the same instances that the purchase screens update
        // with errors and statuses.
        val model = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val customizePlanViewModel = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val titleText = v.findViewById<TextView>(R.id.titleText)
        val subtitleText = v.findViewById<TextView>(R.id.subtitleText)
        val button = v.findViewById<Button>(R.id.buttonContinue)
        val infoImage = v.findViewById<ImageView>(R.id.infoImage)

        // These defaults stay visible until an observer receives a non-null error.
        titleText.text = "Error"
        subtitleText.text = getString(R.string.campus_error_payment)
        button.text = "OK"
        infoImage.setImageResource(R.drawable.mint_business_fox)

        // LiveData delivers its current value as soon as the view lifecycle starts, so an error
        // set before the sheet opened shows at once. Null values are ignored.
        model.error.observe(viewLifecycleOwner) {message: String? -> if (message != null) showPaymentError(this, titleText, subtitleText, button, infoImage, model, customizePlanViewModel, message) }

        customizePlanViewModel.error.observe(viewLifecycleOwner) { message: String? -> if (message != null) showAddOnError(customizePlanViewModel, titleText, this, subtitleText, infoImage, button, message) }
        // The `view` argument is passed through, but dismissPaymentSheet acts only on the dialog
        // and the view models.
        button.setOnClickListener { view: View ->
            dismissPaymentSheet(
                this,
                model,
                customizePlanViewModel,
                view)
        }

        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //Reset the payment processing status//
        val model: ManagePlanViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val customizePlanViewModel = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        // Resetting to NOT_STARTED on every dismissal, however it happens, lets the next payment
        // attempt start from a clean state.
        model.processingPaymentStatus.value = LoadingStatus.NOT_STARTED
        customizePlanViewModel.processingPaymentStatus.value = LoadingStatus.NOT_STARTED
        //Clear out errors//
        model.error.value = null
        customizePlanViewModel.error.value = null
        model.error.postValue(null)
        customizePlanViewModel.error.postValue(null)
        // The data layer's error is cleared too, but it is only ever posted, not set directly.
        DataLayerManager.getInstance().error.postValue(null)
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused, or the key listener below never receives the
        // Back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Re-attached on each resume so the Back interception holds after the sheet returns to the
        // foreground.
        requireView().setOnKeyListener{ view: View, keyCode: Int, event: KeyEvent ->
            isBackKeyEvent(
                view,
                keyCode,
                event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The dialog gets its own inflated copy of the payment layout as its content.
        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_payment, null)
        dialog.setContentView(contentView)
        // Non-cancelable, so Back and outside touches do not cancel it; only the button or code
        // dismisses it.
        dialog.setCancelable(false)

        // The sheet's internal views exist only once the dialog is shown, so configuration waits
        // for the show callback.
        dialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialog, dialogInterface) }
    }
}
