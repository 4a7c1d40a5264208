/*
 * Shows the address the user entered beside a validated address, both read from a
 * SettingsViewModel shared at activity scope, and lets the user keep one before going back.
 * onCreateView inflates the binding, and onViewCreated fills both panels from the view model and
 * attaches the click handlers. Both choose buttons post VALIDATED to addressVerificationProcess,
 * but only the verified button first copies the validated fields over the shipping fields. Edit
 * and close just pop the back stack.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderAddressVerificationBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class WiFiCallingAddressVerificationFragment : MintBaseFragment() {
    private var orderAddressBinding: FragmentOrderAddressVerificationBinding? = null
    /**
     * Throws with the errorBinding string while orderAddressBinding is null, so every view
     * accessor below works only after onCreateView has set it.
     */
    private val binding
        get() = orderAddressBinding ?: error(getString(R.string.errorBinding))
    private val manualAddressButton get() = binding.manualAddressButton
    private val verifiedAddressButton get() = binding.verifiedAddressButton
    private val shippingAddressOverviewCity get() = binding.shippingAddressOverviewCity
    private val shippingAddressOverviewStreet get() = binding.shippingAddressOverviewStreet
    private val shippingAddressOverviewEditImage get() = binding.shippingAddressOverviewEditImage
    private val verifiedAddressStreet get() = binding.verifiedAddressStreet
    private val verifiedAddressCity get() = binding.verifiedAddressCity
    private val closeButton get() = binding.closeButton
    private lateinit var settingsViewModel: SettingsViewModel

    companion object {
        fun newInstance() = WiFiCallingAddressVerificationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        orderAddressBinding = FragmentOrderAddressVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment reads and writes the same instance as the
        // screens that stored the shipping fields and the validated address.
        settingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        // Prefill the shipping address that was entered
        var rawShippingAddress: String?
        if (settingsViewModel.shippingAddress2.value != null) {
            // The second line is appended after a comma only when it is set, so "12 Main St" and
            // "Apt 4" become "12 Main St, Apt 4".
            rawShippingAddress = "${settingsViewModel.shippingAddress1.value}, ${settingsViewModel.shippingAddress2.value}"
        } else {
            rawShippingAddress = settingsViewModel.shippingAddress1.value
        }
        // Builds a "City, ST Zip" line; for example, city "Austin", state "TX" and zip "78701"
        // give "Austin, TX 78701".
        val rawCityStatePostal = "${settingsViewModel.shippingCity.value}, ${settingsViewModel.shippingState.value} ${settingsViewModel.shippingZip.value}"
        shippingAddressOverviewStreet.text = rawShippingAddress
        shippingAddressOverviewCity.text = rawCityStatePostal

        // Prefill the validate address
        val validatedAddress = settingsViewModel.validatedAddress.value
        // With no validated address, the verified panel keeps the text from its layout.
        if (validatedAddress != null) {
            if (validatedAddress.address2 != null) {
                // Reuses rawShippingAddress for the validated street, since the entered street was
                // already written to its view above.
                rawShippingAddress = "${validatedAddress.address1}, ${validatedAddress.address2}"
            } else {
                rawShippingAddress = validatedAddress.address1
            }
            val rawValidatedCityStatePostal = "${validatedAddress.city}, ${validatedAddress.state} ${validatedAddress.zip}"
            verifiedAddressStreet.text = rawShippingAddress
            verifiedAddressCity.text = rawValidatedCityStatePostal
        }
        // Set up our button listeners
        manualAddressButton.setUltraSafeOnClickListener {
            // The entered shipping fields are kept unchanged. postValue delivers the status on the
            // main thread later, after this click handler has returned.
            settingsViewModel.addressVerificationProcess.postValue(AddressVerificationStatus.VALIDATED)
            navigateBack(it)
        }
        verifiedAddressButton.setUltraSafeOnClickListener {
            // These calls use setValue, so the copied fields are in place before the posted status
            // reaches observers. Each one reads validatedAddress again, so a null validatedAddress
            // sets all five fields to null.
            settingsViewModel.shippingAddress1.value = settingsViewModel.validatedAddress.value?.address1
            settingsViewModel.shippingAddress2.value = settingsViewModel.validatedAddress.value?.address2
            settingsViewModel.shippingCity.value = settingsViewModel.validatedAddress.value?.city
            settingsViewModel.shippingState.value = settingsViewModel.validatedAddress.value?.state
            settingsViewModel.shippingZip.value = settingsViewModel.validatedAddress.value?.zip
            settingsViewModel.addressVerificationProcess.postValue(AddressVerificationStatus.VALIDATED)
            navigateBack(it)
        }
        // Goes back without posting a status, leaving the verification state as it was.
        shippingAddressOverviewEditImage.setUltraSafeOnClickListener {
            navigateBack(it)
        }
        closeButton.setUltraSafeOnClickListener {
            navigateBack(it)
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Shared by all four listeners, so every way out of this screen pops the back stack through
     * popBackStackSafe.
     */
    fun navigateBack(view: View) {
        popBackStackSafe(findNavController())
    }
}
