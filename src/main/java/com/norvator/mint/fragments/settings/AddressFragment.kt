/*
 * Lets the user edit a mailing address in a form with five inputs (address 1, address 2, city, a
 * state chosen from a NumberPicker, and zip), verify it, and save it. The address held in the
 * activity-scoped SettingsViewModel is copied into the nested FragmentViewModel, and that copy
 * fills the form. Tapping update sends the field texts to verifyAddress. The
 * addressVerificationProcess status then marks an error, opens AddressVerificationFragment, or
 * calls postAddress. postAddress reports back through the loading, saved, error and eligibility
 * LiveData, which the fragment turns into a progress dialog, a pop back with a toast, an alert, or
 * a write to SettingsViewModel. The update button is enabled only when address 1, city, state and
 * zip all have text, and that check is repeated on edits, focus changes and state picks.
 */
package com.norvator.mint.fragments.settings

import android.app.Application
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
import android.widget.NumberPicker.OnScrollListener.SCROLL_STATE_FLING
import android.widget.NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
import android.widget.NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.databinding.FragmentAddressBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.ShippingResponse
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.AddressVerificationStatus
import com.norvator.mint.viewmodels.EnterAddressViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * Views exist only between onCreateView and onDestroyView. Every view accessor below goes through
 * getBinding, so using one outside that window throws IllegalStateException.
 */
class AddressFragment : MintBaseFragment() {
    /**
     * Turns the qualified class name into the bare class name, for example
     * "com.norvator.mint.fragments.settings.AddressFragment" into "AddressFragment". It is passed
     * to informationUpdated tracking.
     */
    private val simpleName = AddressFragment::class.java.name.substringAfterLast(".")

    /**
     * This is nulled in onDestroyView. The delayed scroll callback checks it before touching
     * views.
     */
    private var binding: FragmentAddressBinding? = null

    /**
     * viewModel and settingsViewModel are assigned after setupViews runs, so the listeners set up
     * there use them only on later user taps.
     */
    private lateinit var viewModel: FragmentViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var dashboardViewModel: DashboardViewModel

    /**
     * Filled by setupStates from a string array. A picker index is also an index into this array,
     * and fillFields maps a state back with indexOf.
     */
    private lateinit var states: Array<String>

    fun getBinding(): FragmentAddressBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private val buttonUpdate get() = getBinding().buttonUpdate
    private val backButton get() = getBinding().orderAddressBackButton

    /**
     * Each ...Field is the bordered frame that shows the default or error state and its message,
     * and each ...EditText is the input inside it. Focus listeners go on the frames and text
     * watchers on the inputs.
     */
    private val shippingAddress1Field get() = getBinding().shippingAddress1AnimatedBorderEditText
    private val shippingAddress1EditText get() = getBinding().shippingAddress1EditText

    private val shippingAddress2Field get() = getBinding().shippingAddress2AnimatedBorderEditText
    private val shippingAddress2EditText get() = getBinding().shippingAddress2EditText

    private val shippingCityField get() = getBinding().shippingCityAnimatedBorderEditText
    private val shippingCityEditText get() = getBinding().shippingCityEditText

    private val shippingStateField get() = getBinding().shippingStateAnimatedBorderEditText
    val statePicker get() = getBinding().statePicker
    /**
     * The state text is set from the picker, not typed, and has no text watcher. Code that changes
     * it must recompute buttonUpdate.isEnabled itself.
     */
    private val stateText get() = getBinding().shippingStateEditText

    private val shippingZipField get() = getBinding().shippingZipAnimatedBorderEditText
    private val shippingZipEditText get() = getBinding().shippingZipEditText

    private val collapsingToolbarLayout get() = getBinding().collapsingToolbarLayout
    private val contentView get() = getBinding().contentView

    // Loader
    private val loaderButton get() = getBinding().loaderButton
    /**
     * The bottom group and scroll view are used by the focus listener to keep a focused field
     * above the bottom group.
     */
    fun getBottomGroup() = getBinding().bottomGroup
    fun getScrollView() = getBinding().nestedScrollView
    /**
     * Last scroll state reported by the picker. 0 equals SCROLL_STATE_IDLE, which hideRunnable
     * checks when it finally runs.
     */
    private var statePickerScrollState = 0

