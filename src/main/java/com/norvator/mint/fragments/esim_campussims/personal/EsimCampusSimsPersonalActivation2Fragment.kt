/*
 * Runs a personal-details form with first name, last name and email fields, backed by the
 * OrderSimViewModel scoped to the host activity, which every method fetches again rather than
 * caching. Focus listeners and the continue button write validation flags into the model, and the
 * update*State methods and updateContinueButton then read those flags to show error or default
 * states and to enable the button. When all three flags are true, Continue passes the model's
 * email to TrackingManager and navigates to the password screen. All view access goes through the
 * nullable binding, which exists only between onCreateView and onDestroyView.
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
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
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
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.OrderSimViewModel

class EsimCampusSimsPersonalActivation2Fragment : MintBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; read it through getBinding so a late
     * access fails with a clear message instead of a bare null error.
     */
    private var binding: FragmentActivationUserDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentActivationUserDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The insets callbacks are cleared on the old view before the binding is dropped, so the
        // view's listeners no longer point at this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view?.setWindowInsetsAnimationCallback(null)
            view?.setOnApplyWindowInsetsListener(null)
        }
        binding = null
    }

    /**
     * The four model values go under fixed keys that onViewStateRestored reads back; activationZip
     * is carried along even though no field on this screen edits it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        outState.putString("firstName", model.firstName.value)
        outState.putString("lastName", model.lastName.value)
        outState.putString("email", model.email.value)
        outState.putString("activationZip", model.activationZip.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        // Only an ActivationActivity host gets its status bar recoloured; other hosts keep their
        // own.
        if (activity is ActivationActivity)
            (activity as ActivationActivity).setMainStatusBarColor()

        initCollapsingToolbarLayout()
        // On Android 11 or up, let the window fit the system windows.
        // For Android 10 and below, use activity.window.setSoftInputMode().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_HIDDEN)
        }
        // The back button and FAQ entry are hidden and the description shown, so the shared
        // details layout fits this flow.
        getBinding().personalDetailsBackButton.visibility = View.GONE
        getBinding().descriptionText.visibility = View.VISIBLE
        getBinding().firstNameEditText.setText(model.firstName.value)
        getBinding().lastNameEditText.setText(model.lastName.value)
        getBinding().emailEditText.setText(model.email.value)

        // Terms & Conditions
        getBinding().termsText.movementMethod = LinkMovementMethod.getInstance()

        // buttons
        getBinding().buttonContinue.text = "Continue"
        // The ClickableSpan in this text only receives taps because termsText was given
        // LinkMovementMethod just above.
        getBinding().termsText.text = buildTermsText()
        getBinding().termsLayout.visibility = View.GONE
        getBinding().descriptionText.text = "Provide the info below to set up your account."

        // faq button
        getBinding().faqText.visibility = View.GONE

        // With a prefilled email, validate it at once so the continue button can start enabled
        // instead of waiting for a focus change.
        if ( model.email.value != null) {
            model.emailValidated.value = model.validateEmail(getBinding().emailEditText.text!!.toString())
            updateContinueButton()
        }

        // Update the margin whenever the live chat state changes.
        FoxHelpManager.liveChatState.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                // INACTIVE maps to the common edge margin and every other state to
                // faqTextMarginEnd; a null state is skipped and leaves the margin unchanged.
                val marginEnd =
                    when (state) {
                        FoxHelpManager.LiveChatState.INACTIVE ->
                            resources.getDimensionPixelSize(commonEdgeMargin)
                        else ->
                            resources.getDimensionPixelSize(faqTextMarginEnd)
                    }

                (getBinding().faqText.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    marginEnd
                // The layout params are changed in place, so without requestLayout the new margin
                // would not take effect until some other layout pass.
                getBinding().faqText.requestLayout()
            }
        }

        // listeners
        getBinding().contentView.setOnClickListener {
            // Tapping the empty content area drops focus from the fields and, in OrderSimActivity,
            // hides the keyboard.
            hideKeyboard()
        }

        // One watcher is shared by all three fields; only afterTextChanged acts, re-checking the
        // button after every edit.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateContinueButton()
            }
        }
        getBinding().firstNameEditText.addTextChangedListener(watcher)
        getBinding().lastNameEditText.addTextChangedListener(watcher)
        getBinding().emailEditText.addTextChangedListener(watcher)

        getBinding().firstNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus marks the field valid, so no error shows while the user types; the
                // real check runs when focus leaves.
                model.firstNameValidated.value = true
                scrollToView(getBinding().firstNameAnimatedBorderEditText)
            } else {
                model.firstNameValidated.value = model.validateFirstName(getBinding().firstNameEditText.text!!.toString())
            }
            updateContinueButton()
            // This runs after the flag is set above, so the non-null assertion inside
            // updateFirstNameState cannot fail here.
            updateFirstNameState()
        }

        getBinding().lastNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                model.lastNameValidated.value = true
                scrollToView(getBinding().lastNameAnimatedBorderEditText)
            } else {
                model.lastNameValidated.value = model.validateLastName(getBinding().lastNameEditText.text!!.toString())
            }

            updateContinueButton()
            updateLastNameState()
        }

        getBinding().emailAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                model.emailValidated.value = true
                scrollToView(getBinding().emailAnimatedBorderEditText)
            } else {
                model.emailValidated.value = model.validateEmail(getBinding().emailEditText.text!!.toString())
            }
            updateContinueButton()
            updateEmailState()
        }

        getBinding().termsButton.setOnClickListener {
            // A null flag counts as false, so the first tap sets it to true.
            model.isTermsAccepted.value = (model.isTermsAccepted.value == true).not()
            updateContinueButton()
        }

        getBinding().faqText.setUltraSafeOnClickListener {
            // The modal is shown in the child fragment manager with an empty tag.
            InfoModalFragment().apply {
                setModalType(InfoModalType.ORDER_PERSONAL_DETAILS)
            }.show(childFragmentManager, "")
        }

        getBinding().buttonContinue.setUltraSafeOnClickListener {
            // All three fields are validated again, because a field that never gained or lost
            // focus still holds the flag from before.
            model.firstNameValidated.value = model.validateFirstName(getBinding().firstNameEditText.text!!.toString())
            model.lastNameValidated.value = model.validateLastName(getBinding().lastNameEditText.text!!.toString())
            model.emailValidated.value = model.validateEmail(getBinding().emailEditText.text!!.toString())
            hideKeyboard()
            if (model.firstNameValidated.value == true &&
                model.lastNameValidated.value == true &&
                model.emailValidated.value == true
            ) {
                // Reached only when all three flags are true; the email handed on is the model's
                // value, not the text in the field.
                TrackingManager.getInstance().identifyBrazeAlias(model.email.value)
                val action =
                    EsimCampusSimsPersonalActivation2FragmentDirections.actionEsimCampusSimsPersonalActivation2FragmentToEsimCampusSimsPasswordFragment()
                findNavController().navigateSafe(action)
            } else {
                // On failure the button and all three field states are refreshed so each invalid
                // field shows its error.
                updateContinueButton()
                updateFirstNameState()
                updateLastNameState()
                updateEmailState()
            }
        }
    }
    /**
     * The whole "Plan Terms and Conditions" phrase gets three spans, bold, mint green and
     * clickable, each over the range 0 to its length, between a lead-in ending in two spaces and a
     * closing sentence.
     */
    private fun buildTermsText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("I agree to the  ")
        val planTermsBuilder = SpannableString("Plan Terms and Conditions")
        val clickableSpan = object : ClickableSpan() {
            // Opens the plan terms on whichever of the three activity types hosts the fragment;
            // any other host ignores the tap.
            override fun onClick(widget: View) {
                if (activity is ActivationActivity)
                    (activity as ActivationActivity).openPlansTermsAndConditions()
                if (activity is MainActivity)
                    (activity as MainActivity).openPlansTermsAndConditions()
                if (activity is OrderSimActivity)
                    (activity as OrderSimActivity).openPlansTermsAndConditions()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The parent draws link styling first; the underline is then turned off so the
                // phrase relies on bold and colour alone.
                ds.isUnderlineText = false
            }
        }
        planTermsBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            planTermsBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        planTermsBuilder.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)),
            0,
            planTermsBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        planTermsBuilder.setSpan(
            clickableSpan,
            0, planTermsBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(planTermsBuilder).append(" and confirm that I have legal authority to enter into this agreement.")
        return builder
    }

    private fun updateEmailState() {
        // The message is set every time, but it is only seen when the error state is shown below.
        getBinding().emailAnimatedBorderEditText.setErrorMessage("Oops! Invalid email!")
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // Needs emailValidated to be non-null; each caller sets it just before.
        if (model.emailValidated.value!!) {
            getBinding().emailAnimatedBorderEditText.showDefaultState()
        } else {
            getBinding().emailAnimatedBorderEditText.showErrorState()
        }
    }

    private fun updateFirstNameState() {
        // A single character gets the length message; an empty or longer invalid entry gets the
        // mandatory message. For example "A" shows "Use at least 2 characters" and "" shows "This
        // field is mandatory".
        if (getBinding().firstNameEditText.text?.length == 1) {
            getBinding().firstNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            getBinding().firstNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        if (model.firstNameValidated.value!!) {
            getBinding().firstNameAnimatedBorderEditText.showDefaultState()
        } else {
            getBinding().firstNameAnimatedBorderEditText.showErrorState()
        }
    }

    private fun updateLastNameState() {
        // Same message rule as the first name: length 1 gives the short message, and anything else
        // gives the mandatory one.
        if (getBinding().lastNameEditText.text?.length == 1) {
            getBinding().lastNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            getBinding().lastNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        if (model.lastNameValidated.value!!) {
            getBinding().lastNameAnimatedBorderEditText.showDefaultState()
        } else {
            getBinding().lastNameAnimatedBorderEditText.showErrorState()
        }
    }

    /**
     * Writes the saved strings back into the activity-scoped model; a key that was never saved
     * yields null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        savedInstanceState?.let {
            model.firstName.value = it.getString("firstName")
            model.lastName.value = it.getString("lastName")
            model.email.value = it.getString("email")
            model.activationZip.value = it.getString("activationZip")
        }
    }

    /**
     * Nothing to reload; the form is filled from the model in onViewCreated.
     */
    override fun reloadData() {
    }

    /**
     * Throws IllegalStateException after onDestroyView or before onCreateView, so callbacks must
     * not outlive the view.
     */
    private fun getBinding(): FragmentActivationUserDetailsBinding {
        return binding
            ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    /**
     * Focus is cleared on all three fields whatever the host, but the soft keyboard is hidden only
     * when the host is OrderSimActivity.
     */
    private fun hideKeyboard() {
        getBinding().firstNameEditText.clearFocus()
        getBinding().lastNameEditText.clearFocus()
        getBinding().emailEditText.clearFocus()

        if (activity is OrderSimActivity) {
            val activity: OrderSimActivity = activity as OrderSimActivity
            activity.hideSoftKeyboard(getBinding().firstNameEditText)
            activity.hideSoftKeyboard(getBinding().lastNameEditText)
            activity.hideSoftKeyboard(getBinding().emailEditText)
        }
    }

    /**
     * The expanded and collapsed titles use the same extrabold font; only the expanded title also
     * gets the ExpandedAppBar text style.
     */
    private fun initCollapsingToolbarLayout() {
        getBinding().collapsingToolbarLayout.title = "Add your personal details"
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(),
            R.font.proxima_nova_extrabold)
        )
        getBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(),
            R.font.proxima_nova_extrabold)
        )
    }

    private fun updateContinueButton() {
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // Requires all three fields non-empty and the email flag true. The name flags are not read
        // here, so names such as "J" still enable the button and are caught on click. For example
        // "Jo", "Li", "a@b" with emailValidated false leaves it disabled.
        getBinding().buttonContinue.isEnabled =
            getBinding().firstNameEditText.text!!.isNotEmpty() && getBinding().lastNameEditText.text!!.isNotEmpty() && getBinding().emailEditText.text!!.isNotEmpty() && model.emailValidated.value == true
    }

    /**
     * Scrolls to the view's position minus the form top margin, so the field lands below the top
     * edge; with y 600 and a 48 px margin the target y is 552.
     */
    private fun scrollToView(view: View) {
        getBinding().scrollView.smoothScrollTo(
            view.x.toInt(),
            view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top)
        )
    }
}

/**
 * A resource id, not a pixel size; the live chat observer turns it into pixels with
 * getDimensionPixelSize.
 */
val faqTextMarginEnd = R.dimen.user_details_faq_text_margin_end
