/*
 * Collects the delivery address in a form prefilled from the shipping fields of the
 * activity-scoped EcommViewModel. On Continue, every field goes through the model's shipping
 * validators. Only when all of them pass are the trimmed values stored and verifyAddress started.
 * The result comes back through the addressVerificationProcess LiveData observed in onViewCreated,
 * and onVerification either applies the returned address and navigates on or shows an error. The
 * model is passed into both handlers as an argument instead of being kept in a field.
 */
package com.norvator.mint.fragments.ecomm.address

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentShippingAddressLayoutBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue

/**
 * Delivery-information screen. It sets the title, records the screen view, sets how the window
 * fits the system bars, and takes the shipping address, which the address service verifies before
 * the flow goes on to the payment method.
 */
class EcommShippingAddressFragment : EcommBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView while clearBinding is true; the binding
     * getter throws outside that span.
     */
    private var _binding: FragmentShippingAddressLayoutBinding? = null
    private val binding get() = _binding!!
    private val collapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    private var clearBinding: Boolean = true

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentShippingAddressLayoutBinding.inflate(inflater, container, false)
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
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingToolbarLayout.title = "Delivery Information"
        AccountManagementTrackingManager.screenView(EventPropertyValue.checkoutDeliveryInformation)
        // From API 30 (R), the window stops fitting the system bars, so content can draw under
        // them; older versions instead resize the window when the soft keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.requireActivity().window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            this.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Activity-scoped, so this is the instance the billing and ZIP screens use, and the form
        // shows any shipping address already stored there.
        val model = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        binding.address1EditText.setText(model.shippingAddress1.value)
        binding.address2EditText.setText(model.shippingAddress2.value)
        binding.cityEditText.setText(model.shippingCity.value)
        binding.stateEditText.setText(model.shippingState.value)
        binding.zipEditText.setText(model.shippingZip.value)
        // A status still held by the LiveData is delivered once the view starts; onVerification
        // sets it to null after acting, so an old success does not navigate again.
        model.addressVerificationProcess.observe(viewLifecycleOwner) { status -> onVerification(model, status) }
        binding.buttonContinue.setOnClickListener { onContinue(model) }
    }

    private fun onContinue(model: EcommViewModel) {
        val fields = listOf(binding.address1EditText, binding.address2EditText, binding.cityEditText, binding.stateEditText, binding.zipEditText)
        // Null text becomes an empty string and every value is trimmed; positions 0 to 4 follow
        // the field list.
        val values = fields.map { it.text?.toString()?.trim().orEmpty() }
        // Unlike on the billing screen, these results are used directly and are not stored in the
        // model.
        val valid = listOf(model.validateShippingAddress1(values[0]), model.validateShippingAddress2(values[1]),
            model.validateShippingCity(values[2]), model.validateShippingState(values[3]), model.validateShippingZip(values[4]))
        // Resets every field's error, so a field corrected since the last tap loses its message.
        fields.forEachIndexed { i, field -> field.error = if (valid[i]) null else getString(R.string.ecomm_address_invalid) }
        // Any invalid field stops here and leaves the stored shipping address unchanged.
        if (valid.contains(false)) {
            binding.errorText.setText(R.string.ecomm_address_invalid)
            binding.errorText.visibility = View.VISIBLE
            return
        }
        model.shippingAddress1.value = values[0]
        // An empty second line is stored as null.
        model.shippingAddress2.value = values[1].ifEmpty { null }
        model.shippingCity.value = values[2]
        // State is stored upper-cased, so "ca" becomes "CA".
        model.shippingState.value = values[3].uppercase()
        model.shippingZip.value = values[4]
        // The result arrives later through the observer set in onViewCreated.
        model.verifyAddress()
    }

    /** A verified (or corrected) address goes on; one the service can't find stays here with a message. */
    private fun onVerification(model: EcommViewModel, status: AddressVerificationStatus?) {
        when (status) {
            AddressVerificationStatus.VALIDATED, AddressVerificationStatus.CORRECTION -> {
                // The returned address, when present, overwrites what was typed; a null
                // validatedAddress keeps the entered values.
                model.validatedAddress.value?.let {
                    model.shippingAddress1.value = it.address1
                    model.shippingAddress2.value = it.address2
                    model.shippingCity.value = it.city
                    model.shippingState.value = it.state
                    model.shippingZip.value = it.zip
                }
                // Cleared before navigating so the result is not delivered again to a later
                // observer.
                model.addressVerificationProcess.value = null
                // Hides a not-verified message left from an earlier attempt.
                binding.errorText.visibility = View.GONE
                // updateShippingDetails returns to the previous screen, updatePaymentDetails goes
                // to plan confirmation, and otherwise the flow goes to payment-method selection.
                // The chosen flag is reset, so it applies to this pass only.
                if (model.updateShippingDetails) {
                    model.updateShippingDetails = false
                    findNavController().popBackStackSafe()
                } else if (model.updatePaymentDetails) {
                    model.updatePaymentDetails = false
                    findNavController().navigateSafe(R.id.action_confirmPlanFragment)
                } else {
                    findNavController().navigateSafe(R.id.action_paymentMethodSelectionFragment)
                }
            }
            // Stays on the screen so the address can be edited and submitted again.
            AddressVerificationStatus.NOT_FOUND, AddressVerificationStatus.ERROR -> {
                binding.errorText.setText(R.string.ecomm_address_not_verified)
                binding.errorText.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Nothing to reload; the fields are filled in onViewCreated.
     */
    override fun reloadData() {
    }
}