    /**
     * One dialog instance is reused for the whole fragment. This flag, together with isAdded and
     * the tag lookup, stops it from being shown twice.
     */
    private var progressDialogShowing = false
    private val loadingProgressFragment = LoadingProgressFragment()

    /**
     * Attached to the four typed inputs only.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Button enablement is recomputed on every keystroke.
            val isFormValid = isFormValid()
            buttonUpdate.isEnabled = isFormValid
            // The focus sits on the EditText inside the field's frame, so the frame is its parent.
            val focusedView = getBinding().root.findFocus()?.parent as? View
            // Do not validate the optional field during real-time checks
            if (focusedView?.id == shippingAddress2Field.id) return

            // Fields are graded while the form is invalid. Once all required fields have
            // text, the edited field is returned to its default state.
            if (!isFormValid || s.isNotEmpty()) {
                // Example: address 1, state and zip are filled and the user deletes the last
                // letter of city. The form is now invalid and s is empty, so the city frame turns
                // to error. Typing one letter back makes s non-empty, so it returns to default.
                // When fillFields calls setText with nothing focused, focusedView is null and no
                // frame changes.
                when (focusedView) {
                    is AnimatedBorderEditTextView -> {
                        if (s.isNotEmpty()) {
                            focusedView.showDefaultState()
                        } else {
                            focusedView.showErrorState()
                        }
                    }
                }
            }
        }
    }

    // Scrolls a focused field above the bottom group and grades fields on focus loss
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            // Focusing any field except the state frame closes an open picker.
            if (view != shippingStateField) dismissStatePicker()
            // The position is measured 400 ms later rather than at once, and by then the view may
            // already be destroyed, so binding is checked first.
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding == null) return@postDelayed
                val screenLoc = IntArray(2)
                view.getLocationOnScreen(screenLoc)
                // y is the screen position of the focused field's bottom edge.
                val y = screenLoc[1] + view.height

                if (getBottomGroup() != null) {
                    val btnLoc = IntArray(2)
                    getBottomGroup().getLocationOnScreen(btnLoc)
                    // Example: the field bottom is at 1500 and the group top at 1550, so 1500 + 80
                    // − 1550 = 30 > 0 and the view scrolls by the field height. With the group top
                    // at 1700 the result is −120 and nothing scrolls.
                    if (y + 80 - btnLoc[1] > 0) {
                        getScrollView().scrollBy(0, view.height)
                    }
                }
            }, 400)
        } else {
            // Skip grading this Optional field always.
            if (view.id == shippingAddress2Field.id) return@OnFocusChangeListener

            // On focus loss a frame is graded only while the form is invalid. Once every required
            // field has text, leaving a field changes nothing.
            if (!isFormValid()) {
                (view as? AnimatedBorderEditTextView)?.let {
                    if (it.text?.isEmpty() == true) it.showErrorState() else it.showDefaultState()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching, and the fragment framework adds the returned
        // root to the container.
        binding = FragmentAddressBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers bound to viewLifecycleOwner stop at the same point, so no observer runs
        // against a null binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 30 and newer the window fits system windows. Older versions instead hide the
        // keyboard at start and resize the window for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
        }

        // setupViews needs the binding and viewLifecycleOwner, both of which exist by now.
        setupViews()

        viewModel = ViewModelProvider(this)[FragmentViewModel::class.java]
        settingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        settingsViewModel.shippingAddress.observe(viewLifecycleOwner) {
            // postValue delivers on a later main-loop pass, so the fields fill after this method
            // returns, not during it.
            viewModel.address.postValue(it)
        }

        // This is called before any observer below is attached.
        viewModel.clearAddressValidationValues()
        // Enables the button after filling only when the loaded address fills every required
        // field.
        viewModel.address.observe(viewLifecycleOwner) { it?.let { fillFields(it) }; buttonUpdate.isEnabled = isFormValid() }
        // true shows the progress dialog, false hides it, and null is ignored.
        viewModel.loading.observe(viewLifecycleOwner) { it?.let { if (it) showProgressDialog() else hideProgressDialog() } }
        // The chosen address's five fields, plus the email from settings, are copied into the
        // existing address object in place. The object is then reassigned to notify observers,
        // which refills the form, and posted. If no address is loaded yet, null is assigned and
        // postAddress returns without sending.
        viewModel.onAddressSelected.observe(viewLifecycleOwner) { address ->
            val currentAddress = viewModel.address.value
            currentAddress?.apply {
                address1 = address.address1
                address2 = address.address2
                city = address.city
                state = address.state
                zip = address.zip
                email = settingsViewModel.email.value
            }
            viewModel.address.value = currentAddress
            viewModel.postAddress()
        }
        viewModel.onAddressSaved.observe(viewLifecycleOwner) {
            // onAddressSaved starts as null, and only true leaves the screen. The toast is
            // attached to this fragment's view right after popping.
            if (it == true) {
                findNavController().popBackStackSafe()
                ToastMessageHelper.instance.showStandardTopToast(
                    requireView(),
                    resources.getString(R.string.toast_message_all_set),
                    resources.getString(R.string.toast_message_account_updated),
                )
            }
        }
        viewModel.isAddressEligibleForInternet.observe(viewLifecycleOwner) {
            settingsViewModel.isAddressEligibleForInternet.value =  it
            settingsViewModel.isAddressEligibleForInternet.postValue(it)
        }
        viewModel.onError.observe(viewLifecycleOwner) {
            // Any non-null error shows the same generic message. The error string itself is not
            // displayed.
            it?.let { (requireActivity() as? MainActivity)?.showSimpleAlertDialog(
                "",
                (resources.getString(R.string.ooops_generic_error_message)),
                (resources.getString(R.string.Okay))
            ) }
        }

        viewModel.addressVerificationProcess.observe(viewLifecycleOwner) { status ->
            loaderButton.visibility = View.GONE
            buttonUpdate.visibility = View.VISIBLE

            when (status) {
                AddressVerificationStatus.LOADING -> {
                    loaderButton.visibility = View.VISIBLE
                    buttonUpdate.visibility = View.GONE
                }

                AddressVerificationStatus.ERROR -> {
                    // ERROR and NOT_FOUND both replace address 1's mandatory_input message with
                    // ADDRESS_ERROR_TEXT. setupErrorMessages runs once per view, so that text
                    // stays for later errors on this field.
                    shippingAddress1Field.setErrorMessage(getString(R.string.ADDRESS_ERROR_TEXT))
                    shippingAddress1Field.showErrorState()
                    viewModel.shippingAddress1Validated.value = false
                }

                AddressVerificationStatus.NOT_FOUND -> {
                    shippingAddress1Field.setErrorMessage(getString(R.string.ADDRESS_ERROR_TEXT))
                    shippingAddress1Field.showErrorState()
                    viewModel.shippingAddress1Validated.value = false
                }

                AddressVerificationStatus.CORRECTION -> {
                    // The correction dialog is a child of this fragment, so it is tied to this
                    // fragment's lifecycle.
                    AddressVerificationFragment().show(childFragmentManager, "AddressVerificationFragment")
                }

                AddressVerificationStatus.VALIDATED -> {
                    // Posts the address object that verifyAddress just built or updated.
                    viewModel.postAddress()
                }

                else -> { }
            }
        }
    }

    private fun setupViews() {
        dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        // The flag picks the toolbar title, the line labels, the button text and whether the
        // privacy disclosure is shown.
        dashboardViewModel.isMHIAccount.observe(viewLifecycleOwner) {
            if (it) {
                collapsingToolbarLayout.title = getString(R.string.service_mailing_address_lower_case)
                getBinding().shippingAddress1TitleText.text = "Address 1"
                getBinding().shippingAddress2TitleText.text = "Address 2"
                buttonUpdate.text = getString(R.string.update_button)
                getBinding().privacyDisclosure.visibility = View.GONE
            } else {
                collapsingToolbarLayout.title = getString(R.string.edit_details)
                getBinding().shippingAddress1TitleText.text = "Address Line 1"
                getBinding().shippingAddress2TitleText.text = "Address Line 2"
                buttonUpdate.text = getString(R.string.continue_button)
                getBinding().privacyDisclosure.visibility = View.VISIBLE
            }
        }

        collapsingToolbarLayout.apply {
            collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        }
        backButton.setImageResource(R.drawable.ic_arrow_back_light_gray_24dp)
        // The button stays disabled until the address observer or an edit finds every required
        // field filled.
        buttonUpdate.isEnabled = false

        setupErrorMessages()
        setupStates()

        // All five frames share one focus listener, which tells them apart by view or id.
        shippingAddress1Field.onFocusChangeListener = focusChangeListener
        shippingAddress2Field.onFocusChangeListener = focusChangeListener
        shippingCityField.onFocusChangeListener = focusChangeListener
        shippingStateField.onFocusChangeListener = focusChangeListener
        shippingZipField.onFocusChangeListener = focusChangeListener

        shippingAddress1EditText.addTextChangedListener(textWatcher)
        shippingAddress2EditText.addTextChangedListener(textWatcher)
        shippingCityEditText.addTextChangedListener(textWatcher)
        shippingZipEditText.addTextChangedListener(textWatcher)

        // State picker listeners: hide the picker once scrolling has been idle for a while
        val hideRunnable = Runnable { if (statePickerScrollState == 0) dismissStatePicker() }
        // Example: the finger lifts after a fling and the state becomes IDLE, so a hide is posted
        // for 1500 ms later. Touching again within that time cancels it. hideRunnable also
        // rechecks that the state is still idle when it runs.
        statePicker.setOnScrollListener { picker, state ->
            statePickerScrollState = state
            if (state == SCROLL_STATE_IDLE) picker.postDelayed(hideRunnable, 1500)
            if (state == SCROLL_STATE_TOUCH_SCROLL || state == SCROLL_STATE_FLING) picker.removeCallbacks(hideRunnable)
        }
        // Picking a value also clears any error on the state frame.
        statePicker.setOnValueChangedListener { _, _, newVal ->
            shippingStateField.showDefaultState()
            // stateText has no text watcher, so buttonUpdate.isEnabled is recomputed here after
            // picking a state.
            stateText.text = states[newVal]
            buttonUpdate.isEnabled = isFormValid()
        }
        statePicker.setOnClickListener { dismissStatePicker() }
        contentView.setOnClickListener { hideKeyboard() }

        // Click listeners
        stateText.setUltraSafeOnClickListener {
            hideKeyboard()
            shippingStateField.requestFocus()
            statePicker.visibility = View.VISIBLE
            getScrollView()?.scrollTo(0, 0)
        }

        backButton.setUltraSafeOnClickListener {
            trackElementTap(resources.getString(R.string.arrow), MintHelper.getElementId(backButton.toString()))
            // popBackStackSafe is used for both the back arrow and a successful save.
            findNavController().popBackStackSafe()
        }

        buttonUpdate.setUltraSafeOnClickListener {
            // showWarning grades every required frame at once, so a tap on an invalid form marks
            // each empty field and then stops before verifying.
            buttonUpdate.isEnabled = isFormValid(showWarning = true)
            if (!buttonUpdate.isEnabled) return@setUltraSafeOnClickListener
            // First name, last name and email come from settingsViewModel and may be null. They
            // are used only when no address exists yet.
            viewModel.verifyAddress(
                shippingAddress1EditText.text.toString(),
                shippingAddress2EditText.text.toString(),
                shippingCityEditText.text.toString(),
                stateText.text.toString(),
                shippingZipEditText.text.toString(),
                settingsViewModel.firstName.value,
                settingsViewModel.lastName.value,
                settingsViewModel.email.value,
            )
            // Tracking runs as soon as verification starts, whatever its result.
            trackElementTap(buttonUpdate.text.toString(), MintHelper.getElementId(buttonUpdate.toString()))
            AccountManagementTrackingManager.informationUpdated(EventPropertyValue.address, simpleName)
        }
    }

    private fun validateStateField() {
        // Uses isNotBlank, the same rule isFormValid applies to the state.
        if (stateText.text.toString().isNotBlank()) shippingStateField.showDefaultState() else shippingStateField.showErrorState()
    }

    private fun hideKeyboard() {
        // Clearing focus makes the focus listener grade each field that loses focus, before the
        // keyboard is hidden for every input.
        shippingAddress1EditText.clearFocus()
        shippingAddress2EditText.clearFocus()
        shippingZipEditText.clearFocus()
        stateText.clearFocus()
        shippingCityEditText.clearFocus()
        hideSoftKeyboard(shippingAddress1EditText)
        hideSoftKeyboard(shippingAddress2EditText)
        hideSoftKeyboard(shippingCityEditText)
        hideSoftKeyboard(shippingZipEditText)
        hideSoftKeyboard(stateText)
    }

    fun setupErrorMessages() {
        // Address 2 is optional and gets no error message.
        shippingAddress1Field.setErrorMessage(getString(R.string.mandatory_input))
        shippingCityField.setErrorMessage(getString(R.string.mandatory_input))
        shippingStateField.setErrorMessage(getString(R.string.mandatory_input))
        shippingZipField.setErrorMessage(getString(R.string.mandatory_input))

        // Initialize all fields to default state
        shippingAddress1Field.showDefaultState()
        shippingCityField.showDefaultState()
        shippingStateField.showDefaultState()
        shippingZipField.showDefaultState()
    }

    fun setupStates() {
        // The picker range is 0 through states.size − 1, so each picker value indexes straight
        // into states.
        states = resources.getStringArray(R.array.states)
        statePicker.apply {
            minValue = 0
            maxValue = states.size - 1
            displayedValues = states
        }
    }

    // --- Validation Helpers ---

    fun hasText(editText: EditText) = editText.text.toString().isNotEmpty()

    /**
     * The variable `state` is true when the state is missing, the reverse of the other three,
     * which is why it is negated below. Example: address 1 "1 Main", city "", state "CA" and zip
     * "12345" give false, and with showWarning only the city frame turns to error. A
     * whitespace-only state counts as missing, but whitespace in the other fields counts as text.
     */
    fun isFormValid(showWarning: Boolean = false): Boolean {
        val addr1 = hasText(shippingAddress1EditText)
        val city = hasText(shippingCityEditText)
        val state = stateText.text.toString().isBlank() // Blank state is error
        val zip = hasText(shippingZipEditText)

        if (showWarning) {
            shippingAddress1Field.run { if (addr1) showDefaultState() else showErrorState() }
            shippingCityField.run { if (city) showDefaultState() else showErrorState() }
            shippingStateField.run { if (!state) showDefaultState() else showErrorState() }
            shippingZipField.run { if (zip) showDefaultState() else showErrorState() }
        }
        return addr1 && city && !state && zip
    }

