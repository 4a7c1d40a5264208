/*
 * Shows a wrapping grid of premier carriers read from the activity-scoped MainActivityViewModel
 * and handles a tap in one of two ways: it stores the carrier as the selection directly, or it
 * opens a bottom sheet of that carrier's child carriers. The view binding exists only between
 * onCreateView and onDestroyView. On view creation the fragment clears portCarrier and then
 * observes two values: carrierDetails refills the adapter, and a non-null portCarrier moves on to
 * the carrier details screen.
 */
package com.norvator.mint.fragments.dashboard.port.update

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrangeCarrierSelectionBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.orange.carrierselection.OrangeCarrierSelectionDataAdapter
import com.norvator.mint.model.Carrier
import com.norvator.mint.viewmodels.MainActivityViewModel
import timber.log.Timber

class UpdateCarrierSelectionFragment : Fragment() {
    private var binding: FragmentOrangeCarrierSelectionBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, so every
     * view getter below is only valid while the view exists.
     */
    private val requireBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    private val collapsingToolbarLayout get() = requireBinding.collapsingToolbarLayout
    private val contentView get() = requireBinding.contentView
    private val backButton get() = requireBinding.orangeCarrierBackButton
    private val recyclerView get() = requireBinding.orangeCarrierRecyclerView
    private val searchButton get() = requireBinding.orangeCarrierSearch

    /**
     * Assigned in onViewCreated with selectCarrier as its tap callback, so it must not be touched
     * before the view is created.
     */
    private lateinit var dataAdapter: OrangeCarrierSelectionDataAdapter


    /**
     * Clears focus from the search field before asking the host to hide the keyboard; the cast
     * throws ClassCastException if the host activity is not MainActivity.
     */
    private fun hideKeyboard(){
        searchButton.clearFocus()
        (activity as MainActivity).hideSoftKeyboard(searchButton)
    }
    private fun applyToolbarStyle() {
        collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
            setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        }
    }
    /**
     * Looks up children in the unfiltered list, so a child is found even when it is not premier.
     * For example, if the tapped carrier has portInCarrierId 7 and two entries have
     * parentPortInCarrierId 7, the sheet offers those two entries. If no entry matches, or the
     * list is null, the tapped carrier becomes the selection directly.
     */
    private fun selectCarrier(carrier: Carrier){
        val viewModel = requireActivity().run  {
            ViewModelProvider(this)[MainActivityViewModel::class.java]
        }
        val children = viewModel.unfilteredCarrierDetails.value?.filter {
            it.parentPortInCarrierId == carrier.portInCarrierId
        } as ArrayList<Carrier>?

        if(children.isNullOrEmpty()){
            viewModel.selectedCarrierDetails = carrier
        } else {
            val bottomSheetFragment = CarrierSelectionBottomSheetFragment().apply {
                parent = carrier
                options = children.toTypedArray()
            }
            // Shown on childFragmentManager, so the sheet belongs to this fragment rather than to
            // the activity.
            bottomSheetFragment.show(childFragmentManager, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrangeCarrierSelectionBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 30 and later the window draws behind the system bars; older versions instead
        // resize for the keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        (activity as MainActivity).apply { 
            setMainStatusBarColor()
        }

        applyToolbarStyle()

        val viewModel = requireActivity().run {
            ViewModelProvider(this)[MainActivityViewModel::class.java]
        }
        val portCarrier = viewModel.portCarrier
        // LiveData delivers its current value to a new observer, so a carrier left over from an
        // earlier visit would trigger the portCarrier observer below at once and navigate away;
        // clearing it first prevents that.
        portCarrier.value = null

        // Set up recycler view
        val layoutManager = FlexboxLayoutManager(context)
        // Items flow left to right and wrap onto new rows, each row centred with equal space
        // around its items.
        layoutManager.apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.CENTER
            justifyContent = JustifyContent.SPACE_AROUND
        }
        recyclerView.layoutManager = layoutManager

        dataAdapter = OrangeCarrierSelectionDataAdapter(::selectCarrier)
        recyclerView.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()

        backButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
        }

        // Null data is ignored; otherwise only carriers with premierCarrier exactly true are
        // shown, so a null flag counts as not premier.
        viewModel.carrierDetails.observe(viewLifecycleOwner){ data ->
            data?.let{
                val filterData = it.filter { carrier -> carrier.premierCarrier == true }
                dataAdapter.setData(filterData.toTypedArray())
            }
        }

        // Any non-null carrier triggers navigation to the carrier details screen; navigateSafe is
        // used for this step.
        viewModel.portCarrier.observe(viewLifecycleOwner){ carrier ->
            carrier?.let {
                Timber.w("WWWWW")
                val action = UpdateCarrierSelectionFragmentDirections.actionOrangeCarrierDetailsFragment()
                findNavController().navigateSafe(action)
                if(viewModel.isESIM.value == true){
                }
            }
        }

        contentView.setUltraSafeOnClickListener {
           hideKeyboard()
        }

        searchButton.setOnClickListener {
            findNavController().navigateSafe(UpdateCarrierSelectionFragmentDirections.actionOrangeCarrierSearchFragment())
        }
    }

}
