/*
 * Lists the requests a secondary line sent, taken from the activity-scoped FamilyViewModel's
 * secondaryRequestHistory. The view only observes that LiveData and starts no load when it is
 * created. reloadData calls loadFamily on the same ViewModel, and the observer here receives
 * whatever that load sets. The subtitle switches between an empty-history text and a line naming
 * the primary.
 */
package com.norvator.mint.fragments.multiline.dashboard.secondary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentMultilineSecondaryRequestHistoryBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.multiline.members.RequestHistoryDataAdapter
import com.norvator.mint.viewmodels.family.FamilyViewModel

/** Every request the secondary line sent to its primary line, with what became of it. */
class SecondaryRequestHistoryFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilineSecondaryRequestHistoryBinding? = null
    /**
     * Throws with the app's binding error text when read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilineSecondaryRequestHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        binding.collapsingToolbarLayout.title = "Request history"
        binding.requestsTitle.text = "Your requests"
        binding.buttonProfileBack.text = "Back to my family"

        // The click listener is empty, so tapping a history row does nothing on this screen.
        val adapter = RequestHistoryDataAdapter { }
        binding.requestsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.requestsRecyclerView.adapter = adapter
        model.secondaryRequestHistory.observe(viewLifecycleOwner) { history ->
            adapter.setData(history ?: emptyArray())
            // The primary's name is read from secondaryResult when the history emits, so a name
            // that arrives later shows only after the next history update; a missing result or
            // name falls back to a generic label.
            binding.subtitleText.text = if (history.isNullOrEmpty()) {
                "You haven’t sent any requests yet."
            } else {
                "Requests you sent to ${model.secondaryResult.value?.primaryName ?: "your primary line"}."
            }
        }

        binding.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        // The toolbar back button and the bottom button both pop this screen.
        binding.buttonProfileBack.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    override fun reloadData() {
        ViewModelProvider(requireActivity())[FamilyViewModel::class.java].loadFamily()
    }
}
