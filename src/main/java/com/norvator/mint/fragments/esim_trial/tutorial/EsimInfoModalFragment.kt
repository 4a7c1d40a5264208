/*
 * Shows a bottom sheet built on the shared info-modal layout. It fills two titled sections with
 * the eSIM and physical SIM options and leaves a single Got it button, which closes the sheet. The
 * layout's third section and its other buttons are hidden, so only these parts appear.
 */
package com.norvator.mint.fragments.esim_trial.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentInfoModalBinding

/**
 * "Check out your SIM options" of the eSIM trial introduction: what an eSIM is, and the physical
 * SIM that the starter kit sends instead.
 */
class EsimInfoModalFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the dialog is created, so it is set here, in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInfoModalBinding.inflate(inflater, container, false)
        binding.infoTitle.text = getString(R.string.ordersim_sim_options_title)
        binding.infoText.text = getString(R.string.ordersim_sim_options_esim)
        binding.secondTitle.text = getString(R.string.ordersim_sim_options_psim_title)
        binding.secondText.text = getString(R.string.ordersim_sim_options_psim)
        // The second section is made visible and the third hidden explicitly, so the result does
        // not depend on the layout's default visibility.
        binding.secondTitle.visibility = View.VISIBLE
        binding.secondText.visibility = View.VISIBLE
        binding.thirdTitle.visibility = View.GONE
        binding.thirdText.visibility = View.GONE
        // Every other action button of the layout is hidden. Only continueButton stays on screen,
        // and it dismisses the sheet.
        for (unused in listOf(binding.auxButton, binding.callButton, binding.cancelButton, binding.remindButton, binding.textButton)) {
            unused.visibility = View.GONE
        }
        binding.continueButton.text = getString(R.string.ordersim_got_it)
        binding.continueButton.setUltraSafeOnClickListener { dismiss() }
        return binding.root
    }
}
