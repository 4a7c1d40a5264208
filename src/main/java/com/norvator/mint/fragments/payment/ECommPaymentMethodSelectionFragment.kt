/*
 * Runs the e-commerce screen where the buyer picks credit card, PayPal or Google Pay, then routes
 * to the next step. Whether the PayPal and Google Pay cards show, and the subtitle text, follow
 * two remote flags from LaunchDarklyManager and Google Pay readiness, each observed from LiveData
 * set up in onViewCreated. The PayPal path runs: Continue fetches a client token, PayPalActivity
 * is started with it, the returned nonce arrives through MainApplication.payPalToken, both view
 * models process it, address verification then sets isPayPalSaved, and that observer navigates on.
 * One LoadingProgressFragment covers tokenizing and saving, and failures open a
 * PayPalErrorBottomSheetDialogFragment. Both view models come from the activity, so their state
 * outlives this fragment.
 */
package com.norvator.mint.fragments.payment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.norvator.mint.MainApplication
import com.norvator.mint.PayPalActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentPaymentSelectionNewBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.google.pay.GooglePayManager
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.PaymentMethodOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import timber.log.Timber

class ECommPaymentMethodSelectionFragment : ActivationBaseFragment() {

    /**
     * A single dialog instance is reused for every wait; showProgress checks isAdded and the
     * "progress_dialog" tag so this instance is never shown twice.
     */
    val loading = LoadingProgressFragment()
    /**
     * True from the moment this fragment asks for the dialog until hideProgress runs, so
     * hideProgress only dismisses a dialog this fragment showed.
     */
    private var isProgressShowing = false
    /**
     * Set in onCreateView; the binding getter throws while it is null.
     */
    private var _binding: FragmentPaymentSelectionNewBinding? = null
    /**
     * Null until one of the three cards is tapped; onContinueClicked only logs for null.
     */
    private var selectedPaymentMethod: PaymentMethodOption? = null

    private var googlePayManager: GooglePayManager = GooglePayManager()

