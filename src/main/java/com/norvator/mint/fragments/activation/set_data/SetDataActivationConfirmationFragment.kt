/*
 * A bottom sheet with one button. The click reads a flow flag from the activity-scoped
 * ActivationViewModel, then calls completeDataSet and clearActivationsAfterSuccess. It then
 * dismisses the sheet, starts MainActivity without an animation and finishes the hosting activity.
 * The flag is read before the two model calls, so its value is the one from before clearing.
 */
package com.norvator.mint.fragments.activation.set_data

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.BottomSheetSetDataConfirmationBinding
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * Asks whether mobile data works now that the APN is set. Yes ends the activation: its stored state is cleared and
 * the signed-in app opens with account_created, as after the tutorial.
 */
class SetDataActivationConfirmationFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSetDataConfirmationBinding.inflate(inflater, container, false)
        binding.titleText.text = getString(R.string.activation_set_data_confirm_title)
        binding.subtitleText.text = getString(R.string.activation_set_data_confirm_text)
        binding.selectButton.text = getString(R.string.activation_set_data_confirm_button)
        binding.selectButton.setUltraSafeOnClickListener {
            // Looked up on click, from the activity, so it is the same model the activation
            // screens wrote to.
            val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
            val isOrange = model.isOrangeFlow().value == true
            model.completeDataSet()
            model.clearActivationsAfterSuccess()
            dismiss()
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("account_created", true)
            // account_created is always added, while is_ecomm is added only when the flag read
            // above was true.
            if (isOrange) intent.putExtra("is_ecomm", true)
            startActivity(intent)
            // Finishing the host takes the activation screens off the task, so Back from
            // MainActivity does not return to them.
            requireActivity().finish()
        }
        return binding.root
    }
}
