/*
 * Lists the account's billing history from the activity-scoped SettingsViewModel. That model holds
 * the chosen sort label, the chosen filters and the filtered, sorted result list. The sort and
 * filter buttons open separate selection screens, and what those screens set in the shared model
 * reaches this screen through the observers. The observers relabel the buttons, refill the adapter
 * and switch between the list and the empty view. The history is requested at the end of
 * onViewCreated, on pull-to-refresh and on reloadData.
 */
package com.norvator.mint.fragments.settings.billing_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentBillingHistoryBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.settings.BillingHistoryFragmentDirections
import com.norvator.mint.viewmodels.settings.BillingSortingOptions
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * The account's payments, newest first unless another order is picked in the sort sheet; the
 * filter sheet narrows them to transaction types. A tap on a row shows its charges.
 */
class BillingHistoryFragment : MintBaseFragment() {

    private var binding: FragmentBillingHistoryBinding? = null
    /**
     * Held by the fragment rather than the view, so it keeps its data across view recreation; it
     * starts empty until the first result arrives.
     */
    private val adapter = BillingHistoryAdapter(emptyArray())

    fun getBinding(): FragmentBillingHistoryBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBillingHistoryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.GONE
        }
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        // The default is set only when no sort was chosen yet. On a first visit a null value
        // becomes DATE_DESCENDING's label, and a sort picked earlier survives returning here.
        if (model.billingHistorySortApplied.value.isNullOrEmpty()) {
            model.billingHistorySortApplied.value = BillingSortingOptions.DATE_DESCENDING.option
        }

        with(getBinding()) {
            collapsingToolbarLayout.title = getString(R.string.settings_menu_billing_history)
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            billingHistorySubtitle.text = getString(R.string.billing_history_subtitle)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // Back uses a plain click listener, unlike the sort and filter buttons.
            backButton.setOnClickListener { findNavController().popBackStackSafe() }
            sortSelection.setUltraSafeOnClickListener {
                logElementTapped(sortSelection.text, sortSelection)
                findNavController().navigateSafe(BillingHistoryFragmentDirections.actionBillingSortingSelectionFragment())
            }
            filterSelection.setUltraSafeOnClickListener {
                logElementTapped(filterSelection.text, filterSelection)
                findNavController().navigateSafe(BillingHistoryFragmentDirections.actionBillingFilteringSelectionFragment())
            }
            swipeContainer.setOnRefreshListener {
                // The spinner is stopped at once, and the reload is not awaited.
                swipeContainer.isRefreshing = false
                reloadData()
            }
        }

        model.billingHistorySortApplied.observe(viewLifecycleOwner) {
            // A null sort label fills the format argument with an empty string.
            getBinding().sortSelection.text = getString(R.string.billing_history_sort, it ?: "")
        }
        model.billingHistoryFiltersApplied.observe(viewLifecycleOwner) { filters ->
            getBinding().filterSelection.text = if (filters.isNullOrEmpty()) getString(R.string.billing_history_filter)
            else getString(R.string.billing_history_filter_count, filters.size)
        }
        model.billingHistoryFilteredSorted.observe(viewLifecycleOwner) { history ->
            if (history == null) return@observe
            adapter.setData(history)
            with(getBinding()) {
                // The count picks the plural form and fills it, for example one form for 1 result
                // and another for 3.
                resultCountText.text = resources.getQuantityString(R.plurals.billing_history_results, history.size, history.size)
                emptyResult.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
                recyclerView.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        // Requests the history each time the view is created; the result reaches the list through
        // the observer above.
        model.loadBillingHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter so it no longer refers to the destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun reloadData() {
        // A reload refreshes only the history; the sort and filter choices stay in the model.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].loadBillingHistory()
    }
}
