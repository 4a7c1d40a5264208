/*
 * Collects the shipping address and, when the switch is on, a separate billing address, reading
 * and writing them through the activity-scoped OrderSimViewModel. onViewCreated loads the states
 * array, builds both state pickers from it, prefills the fields, and binds the billing switch to
 * the view model and the billing section's visibility. Continue runs validate, which asks the view
 * model to judge each field and lets check mark it; only when every judged field passes does it
 * navigate to the personal details.
 */
package com.norvator.mint.fragments.ordersim.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.databinding.FragmentOrderAddressBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.OrderSimViewModel

/**
 * Where the starter kit is sent: the shipping address, filled in from the address whose coverage
 * was checked, and a billing address when the card's differs. Each field is checked on continue
 * and a wrong one shows its message.
 */
class OrderAddressFragment : MintBaseFragment() {

    private var binding: FragmentOrderAddressBinding? = null
    /**
     * Set in onViewCreated before either picker is built; setupStatePicker and its listeners read
     * it, and reaching them first would throw UninitializedPropertyAccessException.
     */
    private lateinit var states: Array<String>

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderAddressBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        b.collapsingToolbarLayout.title = getString(R.string.ordersim_address_title)
        b.descriptionText.text = getString(R.string.ordersim_address_text)
        b.cardInfoText.text = getString(R.string.ordersim_address_billing_switch)
        b.buttonContinue.text = getString(R.string.ordersim_result_continue)
        b.loaderButton.visibility = View.GONE
        b.shippingZipEditText.numberOfChars = 5
        b.billingZipEditText.numberOfChars = 5

        states = resources.getStringArray(R.array.states)
        setupStatePicker(b.shippingStatePicker, b.shippingStateEditText)
        setupStatePicker(b.billingStatePicker, b.billingStateEditText)

        // The checked address comes first; a later visit shows what was entered.
        b.shippingAddress1EditText.setText(model.shippingAddress1.value ?: model.detectedStreet.value)
        b.shippingAddress2EditText.setText(model.shippingAddress2.value)
        b.shippingCityEditText.setText(model.shippingCity.value ?: model.detectedCity.value)
        // The state field is a plain TextView, so it falls back to an empty string when neither a
        // saved nor a detected state exists.
        b.shippingStateEditText.text = model.shippingState.value ?: model.detectedState.value ?: ""
        // Zip tries three sources in order: with shippingZip and detectedZip null and
        // compatibilityZip "10001", the field shows "10001".
        b.shippingZipEditText.setText(model.shippingZip.value ?: model.detectedZip.value ?: model.compatibilityZip.value)
        // Billing fields have no detected fallback; a null value leaves the field empty, as
        // TextView.setText treats null as empty text.
        b.billingAddress1EditText.setText(model.billingAddress1.value)
        b.billingAddress2EditText.setText(model.billingAddress2.value)
        b.billingCityEditText.setText(model.billingCity.value)
        b.billingStateEditText.text = model.billingState.value ?: ""
        b.billingZipEditText.setText(model.billingZip.value)

        // Compared with true so a null value counts as off and hides the billing section.
        b.billingAddressSwitch.isChecked = model.isBillingAddressDifferent.value == true
        b.billingAddressView.visibility = if (b.billingAddressSwitch.isChecked) View.VISIBLE else View.GONE
        // Attached after the switch is restored, so restoring it does not write back to the view
        // model; later toggles update both the model and the section.
        b.billingAddressSwitch.setOnCheckedChangeListener { _, checked ->
            model.isBillingAddressDifferent.value = checked
            b.billingAddressView.visibility = if (checked) View.VISIBLE else View.GONE
        }

