/*
 * Shows the shipping address the user typed next to a validated version held in the
 * activity-scoped ReplacementSimViewModel, and lets the user pick one. Picking the validated
 * address copies its fields into the view model's shipping LiveData, while every other button
 * leaves them unchanged. All four buttons end in navigateAfterAddressAction, which decides by the
 * clicked view. Close and edit go back, and the other two continue to adding a payment method if
 * the card has expired, or to purchase confirmation otherwise. The view model must already hold
 * validatedAddress when this view is created.
 */
package com.norvator.mint.fragments.settings.replacesim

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
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.model.AddressVerificationResult

class DeliveryAddressVerificationFragment : MintBaseFragment() {

    private var binding: FragmentOrderAddressVerificationBinding? = null
    private val viewBinding: FragmentOrderAddressVerificationBinding
        get() = binding ?: error(getString(R.string.errorBinding))

    /**
     * Assigned in onViewCreated; the click handlers depend on it having been set there first.
     */
    lateinit var viewModel: ReplacementSimViewModel
    private val closeButton
        get() = viewBinding.closeButton
    private val manualAddressButton
        get() = viewBinding.manualAddressButton
    private val verifiedAddressButton
        get() = viewBinding.verifiedAddressButton
    private val verifiedAddressCity
        get() = viewBinding.verifiedAddressCity
    private val verifiedAddressStreet
        get() = viewBinding.verifiedAddressStreet
    private val shippingAddressOverviewStreet
        get() = viewBinding.shippingAddressOverviewStreet
    private val shippingAddressOverviewCity
        get() = viewBinding.shippingAddressOverviewCity
    private val shippingAddressOverviewEditImage
        get() = viewBinding.shippingAddressOverviewEditImage


    override fun reloadData() {
        TODO("not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderAddressVerificationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(ReplacementSimViewModel::class.java)

        // The second line is appended only when it is non-null, for example "12 Main St, Apt 4" or
        // just "12 Main St".
        val typedStreet = if (viewModel.shippingAddress2.value == null) {
            viewModel.shippingAddress1.value
        } else {
            "${viewModel.shippingAddress1.value}, ${viewModel.shippingAddress2.value}"
        }
        // Joins city, state and zip, for example "Springfield, IL 62701".
        val typedCity = "${viewModel.shippingCity.value}, ${viewModel.shippingState.value} ${viewModel.shippingZip.value}"
        shippingAddressOverviewStreet.text = typedStreet
        shippingAddressOverviewCity.text = typedCity

        // Forced non-null, so creating this view throws if no validated address was stored
        // beforehand.
        val validatedAddress = (viewModel.validatedAddress.value)!!
        val verifiedStreet = if (validatedAddress.address2 == null) {
            validatedAddress.address1
        } else {
            "${validatedAddress.address1}, ${validatedAddress.address2}"
        }
        val verifiedCity = "${validatedAddress.city}, ${validatedAddress.state} ${validatedAddress.zip}"
        verifiedAddressStreet.text = verifiedStreet
        verifiedAddressCity.text = verifiedCity

        manualAddressButton.setUltraSafeOnClickListener { onManualAddressClicked(it) }
        // The validated address is captured when the view is created, so a later change to the
        // LiveData is not seen by this button.
        verifiedAddressButton.setUltraSafeOnClickListener { onValidatedAddressClicked(validatedAddress, it) }
        shippingAddressOverviewEditImage.setUltraSafeOnClickListener { onEditAddressClicked(it) }
        closeButton.setUltraSafeOnClickListener { onCloseClicked(it) }
    }

    // used manual address
    private fun onManualAddressClicked(view: View) {
        navigateAfterAddressAction(view)
    }

    // pressed verified address button, the validated address is stored in the view model
    private fun onValidatedAddressClicked(addressData: AddressVerificationResult, view: View) {
        // Overwrites every typed field, including setting address2 to null when the validated
        // address has no second line, which clears the typed one.
        viewModel.shippingAddress1.value = addressData.address1
        viewModel.shippingAddress2.value = addressData.address2
        viewModel.shippingCity.value = addressData.city
        viewModel.shippingState.value = addressData.state
        viewModel.shippingZip.value = addressData.zip
        navigateAfterAddressAction(view)
    }

    // just pressed edit image
    private fun onEditAddressClicked(view: View) {
        navigateAfterAddressAction(view)
    }

    // just pressed close button
    private fun onCloseClicked(view: View) {
        navigateAfterAddressAction(view)
    }

    private fun navigateAfterAddressAction(view: View) {
        // leave back to previous fragment to correct address if they pressed close button, or if pressed edit button
        if (view == closeButton || view == shippingAddressOverviewEditImage) {
            findNavController().popBackStack()
            return
        }

        // if credit card is expired : they must add a new card
        if (viewModel.billingData.value?.hasExpired == true) {
            findNavController().navigateSafe(
                DeliveryAddressVerificationFragmentDirections.actionToAddPaymentMethodFragment()
            )
            return
        }

        // confirm order fragment
        findNavController().navigateSafe(
            DeliveryAddressVerificationFragmentDirections.actionToConfirmPurchaseFragment()
        )
    }
}