    // Actions
    private fun dismissStatePicker() {
        // The hide is moved onto the UI thread. requireActivity throws once the fragment is
        // detached, and that exception is caught and dropped.
        try {
            requireActivity().runOnUiThread { hideStatePickerIfVisible() }
        } catch (e: Exception) {
        }
    }

    private fun hideStatePickerIfVisible() {
        try {
            // The state field is graded only when the picker was actually open, so repeated
            // dismiss calls from focus changes do not mark it.
            if (statePicker.visibility == View.VISIBLE) {
                statePicker.visibility = View.GONE
                validateStateFieldOnUiThread()
            }
        } catch (e: Exception) {
        }
    }

    fun validateStateFieldOnUiThread() {
        requireActivity().runOnUiThread { validateStateField() }
    }

    /**
     * By default the destination is the current navigation label. With no label it becomes the
     * text "null".
     */
    private fun trackElementTap(elementText: String, elementId: String, destination: String = findNavController().currentDestination?.label.toString()) {
        val eventProperties = EventPropertyValue.updateYourMailingAddress
        AccountManagementTrackingManager.elementTapped(elementText, elementId, destination, eventProperties.value)
    }

    private fun showProgressDialog() {
        // Checks the flag, isAdded and the tag lookup before showing the dialog.
        if (!progressDialogShowing && !loadingProgressFragment.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            progressDialogShowing = true
            loadingProgressFragment.isCancelable = false
            loadingProgressFragment.show(childFragmentManager, "progress_dialog")
        }
    }

