/*
 * Shows a bottom sheet explaining that a roaming pass cannot be bought because the stored and
 * active pass limits are reached. onCreateView builds the message from roamingConfig in the
 * activity-scoped CustomizePlanViewModel, falling back to fixed limits when either value is
 * missing. The button dismisses the sheet and pops the navigation back stack. Any dismissal resets
 * the payment status and clears the view model and DataLayerManager errors, while setupDialog and
 * onResume restrict closing by outside taps, dragging and the back key.
 */
package com.norvator.mint.fragments.customize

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MinternationalRoamingPurchaseErrorBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var checkoutType: CheckoutType
    var errorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_activation, container, false)

        // Scoped to the activity, so this sheet reads, and onDismiss resets, state shared with
        // other screens of that activity.
        val customizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]

        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subTitleText = view.findViewById<TextView>(R.id.subtitleText)
        val selectButton = view.findViewById<Button>(R.id.selectButton)
        val image = view.findViewById<ImageView>(R.id.imageView)

        selectButton.visibility = View.VISIBLE
        image.visibility = View.VISIBLE

        titleText.text = "Unable to Purchase"

        // Both limits must be present; if either is null the text falls back to fixed figures of 2
        // stored and 1 active pass.
        if (customizePlanViewModel.roamingConfig.value?.pendingLimit != null &&
            customizePlanViewModel.roamingConfig.value?.activeLimit != null
        ) {
            // With pendingLimit 3 and activeLimit 1 this reads "You can only have 3 stored passes
            // and 1 active pass at a time...".
            subTitleText.text = "You can only have " +
                    "${customizePlanViewModel.roamingConfig.value?.pendingLimit} " +
                    "stored passes and ${customizePlanViewModel.roamingConfig.value?.activeLimit} " +
                    "active pass at a time. Once you activate one of your stored passes, " +
                    "you can purchase another pass."
        } else {
            subTitleText.text = "You can only have 2 stored passes and 1 active pass at a time. Once you activate one of your stored passes, you can purchase another pass."
        }

        selectButton.text = "Got It"
        image.visibility = View.GONE

        selectButton.setOnClickListener {
            // Dismissing first runs onDismiss's reset, and then the navigation back stack is
            // popped as well.
            dismiss()
            findNavController().popBackStack()
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val customizePlanViewModel =
            ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]

        // Runs on every dismissal, not only on the button, so the next purchase attempt starts
        // from NOT_STARTED with no error.
        customizePlanViewModel.processingPaymentStatus.value = LoadingStatus.NOT_STARTED
        customizePlanViewModel.error.value = null
        // postValue replaces any value still pending from another thread, so an earlier post
        // cannot land after the direct clear and bring the error back.
        customizePlanViewModel.error.postValue(null)
        DataLayerManager.getInstance().error.postValue(null)
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consumes the back key on release while this view has focus; the press event itself is
        // not consumed.
        requireView().setOnKeyListener { _, keyCode, event ->
            event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_activation, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)

        dialog.setOnShowListener {
            val touchOutsideMaterialLayout: View? =
                dialog.window?.findViewById(com.google.android.material.R.id.touch_outside)
            // Clearing the listener on the outside-touch area stops taps outside the sheet from
            // dismissing it.
            touchOutsideMaterialLayout?.setOnClickListener(null)

            val bottomSheet: View? = dialog.window
                ?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Removing the behavior once the dialog shows detaches BottomSheetBehavior, so the
            // sheet can no longer be dragged or swiped away.
            val layoutParams = bottomSheet?.layoutParams
            (layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        }

        val params = (contentView.parent as View).layoutParams
        // This callback attaches to the behavior present before the show listener runs; while it
        // is attached, any drag snaps the sheet back to expanded and a hidden state dismisses the
        // fragment.
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_SETTLING -> {
                            // Do nothing
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            TODO()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Do nothing
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }
            })
        }
    }
}
