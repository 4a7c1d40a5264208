/*
 * Lets the user edit their first name, last name or email, or all three at once, on the form
 * inherited from PersonalActivationFragment, with the mode read from
 * SettingsViewModel.editPersonal. Every method fetches the same activity-scoped SettingsViewModel,
 * so values, validation flags and save state are shared with the screens before and after this
 * one. onViewCreated picks the visible fields for the mode, resets the save flags and wires focus
 * listeners, observers and the Continue button. Continue validates the fields, then posts the
 * update through the view model, whose loading, error, OTP and saved values drive the progress
 * dialog, field errors and navigation. Field values go through the instance-state bundle into the
 * view model, and the observers then copy them back into the inputs.
 */
package com.norvator.mint.fragments.settings

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.fragments.activation.personal.PersonalActivationFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.fragments.settings.twofactor.OtpVerification
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.settings.EditingPersonal
import com.norvator.mint.viewmodels.settings.EmailVerificationStatus
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

class EditPersonalFragment : PersonalActivationFragment() {
    /**
     * True only while this fragment's own loading instance has been shown and not yet dismissed by
     * hideLoading; it is set before show() so a second showLoading in the same frame does not add
     * a second dialog.
     */
    private var loadingShown = false
    /**
     * One progress dialog instance reused for every show and hide through showLoading and
     * hideLoading.
     */
    val loading = LoadingProgressFragment()
    /**
     * Baseline for change tracking, taken from the first non-blank first name the view model
     * delivers and then kept; Continue compares the typed value with it to decide whether to log
     * an update.
     */
    private var savedFirstName: String? = null
    private var savedLastName: String? = null
    private var savedEmail: String? = null

