/*
 * Collects the account number, PIN and ZIP of the account at the carrier the number leaves,
 * sharing them through the activity-scoped ActivationViewModel. onViewCreated fills the fields
 * from the model's stored port values, and one TextWatcher keeps Continue enabled only while
 * allFilled holds. Continue runs validate, which marks every field through showFieldError; only
 * when all pass are the values written back and storePortInDetails called. Then the screen either
 * pops back, when the model's doubleCheckPortInDetails flag was set, or moves on to the personal
 * details. The binding exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.orange.carrierdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrangeCarrierDetailsBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The account at the other carrier that the number leaves: account number, transfer PIN and the account's billing
 * ZIP, with where to find them. Each field is checked when the user goes on (length limits in
 * TrialCarrierDetailsFragment.kt); the details are kept for the port-in, which starts after the personal details.
 */
class OrangeCarrierDetailsFragment : ActivationBaseFragment() {

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not keep
     * the destroyed view tree alive.
     */
    private var binding: FragmentOrangeCarrierDetailsBinding? = null
    /**
     * Throws IllegalStateException if read outside that window; allFilled reads binding directly
     * so it can return false instead.
     */
    private val viewBinding: FragmentOrangeCarrierDetailsBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * Left empty: the fields are filled once from the model when the view is created.
     */
    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment manager adds the returned root to the container
        // itself.
        binding = FragmentOrangeCarrierDetailsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        // Keyed on the activity, so this is the same instance the carrier selection screen wrote
        // selectedCarrier into.
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = viewBinding
        b.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        b.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        // Each emission rebuilds the title, help text and call button; a null carrier gives the
        // default title and an empty name in the help text.
        model.selectedCarrier.observe(viewLifecycleOwner) { carrier ->
            b.collapsingToolbarLayout.title = carrier?.name ?: getString(R.string.activation_carrier_details_title)
            b.generalTitle.text = getString(R.string.activation_carrier_details_help, carrier?.name ?: "")
            val callButton = carrier?.knowledgeBaseConfigs?.callButton
            // The call button and its title show only when the carrier's knowledgeBaseConfigs has
            // a call number.
            b.callButton.visibility = if (callButton?.number != null) View.VISIBLE else View.GONE
            b.callButtonTitle.visibility = b.callButton.visibility
            b.callButton.text = callButton?.text ?: ""
            // Replaced on every emission; the number is checked again, so a click without one does
            // nothing.
            b.callButton.setOnClickListener { callButton?.number?.let { (activity as ActivationActivity).makePhoneCall(it) } }
        }
        b.infoTitle.text = getString(R.string.activation_carrier_details_account_title)
        b.infoText.text = getString(R.string.activation_carrier_details_account_text)
        b.secondTitle.text = getString(R.string.activation_carrier_details_pin_title)
        b.secondText.text = getString(R.string.activation_carrier_details_pin_text)
        b.thirdTitle.text = getString(R.string.activation_carrier_details_zip_title)
        b.thirdText.text = getString(R.string.activation_carrier_details_zip_text)
        b.orangeCarrierDetailsAccountTitleText.text = getString(R.string.activation_carrier_details_account_label)
        b.orangeCarrierDetailsPinLabel.text = getString(R.string.activation_carrier_details_pin_label)
        b.orangeCarrierDetailsZipLabel.text = getString(R.string.activation_carrier_details_zip_label)
        b.orangeCarrierDetailsZipContinueButton.text = getString(R.string.activation_continue)
        // Errors start hidden; only validate shows them.
        listOf(b.accountEditErrorMessage, b.orangeCarrierDetailsPinErrorMessage, b.orangeCarrierDetailsZipErrorMessage)
            .forEach { it.visibility = View.GONE }

        // Restores earlier entries when the screen is shown again; the ZIP falls back to the
        // activation ZIP when no port ZIP was stored.
        b.accountEditText.setText(model.portAccountNumber.value)
        b.orangeCarrierDetailsPinEditText.setText(model.portAccountPin.value)
        b.orangeCarrierDetailsZipEditText.setText(model.portAccountZip.value ?: model.activationZip.value)

