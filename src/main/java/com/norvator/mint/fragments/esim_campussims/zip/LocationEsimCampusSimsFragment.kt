/*
 * Shows the start screen of the ZIP coverage check, with two buttons that lead to the same
 * address-search destination. Each button first records on the activity-scoped OrderSimViewModel
 * whether automatic ZIP detection was chosen. The location values in that model are cleared each
 * time the view is created. A Timer is created for each view and cancelled when the fragment is
 * destroyed, but nothing is scheduled on it in this file.
 */
package com.norvator.mint.fragments.esim_campussims.zip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationLocationBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.esim_target.zip.LocationEsimTargetFragmentDirections
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.viewmodels.OrderSimViewModel
import java.util.Timer

class LocationEsimCampusSimsFragment : ActivationBaseFragment() {

    override fun reloadData() {

    }

    // region Variables
    val fragment = ZipEsimCampusSimsFragment()

    private var uiTimer: Timer? = null
    private var _binding: FragmentActivationLocationBinding? = null
    /**
     * Accessing this before onCreateView assigns _binding throws IllegalStateException via
     * error(), with the errorBinding string as its message.
     */
    val binding: FragmentActivationLocationBinding
        get() = _binding ?: error(getString(R.string.errorBinding))
    // endregion

    private fun navigateToSearchAddress() {
        // The action comes from the directions class generated for LocationEsimTargetFragment, not
        // from this fragment's own directions.
        val action = LocationEsimTargetFragmentDirections.actionCompatibilitySearchAddressFragment()
        findNavController().navigateSafe(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ADJUST_PAN shifts the window rather than resizing it when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed when the screen appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // The timer is cancelled in onDestroy or when replaced here, not when the view is destroyed.
        uiTimer?.cancel()
        uiTimer = Timer()
        _binding = FragmentActivationLocationBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setMainStatusBarColor()

        // Because the model is scoped to the activity, values written here stay visible to later
        // fragments in the same activity.
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        binding.faqText.visibility = View.INVISIBLE

        // Clearing happens before either button can be pressed, so location values from an earlier
        // pass through this screen are not carried forward.
        model.clearLocationValues()

        // Update UI
        binding.titleText.text = "Let’s get started"
        binding.subtitleText.text =
            "Provide a ZIP code below and we'll check the coverage in your area."

        binding.automaticZipRecognitionButton.text = "Detect ZIP code automatically"
        binding.manualZipButton.text = "I’ll enter ZIP code manually"

        // Setup UI/Button Actions
        binding.automaticZipRecognitionButton.setUltraSafeOnClickListener {
            // Mark that we're going with automatic ZIP detection
            model.isZipAutoDetection.value = true
            // Both buttons navigate to the same destination, so only the isZipAutoDetection flag
            // set beforehand tells the automatic path apart from the manual one.
            navigateToSearchAddress()
        }
        binding.manualZipButton.setUltraSafeOnClickListener {
            // Mark that we're going with manual ZIP entry
            model.isZipAutoDetection.value = false
            // Navigate to the address search page
            navigateToSearchAddress()
        }

        // Unlike the other buttons, this one uses the plain click listener.
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.faqText.setUltraSafeOnClickListener {
            val modal = InfoModalFragment()
            // The modal is shown on the child fragment manager with an empty tag, so its content
            // depends only on the ACTIVATION_ZIP type.
            modal.setModalType(InfoModalType.ACTIVATION_ZIP)
            modal.show(childFragmentManager, "")
        }
    }
}
