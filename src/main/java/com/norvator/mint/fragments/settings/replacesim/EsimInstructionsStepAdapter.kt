/*
 * Supplies a fixed number of instruction rows, six in manual mode and four otherwise. Each row's
 * content is left to EsimInstructionsStepHolder.bindPlan, which gets the row position.
 */
package com.norvator.mint.fragments.settings.replacesim

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.databinding.ItemInstallEsimBinding

class EsimInstructionsStepAdapter(private val isManual: Boolean) : RecyclerView.Adapter<EsimInstructionsStepHolder>() {

    /**
     * Holds only the binding of the most recently created row, because each onCreateViewHolder
     * call overwrites it.
     */
    lateinit var binding: ItemInstallEsimBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EsimInstructionsStepHolder {
        binding = ItemInstallEsimBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return EsimInstructionsStepHolder(binding)
    }

    override fun onBindViewHolder(holder: EsimInstructionsStepHolder, position: Int) {
        if (position >= itemCount) return
        holder.bindPlan(position)
    }

    /**
     * For example, a manual adapter binds positions 0 to 5 and a scan adapter binds 0 to 3.
     */
    override fun getItemCount(): Int =  if (isManual) 6 else 4
}