    private fun hideProgressDialog() {
        // dismiss is called only when this fragment showed the dialog itself.
        if (progressDialogShowing) loadingProgressFragment.dismiss()
        // dismiss() also removes a dialog whose show() transaction has not run yet. Cleared, so the
        // next loading state can show it.
        progressDialogShowing = false
    }

    /**
     * Each setText fires the text watcher. The state goes straight into stateText, and the picker
     * is moved to that state's index so later scrolling starts there.
     */
    fun fillFields(address: ShippingAddress) {
        shippingAddress1EditText.setText(address.address1)
        shippingAddress2EditText.setText(address.address2)
        shippingCityEditText.setText(address.city)
        stateText.text = address.state
        shippingZipEditText.setText(address.zip)
        address.state?.let { statePicker.value = states.indexOf(it) }
    }

    override fun reloadData() {
    }

    /**
     * Fragment-scoped. The public properties are getters, so the backing fields declared after
     * them are already initialised when they are read.
     */
    class FragmentViewModel(application: Application) : EnterAddressViewModel(application) {
        val address: MutableLiveData<ShippingAddress> get() = addressLiveData
        private val addressLiveData = MutableLiveData<ShippingAddress>()
        val onAddressSelected: MutableLiveData<ShippingAddress> get() = selectedAddressLiveData
        private val selectedAddressLiveData = MutableLiveData<ShippingAddress>()
        val onAddressSaved: MutableLiveData<Boolean> get() = savedLiveData
        /**
         * Starting at null means observers first see null, which the fragment ignores.
         */
        private val savedLiveData = MutableLiveData<Boolean>(null)
        val onError: MutableLiveData<String> get() = errorLiveData
        private val errorLiveData = MutableLiveData<String>(null)
        val loading: MutableLiveData<Boolean> get() = loadingLiveData
        private val loadingLiveData = MutableLiveData<Boolean>(false)
        val isAddressEligibleForInternet: MutableLiveData<Boolean> get() = eligibilityLiveData
        private val eligibilityLiveData = MutableLiveData<Boolean>(null)

