/*
 * Shows and edits the customer's opt-in choices for marketing by email, SMS, voice calls and push
 * messages. onViewCreated gets the activity-scoped SettingsViewModel and DashboardViewModel and
 * asks the settings one to load personal info and preferences. It then observes their LiveData so
 * the checkboxes, the phone number, the email area and the explanatory texts redraw as values
 * arrive. A tap on a checkbox flips the matching LiveData and calls postCommunicationPreferences;
 * the resulting save status drives a blocking progress dialog and a one-time "saved" toast. The
 * email row has four mutually exclusive states, chosen in refreshViewState and applied by the
 * show*State methods.
 */
package com.norvator.mint.fragments.settings

import android.animation.LayoutTransition
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentCommunicationPreferencesBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.settings.EditingPersonal
import com.norvator.mint.viewmodels.settings.SettingsViewModel

import java.util.Timer

/**
 * Both view models come from the activity's ViewModelProvider, so their values outlive this
 * fragment's view and are shared with other fragments of the same activity, including the
 * update-email screen reached from here.
 */
class CommunicationPreferencesFragment : MintBaseFragment() {

    private var uiTimer: Timer? = null

    /**
     * Set only by showProgress and cleared only by dismissProgress. Together with the isAdded and
     * tag checks, it keeps the single dialog instance from being shown twice, which the
     * FragmentManager would reject.
     */
    private var progressShowing = false
    /**
     * One dialog instance is reused for every show and dismiss cycle of this fragment and is also
     * handed out by getLoading.
     */
    private val loading: LoadingProgressFragment = LoadingProgressFragment()
    /**
     * dismiss() also removes a dialog whose show() transaction has not run yet. The flag is reset,
     * so a later showProgress() is never blocked by a stale true.
     */
    private fun dismissProgress() {
        // dismiss is skipped when nothing was shown, for example when the first save status
        // observed is not LOADING.
        if (progressShowing) {
            loading.dismiss()
        }

        progressShowing = false
    }
    private fun showProgress() {
        // The three checks must all pass. The tag lookup also catches a dialog under
        // "progress_dialog" that this instance's flag does not know about.
        if (!progressShowing && !loading.isAdded && childFragmentManager.findFragmentByTag(
                "progress_dialog"
            ) == null
        ) {
            progressShowing = true
            // The dialog is made non-cancelable so back presses and outside taps cannot close it
            // while a save is in flight; only dismissProgress removes it.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    private var _binding: FragmentCommunicationPreferencesBinding? = null

    /**
     * Accessing this before onCreateView has set _binding throws IllegalStateException with the
     * errorBinding text, instead of returning null.
     */
    val binding: FragmentCommunicationPreferencesBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Each view getter resolves through binding on every access, so it shares binding's rule and
     * throws if used before the view is inflated.
     */
    private val emailText: AppCompatTextView get() = binding.emailText
    private val titleText: AppCompatTextView get() = binding.titleText
    private val backButton: AppCompatImageButton get() = binding.backButton
    val addEmailButton: AppCompatButton get() = binding.addEmailButton
    val emailCarret: AppCompatImageView get() = binding.emailCarret
    val emailCheckmark: AppCompatImageView get() = binding.emailCheckmark
    val emailExpandedLayout: LinearLayout get() = binding.emailExpandedLayout
    val emailMissingLayout: LinearLayout get() = binding.emailMissingLayout
    val emailTitleText: TextView get() = binding.emailTitleText
    val emailUnsubscribedContainer: LinearLayout get() = binding.emailUnsubscribed
    val emailUnsubscribedLayout: LinearLayout get() = binding.emailUnsubscribedLayout
    val emailUnsubscribedText: AppCompatTextView get() = binding.emailUnsubscribedText
    val emailUpdateLayout: LinearLayout get() = binding.emailUpdateLayout
    val emailUpdateText: AppCompatTextView get() = binding.emailUpdateText
    val emailWarning: AppCompatImageView get() = binding.emailWarning
    val pushCarret: AppCompatImageView get() = binding.pushCarret
    val pushCheckmark: AppCompatImageView get() = binding.pushCheckmark
    val pushExpandedLayout: LinearLayout get() = binding.pushExpandedLayout
    val smsCarret: AppCompatImageView get() = binding.smsCarret
    val smsCheckmark: AppCompatImageView get() = binding.smsCheckmark
    val smsExpandedLayout: LinearLayout get() = binding.smsExpandedLayout
    val smsText: AppCompatTextView get() = binding.smsText
    val smsTitleText: TextView get() = binding.smsTitleText
    val updateEmailButton: AppCompatButton get() = binding.updateEmailButton
    val voicemailCarret: AppCompatImageView get() = binding.voicemailCarret
    val voicemailCheckmark: AppCompatImageView get() = binding.voicemailCheckmark
    val voicemailExpandedLayout: LinearLayout get() = binding.voicemailExpandedLayout
    val voicemailTitleText: TextView get() = binding.voicemailTitleText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flags are set on the activity's window rather than on this view. ADJUST_NOTHING
        // stops the layout from resizing when the keyboard opens, and STATE_HIDDEN hides the
        // keyboard on entry. Both flags stay in effect after leaving this screen unless another
        // screen changes them.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Any Timer left by an earlier onCreateView on this same instance is cancelled before
        // being replaced, so at most one Timer per fragment stays alive until onDestroy cancels
        // it.
        uiTimer?.cancel()
        uiTimer = Timer()
        _binding = FragmentCommunicationPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
        // The flag is reset with postValue, which is delivered later on the main thread and may be
        // called from any thread. This keeps the next instance of this screen from showing a saved
        // toast for a change made during this visit.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].customerChangedPreferences.postValue(false)
    }

    /**
     * onResume repeats the bottom-navigation hiding and status-bar colouring done in
     * onViewCreated. They are restored each time the fragment resumes, for example when coming
     * back from the update-email screen.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // This asks the window to lay content out inside the system bars. It runs only on API 35
        // and above, since any version meeting the second check also meets the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            requireActivity().window.setDecorFitsSystemWindows(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            requireActivity().window.setDecorFitsSystemWindows(true)

        val settingsVM = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        val dashboardViewModel = (ViewModelProvider(requireActivity())[DashboardViewModel::class.java])

        // These calls start loading; results arrive only through the LiveData observed below. A
        // newly registered observer still receives the latest value, so the order of these calls
        // and the observe calls does not lose data.
        settingsVM.getPersonalInfo()
        settingsVM.loadCommunicationPreferences()


val transition: LayoutTransition = LayoutTransition()
transition.enableTransitionType(LayoutTransition.CHANGING)

    // Three cases are checked in priority order: kid plan, then an MHI account, then everyone
    // else. isMHIAccount is read only when isKidUser emits, so a later change to isMHIAccount
    // alone does not redo these texts.
    dashboardViewModel.isKidUser.observe(viewLifecycleOwner) {
        if (it == true) {
            titleText.text =
                "Since you're on a kid's plan, some marketing communication options are not available."
            binding.legalDisclaimer.text =
                "By opting in for push, text messages and/or voice calls, you consent to receive marketing communications from Acme and its affiliates to your wireless number. Opting in does not mean we’re gonna spam you, we’d never. It just means we may send you things like text messages or pre-recorded calls through an auto-dialer. Consent not required to use our services. You can opt-out above at any time."
        } else if (dashboardViewModel.isMHIAccount.value == true) {
            titleText.text = "Any changes you make here only apply to your Home Acme Internet account."
            binding.legalDisclaimer.text = buildDisclaimer()
            // The ClickableSpan inside buildDisclaimer only receives taps when the TextView has
            // LinkMovementMethod.
            binding.legalDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        } else {
            titleText.text =
                "Say no to FOMO. Check the boxes below to receive info on earning free credit, seasonal greetings and more. You’ll still receive important info about your account, new plan features and updates even if you opt out."
            binding.legalDisclaimer.text =
                "By opting in for push, text messages and/or voice calls, you consent to receive marketing communications from Acme and its affiliates to your wireless number. Opting in does not mean we’re gonna spam you, we’d never. It just means we may send you things like text messages or pre-recorded calls through an auto-dialer. Consent not required to use our services. You can opt-out above at any time."
        }
    }

        // LOADING shows the dialog. Any other value, null included, dismisses it and shows the
        // saved toast when customerChangedPreferences is true.
        settingsVM.optInUpdateStatus.observe(viewLifecycleOwner) {
            if (it == LoadingStatus.LOADING)
                showProgress()
            else {
                dismissProgress()

                if (settingsVM.customerChangedPreferences.value == true) {
                    showSavedToast(view)
                    // The flag is cleared right after the toast with setValue, so a later
                    // non-loading status, such as the replayed value when the view is recreated,
                    // does not repeat the toast.
                    settingsVM.customerChangedPreferences.value = false
                }
            }
        }

        // The opt-in observers map null, true or false onto the three visual states of each
        // checkbox; see the update*Checkmark methods.
        settingsVM.emailOptIn.observe(viewLifecycleOwner) {
            updateEmailCheckmark(it)
        }

        settingsVM.smsOptIn.observe(viewLifecycleOwner) {
            updateSmsCheckmark(it)
        }

        settingsVM.voiceOptIn.observe(viewLifecycleOwner) {
            updateVoicemailCheckmark(it)
        }

        settingsVM.pushOptIn.observe(viewLifecycleOwner) {
            updatePushCheckmark(it)
        }

        settingsVM.msisdn.observe(viewLifecycleOwner) {
            updateMsisdn(it)
        }

        settingsVM.email.observe(viewLifecycleOwner) { email ->
            updateEmail(email)
        }

        // Only non-null values trigger a refresh. Together with the email observer, three LiveData
        // sources feed refreshViewState, so it re-runs whenever any of them changes.
        settingsVM.emailUndeliverable.observe(viewLifecycleOwner) { undeliverable ->
            if (undeliverable != null)
                refreshViewState()
        }

        settingsVM.emailUnsubscribed.observe(viewLifecycleOwner) { unsubscribed ->
            if (unsubscribed != null)
                refreshViewState()
        }

        // For an MHI account the SMS and voice rows are removed from the layout with GONE.
        // Otherwise both are shown.
        dashboardViewModel.isMHIAccount.observe(viewLifecycleOwner) {
            if (!it) {
                binding.smsLayout.visibility = View.VISIBLE
                binding.voicemailLayout.visibility = View.VISIBLE
            } else {
                binding.smsLayout.visibility = View.GONE
                binding.voicemailLayout.visibility = View.GONE
            }
        }
        // There are three routes. With no email, the missing-email sheet opens and nothing
        // changes. If the email is unsubscribed, the unsubscribed sheet opens in updating mode.
        // Otherwise the opt-in flips and is saved. The toggle event is logged on every route with
        // the current value, which is unchanged on the first two.
        emailCheckmark.setOnClickListener {
            // A null opt-in counts as false, so a flip from null yields true. While the value is
            // null, though, updateEmailCheckmark disables this view and disabled views do not fire
            // click listeners.
            val oldVal = settingsVM.emailOptIn.value == true

            if (settingsVM.email.value == null) {
                val fragment = CommunicationPreferencesMissingEmailBottomSheetFragment()
                    fragment.show(childFragmentManager, "CommunicationPreferencesMissingEmailBottomSheetFragment")
            }
            else if (settingsVM.emailUnsubscribed.value == true) {
                val fragment = CommunicationPreferencesUnsubscribedEmailBottomSheetFragment()
                fragment.setUpdatingPreferences(true)
                fragment.show(childFragmentManager, "CommunicationPreferencesUnsubscribedEmailBottomSheetFragment")
            }
            else {
                // setValue notifies observers synchronously on the main thread, so the box redraws
                // before postCommunicationPreferences runs.
                settingsVM.emailOptIn.value = !oldVal
                settingsVM.postCommunicationPreferences()
            }

            logSettingToggled(EventPropertyValue.email, settingsVM.emailOptIn.value)
        }
        // The SMS, voice and push boxes follow the email pattern without the email guards: flip
        // the LiveData, save, then log the new value.
        smsCheckmark.setOnClickListener {
            val oldVal = settingsVM.smsOptIn.value == true

            settingsVM.smsOptIn.value = !oldVal
            settingsVM.postCommunicationPreferences()

            logSettingToggled(EventPropertyValue.sms, settingsVM.smsOptIn.value)
        }
        voicemailCheckmark.setOnClickListener {
            val oldVal = settingsVM.voiceOptIn.value == true

            settingsVM.voiceOptIn.value = !oldVal
            settingsVM.postCommunicationPreferences()

            logSettingToggled(EventPropertyValue.voiceCalls, settingsVM.voiceOptIn.value)
        }
        pushCheckmark.setOnClickListener {
            val oldVal = settingsVM.pushOptIn.value == true

            settingsVM.pushOptIn.value = !oldVal
            settingsVM.postCommunicationPreferences()

            logSettingToggled(EventPropertyValue.pushMessages, settingsVM.pushOptIn.value)
        }

        // The caret tracks visibility only. refreshViewState also sets emailExpandedLayout, so the
        // next email refresh can override what the caret last did, and it hides the caret outright
        // in every state except subscribed.
        emailCarret.setOnClickListener {
            if (emailExpandedLayout.visibility == View.VISIBLE) {
                emailExpandedLayout.visibility = View.GONE
                emailCarret.setImageResource(R.drawable.arrow_down)
            } else {
                emailExpandedLayout.visibility = View.VISIBLE
                emailCarret.setImageResource(R.drawable.arrow_up)
            }

            logElementTapped(resources.getString(R.string.expand_arrow), emailCarret, null)
        }

        smsCarret.setOnClickListener {
            if (smsExpandedLayout.visibility == View.VISIBLE) {
                smsExpandedLayout.visibility = View.GONE
                smsCarret.setImageResource(R.drawable.arrow_down)
            } else {
                smsExpandedLayout.visibility = View.VISIBLE
                smsCarret.setImageResource(R.drawable.arrow_up)
            }

            logElementTapped(resources.getString(R.string.expand_arrow), smsCarret, null)
        }

        voicemailCarret.setOnClickListener {
            if (voicemailExpandedLayout.visibility == View.VISIBLE) {
                voicemailExpandedLayout.visibility = View.GONE
                voicemailCarret.setImageResource(R.drawable.arrow_down)
            } else {
                voicemailExpandedLayout.visibility = View.VISIBLE
                voicemailCarret.setImageResource(R.drawable.arrow_up)
            }

            logElementTapped(resources.getString(R.string.expand_arrow), voicemailCarret, null)
        }

        pushCarret.setOnClickListener {
            if (pushExpandedLayout.visibility == View.VISIBLE) {
                pushExpandedLayout.visibility = View.GONE
                pushCarret.setImageResource(R.drawable.arrow_down)
            } else {
                pushExpandedLayout.visibility = View.VISIBLE
                pushCarret.setImageResource(R.drawable.arrow_up)
            }

            logElementTapped(resources.getString(R.string.expand_arrow), pushCarret, null)
        }

        // Update email
        addEmailButton.setOnClickListener {
            val directions = CommunicationPreferencesFragmentDirections.actionUpdateEmailFragment()
            // Both email buttons open the same destination. The editPersonal value stored on the
            // shared view model is what distinguishes adding an email here from replacing an
            // undeliverable one.
            settingsVM.editPersonal = EditingPersonal.EDIT_EMAIL_CP
            findNavController().navigateSafe(directions)
        }

        updateEmailButton.setOnClickListener {
            val directions = CommunicationPreferencesFragmentDirections.actionUpdateEmailFragment()
            settingsVM.editPersonal = EditingPersonal.EDIT_EMAIL_CP_UNDELIVERABLE
            findNavController().navigateSafe(directions)
        }

        // Back button
        backButton.setOnClickListener {
            findNavController().popBackStackSafe()

            logElementTapped(resources.getString(R.string.arrow), backButton)
        }
    }

    /**
     * The email state is chosen in priority order: no email, then undeliverable, then
     * unsubscribed, then subscribed. Null flags count as not true. For example, a non-null email
     * with undeliverable true and unsubscribed true shows the undeliverable state. If the email
     * arrives before either flag, the subscribed state shows until a flag observer refreshes
     * again.
     */
    fun refreshViewState() {
        val settingsVM = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        val email = settingsVM.email.value

        if (email == null)
            showNoEmailState()
        else if (settingsVM.emailUndeliverable.value == true)
            showUndeliverableState(settingsVM.email.value)
        else if (settingsVM.emailUnsubscribed.value == true)
            showUnsubscribedState(settingsVM.email.value)
        else
            showSubscribedState()
    }

    /**
     * Each show*State method sets every email view it touches, so the result does not depend on
     * the previous state. Here the expanded area is forced open with the missing-email prompt and
     * the caret is hidden, so it cannot be collapsed.
     */
    fun showNoEmailState() {
        emailText.visibility = View.GONE
        emailCarret.visibility = View.GONE
        emailUnsubscribedLayout.visibility = View.GONE
        // INVISIBLE, unlike GONE, keeps the container's space in the layout. Every state except
        // unsubscribed uses INVISIBLE here.
        emailUnsubscribedContainer.visibility = View.INVISIBLE
        emailUpdateLayout.visibility = View.GONE
        emailMissingLayout.visibility = View.VISIBLE
        emailExpandedLayout.visibility = View.VISIBLE
        emailWarning.visibility = View.VISIBLE
    }

    /**
     * The subscribed state is the only one that shows the address and caret, and it collapses the
     * expanded area on every refresh.
     */
    fun showSubscribedState() {
        emailWarning.visibility = View.GONE
        emailUnsubscribedLayout.visibility = View.GONE
        emailUnsubscribedContainer.visibility = View.INVISIBLE
        emailUpdateLayout.visibility = View.GONE
        emailMissingLayout.visibility = View.GONE
        emailExpandedLayout.visibility = View.GONE
        emailText.visibility = View.VISIBLE
        emailCarret.visibility = View.VISIBLE
    }

    fun showUndeliverableState(email: String?) {
        // refreshViewState never passes null here because a null email selects the no-email state.
        // The fallback only matters for other callers of this public method.
        val emailString = email ?: "your email"
        emailUpdateText.text = "Looks like we can't deliver emails to ${emailString}. Please update your email to receive email communications."
        emailText.visibility = View.GONE
        emailCarret.visibility = View.GONE
        emailUnsubscribedLayout.visibility = View.GONE
        emailUnsubscribedContainer.visibility = View.INVISIBLE
        emailMissingLayout.visibility = View.GONE
        emailUpdateLayout.visibility = View.VISIBLE
        emailExpandedLayout.visibility = View.VISIBLE
        emailWarning.visibility = View.VISIBLE
    }

    fun showUnsubscribedState(email: String?) {
        // The "Click here" span in the message only responds to taps with this movement method
        // set.
        emailUnsubscribedText.movementMethod = LinkMovementMethod.getInstance()
        emailUnsubscribedText.text = buildUnsubscribedMessage(email)
        emailText.visibility = View.GONE
        emailCarret.visibility = View.GONE
        emailMissingLayout.visibility = View.GONE
        emailUpdateLayout.visibility = View.GONE
        emailUnsubscribedContainer.visibility = View.VISIBLE
        emailUnsubscribedLayout.visibility = View.VISIBLE
        emailExpandedLayout.visibility = View.VISIBLE
        emailWarning.visibility = View.VISIBLE
    }

    /**
     * A null number clears the text rather than leaving the previous number on screen.
     */
    private fun updateMsisdn(msisdn: String?) {
        if (msisdn != null) smsText.text = MintHelper.formatPhoneNumber(msisdn)
        else smsText.text = ""
    }

    private fun updateEmail(email: String?) {
        if (email != null) emailText.text = email
        else emailText.text = ""

        refreshViewState()
    }

    /**
     * Three states are mapped here. null disables the box, shows the disabled square and greys the
     * title. true and false enable the box with the on or off square and a dark title. The caret
     * stays enabled in every case, so the row can still be expanded.
     */
    private fun updateEmailCheckmark(optIn: Boolean?) {
        when(optIn) {
            null -> {
                emailCheckmark.setImageResource(R.drawable.ic_disabled_square)
                emailCheckmark.isEnabled = false
                emailCheckmark.isSelected = false
                emailCarret.isEnabled = true
                emailTitleText.setTextColor(resources.getColor(R.color.text_light_gray, null))
            }
            true -> {
                emailCheckmark.setImageResource(R.drawable.ic_on_square)
                emailCheckmark.isEnabled = true
                emailCheckmark.isSelected = true
                emailCarret.isEnabled = true
                emailTitleText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            }
            false -> {
                emailCheckmark.setImageResource(R.drawable.ic_off_square)
                emailCheckmark.isEnabled = true
                emailCheckmark.isSelected = false
                emailCarret.isEnabled = true
                emailTitleText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            }
        }
    }

    /**
     * This applies the same three-state mapping as updateEmailCheckmark to the SMS row.
     */
    private fun updateSmsCheckmark(optIn: Boolean?) {
        when(optIn) {
            null -> {
                smsCheckmark.setImageResource(R.drawable.ic_disabled_square)
                smsCheckmark.isEnabled = false
                smsCheckmark.isSelected = false
                smsCarret.isEnabled = true
                smsTitleText.setTextColor(resources.getColor(R.color.text_light_gray, null))
            }
            true -> {
                smsCheckmark.setImageResource(R.drawable.ic_on_square)
                smsCheckmark.isEnabled = true
                smsCheckmark.isSelected = true
                smsCarret.isEnabled = true
                smsTitleText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            }
            false -> {
                smsCheckmark.setImageResource(R.drawable.ic_off_square)
                smsCheckmark.isEnabled = true
                smsCheckmark.isSelected = false
                smsCarret.isEnabled = true
                smsTitleText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            }
        }
    }

    /**
     * This applies the same three-state mapping as updateEmailCheckmark to the voice-call row.
     */
    private fun updateVoicemailCheckmark(optIn: Boolean?) {
        when(optIn) {
            null -> {
                voicemailCheckmark.setImageResource(R.drawable.ic_disabled_square)
                voicemailCheckmark.isEnabled = false
                voicemailCheckmark.isSelected = false
                voicemailCarret.isEnabled = true
                voicemailTitleText.setTextColor(resources.getColor(R.color.text_light_gray, null))
            }
            true -> {
                voicemailCheckmark.setImageResource(R.drawable.ic_on_square)
                voicemailCheckmark.isEnabled = true
                voicemailCheckmark.isSelected = true
                voicemailCarret.isEnabled = true
                voicemailTitleText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            }
            false -> {
                voicemailCheckmark.setImageResource(R.drawable.ic_off_square)
                voicemailCheckmark.isEnabled = true
                voicemailCheckmark.isSelected = false
                voicemailCarret.isEnabled = true
                voicemailTitleText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            }
        }
    }

    /**
     * Push has only two looks: null is drawn as off. isEnabled is never changed, so the push box
     * stays clickable before preferences load, and a tap then sets true because null counts as
     * false.
     */
    private fun updatePushCheckmark(optIn: Boolean?) {
        when(optIn) {
            true -> {
                pushCheckmark.setImageResource(R.drawable.ic_on_square)
                pushCheckmark.isSelected = true
            }
            else -> {
                pushCheckmark.setImageResource(R.drawable.ic_off_square)
                pushCheckmark.isSelected = false
            }
        }
    }

    /**
     * The result is the disclaimer string resource, a space, a bold, underlined, light-grey
     * "Privacy Policy" link, and a closing period. The spans are set on the link's own
     * SpannableString, and appending it to the builder carries them over at the new offsets.
     */
    fun buildDisclaimer(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(resources.getString(R.string.mhi_comm_pref_disclaimer))

        builder.append(" ")

        val spannableTitle1 = SpannableString("Privacy Policy").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The type check skips the call when the fragment is not attached to a
                    // MainActivity, since activity is then null or another type.
                    if (activity is MainActivity) {
                        (activity as MainActivity).openPrivacyPolicy()
                    }
                }

                // super applies the standard link styling; underlining is then set explicitly on
                // top of it.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = true
                }
            }, 0, length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.text_light_gray, null)),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        builder.append(spannableTitle1)

        builder.append(".")

        return builder
    }

    /**
     * The result is "It looks like ", then the email or "your email" when null, then the
     * unsubscribed sentence. A bold, underlined "Click here" link follows, and the closing phrase
     * ends it.
     */
    fun buildUnsubscribedMessage(email: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder("It looks like ")

        if (email == null)
            builder.append("your email")
        else
            builder.append(email)

        builder.append("  is unsubscribed from our emails. ")

        val spannableTitle1 = SpannableString("Click here").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // This tap opens the unsubscribed sheet without calling
                    // setUpdatingPreferences(true), whereas the email checkbox path sets it.
                    val fragment = CommunicationPreferencesUnsubscribedEmailBottomSheetFragment()
                    fragment.show(childFragmentManager, "CommunicationPreferencesUnsubscribedEmailBottomSheetFragment")
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = true
                }
            }, 0, length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The link gets the animated_border_incorrect_color colour, which keeps it visually
            // distinct from the surrounding text.
            setSpan(
                ForegroundColorSpan(
                    requireContext().resources.getColor(R.color.animated_border_incorrect_color, null)
                ),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        builder.append(spannableTitle1)

        builder.append("  to receive emails again.")

        return builder
    }

    /**
     * The toast shows the two strings separately. The tracking event joins them with ". ", so a
     * title "A" and a body "B" are reported as "A. B".
     */
    fun showSavedToast(view: View) {
        ToastMessageHelper.instance.showStandardTopToast(
            view,
            resources.getString(R.string.toast_message_all_set),
            resources.getString(R.string.toast_message_prefs_updated)
        )

        AccountManagementTrackingManager.toastViewed(
            resources.getString(R.string.toast_message_all_set) + ". " +
                    resources.getString(R.string.toast_message_prefs_updated),
            getFragmentName()
        )
    }

    /**
     * This returns the same dialog instance that showProgress and dismissProgress manage through
     * progressShowing.
     */
    fun getLoading(): LoadingProgressFragment {
        return loading
    }

    override fun reloadData() {

    }
}
