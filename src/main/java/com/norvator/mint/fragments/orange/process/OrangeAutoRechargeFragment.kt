/*
 * Continue asks the activity-scoped ActivationViewModel to turn on auto-recharge through
 * postAutoRecharge, whose callback reports success. Success and Skip both lead to
 * finishActivation. finishActivation clears the stored activation, opens MainActivity with two
 * boolean extras and finishes the activation activity. While a request runs, the continue button
 * stays disabled so it cannot be sent twice; a failure enables it again and shows the model's
 * error or a default text.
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
import com.norvator.mint.databinding.FragmentOrangeAutoRechargeBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * After a transfer onto a line bought online: offers auto-renew of the plan. Either way the activation ends and the
 * signed-in app opens; a refused request stays on the screen with the reason.
 */
class OrangeAutoRechargeFragment : ActivationBaseFragment() {

    private var binding: FragmentOrangeAutoRechargeBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrangeAutoRechargeBinding.inflate(inflater, container, false)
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
        // Returns without wiring anything if the view is already gone.
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_auto_recharge_title)
        b.statusText.text = getString(R.string.activation_auto_recharge_text)
        b.continueButton.text = getString(R.string.activation_auto_recharge_on)
        b.skipButton.text = getString(R.string.activation_auto_recharge_skip)
        b.continueButton.setUltraSafeOnClickListener {
            // Disabled before the request; only a failure enables it again.
            b.continueButton.isEnabled = false
            model.postAutoRecharge { ok ->
                if (!isAdded) return@postAutoRecharge
                if (ok) finishActivation(model) else {
                    // Read again instead of using b, because the view may have been destroyed or
                    // recreated while the request ran.
                    val cur = binding ?: return@postAutoRecharge
                    cur.continueButton.isEnabled = true
                    cur.statusText.text = model.error.value ?: getString(R.string.activation_auto_recharge_error)
                }
            }
        }
        b.skipButton.setUltraSafeOnClickListener { finishActivation(model) }
    }

    private fun finishActivation(model: ActivationViewModel) {
        // The stored activation is cleared before leaving.
        model.clearActivationsAfterSuccess()
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("account_created", true)
        intent.putExtra("is_ecomm", true)
        startActivity(intent)
        // Finishing the activation activity keeps Back in MainActivity from returning to it.
        requireActivity().finish()
    }
}
