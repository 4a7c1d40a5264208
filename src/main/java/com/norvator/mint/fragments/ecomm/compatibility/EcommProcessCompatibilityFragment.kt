/*
 * Runs the coverage check for the buyer's detected address and shows the result. It shares the
 * activity-scoped EcommViewModel with the earlier steps: detectedStreet and detectedZip come from
 * there, checkCompatibility fills compatibility and drives compatibilityLoadingStatus, and the
 * status observer chooses between the loader and showResult. Only a covered result enables
 * Continue, which saves the ZIP with UltraKeychainManager and moves on to the personal details;
 * the other buttons go back to the previous step.
 */
package com.norvator.mint.fragments.ecomm.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentEcommCompatibilityResultBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.ecomm.EcommViewModel

/**
 * Checks the coverage at the ZIP (and street) found on the previous screen and shows it: 4G LTE
 * and 5G. Covered, the buyer goes on to the personal details; not covered, back to change the
 * address.
 */
class EcommProcessCompatibilityFragment : EcommBaseFragment() {

    /**
     * Cleared in onDestroyView; the binding getter below throws if it is read outside the view's
     * lifetime.
     */
    private var _binding: FragmentEcommCompatibilityResultBinding? = null

    val binding: FragmentEcommCompatibilityResultBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEcommCompatibilityResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        AccountManagementTrackingManager.screenView(EventPropertyValue.coverageResults)

        binding.mapLayout.visibility = View.GONE
        binding.switchTabRow.visibility = View.GONE
        // Disabled until a result shows coverage, so Continue cannot be pressed while the check is
        // still loading.
        binding.compatibilityResultContinueButton.isEnabled = false

        // LOADING swaps the results for the loader; SUCCESS shows the stored compatibility, ERROR
        // shows the result with null, and any other status changes nothing.
        model.compatibilityLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> {
                    binding.mapLoader.visibility = View.VISIBLE
                    binding.resultsLayout.visibility = View.GONE
                }
                LoadingStatus.SUCCESS -> showResult(model, model.compatibility.value)
                LoadingStatus.ERROR -> showResult(model, null)
                else -> {}
            }
        }

        binding.compatibilityResultContinueButton.setOnClickListener {
            // A null ZIP is not saved, but navigation still goes ahead.
            model.detectedZip.value?.let { UltraKeychainManager.getInstance().setEcommZip(it) }
            findNavController().navigateSafe(EcommProcessCompatibilityFragmentDirections.actionPersonalFragment())
        }
        binding.compatibilityResultSecondaryButton.setOnClickListener { findNavController().popBackStackSafe() }
        binding.updateAddressResultButton.setOnClickListener { findNavController().popBackStackSafe() }
        binding.locationResultBackButton.setOnClickListener { findNavController().popBackStackSafe() }

        // Started after the observer is registered, so the first status change is seen.
        model.checkCompatibility()
    }

    private fun showResult(model: EcommViewModel, result: CompatibilityResult?) {
        binding.mapLoader.visibility = View.GONE
        binding.resultsLayout.visibility = View.VISIBLE
        val street = model.detectedStreet.value?.takeIf { it.isNotBlank() }
        // A blank street is dropped: a street and a ZIP read "street, ZIP", a ZIP alone reads as
        // just the ZIP, and with neither the text is empty.
        binding.locationAddressResultValue.text = listOfNotNull(street, model.detectedZip.value).joinToString(", ")
        // The same reading as the other coverage screens: anything but a 3G-only answer is covered.
        val covered = result?.result != null && result.result?.contains("3G") != true
        // EXCELLENT is tested before GOOD, so a string holding both reads "Excellent"; a covered
        // answer holding neither reads "Fair".
        binding.result4GValue.text = when {
            !covered -> "No coverage"
            result?.result?.contains("EXCELLENT", true) == true -> "Excellent"
            result?.result?.contains("GOOD", true) == true -> "Good"
            else -> "Fair"
        }
        // 5G is reported on its own flag, even when 4G is not covered.
        binding.result5GValue.text = if (result?.result5G == true) "Available" else "Not available"
        binding.locationResultTitleLabel.text = if (covered) "Good news! We've got you covered." else "Sorry, we don't cover this area yet."
        binding.locationWarning.visibility = if (covered) View.GONE else View.VISIBLE
        // A null result, as on the ERROR path, asks the user to try again, while a non-null result
        // without coverage suggests another address; the text is set even when the warning is
        // hidden.
        binding.locationWarning.text = if (result == null) "We couldn't check the coverage. Please try again." else "Try another address."
        binding.compatibilityResultContinueButton.isEnabled = covered
        // Continue is both enabled and visible only when the area is covered.
        binding.compatibilityResultContinueButton.visibility = if (covered) View.VISIBLE else View.GONE
        binding.compatibilityResultSecondaryButton.text = getString(R.string.ordersim_result_other_zip)
    }

    override fun reloadData() {
    }
}
