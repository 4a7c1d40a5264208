/*
 * Shows the ported number in the subtitle and in its own field; the number is the activity-scoped
 * ActivationViewModel's msisdn, formatted once. Share builds a plain-text ACTION_SEND intent that
 * carries the number and opens it through a system chooser. Continue pops back to the light
 * dashboard destination and keeps that destination on the stack.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.content.Intent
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
import com.norvator.mint.databinding.FragmentSingleSimPortSuccessBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/** The number moved over to the trial line: it is the line's number now. Share tells it on; Continue goes back to the trial dashboard. */
class SingleSimPortSuccessFragment : ActivationBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the click handlers below act only while
     * a view exists.
     */
    private var binding: FragmentSingleSimPortSuccessBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSingleSimPortSuccessBinding.inflate(inflater, container, false)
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
        // The number is formatted once and reused by the subtitle, the number field and the share
        // text, so all three show the same string. An unset msisdn becomes an empty input.
        val number = MintHelper.formatPhoneNumber(model.msisdn.value ?: "")
        b.titleText.text = getString(R.string.activation_port_success_title)
        b.subtitleText.text = getString(R.string.activation_port_success_text, number)
        b.portNumberTitle.text = getString(R.string.activation_single_port_number_title)
        b.portNumber.text = number
        b.shareButton.setImageResource(R.drawable.share_24px)
        b.shareButton.setUltraSafeOnClickListener {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, getString(R.string.activation_single_port_share_text, number))
            }
            // createChooser asks the user to pick an app each time instead of going to a default
            // handler, and it uses the share string as its title.
            startActivity(Intent.createChooser(share, getString(R.string.activation_single_port_share)))
        }
        b.continueButton.text = getString(R.string.activation_continue)
        b.continueButton.setUltraSafeOnClickListener {
            // Passing false keeps the dashboard destination itself and removes only the screens
            // above it.
            findNavController().popBackStackSafe(R.id.lightDashboardActivationFragment, false)
        }
    }
}
