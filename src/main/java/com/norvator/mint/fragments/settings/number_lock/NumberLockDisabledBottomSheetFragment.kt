/*
 * Shows a full-screen bottom sheet saying number lock is disabled. Its continue button closes the
 * sheet and opens the number lock dashboard, while a tap on the background view only closes it.
 * onCreate applies the sheet style, and onCreateDialog builds a title-less dialog anchored to the
 * bottom. onCreateView fills in the texts and click handlers. onResume then focuses the root view
 * and adds a key listener that consumes the Back key release.
 */
package com.norvator.mint.fragments.settings.number_lock

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.settings.SettingsFragmentDirections
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class NumberLockDisabledBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with a null parent, so it has no layout params of its own;
        // explicit MATCH_PARENT params are set next so the content fills the dialog.
        val dialogView = requireActivity().layoutInflater.inflate((R.layout.bottom_sheet_number_lock_confirmation), null)
        dialogView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // A translucent colour fills the window behind the sheet. Setting the layout to
        // MATCH_PARENT in both directions with bottom gravity makes the window cover the screen,
        // with the sheet anchored at the bottom.
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ultraTransparentPopUp)))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_number_lock_confirmation, container, false)
        ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        val titleText: TextView = root.findViewById(R.id.titleText)
        val confirmationText: TextView = root.findViewById(R.id.confirmationText)
        val continueButton: Button = root.findViewById(R.id.buttonContinue)
        val backgroundView = root.findViewById<View>(R.id.background_view)
        // context is null only when the fragment is detached, in which case these assignments set
        // null text and the views show nothing.
        titleText.text = context?.getString(R.string.fcc_sim_swap_fragment_number_lock_disable_notice_title)
        confirmationText.text = context?.getString(R.string.fcc_sim_swap_fragment_number_lock_enable_confirm_text)
        continueButton.text = context?.getString(R.string.fcc_sim_swap_fragment_number_lock_disable_notice_btn_txt)
        continueButton.setOnClickListener { navigateToDashboard(this, it) }
        // A tap on background_view only closes the dialog and does not navigate.
        backgroundView.setOnClickListener { dismissDialog(this, it) }

       return root
    }
    companion object {
        private fun dismissDialog(fragment: NumberLockDisabledBottomSheetFragment, view: View) {
            fragment.dialog?.dismiss()
        }
        private fun navigateToDashboard(fragment: NumberLockDisabledBottomSheetFragment, view: View) {
            val direction = SettingsFragmentDirections.actionNumberLockDashboardFragment()
            // The sheet is dismissed first, and then the dashboard action is passed to
            // navigateSafe.
            if (fragment.dialog != null)
                fragment.dialog?.dismiss()
            fragment.findNavController().navigateSafe(direction)
        }
    }

    /**
     * Disable the back button click on keypad. It will not navigate back
     * to previous screen
     */
    override fun onResume() {
        super.onResume()
        // The root view has to be focusable and hold focus to receive key events; otherwise the
        // listener set below never fires.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event -> isBackKeyPress(view, keyCode, event) }
    }
    /**
     * return true on key up event of Back key press
     */
    private fun isBackKeyPress(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the event, so a Back release is swallowed. The Back ACTION_DOWN
        // event and every other key return false and are passed on.
        return (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
    }
}
