/*
 * Shows the two-factor settings screen: a switch that turns two-factor authentication on or off,
 * an email-verification state that gates the switch, and help text that opens info modals. State
 * comes from the activity-scoped SettingsViewModel: onViewCreated asks it for the MFA status and
 * observes its LiveData, redrawing the switch, card and text on each change. Turning the switch on
 * calls initiate2FA and, once initiating2FAStatus reports SUCCESS, navigates to SMS confirmation;
 * turning it off opens a removal modal instead. The switch listener is detached around every
 * programmatic change, so only user taps start these flows. Views are reached through a binding
 * that exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.MintDynamicDrawableSpan
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentTwoFactorControlBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.settings.EditingPersonal
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

class TwoFactorControlFragment : MintBaseFragment() {

    // region VARIABLES
    private var binding: FragmentTwoFactorControlBinding? = null
    /**
     * The same dialog instance is reused for every load; showProgress and dismissProgress guard
     * against showing it twice.
     */
    val loading = LoadingProgressFragment()
    /**
     * Set when showProgress requests the dialog and cleared by dismissProgress, so a second
     * request made before the fragment manager has added it is ignored.
     */
    private var progressShowing = false
    // endregion VARIABLES

    fun requireBinding(): FragmentTwoFactorControlBinding =
        binding ?: error(getString(R.string.errorBinding))

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = requireBinding().collapsingToolbarLayout

    private val faqText: AppCompatTextView
        get() = requireBinding().faqText

    private val appBarLayout: AppBarLayout
        get() = requireBinding().appBarLayout

    private val twoFactorBackButton: AppCompatImageButton
        get() = requireBinding().twoFactorBackButton

    private val twoFactorSubtitleLabel: AppCompatTextView
        get() = requireBinding().twoFactorSubtitleLabel

    val twoFactorSwitch: SwitchCompat
        get() = requireBinding().twoFactorSwitch

    val verifyEmailButton: AppCompatButton
        get() = requireBinding().verifyEmailButton

    val emailVerificationNegative: LinearLayout
        get() = requireBinding().emailVerificationNegative

    val emailVerificationPositive: LinearLayout
        get() = requireBinding().emailVerificationPositive

    val howItWorksLayout: LinearLayout
        get() = requireBinding().howItWorksLayout

    val howItWorksStepText2: AppCompatTextView
        get() = requireBinding().howItWorksStepText2

    val twoFactorControlLayout: LinearLayout
        get() = requireBinding().twoFactorControlLayout

    private fun setupToolbar() {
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
        // The listener forwards each scroll offset of the app bar to onAppBarOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the keyboard on entry and pans the window rather than resizing it, which keeps the
        // collapsing toolbar layout stable.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = FragmentTwoFactorControlBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy; later view
        // access then fails in requireBinding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        collapsingToolbarLayout.title = "Two-factor authentication"
        // Scoped to the activity, so the fragments this screen navigates to can share the same
        // LiveData values.
        val settingsViewModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )




        (activity as MainActivity?)!!.setMainStatusBarColor()
        (activity as MainActivity?)!!.navigation!!.visibility = View.GONE
        twoFactorSubtitleLabel.movementMethod = LinkMovementMethod.getInstance()
        // Without a movement method, the ClickableSpan from buildSubtitleSpannable would not
        // receive taps.
        howItWorksStepText2.movementMethod = LinkMovementMethod.getInstance()
        howItWorksStepText2.text = buildSubtitleSpannable()
        // Starts the status load; the loading2FAUserStatus observer below shows the progress
        // dialog while it reports LOADING.
        settingsViewModel.checkUserMFAStatus()
        // Reset before the observer is attached so that a status left over from an earlier visit
        // is not delivered to it.
        settingsViewModel.loading2FRemovalStatus.value = LoadingStatus.NOT_STARTED
        settingsViewModel.loading2FAUserStatus.observe(viewLifecycleOwner, Observer { status ->
            if (status === LoadingStatus.LOADING) {
                showProgress()
            } else {
                dismissProgress()
            }
        })
        settingsViewModel.isEmailVerified.observe(
            viewLifecycleOwner
        ) { emailVerified ->
            if (emailVerified == true) {
                // When 2FA is already on, the card is shown as verified whatever the email flag
                // says, matching what the is2FAEnabled observer does.
                showEmailVerified()
            } else if (settingsViewModel.is2FAEnabled.value == true) {
                showEmailVerified()
            } else {
                showEmailUnverified()
            }
        }
        settingsViewModel.is2FAEnabled.observe(viewLifecycleOwner) { twoFactorEnabled ->
            twoFactorSwitch.setOnCheckedChangeListener(null)
            twoFactorSwitch.isChecked = twoFactorEnabled == true
            twoFactorSwitch.setOnCheckedChangeListener(listener)
            if (twoFactorEnabled == true) {
                howItWorksLayout.visibility = View.GONE
                twoFactorSubtitleLabel.text =
                    "We'll verify your identity with a login code from your authenticator any time you wish to access your account as long as two-factor authentication remains enabled."
                showEmailVerified()
            } else {
                howItWorksLayout.visibility = View.VISIBLE
                twoFactorSubtitleLabel.text =
                    "Add an extra layer of security to your Acme Wireless account by enabling two-factor authentication. Once enabled, we'll verify your identity with a code from your authenticator any time you wish to access your account."
            }
        }
        settingsViewModel.loading2FRemovalStatus.observe(
            viewLifecycleOwner
        ) { status ->
            when (status ?: return@observe) {
                LoadingStatus.SUCCESS -> {}
                LoadingStatus.ERROR -> {}
                else -> {}
            }
        }
        settingsViewModel.initiating2FAStatus.observe(
            viewLifecycleOwner
        ) { status ->
            when (status) {
                LoadingStatus.LOADING -> showProgress()
                // LiveData delivers the latest value to a new observer, so the status is reset to
                // NOT_STARTED after navigating; otherwise returning to this screen would navigate
                // to SMS confirmation again.
                LoadingStatus.SUCCESS -> {
                    dismissProgress()

                    val action  = TwoFactorControlFragmentDirections.actionTwoFactorSmsConfirmation().apply {
                        setCaller(
                            OtpVerification(
                                SmsVerificationPurpose.Initiate2Fa,
                                null,
                                OtpVerificationState.PENDING
                            )
                        )
                    }

                    navigateSafe(findNavController() , action)
                    settingsViewModel.initiating2FAStatus.value = LoadingStatus.NOT_STARTED
                }
                // Puts the switch back to the state held in the view model, again without firing
                // the listener, so a failed enable leaves it off.
                LoadingStatus.ERROR -> {
                    twoFactorSwitch.setOnCheckedChangeListener(null)
                    twoFactorSwitch.isChecked = settingsViewModel.is2FAEnabled.value == true
                    twoFactorSwitch.setOnCheckedChangeListener(listener)
                    dismissProgress()
                    settingsViewModel.initiating2FAStatus.setValue(LoadingStatus.NOT_STARTED)
                }
                else -> {
                }
            }
        }

        twoFactorBackButton.setOnClickListener {
            findNavController().popBackStack()
            // Runs after popBackStack, so the tap is logged even as the screen leaves.
            logElementTapped(resources.getString(R.string.arrow),twoFactorBackButton)
        }



        verifyEmailButton.setOnClickListener {

            AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.mfaVerifyEmailCTA, EventPropertyValue.mfaVerifyEmailDestination, EventPropertyValue.mfaVerifyEmailOrigin)
            logElementTapped(verifyEmailButton.text,verifyEmailButton)
            // The EDIT_EMAIL_2FA mode is stored on the shared view model before navigating, so it
            // is already in place when the verify-email screen starts.
            settingsViewModel.editPersonal = EditingPersonal.EDIT_EMAIL_2FA
            val action = TwoFactorControlFragmentDirections.actionVerifyEmailFragment()

            navigateSafe(findNavController(),action)
        }
        faqText.setOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.mfaHelpCTA, EventPropertyValue.mfaHelpDestination, EventPropertyValue.mfaHelpOrigin)
            logElementTapped(faqText.text,faqText)
            TwoFactorInfoModalFragment().show(childFragmentManager, "")
        }
    }

    /**
     * Created when the fragment is built, so it already exists when the observers attach it; it
     * only calls requireActivity when the switch actually changes.
     */
    var listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val settingsViewModel = ViewModelProvider(requireActivity())
            .get(SettingsViewModel::class.java)
        // A user switching off does not disable 2FA here: forcing is2FAEnabled to true fires the
        // observer, which turns the switch back on while the removal modal asks for confirmation.
        if (!isChecked) {
            // Keep 2FA on until the removal is confirmed in the modal.
            settingsViewModel.is2FAEnabled.setValue(true)
            // Reports the value just forced to true, not the user's unchecked choice.
            UserPropertyTrackingManager.set2faEnabled(settingsViewModel.is2FAEnabled.value)
            val infoModalFragment = InfoModalFragment()
            infoModalFragment.setModalType(InfoModalType.TWO_FACTOR_REMOVAL)
            infoModalFragment.show(childFragmentManager, "")
        } else {
            // The result comes back through initiating2FAStatus, whose observer handles navigation
            // or restores the switch on error.
            settingsViewModel.initiate2FA()
        }

        // Runs for both directions and records the value the user picked, even when the off path
        // has already turned the switch back on.
        TrackingManager.getInstance().mfaSelectToggle(isChecked)


        logSettingToggled(EventPropertyValue.enable2fa ,isChecked)

    }

    /**
     * Builds the gray help text for step 2 of the how-it-works list, ending in an icon, with the
     * whole line tappable to open the intro modal.
     */
    fun buildSubtitleSpannable(): SpannableStringBuilder {
        val text = "Enter the 6-digit code found in your authentication app  "
        val subtitle = SpannableStringBuilder(text)
        try {
            val drawableSpan = MintDynamicDrawableSpan()
            drawableSpan.initDrawable(requireContext(), R.drawable.ic_faq_14xp)
            // The icon replaces only the last character, the second of the two trailing spaces, so
            // the first space stays as a gap between the words and the icon.
            subtitle.setSpan(
                drawableSpan,
                text.length - 1,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Exception) {
        }
        // Covers the full range from 0 to subtitle.length, so a tap anywhere on the line opens the
        // TWO_FACTOR_INTRO modal.
        subtitle.setSpan(

            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val infoModalFragment =
                        InfoModalFragment().also { it.setModalType(InfoModalType.TWO_FACTOR_INTRO) }
                    infoModalFragment.show(childFragmentManager, "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the standard link drawing but removes the underline.
                    ds.isUnderlineText = false
                }
            }, 0, subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subtitle.setSpan(
            ForegroundColorSpan(
                requireContext().resources.getColor(R.color.text_medium_gray, null)
            ), 0, subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return subtitle
    }

    /**
     * While the email is unverified the switch cannot be used: it is disabled, the card is grayed,
     * and the negative layout with the verify button is shown.
     */
    fun showEmailUnverified() {
        twoFactorSwitch.isEnabled = false
        twoFactorControlLayout.background = AppCompatResources.getDrawable(
            requireActivity(),
            R.color.background_card_light_gray_color
        )
        emailVerificationPositive.visibility = View.GONE
        emailVerificationNegative.visibility = View.VISIBLE
    }

    /**
     * Reverses showEmailUnverified; it is also called whenever 2FA is enabled, so an enabled
     * account always shows this state.
     */
    fun showEmailVerified() {
        twoFactorSwitch.isEnabled = true
        twoFactorControlLayout.background =
            AppCompatResources.getDrawable(requireActivity(), R.color.default_card_background_color)
        emailVerificationPositive.visibility = View.VISIBLE
        emailVerificationNegative.visibility = View.GONE
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
    private fun dismissProgress() {
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // cleared, so the next showProgress is not blocked.
        if (progressShowing) {
            // Only called when this fragment asked for the dialog itself.
            loading.dismiss()
        }
        progressShowing = false
    }

    private fun showProgress() {
        // Three checks together prevent a second show: the local flag, the instance already being
        // added, and any dialog still registered under the progress_dialog tag in the child
        // fragment manager.
        if (!progressShowing && !loading.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            progressShowing = true
            // The dialog cannot be dismissed by the user, so it stays until a status observer
            // calls dismissProgress.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }
}
