/*
 * Collects a shipping address for a replacement SIM order, checks that the required fields are
 * filled, and hands them to the activity-scoped ReplacementSimViewModel for verification. When the
 * view is created, it wires focus, text and picker listeners. It then either fills the fields from
 * an address the view model already holds, or asks the view model to load one and observes the
 * result. Every edit, picker change or loaded address reruns validateForm to enable Continue, and
 * pressing Continue reruns it with every error shown and starts verification if it passes. The
 * observed verification status then toggles the loader, flags the first address line, or navigates
 * to the correction or confirmation screen.
 */
package com.norvator.mint.fragments.settings.replacesim

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.NumberPicker

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.databinding.FragmentOrderAddressBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.AddressVerificationStatus.CORRECTION
import com.norvator.mint.viewmodels.AddressVerificationStatus.ERROR
import com.norvator.mint.viewmodels.AddressVerificationStatus.LOADING
import com.norvator.mint.viewmodels.AddressVerificationStatus.NOT_FOUND
import com.norvator.mint.viewmodels.AddressVerificationStatus.VALIDATED

class DeliveryAddressFragment : MintBaseFragment() {

    /**
     * Non-null only from onCreateView until the view is torn down; the getter below throws with a
     * resource message when it is null, so every view getter in this class must only be read while
     * the view exists.
     */
    private var _binding: FragmentOrderAddressBinding? = null
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))
    /**
     * Obtained from requireActivity() in onViewCreated, so it is scoped to the activity rather
     * than to this fragment's view.
     */
    private lateinit var viewModel: ReplacementSimViewModel
    /**
     * Filled by setupStatePicker; the picker's value is used directly as an index into it, so it
     * must be set before fillAddressFields or onStateValueChanged read it.
     */
    private lateinit var states: Array<String>
    private val buttonContinue get() = binding.buttonContinue
    private val orderAddressBackButton get() = binding.orderAddressBackButton
    private val shippingAddress1EditText get() = binding.shippingAddress1EditText
    private val shippingAddress2EditText get() = binding.shippingAddress2EditText
    private val shippingCityEditText get() = binding.shippingCityEditText
    private val shippingStateEditText get() = binding.shippingStateEditText
    private val shippingZipEditText get() = binding.shippingZipEditText
    private val shippingAddress1AnimatedBorderEditText get() = binding.shippingAddress1AnimatedBorderEditText
    private val shippingAddress2AnimatedBorderEditText get() = binding.shippingAddress2AnimatedBorderEditText
    private val shippingCityAnimatedBorderEditText get() = binding.shippingCityAnimatedBorderEditText
    private val shippingStateAnimatedBorderEditText get() = binding.shippingStateAnimatedBorderEditText
    private val shippingZipAnimatedBorderEditText get() = binding.shippingZipAnimatedBorderEditText
    private val billingAddress1EditText get() = binding.billingAddress1EditText
    private val billingAddress2EditText get() = binding.billingAddress2EditText
    private val billingCityEditText get() = binding.billingCityEditText
    private val billingStateEditText get() = binding.billingStateEditText
    private val billingZipEditText get() = binding.billingZipEditText
    private val nestedScrollView get() = binding.nestedScrollView
    private val collapsingToolbarLayout get() = binding.collapsingToolbarLayout
    private val bottomGroup get() = binding.bottomGroup
    private val contentView get() = binding.contentView
    private val shippingStatePicker get() = binding.shippingStatePicker
    private val loaderButton get() = binding.loaderButton

    /**
     * Last scroll state reported by the state picker; it is checked again after a delay so the
     * picker is hidden only if scrolling has not resumed.
     */
    private var scrollState: Int = SCROLL_STATE_IDLE
    /**
     * Wrapper view that most recently gained focus; textWatcher refocuses and restyles only this
     * view, not necessarily the field whose text changed.
     */
    private var focusedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )

        }

        // Must run before fillAddressFields below, which reads states filled by setupStatePicker
        // and relies on the text watchers already being attached.
        setupViews()

        viewModel = ViewModelProvider(requireActivity())[ReplacementSimViewModel::class.java]
        // Runs before addressVerificationProcess is observed at the end of this method, and
        // LiveData hands a new observer its current value at once, so whatever value this call
        // leaves is delivered to onVerificationStatusChanged immediately.
        viewModel.clearAddressValidationValues()
        viewModel.loadBillingData(this)
        // With an address already held, the fields are filled directly and no observer is added;
        // Continue is still rechecked, because each setText on a watched field fires textWatcher,
        // which runs validateForm.
        viewModel.shippingAddress.value.let {
            if (it !== null)
                fillAddressFields(it)
            else {
                viewModel.loadShippingAddress()
                // Each emission after the load refills the fields and re-evaluates Continue.
                viewModel.shippingAddress.observe(viewLifecycleOwner) {
                    onShippingAddressChanged(it)
                }
            }
        }
        viewModel.addressVerificationProcess.observe(viewLifecycleOwner) {
            onVerificationStatusChanged(it)
        }
    }

    /**
     * Empty override of the base hook; this screen refreshes only through its LiveData observers.
     */
    override fun reloadData() {}

    private fun setupViews() {
        collapsingToolbarLayout.title = getString(R.string.delivery_address)
        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        orderAddressBackButton.setImageResource(R.drawable.ic_arrow_back_light_gray_24dp)
        buttonContinue.text = getString(R.string.continue_button)
        // Starts disabled and is turned on only by the validateForm calls in the watcher, picker,
        // address and Continue handlers.
        buttonContinue.isEnabled = false
        binding.billingAddressSwitchLayout.visibility = View.GONE
        showMandatoryErrors()
        setupStatePicker()
        shippingAddress1AnimatedBorderEditText.setOnFocusChangeListener(focusListener)
        shippingAddress2AnimatedBorderEditText.setOnFocusChangeListener(focusListener)
        shippingCityAnimatedBorderEditText.setOnFocusChangeListener(focusListener)
        shippingStateAnimatedBorderEditText.setOnFocusChangeListener(focusListener)
        shippingZipAnimatedBorderEditText.setOnFocusChangeListener(focusListener)
        shippingAddress1EditText.addTextChangedListener(textWatcher)
        shippingAddress2EditText.addTextChangedListener(textWatcher)
        shippingCityEditText.addTextChangedListener(textWatcher)
        // The state text field is not watched; its text changes through onStateValueChanged, which
        // reruns validateForm itself.
        shippingZipEditText.addTextChangedListener(textWatcher)
        shippingStatePicker.setOnScrollListener { picker, scrollState ->
            onStatePickerScrolled(picker, scrollState)
        }
        shippingStatePicker.setOnValueChangedListener { picker, _, _ ->
            onStateValueChanged(picker)
        }
        shippingStatePicker.setOnClickListener {
            hideStatePicker()
        }

        // Tapping the background clears focus from the fields and hides both the keyboard and the
        // state picker.
        contentView.setOnClickListener {
            hideKeyboard()
        }

        shippingStateEditText.setUltraSafeOnClickListener { onStateFieldClicked(it) }
        orderAddressBackButton.setUltraSafeOnClickListener { onBackClicked(it) }
        buttonContinue.setUltraSafeOnClickListener { onContinueClicked(it) }
    }

    /**
     * Only gaining focus acts: the view is remembered for textWatcher, and focusing any field
     * other than the state wrapper hides the picker. The scroll check is posted 400 ms later on
     * the main looper, so positions are measured after that delay rather than at the moment focus
     * moves, when the window may still be resizing for the keyboard.
     */
    private fun onFieldFocusChanged(fragment: DeliveryAddressFragment, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.focusedView = view
            if (view !== fragment.shippingStateAnimatedBorderEditText) {
                fragment.hideStatePicker()
            }

            Handler(Looper.getMainLooper()).postDelayed({
                scrollFocusedFieldIntoView(view, fragment)
            }, 400)
        }
    }

    /**
     * Compares the field's bottom edge on screen with the top of bottomGroup and scrolls by the
     * difference. Example: a field at y=1500 with height 120 ends at 1620; if bottomGroup starts
     * at 1580, the overlap is 40, so the content scrolls 40 px. An overlap of zero or less leaves
     * the scroll position unchanged.
     */
    private fun scrollFocusedFieldIntoView(view: View, fragment: DeliveryAddressFragment) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewBottom = location[1] + view.height

        if (fragment.bottomGroup != null) {
            val bottomGroupLocation = IntArray(2)
            fragment.bottomGroup.getLocationOnScreen(bottomGroupLocation)
            val bottomGroupTop = bottomGroupLocation[1]

            // Calculate how much we need to move up
            val overlap: Int = viewBottom - bottomGroupTop
            if (overlap > 0) {
                fragment.nestedScrollView.scrollBy(0, overlap) // Scroll by the overlap amount
            }
        }
    }

    /**
     * Attached to the five shipping wrapper views in setupViews; it forwards this fragment so the
     * handler can update focusedView.
     */
    private val focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
        onFieldFocusChanged(this, view, hasFocus)
    }

    /**
     * Re-evaluates Continue on every edit. Without showAll, only the focused field changes look.
     * It shows an error only while the form is incomplete and that field is empty, so untouched
     * fields are not flagged early; a field that gets text returns to its default look.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {

            // Runs for all four watched shipping fields, including text set by fillAddressFields.
            // Example: with the form otherwise complete, clearing zip makes validateForm false, so
            // an empty focused zip field shows its error.
            validateForm().let { enabled ->
                buttonContinue.isEnabled = enabled
                focusedView?.requestFocus()
                if (!enabled || s.isNotEmpty()) {
                    (focusedView as? AnimatedBorderEditTextView)?.let {
                        if (it.text?.isEmpty() == true)
                            it.showErrorState()
                        else
                            it.showDefaultState()
                    }
                }
            }

        }
    }

    /**
     * The picker is made visible after hideKeyboard, because hideKeyboard also hides the picker;
     * in the opposite order it would never appear.
     */
    private fun onStateFieldClicked(it: View) {
        hideKeyboard()
        shippingStatePicker.visibility = View.VISIBLE
        nestedScrollView.scrollTo(0, 0)
    }

    private fun onBackClicked(it: View) {
        findNavController().popBackStack()
    }

    private fun onContinueClicked(it: View) {
        // Passing true paints every required field, so all empty ones turn red at once, not just
        // the focused one.
        val enabled = validateForm(true)
        buttonContinue.isEnabled = enabled
        if (!enabled) return
        viewModel.verifyAddress(
            shippingAddress1EditText.text.toString(),
            shippingAddress2EditText.text.toString(),
            shippingCityEditText.text.toString(),
            shippingStateEditText.text.toString(),
            shippingZipEditText.text.toString()
        )
    }

    /**
     * Any character counts, so whitespace-only text passes here, unlike the state check in
     * validateForm, which uses isNotBlank.
     */
    private fun hasText(editText: EditText): Boolean {
        return editText.text.toString().isNotEmpty()
    }

    private fun showMandatoryErrors() {
        shippingAddress1AnimatedBorderEditText.setErrorMessage(getString(R.string.mandatory_input))
        shippingCityAnimatedBorderEditText.setErrorMessage(getString(R.string.mandatory_input))
        shippingStateAnimatedBorderEditText.setErrorMessage(getString(R.string.mandatory_input))
        shippingZipAnimatedBorderEditText.setErrorMessage(getString(R.string.mandatory_input))
        shippingAddress1AnimatedBorderEditText.showDefaultState()
        shippingCityAnimatedBorderEditText.showDefaultState()
        shippingStateAnimatedBorderEditText.showDefaultState()
        shippingZipAnimatedBorderEditText.showDefaultState()
    }

    /**
     * The range 0..size-1 makes each picker value a direct index into states; for example, 51
     * entries give values 0 to 50.
     */
    private fun setupStatePicker() {
        states = resources.getStringArray(R.array.states)
        shippingStatePicker.minValue = 0
        shippingStatePicker.maxValue = states.size - 1
        shippingStatePicker.displayedValues = states
    }

    /**
     * Every scroll state change is recorded; on idle, a check is posted 1.5 s later. If the user
     * scrolls again in that time, scrollState is no longer idle when the check runs and the picker
     * stays open; the next idle posts a fresh check.
     */
    private fun onStatePickerScrolled(picker: NumberPicker, state: Int) {
        scrollState = state
        if (state == SCROLL_STATE_IDLE) {
            picker.postDelayed({ onPickerScrollIdle(picker, this) }, 1500)
        }
    }

    /**
     * Reads scrollState at run time rather than the state captured when the check was posted.
     */
    private fun onPickerScrollIdle(picker: NumberPicker, deliveryAddressFragment: DeliveryAddressFragment) {
        if (deliveryAddressFragment.scrollState == SCROLL_STATE_IDLE) {
            hideStatePicker()
        }
    }

    private fun onStateValueChanged(picker: NumberPicker) {
        // Writing the state field does not fire textWatcher, which is not attached to it, so
        // Continue is re-evaluated here.
        shippingStateEditText.text = states[picker.value]
        buttonContinue.isEnabled = validateForm()
    }

    private fun hideStatePicker() {
        shippingStatePicker.visibility = View.GONE
    }

    /**
     * Continue is enabled only when the filled address completes every required field.
     */
    private fun onShippingAddressChanged(it: ShippingAddress?) {
        // A null emission leaves the fields as they are but still rechecks Continue against their
        // current text.
        it?.let { fillAddressFields(it) }
        buttonContinue.isEnabled = validateForm()
    }

    private fun onVerificationStatusChanged(it: AddressVerificationStatus?) {
        // The loader is reset to hidden and Continue to visible first, so every status except
        // LOADING restores the button, including null and unlisted values.
        loaderButton.visibility = View.GONE
        buttonContinue.visibility = View.VISIBLE
        when (it) {
            LOADING -> {
                loaderButton.visibility = View.VISIBLE
                buttonContinue.visibility = View.GONE
            }

            ERROR, NOT_FOUND -> {
                shippingAddress1AnimatedBorderEditText.setErrorMessage(getString(R.string.ADDRESS_ERROR_TEXT))
                shippingAddress1AnimatedBorderEditText.showErrorState()
                viewModel.shippingAddress1Validated.value = false
            }

            CORRECTION -> {
                // CORRECTION leads to the screen for correcting the address, while VALIDATED below
                // goes on to purchase confirmation.
                findNavController().navigateSafe(
                    DeliveryAddressFragmentDirections
                        .actionToDeliveryAddressVerificationFragment()
                )
            }

            VALIDATED -> {
                findNavController().navigateSafe(
                    DeliveryAddressFragmentDirections
                        .actionToConfirmPurchaseFragment()
                )
            }

            else -> {
            }
        }
    }

    private fun fillAddressFields(shippingAddress: ShippingAddress?) {
        // A null address or null part sets empty text on that field; each setText on a watched
        // field also runs textWatcher.
        shippingAddress1EditText.setText(shippingAddress?.address1)
        shippingAddress2EditText.setText(shippingAddress?.address2)
        shippingCityEditText.setText(shippingAddress?.city)
        shippingStateEditText.setText(shippingAddress?.state)
        shippingZipEditText.setText(shippingAddress?.zip)
        // Keeps the picker in step with the filled state name, so reopening the picker starts from
        // that state.
        shippingAddress?.state?.let {
            shippingStatePicker.value = states.indexOf(it)
        }
    }

    private fun validateForm(showAll: Boolean = false): Boolean {
        val validatedAddress1 = hasText(shippingAddress1EditText)
        val validatedCity = hasText(shippingCityEditText)
        val validatedState = shippingStateEditText.text.toString().isNotBlank()
        val validatedZip = hasText(shippingZipEditText)
        if (showAll) {
            if (validatedAddress1) {
                shippingAddress1AnimatedBorderEditText.showDefaultState()
            } else {
                shippingAddress1AnimatedBorderEditText.showErrorState()
            }
            if (validatedCity) {
                shippingCityAnimatedBorderEditText.showDefaultState()
            } else {
                shippingCityAnimatedBorderEditText.showErrorState()
            }
            if (validatedState) {
                shippingStateAnimatedBorderEditText.showDefaultState()
            } else {
                shippingStateAnimatedBorderEditText.showErrorState()
            }
            if (validatedZip) {
                shippingZipAnimatedBorderEditText.showDefaultState()
            } else {
                shippingZipAnimatedBorderEditText.showErrorState()
            }
        }
        return validatedAddress1
                && validatedCity
                && validatedState
                && validatedZip
    }

    /**
     * Hides the picker, removes focus from every shipping field, then asks the base class to hide
     * the keyboard for each shipping field and for the billing fields, whose section setupViews
     * hides.
     */
    private fun hideKeyboard() {
        hideStatePicker()
        shippingAddress1EditText.clearFocus()
        shippingAddress2EditText.clearFocus()
        shippingZipEditText.clearFocus()
        shippingStateEditText.clearFocus()
        shippingCityEditText.clearFocus()
        hideSoftKeyboard(shippingAddress1EditText)
        hideSoftKeyboard(shippingAddress2EditText)
        hideSoftKeyboard(shippingCityEditText)
        hideSoftKeyboard(shippingZipEditText)
        hideSoftKeyboard(shippingStateEditText)
        hideSoftKeyboard(billingAddress1EditText)
        hideSoftKeyboard(billingAddress2EditText)
        hideSoftKeyboard(billingCityEditText)
        hideSoftKeyboard(billingZipEditText)
        hideSoftKeyboard(billingStateEditText)
    }

    companion object {
        /**
         * Same value NumberPicker.OnScrollListener reports for idle, so the state passed to the
         * scroll listener can be compared with it directly.
         */
        const val SCROLL_STATE_IDLE = 0
    }
}
