/*
 * Shows the outcome of the coverage and phone check held in the activity-scoped OrderSimViewModel
 * and picks the next step of the starter kit order. The compatibility LiveData drives showResult,
 * which fills the address line, the device line, the title and the continue button. hasCoverage is
 * the one rule used both there and when continue is tapped. The binding lives only between
 * onCreateView and onDestroyView, so later callbacks read it through a null check.
 */
package com.norvator.mint.fragments.ordersim.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderCompatibilityResultBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * The starter kit's coverage and device result. The kit is sent only where there is coverage and
 * for a phone that works on the network; otherwise the address (or another ZIP) and the phone can
 * be changed here.
 */
class OrderCompatibilityResultFragment : MintBaseFragment() {

    private var binding: FragmentOrderCompatibilityResultBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderCompatibilityResultBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        b.locationAddressResultTitle.text = getString(R.string.ordersim_result_coverage_title)
        b.locationDeviceResultTitle.text = getString(R.string.ordersim_result_device_title)
        b.locationAddressResultButton.text = getString(R.string.ordersim_result_change_address)
        b.locationDeviceResultButton.text = getString(R.string.ordersim_result_change_device)
        b.locationResultDisclaimerLabel.text = getString(R.string.ordersim_result_disclaimer)
        // Observing with the view lifecycle calls showResult with the current value when the view
        // starts and again on every later change.
        model.compatibility.observe(viewLifecycleOwner) { showResult(model, it) }

        b.locationResultBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        b.locationAddressResultButton.setUltraSafeOnClickListener {
            // The address search checks the new address at once and comes back here.
            model.setEditCompatibilityAddress(true)
            // The address search then starts without the previous load status or suggestion list.
            model.loadingZipStatus.value = LoadingStatus.NOT_STARTED
            model.compatibilityPredictionArray.value = null
            // This asks to pop back to the address search and keep it (inclusive is false). Only
            // when popBackStackSafe reports false is a new one opened through the action.
            if (!findNavController().popBackStackSafe(R.id.compatibilitySearchAddressFragment, false)) {
                findNavController().navigateSafe(OrderCompatibilityResultFragmentDirections.actionCompatibilitySearchAddressFragment())
            }
        }
        b.locationDeviceResultButton.setUltraSafeOnClickListener {
            findNavController().navigateSafe(OrderCompatibilityResultFragmentDirections.actionCompatibilityDeviceSelectionFragment())
        }
        b.locationResultContinueButton.setUltraSafeOnClickListener {
            val result = model.compatibility.value
            if (hasCoverage(result)) {
                findNavController().navigateSafe(OrderCompatibilityResultFragmentDirections.actionOrderAddressFragment())
            } else {
                // No coverage here: try the coverage of another ZIP.
                findNavController().navigateSafe(OrderCompatibilityResultFragmentDirections.actionZipOrderSimFragment())
            }
        }
    }

    private fun showResult(model: OrderSimViewModel, result: CompatibilityResult?) {
        val b = binding ?: return
        val covered = hasCoverage(result)
        // The first QUALITIES word found, case-insensitively and in list order; for "good 4G" it
        // is "GOOD". It is null only when no word matches, which means no coverage, and then it is
        // not shown.
        val quality = result?.result?.let { r -> QUALITIES.firstOrNull { r.contains(it, ignoreCase = true) } }
        // Street and city are dropped when null or blank, and the ZIP only when null. For example,
        // street "1 Main St", a blank city and ZIP "12345" give "1 Main St, 12345" above the
        // coverage line.
        b.locationAddressResultValue.text = listOfNotNull(
            model.detectedStreet.value?.takeIf { it.isNotBlank() },
            model.detectedCity.value?.takeIf { it.isNotBlank() },
            model.detectedZip.value,
        ).joinToString(", ") + "\n" + if (covered) getString(R.string.ordersim_result_coverage_value, quality) else getString(R.string.ordersim_result_no_coverage)
        b.locationAddressResultImage.setImageResource(if (covered) R.drawable.ic_checkmark_24px else R.drawable.ic_warning_24px)

        val device = result?.device
        // True only for a known device whose compatibility is exactly "INCOMPATIBLE". A missing
        // device is not incompatible, so it gets the checkmark while its text reads unknown.
        val incompatible = device?.compatibility == "INCOMPATIBLE"
        b.locationDeviceResultValue.text = when {
            device == null -> getString(R.string.ordersim_result_device_unknown)
            incompatible -> getString(R.string.ordersim_result_device_incompatible, device.name ?: model.compatibilityModel.value?.name ?: "")
            else -> getString(R.string.ordersim_result_device_compatible, device.name ?: model.compatibilityModel.value?.name ?: "")
        }
        b.locationDeviceResultImage.setImageResource(if (incompatible) R.drawable.ic_warning_24px else R.drawable.ic_checkmark_24px)

        // No coverage outranks an incompatible phone, so a result that fails both gets the
        // no-coverage title.
        b.locationResultTitleLabel.text = getString(
            when {
                !covered -> R.string.ordersim_result_title_no_coverage
                incompatible -> R.string.ordersim_result_title_incompatible
                else -> R.string.ordersim_result_title_ok
            }
        )
        // Without coverage the button offers another ZIP and stays enabled whatever the phone.
        // With coverage it is disabled only for an incompatible phone, since !(true && true) is
        // false.
        b.locationResultContinueButton.text = getString(if (covered) R.string.ordersim_result_continue else R.string.ordersim_result_other_zip)
        // An incompatible phone can't use the SIM: only a change of phone goes on.
        b.locationResultContinueButton.isEnabled = !(covered && incompatible)
    }

    companion object {
        private val QUALITIES = listOf("EXCELLENT", "GOOD", "FAIR", "POOR")

        /** Coverage means a 4G quality word; "3G" alone is no coverage for the network. */
        fun hasCoverage(result: CompatibilityResult?): Boolean {
            // A null result or null result text means no coverage. The "3G" test is case-sensitive
            // and vetoes any quality word: "GOOD 3G" gives false, "GOOD 4G" gives true, and text
            // with no quality word gives false.
            val r = result?.result ?: return false
            return !r.contains("3G") && QUALITIES.any { r.contains(it, ignoreCase = true) }
        }
    }
}
