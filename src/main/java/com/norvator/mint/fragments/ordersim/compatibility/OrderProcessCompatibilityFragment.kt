/*
 * Starts the coverage check in the shared OrderSimViewModel once and turns its loading status into
 * navigation. Success opens the result screen. An error marks the ZIP as invalid in the view model
 * and pops back. The status is set back to NOT_STARTED before either move, so each outcome is
 * acted on once.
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
import com.norvator.mint.databinding.FragmentProcessDeviceCompatibilityBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * Checks the coverage at the ZIP (and street) found so far together with the phone, in the order
 * flows of OrderSimActivity. The answer opens the flow's result screen; a refused check goes back
 * to where the location was given, which shows the location error.
 */
class OrderProcessCompatibilityFragment : MintBaseFragment() {

    private var binding: FragmentProcessDeviceCompatibilityBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentProcessDeviceCompatibilityBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.ordersim_compatibility_process_title)
        b.checkmark.visibility = View.GONE
        // Skipped when the fragment is restored from saved state, so recreating it, as on
        // rotation, does not start a second check while the first one is still answered through
        // the shared view model.
        if (savedInstanceState == null) model.checkCompatibility()
        model.compatibilityLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.SUCCESS -> {
                    // Reset before navigating because the LiveData keeps its last value. An
                    // observer attached later would otherwise see SUCCESS again and navigate a
                    // second time.
                    model.compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
                    findNavController().navigateSafe(OrderProcessCompatibilityFragmentDirections.actionOrderCompatibilityResultFragment())
                }
                LoadingStatus.ERROR -> {
                    model.compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
                    // The error is left in zipError and loadingZipStatus of the shared view model
                    // for the screen that is popped back to.
                    model.zipError.value = "invalid_zip"
                    model.loadingZipStatus.value = LoadingStatus.ERROR
                    findNavController().popBackStackSafe()
                }
                else -> {}
            }
        }
    }
}
