/*
 * Collects a first name, last name and email for eSIM activation, then moves on to payment method
 * selection. Every method fetches the activity-scoped OrderSimViewModel, so the validation flags
 * and stored values are shared with other screens of the same activity. The model's values
 * pre-fill the fields, and three focus listeners and one text watcher refresh the Continue button
 * and error states as the user edits. Continue checks all three fields again before it tracks the
 * step and navigates. The model's name, email and zip values are saved to the instance-state
 * bundle and written back to the model on restore.
 */
package com.norvator.mint.fragments.esim_campussims.personal

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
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

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationUserDetailsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.OrderSimViewModel

class EsimCampusSimsPersonalActivationFragment : MintBaseFragment() {

    /**
     * Assigned only in onCreateView and never cleared, so the check in getBinding only fails
     * before the first view is created.
     */
    private lateinit var binding: FragmentActivationUserDetailsBinding

    /**
     * Every UI access goes through here, so touching the view before onCreateView throws
     * IllegalStateException with the errorBinding message rather than the plain lateinit error.
     */
    private fun getBinding(): FragmentActivationUserDetailsBinding {
        if (!this::binding.isInitialized) {
            throw IllegalStateException(getString(R.string.errorBinding))
        }
        return binding
    }

    /**
     * Has no body, so a reload request leaves the form as it is.
     */
    override fun reloadData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentActivationUserDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both calls are only available from API 30 (R), so older devices skip the cleanup and
        // nothing is removed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view?.setWindowInsetsAnimationCallback(null)
            view?.setOnApplyWindowInsetsListener(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Activity scope means this is the same instance that onViewCreated and the validators
        // read, not a per-fragment copy.
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // The keys must match the ones read in onViewStateRestored, and null model values are
        // stored as null.
        outState.putString("firstName", model.firstName.value)
        outState.putString("lastName", model.lastName.value)
        outState.putString("email", model.email.value)
        outState.putString("activationZip", model.activationZip.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        // Only ActivationActivity has its status bar colour changed; other hosts keep theirs.
        if (activity is ActivationActivity) {
            (activity as ActivationActivity).setMainStatusBarColor()
        }

        initCollapsingToolbarLayout()

        // On API 30+ the window fits the system bars. On older versions the window resizes for the
        // soft keyboard so it does not cover the fields, and the keyboard starts hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        getBinding().descriptionText.visibility = View.VISIBLE
        getBinding().firstNameEditText.setText(model.firstName.value)
        getBinding().lastNameEditText.setText(model.lastName.value)
        getBinding().emailEditText.setText(model.email.value)
        // Without a link movement method the ClickableSpan from buildTermsText would never receive
        // taps.
        getBinding().termsText.movementMethod = LinkMovementMethod.getInstance()
        getBinding().buttonContinue.text = "Continue"
        getBinding().termsText.text = buildTermsText()
        // With the terms row hidden, acceptance is not part of the Continue check in
        // updateContinueButton.
        getBinding().termsLayout.visibility = View.GONE
        getBinding().descriptionText.text = "Provide the info below to set up your account."
        getBinding().faqText.visibility = View.GONE

        // A pre-filled email is validated at once, so Continue can enable without the user
        // focusing the email field. If the email is null, emailValidated keeps whatever the model
        // already holds.
        if (model.email.value != null) {
            model.emailValidated.value = model.validateEmail(getBinding().emailEditText.text!!.toString())
            updateContinueButton()
        }

        // Observing with viewLifecycleOwner drops the observer with the view. INACTIVE uses the
        // common edge margin, every other non-null state uses the wider FAQ margin, and null
        // leaves the margin unchanged.
        FoxHelpManager.liveChatState.observe(this.viewLifecycleOwner) {
            when (it) {
                null -> {}
                FoxHelpManager.LiveChatState.INACTIVE ->
                    (getBinding().faqText.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                        resources.getDimensionPixelSize(commonEdgeMargin)
                else ->
                    (getBinding().faqText.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                        resources.getDimensionPixelSize(userDetailsFaqTextMarginEnd)
            }
            // The margin was changed on the existing layout params object, which does not trigger
            // a layout pass by itself.
            getBinding().faqText.requestLayout()
        }

        // clear focus
        getBinding().contentView.setOnClickListener {
            // A tap on empty form space clears focus from all three fields, which also ends their
            // editing state.
            hideKeyboard()
        }

        // input change listeners
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateContinueButton()
            }
        }
        getBinding().firstNameEditText.addTextChangedListener(textWatcher)
        getBinding().lastNameEditText.addTextChangedListener(textWatcher)
        getBinding().emailEditText.addTextChangedListener(textWatcher)

        // While focused, the flag is forced true so no error shows during typing. On blur the real
        // text is validated, so errors appear only after leaving the field.
        getBinding().firstNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                model.firstNameValidated.value = true
                scrollToView(getBinding().firstNameAnimatedBorderEditText)
            } else {
                model.firstNameValidated.value = model.validateFirstName(getBinding().firstNameEditText.text!!.toString())
            }
            updateContinueButton()
            updateFirstNameError()
        }

