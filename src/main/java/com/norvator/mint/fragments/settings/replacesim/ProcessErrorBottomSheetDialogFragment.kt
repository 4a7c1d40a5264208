package com.norvator.mint.fragments.settings.replacesim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEmailVerificationReminderBottomSheetBinding

/** A failed order: its title and explanation (config), or a general one, and a button to close (it and the modal under it). */
class ProcessErrorBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var title: String? = null
    private var subtitle: String? = null
    private var binding: FragmentEmailVerificationReminderBottomSheetBinding? = null

    fun config(title: String?, subtitle: String?) {
        this.title = title
        this.subtitle = subtitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEmailVerificationReminderBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleText.text = title ?: getString(R.string.order_error_title)
        b.subtitleText.text = subtitle ?: getString(R.string.ooops_generic_error_message)
        b.closeButton.text = getString(R.string.Okay)
        // The order is over: closing the sheet closes the processing modal it was shown over, too.
        b.closeButton.setUltraSafeOnClickListener {
            dismiss()
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
