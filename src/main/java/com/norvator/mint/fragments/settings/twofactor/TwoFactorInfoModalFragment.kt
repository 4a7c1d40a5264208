/*
 * Shows the two-factor steps info screen as a dialog with a continue button that dismisses it and
 * logs the tap. The view binding exists only between onCreateView and onDestroyView, and the
 * continue button and layout listener read it through getBinding. After each layout pass, a
 * listener resizes the dialog window relative to the display and stores the new height in
 * maxHeight, which decides whether later passes resize again.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentInfoModal2faStepsBinding
import com.norvator.mint.tracking.AccountManagementTrackingManager

class TwoFactorInfoModalFragment : DialogFragment() {

    /**
     * Starts at Int.MAX_VALUE so the first layout pass resizes the window; afterwards it holds 80%
     * of the display height, and passes whose bottom reaches it skip resizing.
     */
    var maxHeight = Int.MAX_VALUE

    private var binding: FragmentInfoModal2faStepsBinding? = null

    fun getBinding(): FragmentInfoModal2faStepsBinding {
        // Throws when called outside the view's lifetime, for example before onCreateView or after
        // onDestroyView.
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    private val continueButton: AppCompatButton
        get() = getBinding().continueButton

    val fragmentName: String
        get() = this.javaClass.name.split(".").last()

    /**
     * The default destination is read at call time; with no current destination, Kotlin's nullable
     * toString gives the string "null".
     */
    fun logElementTapped(elementText: CharSequence?, elementId: View?, destination: String? = findNavController().currentDestination?.label.toString()) {
        AccountManagementTrackingManager.elementTapped(elementText.toString(),
            MintHelper.getElementId(elementId.toString()), destination, fragmentName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInfoModal2faStepsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueButton.visibility = View.VISIBLE
        continueButton.setOnClickListener { onContinueClicked(this, it) }
        // Fires after every layout change of the root view, so the window size is rechecked each
        // time.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom  ->
            updateDialogLayout(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    companion object {
        private fun onContinueClicked(fragment: TwoFactorInfoModalFragment, it: View) {
            // Dismissing with state loss allowed avoids an exception if the host's state was
            // already saved.
            fragment.dismissAllowingStateLoss()
            fragment.logElementTapped(fragment.continueButton.text, fragment.continueButton)
        }

        /**
         * While the view's bottom is below maxHeight, sizes the dialog window to
         * 87% x 80% of the display and centers it; always makes its background transparent.
         */
        private fun updateDialogLayout(fragment: TwoFactorInfoModalFragment, v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (bottom < fragment.maxHeight) {
                val window: Window? = fragment.dialog?.window
                val point = Point()
                // API R and above take the display from the context; older versions use the window
                // manager's default display.
                val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fragment.requireContext().display
                } else {
                    val windowManager: WindowManager? = window?.windowManager
                    @Suppress("DEPRECATION")
                    windowManager?.defaultDisplay
                }
                // If no display is found, point stays 0 by 0 and the window is sized to zero.
                display?.getRealSize(point)

                // For a 1080 by 2400 display, this gives 939 by 1920 after truncation.
                val width: Double = point.x * 0.87
                val height: Double = point.y * 0.8
                fragment.maxHeight = height.toInt()
                window?.setLayout(width.toInt(), height.toInt())
                window?.setGravity(Gravity.CENTER)
            }
            fragment.dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
