/*
 * Shows a fixed "Unable to Activate" error as a bottom sheet whose single "Got It" button
 * dismisses the sheet and pops the navigation back stack. It reuses the bottom_sheet_activation
 * layout, filling the title, message and button with literal text. onResume gives the root view
 * focus for a back-key listener. setupDialog adds a callback that keeps the sheet expanded when a
 * drag starts; when the dialog is shown, the behavior is detached and the outside-touch click
 * listener is cleared.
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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MinternationalRoamingActivateErrorBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var checkoutType: CheckoutType
    var errorMessage : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_activation, container, false)

        // Obtains the activity-scoped CustomizePlanViewModel, creating it if this activity does
        // not have one yet.
        requireActivity().run {
            ViewModelProvider(this)[CustomizePlanViewModel::class.java]
        }

        val title = view.findViewById<TextView>(R.id.titleText)
        val subtitle = view.findViewById<TextView>(R.id.subtitleText)
        val primaryButton = view.findViewById<Button>(R.id.selectButton)
        val ivOops = view.findViewById<ImageView>(R.id.imageView)

        primaryButton.isVisible = true
        ivOops.isVisible = true

        // The texts are literal strings here, not string resources, so they are not translated.
        title.text = "Unable to Activate"
        subtitle.text = "Something went wrong. Please try again later"
        primaryButton.text = "Got It"
        ivOops.isVisible = false

        // The click handler gets this fragment so it can dismiss the sheet and reach its
        // NavController.
        primaryButton.setOnClickListener { onGotItClick(this, it) }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The root view needs focus in touch mode before the key listener below can receive
        // events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event -> isBackKeyUp(view, keyCode, event) }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Inflates a content view to reach its parent bottom sheet container and that container's
     * BottomSheetBehavior, then registers the state callback. The show listener runs once the
     * dialog window exists, which is when the design_bottom_sheet and touch_outside views can be
     * found.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_activation, null)
        dialog.setContentView(contentView)

        dialog.setCancelable(true)

        dialog.setOnShowListener { di: DialogInterface ->
            removeBottomSheetBehavior(dialog, di)
        }

        val behavior = ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Restoring the expanded state as soon as a drag starts keeps the sheet
                        // from being pulled down.
                        BottomSheetBehavior.STATE_DRAGGING -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        BottomSheetBehavior.STATE_SETTLING -> {}
                        BottomSheetBehavior.STATE_COLLAPSED -> {}
                        BottomSheetBehavior.STATE_EXPANDED -> {}
                        // Reaching the hidden state dismisses the fragment, so no empty dialog is
                        // left behind.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> TODO()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    }

    private fun onGotItClick(item: MinternationalRoamingActivateErrorBottomSheetFragment, view: View) {
        // After dismissing, one more entry is popped from the back stack of the NavController that
        // hosts this sheet.
        item.dismiss()
        val currentFragment = item.findNavController()
        currentFragment.popBackStack()
    }

    /**
     * Returns true only on release of the back key, marking that event handled by the listener;
     * other keys pass through.
     */
    private fun isBackKeyUp(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun removeBottomSheetBehavior( dialog: Dialog, di:DialogInterface) {
        val bottomSheetDialog = dialog
        // Removing the click listener from the touch_outside view means a tap outside the sheet no
        // longer runs the listener that cancels it.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener(null)
        val bottomSheet = dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val lp = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior = null
    }



}
