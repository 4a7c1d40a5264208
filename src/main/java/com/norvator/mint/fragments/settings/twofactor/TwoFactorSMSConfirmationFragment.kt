/*
 * Runs a screen where the user enters a six-character verification code. The caller's navigation
 * argument supplies the purpose, any prefilled code and an initial error state, and the purpose
 * then picks the title, subtitle, footer, where Continue sends the code and where navigation goes
 * after success. Results return through LiveData observers: the settings loading status drives the
 * loader and success routing, and otpVerificationState from two view models drives the error text.
 * A CountDownTimer gates the resend link, and a java.util.Timer delays the Initiate2Fa follow-up
 * navigation. Every view accessor goes through binding, so views are reachable only between
 * onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentTwoFactorSmsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.fragments.settings.replacesim.ReplacementSimViewModel
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.settings.EditingPersonal
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

class TwoFactorSMSConfirmationFragment : MintBaseFragment() {
    companion object {
        /**
         * Used as the Timber tag by the two populate methods.
         */
        const val TAG = "<<two_factor_sms_confirmation_fragment"
    }

    private val navArgs: TwoFactorSMSConfirmationFragmentArgs by navArgs()

    /**
     * Read from the navigation argument in onCreate, so purpose is already known when
     * onViewCreated sets up the views. While it is null, purpose is null and each purpose-based
     * choice falls to its default.
     */
    var otpVerification: OtpVerification? = null

    val loading: LoadingProgressFragment = LoadingProgressFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        otpVerification = navArgs.caller
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View? {
        // The keyboard starts hidden, and the layout is not resized when it appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // A java.util.Timer cannot take new tasks once cancelled, so any earlier one is cancelled
        // and replaced when a new view is built.
        pollTimer?.cancel()
        pollTimer = Timer()
        // The binding is inflated without attaching to the container, and onDestroyView clears it.
        _binding = FragmentTwoFactorSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both timers are stopped when the fragment itself is destroyed; the resend countdown, which
     * writes to the view, also with the view. A null timer is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        pollTimer?.cancel()
        resendTimer?.cancel()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onDestroyView() {
        super.onDestroyView()
        resendTimer?.cancel()
        // After this, every view getter fails through binding's checkNotNull, so nothing may touch
        // views once the view is gone.
        _binding = null
    }

    @SuppressLint("StringFormatInvalid", "SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Initiate2Fa shows the resend link. Its countdown is created here but started
        // further down, after the view models are assigned.
        if (purpose == SmsVerificationPurpose.Initiate2Fa) {
            resendTextButton.visibility = View.VISIBLE
            resendTimer = createResendTimer()
        }
        else {
            // INVISIBLE keeps the link's space in the layout. GONE on the back arrow for
            // ChangePasswordAndLogin removes it entirely.
            resendTextButton.visibility = View.INVISIBLE
            if (purpose == SmsVerificationPurpose.ChangePasswordAndLogin) {
                twoFactorBackButton.visibility = View.GONE
            }
        }

        // This is the initial error text from the navigation argument, before any verdict arrives
        // from the observers; it shows when the argument carries one.
        lbErrorDesc.text = otpVerification?.verificationState?.getErrorText(requireContext())
        // isNullOrEmpty also covers the null produced when the argument or its state is absent.
        if (!lbErrorDesc.text.isNullOrEmpty()) lbErrorDesc.visibility = View.VISIBLE

        configureCollapsingToolbar()
        // The call-us line under the field, before any masked number or e-mail arrives.
        populateCustomerCareText()

        // This only preloads the container's error message and blanks its hint. The message shows
        // when showErrorState is called later.
        showInvalidCodeError()
        // The watcher is attached before the prefilled code is set on the next lines, so a
        // six-character prefilled code enables Continue and hides the keyboard at once.
        addCodeTextWatcher()

        // Falls back to the fixed title when purpose is null or gives no title.
        collapsingToolbarLayout.title = purpose?.getTitle(requireContext())
                ?: "Enter verification code"

        otpVerification?.verificationCode?.let { smsConfirmationEditText.setText(it) }
        // These view models are scoped to the activity and shared with the screens that navigated
        // here. Values written to them are therefore seen by the caller after this screen pops.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        replacementSimViewModel = ViewModelProvider(requireActivity()).get(ReplacementSimViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.GONE
        // The number-lock purposes request a masked contact value, the phone number for SMS and
        // the e-mail for e-mail, and pass the purpose's ordinal along with it.
        if(purpose == SmsVerificationPurpose.SmsDisableNumberLock){
            settingsViewModel.obfuscateUserInfo(purpose!!.ordinal , settingsViewModel.msisdn.value)
        }
        else if (purpose == SmsVerificationPurpose.EmailDisableNumberLock) {
            settingsViewModel.obfuscateUserInfo(purpose!!.ordinal , settingsViewModel.email.value)
        }

        resendTimer?.start()
        // LiveData hands its current value to a new observer. Resetting to NOT_STARTED before the
        // observer below attaches stops a SUCCESS left in this shared view model from an earlier
        // run from routing away immediately.
        settingsViewModel.loadingSMSConfirmationStatus.value = LoadingStatus.NOT_STARTED
        TrackingManager.getInstance().mfaViewVerificationCodeEntry()

        // Kid and tablet users get the account e-mail masked; everyone else gets the phone number
        // masked.
        dashboardViewModel.isKidUser.observe(viewLifecycleOwner) {
            if (it == true) {
                settingsViewModel.obfuscateEmail(settingsViewModel.account.value?.email)
            } else if (dashboardViewModel.isTabletUser.value == true) {
                settingsViewModel.obfuscateEmail(settingsViewModel.account.value?.email)
            } else {
                settingsViewModel.obfuscatePhoneNumber(settingsViewModel.msisdn.value)
            }
        }
        // Each masked value rewrites the subtitle, the field label and the footer. The msisdn
        // observer below also writes the subtitle, so whichever fires last decides the text.
        settingsViewModel.obfuscatedEmail.observe(viewLifecycleOwner, ::populateForEmailVerification)
        settingsViewModel.obfuscatedPhoneNumber.observe(viewLifecycleOwner, ::populateForSmsVerification)
        // Continue reads the field as typed and sends it according to purpose. Results do not come
        // back here; they arrive through the status and otpVerificationState observers.
        twoFactorSMSContinueButton.setOnClickListener {
            logElementTapped(twoFactorSMSContinueButton.text, twoFactorSMSContinueButton)
            hideKeyboard()
            val verificationCode = smsConfirmationEditText.text.toString()
            when (purpose) {
                // OrderNewSim, ActivateReplacementSim and Login do not check the code on this
                // screen. They pop back and hand the code to the previous screen's shared view
                // model. Here setValue delivers synchronously, while the ActivateReplacementSim
                // branch uses postValue, which is dispatched to the main thread later.
                SmsVerificationPurpose.OrderNewSim -> {
                    findNavController().popBackStackSafe()
                    replacementSimViewModel.smsVerificationCodeReceived.value = verificationCode
                }
                SmsVerificationPurpose.ActivateReplacementSim -> {
                    findNavController().popBackStackSafe()
                    replacementSimViewModel.smsVerificationCodeReceived.postValue(verificationCode)
                }
                SmsVerificationPurpose.Login -> {
                    findNavController().popBackStackSafe()
                    mainViewModel.smsVerificationCodeReceived.value = verificationCode
                }
                SmsVerificationPurpose.ChangePassword -> {
                    settingsViewModel.checkSMSConfirmationCode(verificationCode, purpose)
                }
                SmsVerificationPurpose.UpdateEmail -> {
                    settingsViewModel.checkSMSConfirmationCode(verificationCode, purpose)
                }
                SmsVerificationPurpose.SmsDisableNumberLock -> {
                    // The boolean picks the channel: false for the SMS number-lock purpose, true
                    // for the e-mail one. The same call without a code is used for resending.
                    settingsViewModel.sendDeleteLockMessage(false ,verificationCode)
                }
                SmsVerificationPurpose.EmailDisableNumberLock -> {
                    settingsViewModel.sendDeleteLockMessage(true ,verificationCode)
                }
                SmsVerificationPurpose.LinkMHIAccount -> {
                    // The code is stored in the view model before putAccountLinking runs, because
                    // that call receives no code argument.
                    settingsViewModel.linkAccountVerificationCode.value = verificationCode
                    settingsViewModel.putAccountLinking()
                }
                else -> {
                    settingsViewModel.checkSMSConfirmationCode(verificationCode, purpose)
                }
            }
        }
        twoFactorBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
            logElementTapped(resources.getString(R.string.arrow), twoFactorBackButton)
        }

        // Kid and tablet users see e-mail wording whatever msisdn holds. Otherwise a purpose
        // supplies the subtitle from the number. With no purpose, a number of four or more
        // characters is shortened to its last four, so "1234567890" gives "7890" in the sent-to
        // text. A shorter or null number gets the generic phone text.
        settingsViewModel.msisdn.observe(viewLifecycleOwner) {
            if (dashboardViewModel.isKidUser.value ==  true || dashboardViewModel.isTabletUser.value ==  true) {
                val email =settingsViewModel.email.value
                smsConfirmationEditTextLabel.text = resources.getString(R.string.verification_disable_number_lock_Email_input_title)
                subtitleView.text = if (purpose != null && email != null) {
                    purpose?.getSubtitleForKids(requireContext(), email) ?: getString(R.string.We_sent_you_a_code_to_your_email_)
                } else getString(R.string.We_sent_you_a_code_to_your_email_)
            }
            else {
                subtitleView.text = if (purpose != null) {
                    purpose?.getSubtitle(requireContext(), it) ?: getString(R.string.We_sent_you_a_code_to_your_phone_)
                } else if (it != null && it.length >= 4) {
                    getString(
                        R.string.We_sent_you_a_code_to_ss_,
                        it.takeLast(4)
                    )
                } else getString(R.string.We_sent_you_a_code_to_your_phone_)
            }
        }
        // Both view models feed the same handler, so a verdict from either one replaces the error
        // text on screen.
        replacementSimViewModel.otpVerificationState.observe(viewLifecycleOwner,::onOtpVerificationStateChanged)
        settingsViewModel.otpVerificationState.observe(viewLifecycleOwner,::onOtpVerificationStateChanged)
        settingsViewModel.loadingSMSConfirmationStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                // Continue is enabled while the status is SUCCESS. LOADING and ERROR disable it
                // until the text watcher enables it again; NOT_STARTED keeps it enabled only for a
                // 6-character code already in the field.
                twoFactorSMSContinueButton.isEnabled = it == LoadingStatus.SUCCESS
                when (it) {
                    LoadingStatus.LOADING -> {
                        // During LOADING the loader takes the button's place, and the field
                        // returns to its default look.
                        twoFactorSMSContinueButton.visibility = View.GONE
                        loaderButton.visibility = View.VISIBLE
                        smsConfirmationEditTextContainer.showDefaultState()
                    }
                    LoadingStatus.ERROR -> {
                        twoFactorSMSContinueButton.visibility = View.VISIBLE
                        loaderButton.visibility = View.GONE
                        TrackingManager.getInstance().mfaSmsVerificationStatus(false)
                        // A number-lock error returns to the channel selection screen only when
                        // numberLockOptionsFailed is set; otherwise the user stays here to retry.
                        if (purpose == SmsVerificationPurpose.SmsDisableNumberLock || purpose == SmsVerificationPurpose.EmailDisableNumberLock){
                            if(settingsViewModel.numberLockOptionsFailed.value == true)
                                findNavController().popBackStackSafe(R.id.SelectSmsEmailVerificationFragment, false)
                        } else if (purpose == SmsVerificationPurpose.LinkMHIAccount) {
                            // For account linking, an error with no code verdict means the failure
                            // was not about the code, so the screen pops.
                            if (settingsViewModel.otpVerificationState.value == null) {
                                findNavController().popBackStackSafe()
                            }
                        }
                    }
                    LoadingStatus.SUCCESS -> {
                        twoFactorSMSContinueButton.visibility = View.VISIBLE
                        loaderButton.visibility = View.GONE
                        smsConfirmationEditTextContainer.showCorrectState()
                        TrackingManager.getInstance().mfaSmsVerificationStatus(true)
                        onVerificationSucceeded()
                    }
                    else -> {
                        // This overrides the enablement set above: NOT_STARTED enables Continue
                        // only for a code of exactly six characters.
                        twoFactorSMSContinueButton.isEnabled = smsConfirmationEditText.text?.length == 6
                        twoFactorSMSContinueButton.visibility = View.VISIBLE
                        loaderButton.visibility = View.GONE
                        smsConfirmationEditTextContainer.showDefaultState()
                    }
                }
            }
        }

    }
    /**
     * PENDING only hides the error. NOTFOUND and LOCKED also disable Continue, and the text
     * watcher enables it again only when the field next reaches six characters. INVALID leaves
     * Continue's state as it was and uses e-mail wording only for EmailDisableNumberLock.
     */
    private fun onOtpVerificationStateChanged(it : OtpVerificationState?) {
        if (it != null) {
            when (it) {
                OtpVerificationState.PENDING -> {
                    lbErrorDesc.visibility = View.GONE
                }
                OtpVerificationState.NOTFOUND -> {
                    lbErrorDesc.visibility = View.VISIBLE
                    lbErrorDesc.text = getString(R.string.the_sms_confirmation_not_found_)
                    smsConfirmationEditTextContainer.showErrorState()
                    twoFactorSMSContinueButton.visibility = View.VISIBLE
                    twoFactorSMSContinueButton.isEnabled = false
                    loaderButton.visibility = View.GONE
                }
                OtpVerificationState.INVALID -> {
                    lbErrorDesc.visibility = View.VISIBLE
                    if (purpose == SmsVerificationPurpose.EmailDisableNumberLock)
                        lbErrorDesc.text = getString(R.string.the_email_confirmation_is_not_valid_)
                    else
                        lbErrorDesc.text = getString(R.string.the_sms_confirmation_is_not_valid_)
                    smsConfirmationEditTextContainer.showErrorState()
                    twoFactorSMSContinueButton.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                }
                OtpVerificationState.LOCKED -> {
                    lbErrorDesc.visibility = View.VISIBLE
                    lbErrorDesc.text = getString(R.string.the_sms_confirmation_too_many_attempt_)
                    smsConfirmationEditTextContainer.showErrorState()
                    twoFactorSMSContinueButton.visibility = View.VISIBLE
                    twoFactorSMSContinueButton.isEnabled = false
                    loaderButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Picks the destination after a SUCCESS status. Every branch except the default posts
     * NOT_STARTED back to the shared status, so the SUCCESS is not replayed to the next observer.
     * Initiate2Fa posts it only after its delayed navigation runs.
     */
    private fun onVerificationSucceeded() {
        when (purpose) {
            SmsVerificationPurpose.UpdateEmail -> {
                val action: NavDirections
                // The destination follows editPersonal. The two EDIT_EMAIL_CP values both return
                // to promo preferences, and any other value returns to personal details.
                if (settingsViewModel.editPersonal == EditingPersonal.EDIT_EMAIL_2FA) {
                    action = TwoFactorSMSConfirmationFragmentDirections
                        .actionEmailVerificationFragment()
                    findNavController().navigateSafe(action)
                } else if (settingsViewModel.editPersonal == EditingPersonal.EDIT_EMAIL_AFTER_LOGIN) {
                    findNavController().popBackStackSafe(R.id.dashboardFragment, false)
                }
                else if (settingsViewModel.editPersonal == EditingPersonal.EDIT_EMAIL_CP) {
                    findNavController().popBackStackSafe(R.id.promoPreferencesFragment, false)
                }
                else if (settingsViewModel.editPersonal == EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE){
                    findNavController().popBackStackSafe(R.id.promoPreferencesFragment, false)
                }
                else {
                    findNavController().popBackStackSafe(
                        R.id.myPersonalDetailsFragment, false
                    )
                }
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
            }
            SmsVerificationPurpose.OrderNewSim -> {
                findNavController().popBackStackSafe()
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
            }
            SmsVerificationPurpose.ActivateReplacementSim -> {
                findNavController().popBackStackSafe()
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
            }
            SmsVerificationPurpose.Login -> {
                findNavController().popBackStackSafe()
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
            }
            SmsVerificationPurpose.ChangePassword -> {
                findNavController().popBackStackSafe(R.id.settingsFragment, false)
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
                ToastMessageHelper.getInstance().showStandardTopToast(
                    view = requireView(),
                    titleText = resources.getString(R.string.toast_message_all_set),
                    bodyText = resources.getString(R.string.toast_message_password_updated)
                )
            }
            SmsVerificationPurpose.SmsDisableNumberLock , SmsVerificationPurpose.EmailDisableNumberLock-> {
                findNavController().popBackStackSafe(R.id.NumberLockDashboardFragment, false)
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)

            }
            SmsVerificationPurpose.LinkMHIAccount -> {
                // The token refresh is requested before popping all the way back to the graph's
                // start destination.
                settingsViewModel.refreshMintToken()
                findNavController().popBackStackSafe(findNavController().graph.startDestinationId, false)
                ToastMessageHelper.getInstance().showStandardTopToast(
                    view = requireView(),
                    titleText = "Your accounts are linked",
                    bodyText = "Enjoy your $10/mo discount."
                )
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
            }
            SmsVerificationPurpose.ChangePasswordAndLogin -> {
                findNavController().popBackStackSafe(R.id.dashboardFragment, false)
                settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
            }
            SmsVerificationPurpose.Initiate2Fa -> {
                // Recreated if absent so the delayed task always has a timer to run on.
                if (pollTimer == null) {
                    pollTimer = Timer()
                }
                // TimerTask runs on the timer's background thread, so navigation and view work are
                // moved to the UI thread, 400 ms after success.
                pollTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        requireActivity().runOnUiThread {
                            val action = TwoFactorSMSConfirmationFragmentDirections
                                .actionTwoFactorQRCode()
                            findNavController().navigateSafe(action)
                            settingsViewModel.loadingSMSConfirmationStatus.postValue(LoadingStatus.NOT_STARTED)
                        }
                    }
                }, 400)
            }
            else -> {
            }
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Recomputed on every read from otpVerification, so it is null whenever that is null.
     */
    val purpose
        get() : SmsVerificationPurpose? = otpVerification?.purpose

    @SuppressLint("SetTextI18n")
    fun populateForSmsVerification(filteredPhoneNumber: String) {
        Timber.tag(TAG).d("populateForSmsVerification: populating for SMS Verification")
        subtitleView.text = if (purpose ==  SmsVerificationPurpose.LinkMHIAccount) {
            "Please enter your one time verification code to link your Home MINTernet account to (***)***-${filteredPhoneNumber.takeLast(4)}."
        }
        else {
            resources.getString(
                R.string.verification_disable_number_lock_sms_text, filteredPhoneNumber
            )
        }


        smsConfirmationEditTextLabel.text = resources.getString(R.string.verification_disable_number_lock_sms_input_title)
        populateCustomerCareText()
    }

    /**
     * Puts the masked e-mail into the subtitle, switches the label to e-mail wording and rebuilds
     * the footer.
     */
    fun populateForEmailVerification(filteredEmail: String) {
        Timber.tag(TAG).d("populateForEmailVerification: populating for Email Verification")
        subtitleView.text = resources.getString(
            R.string.verification_disable_number_lock_email_text,
            filteredEmail
        )
        smsConfirmationEditTextLabel.text = resources.getString(R.string.verification_disable_number_lock_Email_input_title)
        populateCustomerCareText()
    }
    /**
     * Each accessor reads binding on every call, so it works only while the view exists.
     */
    private val smsConfirmationEditTextHint get() = binding.smsConfirmationEditTextHint

    private val twoFactorBackButton get() = binding.twoFactorBackButton
    private val twoFactorSMSContinueButton get() = binding.twoFactorSMSContinueButton
    private val collapsingToolbarLayout get() = binding.collapsingToolbarLayout
    private val appBarLayout get() = binding.appBarLayout
    private val loaderButton get() = binding.loaderButton
    private var _binding : FragmentTwoFactorSmsBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding message when used outside the view's
     * lifetime.
     */
    private val binding get() = checkNotNull(_binding) { getString(R.string.errorBinding) }
    /**
     * Assigned in onViewCreated. Any read before that, such as from resendCode, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var replacementSimViewModel: ReplacementSimViewModel
    private lateinit var mainViewModel: MainActivityViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Gives both toolbar title states the same font and registers the offset listener.
     */
    private fun configureCollapsingToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }
    }

    private fun hideKeyboard() {
        // Focus is cleared first so the field does not keep the cursor after the keyboard closes.
        smsConfirmationEditText.clearFocus()
        (activity as MainActivity).hideSoftKeyboard(smsConfirmationEditText)
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

    }

    private fun showInvalidCodeError() {
        smsConfirmationEditTextContainer.setHintText("")
        smsConfirmationEditTextContainer.setErrorMessage("This verification code is not valid, check " +
                "it and try again.")
    }

    /**
     * Any edit disables Continue, and afterTextChanged enables it again only at exactly six
     * characters. Typing the sixth digit of "123456" enables Continue and closes the keyboard.
     * Deleting one character disables it and hides the error text. A pasted seven-character value
     * stays disabled.
     */
    private fun addCodeTextWatcher() {
        smsConfirmationEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                twoFactorSMSContinueButton.isEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 6) {
                    twoFactorSMSContinueButton.isEnabled = true
                    hideKeyboard()
                }
                else{
                    lbErrorDesc.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The footer resource depends on purpose. Its last 13 characters are made bold and clickable:
     * for a 60-character text both spans cover characters 47 to 60. The clickable part is drawn in
     * mintGreen with no underline. LinkMovementMethod is required for ClickableSpan taps to
     * register on the TextView.
     */
    private fun populateCustomerCareText() {
        var customerCareText  = getResources().getText(R.string.sms_validation_footer)
        if (purpose ==  SmsVerificationPurpose.LinkMHIAccount) {
            customerCareText  = getResources().getText(R.string.link_account_sms_validation_footer)
        }

        val spanString = SpannableString(customerCareText)
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.mintGreen)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:8005550199")
                startActivity(callIntent)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = backgroundColor
                ds.isUnderlineText = false
            }
        }

        spanString.setSpan(
            StyleSpan(Typeface.BOLD),
            customerCareText.length - 13,
            customerCareText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanString.setSpan(
            clickableSpan,
            customerCareText.length -13,
            customerCareText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        smsConfirmationEditTextHint.movementMethod = LinkMovementMethod.getInstance()
        smsConfirmationEditTextHint.text = spanString
    }


    /**
     * The countdown for the resend link. It is replaced on each resend and cancelled with the
     * view, because its callbacks write to views.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Holds the delayed Initiate2Fa navigation. It is created with the view and cancelled only in
     * onDestroy.
     */
    private var pollTimer: Timer? = null

    /**
     * Requests a new code through the number-lock or Initiate2Fa call, depending on purpose. Every
     * other purpose only restarts the countdown.
     */
    private fun resendCode() {
        when(purpose) {
            SmsVerificationPurpose.SmsDisableNumberLock -> {
                settingsViewModel.sendDeleteLockMessage(false)
            }
            SmsVerificationPurpose.EmailDisableNumberLock -> {
                settingsViewModel.sendDeleteLockMessage(true)
            }
            SmsVerificationPurpose.Initiate2Fa -> {
                settingsViewModel.initiate2FA()
            }
            else -> {}
        }

        // The new timer replaces the reference and is started at once, so the link greys out again
        // for the next countdown.
        resendTimer = createResendTimer()

        resendTimer?.start()
    }

    private fun createResendTimer(): CountDownTimer {
        // Counts down 59 seconds, ticking once per second

        val resendCountdownMillis = 59000L
        return object : CountDownTimer(resendCountdownMillis, 1_000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(msUntilFinished: Long) {
                // While ticking, the link is grey, unclickable and shows the remaining seconds
                // rounded up. For example, 58,998 ms gives 58 + 1 = 59s, and 400 ms gives 0 + 1 =
                // 1s.
                resendTextButton.setTextColor(requireContext().getColor(R.color.text_light_gray))
                resendTextButton.isClickable = false
                resendTextButton.isFocusable = false

                val spannableStringBuilder = SpannableStringBuilder("Resend code in: ")

                val textNum = SpannableString((msUntilFinished / 1_000 + 1).toString() + "s")
                textNum.setSpan(StyleSpan(Typeface.NORMAL), 0, textNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textNum.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.text_dark_gray, null)), 0, textNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(textNum)

                resendTextButton.text = spannableStringBuilder

            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                resendTextButton.setTextColor(requireContext().getColor(R.color.mintGreen))
                resendTextButton.isClickable = true
                resendTextButton.isFocusable = true

                resendTextButton.text = "Resend code"
                resendTextButton.setOnClickListener {
                    AccountManagementTrackingManager.ctaInteraction(
                        EventPropertyValue.mfaResendCodeCTA,
                    EventPropertyValue.mfaResendCodeDestination,
                    EventPropertyValue.mfaResendCodeOrigin)
                    resendCode()
                }
            }
        }
    }

    private val subtitleView get() = binding.twoFactorSubtitleLabel
    private val resendTextButton get() = binding.resendTextButton
    private val smsConfirmationEditText get() = binding.smsConfirmationEditText
    private val smsConfirmationEditTextContainer get() = binding.smsConfirmationEditTextContainer
    /**
     * These two accessors are public but still depend on binding, so reading them after
     * onDestroyView throws.
     */
    val smsConfirmationEditTextLabel get() = binding.smsConfirmationEditTextLabel
    val lbErrorDesc get() = binding.lbErrorDesc
}
