/*
 * Collects a customer's first name, last name and email during checkout, keeps them in an
 * activity-scoped EcommViewModel, and moves on to the billing address screen or returns to the
 * previous one. Each callback gets the shared view model through
 * ViewModelProvider(requireActivity()), so the values and validation flags survive this fragment
 * and are shared with other fragments of the same activity. Text changes, focus changes and the
 * Continue tap all run validation, then call updateContinueButton and the show*ValidationError
 * methods to refresh the button and the field borders. Every view is reached through the nullable
 * binding, which only exists between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.ecomm.personal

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
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentActivationUserDetailsBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue.aaContinue
import com.norvator.mint.tracking.EventPropertyValue.addCCDetails
import com.norvator.mint.tracking.EventPropertyValue.addPersDetails
import com.norvator.mint.tracking.EventPropertyValue.back
import com.norvator.mint.tracking.EventPropertyValue.brandMint
import com.norvator.mint.tracking.EventPropertyValue.invalidEmail
import com.norvator.mint.tracking.EventPropertyValue.invalidFirstName
import com.norvator.mint.tracking.EventPropertyValue.invalidLastName
import com.norvator.mint.tracking.EventPropertyValue.variant3M
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel

class EcommPersonalFragment : EcommBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is torn down.
     */
    private var binding: FragmentActivationUserDetailsBinding? = null

    /**
     * Every view getter below goes through this, so touching any view outside the view's lifetime
     * throws IllegalStateException with the errorBinding string as its message.
     */
    private val nonNullBinding: FragmentActivationUserDetailsBinding
        get() = checkNotNull(binding) { getString(R.string.errorBinding) }

    private val buttonContinue: AppCompatButton
        get() = nonNullBinding.buttonContinue
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = nonNullBinding.collapsingToolbarLayout
    private val contentView: LinearLayout
        get() = nonNullBinding.contentView
    private val descriptionText: AppCompatTextView
        get() = nonNullBinding.descriptionText
    private val emailAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = nonNullBinding.emailAnimatedBorderEditText
    private val emailEditText: AppCompatEditText
        get() = nonNullBinding.emailEditText
    private val faqText: AppCompatTextView
        get() = nonNullBinding.faqText
    private val firstNameAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = nonNullBinding.firstNameAnimatedBorderEditText
    private val firstNameEditText: AppCompatEditText
        get() = nonNullBinding.firstNameEditText
    private val lastNameAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = nonNullBinding.lastNameAnimatedBorderEditText
    private val lastNameEditText: AppCompatEditText
        get() = nonNullBinding.lastNameEditText
    private val personalDetailsBackButton: AppCompatImageButton
        get() = nonNullBinding.personalDetailsBackButton
    private val scrollView: NestedScrollView
        get() = nonNullBinding.scrollView
    private val termsLayout: LinearLayout
        get() = nonNullBinding.termsLayout

    override fun reloadData() {
        TODO("not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        binding = FragmentActivationUserDetailsBinding.inflate(inflater, container, false)
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is cleared, because hideKeyboard reads the edit texts through
        // nonNullBinding and would throw once binding is null.
        hideKeyboard()
        binding = null

        // The insets callbacks are only detached on API 30 and above, matching the API 30 branch
        // in onViewCreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view?.setWindowInsetsAnimationCallback(null)
            view?.setOnApplyWindowInsetsListener(null)
        }
    }

    /**
     * Saves the view model's values, not the edit texts' current text, under the keys firstName,
     * lastName and email that onViewStateRestored reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        outState.putString("firstName", ecommViewModel.firstName.value)
        outState.putString("lastName", ecommViewModel.lastName.value)
        outState.putString("email", ecommViewModel.email.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so the same instance that earlier steps of the flow filled is returned
        // here.
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        AccountManagementTrackingManager.screenView(addPersDetails)
        // Reported every time the view is created; a null or false isEsimFlow is reported as
        // "psim".
        AccountManagementTrackingManager.checkout(
            ecommViewModel.selectedTrialPlan.value,
            screen = addPersDetails,
            pBrand = brandMint,
            pVariant = variant3M,
            simType = if (ecommViewModel.isEsimFlow.value == true) "esim" else "psim"
        )
        val activity = activity
        if (activity is com.norvator.mint.EcommActivity) {
            activity.setMainStatusBarColor()
        }

        initCollapsingToolbarLayout()
        // On API 30 and above the window fits system windows again; older versions instead keep
        // the keyboard hidden at start and resize the window when it opens, so the form can scroll
        // above it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        nonNullBinding.loaderButton.visibility = View.GONE
        descriptionText.visibility = View.VISIBLE
        // Prefills the fields from the view model, so values entered earlier in the flow reappear
        // when the user comes back to this screen.
        firstNameEditText.setText(ecommViewModel.firstName.value)
        lastNameEditText.setText(ecommViewModel.lastName.value)
        emailEditText.setText(ecommViewModel.email.value)

        val backIcon = R.drawable.ic_arrow_back_light_gray_24dp
        personalDetailsBackButton.setImageResource(backIcon)
        buttonContinue.text = "Continue"
        termsLayout.visibility = View.GONE
        descriptionText.text = "Provide the info below to set up your account."
        faqText.visibility = View.GONE

        // With a prefilled email the flag is computed right away, so Continue can be enabled
        // without the user first leaving the email field.
        if (ecommViewModel.email.value != null) {
            ecommViewModel.emailValidated.value = ecommViewModel.validateEmail(emailEditText.text!!.toString())
            updateContinueButton()
        }

        // Only the FAQ text's end margin changes: INACTIVE picks one dimension and every other
        // non-null state picks the other; null states leave the margin as it is.
        FoxHelpManager.liveChatState.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                val params = faqText.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = when (state) {
                    FoxHelpManager.LiveChatState.INACTIVE -> resources.getDimensionPixelSize(INACTIVE_MARGIN_END)
                    else -> resources.getDimensionPixelSize(ACTIVE_MARGIN_END)
                }
                faqText.layoutParams = params
            }
        }

        // Tapping the background clears focus and dismisses the keyboard.
        contentView.setOnClickListener {
            hideKeyboard()
        }

        // One watcher is shared by all three fields; only afterTextChanged acts, re-checking the
        // button after each edit.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateContinueButton()
            }
        }
        firstNameEditText.addTextChangedListener(textWatcher)
        lastNameEditText.addTextChangedListener(textWatcher)
        emailEditText.addTextChangedListener(textWatcher)

        // Gaining focus sets the flag to true so the field shows its default border while the user
        // types; losing focus runs the real validation. In both cases the flag is set before the
        // button and error state are refreshed.
        firstNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ecommViewModel.let {
                    it.firstNameValidated.value = true
                    scrollToView(firstNameAnimatedBorderEditText)
                }
            } else {
                ecommViewModel.firstNameValidated.value =
                    ecommViewModel.validateFirstName(firstNameEditText.text!!.toString())
            }
            updateContinueButton()
            showFirstNameValidationError()
        }

        // Same focus pattern as the first name field, using the last name validator and flag.
        lastNameAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ecommViewModel.let {
                    it.lastNameValidated.value = true
                    scrollToView(lastNameAnimatedBorderEditText)
                }
            } else {
                ecommViewModel.lastNameValidated.value =
                    ecommViewModel.validateLastName(lastNameEditText.text!!.toString())
            }
            updateContinueButton()
            showLastNameValidationError()
        }

        // Same focus pattern again; here the result also drives updateContinueButton, which checks
        // emailValidated.
        emailAnimatedBorderEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ecommViewModel.let {
                    it.emailValidated.value = true
                    scrollToView(emailAnimatedBorderEditText)
                }
            } else {
                ecommViewModel.emailValidated.value =
                    ecommViewModel.validateEmail(emailEditText.text!!.toString())
            }
            updateContinueButton()
            showEmailValidationError()
        }

        // Tracking is sent after the pop request, using the back action and this screen's name.
        personalDetailsBackButton.setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
            AccountManagementTrackingManager.navigation(back, addPersDetails)
        }

        buttonContinue.setUltraSafeOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(aaContinue, addCCDetails, addPersDetails)
            // All three fields are validated again on tap, so a field the user never focused still
            // gets checked before leaving.
            ecommViewModel.let {
                it.firstNameValidated.value = it.validateFirstName(firstNameEditText.text!!.toString())
                it.lastNameValidated.value = it.validateLastName(lastNameEditText.text!!.toString())
                it.emailValidated.value = it.validateEmail(emailEditText.text!!.toString())
                hideKeyboard()

                if (it.firstNameValidated.value == true && it.lastNameValidated.value == true &&
                    it.emailValidated.value == true
                ) {
                    // updatePersonalDetails marks an edit started from a later screen: the flag is
                    // reset and the user returns there, otherwise the flow moves forward to the
                    // billing address screen.
                    if (it.updatePersonalDetails) {
                        it.updatePersonalDetails = false
                        findNavController().popBackStackSafe()
                    } else {
                        findNavController().navigateSafe(
                            EcommPersonalFragmentDirections.actionBillingAddressFragment()
                        )
                    }
                } else {
                    // On failure every field's error state is refreshed at once, not just the one
                    // that failed.
                    updateContinueButton()
                    showFirstNameValidationError()
                    showLastNameValidationError()
                    showEmailValidationError()
                }
            }
        }
    }

    /**
     * Runs only when the view is re-created with saved state; a null bundle on first creation
     * leaves the view model untouched.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        if (savedInstanceState != null) {
            ecommViewModel.firstName.value = savedInstanceState.getString("firstName")
            ecommViewModel.lastName.value = savedInstanceState.getString("lastName")
            ecommViewModel.email.value = savedInstanceState.getString("email")
        }
    }

    /**
     * Both the expanded and collapsed titles use the same font so the title keeps one typeface
     * while the toolbar collapses.
     */
    private fun initCollapsingToolbarLayout() {
        collapsingToolbarLayout.title = "Add your personal details"
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

        val typeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
    }

    /**
     * Focus is cleared on all three fields first, then the activity hides the keyboard for each of
     * them; outside EcommActivity only the focus is cleared.
     */
    private fun hideKeyboard() {
        firstNameEditText.clearFocus()
        lastNameEditText.clearFocus()
        emailEditText.clearFocus()

        val activity = this.activity
        if (activity is EcommActivity) {
            activity.hideSoftKeyboard(firstNameEditText)
            activity.hideSoftKeyboard(lastNameEditText)
            activity.hideSoftKeyboard(emailEditText)
        }
    }

    private fun updateContinueButton() {
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)

        buttonContinue.isEnabled = firstNameEditText.text!!.isNotEmpty() &&
            lastNameEditText.text!!.isNotEmpty() &&
            (emailEditText.text!!.isNotEmpty() && ecommViewModel.emailValidated.value == true)
    }

    /**
     * The message depends only on length: exactly 1 character gives the minimum-length message,
     * while 0 or 2 and more gives the mandatory message. The message is set even when the field
     * turns out valid, so it is ready if an error shows later.
     */
    private fun showFirstNameValidationError() {
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        if (firstNameEditText.text?.length == 1) {
            firstNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            firstNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        // The !! needs firstNameValidated to be non-null; every caller in this class assigns it
        // just before calling.
        if (ecommViewModel.firstNameValidated.value!!) {
            firstNameAnimatedBorderEditText.showDefaultState()
        } else {
            firstNameAnimatedBorderEditText.showErrorState()
            // Reports whatever text the first name error view holds at this point, with this
            // screen as origin.
            AccountManagementTrackingManager.error(
                emessage = firstNameErrorText.text.toString(),
                eorigin = addPersDetails,
                etype = invalidFirstName
            )
        }
    }

    /**
     * Same length rule as the first name: exactly 1 character gets the minimum-length message,
     * anything else gets the mandatory one.
     */
    private fun showLastNameValidationError() {
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        if (lastNameEditText.text?.length == 1) {
            lastNameAnimatedBorderEditText.setErrorMessage("Use at least 2 characters")
        } else {
            lastNameAnimatedBorderEditText.setErrorMessage("This field is mandatory")
        }

        // As with the first name, callers assign lastNameValidated before this runs, so the !!
        // does not fail in this class.
        if (ecommViewModel.lastNameValidated.value!!) {
            lastNameAnimatedBorderEditText.showDefaultState()
        } else {
            lastNameAnimatedBorderEditText.showErrorState()
            AccountManagementTrackingManager.error(
                emessage = lastNameErrorText.text.toString(),
                eorigin = addPersDetails,
                etype = invalidLastName
            )
        }
    }

    /**
     * Email has a single message whatever the input, unlike the two name fields.
     */
    private fun showEmailValidationError() {
        val ecommViewModel: EcommViewModel = ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)
        emailAnimatedBorderEditText.setErrorMessage("Oops! Invalid email!")

        // Only reached after emailValidated has been assigned by a focus change, the Continue tap
        // or the prefill check in onViewCreated.
        if (ecommViewModel.emailValidated.value!!) {
            emailAnimatedBorderEditText.showDefaultState()
        } else {
            emailAnimatedBorderEditText.showErrorState()
            AccountManagementTrackingManager.error(
                emessage = emailErrorText.text.toString(),
                eorigin = addPersDetails,
                etype = invalidEmail
            )
        }
    }

    /**
     * x and y are the view's position within its parent, and the top margin is subtracted so the
     * field stops below the scroll view's top edge. For example y = 600 px with a 48 px margin
     * scrolls to 552.
     */
    private fun scrollToView(view: View) {
        scrollView.smoothScrollTo(
            view.x.toInt(), view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top)
        )
    }

    /**
     * Read through the binding like the private getters, so accessing it after onDestroyView
     * throws.
     */
    val emailErrorText: AppCompatTextView
        get() = nonNullBinding.emailErrorText

    val firstNameErrorText: AppCompatTextView
        get() = nonNullBinding.firstNameErrorText

    val lastNameErrorText: AppCompatTextView
        get() = nonNullBinding.lastNameErrorText
}
