/*
 * Fills the Target eSIM introduction from string resources and wires its two buttons. Continue
 * pushes the ZIP step through navigateSafe, and back hands the press to the activity's back
 * dispatcher.
 */
package com.norvator.mint.fragments.esim_target.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEsimTargetOnboardingBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe

/**
 * The Target eSIM's first screen: the three steps of buying the plan (coverage and phone, plan,
 * eSIM). Continue starts with the ZIP; back leaves the flow.
 */
class EsimTargetOnboardingFragment : MintBaseFragment() {

    /**
     * Lives from onCreateView to onDestroyView. onViewCreated returns early if it is null.
     */
    private var binding: FragmentEsimTargetOnboardingBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEsimTargetOnboardingBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleText.text = getString(R.string.ordersim_target_title)
        b.subtitleText.text = getString(R.string.ordersim_target_text)
        b.step1Title.text = getString(R.string.ordersim_target_step1_title)
        b.step1Value.text = getString(R.string.ordersim_target_step1)
        b.step2Title.text = getString(R.string.ordersim_target_step2_title)
        b.step2Value.text = getString(R.string.ordersim_target_step2)
        b.step3Title.text = getString(R.string.ordersim_target_step3_title)
        b.step3Value.text = getString(R.string.ordersim_target_step3)
        // The button reuses the tutorial's start label rather than a Target-specific string.
        b.buttonContinue.text = getString(R.string.ordersim_tutorial_start)
        b.buttonContinue.setUltraSafeOnClickListener {
            findNavController().navigateSafe(EsimTargetOnboardingFragmentDirections.actionZipEsimTargetFragment())
        }
        // Dispatching through onBackPressedDispatcher runs any enabled back callbacks first. With
        // none, it falls back to the activity's default back handling, so this arrow acts like the
        // system back key.
        b.backButton.setUltraSafeOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
