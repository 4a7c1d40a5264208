package com.norvator.mint.fragments.settings.replacesim

import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemInstallEsimBinding

/** One step of installing the eSIM, numbered from 1; the manual installation has six, the QR code four. */
class EsimInstructionsStepHolder(private val binding: ItemInstallEsimBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindPlan(position: Int) {
        val steps = binding.root.resources.getStringArray(R.array.esim_install_steps)
        binding.stepTitle.text = binding.root.resources.getString(R.string.esim_install_step, position + 1, steps[position % steps.size])
    }
}
