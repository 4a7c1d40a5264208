/*
 * Runs the activation screen where the user picks between keeping (porting) an existing number and
 * getting a new one, with an optional kids plan checkbox. The layout is chosen from flags in the
 * activity-scoped ActivationViewModel by updateKidsPlanLayout, which runs again whenever
 * isOnlyPortAllowed or isUserKidLikely changes. Tapping an option button stores selectedSource and
 * enables Continue. Continue writes isKidFlow and isPortInFlow back to the shared view model,
 * sends tracking, and then either navigates to parental consent or number transfer, or opens the
 * zip bottom sheet. All view access goes through the binding, which exists only between
 * onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.orange.numberselection

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentOrangeNumberSelectionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.activation.zip.ZipActivationBottomSheetFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.PhoneNumberSource
import timber.log.Timber

class OrangeNumberSelectionFragment : ActivationBaseFragment() {

    companion object {
        /**
         * Used as the tag when showing KidsPlanInfoDialog and as the Timber tag when Continue is
         * tapped with no selection.
         */
        const val TAG = "<<tag_OrangeNumberSelectionFragment>>"
    }

    /**
     * Null until one of the two option buttons is tapped. Continue reads it to pick the branch,
     * and onDestroyView clears it so a recreated view starts with no choice.
     */
    var selectedSource: PhoneNumberSource? = null

    // region UI element
    private var binding: FragmentOrangeNumberSelectionBinding? = null
    /**
     * Every view getter below goes through this, so calling any of them before onCreateView or
     * after onDestroyView throws instead of returning a stale view.
     */
    private fun getBinding(): FragmentOrangeNumberSelectionBinding {
        val safeBinding = binding
        if (safeBinding != null) {
            return safeBinding
        } else {
            throw IllegalStateException(getString(R.string.errorBinding))
        }
    }

    private fun getCollapsingToolbarLayout(): CollapsingToolbarLayout {
        return getBinding().collapsingToolbarLayout
    }

    private fun getNumberNewFlowSubtitle(): AppCompatTextView {
        return getBinding().numberNewFlowSubtitle
    }

    private fun getNumberNewFlowTitle(): AppCompatTextView {
        return getBinding().numberNewFlowTitle
    }

    private fun getNumberPortFlowSubtitle(): AppCompatTextView {
        return getBinding().numberPortFlowSubtitle
    }

    private fun getOrangeNumberPortButton(): ConstraintLayout {
        return getBinding().orangeNumberPortButton
    }

    private fun getOrangeNumberTrialButton(): ConstraintLayout {
        return getBinding().orangeNumberTrialButton
    }

    /**
     * Sets the expanded title's text appearance and gives both the expanded and collapsed titles
     * the same extra-bold font.
     */
    private fun applyToolbarFonts() {
        getCollapsingToolbarLayout().setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getCollapsingToolbarLayout().setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        getCollapsingToolbarLayout().setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    /**
     * Builds the port-only warning: fixed text with three tappable segments (the Care number, live
     * chat and a refund email). Each segment gets the same bold, mint-green and clickable spans.
     * Taps reach the spans only because updateKidsPlanLayout also sets LinkMovementMethod on the
     * label.
     */
    private fun buildWarningMessage(): SpannableStringBuilder {
        val sb = SpannableStringBuilder(
            "If you'd like to activate with a new number, you " +
                    "won't qualify for the promotion. To get a different plan with a new number, contact Care at  "
        )

        // Call
        val careNumber = SpannableString(MintHelper.formatPhoneNumber("8005550199"))
        // Tapping the number hands it to the host activity's makePhoneCall. This relies on the
        // host being ActivationActivity.
        val clickableCarePhoneNumbers = object : ClickableSpan() {
            override fun onClick(view: View) {
                (activity as ActivationActivity).makePhoneCall("8005550199")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link drawing from the base class but turns off the underline, so the
                // segment is marked only by its bold and color spans.
                ds.isUnderlineText = false
            }
        }
        // All three spans cover the whole segment from 0 to its length and are set before
        // appending, so the plain text appended around it stays unstyled.
        careNumber.setSpan(StyleSpan(Typeface.BOLD), 0, careNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        careNumber.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, careNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        careNumber.setSpan(clickableCarePhoneNumbers, 0, careNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(careNumber)
            .append(" or ")

        // Live Chat
        val liveChat = SpannableString(MintHelper.formatPhoneNumber("carrier.example/chat"))
        val clickableLiveChat = object : ClickableSpan() {
            // The safe cast makes this tap do nothing when the fragment's context is not an
            // Activity, rather than throwing.
            override fun onClick(view: View) {
                (context as? Activity)?.let { activity ->
                    FoxHelpManager.presentChat(activity)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        liveChat.setSpan(StyleSpan(Typeface.BOLD), 0, liveChat.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        liveChat.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, liveChat.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        liveChat.setSpan(clickableLiveChat, 0, liveChat.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(liveChat)
            .append(".  You can submit a refund request to ")

        // Email
        val emailAddress = SpannableString(MintHelper.formatPhoneNumber("returns@carrier.example"))
        val clickableEmailAddress = object : ClickableSpan() {
            // Opens an email to the refund address through the host activity, with an empty
            // subject and body.
            override fun onClick(view: View) {
                (activity as ActivationActivity).sendEmail("returns@carrier.example", "", "")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        emailAddress.setSpan(StyleSpan(Typeface.BOLD), 0, emailAddress.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        emailAddress.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, emailAddress.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        emailAddress.setSpan(clickableEmailAddress, 0, emailAddress.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(emailAddress)
            .append(".")
        return sb
    }

    private fun getContinueButton(): AppCompatButton {
        return getBinding().continueButton
    }

    /**
     * These getters are public, unlike the private ones above, but they carry the same binding
     * lifetime rule.
     */
    fun getKidsPlanCheckbox(): CheckBox = getBinding().ckbxIsKidsPlan
    fun getHeaderDivider(): View = getBinding().headerDivider
    fun getKidsPlanQuestionMark(): ImageView = getBinding().imgKidsPlanQuestionMark
    fun getBackButton(): AppCompatImageButton = getBinding().orangeNumberSelectionBackButton
    fun getParentalConsentSubtitleLabel(): AppCompatTextView = getBinding().orangeParentalConsentSubtitleLabel
    fun getChoosePhoneText(): AppCompatTextView = getBinding().txtChoosePhone
    fun getWarningLabel(): AppCompatTextView = getBinding().warningLabel
    // end region UI element

    // Chooses between the port-only, hard gate and soft gate layouts for the kids plan
    fun updateKidsPlanLayout() {
        val activationViewModel: ActivationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        // Read once per call, so the checkbox visibility reflects the value at the moment the
        // layout was chosen.
        val isKidAlreadyStarted: Boolean? = activationViewModel.isKidAlreadyStarted.value
        if (activationViewModel.isOnlyPortAllowed.value == true) {
            // Keeps the checkbox in step with isKidFlow. A null value is shown as unchecked.
            activationViewModel.isKidFlow.observe(viewLifecycleOwner) { isKidFlow ->
                getKidsPlanCheckbox().isChecked = isKidFlow ?: false
            }
            AccountManagementTrackingManager.screenView(EventPropertyValue.kidsPlanSoftGate)
            // Passing isKidAlreadyStarted as the override hides the kids plan checkbox when the
            // kid flow was already started; null or false shows it.
            applyNumberSelectionLayout(isKidAlreadyStarted)
            getWarningLabel().text = buildWarningMessage()
            getWarningLabel().movementMethod = LinkMovementMethod.getInstance()
            getNumberNewFlowTitle().setTextColor(requireContext().getColor(R.color.text_light_gray))
            getNumberNewFlowSubtitle().setTextColor(requireContext().getColor(R.color.text_light_gray))
            // Disabled views do not deliver clicks, so the shared option listener can then only
            // ever select the port option.
            getOrangeNumberTrialButton().isEnabled = false
            getWarningLabel().visibility = View.VISIBLE
            // A checkbox tap writes straight to isKidFlow, which feeds back into the observer
            // above, and tracks the new checked state.
            getKidsPlanCheckbox().setOnClickListener {
                activationViewModel.isKidFlow.value = getKidsPlanCheckbox().isChecked
                AccountManagementTrackingManager.selectKidPlan(getKidsPlanCheckbox().isChecked)
            }
            getKidsPlanQuestionMark().setOnClickListener {
                KidsPlanInfoDialog().show(childFragmentManager, TAG)
                AccountManagementTrackingManager.contentInteraction(
                    EventPropertyValue.kidPlanSoftGateInteraction,
                    EventPropertyValue.kidPlanSoftGateInteractionName,
                    EventPropertyValue.kidPlanSoftGateInteractionScreen
                )
            }
            // The return stops the kid-likely and default branches below from overriding this
            // port-only layout.
            return
        }
        if (activationViewModel.isUserKidLikely.value == true) {
            getWarningLabel().visibility = View.GONE
            getOrangeNumberTrialButton().isEnabled = true
            // A null isKidFlow counts as not in the kid flow here. The plain layout is then used
            // with override true, so the checkbox is hidden.
            if (activationViewModel.isKidFlow.value != true) {
                applyNumberSelectionLayout(true)
                return
            }
            applyHardGateLayout()
            return
        }
        // Default soft gate: the same checkbox wiring as the port-only branch, but the new-number
        // option stays enabled and no warning is shown.
        AccountManagementTrackingManager.screenView(EventPropertyValue.kidsPlanSoftGate)
        activationViewModel.isKidFlow.observe(viewLifecycleOwner) { isKidFlow ->
            getKidsPlanCheckbox().isChecked = isKidFlow ?: false
        }
        applyNumberSelectionLayout(isKidAlreadyStarted)
        getWarningLabel().visibility = View.GONE
        getOrangeNumberTrialButton().isEnabled = true
        getKidsPlanCheckbox().setOnClickListener {
            activationViewModel.isKidFlow.value = getKidsPlanCheckbox().isChecked
            AccountManagementTrackingManager.selectKidPlan(getKidsPlanCheckbox().isChecked)
        }
        getKidsPlanQuestionMark().setOnClickListener {
            KidsPlanInfoDialog().show(childFragmentManager, TAG)
            AccountManagementTrackingManager.contentInteraction(
                EventPropertyValue.kidPlanSoftGateInteraction,
                EventPropertyValue.kidPlanSoftGateInteractionName,
                EventPropertyValue.kidPlanSoftGateInteractionScreen
            )
        }
    }

    // region Public API
    override fun reloadData() {
        TODO("not implemented")
    }
    // end region Public API

    // region Lifecycle
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pans the window instead of resizing it when the keyboard appears, and starts with the
        // keyboard hidden. The next line assumes the host is ActivationActivity.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (activity as ActivationActivity).setMainStatusBarColor()
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentOrangeNumberSelectionBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Dropping the binding lets the view hierarchy be freed while the fragment instance stays on
     * the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectedSource = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyToolbarFonts()

        // Taken together, the two checks apply setDecorFitsSystemWindows(true) only on API 35
        // (VANILLA_ICE_CREAM) and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }
        }

        // region observers
        val activationViewModel: ActivationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        // Captured once when the view is created and later read by the Continue listener, so
        // changes made after this point do not affect its navigation choice.
        val isKidAlreadyStarted: Boolean? = activationViewModel.isKidAlreadyStarted.value
        // Created once per view and reused across Continue taps. The isAdded check below stops a
        // second tap from showing it again while it is still attached.
        val zipFragment = ZipActivationBottomSheetFragment()
        // LiveData delivers its current value on observe, so the layout is chosen as soon as
        // either flag holds a value, and again on each change.
        activationViewModel.isOnlyPortAllowed.observe(viewLifecycleOwner) {
            updateKidsPlanLayout()
        }
        activationViewModel.isUserKidLikely.observe(viewLifecycleOwner) {
            updateKidsPlanLayout()
        }
        // endregion observers

        // region onClickListeners
        val numberOptionsListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.orangeNumberPortButton -> {
                    if (selectedSource != PhoneNumberSource.PORTED_PHONE_NUMBER) {
                        selectedSource = PhoneNumberSource.PORTED_PHONE_NUMBER
                        getOrangeNumberPortButton().setBackgroundResource(R.drawable.activation_selected_button)
                        getOrangeNumberTrialButton().setBackgroundResource(R.drawable.activation_unselected_button)
                    }
                }

                R.id.orangeNumberTrialButton -> {
                    if (selectedSource != PhoneNumberSource.NEW_ISSUED_PHONE_NUMBER) {
                        selectedSource = PhoneNumberSource.NEW_ISSUED_PHONE_NUMBER
                        getOrangeNumberPortButton().setBackgroundResource(R.drawable.activation_unselected_button)
                        getOrangeNumberTrialButton().setBackgroundResource(R.drawable.activation_selected_button)
                    }
                }
            }
            // After any tap on either option, selectedSource is non-null, so Continue becomes
            // enabled and turns white.
            getContinueButton().setTextColor(resources.getColor(R.color.White))
            getContinueButton().isEnabled = selectedSource != null
        }
        getOrangeNumberPortButton().setOnClickListener(numberOptionsListener)
        getOrangeNumberTrialButton().setOnClickListener(numberOptionsListener)

        getContinueButton().setOnClickListener {
            // if not a kid likely, the kid flow flag is taken from the consent checkbox
            if (activationViewModel.isUserKidLikely.value != true) {
                activationViewModel.isKidFlow.value = getKidsPlanCheckbox().isChecked

                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.kidPlanSoftGateCTA,
                    EventPropertyValue.kidPlanSoftGateDestination,
                    EventPropertyValue.kidPlanSoftGateOrigin
                )
            }

            // A null isESIM is treated as false for tracking.
            val isESIM = (activationViewModel.isESIM.value == true)
            when (selectedSource) {
                PhoneNumberSource.PORTED_PHONE_NUMBER -> {
                    Timber.w("## orange number selection true")
                    activationViewModel.isPortInFlow.value = true
                    ActivationFunnelTrackingManager.trackSelectPhoneNumberOption(
                        activationViewModel.type.value ?: "",
                        true,
                        false,
                        isESIM,
                        activationViewModel.isKidFlow.value
                    )
                    // Parental consent comes first only for a new kid flow. For example, isKidFlow
                    // true with isKidAlreadyStarted null goes to consent, while
                    // isKidAlreadyStarted true goes straight to the number transfer screen.
                    val navDirection: NavDirections = if (activationViewModel.isKidFlow.value == true && isKidAlreadyStarted != true) {
                        OrangeNumberSelectionFragmentDirections.actionOrangeParentalConsentFragment()
                    } else {
                        OrangeNumberSelectionFragmentDirections.actionOrangeTransferNumberFragment()
                    }
                    findNavController().navigateSafe(navDirection)
                }

                PhoneNumberSource.NEW_ISSUED_PHONE_NUMBER -> {
                    activationViewModel.isPortInFlow.value = false
                    ActivationFunnelTrackingManager.trackSelectPhoneNumberOption(
                        activationViewModel.type.value ?: "",
                        false,
                        false,
                        isESIM,
                        activationViewModel.isKidFlow.value
                    )

                    Timber.w("## orange number selection")
                    // showNow commits synchronously, so isAdded is already true if Continue is
                    // tapped again before the sheet is dismissed.
                    if (!zipFragment.isAdded) {
                        zipFragment.showNow(childFragmentManager, "")
                    }
                }
                else -> Timber.tag(TAG).wtf("Button should be disabled until a selection is made")
            }
        }

        // region onClickListener
        getBackButton().setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
        }

        // endregion onClickListener
    }

    /**
     * Switches the title, parental consent subtitle and both option subtitles to the hard gate
     * strings, and hides the choose-phone text, the divider and every kids plan control. The
     * context?. calls set a null text if the fragment is detached.
     */
    fun applyHardGateLayout() {
        getCollapsingToolbarLayout().title = context?.resources?.getString(R.string.activation_orange_number_selection_page_title_hardgate)
        getParentalConsentSubtitleLabel().text = context?.resources?.getString(R.string.activation_orange_number_selection_page_subtitle_hardgate)
        getChoosePhoneText().visibility = View.GONE
        getHeaderDivider().visibility = View.GONE

        getNumberPortFlowSubtitle().text = context?.resources?.getString(R.string.orange_number_selection_keep_number_subtitle_text_hardgate)
        getNumberNewFlowSubtitle().text = context?.resources?.getString(R.string.orange_number_selection_get_new_number_subtitle_text_hardgate)
        getKidsPlanCheckbox().visibility = View.GONE
        getKidsPlanQuestionMark().visibility = View.GONE
    }
    /**
     * Restores the standard title and option subtitles, shows the choose-phone text and divider,
     * and starts observing the plan description for the subtitle. The kids plan controls are
     * hidden for tablet plans or when override is true, and shown otherwise.
     */
    fun applyNumberSelectionLayout(override: Boolean?) {
        val activationViewModel: ActivationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        getCollapsingToolbarLayout().title = context?.resources?.getString(R.string.activation_orange_number_selection_page_title)
        observePlanDescription()
        getChoosePhoneText().visibility = View.VISIBLE
        getHeaderDivider().visibility = View.VISIBLE
        getNumberPortFlowSubtitle().text = context?.resources?.getString(R.string.orange_number_selection_keep_number_subtitle_text)
        getNumberNewFlowSubtitle().text = context?.resources?.getString(R.string.orange_number_selection_get_new_number_subtitle_text)
        if (activationViewModel.isTabletPlan.value == true) {
            getKidsPlanCheckbox().visibility = View.GONE
            getKidsPlanQuestionMark().visibility = View.GONE
        } else {
            // Comparing with true maps a null override to the false branch, so null shows the
            // checkbox.
            when (override == true) {
                true -> {
                    getKidsPlanCheckbox().visibility = View.GONE
                    getKidsPlanQuestionMark().visibility = View.GONE
                }

                false -> {
                    getKidsPlanCheckbox().visibility = View.VISIBLE
                    getKidsPlanQuestionMark().visibility = View.VISIBLE
                }
            }
        }

        getBackButton().setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
        }

    }
    // end region Lifecycle

    fun observePlanDescription() {
        val activationViewModel: ActivationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        val planName = activationViewModel.planDescription
        planName.observe(viewLifecycleOwner, Observer { planDescription ->
            val spannable = SpannableStringBuilder()
            spannable.append("For your ")
            // start marks where the bold part begins, so the span covers only the appended plan
            // text and not the "For your " prefix.
            val start = spannable.length
            planDescription?.let{
                when(planDescription){
                    "NOT_STARTED" -> spannable.append("selected plan")
                    else -> spannable.append(planDescription)
                }
            }
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            getParentalConsentSubtitleLabel().text = spannable
        })
    }
}
