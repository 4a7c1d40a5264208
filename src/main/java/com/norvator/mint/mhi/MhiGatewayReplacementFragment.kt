/*
 * Shows the gateway replacement screen. It asks the activity-scoped SettingsViewModel to load the
 * replacement gateway, enables the activate button once that gateway is available, and swaps the
 * button for a loader while activation is saving. Tapping activate sends the account's user ID to
 * the view model. The outcome comes back through replaceGatewaySuccess, which shows a success or
 * error toast, clears the value and leaves the screen.
 */
package com.norvator.mint.mhi

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.ToastType
import com.norvator.mint.databinding.FragmentMhiGatewayReplacementBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class MhiGatewayReplacementFragment : Fragment() {

    private var binding: FragmentMhiGatewayReplacementBinding? = null
    /**
     * Keeps only the text after the last dot, so the qualified class name becomes
     * "MhiGatewayReplacementFragment". It is the screen name in every tracking call.
     */
    private val simpleName = MhiGatewayReplacementFragment::class.java.name.substringAfterLast(".")

    // Reports a tapped element to analytics
    private fun trackElementTap(elementText: String, elementId: String, destination: String = findNavController().currentDestination?.label.toString()) {
        // When no destination is passed, it defaults to the current destination's label. If there
        // is no destination or label, that label becomes the text "null".
        AccountManagementTrackingManager.elementTapped(elementText, MintHelper.getElementId(elementId), destination, simpleName)
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStackSafe()
        trackElementTap(resources.getString(R.string.arrow), getBinding().backButton.toString())
    }

    private fun onGatewayAvailabilityChanged(available: Boolean?) {
        // The button is enabled only for an exact true, so null counts as unavailable.
        getBinding().activateButton.isEnabled = available == true
    }

    private fun onReplaceSavingChanged(isSaving: Boolean?) {
        // The loader and activate button swap, so only one shows at a time; null counts as not
        // saving.
        if (isSaving == true) {
            getBinding().loaderButton.visibility = View.VISIBLE
            getBinding().activateButton.visibility = View.GONE
        } else {
            getBinding().loaderButton.visibility = View.GONE
            getBinding().activateButton.visibility = View.VISIBLE
        }
    }

    private fun onActivateClicked(settingsViewModel: SettingsViewModel, view: View) {
        // The account is read at tap time; the activation result arrives later through the
        // replaceGatewaySuccess observer.
        val accountResult = settingsViewModel.account.value
        settingsViewModel.activateReplacementMinternet(accountResult?.userId.toString())
        trackElementTap(getBinding().activateButton.text.toString(), getBinding().activateButton.toString())
        // These events fire on the tap, before the activation outcome is known.
        AccountManagementTrackingManager.gatewayActivated()
        AccountManagementTrackingManager.gatewayConnected()
    }

    private fun onReplaceSuccessChanged(settingsViewModel: SettingsViewModel, success: Boolean?) {
        // Null means there is no pending result and is ignored, so the reset below does not
        // trigger a second toast.
        success?.let {
            if (it) {
                ToastMessageHelper.instance.showStandardTopThreadedToast(
                    requireActivity(),
                    requireView(),
                    resources.getString(R.string.toast_message_mhi_activation_success),
                    resources.getString(R.string.toast_message_mhi_enjoy)
                )
                AccountManagementTrackingManager.toastViewed("${resources.getString(R.string.toast_message_mhi_activation_success)}. ${resources.getString(R.string.toast_message_mhi_enjoy)}", simpleName)
            } else {
                ToastMessageHelper.instance.showStandardTopThreadedToast(
                    requireActivity(),
                    requireView(),
                    resources.getString(R.string.toast_message_mhi_activation_error),
                    resources.getString(R.string.toast_message_mhi_retry),
                    toastType = ToastType.ERROR
                )
                AccountManagementTrackingManager.toastViewed("${resources.getString(R.string.toast_message_mhi_activation_error)}. ${resources.getString(R.string.toast_message_mhi_retry)}", simpleName)
            }

            // Reset
            settingsViewModel.replaceGatewaySuccess.value = null

            // The screen is left after either outcome. Because the value was cleared first, this
            // observer skips the null it now holds. A later visit does not replay the old result
            // from the activity-scoped view model.
            findNavController().popBackStackSafe()
        }
    }


    /**
     * Throws when called while the binding is unset, for example before onCreateView has run.
     */
    fun getBinding() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed for layout parameters only; the fragment attaches the returned
        // view itself.
        binding = FragmentMhiGatewayReplacementBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        (activity as MainActivity).setMainStatusBarColor()

        // Hide the bottom navigation
        (activity as MainActivity).navigation.visibility = View.GONE

        // The view model is scoped to the activity, so its LiveData values outlive this fragment
        // and are shared with other screens.
        val settingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        // Starts loading the replacement gateway; the result reaches the button through the
        // availability observer below.
        settingsViewModel.getReplacementMinternet()

        // When back is clicked
        getBinding().backButton.setOnClickListener {
            onBackClicked(it)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed and
        // do not stack across view recreations.
        settingsViewModel.isGatewayAvailableForActivation().observe(viewLifecycleOwner, Observer {
            onGatewayAvailabilityChanged(it)
        })

        settingsViewModel.isReplaceGatewaySaving().observe(viewLifecycleOwner, Observer {
            onReplaceSavingChanged(it)
        })

        // When button is clicked
        getBinding().activateButton.setOnClickListener {
            onActivateClicked(settingsViewModel, it)
        }

        settingsViewModel.replaceGatewaySuccess.observe(viewLifecycleOwner, Observer {
            onReplaceSuccessChanged(settingsViewModel, it)
        })
    }

    /**
     * Returns the same simple name used for tracking.
     */
    fun getScreenName() = simpleName
}