        getBinding().lastNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                model.lastNameValidated.value = true
                scrollToView(getBinding().lastNameAnimatedBorderEditText)
            } else {
                model.lastNameValidated.value = model.validateLastName(getBinding().lastNameEditText.text!!.toString())
            }
            updateContinueButton()
            updateLastNameError()
        }

        getBinding().emailAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                model.emailValidated.value = true
                scrollToView(getBinding().emailAnimatedBorderEditText)
            } else {
                model.emailValidated.value = model.validateEmail(getBinding().emailEditText.text!!.toString())
            }
            updateContinueButton()
            updateEmailError()
        }

        getBinding().termsButton.setOnClickListener {
            // A null value counts as not accepted, so the first tap sets true, and later taps flip
            // true to false and back.
            model.isTermsAccepted.value = (model.isTermsAccepted.value != true)
            updateContinueButton()
        }

        getBinding().faqText.setUltraSafeOnClickListener {
            InfoModalFragment().apply {
                // Shown on childFragmentManager, so the modal belongs to this fragment rather than
                // the activity.
                setModalType(InfoModalType.ORDER_PERSONAL_DETAILS)
                show(childFragmentManager, "")
            }
        }

        getBinding().personalDetailsBackButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
        }

        // All three fields are validated from their current text whether or not the user ever
        // focused them, so untouched fields are caught here.
        getBinding().buttonContinue.setUltraSafeOnClickListener {

            // validate form
            model.firstNameValidated.value = model.validateFirstName(getBinding().firstNameEditText.text!!.toString())
            model.lastNameValidated.value = model.validateLastName(getBinding().lastNameEditText.text!!.toString())
            model.emailValidated.value = model.validateEmail(getBinding().emailEditText.text!!.toString())

            hideKeyboard()

            // Each flag must be exactly true; a null flag counts as a failure.
            if (model.firstNameValidated.value == true && model.lastNameValidated.value == true && model.emailValidated.value == true) {
                // Tracking and identification run before navigation, so they fire once per
                // successful Continue.
                trackAccountDetailsEntered()
                TrackingManager.getInstance().identifyBrazeAlias(model.email.value)

                this.findNavController(
                ).navigateSafe(
                    EsimCampusSimsPersonalActivationFragmentDirections.actionEsimCampusSimsPersonalActivationFragmentToEsimCampusSimsPaymentMethodSelectionFragment(),
                )

            } else {
                // Show an error message if the validation fails
                updateContinueButton()
                updateFirstNameError()
                updateLastNameError()
                updateEmailError()

            }
        }
    }

    /**
     * This runs after onViewCreated, so values written here update the model but not the field
     * texts set there.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        // The bundle is null on first creation, and then the model is left untouched.
        if (savedInstanceState != null) {
            model.firstName.value = savedInstanceState.getString("firstName")
            model.lastName.value = savedInstanceState.getString("lastName")
            model.email.value = savedInstanceState.getString("email")
            model.activationZip.value = savedInstanceState.getString("activationZip")
        }
    }

    /**
     * Continue needs all three texts non-empty and emailValidated exactly true. The name flags are
     * not read here, so first name "A" still enables the button and is only rejected by
     * validateFirstName when Continue is tapped.
     */
    private fun updateContinueButton() {
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        // update disabled/enabled state of the button
        getBinding().buttonContinue.isEnabled =
            getBinding().firstNameEditText.text!!.isNotEmpty() && getBinding().lastNameEditText.text!!.isNotEmpty() && // not isTermsAccepted
            getBinding().emailEditText.text!!.isNotEmpty() && model.emailValidated.value == true
    }

    /**
     * The same extra-bold font is used for the expanded and collapsed titles, so the title keeps
     * its weight while the toolbar collapses.
     */
    private fun initCollapsingToolbarLayout() {
        getBinding().collapsingToolbarLayout.title = "Add your personal details"
        val toolbarLayout = getBinding().collapsingToolbarLayout
        toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        toolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        toolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
    }

    /**
     * Focus is cleared on every field regardless of host, but the keyboard is only hidden when the
     * host is OrderSimActivity.
     */
    private fun hideKeyboard() {
        getBinding().firstNameEditText.clearFocus()
        getBinding().lastNameEditText.clearFocus()
        getBinding().emailEditText.clearFocus()

        if (activity is OrderSimActivity) {
            val mintFragmentActivity = (activity as OrderSimActivity)
            mintFragmentActivity.hideSoftKeyboard(getBinding().firstNameEditText)
            mintFragmentActivity.hideSoftKeyboard(getBinding().lastNameEditText)
            mintFragmentActivity.hideSoftKeyboard(getBinding().emailEditText)
        }
    }

    private fun trackAccountDetailsEntered() {
        // The method is always the eSIM value, and the three flags are passed as constants.
        ActivationFunnelTrackingManager.trackEnterAccountDetails(
            EventPropertyValue.methodESIM.value, false, false, true,
        )
    }

    private fun scrollToView(view: View) {
        // Leaves form_scroll_margin_top of space above the field: a field at y 600px with an 80px
        // margin scrolls to 520px.
        getBinding().scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top))
    }

    private fun updateFirstNameError() {
        // Exactly one character gets the minimum-length message. Empty text and every longer
        // invalid value get the mandatory message.
        if (getBinding().firstNameEditText.text?.length == 1) {
            getBinding().firstNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            getBinding().firstNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        // The !! needs the flag to be set first; both callers in this class assign it just before
        // calling.
        if (model.firstNameValidated.value!!) {
            getBinding().firstNameAnimatedBorderEditText.showDefaultState()
        } else {
            getBinding().firstNameAnimatedBorderEditText.showErrorState()
        }
    }

    private fun updateLastNameError() {
        if (getBinding().lastNameEditText.text?.length == 1) {
            getBinding().lastNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            getBinding().lastNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        if (model.lastNameValidated.value!!) {
            getBinding().lastNameAnimatedBorderEditText.showDefaultState()
        } else {
            getBinding().lastNameAnimatedBorderEditText.showErrorState()
        }
    }


    private fun updateEmailError() {
        // Email has a single message because only validity, not length, is distinguished.
        getBinding().emailAnimatedBorderEditText.setErrorMessage("Oops! Invalid email!")

        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        // As with the names, the flag must be set first, which the focus listener and Continue
        // handler do before calling.
        if (model.emailValidated.value!!) {
            getBinding().emailAnimatedBorderEditText.showDefaultState()
        } else {
            getBinding().emailAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Builds the terms sentence with the bold, green, clickable "Plan Terms and Conditions"
     * segment between two plain parts.
     */
    private fun buildTermsText(): SpannableStringBuilder {
        val text = "I agree to the  "

        val clickablePart = "Plan Terms and Conditions"

        val colorSpannable = SpannableString(clickablePart)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each check is independent; a host that is none of these three activities makes
                // the link do nothing.
                if (activity is ActivationActivity) (activity as ActivationActivity).openPlansTermsAndConditions()
                if (activity is MainActivity) (activity as MainActivity).openPlansTermsAndConditions()
                if (activity is OrderSimActivity) (activity as OrderSimActivity).openPlansTermsAndConditions()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Underline is turned off after the default drawing, so the link is marked only by
                // the bold and colour spans.
                ds.isUnderlineText = false
            }
        }

        colorSpannable.setSpan(
            StyleSpan(Typeface.BOLD), 0, colorSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        colorSpannable.setSpan(
            ForegroundColorSpan(
                requireContext().resources.getColor(
                    R.color.mintGreen, null,
                ),
            ), 0, colorSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // All three spans cover the whole clickable segment with exclusive bounds, so the text
        // appended after it stays plain.
        colorSpannable.setSpan(clickableSpan, 0, colorSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Appending a SpannableString keeps its spans, shifted to their new offsets after the
        // leading text.
        val termsString = SpannableStringBuilder(text).append(colorSpannable)
            .append(" and confirm that I have legal authority to enter into this agreement.")

        return termsString
    }
}

/**
 * End margins of the FAQ text, depending on the live chat state.
 */

val commonEdgeMargin = R.dimen.common_edge_margin

/**
 * Used whenever the live chat state is non-null and not INACTIVE.
 */
val userDetailsFaqTextMarginEnd = R.dimen.user_details_faq_text_margin_end
