/*
 * Runs the parental consent step of a kids plan activation: it shows a consent checkbox, a
 * disclaimer with links to policy documents, and contact labels, and it moves on only after the
 * consent is sent. Checking the box writes doesParentConsent into an ActivationViewModel shared
 * across the activity, and an observer on that value turns the continue button on or off. Tapping
 * continue calls patchKidsConsent, whose progress arrives through kidsPlanConsentLoadingStatus. A
 * second observer swaps the button for a loader while the call runs and navigates once it
 * succeeds. All view access goes through fragmentBinding, which works only between onCreateView
 * and onDestroyView.
 */
package com.norvator.mint.fragments.orange.kids_plan

import android.os.Build
import android.os.Bundle
import android.text.Spannable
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
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentParentalConsentBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.ActivationDisclaimerType
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

class ParentalConsentFragment : ActivationBaseFragment() {
    // =============================================================================================
    // Private variables
    // =============================================================================================
    private var binding: FragmentParentalConsentBinding? = null
    /**
     * The phone and email values below are handed unchanged to the activity's call and email
     * helpers when their labels are tapped.
     */
    private val supportPhoneNumber = "+15555550100"
    private val supportEmail = "privacy@support.example"
    // =============================================================================================
    // Callbacks
    // =============================================================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the keyboard hidden on entry and pans the window, rather than resizing it, if the
        // keyboard appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        or    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as ActivationActivity).setMainStatusBarColor()
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        binding = FragmentParentalConsentBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    // =============================================================================================
    // Override methods
    // =============================================================================================
    override fun reloadData() {}

