/*
 * Inflates its binding, fills the title, text and button label from string resources, and turns
 * the button into a phone call to CARE_NUMBER through the hosting activity. The binding lives only
 * from onCreateView to onDestroyView. reloadData has nothing to refresh.
 */
package com.norvator.mint.fragments.activation.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentFraudProtectionRejectionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment

/** The activation was refused by fraud protection: the user can call to verify the account. */
class FraudProtectionRejectionFragment : ActivationBaseFragment() {

    private var binding: FragmentFraudProtectionRejectionBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentFraudProtectionRejectionBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding once. A null here means no view was stored, and the labels are left
        // unset.
        val b = binding ?: return
        b.fraudRejectionTitle.text = getString(R.string.activation_fraud_title)
        b.fraudRejectionSubtitle.text = getString(R.string.activation_fraud_text)
        b.callAccountVerification.text = getString(R.string.activation_fraud_call)
        // The cast assumes ActivationActivity is the host. Any other host throws
        // ClassCastException when the button is tapped.
        b.callAccountVerification.setUltraSafeOnClickListener {
            (activity as ActivationActivity).makePhoneCall(CARE_NUMBER)
        }
    }

    companion object {
        /**
         * Only digits, handed unchanged to makePhoneCall.
         */
        const val CARE_NUMBER = "8005550199"
    }
}
