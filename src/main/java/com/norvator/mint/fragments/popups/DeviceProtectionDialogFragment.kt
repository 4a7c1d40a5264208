/*
 * One dialog with two modes, chosen by its arguments: newInstance() leaves them empty for the
 * confirmation, and newInstance(title, message) stores both for the outcome. onViewCreated derives
 * the mode from whether a title is present and toggles the views to match. Each button dismisses
 * the dialog and then reports to the delegate, which the host sets with setDelegate after creating
 * the dialog.
 */
package com.norvator.mint.fragments.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentDeviceProtectionDialogBinding

/**
 * The device protection dialog: without a title, "are you sure?" before cancelling the coverage
 * (Proceed / Cancel); with a title and message, the outcome of the cancellation (Got it).
 */
class DeviceProtectionDialogFragment : DialogFragment() {

    /** What the screen that shows the dialog does with its buttons. */
    interface Delegate {
        fun onProceed(dialogFragment: DeviceProtectionDialogFragment)

        /** The dialog closed; [isCoverageCancelled] when it told of a done cancellation. */
        fun onDismiss(dialogFragment: DeviceProtectionDialogFragment, isCoverageCancelled: Boolean)
    }

    private var binding: FragmentDeviceProtectionDialogBinding? = null
    /**
     * The delegate is not kept in the arguments or in saved state, so a dialog recreated by the
     * system has no delegate and its buttons only dismiss it.
     */
    private var delegate: Delegate? = null

    fun setDelegate(listener: Delegate) {
        delegate = listener
    }

    private val outcomeTitle get() = arguments?.getString(ARG_TITLE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeviceProtectionDialogBinding.inflate(inflater, container, false)
        // binding was assigned on the line before, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once the dialog exists, to span the full width with a
        // height that fits the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Example: newInstance("Done", "Coverage ended") gives outcome true, which hides the
        // confirmation views and shows Got it; newInstance() gives false.
        val outcome = outcomeTitle != null
        b.vwAreYouSure.visibility = if (outcome) View.GONE else View.VISIBLE
        b.btnProceed.visibility = if (outcome) View.GONE else View.VISIBLE
        b.btnCancel.visibility = if (outcome) View.GONE else View.VISIBLE
        b.vwGotIt.visibility = if (outcome) View.VISIBLE else View.GONE
        b.btnGotIt.visibility = if (outcome) View.VISIBLE else View.GONE
        b.lbGotItTitle.text = outcomeTitle ?: getString(R.string.device_protection_are_you_sure_title)
        // In confirmation mode the arguments are null, so both labels get the default are-you-sure
        // strings.
        b.lbGotItMessage.text = arguments?.getString(ARG_MESSAGE) ?: getString(R.string.device_protection_are_you_sure_message)
        if (!outcome) {
            b.lbGotItTitle.visibility = View.VISIBLE
            b.lbGotItMessage.visibility = View.VISIBLE
        }

        b.btnProceed.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host has already saved its state, and
            // the dialog is dismissed before the delegate is called.
            dismissAllowingStateLoss()
            delegate?.onProceed(this)
        }
        b.btnCancel.setOnClickListener { close() }
        b.btnGotIt.setOnClickListener { close() }
        b.ivDpDialogClose.setOnClickListener { close() }
    }

    private fun close() {
        dismissAllowingStateLoss()
        // The flag is true only in outcome mode, so closing from the confirmation always reports
        // false.
        delegate?.onDismiss(this, outcomeTitle != null)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        /** Asks whether to cancel the coverage. */
        fun newInstance() = DeviceProtectionDialogFragment()

        /** Tells the outcome of a cancellation. */
        fun newInstance(title: String, message: String) = DeviceProtectionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
            }
        }
    }
}
