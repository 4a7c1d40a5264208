/*
 * Bottom sheet telling the user they are not eligible, with an image and a single Okay button that
 * closes the sheet and pops the current navigation destination. setupDialog makes the sheet hard
 * to move: a BottomSheetCallback snaps any drag back to the expanded state and dismisses the sheet
 * when it is hidden. Once the dialog is shown, onDialogShown clears the outside-tap handler and
 * removes the sheet's behavior. onStop clears the error held in the activity-scoped
 * FamilyViewModel each time the sheet stops.
 */
package com.norvator.mint.fragments.customize

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MinTechBannerErrorBottomSheetFragment : BottomSheetDialogFragment() {

    var errorMessage: String? = null
    lateinit var checkoutType: CheckoutType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.bottom_sheet_activation,
            container,
            false
        )
        ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)

        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)
        val selectButton = view.findViewById<Button>(R.id.selectButton)
        val imageView = view.findViewById<ImageView>(R.id.imageView)

        selectButton.isVisible = true
        imageView.isVisible = true

        titleText.text = getString(R.string.mintTechIneligibleTitle)
        subtitleText.text = getString(R.string.mintTechIneligibleSubtitle)
        selectButton.text = getString(R.string.Okay)
        imageView.setImageResource(R.drawable.mintech_help_fox)


        selectButton.setOnClickListener { it ->
            onOkayClick(this, it)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            isBackKey(v, keyCode, event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_activation, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        dialog.setOnShowListener { onDialogShown(dialog) }

        // The content view's parent must carry CoordinatorLayout.LayoutParams or this cast throws
        // ClassCastException; the behavior is attached to that parent, not to contentView.
        val params =
            (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED ->
                            throw NotImplementedError()
                        // Reaching the hidden state closes the fragment as well as the sheet.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                        // Setting the state back to expanded as soon as a drag starts keeps the
                        // user from swiping the sheet down.
                        BottomSheetBehavior.STATE_DRAGGING -> behavior.state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
    }

    companion object {
        // Disables outside-touch dismissal and detaches the sheet's behavior
        private fun onDialogShown(dialog: Dialog) {
            // Removing the click listener from touch_outside stops taps outside the sheet from
            // cancelling the dialog, even though setCancelable(true) was set.
            val bottomSheetInternal =
                dialog.window?.findViewById<View>(com.google.android.material.R.id.touch_outside)
            bottomSheetInternal?.setOnClickListener(null)
            val bottomSheet =
                dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val params =
                bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
            // With the behavior set to null the sheet no longer responds to drags, so the callback
            // added in setupDialog stops receiving state changes.
            params.behavior = null
        }

        /**
         * Returns true only when the back key is released, which marks that event as handled for
         * the view's key listener.
         */
        private fun isBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * dismiss closes the sheet, and popBackStack then removes the current destination from the
         * NavController found from this fragment.
         */
        fun onOkayClick(fragment: MinTechBannerErrorBottomSheetFragment, view: View) {
            fragment.dismiss()
            fragment.findNavController().popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()

        // postValue sets the value on the main thread later rather than at once, so observers see
        // null only after this call returns.
        val familyViewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        familyViewModel.error.postValue(null)
    }
}
