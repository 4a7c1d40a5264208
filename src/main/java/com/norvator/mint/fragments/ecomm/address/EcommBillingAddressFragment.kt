/*
 * Collects the billing address in a form prefilled from the activity-scoped EcommViewModel, checks
 * each field with the model's validators, and writes the trimmed values back to it. When shipping
 * goes to the same address (always in the eSIM flow), the billing values are copied into the
 * shipping fields and the model's verifyAddress is started. The result arrives through
 * addressVerificationProcess, which onViewCreated observes and onVerification handles by
 * navigating on or showing an error. When shipping is separate, the flow moves to the
 * shipping-address screen instead. The view model is shared with the other checkout screens, so
 * the values stored here are the ones they read.
 */
package com.norvator.mint.fragments.ecomm.address

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentBillingAddressLayoutBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import kotlinx.coroutines.Job

/**
 * Billing-address screen. It sets the title, shows the legal HTML text, takes the billing address
 * (and, unless the box is cleared, ships to it), and disconnects the wallet when the fragment is
 * destroyed.
 */
class EcommBillingAddressFragment : EcommBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView while clearBinding is true, so binding may
     * only be read between those two calls.
     */
    private var _binding: FragmentBillingAddressLayoutBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val collapsingToolbarLayout
        get() = binding.collapsingToolbarLayout


    /**
     * Assigned in onViewCreated; onDestroy checks isInitialized because the fragment can be
     * destroyed without a view ever having been created.
     */
    private lateinit var ecommViewModel: EcommViewModel

    /**
     * Gates both the release of the binding in onDestroyView and the wallet disconnect in
     * onDestroy.
     */
    private var clearBinding: Boolean = true

    private var dataObservationJob: Job? = null

    override fun onStop() {
        super.onStop()
        dataObservationJob?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentBillingAddressLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (clearBinding) {
            _binding = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (clearBinding && ::ecommViewModel.isInitialized) {
            // Runs on the activity-scoped model, so the wallet is cleared for every screen in the
            // activity that shares it.
            ecommViewModel.disconnectAndClearWallet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingToolbarLayout.title = "Payment Information"
        // Scoped to the activity, so this is the same instance the shipping and ZIP screens get,
        // and the values they stored show up here.
        ecommViewModel = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        AccountManagementTrackingManager.screenView(EventPropertyValue.checkoutPaymentInformation)
        val tos = binding.legalContent
        // FROM_HTML_MODE_LEGACY parses the legal string resource as HTML, so its markup renders as
        // styled text.
        val content: Spanned = HtmlCompat.fromHtml(getString(R.string.legal), HtmlCompat.FROM_HTML_MODE_LEGACY)
        tos!!.text = content

        binding.address1EditText.setText(ecommViewModel.billingAddress1.value)
        binding.address2EditText.setText(ecommViewModel.billingAddress2.value)
        binding.cityEditText.setText(ecommViewModel.billingCity.value)
        binding.stateEditText.setText(ecommViewModel.billingState.value)
        // A billing ZIP already entered wins; otherwise the ZIP posted by the coverage check is
        // prefilled. For example, billingZip null and detectedZip "12345" fill in 12345.
        binding.zipEditText.setText(ecommViewModel.billingZip.value ?: ecommViewModel.detectedZip.value)
        // An eSIM ships nothing, so its shipping address is the billing address.
        binding.sameAddressCheckBox.visibility = if (ecommViewModel.isEsimFlow.value == true) View.GONE else View.VISIBLE
        // LiveData delivers any status it already holds once the view starts; onVerification
        // resets it to null after acting, so an old result is not handled twice.
        ecommViewModel.addressVerificationProcess.observe(viewLifecycleOwner) { onVerification(it) }
        binding.buttonContinue.setOnClickListener { onContinue() }
    }

    /**
     * Validates the fields; the address then goes to billing (and to shipping when shipping to
     * it) and on to shipping entry or to the payment method.
     */
    private fun onContinue() {
        val model = ecommViewModel
        val fields = listOf(binding.address1EditText, binding.address2EditText, binding.cityEditText, binding.stateEditText, binding.zipEditText)
        // Null text becomes an empty string, so every validator gets a trimmed non-null value;
        // indices 0 to 4 follow the field list above.
        val values = fields.map { it.text?.toString()?.trim().orEmpty() }
        // Each result is stored in the model's Validated LiveData and then read back below to
        // build the per-field flags.
        model.billingAddress1Validated.value = model.validateBillingAddress1(values[0])
        model.billingAddress2Validated.value = model.validateBillingAddress2(values[1])
        model.billingCityValidated.value = model.validateBillingCity(values[2])
        model.billingStateValidated.value = model.validateBillingState(values[3])
        model.billingZipValidated.value = model.validateBillingZip(values[4])
        val valid = listOf(model.billingAddress1Validated, model.billingAddress2Validated, model.billingCityValidated,
            model.billingStateValidated, model.billingZipValidated).map { it.value == true }
        // Sets or clears every field's error by position, so a field corrected since the last tap
        // loses its old message.
        fields.forEachIndexed { i, field -> field.error = if (valid[i]) null else getString(R.string.ecomm_address_invalid) }
        // Any invalid field ends the tap here, before any address value is written to the model.
        if (valid.contains(false)) {
            binding.errorText.setText(R.string.ecomm_address_invalid)
            binding.errorText.visibility = View.VISIBLE
            return
        }
        binding.errorText.visibility = View.GONE
        model.billingAddress1.value = values[0]
        // An empty second line is stored as null rather than as an empty string.
        model.billingAddress2.value = values[1].ifEmpty { null }
        model.billingCity.value = values[2]
        // State is stored upper-cased, so "ny" becomes "NY".
        model.billingState.value = values[3].uppercase()
        model.billingZip.value = values[4]
        // In the eSIM flow the checkbox is hidden and its state is ignored.
        val sameAddress = model.isEsimFlow.value == true || binding.sameAddressCheckBox.isChecked
        model.isEcommBillingAddressSame.value = sameAddress
        // Copies the values just written, so the shipping fields hold the billing address before
        // verification starts.
        if (sameAddress) {
            model.shippingAddress1.value = model.billingAddress1.value
            model.shippingAddress2.value = model.billingAddress2.value
            model.shippingCity.value = model.billingCity.value
            model.shippingState.value = model.billingState.value
            model.shippingZip.value = model.billingZip.value
        }
        if (sameAddress) {
            model.verifyAddress()
        } else {
            // Separate addresses skip verification here; the shipping screen runs its own
            // verifyAddress.
            findNavController().navigateSafe(R.id.action_shippingAddressFragment)
        }
    }

    /** The shipping address (here the billing one) verified or corrected goes on; otherwise a message. */
    private fun onVerification(status: AddressVerificationStatus?) {
        val model = ecommViewModel
        when (status) {
            AddressVerificationStatus.VALIDATED, AddressVerificationStatus.CORRECTION -> {
                // A returned address replaces the shipping fields; if validatedAddress is null,
                // the values copied in onContinue stay.
                model.validatedAddress.value?.let {
                    model.shippingAddress1.value = it.address1
                    model.shippingAddress2.value = it.address2
                    model.shippingCity.value = it.city
                    model.shippingState.value = it.state
                    model.shippingZip.value = it.zip
                }
                // Reset before navigating so a later observer does not receive this result again.
                model.addressVerificationProcess.value = null
                // updateBillingDetails returns to the previous screen, updatePaymentDetails goes
                // to plan confirmation, and otherwise the flow goes to payment-method selection.
                // Each flag is cleared when used, so it applies to one pass only.
                if (model.updateBillingDetails) {
                    model.updateBillingDetails = false
                    findNavController().popBackStackSafe()
                } else if (model.updatePaymentDetails) {
                    model.updatePaymentDetails = false
                    findNavController().navigateSafe(R.id.action_confirmPlanFragment)
                } else {
                    findNavController().navigateSafe(R.id.action_paymentMethodSelectionFragment)
                }
            }
            // Stays on this screen; the next valid Continue hides the message again.
            AddressVerificationStatus.NOT_FOUND, AddressVerificationStatus.ERROR -> {
                binding.errorText.setText(R.string.ecomm_address_not_verified)
                binding.errorText.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Nothing to reload; the form is filled once in onViewCreated.
     */
    override fun reloadData() {
    }
}
