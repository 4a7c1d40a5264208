/*
 * Collects a card number, expiration, CVV and ZIP code, checks each one through the
 * activity-scoped PaymentViewModel, and then saves the card by a route that depends on the host
 * activity. Text watchers, focus listeners and the continue button write validation results into
 * the view model's LiveData flags. Observers on those flags draw each field's error state and
 * re-enable the continue button through isFormValid. Saving sets isSaving and then isSaved, whose
 * observers swap the button for a loader and pick the next screen. The three view models come from
 * requireActivity(), so their values outlive this fragment's view and are shared with other
 * screens of the same activity.
 */
package com.norvator.mint.fragments.payment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.EcommActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.CreditCardNumberFormattingTextWatcher
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentAddPaymentMethodBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.BillingDialogOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import timber.log.Timber

/**
 * A form screen for adding a payment card. It works in MainActivity, EcommActivity,
 * OrderSimActivity and any other host, which it treats as the activation flow.
 */
class AddPaymentFragment : MintBaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null at all other
     * times.
     */
    private var _binding: FragmentAddPaymentMethodBinding? = null

    /**
     * Outside the view lifecycle, error() throws an IllegalStateException with the errorBinding
     * message, so every view accessor below throws as well.
     */
    val binding: FragmentAddPaymentMethodBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Each accessor reads through binding at call time and stores no view, so it is valid only
     * while the view exists.
     */
    val buttonContinue: AppCompatButton get() = binding.buttonContinue
    val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = binding.collapsingToolbarLayout
    val contentView: ConstraintLayout get() = binding.contentView
    val faqText: AppCompatTextView get() = binding.faqText
    val icchat: NeedFoxHelpBarButton get() = binding.icchat
    val loaderButton: LinearLayout get() = binding.loaderButton
    val paymentBackButton: AppCompatImageButton get() = binding.paymentBackButton
    val paymentCardEditText: PlaceholderEditText get() = binding.paymentCardEditText
    val paymentCardEditTextContainer: AnimatedBorderEditTextView get() = binding.paymentCardEditTextContainer
    val paymentCardEditTextIcon: AppCompatTextView get() = binding.paymentCardEditTextIcon
    val paymentCardEditTextLabel: AppCompatTextView get() = binding.paymentCardEditTextLabel
    val paymentCardErrorText: AppCompatTextView get() = binding.paymentCardErrorText
    val paymentCvvEditText: PlaceholderEditText get() = binding.paymentCvvEditText
    val paymentCvvEditTextContainer: AnimatedBorderEditTextView get() = binding.paymentCvvEditTextContainer
    val paymentCvvEditTextLabel: AppCompatTextView get() = binding.paymentCvvEditTextLabel
    val paymentCvvErrorText: AppCompatTextView get() = binding.paymentCvvErrorText
    val paymentExpirationEditText: PlaceholderEditText get() = binding.paymentExpirationEditText
    val paymentExpirationEditTextContainer: AnimatedBorderEditTextView get() = binding.paymentExpirationEditTextContainer
    val paymentExpirationEditTextLabel: AppCompatTextView get() = binding.paymentExpirationEditTextLabel
    val paymentExpirationErrorText: AppCompatTextView get() = binding.paymentExpirationErrorText
    val paymentSubtitle: AppCompatTextView get() = binding.paymentSubtitle
    val paymentZipEditText: PlaceholderEditText get() = binding.paymentZipEditText
    val paymentZipEditTextContainer: AnimatedBorderEditTextView get() = binding.paymentZipEditTextContainer
    val paymentZipEditTextLabel: AppCompatTextView get() = binding.paymentZipEditTextLabel
    val scrollView: NestedScrollView get() = binding.scrollView

    /**
     * The last card brand reported by the number watcher. It starts as OTHER, so the CVV length is
     * 3 until an Amex number is detected, and it changes only when the brand actually differs.
     */
    var cardType: CreditCardType = CreditCardType.OTHER

    /**
     * Validates the CVV only when it reaches the full length for the current brand and differs
     * from the last text seen. With Amex, typing "123" triggers nothing and "1234" validates; a
     * setText that rewrites the same four digits does not validate again.
     */
    private val cvvTextWatcher = object : TextWatcher {
        var oldString: Editable? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val maxSize =
                if (cardType == CreditCardType.AMEX) CVV_SIZE_AMEX else CVV_SIZE_OTHER
            if (s?.length == maxSize && oldString?.toString() != s.toString()) {
                validateCvvField()
            }

            // Keeps a copy, because s is the field's own mutable buffer; a plain reference would
            // always equal the next text and the comparison above would never pass.
            oldString = s?.let { Editable.Factory.getInstance().newEditable(it) }
        }
    }

    /**
     * Validates only at exactly five characters. Shorter input is left to the focus-loss check and
     * the continue button.
     */
    private val zipTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s?.length == 5) validateZipField()
        }

    }

    /**
     * The button state comes from the view model's validation flags, not from the current field
     * text.
     */
    private fun updateContinueButton() {
        buttonContinue.isEnabled = isFormValid()
    }

    private fun setupToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
    }

    /**
     * A flag that is still null counts as not validated, because each one is compared with ==
     * true. Both campus flows ignore the ZIP, which matches hiding the ZIP field in the campus
     * flow; every other flow also needs zipValidated. isCampusFlow must already hold a value,
     * since it is read with !!.
     */
    private fun isFormValid(): Boolean {
        val viewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val activationViewModel =
            ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        val orderSimViewModel =
            ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        if (activationViewModel.isCampusFlow.value!!) {
            return viewModel.creditCartValidated.value == true &&
                    viewModel.expirationValidated.value == true &&
                    viewModel.cvvValidated.value == true
        } else if (orderSimViewModel.isEsimCampusFlow.value == true) {
            return viewModel.creditCartValidated.value == true &&
                    viewModel.expirationValidated.value == true &&
                    viewModel.cvvValidated.value == true
        } else {
            return viewModel.creditCartValidated.value == true &&
                    viewModel.expirationValidated.value == true &&
                    viewModel.cvvValidated.value == true &&
                    viewModel.zipValidated.value == true
        }

    }

    /**
     * Callers set billingOption just before calling this, for example ERROR, CVV or EXPIRATION.
     * The trial-flow tracking event is sent only when the host is OrderSimActivity.
     */
    private fun slideUpDownBottomSheet() {
        if (requireActivity() is OrderSimActivity) TrackingManager.getInstance().brazeTrialFlowError()
        PaymentBottomSheetDialogFragment().show(childFragmentManager, "TAG")
    }

    /**
     * A null field text is checked as an empty string. The cvvValidated observer then shows the
     * matching error or default state.
     */
    private fun validateCvvField() {
        val viewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        viewModel.cvvValidated.value = (viewModel.validateCvv(
            (paymentCvvEditText.text ?: "").toString()
        ))
        updateContinueButton()
    }

    /**
     * Same pattern as the CVV check, writing to zipValidated.
     */
    private fun validateZipField() {
        val viewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        viewModel.zipValidated.value = (viewModel.validateZip(
            (paymentZipEditText.text ?: "").toString()
        ))
        updateContinueButton()
    }

    /**
     * Clears focus from all four fields, then hides the soft keyboard through whichever of the
     * three listed activities hosts the fragment. Any other host, such as EcommActivity, gets only
     * the focus clearing, and a ClassCastException is ignored.
     */
    fun hideKeyboard() {
        paymentCardEditText.clearFocus()
        paymentExpirationEditText.clearFocus()
        paymentZipEditText.clearFocus()
        paymentCvvEditText.clearFocus()

        try {
            when (activity) {
                is MainActivity -> {
                    with(activity as MainActivity) {
                        hideSoftKeyboard(paymentCardEditText)
                        hideSoftKeyboard(paymentExpirationEditText)
                        hideSoftKeyboard(paymentZipEditText)
                        hideSoftKeyboard(paymentCvvEditText)
                    }

                }

                is ActivationActivity -> {
                    with(activity as ActivationActivity) {
                        hideSoftKeyboard(paymentCardEditText)
                        hideSoftKeyboard(paymentExpirationEditText)
                        hideSoftKeyboard(paymentZipEditText)
                        hideSoftKeyboard(paymentCvvEditText)
                    }
                }
                is OrderSimActivity -> {
                    with(activity as OrderSimActivity) {
                        hideSoftKeyboard(paymentCardEditText)
                        hideSoftKeyboard(paymentExpirationEditText)
                        hideSoftKeyboard(paymentZipEditText)
                        hideSoftKeyboard(paymentCvvEditText)
                    }
                }
            }
        } catch (e: ClassCastException) {
            //do nothing
        }
    }

    /**
     * Scrolls so that the view's top sits a fixed margin below the top of the scroll area. For a
     * view at y 600 and a margin dimension of 48 px, the target is y 552. view.x and view.y are
     * measured relative to the view's parent.
     */
    private fun scrollToView(view: View) {
        scrollView.smoothScrollTo(
            view.x.toInt(),
            view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top)
        )
    }

    /**
     * image is a drawable resource id. It is placed as the left drawable of the brand icon text
     * view, and the other three sides are cleared.
     */
    private fun setCardIcon(textInput: PlaceholderEditText, image: Int) {
        paymentCardEditTextIcon.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireContext(),
                image
            ),
            null,
            null,
            null
        )
    }

    /**
     * Inflates without attaching to container; the fragment manager adds the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding here means the fragment keeps no reference to the destroyed view
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Wires the whole form. It prepares the window and toolbar, resets and configures
     * PaymentViewModel for the host, restores any previously edited card, and adds the watchers
     * only after that restore. It then registers the LiveData observers that drive the field
     * states, saving and navigation, and finally sets the focus and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let {
            it.setMainStatusBarColor()
            it.navigation?.visibility = View.GONE
        }

        setupToolbar()

        // On API 30 and up the window fits system windows, so the layout is not drawn behind the
        // keyboard. Older versions use adjustResize with the keyboard initially hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        val activationViewModel =
            ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        val orderSimViewModel =
            ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        val viewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // attach receives this fragment before any other view model call, and resetFields runs
        // before the edited values are read further down.
        viewModel.attach(this)

        viewModel.resetFields()

        // Only MainActivity passes false; every other host passes true.
        if (activity is MainActivity) {
            viewModel.askForBillingInfo(false)
        } else {
            viewModel.askForBillingInfo(true)
        }

        // In OrderSimActivity the FAQ link and the trial subtitle appear only when the free-trial
        // flag is true, and only that case sets isOrderFlow. INVISIBLE keeps the FAQ link's space
        // in the layout, while GONE removes the subtitle's.
        if (activity is OrderSimActivity) {
            if (LaunchDarklyManager.getInstance().isFreeTrialEnabled.value == true) {
                faqText.visibility = View.VISIBLE
                paymentSubtitle.visibility = View.VISIBLE
                paymentSubtitle.text =
                    "Don't worry, your card won't be charged unless you decide to buy a full Mint plan."
                viewModel.isOrderFlow.value = true
            } else {
                faqText.visibility = View.INVISIBLE
                paymentSubtitle.visibility = View.GONE
            }

        } else {
            faqText.visibility = View.INVISIBLE
            paymentSubtitle.visibility = View.VISIBLE
        }

        // The campus flow removes the ZIP field, in line with isFormValid and validateOnClick
        // skipping the ZIP there.
        if (activationViewModel.isCampusFlow.value == true) {
            paymentZipEditTextContainer.visibility = View.GONE
        } else {
            paymentZipEditTextContainer.visibility = View.VISIBLE
        }

        // Formats the card number as it is typed and publishes the detected brand through its
        // cardType LiveData, which is observed below.
        val cardTypeWatcher = CreditCardNumberFormattingTextWatcher()
        // LiveData calls this only once the view lifecycle is started, which is after the watchers
        // below are attached. So setText here also passes through zipTextWatcher and sets
        // zipValidated when the text has five characters; the direct validateZip result is not
        // stored.
        orderSimViewModel.billingZip.observe(viewLifecycleOwner) {
            if (activity is OrderSimActivity) {
                if (it != null) {
                    paymentZipEditText.setText(it)
                    viewModel.validateZip(it)
                }
            }
        }

        // The shipping ZIP fills the field only while the billing address is not marked as
        // different. If both ZIP sources deliver, each setText replaces the field text.
        orderSimViewModel.shippingZip.observe(viewLifecycleOwner) {
            if (activity is OrderSimActivity) {
                if (it != null) {
                    if (orderSimViewModel.isBillingAddressDifferent.value != true) {
                        paymentZipEditText.setText(it)
                        viewModel.validateZip(it)
                    }
                }
            }
        }

        // Restores a card entered earlier, but only when the number, CVV, month and year are all
        // non-empty. The three flags are set to true without running the validators again. This
        // runs before the watchers are attached, so these setText calls do not trigger them.
        if (!viewModel.editedCreditCard.value.isNullOrEmpty() && !viewModel.editedCvv.value.isNullOrEmpty()
            && !viewModel.editedExpirationMonth.value.isNullOrEmpty() && !viewModel.editedExpirationYear.value.isNullOrEmpty()
        ) {
            paymentCardEditText.setText(viewModel.editedCreditCard.value!!)
            paymentCvvEditText.setText(viewModel.editedCvv.value!!)
            paymentExpirationEditText.setText(
                viewModel.editedExpirationMonth.value!! + viewModel.editedExpirationYear.value!!
            )
            viewModel.creditCartValidated.value = true
            viewModel.cvvValidated.value = true
            viewModel.expirationValidated.value = true
            // The ZIP is restored only outside the campus flow. If editedZip is empty,
            // zipValidated keeps whatever resetFields left, so the button may stay disabled.
            if (activationViewModel.isCampusFlow.value != true) {
                if (!viewModel.editedZip.value.isNullOrEmpty()) {
                    paymentZipEditText.setText(viewModel.editedZip.value!!)
                    viewModel.zipValidated.value = true
                }
            }
            updateContinueButton()
        }

        // Attached after the restore above, so only later edits and LiveData-driven setText calls
        // reach the watchers.
        paymentCardEditText.addTextChangedListener(cardTypeWatcher)
        paymentCvvEditText.addTextChangedListener(cvvTextWatcher)
        paymentZipEditText.addTextChangedListener(zipTextWatcher)

        // A null detected number clears the field; a null detected CVV below is ignored instead.
        viewModel.detectedCreditCard.observe(viewLifecycleOwner) {
            if (it != null)
                paymentCardEditText.setText(it)
            else
                paymentCardEditText.setText(null)
        }

        viewModel.detectedCvv.observe(viewLifecycleOwner) {
            if (it != null)
                paymentCvvEditText.setText(it)
        }

        // The expiration text is built by joining both detected parts; if either is null, !!
        // throws and the catch clears the field. For example, "07" and "27" give "0727". Either
        // part's observer rebuilds the field when that part changes.
        viewModel.detectedExpirationMonth.observe(viewLifecycleOwner) {
            try {
                paymentExpirationEditText.setText(it!! + viewModel.detectedExpirationYear.value!!)
            } catch (e: Exception) {
                paymentExpirationEditText.setText(null)
            }
        }

        viewModel.detectedExpirationYear.observe(viewLifecycleOwner) {
            try {
                paymentExpirationEditText.setText(it!! + viewModel.detectedExpirationMonth.value!!)
            } catch (e: Exception) {
                paymentExpirationEditText.setText(null)
            }
        }


        // Updates the brand icon on every emission; a null brand matches no branch and leaves the
        // icon unchanged.
        cardTypeWatcher.cardType.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                CreditCardType.VISA -> {
                    setCardIcon(paymentCardEditText, R.drawable.ic_card_visa)
                }
                CreditCardType.AMEX -> {
                    setCardIcon(paymentCardEditText, R.drawable.card_resized_amex)
                }
                CreditCardType.DISCOVER -> {
                    setCardIcon(paymentCardEditText, R.drawable.ic_card_discover)
                }
                CreditCardType.MASTERCARD -> {
                    setCardIcon(paymentCardEditText, R.drawable.ic_card_mastercard)
                }
                CreditCardType.OTHER -> {
                    setCardIcon(paymentCardEditText, R.drawable.ic_card_illustration)
                }
            }
            // isAmex and cardType change only when the brand really changes, so the card mask and
            // CVV length are not reapplied on every keystroke.
            if (it != null && cardType != it) {
                viewModel.isAmex.value = (CreditCardType.AMEX == it)
                cardType = it
            }
        }

        // Amex uses a 4-6-5 mask for 15 digits and a 4-digit CVV; every other brand uses 4-4-4-4
        // for 16 digits and a 3-digit CVV.
        viewModel.isAmex.observe(viewLifecycleOwner) {
            if (it == true) {
                paymentCardEditText.setTextFormat(CC_STRING_FORMAT_AMEX)
                paymentCvvEditText.numberOfChars = CVV_SIZE_AMEX
            } else {
                paymentCardEditText.setTextFormat(CC_STRING_FORMAT_OTHER)
                paymentCvvEditText.numberOfChars = CVV_SIZE_OTHER
            }
        }

        // Runs after a successful save. It first shows the loader in place of the button, then
        // each known host hides the loader again and decides where to go next.
        viewModel.isSaved.observe(viewLifecycleOwner) {
            if (it == true) {
                buttonContinue.visibility = View.GONE
                loaderButton.visibility = View.VISIBLE
                if (activity is MainActivity) {
                    loaderButton.visibility = View.GONE
                } else if (activity is EcommActivity) {
                    // An online purchase keeps the tokenized card for its checkout.
                    loaderButton.visibility = View.GONE
                    val ecommViewModel = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
                    ecommViewModel.ecommBillingInfo.value = viewModel.ecommBillingInfo.value
                    // A replaced card: the addresses that its edit cleared are entered again, then the review.
                    if (ecommViewModel.updatePaymentDetails) findNavController().navigateSafe(R.id.action_billingAddressFragment)
                    else findNavController().navigateSafe(AddPaymentFragmentDirections.actionConfirmPlanFragment())
                } else if (activity is OrderSimActivity) {
                    loaderButton.visibility = View.GONE
                    // The order-SIM flow stores campus billing details only when they exist, but
                    // goes to plan confirmation in every case.
                    if (viewModel.campusBillingInfo.value != null) {
                        orderSimViewModel.storePaymentDetails(viewModel.campusBillingInfo.value!!)
                    }
                    val action =
                        AddPaymentFragmentDirections.actionConfirmPlanFragment()
                    findNavController().navigateSafe(action)

                } else {
                    // For any other host, nothing is stored, posted or navigated unless
                    // campusBillingInfo is set.
                    if (viewModel.campusBillingInfo.value != null)
                        activationViewModel.storeCampusPaymentDetails(viewModel.campusBillingInfo.value!!)

                    if (viewModel.campusBillingInfo.value != null) {
                        // A flow that is not the orange flow posts campus billing, with the
                        // port-in flag defaulting to false, and then opens plan confirmation. The
                        // orange flow posts auto-recharge and finishes through btSuccess.
                        if (activationViewModel.isOrangeFlow.value != true) {
                            activationViewModel.postCampusBilling(
                                activationViewModel.isPortInFlow.value
                                    ?: false
                            ) {
                                navigateToConfirmPlan(it)
                            }
                        } else if (activationViewModel.isOrangeFlow.value == true) {
                            activationViewModel.postAutoRecharge {
                                btSuccess(it, activationViewModel)
                            }
                        } else {
                            val action =
                                AddPaymentFragmentDirections.actionConfirmPlanFragment()
                            findNavController().navigateSafe(action)
                        }
                    }
                }
            }
        }

        // Switches between the continue button and the loader; false or null shows the button.
        viewModel.isSaving.observe(viewLifecycleOwner) { i ->
            Timber.w("*** bt is saving $i")
            if (i == true) {
                buttonContinue.visibility = View.GONE
                loaderButton.visibility = View.VISIBLE
            } else {
                buttonContinue.visibility = View.VISIBLE
                loaderButton.visibility = View.GONE
            }
        }

        // A null or empty error is ignored. Any other message opens the bottom sheet in ERROR
        // mode.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            Timber.w("payment error: $it")
            viewModel.billingOption.value = BillingDialogOption.ERROR
            slideUpDownBottomSheet()

        }

        // A null flag is ignored. true shows the brand icon and clears the error. false shows the
        // error and sends a tracking event with the error text view's current content.
        viewModel.creditCartValidated.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    paymentCardEditTextContainer.showDefaultState()
                    paymentCardEditTextIcon.visibility = View.VISIBLE
                } else {
                    paymentCardEditTextContainer.setErrorMessage("Invalid Card number!")
                    paymentCardEditTextContainer.showErrorState()
                    AccountManagementTrackingManager.error(
                        paymentCardErrorText.text.toString(),
                        EventPropertyValue.addCCDetails,
                        EventPropertyValue.invalidCardNumber
                    )
                }
                updateContinueButton()
            }
        }

        // The expiration error text comes from the view model's message, which may be empty.
        viewModel.expirationValidated.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    paymentExpirationEditTextContainer.showDefaultState()
                } else {
                    paymentExpirationEditTextContainer.setErrorMessage(viewModel.expirationValidatedMessage.value.orEmpty())
                    paymentExpirationEditTextContainer.showErrorState()
                    AccountManagementTrackingManager.error(
                        paymentExpirationErrorText.text.toString(),
                        EventPropertyValue.addCCDetails,
                        EventPropertyValue.invalidExpiration
                    )
                }
                updateContinueButton()
            }
        }

        // Unlike the card and expiration observers, a null CVV flag resets the field to its
        // default look, though it does not refresh the button.
        viewModel.cvvValidated.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    paymentCvvEditTextContainer.showDefaultState()
                } else {
                    paymentCvvEditTextContainer.setErrorMessage("Invalid CVV!")
                    paymentCvvEditTextContainer.showErrorState()
                    AccountManagementTrackingManager.error(
                        paymentCvvErrorText.text.toString(),
                        EventPropertyValue.addCCDetails,
                        EventPropertyValue.invalidCVV
                    )
                }
                updateContinueButton()
            } ?: run {

                paymentCvvEditTextContainer.showDefaultState()
            }
        }

        // The ZIP error sends no tracking event, and a null flag resets the field to its default
        // look.
        viewModel.zipValidated.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    paymentZipEditTextContainer.showDefaultState()
                } else {
                    paymentZipEditTextContainer.setErrorMessage("Invalid ZIP!")
                    paymentZipEditTextContainer.showErrorState()
                }
                updateContinueButton()
            } ?: run {
                paymentZipEditTextContainer.showDefaultState()
            }
        }

        // Copies the first name from activation into the payment view model only while the payment
        // value is still null, so the first non-null value is kept. The last name and ZIP below
        // follow the same rule.
        activationViewModel.firstName.observe(viewLifecycleOwner) {
            if (it != null && viewModel.activationFirstName.value == null) {
                viewModel.activationFirstName.value = it
            }
        }

        activationViewModel.lastName.observe(viewLifecycleOwner) {
            if (it != null && viewModel.activationLastName.value == null) {
                viewModel.activationLastName.value = it
            }
        }

        activationViewModel.activationZip.observe(viewLifecycleOwner) {
            if (it != null && viewModel.activationZip.value == null) {
                viewModel.activationZip.value = it
            }
        }

        // Gaining focus clears the error by setting the flag to true and scrolls to the field;
        // losing focus validates the current text. The flag set on focus can enable the button
        // while the field is still being edited. A NullPointerException thrown here is ignored.
        // The next three listeners follow the same pattern for their own fields.
        paymentCardEditTextContainer.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus) {
                    viewModel.creditCartValidated.value = true
                    scrollToView(paymentCardEditTextContainer)
                } else {
                    viewModel.creditCartValidated.value =
                        (viewModel.validateCreditCard((paymentCardEditText.text ?: "").toString()))
                }
                updateContinueButton()
            } catch (exc: NullPointerException) {
            }
        }

        paymentExpirationEditTextContainer.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus) {
                    viewModel.expirationValidated.value = true
                    scrollToView(paymentExpirationEditTextContainer)
                } else {
                    viewModel.expirationValidated.value =
                        (viewModel.validateExpiration((paymentExpirationEditText.text ?: "").toString()))
                }
                updateContinueButton()
            } catch (exc: NullPointerException) {
            }
        }

        paymentZipEditTextContainer.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus) {
                    viewModel.zipValidated.value = true
                    scrollToView(paymentZipEditTextContainer)
                } else {
                    viewModel.zipValidated.value =
                        (viewModel.validateZip((paymentZipEditText.text ?: "").toString()))
                }
                updateContinueButton()
            } catch (exc: NullPointerException) {
            }
        }

        paymentCvvEditTextContainer.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus) {
                    viewModel.cvvValidated.value = true
                    scrollToView(paymentCvvEditTextContainer)
                } else {
                    viewModel.cvvValidated.value =
                        (viewModel.validateCvv((paymentCvvEditText.text ?: "").toString()))
                }
                updateContinueButton()
            } catch (exc: NullPointerException) {
            }
        }

        // Records the FAQ tap, then opens the eSIM trial info modal over this fragment.
        faqText.setUltraSafeOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.trialAddCardFaqCTA,
                EventPropertyValue.trialAddCardFaqDestination,
                EventPropertyValue.trialAddCardFaqOrigin
            )
            val infoModalFragment = InfoModalFragment()
            infoModalFragment.setModalType(InfoModalType.ESIM_TRIAL)
            infoModalFragment.show(childFragmentManager, "")

        }

        // isSaving is set first so the loader replaces the button during validation and saving,
        // and it is reset to false when validation fails. The save call depends on the host:
        // EcommActivity and MainActivity have their own calls, and every other host uses the
        // campus save. Its callback sends tracking only when the result is not null, using the
        // activation funnel event when an activation type is known.
        buttonContinue.setOnClickListener {
            viewModel.isSaving.value = true
            if (validateOnClick()) {
                if (orderSimViewModel.is30DayPromo.value == true) {
                    AccountManagementTrackingManager.ctaInteraction(
                        EventPropertyValue.continueLabel,
                        EventPropertyValue.trialOrderConfirmationOrigin,
                        EventPropertyValue.trialAddCardFaqOrigin
                    )
                }
                if (activity is EcommActivity) viewModel.savePaymentEcomm(this)
                else if (activity is MainActivity) viewModel.savePayment(this)
                else viewModel.savePaymentCampus(this, activationViewModel.isCampusFlow.value == true) {
                    if (it != null) {
                        if (activationViewModel.type.value != null) {
                            ActivationFunnelTrackingManager.trackEnterPaymentMethod(
                                activationViewModel.type.value ?: "",
                                activationViewModel.isPortInFlow.value ?: false,
                                true,
                                activationViewModel.isESIM.value == true
                            )
                        } else {
                            TrackingManager.getInstance().trackEnterPaymentMethod()
                        }
                    }
                }
                hideKeyboard()
            } else {
                viewModel.isSaving.value = false
            }
        }

        // The CVV and expiration labels open the bottom sheet with help for that field.
        paymentCvvEditTextLabel.setUltraSafeOnClickListener {
            viewModel.billingOption.value = BillingDialogOption.CVV
            slideUpDownBottomSheet()
        }

        paymentExpirationEditTextLabel.setUltraSafeOnClickListener {
            viewModel.billingOption.value = BillingDialogOption.EXPIRATION
            slideUpDownBottomSheet()
        }

        // Tapping the background dismisses the keyboard.
        contentView.setUltraSafeOnClickListener {
            hideKeyboard()
        }
        // Pops the back stack first, then records the back navigation.
        paymentBackButton.setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
            AccountManagementTrackingManager.navigation(
                EventPropertyValue.back,
                EventPropertyValue.addCCDetails
            )

        }

    }

    /**
     * Clears the stored account details and the activation state, then opens MainActivity with the
     * account_created and is_ecomm extras and finishes the current activity, cast as
     * ActivationActivity.
     */
    private fun btSuccess(it: Boolean?, activationViewModel: ActivationViewModel) {
        DataLayerManager.getInstance().clearAccountDetails()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("account_created", true)
        intent.putExtra("is_ecomm", true)
        activationViewModel.clearActivationsAfterSuccess()
        startActivity(intent)
        (activity as ActivationActivity).finish()
    }

    /**
     * Navigates to plan confirmation; the Boolean result is not read.
     */
    private fun navigateToConfirmPlan(it: Boolean) {
        val action =
            AddPaymentFragmentDirections.actionConfirmPlanFragment()
        findNavController().navigateSafe(action)
    }

    /**
     * A refresh request from the base class only removes the error shown.
     */
    override fun reloadData() {
        removeError()
    }

    /**
     * Runs the validators again on the current text of every shown field and stores the results,
     * so each field's observer shows its error at once. Each invalid card, expiration or CVV
     * result is also tracked. The ZIP is checked only outside the campus flow. The field texts are
     * read with !!, and the return value is isFormValid over the fresh flags.
     */
    fun validateOnClick(): Boolean {
        val viewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val activationViewModel =
            ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        viewModel.creditCartValidated.value =
            (viewModel.validateCreditCard(paymentCardEditText.text!!.toString()))

        viewModel.expirationValidated.value =
            (viewModel.validateExpiration(paymentExpirationEditText.text!!.toString()))
        viewModel.cvvValidated.value = (viewModel.validateCvv(paymentCvvEditText.text!!.toString()))

        if (viewModel.creditCartValidated.value == false) {
            TrackingManager.getInstance().paymentMethodError(
                EventPropertyValue.invalidCcNumber.value,
                EventPropertyValue.addPaymentMethod
            )
        }
        if (viewModel.expirationValidated.value == false) {
            TrackingManager.getInstance().paymentMethodError(
                EventPropertyValue.invalidExp.value,
                EventPropertyValue.addPaymentMethod
            )
        }
        if (viewModel.cvvValidated.value == false) {
            TrackingManager.getInstance().paymentMethodError(
                EventPropertyValue.invalidCvv.value,
                EventPropertyValue.addPaymentMethod
            )
        }

        if (activationViewModel.isCampusFlow.value != true) {
            viewModel.zipValidated.value =
                (viewModel.validateZip(paymentZipEditText.text!!.toString()))
        }

        updateContinueButton()

        return isFormValid()
    }

    /**
     * In each card mask, # is a digit position and the spaces are the group breaks.
     */
    companion object {
        private const val CVV_SIZE_AMEX = 4
        private const val CVV_SIZE_OTHER = 3

        private const val CC_STRING_FORMAT_OTHER = "#### #### #### ####"
        private const val CC_STRING_FORMAT_AMEX = "#### ###### #####"
    }
}
