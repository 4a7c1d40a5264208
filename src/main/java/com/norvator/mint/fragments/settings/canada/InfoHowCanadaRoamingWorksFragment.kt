/*
 * Shows a full-screen informational dialog about Canada roaming. Its close and continue buttons
 * both just dismiss it. onCreateDialog builds a titleless Dialog whose window fills the screen
 * over a background colour from resources. onCreateView inflates the binding whose buttons
 * onViewCreated wires up.
 */
package com.norvator.mint.fragments.settings.canada

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentInfoHowCanadaRoamingWorksBinding

class InfoHowCanadaRoamingWorksFragment : DialogFragment() {
    private var binding: FragmentInfoHowCanadaRoamingWorksBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        // There is no parent here, so match-parent layout params are set explicitly rather than
        // taken from a container.
        val view = inflater.inflate(R.layout.fragment_info_how_canada_roaming_works, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)

        // The window is given the ultraTransparentLogin colour as background and sized to match
        // the parent in both directions, so the dialog covers the whole screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ultraTransparentLogin)))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        (activity as MainActivity).setMainStatusBarColor()
        binding = FragmentInfoHowCanadaRoamingWorksBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    /**
     * Returns the binding, or throws IllegalStateException with the errorBinding message before
     * onCreateView has run.
     */
    fun requireBinding() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close and continue have the same effect: both dismiss the dialog without returning any
        // result.
        requireBinding().closeButton.setOnClickListener {
            dismiss()
        }
        requireBinding().continueButton.setOnClickListener {
            dismiss()
        }
    }
}
