/*
 * Shows the billing-history sort options as a full-screen dialog and stores the chosen option in
 * the activity-scoped SettingsViewModel's billingHistorySortApplied value. When the view is
 * created, an empty value is first set to DATE_DESCENDING. Then BillingSortingAdapter is built
 * with a click listener and that current option. A click shows a non-cancelable progress dialog
 * and posts the update to the list's queue, so the dialog is shown before the work runs. The
 * posted step then stores the option, refreshes the adapter and dismisses the progress dialog, and
 * tapping the background view closes the sheet.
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
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.MenuSortingSelectionBinding
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.settings.BillingSortingOptions
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class BillingSortingSelectionFragment : BottomSheetDialogFragment() {

    private var _binding: MenuSortingSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, using the R.string.errorBinding text as
     * the message.
     */
    private val binding: MenuSortingSelectionBinding
        get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    private lateinit var billingHistorySortingAdapter: BillingSortingAdapter
    lateinit var settingsViewModel: SettingsViewModel
    private val loadingProgress = LoadingProgressFragment()
    val loading: LoadingProgressFragment
        get() {
            return loadingProgress
        }

    /**
     * Set only by showLoading, so dismissLoading never dismisses a progress dialog that this
     * fragment did not show.
     */
    private var loadingShown = false

    /**
     * dismissAllowingStateLoss lets the dismissal go through even after the fragment's state was
     * saved, and the flag is cleared in either case.
     */
    private fun dismissLoading() {
        if (loadingShown) {
            loadingProgress.dismissAllowingStateLoss()
        }
        loadingShown = false
    }

    private fun showLoading() {
        // Checks the local flag, isAdded and the tag lookup before showing, because showing the
        // same DialogFragment instance twice in one FragmentManager throws.
        if (!loadingShown && !loadingProgress.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            loadingShown = true
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    /**
     * Returns a plain Dialog in place of the default bottom-sheet dialog, with its window
     * stretched to fill the screen in both directions and content gravity set to the bottom.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.menu_filtering_selection, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)

        // Set window background to transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ultraTransparentLogin)))

        // Fill the whole screen
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuSortingSelectionBinding.inflate(inflater, container, false)
        // Scoping the provider to the activity gives every fragment of that activity the same
        // SettingsViewModel, so the chosen sort is visible outside this sheet.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty value counts as no sort chosen, so the adapter always receives a
        // non-empty current option.
        if (settingsViewModel.billingHistorySortApplied.value.isNullOrEmpty()) {
            settingsViewModel.billingHistorySortApplied.value = BillingSortingOptions.DATE_DESCENDING.option
        }

        billingHistorySortingAdapter =
            BillingSortingAdapter(object : BillingSortingAdapter.SortItemClickListener {
                override fun onSortSelected(sortMethodSelected: String) {
                    showLoading()
                    // post defers applySort until after the current message, which gives the
                    // progress dialog a chance to appear first.
                    binding.bottomSheetList.post {
                        applySort(sortMethodSelected)
                    }
                }

                private fun applySort(sortMethodSelected: String) {
                    settingsViewModel.billingHistorySortApplied.value = sortMethodSelected
                    // Refreshes every row, so both the old and the new selection are redrawn.
                    billingHistorySortingAdapter.notifyDataSetChanged()
                    dismissLoading()
                }

            }, settingsViewModel.billingHistorySortApplied.value)

        // Setup RecyclerView
        binding.bottomSheetList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.bottomSheetList.adapter = billingHistorySortingAdapter

        // Clicks on the backgroundWindow view close the dialog.
        binding.backgroundWindow.setOnClickListener { dialog?.dismiss() }
    }
}
