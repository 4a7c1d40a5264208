/*
 * Shows a dialog listing billing history filter categories and writes the checked ones back to the
 * activity-scoped SettingsViewModel. onCreateView must fetch the view model before onViewCreated
 * observes billingHistoryFilterOptions. Each emission of those options builds a new
 * BillingFilteringAdapter seeded with billingHistoryFiltersApplied. Every checkbox change comes
 * back through onFilteringOptionChange, which stores the list in the view model and updates the
 * reset text. The applied-filters observer then relabels the continue button from
 * billingHistoryFilteredSorted, and continue, reset or a background tap dismisses the dialog.
 */
package com.norvator.mint.fragments.settings.billing_history

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.MenuFilteringSelectionBinding
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * Bottom sheet fragment billing filtering menu
 *
 */
class BillingFilteringSelectionFragment: BottomSheetDialogFragment(), BillingFilteringAdapter.BillingFilterAdapterListener {
    private var _binding: MenuFilteringSelectionBinding? = null
    private val binding: MenuFilteringSelectionBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }
    lateinit var billingHistoryFilteringAdapter: BillingFilteringAdapter
    lateinit var settingsViewModel : SettingsViewModel

    companion object {
        const val TAG = "<<tag_billing_filtering_selection_fragment>>"
    }
    /**
     * Function that fills the billing category list with the given filter options
     *
     */
    private fun populateFilterOptions(options: Array<String>) {
        billingHistoryFilteringAdapter = BillingFilteringAdapter(
            options, this,
            settingsViewModel.billingHistoryFiltersApplied.value
        )
        binding.bottomSheetList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.bottomSheetList.adapter = billingHistoryFilteringAdapter
    }
    private fun updateContinueButton(appliedFilters: Array<String>?) {
        if (appliedFilters != null) {
            // A null filter value leaves the label as it is; an empty filtered list gets the plain
            // text, otherwise the label is formatted with the result count.
            binding.continueButton.text = if (settingsViewModel.billingHistoryFilteredSorted.value?.isEmpty() == true) {
                context?.getString(R.string.billing_history_results_button_text)
            } else {
                context?.getString(
                    R.string.billing_history_results_button_with_count_text,
                    settingsViewModel.billingHistoryFilteredSorted.value?.size
                )
            }
        }
    }
    private fun onContinueClicked(it: View) {
        // The adapter only exists once filter options have been emitted, so the guard avoids an
        // uninitialized lateinit access; the view model is written only when at least one category
        // is checked.
        if (this::billingHistoryFilteringAdapter.isInitialized){
            if (billingHistoryFilteringAdapter.getAppliedCategoriesCount() > 0)
                settingsViewModel.billingHistoryFiltersApplied.value = billingHistoryFilteringAdapter.getAppliedCategories()
        }
        dialog?.dismiss()
    }

    private fun onBackgroundClicked(it: View) {
        dialog?.dismiss()
    }

    private fun onResetClicked(it: View) {
        // Reachable only from the reset text, whose listener is set inside
        // onFilteringOptionChange, so the adapter is assigned by the time a click arrives;
        // clearing notifies this fragment with an empty list before dismissing.
        billingHistoryFilteringAdapter.clearAppliedCategories()
        dialog?.dismiss()
    }

    /**
     * Builds a plain untitled Dialog whose window fills the screen with bottom gravity and a
     * translucent background colour.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.menu_filtering_selection, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ultraTransparentLogin)))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.window?.setGravity(Gravity.BOTTOM);
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuFilteringSelectionBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the filters, options and results are shared with other
        // fragments of that activity.
        settingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        return binding.root
    }

    /**
     * Called from the adapter's constructor when saved filters exist, on each checkbox click and
     * on clear. Setting the value also triggers the applied-filters observer. Example: two checked
     * categories show the reset text formatted with 2, while an empty list hides it.
     */
    override fun onFilteringOptionChange(categoriesList: Array<String>) {
        settingsViewModel.billingHistoryFiltersApplied.value = categoriesList
        val resetText = binding.resetText
        with(resetText) {
            when {
                categoriesList.isEmpty() -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    text = this@BillingFilteringSelectionFragment.resources.getString(
                        R.string.billing_history_clear_filters_text,
                        categoriesList.size
                    )
                }
            }
            setOnClickListener{onResetClicked(it)}
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission replaces the adapter, so checked boxes restart from the filters currently
        // stored in the view model.
        settingsViewModel.billingHistoryFilterOptions.observe(
            viewLifecycleOwner,
            FunctionObserver { options: Array<String>? -> populateFilterOptions(options!!) })
        //Setting up the continue button text
        binding.continueButton.text = context?.getString(
            R.string.billing_history_results_button_with_count_text,
            settingsViewModel.billingHistoryFilteredSorted.value?.size
        )
        settingsViewModel.billingHistoryFiltersApplied.observe(
            viewLifecycleOwner,
            FunctionObserver{appliedFilters -> updateContinueButton(appliedFilters)})

        // Click Listeners
        binding.continueButton.setOnClickListener{onContinueClicked(it)}
        binding.backgroundWindow.setOnClickListener{onBackgroundClicked(it)}
    }

}