        b.orderAddressBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        b.buttonContinue.setUltraSafeOnClickListener {
            // A failed validation does nothing more than the error marks check has already shown.
            if (validate(model, b)) findNavController().navigateSafe(OrderAddressFragmentDirections.actionOrderPersonalFragment())
        }
    }

    /** A tap on the state shows the list; choosing a state writes its code and hides the list. */
    private fun setupStatePicker(picker: android.widget.NumberPicker, field: TextView) {
        picker.minValue = 0
        // The range 0..size-1 matches displayedValues, which NumberPicker requires to cover every
        // value between min and max.
        picker.maxValue = states.size - 1
        picker.displayedValues = states
        picker.visibility = View.GONE
        field.setOnClickListener {
            // Starts the list on the state already shown; indexOf gives -1 for an empty or unknown
            // text, and then the picker keeps its last value.
            states.indexOf(field.text.toString()).takeIf { it >= 0 }?.let { picker.value = it }
            picker.visibility = View.VISIBLE
        }
        // Writes on every step the wheel moves, so the field follows the scroll before the list is
        // closed.
        picker.setOnValueChangedListener { _, _, index -> field.text = states[index] }
        // Only a click on the picker itself hides it again.
        picker.setOnClickListener { picker.visibility = View.GONE }
    }

    /** Checks every field (not only the first wrong one) so all messages show at once. */
    private fun validate(model: OrderSimViewModel, b: FragmentOrderAddressBinding): Boolean {
        // check is evaluated before && ok on each line, so it always runs; with ok && check the
        // first failure would skip marking the later fields. E.g. street wrong, city right: ok is
        // false after this line and stays false after the city line, which still shows the city as
        // correct.
        var ok = check(model.validateShippingAddress1(b.shippingAddress1EditText.text?.toString()), b.shippingAddress1AnimatedBorderEditText, b.shippingAddress1ErrorText, R.string.ordersim_address_error_street)
        // The second address line is passed to the model, but its result neither changes ok nor
        // marks the field.
        model.validateShippingAddress2(b.shippingAddress2EditText.text?.toString())
        ok = check(model.validateShippingCity(b.shippingCityEditText.text?.toString()), b.shippingCityAnimatedBorderEditText, b.shippingCityErrorText, R.string.ordersim_address_error_city) && ok
        ok = check(model.validateShippingState(b.shippingStateEditText.text?.toString()), b.shippingStateAnimatedBorderEditText, b.shippingStateErrorText, R.string.ordersim_address_error_state) && ok
        ok = check(model.validateShippingZip(b.shippingZipEditText.text?.toString()), b.shippingZipAnimatedBorderEditText, b.shippingZipErrorText, R.string.ordersim_address_error_zip) && ok
        if (b.billingAddressSwitch.isChecked) {
            ok = check(model.validateBillingAddress1(b.billingAddress1EditText.text?.toString()), b.billingAddress1AnimatedBorderEditText, b.billingAddress1ErrorText, R.string.ordersim_address_error_street) && ok
            model.validateBillingAddress2(b.billingAddress2EditText.text?.toString())
            ok = check(model.validateBillingCity(b.billingCityEditText.text?.toString()), b.billingCityAnimatedBorderEditText, b.billingCityErrorText, R.string.ordersim_address_error_city) && ok
            ok = check(model.validateBillingState(b.billingStateEditText.text?.toString()), b.billingStateAnimatedBorderEditText, b.billingStateErrorText, R.string.ordersim_address_error_state) && ok
            ok = check(model.validateBillingZip(b.billingZipEditText.text?.toString()), b.billingZipAnimatedBorderEditText, b.billingZipErrorText, R.string.ordersim_address_error_zip) && ok
        }
        return ok
    }

    /**
     * Returns valid unchanged so validate can chain it; the same message goes to the container and
     * to the text beneath it.
     */
    private fun check(valid: Boolean, container: AnimatedBorderEditTextView, errorText: TextView, message: Int): Boolean {
        if (valid) {
            container.showCorrectState()
            errorText.visibility = View.GONE
        } else {
            container.setErrorMessage(getString(message))
            container.showErrorState()
            errorText.text = getString(message)
            errorText.visibility = View.VISIBLE
        }
        return valid
    }
}
