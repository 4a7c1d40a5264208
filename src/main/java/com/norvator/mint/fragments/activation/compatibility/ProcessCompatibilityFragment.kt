/*
 * Starts the compatibility check on the shared ActivationViewModel and then watches its loading
 * status. SUCCESS opens the result screen and ERROR steps back once. Both cases first reset the
 * status to NOT_STARTED so the outcome is handled a single time.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentProcessDeviceCompatibilityBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * Runs the compatibility check of the chosen model or the typed IMEI. The answer opens the result; a refused check
 * goes back to where the phone was given (an unknown IMEI shows there, on its field).
 */
class ProcessCompatibilityFragment : MintBaseFragment() {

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
        (activity as ActivationActivity).setDarkStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_compatibility_process_title)
        b.checkmark.visibility = View.GONE
        // The check starts only on a fresh creation. After a configuration change the shared model
        // keeps its state, and calling checkCompatibility again would start another check.
        if (savedInstanceState == null) model.checkCompatibility()
        // LiveData delivers the current value when the observer is registered, so a status that is
        // already SUCCESS or ERROR on a rebuilt view is handled at once.
        model.compatibilityLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.SUCCESS -> {
                    // The reset happens before navigating. Without it, a later observer of the
                    // same status would see the old SUCCESS and navigate again.
                    model.compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
                    findNavController().navigateSafe(ProcessCompatibilityFragmentDirections.actionCompatibilityResultFragment())
                }
                LoadingStatus.ERROR -> {
                    model.compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
                    // This steps back one entry, to the screen that opened the check.
                    findNavController().popBackStackSafe()
                }
                else -> {}
            }
        }
    }
}
