/*
 * Shows a loading screen while the activity-scoped device view model calls its APIs. It then moves
 * to a connected or a not-connected screen, depending on the power-on status the view model
 * reports. The binding is created in onCreateView and read through getBinding, which throws with
 * the errorBinding message if the binding is absent. onResume hides the activity's bottom
 * navigation and resets the status bar each time the screen comes back to the foreground.
 */
package com.norvator.mint.fragments.mhi.adminpass

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiLoadingConnectionBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MhiLoadingConnectionFragment : MintBaseFragment() {
    private var binding: FragmentMhiLoadingConnectionBinding? = null
    private val getBinding get() = binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the keyboard hidden and pans the window instead of resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = FragmentMhiLoadingConnectionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        // setDecorFitsSystemWindows exists only from API 30 (R), so older versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }


    /**
     * Calls the device APIs and observes the power-on status: on success it navigates to the
     * "ConnectedToNetwork" fragment, on error to the "NotConnectedToNetwork" fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so the status seen here is shared with other
        // fragments of the same activity.
        val viewModel = ViewModelProvider(requireActivity()).get(
            MhiDeviceViewModel::class.java
        )

        // This runs on every view creation, so returning to this screen starts the API calls
        // again.
        viewModel.callApis()

        // Because the observer is tied to viewLifecycleOwner, it is removed with the view. A
        // status already held in the LiveData is delivered at once, which can navigate away
        // immediately.
        viewModel.powerOnStatus.observe(
            viewLifecycleOwner,
            MhiLoadingConnectionObserver {
                // Statuses other than ERROR and SUCCESS leave the screen in place.
                when (it) {
                    LoadingStatus.ERROR -> {
                        navigateSafe(findNavController(), MhiLoadingConnectionFragmentDirections.actionNotConnectedToNetwork())
                    }

                    LoadingStatus.SUCCESS -> {
                        navigateSafe(findNavController(), MhiLoadingConnectionFragmentDirections.actionConnectedToNetwork())
                    }

                    else -> {}
                }
            }
        )
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
