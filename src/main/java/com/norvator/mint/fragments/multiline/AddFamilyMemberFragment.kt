/*
 * Collects a phone number and a nickname for a new family member, then either sends an invitation
 * or moves on to the auto-recharge step. Input from both fields flows into the activity-scoped
 * FamilyViewModel. A number of exactly ten characters triggers validateNumber, and the resulting
 * check status drives the field's border state, spinner and check icon. updateContinueEnabled
 * combines that status with the nickname and the terms flag. SettingsViewModel's autoRecharge
 * value picks the mode and the button label. All view helpers read through the binding, so they
 * work only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.multiline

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
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView
import com.norvator.mint.customcomponents.PlaceholderEditText
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentMultilineAddMemberBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class AddFamilyMemberFragment : FamilyBaseFragment() {

    /* ========================================================================================
   * VARIABLES
   * ======================================================================================== */

    // Whether the invite workflow is active.
    var isInviteMode: Boolean = false

    /* ========================================================================================
    * HELPERS
    * ======================================================================================== */

    private val backButton: AppCompatImageButton
        get() = binding.backButton

    /**
     * Like every helper getter here, this resolves through binding on each access, so touching it
     * after onDestroyView throws instead of returning a stale view.
     */
    private val buttonContinue: AppCompatButton
        get() = binding.buttonContinue

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    private val termsButton: AppCompatImageButton
        get() = binding.termsButton

    private val termsLayout: LinearLayout
        get() = binding.termsLayout

    private val termsText: AppCompatTextView
        get() = binding.termsText

    /**
     * Loads the same extrabold font twice, once for the expanded title and once for the collapsed
     * one, so the title keeps one face while the toolbar collapses.
     */
    private fun initCollapsingToolbarLayoutTitle() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
    }

    private val msisdnAnimatedBorderEditText: AnimatedBorderEditTextView
        get() = binding.msisdnAnimatedBorderEditText

    private val msisdnEditText: PlaceholderEditText
        get() = binding.msisdnEditText

    val msisdnCorrectImage: AppCompatImageView
        get() = binding.msisdnCorrectImage

    val msisdnLoadingProgressBar: ProgressBar
        get() = binding.msisdnLoadingProgressBar

    val nicknameEditText: TextInputEditText
        get() = binding.nicknameEditText

    /* ========================================================================================
        * VIEW BINDING
        * ======================================================================================== */

    private var _binding: FragmentMultilineAddMemberBinding? = null
    /**
     * error() throws IllegalStateException with the localized message whenever _binding is null,
     * which is before onCreateView or after onDestroyView.
     */
    val binding: FragmentMultilineAddMemberBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setMainStatusBarColor()
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMultilineAddMemberBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view tree be collected while the fragment instance
        // survives, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            // Hides the activity's bottom navigation for this screen. A safe cast is used here,
            // while onCreateView uses a hard cast that would already have thrown if the host were
            // another activity.
            navigation.visibility = View.GONE
        }

        initCollapsingToolbarLayoutTitle()

        // Disable edge to edge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 and above, manage soft input differently
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            // For older versions, continue using the deprecated method
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        /* ========================================================================================
         * VIEW MODELS
         * ======================================================================================== */


        val familyViewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        // Initialize invitee's MSISDN check to NOT_STARTED.
        familyViewModel.inviteeMsisdnCheckStatus.value = LoadingStatus.NOT_STARTED


        // Both view models are scoped to the activity, so their state outlives this view.
        // getAutoRecharge_2 is requested on each view creation, and its result arrives through the
        // autoRecharge observer below.
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        settingsViewModel.getAutoRecharge_2()

        /* ========================================================================================
         * VIEW MODEL MIRROR
         * ======================================================================================== */

        familyViewModel.inviteeMsisdn.value = null

        /* ========================================================================================
             * VIEW SETUP
             * ======================================================================================== */

        msisdnAnimatedBorderEditText.setErrorMessage("Oops, ineligible phone number") // default error message
        // Must run after inviteeMsisdn is set to null above. Its setText call fires the watcher it
        // has just attached, so empty text resets the status to NOT_STARTED and disables Continue.
        initMsisdnEditText()
        termsText.text = buildTermsText()
        // Without LinkMovementMethod the ClickableSpan inside the terms text would never receive
        // taps.
        termsText.movementMethod = LinkMovementMethod.getInstance()

        // A primary member never sees the terms row. For anyone else it starts with the unchecked
        // icon until the isTermsAccepted observer redraws it from the stored value.
        if (familyViewModel.isPrimary.value == true) {
            termsLayout.visibility = View.GONE
        } else {
            termsText.text = buildTermsText()
            termsButton.setImageResource(R.drawable.ic_checkbox_off_18px)
            termsLayout.visibility = View.VISIBLE
        }

        /* ========================================================================================
         * OBSERVERS
         * ======================================================================================== */

        settingsViewModel.autoRecharge.observe(
            viewLifecycleOwner
        ) { isAutoEnabled ->


            isInviteMode = isAutoEnabled == true
            // A null autoRecharge value counts as false, so the screen stays in the Continue,
            // navigate-forward mode until the value arrives as true.
            if (isInviteMode) {
                // invite mode
                buttonContinue.text = "Send Invite"
            } else {
                buttonContinue.text = "Continue"
            }

        }

        /* ========================================================================================
           * OBSERVERS
           * ======================================================================================== */

        DataLayerManager.getInstance().error.observe(viewLifecycleOwner) {
            // determine error message
            if (it == "throttledRequestError") {
                // Only the exact string "throttledRequestError" gets the throttling message, and
                // every other value, including null, gets the ineligible text. This observer only
                // sets the wording; it becomes visible when the status turns ERROR.
                msisdnAnimatedBorderEditText.setErrorMessage("Oops, too many unsuccessful attempts. Try again later.")
            } else {
             msisdnAnimatedBorderEditText.setErrorMessage("Oops, ineligible phone number")

            }
        }

        // invitee MSISDN check status
        familyViewModel.inviteeMsisdnCheckStatus.observe(
            viewLifecycleOwner
        ) { status ->
            when (status) {
                // Idle state: nothing is being checked, so both indicators are hidden and Continue
                // is off.
                LoadingStatus.NOT_STARTED -> {
                    buttonContinue.isEnabled = false
                    msisdnAnimatedBorderEditText.showDefaultState()
                    msisdnLoadingProgressBar.visibility = View.GONE
                    msisdnCorrectImage.visibility = View.GONE
                }

                // The spinner replaces the check icon while validateNumber is in flight, and
                // Continue stays off so the user cannot proceed with an unverified number.
                LoadingStatus.LOADING -> {
                    buttonContinue.isEnabled = false
                    msisdnAnimatedBorderEditText.showDefaultState()
                    msisdnCorrectImage.visibility = View.GONE
                    msisdnLoadingProgressBar.visibility = View.VISIBLE
                }

                // A valid number alone does not enable Continue. updateContinueEnabled also
                // demands a non-empty nickname and accepted terms.
                LoadingStatus.SUCCESS -> {
                    msisdnAnimatedBorderEditText.showCorrectState()
                    msisdnLoadingProgressBar.visibility = View.GONE
                    msisdnCorrectImage.visibility = View.VISIBLE
                    updateContinueEnabled()
                }

                // Records a failed attempt for analytics, then logs whatever text the error view
                // holds at that moment, which is set by the DataLayerManager observer above.
                LoadingStatus.ERROR -> {
                 buttonContinue.isEnabled = false
                    msisdnAnimatedBorderEditText.showErrorState()
                    msisdnLoadingProgressBar.visibility = View.GONE
                    msisdnCorrectImage.visibility = View.GONE
                    // send analytic
                        MultiLineTrackingManager.addFamilyMemberDetails(false)

                    // log error viewed
                    logErrorViewed(binding.msisdnErrorMessage.text)

                }
            }
        }

        // Keeps the checkbox icon in step with the view model. LiveData delivers any value already
        // stored as soon as this observer subscribes.
        familyViewModel.isTermsAccepted.observe(viewLifecycleOwner) { accepted ->
            updateTermsCheckbox(accepted)
        }

        /* ========================================================================================
         * LISTENERS
         * ======================================================================================== */

        backButton.setOnClickListener {
            // Pops back first and logs afterward; logging reads backButton through binding, which
            // is still set at this point in the click.
            findNavController().popBackStack()
            // log element tapped
            logElementTapped(resources.getString(R.string.arrow), backButton)
        }

        // In invite mode the invitation is sent and a modal is shown without leaving this screen.
        // Otherwise the user navigates to the auto-recharge destination. The success analytic is
        // sent in both branches.
        buttonContinue.setOnClickListener {
            // send invitation
            if (isInviteMode) {
                familyViewModel.sendInvitation()
                (activity as MainActivity).showInviteMultilineMemberModal()
            } else {
                val toAddFamilyMemberDetails =
                    AddFamilyMemberFragmentDirections.actionSetAutoRechargeFragment()
                findNavController().navigateSafe(toAddFamilyMemberDetails)

            }
              MultiLineTrackingManager.addFamilyMemberDetails(true)
            // log button tapped
            logElementTapped(
                buttonContinue.text,
                buttonContinue,
            )

        }


        // Treats a null flag as false, so the first tap stores true. Continue is then recomputed,
        // because acceptance is one of its three conditions.
        termsButton.setOnClickListener {
            familyViewModel.isTermsAccepted.value =
                !(familyViewModel.isTermsAccepted.value ?: false)
            updateContinueEnabled()

            // log button tapped
           logElementTapped(
                termsText.text,
                termsButton,
            )
        }

    }


    /* ========================================================================================
         * METHODS
         * ======================================================================================== */

    fun updateContinueEnabled() {

        // Fetches the same activity-scoped instance used in onViewCreated, so it reads the values
        // written by the watchers and observers.
        val familyViewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        val isNicknameEmpty = familyViewModel.inviteeNickname.value.isNullOrEmpty()
        val isMsisdnSuccess =
            familyViewModel.inviteeMsisdnCheckStatus.value == LoadingStatus.SUCCESS

        // Worked case: status SUCCESS, a nickname of three letters and terms null gives true &&
        // true && false, so Continue stays disabled until the terms box is tapped.
        buttonContinue.isEnabled =
            isMsisdnSuccess && !isNicknameEmpty && (familyViewModel.isTermsAccepted.value ?: false)
    }

    private fun updateTermsCheckbox(accepted: Boolean?) {
        // Null and false both show the unchecked icon.
        val imageRes = if (accepted == true) {
            R.drawable.ic_checkbox_on_18px
        } else {
            R.drawable.ic_checkbox_off_18px
        }
        termsButton.setImageResource(imageRes)
    }

    /**
     * Wires both input fields to the view model and restores the number field from inviteeMsisdn.
     * The nickname watcher re-evaluates Continue on every edit, while the number watcher decides
     * whether a server check runs.
     */
    fun initMsisdnEditText() {
        val familyViewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)

        // nickname
        nicknameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Every keystroke stores the current nickname. Clearing the field stores an empty
                // string, which updateContinueEnabled treats like null.
                familyViewModel.inviteeNickname.value = nicknameEditText.text.toString()

                // update buttonContinue enabled
                updateContinueEnabled()
            }
        })
        //number dial
        msisdnEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val phone = s.toString()
                // Validation runs only when the text is exactly 10 characters; any other length
                // disables Continue, clears the stored number and resets the check status.
                if (phone.length == 10) {
                    // Example: after nine digits the else branch runs; typing the tenth stores the
                    // text and starts validateNumber, which moves the status through the observer
                    // above. Pasting eleven characters falls back to the else branch.
                    familyViewModel.inviteeMsisdn.value = msisdnEditText.text.toString()
                    familyViewModel.validateNumber()
                } else {
                    // Clearing the number and resetting the status to NOT_STARTED makes the
                    // observer hide the spinner and check icon, so an earlier SUCCESS cannot carry
                    // over to an edited number.
                    familyViewModel.inviteeMsisdn.value = null
                    familyViewModel.inviteeMsisdnCheckStatus.value = LoadingStatus.NOT_STARTED
                    buttonContinue.isEnabled = false
                }
            }
        })

        // restore previous input
        msisdnEditText.setText(familyViewModel.inviteeMsisdn.value)

        // onDeleteListener
        msisdnEditText.setOnKeyListener(object : View.OnKeyListener {
            // Any key event carrying the delete code, down or up, drops the red or green border
            // back to default. Returning false lets the field still handle the key, so the
            // character is actually removed.
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    msisdnAnimatedBorderEditText.showDefaultState()
                }
                return false
            }
        })
    }

    private fun buildTermsText(): SpannableStringBuilder {
        val agreeText = "I agree to the "
        val termsBodyText = "Mint Family Terms & Conditions"

        val boldTermsBodyText = SpannableString(termsBodyText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour lookup passes a null theme, so the value comes straight from the colour
            // resource.
            setSpan(
                ForegroundColorSpan(
                    requireContext().resources.getColor(
                        R.color.mintGreen,
                        null
                    )
                ),
                0, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                object : ClickableSpan() {
                    // Tapping the phrase asks the host activity to open the terms. This relies on
                    // the host being MainActivity, and that cast would throw otherwise.
                    override fun onClick(textView: View) {
                        (activity as MainActivity).openMultilineTerms()
                    }

                    // super applies the default link drawing first, then the underline is switched
                    // off afterwards so that override wins.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // Disables underline
                    }
                },
                0, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        // Spans set with EXCLUSIVE_EXCLUSIVE on the separate SpannableString do not spread onto
        // the appended period, so only the phrase is bold, green and clickable.
        return SpannableStringBuilder(agreeText).append(boldTermsBodyText).append(".")
    }

    override fun reloadData() {
    }

}
