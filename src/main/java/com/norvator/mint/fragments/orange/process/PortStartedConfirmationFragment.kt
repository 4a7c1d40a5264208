/*
 * Shows the number being transferred and the line's current number from the activity-scoped
 * ActivationViewModel, each passed through MintHelper.formatPhoneNumber with an empty string when
 * null. Continue hands over from ActivationActivity to MainActivity and finishes the activation
 * activity.
 */
package com.norvator.mint.fragments.orange.process

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentOrangeDbpPortStartedConfirmationBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The SIM is in and the transfer is still on its way: the line works with its temporary number until the number
 * arrives. Continue opens the signed-in app, where the transfer's status shows.
 */
class PortStartedConfirmationFragment : ActivationBaseFragment() {

    /**
     * Held from onCreateView to onDestroyView; onViewCreated leaves early if it is null.
     */
    private var binding: FragmentOrangeDbpPortStartedConfirmationBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrangeDbpPortStartedConfirmationBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_port_started_title)
        b.subtitleText.text = getString(R.string.activation_port_started_text)
        b.portNumber.text = MintHelper.formatPhoneNumber(model.portInMsisdn.value ?: "")
        b.trialNumber.text = MintHelper.formatPhoneNumber(model.msisdn.value ?: "")
        b.continueButton.text = getString(R.string.activation_continue)
        b.continueButton.setUltraSafeOnClickListener {
            val intent = Intent(requireContext(), MainActivity::class.java)
            // Suppresses the window transition into MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("account_created", true)
            // The value of isOrangeFlow() is read once at the tap; null or false leaves is_ecomm
            // out rather than setting it false, while account_created is set every time.
            if (model.isOrangeFlow().value == true) intent.putExtra("is_ecomm", true)
            startActivity(intent)
            // Finishing after startActivity removes ActivationActivity from the task, so back in
            // MainActivity does not return here.
            requireActivity().finish()
        }
    }
}