    /**
     * Views must not be used after this point; any later fragmentBinding access throws instead of
     * touching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureCollapsingToolbar()
        // Only API levels at or above VANILLA_ICE_CREAM reach the call, so the outer R check never
        // decides anything alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }
        }
        // Scoped to the activity, so consent state and loading status are shared with the other
        // activation fragments.
        val viewModel: ActivationViewModel = ViewModelProvider(requireActivity()).get(
            ActivationViewModel::class.java
        )
        // Reset before the observers attach. LiveData hands the current value to a new observer,
        // so a SUCCESS left from an earlier visit would otherwise navigate away at once.
        viewModel.kidsPlanConsentLoadingStatus.value = LoadingStatus.NOT_STARTED
        AccountManagementTrackingManager.screenView(EventPropertyValue.kidsParentalConsent)
        fragmentBinding.tvParentConsentsDisclaimer.text = buildDisclaimerText()
        // Without LinkMovementMethod the ClickableSpans in the disclaimer would not receive taps.
        fragmentBinding.tvParentConsentsDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        fragmentBinding.ckbParentConsents.setOnClickListener {
            onCheckboxClick(viewModel, this, it)
        }
        fragmentBinding.orangeParentalConsentPolicyLabel.setOnClickListener {
            onPolicyClick(this, it)
        }
        fragmentBinding.orangeParentalConsentPhoneLabel.setOnClickListener {
            onPhoneClick(this, it)
        }
        fragmentBinding.orangeParentalConsentEmailLabel.setOnClickListener {
            onEmailClick(this, it)
        }
        // updateConsentUi force-unwraps the value, so doesParentConsent must never be posted as
        // null while this screen observes it.
        val observer = Observer<Boolean> {
            updateConsentUi(this, it)
        }
        // Bound to viewLifecycleOwner so callbacks stop at onDestroyView, before binding is
        // nulled.
        viewModel.doesParentConsent.observe(viewLifecycleOwner, observer)
        val loadingObserver = Observer<LoadingStatus> {
            onLoadingStatusChanged(this, viewModel, it)
        }
        viewModel.kidsPlanConsentLoadingStatus.observe(viewLifecycleOwner, loadingObserver)
        // The tap only starts the request; the screen reacts later through the loading status
        // observer.
        fragmentBinding.continueButton.setOnClickListener {
            onContinueClick(viewModel, it)
        }
        fragmentBinding.orangeParentalConsentBackButton.setUltraSafeOnClickListener {
            onBackClick(this, it)
        }
    }
    // =============================================================================================
    // Public methods
    // =============================================================================================
    val fragmentBinding: FragmentParentalConsentBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    // =============================================================================================
    // Internal methods
    // =============================================================================================
    private fun configureCollapsingToolbar() {
        fragmentBinding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        fragmentBinding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(
            requireContext(),
            R.font.proxima_nova_extrabold
        ))
        fragmentBinding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(
            requireContext(),
            R.font.proxima_nova_extrabold
        ))
    }

    /**
     * Builds " <title>," with a leading space and a trailing comma. For a 14-character title the
     * text has 16 characters. The clickable span covers indices 1 to 15, so it takes only the
     * title. Color and bold cover 0 to 15, so they also take the leading space. The comma stays
     * plain so buildDisclaimerText can remove it.
     */
    private fun createLinkSpan(documentType: ActivationDisclaimerType): SpannableString{
        val linkTitleText = " ${documentType.title},"
        val linkSpan = SpannableString(linkTitleText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each enum value opens its own document; if the host is not a MintBaseActivity,
                // the safe cast yields null and the tap does nothing.
                when (documentType) {
                    ActivationDisclaimerType.TERMS_AND_CONDITIONS -> (activity as? MintBaseActivity)?.openPlansTermsAndConditions()
                    ActivationDisclaimerType.VPC_NOTICE -> (activity as? MintBaseActivity)?.openVerifiableParentalConsent()
                    ActivationDisclaimerType.PRIVACY_POLICY -> (activity as? MintBaseActivity)?.openPrivacyPolicy()
                    ActivationDisclaimerType.ACCEPTABLE_USE_POLICY -> (activity as? MintBaseActivity)?.openAcceptableUsePolicy()
                    ActivationDisclaimerType.CHILDREN_PRIVACY_POLICY -> (activity as? MintBaseActivity)?.openChildrenPrivacyPolicy()
                }
            }

            // The superclass applies the default link styling; turning off the underline
            // afterwards leaves only the green bold look from the other spans.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        linkSpan.setSpan(
            clickableSpan,
            1,
            documentType.title.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linkSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.enabled_green, null)),
            0,
            documentType.title.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linkSpan.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            documentType.title.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return linkSpan
    }
    /**
     * Joins the four links into one sentence. Each link except the last is appended as is, so its
     * own comma separates it from the next. The last link is preceded by " and ", and then its
     * comma is cut off.
     */
    private fun buildDisclaimerText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val documentTypes = listOf(
            ActivationDisclaimerType.TERMS_AND_CONDITIONS,
            ActivationDisclaimerType.PRIVACY_POLICY,
            ActivationDisclaimerType.ACCEPTABLE_USE_POLICY,
            ActivationDisclaimerType.CHILDREN_PRIVACY_POLICY
        )
        spannableStringBuilder.append("By checking the box, I affirm the above statement is true, and that I have read and agree to Sample Carrier’s")
        for (documentType in documentTypes) {
            val link = createLinkSpan(documentType)
            // The position is found with indexOf, so this only finds the last item correctly while
            // every entry in the list is distinct; a repeated entry would match its first
            // position.
            if (documentTypes.indexOf(documentType) != documentTypes.lastIndex) {
                spannableStringBuilder.append(link)
            } else {
                spannableStringBuilder.append(" and ").append(link)
                // Drop the trailing comma of the last link
                spannableStringBuilder.replace(
                    spannableStringBuilder.length-1,
                    spannableStringBuilder.length,""
                )
            }
        }
        // Closes the sentence right after the final link, which now has no comma.
        spannableStringBuilder.append(" and that I am the age of majority and legally authorized to enter into those agreements.")
        return spannableStringBuilder
    }
    // =============================================================================================
    // Interaction callbacks
    // =============================================================================================
    private fun onCheckboxClick(viewModel: ActivationViewModel, fragment: ParentalConsentFragment, view: View) {
        viewModel.doesParentConsent.value =
            fragment.fragmentBinding.ckbParentConsents.isChecked
        AccountManagementTrackingManager.checkboxTermsSelection(viewModel.doesParentConsent.value)
    }
    private fun onPolicyClick(fragment: ParentalConsentFragment, view: View) {
        (fragment.activity as? MintBaseActivity)?.openChildrenPrivacyPolicy()
    }
    private fun onPhoneClick(fragment: ParentalConsentFragment, view: View) {
        (fragment.activity as? MintBaseActivity)?.makePhoneCall(fragment.supportPhoneNumber)
    }

    private fun onEmailClick(fragment: ParentalConsentFragment, view: View) {
        (fragment.activity as? MintBaseActivity)?.sendEmail(fragment.supportEmail, "", "")
    }

    /**
     * A false value disables continue and grays its text; true enables it with white text.
     */
    private fun updateConsentUi(fragment: ParentalConsentFragment, doesParentConsent: Boolean?) {
        fragment.fragmentBinding.ckbParentConsents.isChecked = doesParentConsent!!
        fragment.fragmentBinding.continueButton.isEnabled = doesParentConsent
        fragment.fragmentBinding.continueButton.setTextColor(
            fragment.resources.getColor(
                if (doesParentConsent) R.color.White
                else R.color.text_light_gray,
                null
            )
        )
    }

    /**
     * LOADING hides continue behind the loader. Any status other than LOADING or SUCCESS,
     * including null and NOT_STARTED, restores the continue button.
     */
    private fun onLoadingStatusChanged(fragment: ParentalConsentFragment, viewModel: ActivationViewModel, loadingStatus: LoadingStatus?) {
        when (loadingStatus) {
            LoadingStatus.LOADING -> {
                fragment.fragmentBinding.loaderButton.visibility = View.VISIBLE
                fragment.fragmentBinding.continueButton.visibility = View.GONE
            }
            LoadingStatus.SUCCESS -> {
                fragment.fragmentBinding.loaderButton.visibility = View.GONE
                fragment.fragmentBinding.continueButton.visibility = View.VISIBLE
                // On success the route depends on a stored flag. If "hasKidsPlanPaymentProcessed"
                // is true, the screen goes to number transfer in a port-in flow, or to ZIP
                // activation otherwise. If the flag is false or was never written, kids plan
                // authorization starts.
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    MainApplication.applicationContext()
                )
                if (sharedPreferences.getBoolean("hasKidsPlanPaymentProcessed", false)) {
                    // Comparing with true treats a null isPortInFlow the same as false, so it goes
                    // to ZIP activation.
                    if (viewModel.isPortInFlow.value == true) {
                        navigateSafe(fragment.findNavController(),
                            ParentalConsentFragmentDirections.actionOrangeTransferNumberFragment())
                    } else {
                        navigateSafe(fragment.findNavController(),
                            ParentalConsentFragmentDirections.actionZipActivationFragment())
                    }
                } else {
                    navigateSafe(fragment.findNavController(),
                        ParentalConsentFragmentDirections.actionStartKidsPlanAuthorization())
                }
            }
            else -> {
                fragment.fragmentBinding.loaderButton.visibility = View.GONE
                fragment.fragmentBinding.continueButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sending the consent and logging the tap happen together; navigation waits for the status to
     * reach SUCCESS.
     */
    private fun onContinueClick(viewModel: ActivationViewModel, view: View) {
        viewModel.patchKidsConsent()
        AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.kidPlanParentalConsentCTA, EventPropertyValue.kidPlanParentalConsentDestination, EventPropertyValue.kidPlanParentalConsentOrigin)
    }

    /**
     * Goes back one destination through the navigation helper and does not change any consent
     * state.
     */
    private fun onBackClick(fragment: ParentalConsentFragment, view: View) {
        popBackStackSafe(fragment.findNavController())
    }
}
