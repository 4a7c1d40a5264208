/*
 * Confirms the transfer by inserting the ported number, read from the activity-scoped
 * ActivationViewModel and formatted with MintHelper, into the subtitle string. Continue goes to
 * the password step through PortSuccessFragmentDirections. The binding is set in onCreateView,
 * nulled in onDestroyView, and copied to a local in onViewCreated.
 */
package com.norvator.mint.fragments.orange.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentPortSuccessBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/** The number moved over: it is now the line's number. The account's password is next. */
class PortSuccessFragment : ActivationBaseFragment() {

    private var binding: FragmentPortSuccessBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPortSuccessBinding.inflate(inflater, container, false)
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
        b.titleText.text = getString(R.string.activation_port_success_title)
        // A null portInMsisdn is formatted as an empty string, so the subtitle still builds.
        b.subtitleText.text = getString(
            R.string.activation_port_success_text, MintHelper.formatPhoneNumber(model.portInMsisdn.value ?: "")
        )
        b.continueButton.text = getString(R.string.activation_continue)
        b.continueButton.setUltraSafeOnClickListener {
            // The click only navigates; nothing is written to the view model on the way.
            findNavController().navigateSafe(PortSuccessFragmentDirections.actionPasswordActivationFragment())
        }
    }
}
