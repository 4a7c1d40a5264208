/*
 * Runs the screen where a user enters a six-character invitation code and accepts the terms before
 * accepting a family invitation. All state lives in the activity-scoped FamilyViewModel: the text
 * watcher writes invitationCode and invitationCodeCheckStatus, and the terms button toggles
 * isTermsAccepted. Observers registered in onViewCreated turn those LiveData values into the
 * Continue button's enabled state, the input border state and loader visibility. Continue calls
 * acceptInvitation, and the processAcceptInvitation observer then either navigates to the success
 * screen or shows a bottom sheet. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.norvator.mint.fragments.multiline

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentMultilineFamilyAcceptBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.multiline.process.ProcessMultilineInvitationBottomSheetFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel

class FamilyAcceptingFragment : FamilyBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view accessor below works only
     * while the view exists.
     */
    private var binding: FragmentMultilineFamilyAcceptBinding? = null

    /**
     * Throws IllegalStateException with the errorBinding message when called with no view, for
     * example from a callback that runs after onDestroyView.
     */
    private fun getBinding(): FragmentMultilineFamilyAcceptBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    /**
     * These are getters rather than stored fields, so each access reads the current binding and
     * never holds a view from an earlier view lifecycle.
     */
    private val termsText: AppCompatTextView get() = getBinding().termsText
    private val faqText: AppCompatTextView get() = getBinding().faqText
    private val backButton: AppCompatImageButton get() = getBinding().backButton
    fun getConfirmationText(): TextView = getBinding().confirmationText
    private val buttonContinue: AppCompatButton get() = getBinding().buttonContinue
    private val loaderButton: LinearLayout get() = getBinding().loaderButton
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = getBinding().collapsingToolbarLayout
    fun getInvitationAnimatedBorderEditText(): AnimatedBorderEditTextView = getBinding().invitationAnimatedBorderEditText
    fun getInvitationLoadingProgressBar(): ProgressBar = getBinding().invitationLoadingProgressBar
    fun getInvitationCorrectImage(): AppCompatImageView = getBinding().invitationCorrectImage
    fun getInvitationEditText(): PlaceholderEditText = getBinding().invitationEditText
    fun getTermsButton(): ImageButton = getBinding().termsButton

    /**
     * Enables Continue only when the code status is SUCCESS and the terms value is exactly true; a
     * null terms value counts as not accepted.
     */
    private fun updateContinueButtonEnabled() {
        val mainViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        buttonContinue.isEnabled =
            (mainViewModel.invitationCodeCheckStatus.value == LoadingStatus.SUCCESS) &&
                    (mainViewModel.isTermsAccepted.value == true)
    }

    private fun buildTermsText(): SpannableStringBuilder {
        val termsAndConditions = SpannableStringBuilder().append("I agree to the ")

        val familyTermsClickableString = SpannableString("Mint Family Terms & Conditions")
        // Tapping the link opens the terms through MainActivity and hides the keyboard; the cast
        // fails if the host activity is not MainActivity.
        val familyTermsClickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (activity as MainActivity).openMultilineTerms()
                hideKeyboard()
            }

            // The super call applies the default link drawing, and only the underline is then
            // turned off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // All three spans cover the whole link string from 0 to its length; EXCLUSIVE_EXCLUSIVE
        // keeps text added at either edge from inheriting them.
        familyTermsClickableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            familyTermsClickableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        familyTermsClickableString.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)),
            0,
            familyTermsClickableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        familyTermsClickableString.setSpan(
            familyTermsClickable,
            0,
            familyTermsClickableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The spans are set before the string is appended, so the builder carries them into the
        // final text.
        termsAndConditions.append(familyTermsClickableString).append(".")

        return termsAndConditions
    }

    /**
     * Clears focus first. If the code is missing or not exactly 6 characters long, it posts ERROR
     * so the field shows its error state. Every button handler calls this first, so tapping Back,
     * the terms box or FAQ with a partial code marks the field as wrong.
     */
    private fun hideKeyboard() {
        getInvitationEditText().clearFocus()
        val mainViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        if (getInvitationEditText().text != null && getInvitationEditText().text!!.length == 6) {
        } else {
            mainViewModel.invitationCodeCheckStatus.postValue(LoadingStatus.ERROR)
        }
        (activity as MainActivity).hideSoftKeyboard(getInvitationEditText())
    }

    /**
     * Applies the same font to both the expanded and the collapsed title.
     */
    private fun initCollapsingToolbarLayoutTitle() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )

        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    private fun setupInvitationInput() {
        val mainViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        getInvitationEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // At exactly 6 characters the code is stored and its status is set to SUCCESS
                // right here, with no request made from this method.
                if (s.length == 6) {
                    val inviteCode = getInvitationEditText().text
                    mainViewModel.invitationCode.value = inviteCode.toString()
                    mainViewModel.invitationCodeCheckStatus.value = LoadingStatus.SUCCESS
                    // Setting SUCCESS runs the status observer synchronously, and that observer
                    // enables Continue from the status alone. This call runs afterwards so the
                    // button is also disabled when the terms are not accepted.
                    updateContinueButtonEnabled()
                } else {
                    // Any other length, for example 5 after a backspace, only disables the button
                    // and leaves the stored status unchanged.
                    buttonContinue.isEnabled = false
                }
            }
        })

        getInvitationEditText().setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // This makes sure to hide the error view when the backspace key is pressed
                getInvitationAnimatedBorderEditText().showDefaultState()
            }
            // Returning false leaves the key event unconsumed, so backspace still deletes a
            // character.
            false
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setMainStatusBarColor()
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMultilineFamilyAcceptBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
        }

        initCollapsingToolbarLayoutTitle()

        // On API 30 and above the window is told to fit system windows; older versions use the
        // deprecated soft-input mode to keep the keyboard hidden and resize the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        val mainViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Resets the status each time the view is created, so a result from an earlier visit does
        // not carry over; the observer below then receives NOT_STARTED.
        mainViewModel.invitationCodeCheckStatus.value = LoadingStatus.NOT_STARTED
        // This is the message that showErrorState displays in the ERROR branch below.
        getInvitationAnimatedBorderEditText().setErrorMessage("Uh oh. Wrong code.")

        setupInvitationInput()
        termsText.text = buildTermsText()
        // Without LinkMovementMethod the ClickableSpan in termsText would not receive taps.
        termsText.movementMethod = LinkMovementMethod.getInstance()

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
        // registered again with the next view.
        mainViewModel.secondaryResult.observe(viewLifecycleOwner) { secondaryFamily ->
            secondaryFamily?.let {
                getConfirmationText().text = "Please enter the 6-digit code given to you by ${it.primaryName} to accept the invitation."
            }
        }

        mainViewModel.processAcceptInvitation.observe(viewLifecycleOwner) { loadingStatus ->
            when(loadingStatus) {
                LoadingStatus.NOT_STARTED -> {
                    buttonContinue.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                }
                LoadingStatus.LOADING -> {
                    buttonContinue.visibility = View.GONE
                    loaderButton.visibility = View.VISIBLE
                }
                // Swaps the loader back to the button, resets the status, then navigates to the
                // success screen.
                LoadingStatus.SUCCESS -> {
                    buttonContinue.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    // LiveData replays its latest value to a new observer. Resetting to
                    // NOT_STARTED stops a returning view from navigating again, or reopening the
                    // sheet, from a stale SUCCESS or ERROR.
                    mainViewModel.processAcceptInvitation.postValue(LoadingStatus.NOT_STARTED)
                    val action =
                        FamilyAcceptingFragmentDirections.actionFamilyAcceptSuccessFragment()
                    findNavController().navigateSafe(action)
                }
                // On failure the button comes back and the process bottom sheet is shown.
                LoadingStatus.ERROR -> {
                    buttonContinue.visibility = View.VISIBLE
                    loaderButton.visibility = View.GONE
                    mainViewModel.processAcceptInvitation.postValue(LoadingStatus.NOT_STARTED)
                    slideUpDownBottomSheet()
                }
                else -> {}
            }
        }

        // The first line sets enabled from the status alone, and each branch then sets it again
        // along with the border, spinner and check image.
        mainViewModel.invitationCodeCheckStatus.observe(viewLifecycleOwner) { loadingStatus ->
            buttonContinue.isEnabled = loadingStatus == LoadingStatus.SUCCESS
            when (loadingStatus) {
                LoadingStatus.NOT_STARTED -> {
                    buttonContinue.isEnabled = false
                    getInvitationAnimatedBorderEditText().showDefaultState()
                    getInvitationLoadingProgressBar().visibility = View.GONE
                    getInvitationCorrectImage().visibility = View.GONE
                }

                LoadingStatus.LOADING -> {
                    buttonContinue.isEnabled = false
                    getInvitationAnimatedBorderEditText().showDefaultState()
                    getInvitationLoadingProgressBar().visibility = View.VISIBLE
                    getInvitationCorrectImage().visibility = View.GONE
                }

                LoadingStatus.SUCCESS -> {
                    buttonContinue.isEnabled = true
                    getInvitationAnimatedBorderEditText().showDefaultState()
                    getInvitationLoadingProgressBar().visibility = View.GONE
                    getInvitationCorrectImage().visibility = View.GONE
                }

                // Only ERROR switches the border to its error state; every other branch restores
                // the default state.
                LoadingStatus.ERROR -> {
                    buttonContinue.isEnabled = false
                    getInvitationAnimatedBorderEditText().showErrorState()
                    getInvitationLoadingProgressBar().visibility = View.GONE
                    getInvitationCorrectImage().visibility = View.GONE
                }

                else -> {}
            }
        }

        // Shows the checked icon only for true; false and null both show the unchecked icon.
        mainViewModel.isTermsAccepted.observe(viewLifecycleOwner) { isTermsAccepted ->
            if (isTermsAccepted == true) {
                getTermsButton().setImageResource(R.drawable.ic_checkbox_on_18px)
            } else {
                getTermsButton().setImageResource(R.drawable.ic_checkbox_off_18px)
            }
        }

        backButton.setOnClickListener { v: View? ->
            hideKeyboard()
            findNavController().popBackStack()
        }

        buttonContinue.setOnClickListener { v: View? ->
            hideKeyboard()
            mainViewModel.acceptInvitation()
        }

        getTermsButton().setOnClickListener { v: View? ->
            hideKeyboard()
            // Toggles the value: null or false becomes true, and true becomes false.
            mainViewModel.isTermsAccepted.value = mainViewModel.isTermsAccepted.value != true
            updateContinueButtonEnabled()
        }

        // Opens the info modal for invitation codes in the child fragment manager, using an empty
        // tag.
        faqText.setOnClickListener {
            hideKeyboard()
            val infoModalFragment = InfoModalFragment()
            infoModalFragment.setModalType(InfoModalType.MULTILINE_INVITATION_CODE)
            infoModalFragment.show(childFragmentManager, "")
        }
    }

    /**
     * Creates a new bottom sheet on each call and shows it in the child fragment manager with the
     * tag "TAG".
     */
    private fun slideUpDownBottomSheet() {
        val processMultilineInvitationBottomSheetFragment =
            ProcessMultilineInvitationBottomSheetFragment()
        processMultilineInvitationBottomSheetFragment.show(childFragmentManager, "TAG")
    }

    override fun reloadData() {

    }
}
