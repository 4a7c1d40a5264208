/*
 * An address-search screen in the SIM order flow, driven almost entirely through the hosting
 * OrderSimActivity and the activity-scoped OrderSimViewModel. Typed text goes to the activity for
 * a places search, and the results come back through compatibilityPredictionArray into the list
 * adapter. Tapping a prediction asks the activity to geocode it. The outcome arrives through
 * loadingZipStatus, which either navigates on, requests the IMEI or shows an error sheet. A
 * separate compatibilityImei observer then picks the next screen, and the shared
 * editCompatibilityAddress flag decides which of the two observers performs the navigation.
 */
package com.norvator.mint.fragments.ordersim.compatibility

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseToolbarFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.toolbars.FragmentToolbar
import com.norvator.mint.databinding.FragmentCompatibilitySearchAddressBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.compatibility.LocationCompatibilityPrediction
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

class CompatibilitySearchAddressFragment : MintBaseToolbarFragment() {
    @Suppress("ktlint:standard:property-naming")
    private var _binding: FragmentCompatibilitySearchAddressBinding? = null
    /**
     * These view accessors all go through checkedBinding, so using them outside the view's
     * lifetime throws rather than touching a destroyed view.
     */
    private val locationEditText get() = checkedBinding.locationRecognitionEditText
    private val allowLocationContainer get() = checkedBinding.locationRecognitionAllowLocationContainer
    private val cancelButton get() = checkedBinding.placesCancelButton
    private val predictionsRecyclerView get() = checkedBinding.predictionsRecyclerView
    private lateinit var predictionsAdapter: PredictionsDataAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; at any other time it fails with the
     * errorBinding string as the message.
     */
    private val checkedBinding: FragmentCompatibilitySearchAddressBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    override fun builder(): FragmentToolbar =
        FragmentToolbar
            .Builder()
            .build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity as OrderSimActivity).setMainStatusBarColor()
        _binding = FragmentCompatibilitySearchAddressBinding.inflate(inflater, container, false)

        return checkedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view on the back stack, so the binding is dropped
        // here to release the old hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // API 30 (R) and later use the window inset call; older versions fall back to the
        // deprecated soft-input resize mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
        }

        // Scoped to the activity, so this is the same instance the activity and
        // ErrorCompatibilityBottomSheetDialogFragment use, and its values survive navigation.
        val model: OrderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // Resetting before the observer is attached means a SUCCESS or ERROR left over from an
        // earlier visit is replaced by NOT_STARTED, which the observer ignores.
        model.loadingZipStatus.value = LoadingStatus.NOT_STARTED
        locationEditText.hint = "Enter address"
        val linearLayoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
        predictionsRecyclerView.addItemDecoration(dividerItemDecoration)
        predictionsRecyclerView.layoutManager = linearLayoutManager
        // The adapter calls back with the tapped prediction.
        predictionsAdapter = PredictionsDataAdapter(::handlePredictionSelected)
        predictionsRecyclerView.adapter = predictionsAdapter
        predictionsAdapter.notifyDataSetChanged()

        if ((activity as OrderSimActivity?)!!.shouldShowAutomaticLocationOption()) {
            allowLocationContainer.visibility = View.VISIBLE
        } else {
            allowLocationContainer.visibility = View.GONE
        }

        locationEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Searching starts at three characters: "ab" does nothing, while "abc" and every
                // later edit each start a new search; deleting back to two characters leaves the
                // old list in place.
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 2) {
                        (activity as OrderSimActivity?)!!.callPlacesSearch(s.toString())
                    }
                }
            },
        )

        // Posting null empties the shared prediction list, so the next visit does not open with
        // stale results.
        cancelButton.setUltraSafeOnClickListener {
            locationEditText.setText("")
            locationEditText.clearFocus()
            hideKeyboard()
            model.compatibilityPredictionArray.postValue(null)
            findNavController().popBackStackSafe()
        }

        allowLocationContainer.setOnClickListener {
            hideKeyboard()
            (activity as OrderSimActivity).getLocation()
        }

        model.compatibilityPredictionArray.observe(viewLifecycleOwner, ::updatePredictions)
        model.loadingZipStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadingStatus.SUCCESS -> {
                    // While an address is being edited, a successful lookup goes straight to
                    // processing, and the flag is cleared so the next SUCCESS takes the IMEI path.
                    if (model.editCompatibilityAddress) {
                        hideKeyboard()
                        val action =
                            CompatibilitySearchAddressFragmentDirections
                                .actionProcessCompatibilityFragment()
                        findNavController().navigateSafe(action)
                        model.editCompatibilityAddress = false
                    } else {
                        (activity as OrderSimActivity).getImei()
                    }
                }

                LoadingStatus.ERROR -> {
                    hideKeyboard()
                    // A new sheet is shown on each ERROR emission, with an empty tag.
                    val bottomSheetDialogFragment = ErrorCompatibilityBottomSheetDialogFragment()
                    bottomSheetDialogFragment.show(childFragmentManager, "")
                }

                else -> {
                }
            }
        }

        // null is ignored. "unsure" with no compatibilityModel goes to device selection even while
        // editing. "unsure" with a model, or any other value, goes to processing, but only when no
        // address edit is in progress, because the SUCCESS branch handles navigation in that case.
        model.compatibilityImei.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == "unsure") {
                    if (model.compatibilityModel.value == null) {
                        hideKeyboard()
                        val action =
                            CompatibilitySearchAddressFragmentDirections
                                .actionCompatibilityDeviceSelectionFragment()
                        findNavController().navigateSafe(action)
                    } else {
                        if (!model.editCompatibilityAddress) {
                            hideKeyboard()
                            val action =
                                CompatibilitySearchAddressFragmentDirections
                                    .actionProcessCompatibilityFragment()
                            findNavController().navigateSafe(action)
                        }
                    }
                } else {
                    if (!model.editCompatibilityAddress) {
                        hideKeyboard()
                        val action =
                            CompatibilitySearchAddressFragmentDirections
                                .actionProcessCompatibilityFragment()
                        findNavController().navigateSafe(action)
                    }
                }
            }
        }
    }

    override fun reloadData() {}

    private fun hideKeyboard() {
        // Focus is cleared before the activity hides the keyboard for this field.
        locationEditText.clearFocus()
        (activity as OrderSimActivity).hideSoftKeyboard(locationEditText)
    }

    private fun handlePredictionSelected(prediction: LocationCompatibilityPrediction) {
        selectPrediction(prediction)
    }

    /**
     * A null selection does nothing. When the view model reports a zip-only selection, no geocode
     * request is made from here.
     */
    private fun selectPrediction(selectedItem: LocationCompatibilityPrediction?) {
        if (selectedItem != null) {
            val orderSimViewModel: OrderSimViewModel =
                ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
            val isZipOnlySelection = orderSimViewModel.checkIsZipOnlySelection(selectedItem)
            if (isZipOnlySelection.not()) {
                (activity as OrderSimActivity).getGeocodeFromLocationId(selectedItem.id)
            }
        }
    }

    private fun updatePredictions(data: ArrayList<LocationCompatibilityPrediction>?) {
        val adapter = predictionsAdapter
        // A null list and an empty list both clear the adapter; either way the whole list is
        // redrawn.
        if (data.isNullOrEmpty()) {
            adapter.setData(null)
        } else {
            adapter.setData(data.toTypedArray())
        }
        adapter.notifyDataSetChanged()
    }
}
