/*
 * Edits the Wi-Fi calling emergency address through the activity-scoped SettingsViewModel, which
 * holds the address fields. The model's shipping LiveData fill the form, and Save copies the
 * trimmed form text back into them before verifyAddress runs. The addressVerificationProcess
 * observer always drives the loader. While awaitingCheck is set, it also acts on the result: it
 * posts the address, opens the correction choice, or marks the first address line. isSaved and
 * error then either close the screen with a toast or show the backend's message on the form.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEditWifiCallBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * Wi-Fi calling's emergency address. Save checks the address with the address service first: a
 * valid one is saved, a corrected one is offered next to the typed one
 * (WiFiCallingAddressVerificationFragment), an unknown one is marked on the form.
 */
class EditWifiCallFragment : MintBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentEditWifiCallBinding? = null
    /**
     * Filled in onViewCreated before the picker and the state observer use it.
     */
    private lateinit var states: Array<String>

    /** Save was tapped and the address check (or the choice after it) is still to come. */
    private var awaitingCheck = false

    fun getBinding(): FragmentEditWifiCallBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditWifiCallBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.GONE
        }
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        states = resources.getStringArray(R.array.states)
        // The flag is a fragment field, so it outlives the view while the correction screen is on
        // top. Coming back with the flag still set skips the clear and reload, which keeps the
        // address under check.
        if (!awaitingCheck) {
            model.clearAddressValidationValues()
            model.loadWifiCalling()
        }
        // LiveData hands its current value to a new observer. A true or a message left from an
        // earlier visit would otherwise pop this screen or show an error straight away.
        model.isSaved.value = false
        model.error.value = null

        with(getBinding()) {
            collapsingToolbarLayout.title = getString(R.string.settings_menu_wifi_calling)
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            enableWiFiText.text = getString(R.string.wifi_calling_address_text)
            shippingAddress1TitleText.text = getString(R.string.wifi_calling_address1)
            shippingAddress2TitleText.text = getString(R.string.wifi_calling_address2)
            shippingCityTitleText.text = getString(R.string.wifi_calling_city)
            shippingStateTitleText.text = getString(R.string.wifi_calling_state)
            shippingZipTitleText.text = getString(R.string.wifi_calling_zip)
            shippingAddress1AnimatedBorderEditText.setErrorMessage(getString(R.string.ADDRESS_ERROR_TEXT))
            buttonContinue.text = getString(R.string.wifi_calling_save)
            loaderButton.visibility = View.GONE
            shippingStatePicker.visibility = View.GONE
            shippingStatePicker.minValue = 0
            // Picker indexes 0 to size-1 map one to one onto the state names in displayedValues.
            shippingStatePicker.maxValue = states.size - 1
            shippingStatePicker.displayedValues = states
            // Picking only changes the text field; the model gets the state when Save is tapped.
            shippingStatePicker.setOnValueChangedListener { _, _, index -> shippingStateEditText.text = states[index] }
            shippingStateEditText.setOnClickListener {
                shippingStatePicker.visibility = if (shippingStatePicker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            backButton.setOnClickListener { findNavController().popBackStackSafe() }
            buttonContinue.setUltraSafeOnClickListener {
                logElementTapped(buttonContinue.text, buttonContinue)
                shippingStatePicker.visibility = View.GONE
                model.shippingAddress1.value = shippingAddress1EditText.text?.toString()?.trim()
                model.shippingAddress2.value = shippingAddress2EditText.text?.toString()?.trim()
                model.shippingCity.value = shippingCityEditText.text?.toString()?.trim()
                // An empty state becomes null ("" → null), while the other fields keep an empty
                // string.
                model.shippingState.value = shippingStateEditText.text?.toString()?.trim()?.ifEmpty { null }
                model.shippingZip.value = shippingZipEditText.text?.toString()?.trim()
                // Set before verifyAddress so the status observer acts on the result instead of
                // ignoring it.
                awaitingCheck = true
                model.verifyAddress()
            }
        }

        // Save writes the typed values back into these LiveData, which fires the observers again;
        // fill leaves a field alone when its text already matches.
        model.shippingAddress1.observe(viewLifecycleOwner) { fill(getBinding().shippingAddress1EditText, it) }
        model.shippingAddress2.observe(viewLifecycleOwner) { fill(getBinding().shippingAddress2EditText, it) }
        model.shippingCity.observe(viewLifecycleOwner) { fill(getBinding().shippingCityEditText, it) }
        model.shippingState.observe(viewLifecycleOwner) { state ->
            getBinding().shippingStateEditText.text = state ?: ""
            // indexOf gives -1 for a null or unknown state, and the picker then stays where it
            // was.
            states.indexOf(state).takeIf { it >= 0 }?.let { getBinding().shippingStatePicker.value = it }
        }
        model.shippingZip.observe(viewLifecycleOwner) { fill(getBinding().shippingZipEditText, it) }

        model.addressVerificationProcess.observe(viewLifecycleOwner) { status ->
            val loading = status == AddressVerificationStatus.LOADING || model.isSaving.value == true
            getBinding().loaderButton.visibility = if (loading) View.VISIBLE else View.GONE
            getBinding().buttonContinue.visibility = if (loading) View.GONE else View.VISIBLE
            // Statuses that arrive with no Save pending, such as the value delivered on observe,
            // only update the loader.
            if (!awaitingCheck) return@observe
            when (status) {
                AddressVerificationStatus.VALIDATED -> {
                    awaitingCheck = false
                    getBinding().shippingAddress1AnimatedBorderEditText.showDefaultState()
                    // The flag is cleared before posting, so a later status cannot post the
                    // address a second time.
                    model.postWifiCalling()
                }
                AddressVerificationStatus.CORRECTION -> {
                    // Shown once: closing the suggestion comes back to the form, not to it again.
                    model.addressVerificationProcess.value = AddressVerificationStatus.NOT_STARTED
                    // awaitingCheck is left set here, so the return from the suggestion screen
                    // keeps the fields instead of reloading them.
                    findNavController().navigateSafe(
                        EditWifiCallFragmentDirections.actionWiFiCallingAddressVerificationFragment()
                    )
                }
                // Both outcomes end the pending check and show the first line's current error
                // message.
                AddressVerificationStatus.NOT_FOUND, AddressVerificationStatus.ERROR -> {
                    awaitingCheck = false
                    getBinding().shippingAddress1AnimatedBorderEditText.showErrorState()
                    logErrorViewed(getString(R.string.ADDRESS_ERROR_TEXT))
                }
                else -> {}
            }
        }
        model.isSaved.observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                // Reset before leaving, so the shared model does not redeliver true to the next
                // screen that observes it.
                model.isSaved.value = false
                findNavController().popBackStackSafe()
                ToastMessageHelper.getInstance().showStandardTopToast(
                    view, getString(R.string.toast_message_all_set), getString(R.string.wifi_calling_saved)
                )
            }
        }
        model.error.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                // The backend's message replaces the address error text on the first line until
                // the next onViewCreated sets it back.
                getBinding().shippingAddress1AnimatedBorderEditText.setErrorMessage(message)
                getBinding().shippingAddress1AnimatedBorderEditText.showErrorState()
                logErrorViewed(message)
            }
        }
    }

    private fun fill(field: android.widget.EditText, value: String?) {
        // null counts as empty text, so a field holding "" with a null value is not touched.
        if (field.text?.toString() != (value ?: "")) field.setText(value ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped with the
        // view.
        binding = null
    }

    override fun reloadData() {
        // Reloads the saved address from the backend; the observers then overwrite the form.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].loadWifiCalling()
    }
}
