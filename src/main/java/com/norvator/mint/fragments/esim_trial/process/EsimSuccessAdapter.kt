package com.norvator.mint.fragments.esim_trial.process

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemEsimSuccessBinding

/**
 * The numbered steps shown once an eSIM is installed: what is left to do before the line works.
 * The steps come from the string arrays, titles and texts in the same order.
 */
class EsimSuccessAdapter : RecyclerView.Adapter<EsimSuccessAdapter.StepHolder>() {

    private var titles: Array<String>? = null
    private var texts: Array<String>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val res = recyclerView.resources
        titles = res.getStringArray(R.array.ordersim_esim_success_step_titles)
        texts = res.getStringArray(R.array.ordersim_esim_success_step_texts)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = titles?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder =
        StepHolder(ItemEsimSuccessBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StepHolder, position: Int) {
        holder.binding.stepNumber.text = (position + 1).toString()
        holder.binding.stepTitle.text = titles?.getOrNull(position) ?: ""
        holder.binding.stepText.text = texts?.getOrNull(position) ?: ""
    }

    class StepHolder(val binding: ItemEsimSuccessBinding) : RecyclerView.ViewHolder(binding.root)
}
