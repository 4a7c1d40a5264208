/*
 * Shows a searchable carrier list during activation and records the carrier the user picks.
 * Carrier lists come from the activity-scoped ActivationViewModel, which is shared with the rest
 * of the activation flow. The full list reaches the adapter through the carrierDetails observer,
 * and each change to the query text replaces it with the result of performCarrierSearch. A tapped
 * row either opens a bottom sheet of that carrier's sub-carriers or stores the carrier as
 * selectedCarrierDetails. Navigation to the details screen happens only when selectedCarrier
 * becomes non-null. The view binding exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.orange.carrierselection

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrangeCarrierSearchBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.Carrier
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel

class OrangeCarrierSearchFragment : ActivationBaseFragment() {
    private var binding: FragmentOrangeCarrierSearchBinding? = null
    private lateinit var searchAdapter: OrangeCarrierSearchAdapter
    /**
     * Focus is cleared before the keyboard is hidden, so the search field does not keep input
     * focus. The cast assumes the host is ActivationActivity; any other host throws
     * ClassCastException.
     */
    private fun hideKeyboard() {
        getSearchView().clearFocus()
        (activity as ActivationActivity).hideSoftKeyboard(getSearchView())
    }
    /**
     * Throws outside the onCreateView–onDestroyView window, so every view getter below may only be
     * called while the view exists.
     */
    private fun requireBinding(): FragmentOrangeCarrierSearchBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private fun getSearchView(): SearchView = requireBinding().orangeCarrierFullSearch
    private fun getCancelButton(): AppCompatButton = requireBinding().orangeCarrierSearchCancelButton
    private fun getRecyclerView(): RecyclerView = requireBinding().orangeCarrierSearchRecyclerView

    override fun reloadData() = TODO("not implemented")

    /**
     * Sub-carriers are the unfiltered entries whose parentPortInCarrierId equals the tapped
     * carrier's portInCarrierId; tapping carrier 7 collects every entry whose parent is 7. A null
     * unfiltered list gives null options, and that case, like an empty match, stores the tapped
     * carrier directly.
     */
    private fun selectCarrier(carrier : Carrier) {
        hideKeyboard()
        val activationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        val options = activationViewModel.unfilteredCarrierDetails.value
            ?.filter { it.parentPortInCarrierId == carrier.portInCarrierId }
            ?.toTypedArray()
        if (!options.isNullOrEmpty()) {
            val carrierSelectionBottomSheetFragment = CarrierSelectionBottomSheetFragment()
            carrierSelectionBottomSheetFragment.parent = carrier
            carrierSelectionBottomSheetFragment.options = options
            carrierSelectionBottomSheetFragment.show(childFragmentManager, "")
        } else {
            activationViewModel.selectedCarrierDetails = carrier
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as ActivationActivity).setMainStatusBarColor()
        binding = FragmentOrangeCarrierSearchBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Allow window to adjust its size when the keyboard is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) requireActivity().window.setDecorFitsSystemWindows(true)
        else requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val activationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        // Clearing the selection first stops the selectedCarrier observer below from navigating
        // straight away on a value left from an earlier visit, because LiveData hands its current
        // value to a new observer.
        activationViewModel.selectedCarrier.value = null
        val context: Context? = context
        val layoutManager = LinearLayoutManager(context)
        getRecyclerView().layoutManager = layoutManager
        searchAdapter = OrangeCarrierSearchAdapter { selectCarrier(it) }
        getRecyclerView().adapter = searchAdapter
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        getRecyclerView().addItemDecoration(dividerItemDecoration)
        // Set observer on carrier detail data and update data when it changes.
        activationViewModel.carrierDetails.observe(viewLifecycleOwner) { carrierDetails -> carrierDetails?.let { searchAdapter.setData(it) } }
        getSearchView().setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // A null search result leaves the shown list unchanged. Returning true marks the
            // change as handled, while submit returns false and leaves the SearchView's default
            // behaviour in place.
            override fun onQueryTextChange(newText: String): Boolean {
                activationViewModel.performCarrierSearch(newText)?.let { searchAdapter.setData(it.toTypedArray()) }
                return true
            }
        })
        getCancelButton().setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
        }
        getSearchView().isIconified = false // Don't initially hide the search view.
        // The keyboard is requested only when the search view actually gains focus.
        if (getSearchView().requestFocusFromTouch()) {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(getSearchView(), InputMethodManager.SHOW_IMPLICIT)
        }
        // Fires for each non-null selection: it navigates first and then tracks the event. A
        // missing type is sent as an empty string, and eSIM is reported true only when isESIM is
        // exactly true.
        activationViewModel.selectedCarrier.observe(viewLifecycleOwner) { selectedCarrier ->
            selectedCarrier?.let {
                findNavController().navigateSafe(OrangeCarrierSearchFragmentDirections.actionOrangeCarrierDetailsFragment())
                ActivationFunnelTrackingManager.trackSelectCurrentCarrier(
                    activationViewModel.type.value ?: "",
                    selectedCarrier.name,
                    selectedCarrier.isDriveBy,
                    activationViewModel.isESIM.value == true
                )
            }
        }
    }
}
