/*
 * Shows onboarding steps as RecyclerView rows, styling each row as complete or incomplete. Row
 * taps are reported by position to a RecyclerViewEvent listener. setData swaps in a new array and
 * rebinds everything, getItemCount follows that array, and each holder keeps the step it last
 * bound and handles clicks on its root view.
 */
package com.norvator.mint.fragments.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.OnboardingStepsBinding
import com.norvator.mint.viewmodels.dashboard.OnboardingStep

class OnboardingAdapter(private val listener: RecyclerViewEvent) :
    RecyclerView.Adapter<OnboardingAdapter.StepsViewholder>() {

    /**
     * Stays null until setData receives a non-null array; until then the list has zero rows.
     */
    private var steps: Array<OnboardingStep>? = null
    /**
     * Overwritten on each onCreateViewHolder, so it refers only to the most recently inflated row;
     * holders use their own binding.
     */
    lateinit var binding: OnboardingStepsBinding

    override fun getItemCount(): Int {
        steps?.let { return it.size }
        return 0
    }

    /**
     * A null argument keeps the previous steps but still triggers a full rebind; for example,
     * after three steps, setData(null) still shows the same three rows.
     */
    fun setData(data: Array<OnboardingStep>?) {
        data?.let { current ->
            steps = current
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StepsViewholder, position: Int) {
        // A position past the array end binds null, which clears the holder's step but leaves its
        // earlier text and styling unchanged.
        steps?.let {
            if (it.size > position) {
                holder.bindStep(it[position])
            } else {
                holder.bindStep(null)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepsViewholder {
        binding =
            OnboardingStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepsViewholder(binding)
    }


    /**
     * Declared inner so click handling can reach the adapter's listener.
     */
    inner class StepsViewholder(val binding: OnboardingStepsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var step: OnboardingStep? = null

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindStep(step: OnboardingStep?) {
            this.step = step
            step?.let {
                binding.taskName.text = it.type?.title
                binding.taskDescription.text = this.step?.type?.subtitle
                // status true gives the completed background with the check mark. false gives the
                // incomplete background with the arrow instead.
                if (it.status) {

                    binding.taskLayout.setBackgroundResource(R.drawable.rounded_background_dpinfo)
                    binding.checkMark.visibility = View.VISIBLE
                    binding.arrowButton.visibility = View.GONE

                } else {

                    binding.taskLayout.setBackgroundResource(R.drawable.rounded_background_onboarding_incomplete_steps)
                    binding.checkMark.visibility = View.GONE
                    binding.arrowButton.visibility = View.VISIBLE

                }
            }
        }

        override fun onClick(v: View?) {
            // absoluteAdapterPosition is NO_POSITION while the holder is removed or awaiting
            // layout, and such taps are dropped. The listener receives only the position, not the
            // step.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    interface RecyclerViewEvent {
        fun onItemClick(position: Int)
    }

}