    override fun reloadData() {
        TODO("not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // From API level R the window is told not to fit system windows; older levels instead
        // resize for the soft keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            requireActivity().window.setDecorFitsSystemWindows(false)
        else
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentPaymentSelectionNewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Starting PayPalActivity pauses this fragment, so any dialog is dismissed here and the
        // flag reset before the user returns.
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // isPayPalSaving drives the dialog: onPayPalSuccess sets it true, and
        // onAddressVerificationStatus sets it false once verification finishes.
        paymentViewModel.isPayPalSaving.observe(viewLifecycleOwner) { isSaving ->
            if (isSaving == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbar()

        // Only from API level VANILLA_ICE_CREAM is the window set back to fitting system windows,
        // reversing the onCreateView setting; levels R up to that keep it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }

        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val ecommViewModel = ViewModelProvider(requireActivity())[EcommViewModel::class.java]

        paymentViewModel.askForBillingInfo(true)

        // Tracking
        AccountManagementTrackingManager.screenViewPaymentMethods(
            EventPropertyValue.paymentMethod,
            LaunchDarklyManager.getInstance().isPaypalDisabled.value != true //Paypal enabled
            ,
            (LaunchDarklyManager.getInstance().isGooglePayDisabled.value != true) //Google enabled
                    && (paymentViewModel.googlePayManager.isGooglePayReady().value == true)
        )

        // Readiness is copied into the view model's isReadyToPayGoogle, whose observer below
        // updates card visibility and subtitle.
        paymentViewModel.googlePayManager.isGooglePayReady()
            .observe(viewLifecycleOwner) { readyToPay ->
                updateReadyToPayGoogle(readyToPay, paymentViewModel)
            }

        paymentViewModel.isReadyToPayGoogle
            .observe(viewLifecycleOwner) { onReadyToPayGoogleChanged(it) }

        // Each flag observer rebuilds card visibility and subtitle from its new value plus the
        // current values of the other inputs, so the last change to arrive decides the final
        // state.
        LaunchDarklyManager.getInstance().isPaypalDisabled.observe(viewLifecycleOwner) {
            onPayPalDisabledChanged(it, paymentViewModel)
        }
        LaunchDarklyManager.getInstance().isGooglePayDisabled.observe(viewLifecycleOwner) {
            onGooglePayDisabledChanged(it, paymentViewModel)
        }
        // Any non-null error string opens the error sheet.
        paymentViewModel.error.observe(viewLifecycleOwner) { error ->
            onErrorChanged(error)
        }

        // Wait for update - When handling PayPal Change BillingInfo
        paymentViewModel.isPayPalSaved.observe(viewLifecycleOwner) { saved ->
            onPayPalSavedChanged(saved, ecommViewModel, paymentViewModel)
        }

        // Carries the PayPal nonce returned from PayPalActivity; onPayPalSuccess sets it back to
        // null after taking it.
        MainApplication.payPalToken.observe(viewLifecycleOwner) { token ->
            onPayPalSuccess(token, ecommViewModel, paymentViewModel)
        }

        ecommViewModel.addressVerificationProcess.observe(viewLifecycleOwner) { status ->
            onAddressVerificationStatus(status, ecommViewModel, paymentViewModel)
        }

        MainApplication.payPalError.observe(viewLifecycleOwner) { error ->
            onPayPalErrorChanged(error, paymentViewModel)
        }

        binding.paymentBackButton.setOnClickListener {
            onPaymentBackClicked(it)
        }

        binding.ccCard.setOnClickListener {
            selectCreditCard(it)
        }
        binding.ppCard.setOnClickListener {
            selectPayPal(it)
        }
        binding.gpCard.setOnClickListener {
            selectGooglePay(it)
        }
        binding.continueButton.setOnClickListener {
            onContinueClicked(paymentViewModel, it)
        }
    }

    // <editor-fold desc="Listeners">

    private fun onPaymentBackClicked(it: View) {
        findNavController().popBackStackSafe()
    }

    /**
     * Each select method marks its own card with the selected drawable, the other two with the
     * unselected one, records the option and enables Continue.
     */
    private fun selectCreditCard(it: View) {
        binding.ccCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_selected_button, null
        )
        binding.ppCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_unselected_button, null
        )
        binding.gpCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_unselected_button, null
        )
        selectedPaymentMethod = PaymentMethodOption.CREDIT_CARD
        binding.continueButton.isEnabled = true
    }