        // One watcher on all three fields, so any edit recomputes allFilled over all of them.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                b.orangeCarrierDetailsZipContinueButton.isEnabled = allFilled()
            }
        }
        b.accountEditText.addTextChangedListener(watcher)
        b.orangeCarrierDetailsPinEditText.addTextChangedListener(watcher)
        b.orangeCarrierDetailsZipEditText.addTextChangedListener(watcher)
        // The setText calls above ran before the watcher was added and did not trigger it, so the
        // initial state is set here.
        b.orangeCarrierDetailsZipContinueButton.isEnabled = allFilled()

        b.orangeCarrierDetailsZipContinueButton.setUltraSafeOnClickListener {
            // allFilled only checks presence and ZIP length; ranges and allowed characters are
            // checked only here.
            if (!validate()) return@setUltraSafeOnClickListener
            model.portAccountNumber.value = b.accountEditText.text.toString().trim()
            model.portAccountPin.value = b.orangeCarrierDetailsPinEditText.text.toString().trim()
            // The ZIP is stored untrimmed; validate has already required every character to be a
            // digit, so it holds no spaces.
            model.portAccountZip.value = b.orangeCarrierDetailsZipEditText.text.toString()
            model.storePortInDetails()
            // When set, this visit was a recheck: the flag is cleared so the next visit goes
            // forward, and popping returns to the previous back stack entry.
            if (model.doubleCheckPortInDetails) {
                model.doubleCheckPortInDetails = false
                findNavController().popBackStackSafe()
            } else {
                findNavController().navigateSafe(OrangeCarrierDetailsFragmentDirections.actionPersonalActivationFragment())
            }
        }
        b.orangeCarrierDetailsBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    /**
     * Returns false once the view is gone. The ZIP must have exactly MAX_ZIP characters of any
     * kind, so a ZIP one short keeps Continue disabled even though its digits are fine.
     */
    private fun allFilled(): Boolean {
        val b = binding ?: return false
        return !b.accountEditText.text.isNullOrBlank() && !b.orangeCarrierDetailsPinEditText.text.isNullOrBlank() &&
            b.orangeCarrierDetailsZipEditText.text?.length == MAX_ZIP
    }

    /** Shows each field's error; true when all three hold. */
    private fun validate(): Boolean {
        val b = viewBinding
        val account = b.accountEditText.text.toString().trim()
        val pin = b.orangeCarrierDetailsPinEditText.text.toString().trim()
        val zip = b.orangeCarrierDetailsZipEditText.text.toString()
        // Example: "AB-123" fails on the hyphen whatever its length; isLetterOrDigit also accepts
        // non-ASCII letters and digits.
        val accountOk = account.length in MIN_ACCOUNT_NUMBER..MAX_ACCOUNT_NUMBER && account.all { it.isLetterOrDigit() }
        val pinOk = pin.length in MIN_PIN..MAX_PIN && pin.all { it.isLetterOrDigit() }
        // The ZIP is not trimmed, so a trailing space fails both the length and the digit check.
        val zipOk = zip.length == MAX_ZIP && zip.all { it.isDigit() }
        // All three calls run before the result is returned, so every bad field is marked at once
        // instead of only the first.
        showFieldError(accountOk, b.orangeCarrierDetailsAccountAnimatedBorderEditText, b.accountEditErrorMessage,
            getString(R.string.activation_carrier_details_account_error, MIN_ACCOUNT_NUMBER, MAX_ACCOUNT_NUMBER))
        showFieldError(pinOk, b.orangeCarrierDetailsPinAnimatedBorderEditText, b.orangeCarrierDetailsPinErrorMessage,
            getString(R.string.activation_carrier_details_pin_error, MIN_PIN, MAX_PIN))
        showFieldError(zipOk, b.orangeCarrierDetailsZipAnimatedBorderEditText, b.orangeCarrierDetailsZipErrorMessage,
            getString(R.string.errorZipCode))
        return accountOk && pinOk && zipOk
    }

    /**
     * A passing field gets its default border and a hidden message; a failing one gets the error
     * border and the given text.
     */
    private fun showFieldError(
        ok: Boolean,
        field: com.norvator.mint.customcomponents.AnimatedBorderEditTextView,
        message: android.widget.TextView,
        text: String
    ) {
        if (ok) {
            field.showDefaultState()
            message.visibility = View.GONE
        } else {
            field.showErrorState()
            message.text = text
            message.visibility = View.VISIBLE
        }
    }
}
