/*
 * Runs the card and cardholder form that takes a kids plan payment during activation, sharing
 * state through ActivationViewModel and PaymentViewModel, both scoped to the host activity. Each
 * field is validated when it loses focus, and CVV and ZIP also when they reach full length. The
 * result goes into a Boolean LiveData flag, whose observer shows the error or default state and
 * re-checks isFormValid to enable or disable the continue button. Continue revalidates every
 * field, sets processingKidsPlan to LOADING and calls savePaymentKidsPlan. The processingKidsPlan
 * observer then moves to the processing screen, to the port-in or ZIP activation screen on
 * SUCCESS, or to an error sheet on ERROR. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norvator.mint.fragments.orange.kidplanpayments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.CreditCardNumberFormattingTextWatcher
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.databinding.FragmentAddPaymentMethodKidsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.payment.PaymentBottomSheetDialogFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.payment.BillingDialogOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * The name watchers are attached to the name text fields, but focus and validation are handled on
 * their AnimatedBorderEditText wrappers. The card fields are likewise validated through their
 * container views.
 */
class AddPaymentCheckoutFragment : MintBaseFragment() {

    /**
     * Holds the binding only while the view exists, so the fragment does not keep views after
     * onDestroyView.
     */
    private var _binding: FragmentAddPaymentMethodKidsBinding? = null
    /**
     * Access while _binding is null, such as from a callback that runs after onDestroyView, throws
     * IllegalStateException with the errorBinding string as its message.
     */
    val binding: FragmentAddPaymentMethodKidsBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }
    /**
     * Last card type applied from the number watcher. The cardType observer writes isAmex only
     * when a new type differs from this, and cvvTextWatcher reads it to pick a CVV length of 3 or
     * 4. It starts as OTHER, so a first OTHER emission writes nothing.
     */
    var cardType: CreditCardType = CreditCardType.OTHER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentAddPaymentMethodKidsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the binding getter throws rather than reaching a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        // From API 30 the window content is laid out inside the system bars. Older versions
        // instead start with the keyboard hidden and resize the window when it opens, so the form
        // stays scrollable above it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }else requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        (requireActivity() as ActivationActivity).setMainStatusBarColor()


        // Records one screen view each time the view is created, including when it is rebuilt from
        // the back stack.
        AccountManagementTrackingManager.screenView(EventPropertyValue.kidsPlanAuthorization)

        // Both view models come from the activity scope, so names and ZIP entered on earlier
        // activation screens and earlier card edits are visible here.
        val activationViewModel: ActivationViewModel =
            ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // Stored flag read from default shared preferences. When it is set, this picks the next
        // screen with the same port-in rule used in the SUCCESS branch below.
        val hasKidsPlanPayment = PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext()).getBoolean("hasKidsPlanPaymentProcessed", false)

        if (hasKidsPlanPayment) {
            navigateSafe(
                findNavController(),
                if (activationViewModel.isPortInFlow.value == true) AddPaymentCheckoutFragmentDirections.actionOrangeTransferNumberFragment() else AddPaymentCheckoutFragmentDirections.actionZipActivationFragment()
            )
        }

        // Both calls run before any observer below is registered, so the observers first receive
        // whatever values these calls leave in the LiveData.
        paymentViewModel.resetFields()
        paymentViewModel.askForBillingInfo(true)

        // Hides the FAQ link and shows the subtitle and ZIP container for this checkout form, so
        // the FAQ listener below fires only if the link is shown elsewhere.
        binding.faqText.visibility = View.GONE
        binding.paymentSubtitle.visibility = View.VISIBLE
        binding.paymentZipEditTextContainer.visibility = View.VISIBLE

        // Prefilled before nameTextWatcher is attached, so these setText calls do not trigger
        // updateContinueButton.
        binding.firstNameEditText.setText(activationViewModel.firstName.value)
        binding.lastNameEditText.setText(activationViewModel.lastName.value)

        // Kept in a local variable so that its cardType LiveData can be observed further down.
        val creditCardFormattingTextWatcher = CreditCardNumberFormattingTextWatcher()
        // Earlier card edits are restored only when the number, CVV, month and year are all
        // non-empty. If any one is missing, every card field starts empty.
        if (!paymentViewModel.editedCreditCard.value.isNullOrEmpty() && !paymentViewModel.editedCvv.value.isNullOrEmpty() && !paymentViewModel.editedExpirationMonth.value.isNullOrEmpty() && !paymentViewModel.editedExpirationYear.value.isNullOrEmpty()) {
            binding.paymentCardEditText.setText(paymentViewModel.editedCreditCard.value)
            binding.paymentCvvEditText.setText(paymentViewModel.editedCvv.value)
            // Month and year are joined with no separator: for example, "08" and "27" become
            // "0827", and any formatting is left to the field.
            binding.paymentExpirationEditText.setText("${paymentViewModel.editedExpirationMonth.value!!}${paymentViewModel.editedExpirationYear.value!!}")

            // The restored values are marked valid directly instead of running the validators
            // again.
            paymentViewModel.creditCartValidated.value = true
            paymentViewModel.cvvValidated.value = true
            paymentViewModel.expirationValidated.value = true

            // The ZIP is restored, and marked valid, only outside the campus flow and only when a
            // saved ZIP exists.
            if (activationViewModel.isCampusFlow.value != true) {
                if (!paymentViewModel.editedZip.value.isNullOrEmpty()) {
                    binding.paymentZipEditText.setText(paymentViewModel.editedZip.value)
                    paymentViewModel.zipValidated.value = true
                }
            }
            // Enables the button only if the name flags are also already true, since isFormValid
            // checks all six flags.
            updateContinueButton()
        }


        // The watchers are attached after the prefill, so the restored text does not go through
        // them. The CVV and ZIP watchers therefore do not re-validate it.
        binding.paymentCardEditText.addTextChangedListener(creditCardFormattingTextWatcher)
        binding.paymentCvvEditText.addTextChangedListener(cvvTextWatcher)
        binding.paymentZipEditText.addTextChangedListener(zipTextWatcher)
        binding.firstNameEditText.addTextChangedListener(nameTextWatcher)
        // One watcher instance serves both name fields. It only re-evaluates the button and does
        // no validation.
        binding.lastNameEditText.addTextChangedListener(nameTextWatcher)

        // On focus the flag is set to true so that any error is cleared while the user types. On
        // blur the typed name is validated. Either way, the button and the error message are
        // refreshed.
        binding.firstNameAnimatedBorderEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    activationViewModel.firstNameValidated.value = true
                    scrollToView(binding.firstNameAnimatedBorderEditText)
                } else {
                    activationViewModel.firstNameValidated.value =
                        activationViewModel.validateFirstName(binding.firstNameEditText.text!!.toString())
                }

                updateContinueButton()
                // updateFirstNameError reads firstNameValidated with !!, which is safe here only
                // because the flag was assigned just above.
                updateFirstNameError()
            }

        binding.lastNameAnimatedBorderEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    activationViewModel.lastNameValidated.value = true
                    scrollToView(binding.lastNameAnimatedBorderEditText)
                } else {
                    activationViewModel.lastNameValidated.value =
                        activationViewModel.validateLastName(binding.lastNameEditText.text!!.toString())
                }

                updateContinueButton()
                // Same ordering rule as for the first name: the flag must be assigned before
                // updateLastNameError reads it.
                updateLastNameError()
            }

        // A card number pushed into detectedCreditCard overwrites the field, and a null value
        // clears it.
        paymentViewModel.detectedCreditCard.observe(viewLifecycleOwner) { cardNumber ->
            if (cardNumber != null) {
                binding.paymentCardEditText.setText(cardNumber)
            } else {
                binding.paymentCardEditText.setText(null)
            }
        }
        // Unlike the card number, a null CVV leaves the field as it is.
        paymentViewModel.detectedCvv.observe(viewLifecycleOwner) { cardCvv ->
            if (cardCvv != null) {
                binding.paymentCvvEditText.setText(cardCvv)
            }
        }

        // Needs both parts. If either is null, the !! throws, the exception is caught, and the
        // field is cleared. For example, month "05" with year still null clears the field; when
        // year "28" arrives, the year observer writes "0528".
        paymentViewModel.detectedExpirationMonth.observe(viewLifecycleOwner) { month ->
            try {
                binding.paymentExpirationEditText.setText("${month!!}${paymentViewModel.detectedExpirationYear.value!!}")
            } catch (ex: Exception) {
                binding.paymentExpirationEditText.setText(null)
            }
        }

        paymentViewModel.detectedExpirationYear.observe(viewLifecycleOwner) { year ->
            try {
                // Mirror of the month observer, so the field fills in correctly whichever of month
                // and year arrives last.
                binding.paymentExpirationEditText.setText("${paymentViewModel.detectedExpirationMonth.value!!}${year!!}")
            } catch (ex: Exception) {
                binding.paymentExpirationEditText.setText(null)
            }
        }

        // Maps each detected type to its icon. A null type hits else, so the icon is left
        // unchanged.
        creditCardFormattingTextWatcher.cardType.observe(viewLifecycleOwner) { type ->
            when (type) {
                CreditCardType.VISA -> setCardIcon(
                    binding.paymentCardEditText,
                    R.drawable.ic_card_visa
                )
                CreditCardType.AMEX -> setCardIcon(
                    binding.paymentCardEditText,
                    R.drawable.card_resized_amex
                )
                CreditCardType.DISCOVER -> setCardIcon(
                    binding.paymentCardEditText,
                    R.drawable.ic_card_discover
                )
                CreditCardType.MASTERCARD -> setCardIcon(
                    binding.paymentCardEditText,
                    R.drawable.ic_card_mastercard
                )
                CreditCardType.OTHER -> setCardIcon(
                    binding.paymentCardEditText,
                    R.drawable.ic_card_illustration
                )
                else -> {}
            }
            // A null type skips this. Repeated emissions of the same type are ignored, so isAmex
            // changes only on a transition, such as OTHER to AMEX, which sets it to true.
            type?.also {
                if (cardType != type) {
                    paymentViewModel.isAmex.value = type == CreditCardType.AMEX
                    cardType = type
                }
            }
        }

        // AMEX numbers are grouped 4-6-5 (15 digits) with a 4-digit CVV. Every other type uses
        // 4-4-4-4 (16 digits) with a 3-digit CVV.
        paymentViewModel.isAmex.observe(viewLifecycleOwner) { isAmex ->
            if (isAmex == true) {
                binding.paymentCardEditText.setTextFormat("#### ###### #####")
                binding.paymentCvvEditText.numberOfChars = 4
            } else {
                binding.paymentCardEditText.setTextFormat("#### #### #### ####")
                binding.paymentCvvEditText.numberOfChars = 3
            }
        }

        // LOADING and ERROR are set by the continue button. This observer turns each status into a
        // navigation step or the error sheet.
        paymentViewModel.processingKidsPlan.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> {
                    navigateSafe(
                        findNavController(),
                        AddPaymentCheckoutFragmentDirections.actionProcessPaymentKidsFragment()
                    )
                }
                LoadingStatus.SUCCESS -> {
                    // Billing details are stored in ActivationViewModel only when
                    // campusBillingInfo holds a value.
                    if (paymentViewModel.campusBillingInfo.value != null) {
                        activationViewModel.storeKidsPaymentDetails(paymentViewModel.campusBillingInfo.value!!)
                    }
                    // Goes to the transfer-number screen in the port-in flow and to ZIP activation
                    // otherwise. A null isPortInFlow counts as not port-in.
                    navigateSafe(
                        findNavController(),
                        if (activationViewModel.isPortInFlow.value == true) AddPaymentCheckoutFragmentDirections.actionOrangeTransferNumberFragment() else AddPaymentCheckoutFragmentDirections.actionZipActivationFragment()
                    )
                }

                // Shows the error sheet, then resets the status to NOT_STARTED. Without the reset,
                // the retained ERROR value would be delivered again and show the sheet again
                // whenever the view is recreated.
                LoadingStatus.ERROR -> {
                    slideUpDownBottomSheet()
                    paymentViewModel.processingKidsPlan.value = LoadingStatus.NOT_STARTED
                }
                else -> {}
            }
        }

        // A null flag changes nothing. True clears the error and shows the card icon. False shows
        // the error and logs the text currently in paymentCardErrorText.
        paymentViewModel.creditCartValidated.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                if (isValid) {
                    binding.paymentCardEditTextContainer.showDefaultState()
                    binding.paymentCardEditTextIcon.visibility = View.VISIBLE
                } else {
                    binding.paymentCardEditTextContainer.setErrorMessage("Invalid Card number!")
                    binding.paymentCardEditTextContainer.showErrorState()
                    AccountManagementTrackingManager.error(binding.paymentCardErrorText.text.toString(),EventPropertyValue.addCCDetails,EventPropertyValue.invalidCardNumber)
                }
                updateContinueButton()
            }
        }

        paymentViewModel.expirationValidated.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                if (isValid) {
                    binding.paymentExpirationEditTextContainer.showDefaultState()
                } else {
                    // The message comes from the view model and falls back to an empty string when
                    // none is set.
                    binding.paymentExpirationEditTextContainer.setErrorMessage(paymentViewModel.expirationValidatedMessage.value ?: "")
                    binding.paymentExpirationEditTextContainer.showErrorState()
                    AccountManagementTrackingManager.error(binding.paymentExpirationErrorText.text.toString(),EventPropertyValue.addCCDetails,EventPropertyValue.invalidExpiration)
                }
                updateContinueButton()
            }
        }

        // Unlike the card and expiration flags, a null flag here resets the field to its default
        // look, without touching the button.
        paymentViewModel.cvvValidated.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                if (isValid) {
                    binding.paymentCvvEditTextContainer.showDefaultState()
                } else {
                    binding.paymentCvvEditTextContainer.setErrorMessage("Invalid CVV!")
                    binding.paymentCvvEditTextContainer.showErrorState()
                    AccountManagementTrackingManager.error(binding.paymentCvvErrorText.text.toString(),EventPropertyValue.addCCDetails,EventPropertyValue.invalidCVV)
                }
                updateContinueButton()
            } else {
                binding.paymentCvvEditTextContainer.showDefaultState()
            }
        }

        // ZIP failures show an error but, unlike the card fields, send no tracking event.
        paymentViewModel.zipValidated.observe(viewLifecycleOwner) { isValid ->
            if (isValid != null) {
                if (isValid) {
                    binding.paymentZipEditTextContainer.showDefaultState()
                } else {
                    binding.paymentZipEditTextContainer.setErrorMessage("Invalid ZIP!")
                    binding.paymentZipEditTextContainer.showErrorState()
                }
                updateContinueButton()
            } else {
                binding.paymentZipEditTextContainer.showDefaultState()
            }
        }

        // Mirrors the activation names into PaymentViewModel whenever they change. Null values are
        // skipped, so a name already stored there is kept.
        activationViewModel.firstName.observe(viewLifecycleOwner) { first ->
            if (first != null) paymentViewModel.activationFirstName.value = first
        }
        activationViewModel.lastName.observe(viewLifecycleOwner) { last ->
            if (last != null) paymentViewModel.activationLastName.value = last
        }
        // The activation ZIP is copied only while PaymentViewModel has no ZIP of its own, so a ZIP
        // already set there is never overwritten.
        activationViewModel.activationZip.observe(viewLifecycleOwner) { zip ->
            if (zip != null && paymentViewModel.activationZip.value == null) paymentViewModel.activationZip.value =
                zip
        }

        // Same focus pattern as the name fields. A null field text is passed to the validator as
        // an empty string, so it gets "" rather than null.
        binding.paymentCardEditTextContainer.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                try {
                    if (hasFocus) {
                        paymentViewModel.creditCartValidated.value = true
                        scrollToView(binding.paymentCardEditTextContainer)
                    } else {
                        paymentViewModel.creditCartValidated.value =
                            paymentViewModel.validateCreditCard((binding.paymentCardEditText.text ?: "").toString())
                    }
                    updateContinueButton()
                } catch (ex: NullPointerException) {

                }
            }
        // The expiration is validated on blur from the field's current text, which may be a value
        // written by the detection observers.
        binding.paymentExpirationEditTextContainer.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                try {
                    if (hasFocus) {
                        paymentViewModel.expirationValidated.value = true
                        scrollToView(binding.paymentExpirationEditTextContainer)
                    } else {
                        paymentViewModel.expirationValidated.value =
                            paymentViewModel.validateExpiration((binding.paymentExpirationEditText.text ?: "").toString())
                    }
                    updateContinueButton()
                } catch (ex: NullPointerException) {
                }
            }
        // Blur validation catches ZIPs the 5-character watcher never sees, such as a 4-digit
        // entry.
        binding.paymentZipEditTextContainer.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                try {
                    if (hasFocus) {
                        paymentViewModel.zipValidated.value = true
                        scrollToView(binding.paymentZipEditTextContainer)
                    } else {
                        paymentViewModel.zipValidated.value =
                            paymentViewModel.validateZip((binding.paymentZipEditText.text ?: "").toString())
                    }
                    updateContinueButton()
                } catch (ex: NullPointerException) {

                }
            }
        // Blur validation covers CVVs shorter than the length at which cvvTextWatcher validates,
        // such as 2 digits.
        binding.paymentCvvEditTextContainer.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                try {
                    if (hasFocus) {
                        paymentViewModel.cvvValidated.value = true
                        scrollToView(binding.paymentCvvEditTextContainer)
                    } else {
                        paymentViewModel.cvvValidated.value =
                            paymentViewModel.validateCvv((binding.paymentCvvEditText.text ?: "").toString())
                    }
                    updateContinueButton()
                } catch (ex: NullPointerException) {

                }
            }

        // The tracking event is sent before the ESIM_TRIAL info modal opens in the child fragment
        // manager.
        binding.faqText.setUltraSafeOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.trialAddCardFaqCTA, EventPropertyValue.trialAddCardFaqDestination,EventPropertyValue.trialAddCardFaqOrigin)
            InfoModalFragment().apply {
                modalType = InfoModalType.ESIM_TRIAL
                show(this@AddPaymentCheckoutFragment.childFragmentManager, "")
            }
        }

        // validateOnClick recomputes every flag from the current text instead of trusting the
        // flags that enabled the button. On success, LOADING is set before the save call, so the
        // observer navigates to the processing screen. On failure, ERROR opens the error sheet.
        binding.buttonContinue.setOnClickListener {
            if (validateOnClick()) {
               paymentViewModel.processingKidsPlan.value  = LoadingStatus.LOADING
                AccountManagementTrackingManager.initiateAuthorization()
                // The fragment is passed to savePaymentKidsPlan with an empty callback, so the
                // outcome reaches this screen only through processingKidsPlan.
                paymentViewModel.savePaymentKidsPlan(this) { }
                hideKeyboard()
            } else {
                paymentViewModel.processingKidsPlan.value  = LoadingStatus.ERROR
            }
        }

        // billingOption is set before the sheet opens, so the sheet knows which help topic to
        // show, here CVV.
        binding.paymentCvvEditTextLabel.setUltraSafeOnClickListener {
            paymentViewModel.billingOption.value = BillingDialogOption.CVV
            showPaymentBottomSheet()
        }

        binding.paymentExpirationEditTextLabel.setUltraSafeOnClickListener {
            paymentViewModel.billingOption.value = BillingDialogOption.EXPIRATION
            showPaymentBottomSheet()
        }

        // Tapping the background clears focus from every field, which also triggers their blur
        // validation listeners.
        binding.contentView.setUltraSafeOnClickListener {
            hideKeyboard()
        }

        binding.paymentBackButton.setUltraSafeOnClickListener {
            popBackStackSafe(findNavController())
            AccountManagementTrackingManager.navigation(EventPropertyValue.back, EventPropertyValue.addCCDetails)
        }
    }

    /**
     * Validates only once the CVV reaches the full length for the current card type, and only if
     * the text differs from the previous call. Shorter entries wait for blur or continue.
     */
    private val cvvTextWatcher = object : TextWatcher {
        var oldString: Editable? = null
        override fun afterTextChanged(s: Editable?) {
            // For example, with a Visa, typing "12" then "123" validates at "123". With AMEX,
            // validation waits for 4 digits.
            val maxLength = if (cardType == CreditCardType.AMEX) 4 else 3

            s?.also {
                if (s.length == maxLength) {
                    // Stops a second validation when afterTextChanged fires again with the same
                    // full-length text.
                    if (oldString?.toString() != s.toString())
                        validateCvvAndUpdate()
                }
            }

            // This keeps a copy of the current text for the comparison on the next call.
            oldString = s?.let { Editable.Factory.getInstance().newEditable(it) }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }
    }

    /**
     * Puts the view's top form_scroll_margin_top pixels below the top of the scroll view. view.x
     * and view.y are relative to the view's own parent.
     */
    private fun scrollToView(view: View) {
        binding.scrollView.smoothScrollTo(
            view.x.toInt(),
            view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top)
        )
    }

    /**
     * Declared with non-null parameters, which fits the name fields, whose text is always passed
     * in.
     */
    private val nameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateContinueButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Validates exactly when the ZIP reaches 5 characters: for example, "9021" does nothing and
     * "90210" validates. Other lengths are left to blur or continue.
     */
    private val zipTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length == 5) {
                    validateZipAndUpdate()
                }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {


        }

    }


    /**
     * Gets the same activity-scoped PaymentViewModel used in onViewCreated, then validates the
     * current CVV text, with null treated as an empty string.
     */
    fun validateCvvAndUpdate() {
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        paymentViewModel.cvvValidated.value =
            paymentViewModel.validateCvv((binding.paymentCvvEditText.text ?: "").toString())
        updateContinueButton()
    }

    /**
     * Same steps as validateCvvAndUpdate, applied to the ZIP field.
     */
    fun validateZipAndUpdate() {
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        paymentViewModel.zipValidated.value =
            paymentViewModel.validateZip((binding.paymentZipEditText.text ?: "").toString())
        updateContinueButton()
    }

    /**
     * The drawable is set as the left compound drawable of paymentCardEditTextIcon.
     */
    fun setCardIcon(textInput: PlaceholderEditText, image: Int) {
        binding.paymentCardEditTextIcon.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), image),
            null,
            null,
            null
        )
    }

    /**
     * The single place that enables or disables the button. Every flag change and name edit goes
     * through here.
     */
    private fun updateContinueButton() {
        binding.buttonContinue.isEnabled = isFormValid()
    }

    /**
     * Refreshing this screen clears any error through removeError.
     */
    override fun reloadData() {
        removeError()
    }

    /**
     * Exactly one character shows "Use at least 2 characters". Any other failure, including an
     * empty field, shows "This field is mandatory". The message is set first, and the flag then
     * decides whether it appears.
     */
    private fun updateFirstNameError() {
        val text = binding.firstNameEditText.text
        if (text != null && text.length == 1) {
            binding.firstNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            binding.firstNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        // The !! requires firstNameValidated to be non-null. The focus listener sets it just
        // before calling this method.
        if (ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java).firstNameValidated.value!!) {
            binding.firstNameAnimatedBorderEditText.showDefaultState()
        } else {
            binding.firstNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Same message and state rules as updateFirstNameError, applied to the last name field.
     */
    private fun updateLastNameError() {
        val text = binding.lastNameEditText.text
        if (text != null && text.length == 1) {
            binding.lastNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            binding.lastNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        if (ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java).lastNameValidated.value!!) {
            binding.lastNameAnimatedBorderEditText.showDefaultState()
        } else {
            binding.lastNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Every one of the six flags must be exactly true, and a null flag counts as invalid. The ZIP
     * flag is included even in the campus flow, where validateOnClick does not refresh it, so
     * there the result depends on the value it already holds.
     */
    fun isFormValid(): Boolean {
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val activationViewModel: ActivationViewModel =
            ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        return paymentViewModel.creditCartValidated.value == true &&
                paymentViewModel.expirationValidated.value == true &&
                paymentViewModel.cvvValidated.value == true &&
                paymentViewModel.zipValidated.value == true &&
                activationViewModel.firstNameValidated.value == true &&
                activationViewModel.lastNameValidated.value == true
    }

    /**
     * The sheet's content depends on the billingOption value set just before this is called.
     */
    fun showPaymentBottomSheet() {
        PaymentBottomSheetDialogFragment().show(childFragmentManager, "TAG")
    }

    /**
     * Shown when processingKidsPlan is ERROR.
     */
    private fun slideUpDownBottomSheet() {
        AddPaymentCheckoutErrorBottomSheetFragment().show(childFragmentManager, "TAG")
    }

    /**
     * Sets the expanded title style and uses the same font for both the collapsed and expanded
     * titles.
     */
    private fun configureToolbar() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * Clears focus from all six fields first, so their blur listeners run, then hides the keyboard
     * for each field through ActivationActivity. If the host is another activity type, the cast
     * fails, the exception is caught, and only the focus clearing takes effect.
     */
    fun hideKeyboard() {
        binding.paymentCardEditText.clearFocus()
        binding.paymentExpirationEditText.clearFocus()
        binding.paymentZipEditText.clearFocus()
        binding.paymentCvvEditText.clearFocus()

        binding.firstNameEditText.clearFocus()
        binding.lastNameEditText.clearFocus()

        try {
            (activity as ActivationActivity).hideSoftKeyboard(binding.paymentCardEditText)
            val activity = activity as ActivationActivity
            activity.hideSoftKeyboard(binding.paymentExpirationEditText)
            activity.hideSoftKeyboard(binding.paymentZipEditText)
            activity.hideSoftKeyboard(binding.paymentCvvEditText)

            activity.hideSoftKeyboard(binding.firstNameEditText)
            activity.hideSoftKeyboard(binding.lastNameEditText)
        } catch (ex: ClassCastException) {

        }
    }

    /**
     * Re-runs every validator on the current text and stores the results in the flags, which
     * triggers the error visuals through their observers. It then refreshes the button and returns
     * isFormValid.
     */
    fun validateOnClick(): Boolean {
        val paymentViewModel: PaymentViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val activationViewModel: ActivationViewModel =
            ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        // Inside apply, validateCreditCard and the card flags resolve to paymentViewModel, while
        // the name flags are set explicitly on activationViewModel.
        paymentViewModel.apply {
            activationViewModel.firstNameValidated.value =
                activationViewModel.validateFirstName(binding.firstNameEditText.text!!.toString())
            activationViewModel.lastNameValidated.value =
                activationViewModel.validateLastName(binding.lastNameEditText.text!!.toString())

            creditCartValidated.value =
                validateCreditCard(binding.paymentCardEditText.text!!.toString())
            expirationValidated.value =
                validateExpiration(binding.paymentExpirationEditText.text!!.toString())
            cvvValidated.value = validateCvv(binding.paymentCvvEditText.text!!.toString())
            // Each failing card field sends its own event. For example, a bad card number and a
            // bad CVV produce two paymentMethodError calls.
            if (paymentViewModel.creditCartValidated.value == false) TrackingManager.getInstance().paymentMethodError(EventPropertyValue.invalidCcNumber.value , EventPropertyValue.addPaymentMethod)
            if (paymentViewModel.expirationValidated.value == false) TrackingManager.getInstance().paymentMethodError(EventPropertyValue.invalidExp.value, EventPropertyValue.addPaymentMethod)
            if (paymentViewModel.cvvValidated.value == false) TrackingManager.getInstance().paymentMethodError(EventPropertyValue.invalidCvv.value, EventPropertyValue.addPaymentMethod)
            // ZIP is revalidated only outside the campus flow. In the campus flow zipValidated
            // keeps its earlier value.
            if (activationViewModel.isCampusFlow.value != true) {
                zipValidated.value = validateZip(binding.paymentZipEditText.text!!.toString())
            }
        }
        updateContinueButton()

        return isFormValid()
    }
}
