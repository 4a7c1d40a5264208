/*
 * Lists the onboarding steps in a bottom sheet and sends the user to finish one. It reads the
 * activity-scoped DashboardViewModel shared with the dashboard, so the list and the count of done
 * steps update whenever onboardingSteps changes. Clicks come back through
 * OnboardingAdapter.RecyclerViewEvent as a position, which onItemClick looks up in the same
 * LiveData.
 */
package com.norvator.mint.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.baseFiles.MintBaseBottomSheetDialogFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOnboardingChecklistBottomSheetBinding
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.dashboard.OnboardingStepType

/** The new customer's checklist: each step, done or not; a step not done opens where it is done. */
class OnboardingChecklistBottomSheetFragment : MintBaseBottomSheetDialogFragment(), OnboardingAdapter.RecyclerViewEvent {

    /**
     * Null outside the span from onCreateView to onDestroyView; onViewCreated returns early if it
     * is null.
     */
    private var binding: FragmentOnboardingChecklistBottomSheetBinding? = null
    /**
     * The adapter gets this fragment as its click listener, which leads to onItemClick.
     */
    private val adapter = OnboardingAdapter(this)
    private lateinit var viewModel: DashboardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingChecklistBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        viewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        b.stepsListRV.layoutManager = LinearLayoutManager(requireContext())
        b.stepsListRV.adapter = adapter
        b.confettiAnimationView.visibility = View.GONE
        b.titleText.text = "Get started"
        viewModel.onboardingSteps.observe(viewLifecycleOwner) { steps ->
            adapter.setData(steps)
            // With 3 of 4 steps done the subtitle reads "3 of 4 done"; null steps read "0 of 0
            // done" and are passed to the adapter as null.
            val done = steps?.count { it.status } ?: 0
            b.subtitleText.text = "$done of ${steps?.size ?: 0} done"
        }
        b.closeButton.setUltraSafeOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onItemClick(position: Int) {
        // The position is looked up in the view model's current steps, the same value the adapter
        // was given, so both share one order; a position out of range is ignored.
        val step = viewModel.onboardingSteps.value?.getOrNull(position) ?: return
        if (step.status) return
        val main = activity as? MainActivity ?: return
        // The sheet closes only when there is somewhere to go: a done step, or a host that is not
        // MainActivity, leaves it open. AUTO_RECHARGE steps open the plans tab, and every other
        // type opens settings.
        dismissAllowingStateLoss()
        if (step.type == OnboardingStepType.AUTO_RECHARGE) main.switchToPlans() else main.switchToSettings()
    }
}
