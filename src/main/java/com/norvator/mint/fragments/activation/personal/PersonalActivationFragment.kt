/*
 * Shows the activation form for first name, last name and email and keeps it in step with the
 * activity-scoped ActivationViewModel. onViewCreated fills the fields from the model and wires
 * text watchers and focus listeners that re-run validation and updateContinueButton. It also
 * observes processingPersonalStatus, which swaps the button for a loader and picks the next
 * navigation destination. A Continue tap revalidates all three fields, copies the names into
 * PaymentViewModel, and asks the view model to update or confirm the details depending on
 * activationStatus. Form values and flow flags go into the instance-state bundle under fixed keys
 * and are read back on restore.
 */
package com.norvator.mint.fragments.activation.personal

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentActivationUserDetailsBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.payment.PaymentViewModel

import timber.log.Timber

/**
 * Each helper below looks the view model up again with ViewModelProvider(requireActivity()), so
 * all of them share the one instance the activity owns, and each must run while the fragment is
 * attached.
 */
open class PersonalActivationFragment : ActivationBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * an IllegalStateException carrying the errorBinding string, and every view accessor below
     * fails the same way.
     */
    private var _binding: FragmentActivationUserDetailsBinding? = null
    val binding: FragmentActivationUserDetailsBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Each read-only accessor here forwards to the current binding and has the same lifetime rule;
     * this class's own methods go through binding directly.
     */
    val buttonContinue: AppCompatButton
        get() = binding.buttonContinue

    val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    val contentView: LinearLayout
        get() = binding.contentView

    val cpEmailErrorText: AppCompatTextView
        get() = binding.cpEmailErrorText

    val descriptionText: AppCompatTextView
        get() = binding.descriptionText

    val emailAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = binding.emailAnimatedBorderEditText

    val emailEditText: AppCompatEditText
        get() = binding.emailEditText

    val emailStatus: AppCompatTextView
        get() = binding.emailStatus

    val faqText: AppCompatTextView
        get() = binding.faqText

    val firstNameAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = binding.firstNameAnimatedBorderEditText

    val firstNameEditText: AppCompatEditText
        get() = binding.firstNameEditText

    val lastNameAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = binding.lastNameAnimatedBorderEditText

    val lastNameEditText: AppCompatEditText
        get() = binding.lastNameEditText

    val loaderButton: LinearLayout
        get() = binding.loaderButton

    val personalDetailsBackButton: AppCompatImageButton
        get() = binding.personalDetailsBackButton

    val resendVerificationEmail: AppCompatButton
        get() = binding.resendVerificationEmail

    val scrollView: NestedScrollView
        get() = binding.scrollView

    val termsButton: AppCompatImageButton
        get() = binding.termsButton

    val termsLayout: LinearLayout
        get() = binding.termsLayout

    val termsText: AppCompatTextView
        get() = binding.termsText

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * Applies the expanded title text style and gives both the expanded and the collapsed title
     * the same extra-bold font. The local val shadows the property of the same name. onViewCreated
     * calls this before collapsing the app bar.
     */
    fun initCollapsingToolbarLayout() {

        val collapsingToolbarLayout = binding.collapsingToolbarLayout
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout
            .setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        collapsingToolbarLayout
            .setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * Scrolls so the target sits form_scroll_margin_top pixels below the top of the visible area.
     * view.x and view.y are relative to the view's own parent, so this lines up only when that
     * parent is the scroll view's content. Example: a field at y 640 with a 48 px margin scrolls
     * to 592.
     */
    private fun scrollToView(view: View) {
        val scrollView = binding.scrollView
        scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentActivationUserDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // On API 30 and above, any insets animation callback and insets listener on the root view
        // are removed before the binding is dropped, so no callback outlives the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view?.setWindowInsetsAnimationCallback(null)
            view?.setOnApplyWindowInsetsListener(null)
        }
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // stays on the back stack.
        _binding = null
    }

    /**
     * Copies the form and flow state out of the shared view model so onViewStateRestored can put
     * it back after recreation. The keys used here must match the ones read there. isCampusFlow
     * and isOrangeFlow are unwrapped with !!, so both must hold a value when state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        outState.putString("firstName", activationViewModel.firstName.value)
        outState.putString("lastName", activationViewModel.lastName.value)
        outState.putString("email", activationViewModel.email.value)
        outState.putString("activationCode", activationViewModel.activationCode.value)
        outState.putString("activationZip", activationViewModel.activationZip.value)
        outState.putString("trialUserId", activationViewModel.trialUserId.value)
        outState.putString("type", activationViewModel.type.value)
        outState.putBoolean("isCampusFlow", activationViewModel.isCampusFlow.value!!)
        outState.putBoolean("isOrangeFlow", activationViewModel.isOrangeFlow.value!!)
        // lnSessionId is always written, but onViewStateRestored puts it back only when the model
        // already holds a session id.
        outState.putString("lnSessionId", activationViewModel.lnSessionId.value)
    }

    /**
     * Order matters here. The fields are filled before the text watchers are attached, so those
     * setText calls do not run updateContinueButton. processingPersonalStatus is set to
     * NOT_STARTED before its observer is registered, so a SUCCESS or ERROR left over from an
     * earlier visit neither navigates nor shows the error sheet again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        val paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]

        // The orange flow resets the session id each time the view is created; the non-campus
        // branch below resets it as well.
        if (activationViewModel.isOrangeFlow.value == true) {
            activationViewModel.resetLexisNexisSessionId()
        }

        if (activity is ActivationActivity) {
            (activity as ActivationActivity).setMainStatusBarColor()
        }

        initCollapsingToolbarLayout()
        // The screen starts with the app bar collapsed.
        binding.appBarLayout.setExpanded(false)

        // On API 30+ the decor fits system windows. Older versions use adjust-resize with the
        // keyboard initially hidden, so the form resizes when the keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        // Filling the fields from the model means that coming back to this screen shows what was
        // entered before; a null model value leaves the field empty.
        binding.firstNameEditText.setText(activationViewModel.firstName.value)
        binding.lastNameEditText.setText(activationViewModel.lastName.value)
        binding.emailEditText.setText(activationViewModel.email.value)

        // Without this movement method the ClickableSpans that buildTermsText adds to termsText
        // would not respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        activationViewModel.processingPersonalStatus.value = LoadingStatus.NOT_STARTED

        // The campus flow hides the terms checkbox, and updateContinueButton skips the terms check
        // for it. Every other flow shows the linked terms text and requires the box to be ticked.
        if (activationViewModel.isCampusFlow.value == true) {
            binding.buttonContinue.text = "Continue"
            binding.termsLayout.visibility = View.GONE
        } else {
            activationViewModel.resetLexisNexisSessionId()
            binding.termsText.text = buildTermsText()
            binding.termsLayout.visibility = View.VISIBLE
        }

        // When the model already holds an email, its validity is computed at once so the Continue
        // button reflects it straight away. Otherwise emailValidated keeps whatever value it had.
        if (activationViewModel.email.value != null) {
            activationViewModel.emailValidated.value =
                binding.emailEditText.text!!.let {
                    activationViewModel.validateEmail(it.toString())
                }
            updateContinueButton()
        }

        // The orange flow changes the FAQ label, shows the valid-email note and relabels the
        // button unless the flow is also a port-in. Example: campus plus orange without port-in
        // ends with "Activate card", because this runs after the campus "Continue" label is set.
        if (activationViewModel.isOrangeFlow.value == true) {
            binding.faqText.text = "Why is this required?"
            binding.validEmailAddressNote.visibility = View.VISIBLE

            if (activationViewModel.isPortInFlow.value != true) {
                binding.buttonContinue.text = "Activate card"
            }
        }

        // Only when both the orange and kid flags are true does the form ask for the parent's
        // details instead.
        if (activationViewModel.isOrangeFlow.value == true && activationViewModel.isKidFlow.value == true) {
            binding.descriptionText.text =
                "We need the parent's first name, last name and email address to create the kid's account."
            binding.collapsingToolbarLayout.title = "Parent's details"
        }

        // This observer only mirrors the flag into the checkbox icon; false and null both show the
        // unchecked icon.
        activationViewModel.isTermsAccepted.observe(viewLifecycleOwner) { accepted ->
            if (accepted == true) {
                binding.termsButton.setImageResource(R.drawable.ic_checkbox_on_18px)
            } else {
                binding.termsButton.setImageResource(R.drawable.ic_checkbox_off_18px)
            }
        }

        // The live chat state sets the FAQ label's end margin. INACTIVE uses the common edge
        // margin and every other state uses the wider margin; null states are ignored. The params
        // are assigned back so the new margin is applied.
        FoxHelpManager.liveChatState.observe(viewLifecycleOwner) { state ->
            state?.let {
                val layoutParams =
                    binding.faqText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = when (state) {
                    FoxHelpManager.LiveChatState.INACTIVE -> resources.getDimensionPixelSize(faqMarginEndLiveChatInactive)
                    else -> resources.getDimensionPixelSize(faqMarginEndLiveChatActive)
                }
                binding.faqText.layoutParams = layoutParams
            }
        }

        // Tapping empty space in the form clears focus from the fields and hides the keyboard.
        binding.contentView.setOnClickListener {
            hideKeyboard()
        }

        // Any edit in any of the three fields recomputes whether Continue is enabled. Error
        // messages are refreshed only on focus change or on a Continue tap.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateContinueButton()
            }
        }
        binding.firstNameEditText.addTextChangedListener(textWatcher)
        binding.lastNameEditText.addTextChangedListener(textWatcher)
        binding.emailEditText.addTextChangedListener(textWatcher)

        // The focus listeners sit on the bordered wrappers. When a field gains focus it is marked
        // valid, so no error shows while typing, and it is scrolled into view. When it loses
        // focus, the real validator runs. In both cases the button state and the error display are
        // refreshed.
        binding.firstNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activationViewModel.firstNameValidated.value = true
                scrollToView(binding.firstNameAnimatedBorderEditText)
            } else {
                activationViewModel.firstNameValidated.value =
                    binding.firstNameEditText.text!!.let {
                        activationViewModel.validateFirstName(it.toString())
                    }
            }
            updateContinueButton()
            showFirstNameValidation()
        }

        binding.lastNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activationViewModel.lastNameValidated.value = true
                scrollToView(binding.lastNameAnimatedBorderEditText)
            } else {
                activationViewModel.lastNameValidated.value =
                    binding.lastNameEditText.text!!.let {
                        activationViewModel.validateLastName(it.toString())
                    }
            }
            updateContinueButton()
            showLastNameValidation()
        }

        // Because a focused email is marked valid, Continue can be enabled while the user is still
        // typing any non-empty email; the Continue handler revalidates for that reason.
        binding.emailAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activationViewModel.emailValidated.value = true
                scrollToView(binding.emailAnimatedBorderEditText)
            } else {
                activationViewModel.emailValidated.value =
                    binding.emailEditText.text!!.let {
                        activationViewModel.validateEmail(it.toString())
                    }
            }
            updateContinueButton()
            showEmailValidation()
        }

        // The modal is shown in the child fragment manager, so it is tied to this fragment.
        binding.faqText.setUltraSafeOnClickListener {
            val modal = InfoModalFragment()
            modal.setModalType(InfoModalType.ACTIVATION_PERSONAL_DETAILS)
            modal.show(this.childFragmentManager, "")
        }

        // Pops the back stack first, then logs the tap with the arrow label.
        binding.personalDetailsBackButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
            this.logElementTapped(resources.getString(R.string.arrow), binding.personalDetailsBackButton)
        }

        // Toggles acceptance, treating null as not accepted, so the first tap sets it true; the
        // button state is recomputed immediately.
        binding.termsButton.setOnClickListener {
            activationViewModel.isTermsAccepted.value =
                activationViewModel.isTermsAccepted.value != true
            updateContinueButton()
        }

        // LOADING swaps the button for the loader. On SUCCESS the first matching branch picks the
        // destination: campus while updating details goes to password; port-in starts the port-in
        // and opens its progress screen; campus alone opens that same screen; NUMBER_ASSIGNED goes
        // to password; anything else starts processActivation and opens the process screen.
        // Example: a port-in user whose status is NUMBER_ASSIGNED still goes to port-in, because
        // that branch is checked first.
        activationViewModel.processingPersonalStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> {
                    binding.buttonContinue.visibility = View.GONE
                    binding.loaderButton.visibility = View.VISIBLE
                }
                LoadingStatus.SUCCESS -> {
                    binding.buttonContinue.visibility = View.VISIBLE
                    binding.loaderButton.visibility = View.GONE
                    when {
                        activationViewModel.isCampusFlow.value == true && activationViewModel.updatingPersonalDetails.value == true -> {
                            findNavController().navigateSafe(PersonalActivationFragmentDirections.actionPasswordActivationFragment())

                        }
                        activationViewModel.isPortInFlow.value == true -> {
                            activationViewModel.startPortIn()
                            findNavController().navigateSafe(PersonalActivationFragmentDirections.actionOrangePortInProcessFragment())
                        }
                        activationViewModel.isCampusFlow.value == true -> {
                            findNavController().navigateSafe(PersonalActivationFragmentDirections.actionOrangePortInProcessFragment())
                        }
                        activationViewModel.activationStatus.value == ActivationStatus.NUMBER_ASSIGNED -> findNavController().navigateSafe(
                            PersonalActivationFragmentDirections.actionPasswordActivationFragment()
                        )
                        else -> {
                            activationViewModel.processActivation()
                            findNavController().navigateSafe(
                                PersonalActivationFragmentDirections.actionPersonalActivationFragmentToProcessActivationFragment()
                            )
                        }
                    }
                }
                // On ERROR the orange flow resets its session id and the error sheet is shown. The
                // status is then set back to NOT_STARTED, which drops to the else branch and keeps
                // the sheet from reappearing when the observer is attached again.
                LoadingStatus.ERROR -> {
                    binding.buttonContinue.visibility = View.VISIBLE
                    binding.loaderButton.visibility = View.GONE
                    if (activationViewModel.isOrangeFlow.value == true) {
                        activationViewModel.resetLexisNexisSessionId()
                    }

                    PersonalActivationErrorBottomSheetFragment().show(childFragmentManager, "TAG")
                    activationViewModel.processingPersonalStatus.value = LoadingStatus.NOT_STARTED

                }
                else -> {
                    binding.buttonContinue.visibility = View.VISIBLE
                    binding.loaderButton.visibility = View.GONE
                }
            }
        }
        // All three fields are revalidated here rather than relying on the focus-time flags, since
        // a focused field is always marked valid. When all three pass, the model's names are
        // copied into PaymentViewModel and the funnel event is tracked before the request; the
        // outcome arrives through processingPersonalStatus. NUMBER_ASSIGNED updates existing
        // details, and any other status confirms them. If any field fails, the errors are shown on
        // all three.
        binding.buttonContinue.setOnClickListener {
            activationViewModel.firstNameValidated.value =
                binding.firstNameEditText.text!!.let {
                    activationViewModel.validateFirstName(it.toString())
                }
            activationViewModel.lastNameValidated.value =
                binding.lastNameEditText.text!!.let {
                    activationViewModel.validateLastName(it.toString())
                }
            activationViewModel.emailValidated.value =
                binding.emailEditText.text!!.let {
                    activationViewModel.validateEmail(it.toString())
                }
            hideKeyboard()
            if (activationViewModel.firstNameValidated.value == true
                && activationViewModel.lastNameValidated.value == true
                && activationViewModel.emailValidated.value == true
            ) {
                paymentViewModel.activationFirstName.value = activationViewModel.firstName.value
                paymentViewModel.activationLastName.value = activationViewModel.lastName.value
                Timber.w("*** bt 1 first: ${activationViewModel.firstName.value}")
                Timber.w("*** bt 1 last: ${activationViewModel.lastName.value}")
                trackAccountDetailsEntered()
                if (activationViewModel.activationStatus.value == ActivationStatus.NUMBER_ASSIGNED) {
                    activationViewModel.updatePersonalDetails()
                } else {
                    activationViewModel.confirmPersonalDetails()
                }
            } else {
                updateContinueButton()
                showFirstNameValidation()
                showLastNameValidation()
                showEmailValidation()
            }
        }
    }

    /**
     * This runs after onViewCreated, so restored values reach the model after the fields were
     * already filled from it. On first creation savedInstanceState is null and the model is left
     * untouched. Missing boolean keys read as false. lnSessionId is restored only when the model
     * currently holds one.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        savedInstanceState?.let { savedState ->
            activationViewModel.firstName.value = savedState.getString("firstName")
            activationViewModel.lastName.value = savedState.getString("lastName")
            activationViewModel.email.value = savedState.getString("email")
            activationViewModel.activationZip.value =
                savedState.getString("activationZip")
            activationViewModel.activationCode.value =
                savedState.getString("activationCode")
            activationViewModel.trialUserId.value = savedState.getString("trialUserId")
            activationViewModel.type.value = savedState.getString("type")
            activationViewModel.isCampusFlow.value = savedState.getBoolean("isCampusFlow")
            activationViewModel.isOrangeFlow.value = savedState.getBoolean("isOrangeFlow")

            if (activationViewModel.lnSessionId.value != null) {
                activationViewModel.lnSessionId.value =
                    savedState.getString("lnSessionId")
            }
        }
    }

    /**
     * The message depends on length: exactly one character gets the minimum-length message, while
     * empty or any longer text gets the mandatory message. The state then follows
     * firstNameValidated, which must be non-null here. Example: text "A" with firstNameValidated
     * false shows "Use at least 2 characters" in the error state.
     */
    private fun showFirstNameValidation() {
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        if (binding.firstNameEditText.text?.length == 1) {
            binding.firstNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            binding.firstNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        if (activationViewModel.firstNameValidated.value!!) {
            binding.firstNameAnimatedBorderEditText.showDefaultState()
        } else {
            binding.firstNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Same length-based message and state rules as showFirstNameValidation, driven by
     * lastNameValidated.
     */
    private fun showLastNameValidation() {
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        if (binding.lastNameEditText.text?.length == 1) {
            binding.lastNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            binding.lastNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        if (activationViewModel.lastNameValidated.value!!) {
            binding.lastNameAnimatedBorderEditText.showDefaultState()
        } else {
            binding.lastNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Email has a single error message; the default or error state follows emailValidated, which
     * must be non-null here.
     */
    private fun showEmailValidation() {
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        binding.emailAnimatedBorderEditText.setErrorMessage("Oops! Invalid email!")

        if (activationViewModel.emailValidated.value!!) {
            binding.emailAnimatedBorderEditText.showDefaultState()
        } else {
            binding.emailAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Clears focus from all three fields, then asks ActivationActivity to hide the keyboard for
     * each of them; under any other activity only the focus is cleared.
     */
    private fun hideKeyboard() {
        binding.firstNameEditText.clearFocus()
        binding.lastNameEditText.clearFocus()
        binding.emailEditText.clearFocus()
        if (activity is ActivationActivity) {
            (activity as ActivationActivity).hideSoftKeyboard(binding.firstNameEditText)
            (activity as ActivationActivity).hideSoftKeyboard(binding.lastNameEditText)
            (activity as ActivationActivity).hideSoftKeyboard(binding.emailEditText)
        }
    }

    /**
     * Continue is enabled only when both names have at least two characters and the email is
     * non-empty with emailValidated true. Outside the campus flow, isTermsAccepted must also be
     * true. Any exception while evaluating, such as a null flag hit by !!, disables the button.
     * Example: "Al", "Li" and a valid email with terms unticked in a non-campus flow gives
     * disabled.
     */
    private fun updateContinueButton() {
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        try {
            if (activationViewModel.isCampusFlow.value == true) {
                binding.buttonContinue.isEnabled =
                    (binding.firstNameEditText.text?.isNotEmpty() == true
                            && binding.firstNameEditText.text?.length!! >= 2) &&
                            (binding.lastNameEditText.text?.isNotEmpty() == true
                                    && binding.lastNameEditText.text?.length!! >= 2) &&
                            (binding.emailEditText.text?.isNotEmpty() == true
                                    && activationViewModel.emailValidated.value!!)
            } else {
                binding.buttonContinue.isEnabled =
                    (binding.firstNameEditText.text?.isNotEmpty() == true
                            && binding.firstNameEditText.text?.length!! >= 2) &&
                            (binding.lastNameEditText.text?.isNotEmpty() == true
                                    && binding.lastNameEditText.text?.length!! >= 2) &&
                            (binding.emailEditText.text?.isNotEmpty() == true
                                    && activationViewModel.emailValidated.value!!) &&
                            activationViewModel.isTermsAccepted.value!!
            }
        } catch (_: Exception) {
            binding.buttonContinue.isEnabled = false
        }
    }

    /**
     * Builds the consent sentence with three bold, mintGreen, non-underlined links. Each link
     * calls the matching open method on MintBaseActivity and does nothing under any other
     * activity. Each span covers its whole SpannableString, from 0 to length, and keeps that range
     * when appended to the builder. The links respond only because termsText uses
     * LinkMovementMethod.
     */
    fun buildTermsText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // First paragraph
        builder.append("By checking the box, ")
        builder.append("I affirm that I have read and agree to Example Wireless\u2019s ")

        // Plan Terms & Conditions
        val planTerms = SpannableString("Plan Terms & Conditions")
        planTerms.setSpan(
            android.text.style.StyleSpan(Typeface.BOLD),
            0,
            planTerms.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        planTerms.setSpan(
            android.text.style.ForegroundColorSpan(
                resources.getColor(
                    R.color.mintGreen,
                    null
                )
            ),
            0,
            planTerms.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        planTerms.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(view: View) {
                    if (activity is MintBaseActivity) {
                        (activity as MintBaseActivity).openPlansTermsAndConditions()
                    }
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    // Turns off the underline that the base ClickableSpan draws, so links are
                    // marked only by weight and color.
                    ds.isUnderlineText = false
                }
            },
            0,
            planTerms.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(planTerms)
        builder.append(", ")

        // Privacy Policy
        val privacyPolicy = SpannableString("Privacy Policy")
        privacyPolicy.setSpan(
            android.text.style.StyleSpan(Typeface.BOLD),
            0,
            privacyPolicy.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyPolicy.setSpan(
            android.text.style.ForegroundColorSpan(
                resources.getColor(
                    R.color.mintGreen,
                    null
                )
            ),
            0,
            privacyPolicy.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyPolicy.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(view: View) {
                    if (activity is MintBaseActivity) {
                        (activity as MintBaseActivity).openPrivacyPolicy()
                    }
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            0,
            privacyPolicy.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(privacyPolicy)
        builder.append(", ")

        // and
        builder.append("and ")

        // Acceptable Use Policy
        val acceptableUsePolicy = SpannableString("Acceptable Use Policy")
        acceptableUsePolicy.setSpan(
            android.text.style.StyleSpan(Typeface.BOLD),
            0,
            acceptableUsePolicy.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        acceptableUsePolicy.setSpan(
            android.text.style.ForegroundColorSpan(
                resources.getColor(
                    R.color.mintGreen,
                    null
                )
            ),
            0,
            acceptableUsePolicy.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        acceptableUsePolicy.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(view: View) {
                    if (activity is MintBaseActivity) {
                        (activity as MintBaseActivity).openAcceptableUsePolicy()
                    }
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            0,
            acceptableUsePolicy.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(acceptableUsePolicy)
        builder.append(", and that I am the age of majority and legally authorized to enter into those agreements.")

        return builder
    }

    /**
     * Reads the funnel parameters with defaults: port-in is false when unset, eSIM is true only
     * when explicitly true, and the plan type is an empty string when unset. The third argument is
     * passed as true.
     */
    fun trackAccountDetailsEntered() {
        // Get the ActivationViewModel from the activity
        val activationViewModel =
            ViewModelProvider(requireActivity())[ActivationViewModel::class.java]

        // Get the required parameters from the ViewModel
        val isPortIn = activationViewModel.isPortInFlow.value ?: false
        val isESIM = activationViewModel.isESIM.value == true
        val planType = activationViewModel.type.value ?: ""

        // Call the tracking method
        ActivationFunnelTrackingManager.trackEnterAccountDetails(
            planType,
            isPortIn,
            true,
            isESIM
        )
    }
}

/**
 * End margins of the FAQ text (dimension resource ids): the common edge margin while live chat is inactive, room
 * for the chat button otherwise.
 */
val faqMarginEndLiveChatInactive = R.dimen.common_edge_margin
val faqMarginEndLiveChatActive = R.dimen.user_details_faq_text_margin_end