    /**
     * Sets the error text, then shows either the default or the error state from
     * firstNameValidated; the flag must hold a value, as a null one throws on the !! below.
     */
    fun showFirstNameValidation() {
        firstNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")

        requireActivity().let { safeActivity ->
            if (ViewModelProvider(safeActivity)[SettingsViewModel::class.java].firstNameValidated.value!!)
                firstNameAnimatedBorderEditText.showDefaultState()
            else
                firstNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Same as showFirstNameValidation but for the last-name field and lastNameValidated, which
     * must also be non-null.
     */
    fun showLastNameValidation() {
        lastNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")

        requireActivity().let { safeActivity ->
            if (ViewModelProvider(safeActivity)[SettingsViewModel::class.java].lastNameValidated.value!!)
                lastNameAnimatedBorderEditText.showDefaultState()
            else
                lastNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * A null emailValidated counts as invalid here and shows the error state, unlike the name
     * checks, which throw on null.
     */
    fun showEmailValidation() {
        emailAnimatedBorderEditText.setErrorMessage("Oops! Invalid email!")

        requireActivity().let { safeActivity ->
            val model = ViewModelProvider(safeActivity)[SettingsViewModel::class.java]
            when (model.emailValidated.value) {
                true -> emailAnimatedBorderEditText.showDefaultState()
                else -> {
                    emailAnimatedBorderEditText.showErrorState()

                    // The error is reported to tracking only in the 2FA email mode, so other modes
                    // show the error without logging it.
                    if (model.editPersonal == EditingPersonal.EDIT_EMAIL_2FA)
                        TrackingManager.getInstance().mfaEmailVerificationError("Oops! Invalid email!")
                }
            }
        }
    }

    /**
     * Enables Continue only when the fields this mode edits are filled in. For example, in an
     * email mode "user@" keeps it disabled unless checkEmailPattern accepts it, and in a name mode
     * the other, hidden fields are ignored.
     */
    private fun updateContinueButton() {
        requireActivity().let { safeActivity ->
            val model = ViewModelProvider(safeActivity)[SettingsViewModel::class.java]
            when (model.editPersonal) {
                EditingPersonal.EDIT_FIRST_NAME -> {
                    buttonContinue.isEnabled = firstNameEditText.text!!.isNotEmpty()
                }
                EditingPersonal.EDIT_LAST_NAME -> {
                    buttonContinue.isEnabled = lastNameEditText.text!!.isNotEmpty()
                }
                EditingPersonal.EDIT_EMAIL,
                EditingPersonal.EDIT_EMAIL_2FA,
                EditingPersonal.EDIT_EMAIL_CP,
                EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE,
                EditingPersonal.EDIT_EMAIL_AFTER_LOGIN -> {
                    buttonContinue.isEnabled =
                        !emailEditText.text.isNullOrBlank() &&
                        model.checkEmailPattern(emailEditText.text.toString())

                    // Resend follows Continue, so a verification email can be requested only for
                    // an address that passes the same checks.
                    resendVerificationEmail.isEnabled = buttonContinue.isEnabled
                }
                else -> {
                    // With no single-field mode, all three fields must be non-empty and the email
                    // must already have passed validateEmail; emailValidated must be non-null here
                    // or the !! throws.
                    buttonContinue.isEnabled =
                        firstNameEditText.text!!.isNotEmpty() &&
                        lastNameEditText.text!!.isNotEmpty() &&
                        emailEditText.text!!.isNotEmpty() &&
                        model.emailValidated.value!!
                }
            }
        }
    }

    /**
     * Clears focus from all three inputs first, which fires their focus listeners and so
     * re-validates each field, then hides the soft keyboard; the host must be a MainActivity or
     * the cast throws.
     */
    private fun hideKeyboard() {
        firstNameEditText.clearFocus()
        lastNameEditText.clearFocus()
        emailEditText.clearFocus()
        val mainActivity: MintBaseActivity = activity as MainActivity
        mainActivity.hideSoftKeyboard(firstNameEditText)
        mainActivity.hideSoftKeyboard(lastNameEditText)
        mainActivity.hideSoftKeyboard(emailEditText)
    }

    /**
     * view.x and view.y are offsets within the view's parent; subtracting the top margin leaves
     * the field that far below the top edge. For example, y = 600 px with a 40 px margin scrolls
     * to 560.
     */
    fun scrollToView(view: View) {
        val x = view.x.toInt()
        val y = view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top)

        scrollView.smoothScrollTo(x, y)
    }

    /**
     * Left empty, so nothing is reloaded when the inherited form asks for a reload.
     */
    override fun reloadData() {}

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the onboarding flag stops the next opening of an email mode from showing the
        // loading dialog right away.
        requireActivity().let { safeActivity ->
            ViewModelProvider(safeActivity)[SettingsViewModel::class.java].onboardingVerifyEmail.value = false
        }
    }

    /**
     * Stores the view model's values, not the raw input text, under the keys onViewStateRestored
     * reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        requireActivity().let { safeActivity ->
            val model = ViewModelProvider(safeActivity)[SettingsViewModel::class.java]
            outState.putString("firstName", model.firstName.value)
            outState.putString("lastName", model.lastName.value)
            outState.putString("email", model.email.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.GONE
        }

        initCollapsingToolbarLayout()

        // On API 30 and above the window fits the system bars itself; older versions resize the
        // layout for the keyboard and start with it hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        // Default title; the two CP email modes replace it below.
        collapsingToolbarLayout.title = "Edit details"

        requireActivity().let { safeActivity ->
            val model = ViewModelProvider(safeActivity)[SettingsViewModel::class.java]
            // The mode picks which inputs, badges and error banner show and the Continue label.
            // Any mode not listed, including null, shows all three inputs.
            when (model.editPersonal) {
                EditingPersonal.EDIT_FIRST_NAME -> {
                    buttonContinue.text = resources.getString(R.string.button_text_confirm_first_name)
                    firstNameAnimatedBorderEditText.visibility = View.VISIBLE
                    lastNameAnimatedBorderEditText.visibility = View.GONE
                    emailAnimatedBorderEditText.visibility = View.GONE
                    cpEmailErrorText.visibility = View.GONE
                    emailStatus.visibility = View.GONE
                    resendVerificationEmail.visibility = View.GONE
                }

                EditingPersonal.EDIT_LAST_NAME -> {
                    buttonContinue.text = resources.getString(R.string.button_text_confirm_last_name)
                    firstNameAnimatedBorderEditText.visibility = View.GONE
                    lastNameAnimatedBorderEditText.visibility = View.VISIBLE
                    emailAnimatedBorderEditText.visibility = View.GONE
                    cpEmailErrorText.visibility = View.GONE
                    emailStatus.visibility = View.GONE
                    resendVerificationEmail.visibility = View.GONE
                }
                // These two modes leave emailStatus and resend visibility as the layout set them;
                // the EDIT_EMAIL badge setup further down shows the status badge.
                EditingPersonal.EDIT_EMAIL, EditingPersonal.EDIT_EMAIL_2FA -> {
                    buttonContinue.text = resources.getString(R.string.button_text_update_email)
                    firstNameAnimatedBorderEditText.visibility = View.GONE
                    lastNameAnimatedBorderEditText.visibility = View.GONE
                    emailAnimatedBorderEditText.visibility = View.VISIBLE
                    cpEmailErrorText.visibility = View.GONE
                    // When arriving from onboarding email verification, the dialog shows at once;
                    // onDestroy clears this flag.
                    if (model.onboardingVerifyEmail.value == true)
                        showLoading()
                }
                EditingPersonal.EDIT_EMAIL_CP -> {
                    collapsingToolbarLayout.title = resources.getString(R.string.edit_personal_add_email_title)
                    buttonContinue.text = resources.getString(R.string.button_text_update_email)
                    firstNameAnimatedBorderEditText.visibility = View.GONE
                    lastNameAnimatedBorderEditText.visibility = View.GONE
                    emailAnimatedBorderEditText.visibility = View.VISIBLE
                    emailStatus.visibility = View.VISIBLE
                    resendVerificationEmail.visibility = View.VISIBLE
                    cpEmailErrorText.text = resources.getString(R.string.email_error_text_not_on_file)
                    cpEmailErrorText.visibility = View.VISIBLE
                    // Logs the banner text as a viewed error, so it is recorded each time the view
                    // is created in this mode.
                    logErrorViewed(cpEmailErrorText.text)
                }
                EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE -> {
                    collapsingToolbarLayout.title = resources.getString(R.string.edit_personal_update_email_title)
                    buttonContinue.text = resources.getString(R.string.button_text_update_email)
                    firstNameAnimatedBorderEditText.visibility = View.GONE
                    lastNameAnimatedBorderEditText.visibility = View.GONE
                    emailAnimatedBorderEditText.visibility = View.VISIBLE
                    emailStatus.visibility = View.VISIBLE
                    resendVerificationEmail.visibility = View.VISIBLE
                    cpEmailErrorText.text = resources.getString(R.string.email_error_text_undeliverable)
                    cpEmailErrorText.visibility = View.VISIBLE
                    logErrorViewed(cpEmailErrorText.text)
                }
                else -> {
                    buttonContinue.text = resources.getString(R.string.continue_button)
                    firstNameAnimatedBorderEditText.visibility = View.VISIBLE
                    lastNameAnimatedBorderEditText.visibility = View.VISIBLE
                    emailAnimatedBorderEditText.visibility = View.VISIBLE
                    resendVerificationEmail.visibility = View.GONE
                    cpEmailErrorText.visibility = View.GONE
                    emailStatus.visibility = View.GONE
                }
            }

            // These activation-only parts of the inherited layout are hidden in every edit mode.
            faqText.visibility = View.GONE
            descriptionText.visibility = View.GONE
            termsLayout.visibility = View.GONE

            // LiveData hands its current value to a new observer, so a leftover isSaved = true
            // from an earlier save would navigate away as soon as the observer below attaches;
            // resetting first prevents that.
            model.isSaved.value = false
            model.isSaving.value = false
            model.error.value = null

            // Validates an email already in the view model, so Continue starts with the right
            // enabled state before the user touches anything.
            model.email.value?.let {
                model.emailValidated.value = model.validateEmail(it)
                updateContinueButton()
            }

            // Gaining focus marks the field valid, which clears its error while typing; losing
            // focus runs the real validation. Both paths then refresh Continue and the field
            // state.
            firstNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    model.firstNameValidated.value = true
                    scrollToView(firstNameAnimatedBorderEditText)
                } else {
                    model.firstNameValidated.value =
                        model.validateFirstName(firstNameEditText.text!!.toString())
                }

                updateContinueButton()
                showFirstNameValidation()
            }
            lastNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    model.lastNameValidated.value = true
                    scrollToView(lastNameAnimatedBorderEditText)
                } else {
                    model.lastNameValidated.value =
                        model.validateLastName(lastNameEditText.text!!.toString())
                }

                updateContinueButton()
                showLastNameValidation()
            }
            emailAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    model.emailValidated.value = true
                    scrollToView(emailAnimatedBorderEditText)

                    // The CP banner about the missing or undeliverable email is hidden once the
                    // user starts on the field, and nothing here shows it again.
                    cpEmailErrorText.visibility = View.GONE
                } else {
                    model.emailValidated.value =
                        model.validateEmail(emailEditText.text!!.toString())
                }

                updateContinueButton()
                showEmailValidation()
            }
            // Only the email input refreshes Continue on every keystroke; the name inputs refresh
            // it on focus changes, Continue clicks and loading ends.
            emailEditText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    this@EditPersonalFragment.updateContinueButton()
                }
            })

            // Fills the input on every change, which also fires the text watcher above; a null
            // value empties the field. The change-tracking baseline is kept from the first
            // non-blank value.
            model.email.observe(viewLifecycleOwner) { value ->
               value?.run {
                   when (savedEmail.isNullOrBlank()) {
                       true -> savedEmail = this
                       else -> Unit
                   }

                   emailEditText.setText(this)
               } ?: emailEditText.setText("")
            }

            // Tapping outside the inputs drops focus, which also validates each field through its
            // focus listener.
            contentView.setOnClickListener {
                hideKeyboard()
            }

            // Reads the three inputs, re-validates all of them whatever the mode, then checks only
            // the flags for the fields this mode shows.
            buttonContinue.setOnClickListener {
                logElementTapped(buttonContinue.text, buttonContinue)

                val firstName = firstNameEditText.text.toString()
                val lastName = lastNameEditText.text.toString()
                val email = emailEditText.text.toString()

                // All three flags are written even in single-field modes. For example, in
                // EDIT_LAST_NAME an empty hidden first name sets firstNameValidated to false, but
                // only lastNameValidated is checked below.
                model.firstNameValidated.value = model.validateFirstName(firstName)
                model.lastNameValidated.value = model.validateLastName(lastName)
                model.emailValidated.value = model.validateEmail(email)

                hideKeyboard()

                when (model.editPersonal) {
                    EditingPersonal.EDIT_FIRST_NAME -> {
                        if (model.firstNameValidated.value != true) {
                            updateContinueButton()
                            showFirstNameValidation()

                            return@setOnClickListener
                        }
                    }
                    EditingPersonal.EDIT_LAST_NAME -> {
                        if (model.lastNameValidated.value != true) {
                            updateContinueButton()
                            showLastNameValidation()

                            return@setOnClickListener
                        }
                    }
                    EditingPersonal.EDIT_EMAIL, EditingPersonal.EDIT_EMAIL_2FA,
                    EditingPersonal.EDIT_EMAIL_CP, EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE,
                    EditingPersonal.EDIT_EMAIL_AFTER_LOGIN -> {
                        if (model.emailValidated.value != true) {
                            updateContinueButton()
                            showEmailValidation()

                            return@setOnClickListener
                        }
                    }
                    else -> {
                        // With no single-field mode, any failing field stops the save, and all
                        // three fields show their state so every failure is visible at once.
                        if (model.firstNameValidated.value != true ||
                            model.lastNameValidated.value != true ||
                            model.emailValidated.value != true) {
                            updateContinueButton()
                            showFirstNameValidation()
                            showLastNameValidation()
                            showEmailValidation()

                            return@setOnClickListener
                        }
                    }
                }

                // In EDIT_EMAIL mode the click ends at this modal: a null or unknown status shows
                // the not-verified dialog, and no update is posted or tracked from here.
                if (model.editPersonal == EditingPersonal.EDIT_EMAIL) {
                    val infoModal = InfoModalFragment()
                    when (model.emailVerificationStatus.value) {
                        EmailVerificationStatus.VERIFIED -> infoModal.setModalType(InfoModalType.EMAIL_VERIFIED)
                        EmailVerificationStatus.PENDING -> infoModal.setModalType(InfoModalType.EMAIL_PENDING)
                        else -> infoModal.setModalType(InfoModalType.EMAIL_NOT_VERIFIED)
                    }
                    infoModal.show(this@EditPersonalFragment.childFragmentManager, "")
                    return@setOnClickListener
                }

                // Editing all details at once (no mode set) also goes through the email update
                if (model.editPersonal == EditingPersonal.EDIT_EMAIL ||
                    model.editPersonal == EditingPersonal.EDIT_EMAIL_2FA ||
                    model.editPersonal == EditingPersonal.EDIT_EMAIL_CP ||
                    model.editPersonal == EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE ||
                    model.editPersonal == EditingPersonal.EDIT_EMAIL_AFTER_LOGIN ||
                    model.editPersonal == null) {
                    // Sends the view model's current name and email values, not the local strings
                    // read from the inputs above.
                    model.postEmailUpdates(null, model.firstName.value, model.lastName.value, model.email.value)

                } else
                    model.postNamesUpdates(null)

                // An update event is logged only when the typed value differs from the first value
                // observed and this mode edits that field. For example, a baseline of "Ann" and
                // "Anna" typed in EDIT_FIRST_NAME logs a first-name update.
                if (savedFirstName != firstName &&
                    (model.editPersonal == EditingPersonal.EDIT_FIRST_NAME || model.editPersonal == null))
                    AccountManagementTrackingManager.updateAccountDetails(EventPropertyValue.firstName)

                if (savedLastName != lastName &&
                    (model.editPersonal == EditingPersonal.EDIT_LAST_NAME || model.editPersonal == null))
                    AccountManagementTrackingManager.updateAccountDetails(EventPropertyValue.lastName)

                if (savedEmail != email &&
                    (model.editPersonal == EditingPersonal.EDIT_EMAIL ||
                        model.editPersonal == EditingPersonal.EDIT_EMAIL_2FA ||
                        model.editPersonal == EditingPersonal.EDIT_EMAIL_CP ||
                        model.editPersonal == EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE ||
                        model.editPersonal == null))
                    AccountManagementTrackingManager.updateAccountDetails(EventPropertyValue.email)
            }

            // Only PENDING opens SMS verification for the email update. Any non-null value is then
            // reset to null, so it is handled once and does not navigate again when the observer
            // reattaches.
            model.otpVerificationState.observe(viewLifecycleOwner) {
                if (it != null) {
                    when (it) {
                        OtpVerificationState.PENDING -> {
                            val direction = EditPersonalFragmentDirections.actionUpdateEmailSmsVerification()
                            direction.setCaller(
                                OtpVerification(
                                    SmsVerificationPurpose.UpdateEmail,
                                    null,
                                    it
                                )
                            )
                            findNavController().navigateSafe(direction)
                        }
                        else -> {
                        }
                    }

                    model.otpVerificationState.value = null
                }
            }

            // A change the backend refuses (a name it does not take, say) shows its reason on the edited field.
            model.error.observe(viewLifecycleOwner) { message ->
                if (message != null) {
                    // The two name modes show the message on their own field, and every other
                    // mode, including null, shows it on the email field.
                    val field = when (model.editPersonal) {
                        EditingPersonal.EDIT_FIRST_NAME -> firstNameAnimatedBorderEditText
                        EditingPersonal.EDIT_LAST_NAME -> lastNameAnimatedBorderEditText
                        else -> emailAnimatedBorderEditText
                    }
                    field.setErrorMessage(message)
                    field.showErrorState()
                    logErrorViewed(message)
                }
            }

            // Same pattern as the email observer: the first non-blank value becomes the tracking
            // baseline, and null empties the input.
            model.firstName.observe(viewLifecycleOwner) { value ->
                value?.run {
                    when (savedFirstName.isNullOrBlank()) {
                        true -> savedFirstName = this
                        else -> Unit
                    }

                    firstNameEditText.setText(this)
                } ?: firstNameEditText.setText("")
            }

            model.lastName.observe(viewLifecycleOwner) { value ->
                value?.run {
                    when (savedLastName.isNullOrBlank()) {
                        true -> savedLastName = this
                        else -> Unit
                    }

                    lastNameEditText.setText(this)
                } ?: lastNameEditText.setText("")
            }

            // The verification badge is driven by status only in EDIT_EMAIL mode; other modes keep
            // the visibility set in the mode switch above.
            if (model.editPersonal == EditingPersonal.EDIT_EMAIL) {
                binding.emailStatus.visibility = View.VISIBLE

                model.emailVerificationStatus.observe(viewLifecycleOwner) { status ->
                    status?.run {
                        when (this) {
                            EmailVerificationStatus.VERIFIED -> {
                                binding.emailStatus.text = resources.getString(R.string.badge_text_verified)
                                binding.emailStatus.background = AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.badge_emphasis_success_background
                                )
                                binding.resendVerificationEmail.visibility = View.GONE
                            }
                            EmailVerificationStatus.PENDING -> {
                                binding.emailStatus.text = resources.getString(R.string.badge_text_pending)
                                binding.emailStatus.background = AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.badge_emphasis_info_background
                                )
                                binding.resendVerificationEmail.visibility = View.VISIBLE
                            }
                            EmailVerificationStatus.NOT_VERIFIED -> {
                                binding.emailStatus.text = resources.getString(R.string.badge_text_not_verified)
                                binding.emailStatus.background = AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.badge_emphasis_error_background
                                )
                                binding.resendVerificationEmail.visibility = View.VISIBLE
                            }
                        }
                    } ?: run {
                        binding.emailStatus.text = resources.getString(R.string.badge_text_missing)
                        binding.emailStatus.background = AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.badge_emphasis_error_background
                        )
                    }
                }
            }

            // When loading ends, Continue is refreshed because the loaded values may have filled
            // the inputs while the button state was stale.
            model.personalLoading.observe(viewLifecycleOwner) { value ->
                value?.run {
                    if (this)
                        showLoading()
                    else {
                        updateContinueButton()
                        hideLoading()
                    }
                }
            }

            // A null value hides the dialog, the same as false, but not while the details load:
            // the reset false above comes back here on opening, and the load's end hides it then.
            model.isSaving.observe(viewLifecycleOwner) { saving ->
                when (saving) {
                    true -> showLoading()
                    else -> if (model.personalLoading.value != true) hideLoading()
                }
            }

            // Only true acts, and the mode decides where to go: 2FA goes on to email verification,
            // after-login returns to the dashboard, and all other modes pop back one screen. The
            // confirmation toast follows in each case.
            model.isSaved.observe(viewLifecycleOwner) { saved ->
                when (saved) {
                    true -> {
                        when (model.editPersonal) {
                            EditingPersonal.EDIT_EMAIL_2FA -> {
                                AccountManagementTrackingManager.ctaInteraction(
                                    EventPropertyValue.mfaUpdateVerifyEmailCTA,
                                    EventPropertyValue.mfaUpdateVerifyEmailDestination,
                                    EventPropertyValue.mfaUpdateVerifyEmailOrigin
                                )

                                val navigationAction = EditPersonalFragmentDirections.actionEmailVerificationFragment()
                                findNavController().navigateSafe(navigationAction)
                            }
                            EditingPersonal.EDIT_EMAIL_AFTER_LOGIN -> {
                                // Passing false keeps the dashboard itself on the back stack and
                                // removes only the screens above it.
                                findNavController().popBackStackSafe(R.id.dashboardFragment, false)
                            }
                            else -> {
                                findNavController().popBackStackSafe()
                            }
                        }

                        // Uses the view passed to onViewCreated, which this lambda captured, to
                        // anchor the toast after the navigation call.
                        ToastMessageHelper.getInstance().showStandardTopToast(
                            view,
                            resources.getString(R.string.toast_message_all_set),
                            resources.getString(R.string.toast_message_account_updated)
                        )
                    }
                    else -> {}
                }
            }

            // Only requests another verification email; the status badge changes only when
            // emailVerificationStatus is updated.
            binding.resendVerificationEmail.setOnClickListener {
                model.resendVerificationEmail()
            }
        }
    }

    /**
     * Runs after onViewCreated, so writing the restored values into the view model reaches the
     * observers registered there, which fill the inputs. With no saved state the view model is
     * left as it is.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        requireActivity().let { safeActivity ->
            val model = ViewModelProvider(safeActivity)[SettingsViewModel::class.java]
            savedInstanceState?.let {
                model.firstName.value = it.getString("firstName")
                model.lastName.value = it.getString("lastName")
                model.email.value = it.getString("email")
            }
        }
    }

    /**
     * Three guards stop a second dialog: the local flag, the instance already being added, and any
     * fragment under the tag, such as one the fragment manager brought back after recreation. The
     * dialog cannot be cancelled, so back does not close it during a save.
     */
    private fun showLoading() {
        if (!loadingShown && !loading.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            loadingShown = true
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    private fun hideLoading() {
        // Also a dialog whose show() transaction has not run yet: dismissing it removes it once it does.
        if (loadingShown) {
            loading.dismissAllowingStateLoss()
            loadingShown = false
        } else {
            (childFragmentManager.findFragmentByTag("progress_dialog") as? LoadingProgressFragment)?.dismissAllowingStateLoss()
        }
    }
}
