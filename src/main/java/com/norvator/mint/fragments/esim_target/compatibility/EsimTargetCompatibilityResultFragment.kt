/*
 * Renders the shared OrderSimViewModel's compatibility result for the Target eSIM and decides
 * whether the buyer may go on. Each non-null value redraws the screen through showResult.
 * showResult grades coverage into one of five images, checks the phone and builds the address
 * line. It enables Continue only when both the coverage and the phone checks pass. The buttons
 * move on, pick another phone, or clear the address lookup state before a new search.
 */
package com.norvator.mint.fragments.esim_target.compatibility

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
import com.norvator.mint.databinding.FragmentEsimTargetCompatibilityResultBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.ordersim.compatibility.OrderCompatibilityResultFragment
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * The Target eSIM's coverage and device result. The plans come next only where there is coverage
 * and for a phone that takes an eSIM; otherwise the address or the phone can be changed here.
 */
class EsimTargetCompatibilityResultFragment : MintBaseFragment() {

    private var binding: FragmentEsimTargetCompatibilityResultBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEsimTargetCompatibilityResultBinding.inflate(inflater, container, false)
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
        b.result4GTitle.text = getString(R.string.ordersim_result_coverage_title)
        b.result5GValue.text = getString(R.string.ordersim_result_5g)
        b.updateAddressResultButton.text = getString(R.string.ordersim_result_change_address)
        b.compatibilityResultContinueButton.text = getString(R.string.ordersim_result_see_plans)
        b.compatibilityResultSecondaryButton.text = getString(R.string.ordersim_result_change_device)
        // Null values are skipped, so the last drawn result stays on screen. A value that is
        // already present is drawn as soon as the observer starts.
        model.compatibility.observe(viewLifecycleOwner) { it?.let { result -> showResult(model, result) } }

        b.locationResultBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        b.compatibilityResultContinueButton.setUltraSafeOnClickListener {
            findNavController().navigateSafe(EsimTargetCompatibilityResultFragmentDirections.actionTargetPlanSelectionFragment())
        }
        b.compatibilityResultSecondaryButton.setUltraSafeOnClickListener {
            findNavController().navigateSafe(EsimTargetCompatibilityResultFragmentDirections.actionCompatibilityDeviceSelectionFragment())
        }
        b.updateAddressResultButton.setUltraSafeOnClickListener {
            // The address search checks the new address at once and comes back here.
            model.setEditCompatibilityAddress(true)
            // The ZIP lookup status and the suggestion list are reset first, so the search screen
            // opens without the previous lookup's state.
            model.loadingZipStatus.value = LoadingStatus.NOT_STARTED
            model.compatibilityPredictionArray.value = null
            findNavController().navigateSafe(EsimTargetCompatibilityResultFragmentDirections.actionCompatibilitySearchAddressFragment())
        }
    }

    private fun showResult(model: OrderSimViewModel, result: CompatibilityResult) {
        val b = binding ?: return
        val covered = OrderCompatibilityResultFragment.hasCoverage(result)
        // Grades are checked from EXCELLENT down, ignoring case, and the first one found in the
        // result text wins. The result is null when the text is null or names no grade.
        val quality = listOf("EXCELLENT", "GOOD", "FAIR", "POOR").firstOrNull { result.result?.contains(it, ignoreCase = true) == true }
        // Maps the grade to a level: POOR is 1, FAIR 2, GOOD 3 and EXCELLENT 4. indexOf returns -1
        // when there is no grade, which gives 0. For example, "Good signal" gives quality GOOD and
        // level 3, which shows target_compatility_3.
        val level = listOf("POOR", "FAIR", "GOOD", "EXCELLENT").indexOf(quality) + 1
        b.targetCompImage.setImageResource(
            when (if (covered) level else 0) {
                4 -> R.drawable.target_compatility_4
                3 -> R.drawable.target_compatility_3
                2 -> R.drawable.target_compatility_2
                1 -> R.drawable.target_compatility_1
                else -> R.drawable.target_compatility_0
            }
        )
        b.result4GValue.text = if (covered) quality else getString(R.string.ordersim_result_no_coverage)
        b.result5GValue.visibility = if (covered && result.result5G == true) View.VISIBLE else View.GONE
        // A blank street or city is dropped, but an empty ZIP is kept. For example, street null,
        // city "Austin" and ZIP "78701" give "Austin, 78701".
        b.locationAddressResultValue.text = listOfNotNull(
            model.detectedStreet.value?.takeIf { it.isNotBlank() },
            model.detectedCity.value?.takeIf { it.isNotBlank() },
            model.detectedZip.value,
        ).joinToString(", ")

        // The Target plan is an eSIM: the phone must work on the network and take an eSIM.
        val device = result.device
        // A missing device record counts as compatible. Otherwise compatibility must equal
        // COMPATIBLE exactly, case included. A null compatibility5G passes, while false fails.
        val deviceOk = device == null || (device.compatibility == "COMPATIBLE" && device.compatibility5G != false)
        b.locationWarning.visibility = if (deviceOk) View.GONE else View.VISIBLE
        // The text is filled even while the warning is hidden. It uses the device's name, else the
        // chosen model's name, else an empty string.
        b.locationWarning.text = getString(R.string.ordersim_result_device_no_esim, device?.name ?: model.compatibilityModel.value?.name ?: "")
        b.locationResultTitleLabel.text = getString(
            when {
                !covered -> R.string.ordersim_result_title_no_coverage
                !deviceOk -> R.string.ordersim_result_title_incompatible
                else -> R.string.ordersim_result_title_ok
            }
        )
        // INVISIBLE, unlike GONE, keeps the button's space in the layout while it is hidden.
        b.updateAddressResultButton.visibility = if (covered) View.INVISIBLE else View.VISIBLE
        b.compatibilityResultContinueButton.isEnabled = covered && deviceOk
        // This runs on every redraw, so each new compatibility value sends one tracking event.
        AccountManagementTrackingManager.viewTargetCompatibilityResult(result, model.detectedZip.value)
    }
}