    private fun selectPayPal(it: View) {
        binding.ccCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_unselected_button, null
        )
        binding.ppCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_selected_button, null
        )
        binding.gpCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_unselected_button, null
        )
        selectedPaymentMethod = PaymentMethodOption.PAYPAL
        binding.continueButton.isEnabled = true
    }

    private fun selectGooglePay(it: View) {
        binding.ccCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_unselected_button, null
        )
        binding.ppCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_unselected_button, null
        )
        binding.gpCard.background = ResourcesCompat.getDrawable(
            this.resources,
            R.drawable.activation_selected_button, null
        )
        selectedPaymentMethod = PaymentMethodOption.GOOGLE_PAY
        binding.continueButton.isEnabled = true
    }

    private fun onContinueClicked(
        paymentViewModel: PaymentViewModel,
        it: View
    ) {
        // Written before branching, so the next screens can read the choice from the
        // activity-scoped view model.
        paymentViewModel.selectedPaymentType.value = selectedPaymentMethod

        when (selectedPaymentMethod) {
            PaymentMethodOption.CREDIT_CARD -> {
                findNavController()
                    .navigateSafe(ECommPaymentMethodSelectionFragmentDirections.actionAddPaymentFragment())

                // Tracking
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.creditCard,
                    EventPropertyValue.addCCDetails,
                    EventPropertyValue.paymentMethod
                )
                AccountManagementTrackingManager.choosePaymentMethod(
                    isPaypalSelected = false,
                    isGooglePaySelected = false
                )
            }

            // PayPal does not navigate here; the progress dialog stays until the tokenize callback
            // calls handlePayPalToken.
            PaymentMethodOption.PAYPAL -> {

                // Tracking
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.paypal,
                    EventPropertyValue.confirmPurchase,
                    EventPropertyValue.paymentMethod
                )

                showProgress()

                // A null token reaches handlePayPalToken as the failure case.
                SimsDataLayerManager.getInstance().tokenizePayPal { token ->
                    handlePayPalToken(token, paymentViewModel)
                }
            }

            // Same destination that onPayPalSavedChanged uses after PayPal is saved.
            PaymentMethodOption.GOOGLE_PAY -> {
                findNavController()
                    .navigateSafe(ECommPaymentMethodSelectionFragmentDirections.actionAlternatePaymentSelection())

                // Tracking
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.googlePay,
                    EventPropertyValue.confirmPurchase,
                    EventPropertyValue.paymentMethod
                )
                AccountManagementTrackingManager.choosePaymentMethod(
                    isPaypalSelected = false,
                    isGooglePaySelected = true
                )
            }

            else -> {
                // Reached when selectedPaymentMethod is still null.
                Timber.tag("TAG_ECOMM_PAYMENT_SELECTOR").wtf("Unknown payment type selected:")
            }
        }
    }

    private fun handlePayPalToken(
        token: PayPalToken?,
        paymentViewModel: PaymentViewModel
    ) {
        // Both outcomes end the tokenizing wait, so the dialog is hidden first.
        hideProgress()

        if (token != null) {
            paymentViewModel.payPalToken.postValue(token.clientToken)
            paymentViewModel.payPalToken.value = token.clientToken

            token.clientToken?.let { clientToken ->
                val intent = Intent(context ?: return@let, PayPalActivity::class.java)
                intent.putExtra("clientToken", clientToken)
                startActivity(intent)
            }
        } else {
            // On failure the stored token and email are cleared so no stale PayPal account stays
            // in the view model.
            paymentViewModel.payPalToken.postValue(null)
            paymentViewModel.payPalEmail.postValue(null)

            // show throws IllegalStateException when the fragment manager has already saved its
            // state; that case is logged and the sheet is skipped.
            try {
                PayPalErrorBottomSheetDialogFragment().apply {
                    payPalNotAccessible = true
                    show(this@ECommPaymentMethodSelectionFragment.childFragmentManager, "")
                }
            } catch (e: IllegalStateException) {
                Timber.tag("TAG_ECOMM_PAYMENT_SELECTOR").e(e, "Error when producing paypal fragment:")
            }
        }
    }

    private fun updateReadyToPayGoogle(
        readyToPay: Boolean?,
        paymentViewModel: PaymentViewModel
    ) {
        // Bridges manager readiness into the view model, whose observer updates the UI.
        paymentViewModel.isReadyToPayGoogle.value = readyToPay
    }

    private fun onReadyToPayGoogleChanged(readyToPay: Boolean?) {
        Timber.tag("TAG_GOOGLE_PAY").d("Is Google Pay Ready: $readyToPay")

        // Google Pay disabled
        if (LaunchDarklyManager.getInstance().isGooglePayDisabled.value == true) {
            binding.gpCard.isVisible = false
        } else {
            binding.gpCard.isVisible = (readyToPay == true)
        }

        // Dynamic Subtitle: CC + Available : PayPal + GooglePay
        updateSubtitle(
            isGooglePayReady = readyToPay == true,
            isGooglePayDisabled = LaunchDarklyManager.getInstance().isGooglePayDisabled.value == true,
            isPaypalDisabled = LaunchDarklyManager.getInstance().isPaypalDisabled.value == true
        )
    }

    private fun onPayPalDisabledChanged(
        paypalDisabled: Boolean?,
        paymentViewModel: PaymentViewModel
    ) {
        // A null flag counts as enabled, so the PayPal card shows until the flag is explicitly
        // true.
        binding.ppCard.isVisible = !(paypalDisabled == true)

        // Dynamic Subtitle: CC + Available : PayPal + GooglePay
        updateSubtitle(
            isGooglePayReady = paymentViewModel.isReadyToPayGoogle.value == true,
            isGooglePayDisabled = LaunchDarklyManager.getInstance().isGooglePayDisabled.value == true,
            isPaypalDisabled = paypalDisabled == true
        )
    }

    private fun onGooglePayDisabledChanged(
        gpDisabled: Boolean?,
        paymentViewModel: PaymentViewModel
    ) {
        // Read from the view model, not the manager, so this gives the same answer as
        // onReadyToPayGoogleChanged.
        val gpEnabledByToken = paymentViewModel.isReadyToPayGoogle.value

        if (gpDisabled == true) {
            binding.gpCard.isVisible = false
        } else {
            binding.gpCard.isVisible = (gpEnabledByToken == true)
        }

        // Dynamic Subtitle: CC + Available : PayPal + GooglePay
        updateSubtitle(
            isGooglePayReady = (gpEnabledByToken == true),
            isGooglePayDisabled = (gpDisabled == true),
            isPaypalDisabled = (LaunchDarklyManager.getInstance().isPaypalDisabled.value == true)
        )
    }

    private fun onErrorChanged(error: String?) {
        error?.let {
            // The error text itself is not passed on; the sheet opens with its default flags.
            PayPalErrorBottomSheetDialogFragment().show(childFragmentManager, "")
        }
    }

    private fun onPayPalSavedChanged(
        saved: Boolean? = false,
        ecommViewModel: EcommViewModel,
        paymentViewModel: PaymentViewModel
    ) {
        // Fires when address verification succeeds: navigates on, copies billing info into the
        // ecomm view model, then resets the flag.
        if (saved == true) {
            findNavController()
                .navigateSafe(ECommPaymentMethodSelectionFragmentDirections.actionAlternatePaymentSelection())

            ecommViewModel.ecommBillingInfo.value =
                paymentViewModel.ecommBillingInfo.value
            // Resetting to false stops a re-attached observer from navigating again on the same
            // stored true.
            paymentViewModel.isPayPalSaved.postValue(false)

            AccountManagementTrackingManager.choosePaymentMethod(
                isPaypalSelected = true, isGooglePaySelected = false
            )
        }
    }

    private fun onPayPalSuccess(
        updatedToken: PayPalAccountNonce?,
        ecommViewModel: EcommViewModel,
        paymentViewModel: PaymentViewModel
    ) {
        if (updatedToken != null) {
            // Clearing the nonce first means a re-attached observer does not process the same
            // nonce twice; the null it dispatches fails the check above.
            MainApplication.payPalToken.value = null
            Timber.w("** PayPal Success")
            // Shows the progress dialog through the observer set in onResume until verification
            // reports back.
            paymentViewModel.isPayPalSaving.value = true
            paymentViewModel.processBraintreePaypalEcomm(updatedToken)
            ecommViewModel.processPaypalNonce(updatedToken)
        }
    }

    private fun onAddressVerificationStatus(
        status: AddressVerificationStatus?,
        ecommViewModel: EcommViewModel,
        paymentViewModel: PaymentViewModel
    ) {
        when (status) {
            // A validated or corrected address counts as saved, which triggers
            // onPayPalSavedChanged and navigation.
            AddressVerificationStatus.VALIDATED, AddressVerificationStatus.CORRECTION -> {
                paymentViewModel.isPayPalSaving.postValue(false)
                paymentViewModel.isPayPalSaved.postValue(true)
            }

            // A failed or unmatched address stops the wait, leaves the flag unsaved and opens the
            // sheet for an incompatible address.
            AddressVerificationStatus.ERROR, AddressVerificationStatus.NOT_FOUND -> {
                paymentViewModel.isPayPalSaving.postValue(false)
                paymentViewModel.isPayPalSaved.postValue(false)

                PayPalErrorBottomSheetDialogFragment().apply {
                    payPalIncompatibleAddress = true
                    try {
                        show(this@ECommPaymentMethodSelectionFragment.childFragmentManager, "")
                    } catch (e: IllegalStateException) {
                        Timber.tag("TAG_ECOMM_PAYMENT_SELECTOR").e(e, "Error when producing paypal fragment:")
                        // This return also skips clearing the status below, so the stored status
                        // stays set when the sheet cannot be shown.
                        return
                    }
                }
            }

            else -> {}
        }
        // The status is cleared so a replay to a new observer does not repeat the handling above.
        // A null status is left alone: posting null again would dispatch it again, without end.
        if (status != null) ecommViewModel.addressVerificationProcess.postValue(null)
    }

    private fun onPayPalErrorChanged(
        error: Boolean,
        paymentViewModel: PaymentViewModel
    ) {
        if (error) {
            // The error flag is reset once the sheet is shown, so the same error is not shown
            // again when the observer is re-attached.
            paymentViewModel.payPalToken.postValue(null)
            PayPalErrorBottomSheetDialogFragment().apply {
                payPalNotAccessible = true
                try {
                    show(this@ECommPaymentMethodSelectionFragment.childFragmentManager, "")
                    // The flag is reset only after show succeeds; when show throws, the flag stays
                    // true.
                    MainApplication.payPalError.value = false
                } catch (e: IllegalStateException) {
                    Timber.tag("TAG_ECOMM_PAYMENT_SELECTOR").e(e, "Error when producing paypal fragment:")
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Loading">

    private fun hideProgress() {
        // Dismiss is called whenever this fragment showed the dialog: dismiss() also removes a
        // dialog whose show() transaction has not run yet. The flag is reset, so a later
        // showProgress can run.
        if (isProgressShowing) {
            loading.dismiss()
        }

        isProgressShowing = false
    }

    private fun showProgress() {
        // Three guards keep a second dialog from being added: this fragment's flag, the instance's
        // isAdded, and a fragment already under the tag.
        if (!isProgressShowing && !loading.isAdded) {
            if (childFragmentManager.findFragmentByTag("progress_dialog") == null) {
                isProgressShowing = true
                loading.apply {
                    // Not cancelable, so back press or an outside tap cannot dismiss it while a
                    // payment step is running.
                    isCancelable = false
                    show(this@ECommPaymentMethodSelectionFragment.childFragmentManager, "progress_dialog")
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="General">

    private fun configureToolbar() {
        // The expanded title text appearance and both title typefaces are set in code; the
        // collapsed text appearance is left unchanged.
        binding.collapsingToolbarLayout.apply {
            // Dynamic Font Sizing for Expanded State
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

            collapsedTitleTypeface =
                ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            expandedTitleTypeface =
                ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        }
    }

    fun updateSubtitle(
        isGooglePayReady: Boolean,
        isGooglePayDisabled: Boolean,
        isPaypalDisabled: Boolean
    ) {
        // Example: PayPal enabled and Google Pay ready and enabled gives "We accept payments from
        // all major credit card companies, as well as PayPal and Google Pay."; only Google Pay
        // available gives "..., as well as Google Pay."; neither gives "...card companies."
        var subtitle = StringBuffer("We accept payments from all major credit card companies")

        // Google Pay counts only when ready and not disabled; PayPal counts whenever it is not
        // disabled.
        if ((isGooglePayReady && !isGooglePayDisabled) || !isPaypalDisabled) {
            subtitle.append(", as well as ")

            if (!isPaypalDisabled) {
                subtitle.append("PayPal")
                // " and " is added only when both methods are listed, so a single method gets no
                // joining word.
                if (isGooglePayReady && !isGooglePayDisabled) {
                    subtitle.append(" and ")
                }
            }
            if (isGooglePayReady && !isGooglePayDisabled) {
                subtitle.append("Google Pay")
            }
        }

        // The period is always added, in every branch.
        subtitle = subtitle.append(".")
        binding.paymentSubtitle.text = subtitle
    }
    // </editor-fold>

    val binding: FragmentPaymentSelectionNewBinding
        get() = _binding ?: error(getString(R.string.errorBinding))
}
