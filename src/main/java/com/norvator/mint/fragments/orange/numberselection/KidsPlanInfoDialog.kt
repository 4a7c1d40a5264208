/*
 * Shows a fixed kids-plan help title and body with one confirm button that dismisses the dialog.
 * The view is inflated through view binding, and the binding is held only between onCreateView and
 * onDestroyView. After the view exists, a layout listener sizes the dialog window from the
 * display's real size whenever the laid-out bottom is under maxHeight. The same listener also
 * makes the window background transparent.
 */
package com.norvator.mint.fragments.orange.numberselection

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentInfoModalKidsBinding

class KidsPlanInfoDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding accessor below reads it.
     */
    private var _binding: FragmentInfoModalKidsBinding? = null
    /**
     * Public so a host can set it. The resize below runs only while the laid-out bottom edge is
     * under this value; it starts unbounded, so the first layout sizes the window.
     */
    var maxHeight = Int.MAX_VALUE
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root: View
        _binding = FragmentInfoModalKidsBinding.inflate(inflater, container, false).also {
            root = it.root
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.infoTitle.text =
            context?.resources?.getString(R.string.activation_kids_plan_help_popup_title)
        binding.infoText.text =
            context?.resources?.getString(R.string.activation_kids_plan_help_popup_body)
        binding.continueButton.text = context?.resources?.getString(R.string.Got_it)
        binding.continueButton.visibility = View.VISIBLE
        // Only one action is offered, so the cancel button is removed from layout.
        binding.cancelButton.visibility = View.GONE

        binding.continueButton.setUltraSafeOnClickListener {
            dismiss()
        }

        // Runs on every layout pass of the root, not just the first.
        view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            // Size the dialog to a fraction of the real screen size
            if (bottom < maxHeight) {
                val window = dialog?.window
                // API 30 and later read the display from the context, and older levels read it
                // from the window manager; with no window, display is null and point stays 0,0.
                val display: Display? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requireContext().display
                    } else if (window != null) {
                        val wm: WindowManager? =
                            window.windowManager
                        wm?.defaultDisplay
                    } else {
                        null
                    }
                val point = Point()
                display?.getRealSize(point)
                // For a 1080x2400 display, width is 939 (939.6 truncated) and maxHeight becomes
                // 1920, so a later layout resizes again only if its bottom is under 1920.
                val width = (point.x * 0.87).toInt()
                maxHeight = (point.y * 0.8).toInt()
                window?.setLayout(width, maxHeight)
                window?.setGravity(Gravity.CENTER)
            }
            // Runs on every layout, outside the size check, and throws if the dialog or its window
            // is null.
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Throws IllegalStateException with the errorBinding text when used outside the view's
     * lifetime.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))
}