        fun postAddress() {
            // Does nothing when no address is loaded, and loading is never set to true in that
            // case.
            val address = addressLiveData.value ?: return
            loadingLiveData.postValue(true)
            // postValue is used for every result, so handleUpdateResult may be called from any
            // thread.
            DataLayerManager.getInstance().updateShippingAddress(address) { response, isSuccess, error ->
                handleUpdateResult(response, isSuccess, error)
            }
        }

        private fun handleUpdateResult(
            response: ShippingResponse?,
            isSuccess: Boolean,
            error: String?,
        ) {
            // Loading is cleared before either outcome, so the dialog closes on success and on
            // failure.
            loadingLiveData.postValue(false)
            if (isSuccess) {
                savedLiveData.postValue(true)
                // Address updated, Check for the eligibility
                if (DataLayerManager.getInstance().isInternetUser.value == true) {
                    eligibilityLiveData.postValue(response?.isEligibleForHighSpeedInternet)
                }
                // Tracking
                AccountManagementTrackingManager.updatedMailingAddress()
            } else {
                // Falls back to the generic message when the data layer gives no error text.
                errorLiveData.postValue(error ?: getApplication<Application>().getString(R.string.ooops_generic_error_message))
            }
        }

        fun verifyAddress(
            address1: String,
            address2: String,
            city: String,
            state: String,
            zip: String,
            firstName: String?,
            lastName: String?,
            email: String?,
        ) {
            // The first call builds a new address with the names and email, and the three trailing
            // values are null. Later calls change the existing object in place and keep its names.
            if (addressLiveData.value == null) {
                addressLiveData.value =
                    ShippingAddress(firstName, lastName, email, address1, address2, city, state, zip, null, null, null)
            } else {
                val currentAddress = addressLiveData.value
                currentAddress?.run {
                    this.address1 = address1
                    this.address2 = address2
                    this.city = city
                    this.state = state
                    this.zip = zip
                    this.email = email
                }
                // The same object is reassigned only to notify observers, which refills the form
                // with the same text.
                addressLiveData.value = currentAddress
            }
            // The five values are also written to the base class's shippingAddress LiveData before
            // the no-argument verifyAddress() is called.
            this.shippingAddress1.value = address1
            this.shippingAddress2.value = address2
            this.shippingCity.value = city
            this.shippingState.value = state
            this.shippingZip.value = zip

            verifyAddress()
        }
    }
}
