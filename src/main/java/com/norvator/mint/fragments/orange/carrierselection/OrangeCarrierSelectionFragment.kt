/*
 * Shows only the carriers flagged premierCarrier, in a three-column grid, and sends each pick
 * through selectCarrier. selectCarrier either opens CarrierSelectionBottomSheetFragment with the
 * carrier's sub-carriers or sets the selection on the activity-scoped ActivationViewModel. The
 * move to the account details happens in the selectedCarrier observer rather than at the click, so
 * it follows whenever the selection becomes non-null while the view exists. That observer also
 * records the pick with ActivationFunnelTrackingManager. The selection is cleared on every view
 * creation, before the observer attaches.
 */
package com.norvator.mint.fragments.orange.carrierselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrangeCarrierSelectionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.Carrier
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * Which carrier the number comes from: the main carriers as a grid, every other one through the search. A carrier
 * with sub-carriers asks which one (CarrierSelectionBottomSheetFragment); the chosen carrier's details open the
 * account details screen.
 */
class OrangeCarrierSelectionFragment : ActivationBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOrangeCarrierSelectionBinding? = null
    private val viewBinding: FragmentOrangeCarrierSelectionBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrangeCarrierSelectionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        // Shared with the other activation screens of the activity; the details screen reads
        // selectedCarrier from it.
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = viewBinding
        b.collapsingToolbarLayout.title = getString(R.string.activation_carrier_selection_title)
        b.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.orangeCarrierSearchTitleText.text = getString(R.string.activation_carrier_selection_other)
        b.orangeCarrierSearch.text = getString(R.string.activation_carrier_selection_search)

        // A pick left from an earlier visit would navigate at once when the observer attaches.
        model.selectedCarrier.value = null
        val adapter = OrangeCarrierSelectionDataAdapter { carrier -> selectCarrier(model, carrier) }
        // Three columns.
        b.orangeCarrierRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        b.orangeCarrierRecyclerView.adapter = adapter
        // A carrier whose premierCarrier is false or null is not in the grid; a null list is
        // passed on as null.
        model.carrierDetails.observe(viewLifecycleOwner) { carriers ->
            adapter.setData(carriers?.filter { it.premierCarrier == true }?.toTypedArray())
        }
        // The null set just above, or any later clear, is skipped here.
        model.selectedCarrier.observe(viewLifecycleOwner) { selected ->
            selected ?: return@observe
            findNavController().navigateSafe(OrangeCarrierSelectionFragmentDirections.actionOrangeCarrierDetailsFragment())
            // An unset type is tracked as an empty string, and an unset isESIM as false.
            ActivationFunnelTrackingManager.trackSelectCurrentCarrier(
                model.type.value ?: "", selected.name, selected.isDriveBy, model.isESIM.value == true
            )
        }
        b.orangeCarrierSearch.setUltraSafeOnClickListener {
            findNavController().navigateSafe(OrangeCarrierSelectionFragmentDirections.actionOrangeCarrierSearchFragment())
        }
        b.orangeCarrierBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    /**
     * Sub-carriers are the entries of the unfiltered list whose parentPortInCarrierId equals the
     * pick's portInCarrierId. Example: picking a carrier with id 7 when two entries name parent 7
     * opens the sheet with those two. A null or empty result selects the carrier directly.
     */
    private fun selectCarrier(model: ActivationViewModel, carrier: Carrier) {
        val options = model.unfilteredCarrierDetails.value
            ?.filter { it.parentPortInCarrierId == carrier.portInCarrierId }
            ?.toTypedArray()
        if (!options.isNullOrEmpty()) {
            // The sheet gets its parent and options before show; it is added to the child fragment
            // manager with an empty tag.
            CarrierSelectionBottomSheetFragment().apply {
                parent = carrier
                this.options = options
            }.show(childFragmentManager, "")
        } else {
            model.setSelectedCarrierDetails(carrier)
        }
    }
}
