/*
 * Shows the signed-in user's plan screen: the active and next plan, a four-step payment schedule,
 * pricing and discounts, auto-renew state, multiline family role, warning banners, promo cards and
 * a web-view label loaded for the current plan. onViewCreated gets activity-scoped view models and
 * registers observers on the view lifecycle; most of them call populatePlanViews, which reads the
 * current view-model values and fills texts first, then sets visibility. Loading is shown two
 * ways: an inline card progress state (showLoadingState/showLoadedState) and a modal dialog
 * guarded by the progressShowing flag. The binding, and every view accessor built on it, exists
 * only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.graphics.Typeface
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintNavigationBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentMyPlanBinding
import com.norvator.mint.fragments.multiline.process.ProcessAutoRechargeErrorBottomSheetFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.PlanEventTracker
import com.norvator.mint.util.ToastMessageHelper
import com.norvator.mint.viewmodels.AuthenticationState
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.dashboard.TypeCTA
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.MyPlanModel
import com.norvator.mint.viewmodels.manage_plan.ToastConfirmationType
import timber.log.Timber

/**
 * Every view accessor in this class reads through binding, so any method that touches the UI must
 * run while the fragment's view exists. Observers are registered with viewLifecycleOwner, which
 * keeps their callbacks inside that window.
 */
class MyPlanFragment : MintNavigationBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, binding throws instead
     * of returning a stale view tree.
     */
    private var _binding: FragmentMyPlanBinding? = null

    /**
     * checkNotNull throws IllegalStateException with the message from R.string.errorBinding when
     * the view is gone. This covers calls from click listeners, callbacks or posted runnables that
     * arrive after onDestroyView.
     */
    val binding: FragmentMyPlanBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    /**
     * Shared with the activity's other fragments through ViewModelProvider(requireActivity()). It
     * is assigned in onViewCreated, populatePlanViews and startPaymentFlow; each assignment gets
     * the same activity-scoped instance. Reading it before the first assignment, for example
     * through listener or eventScreenName, throws UninitializedPropertyAccessException.
     */
    private lateinit var planViewModel: ManagePlanViewModel

    /**
     * True from the moment showLoadingDialog asks for the dialog until hideLoadingDialog runs.
     * hideLoadingDialog checks it so that it only dismisses a dialog this fragment showed.
     */
    private var progressShowing = false

    private fun getCollapsingToolbarLayout(): TitleCasedCollapsingToolbarLayout =
        binding.collapsingToolbarLayout

    /**
     * One dialog instance is reused for every loading phase. showLoadingDialog checks isAdded and
     * the "progress_dialog" tag before showing it again, so the same instance is never added
     * twice.
     */
    val loading = LoadingProgressFragment()

    private val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swiperefresh

    /**
     * Kept in sync by the dashboard isMHIAccount observer. The toggle listener reads it to decide
     * whether to send the settings tracking event.
     */
    var isMHIUser = false

    /**
     * Rebuilt by loadBroadbandLabel each time the current plan id arrives, and destroyed and
     * nulled in onDestroyView. It joins the container only after its page has finished loading.
     */
    private var broadbandLabelWebView: WebView? = null

    /**
     * Captured from the navigation destination label in onViewCreated. eventScreenName inserts it,
     * so it is an empty string in any event sent before that.
     */
    var originScreenName: String = ""

    /**
     * Handles the auto-recharge switch. Tracking goes first, and only for isMHIUser. Turning the
     * switch on while billing data is null but the header has loaded opens the payment sheet and
     * returns, so no auto-recharge request is posted. Otherwise a request is posted only when the
     * new state differs from autoRecharge. A null autoRecharge counts as off, so setting the
     * switch back to the stored value sends nothing. Example: autoRecharge true and isChecked true
     * makes no call.
     */
    var listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isMHIUser) {
            // The event gets the switch's visible text, "enabled" or "disabled", and the composed
            // screen name, which also reflects the auto-recharge state stored before this change.
            PlanEventTracker.getInstance().settingToggledEvent(
                buttonView.text.toString(),
                if (isChecked) "enabled" else "disabled",
                eventScreenName())
        }
        // Enabling auto-recharge without a payment method asks for one first
        if (isChecked && planViewModel.billingData.value == null &&
            planViewModel.headerObject.value != null) {
            // The sheet opens in the AUTO_RECHARGE checkout mode with the "errorNoPayment" message
            // key. It cannot be cancelled, so the user has to go through it to leave.
            val bottomSheet = PlanPurchaseBottomSheetFragment()
            bottomSheet.errorMessage = "errorNoPayment"
            bottomSheet.checkoutType = CheckoutType.AUTO_RECHARGE
            bottomSheet.isCancelable = false
            bottomSheet.show(childFragmentManager, "")
            // Records in the view model that the user asked for auto-recharge but had no payment
            // method. The switch state itself is not sent.
            planViewModel.arIntentNoPayment.value = true
            return@OnCheckedChangeListener
        }
        // Comparing against a stored value of exactly true treats null as off. A first "on" with
        // an unknown state is therefore still posted.
        if (isChecked != (planViewModel.autoRecharge.value == true)) {
            planViewModel.postAutoRecharge(isChecked)
            // The tracking call runs only together with a posted change, so a repeated toggle to
            // the same value logs nothing.
            AccountManagementTrackingManager.setAutoRenewal(
                if (isChecked) EventPropertyValue.enabled else EventPropertyValue.disabled,
                EventPropertyValue.myPlan)
        }
    }

    /**
     * Called from onViewCreated before the title is set. The same extrabold font is used for the
     * expanded and collapsed title, and the expanded text appearance comes from
     * R.style.ExpandedAppBar.
     */
    private fun setupCollapsingToolbar() {
        getCollapsingToolbarLayout().setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getCollapsingToolbarLayout().setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        getCollapsingToolbarLayout().setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
        })
    }

    /**
     * A null flag is treated as collapsed, so the first tap always expands. The
     * arePaymentDetailsExpanded observer in onViewCreated reacts by showing or hiding the
     * next-plan payment layouts and turning the arrow.
     */
    private fun togglePaymentDetails() {
        val value = planViewModel.arePaymentDetailsExpanded.value == true
        planViewModel.arePaymentDetailsExpanded.value = !value
    }

    /**
     * Same inversion for the active-plan details: null becomes true. updatePaymentDetailsExpanded
     * applies the result through its observer.
     */
    private fun toggleActivePaymentDetails() {
        planViewModel.isActivePaymentDetailsExpanded.value =
            !(planViewModel.isActivePaymentDetailsExpanded.value == true)
    }

    /**
     * The private accessors below are shortcuts into binding and carry the same rule: they are
     * valid only while the view exists.
     */
    private val appBarLayout: AppBarLayout
        get() = binding.appBarLayout
    private val bblLayout: LinearLayout get() = binding.bblLayout
    private val broadbandLabelContainer: FrameLayout get() = binding.broadbandLabelContainer
    private val broadbandLabelLoader: ProgressBar get() = binding.broadbandLabelLoader
    private val scrollView: NestedScrollView get() = binding.scrollView

    /**
     * isPaying wins over isPaid. Paying text is dark gray and bold, paid text is dark gray only,
     * and anything else is light gray. Every span covers the whole string. Example: ("2nd Payment:
     * PAID", true, false) comes out dark gray and not bold.
     */
    private fun styleStatusText(str: String, isPaid: Boolean, isPaying: Boolean): SpannableStringBuilder {
        val sb = SpannableStringBuilder(str)
        when {
            isPaying -> {
                val myColor = ForegroundColorSpan(resources.getColor(R.color.text_dark_gray, null))
                sb.setSpan(myColor, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val styleBold = StyleSpan(Typeface.BOLD)
                sb.setSpan(styleBold, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return sb
            }
            isPaid -> {
                val myColor = ForegroundColorSpan(resources.getColor(R.color.text_dark_gray, null))
                sb.setSpan(myColor, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return sb
            }
            else -> {
                val myColor = ForegroundColorSpan(resources.getColor(R.color.text_light_gray, null))
                sb.setSpan(myColor, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return sb
            }
        }
    }

    /**
     * Public view accessors. Each call goes through binding and throws once the view has been
     * destroyed.
     */
    val nextPlanLayout: LinearLayout get() = binding.nextPlanLayout
    val nextPlanName: TextView get() = binding.nextPlanName
    val paymentAmountDueLayout: LinearLayout get() = binding.paymentAmountDueLayout
    val paymentDetailsButton: ImageView get() = binding.paymentDetailsButton
    val paymentDetailsClickableLayout: LinearLayout get() = binding.paymentDetailsClickableLayout
    val paymentDetailsDiscount1Layout: LinearLayout get() = binding.paymentDetailsDiscount1
    val paymentDetailsDiscount1Text: TextView get() = binding.paymentDetailsDiscount1Text
    val paymentDetailsDiscount1Value: TextView get() = binding.paymentDetailsDiscount1Value
    val paymentDetailsDiscount2Layout: LinearLayout get() = binding.paymentDetailsDiscount2
    val paymentDetailsDiscount2Text: TextView get() = binding.paymentDetailsDiscount2Text
    val paymentDetailsDiscount2Value: TextView get() = binding.paymentDetailsDiscount2Value
    val paymentDetailsLayout: LinearLayout get() = binding.paymentDetailsLayout
    val paymentDetailsRenewalLabel: TextView get() = binding.paymentDetailsRenewalLabel
    val promoWarningCard: LinearLayout
        get() = binding.promoWarningCard
    val promoWarningSubtitle: AppCompatTextView
        get() = binding.promoWarningSubtitle
    val promoRemotePushCard: LinearLayout
        get() = binding.remotePromoPushCard
    val remotePromoPushSubtitle: AppCompatTextView
        get() = binding.remotePromoPushSubtitle
    val activePlanEditButton: TextView
        get() = binding.activePlanEditButton
    val activePlanExpiration: TextView
        get() = binding.activePlanExpiration
    val currentPlanLayout: ConstraintLayout
        get() = binding.currentPlanLayout
    val mainView: CoordinatorLayout
        get() = binding.mainView
    val myPlanCardContinueButton: AppCompatButton
        get() = binding.myPlanCardContinueButton
    /**
     * Reached from the warning card's button. It passes the value of CheckoutType.NONE as the
     * navigation argument, unlike startPaymentFlow, which passes RECHARGE.
     */
    private fun openAddPayment() {
        val action = MyPlanFragmentDirections.actionAddPaymentFragment(CheckoutType.NONE.value)
        findNavController().navigateSafe(action)
    }
    /**
     * Builds the screen name used by the tracking calls. Example: an internet user with
     * originScreenName "My Plan" and auto-recharge on gives "MHI  My Plan - AR On", with two
     * spaces because the prefix already ends in one. A null isInternetUser takes the "Wireless "
     * prefix.
     */
    fun eventScreenName(): String {
        val lineType =
            if (DataLayerManager.getInstance().isInternetUser.value == true) "MHI " else "Wireless "
        return lineType + " " + originScreenName + " - AR " +
                if (planViewModel.autoRecharge.value == true) "On" else "Off"
    }
    val myPlanCardProgressBar: ProgressBar
        get() = binding.myPlanCardProgressBar
    val myPlanCardWarning: LinearLayout
        get() = binding.myPlanCardWarning
    val myPlanCardWarningButton: AppCompatImageButton
        get() = binding.myPlanCardWarningButton
    val myPlanCardWarningTitle: TextView
        get() = binding.myPlanCardWarningTitle
    val myPlanCardWarningTitleNoIcon: TextView
        get() = binding.myPlanCardWarningTitleNoIcon
    val nextPlanDuration: TextView
        get() = binding.nextPlanDuration
    val nextPlanEditButton: TextView
        get() = binding.nextPlanEditButton

    /**
     * Hides the primary and secondary member warnings
     */
    fun hideMemberWarnings() {
        // showLoadingState and showLoadedState both start with this call, so neither state ever
        // leaves a member warning visible.
        binding.primaryMemberWarning.visibility = View.GONE
        binding.secondaryMemberWarning.visibility = View.GONE
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it from any other thread.
     * Callers can therefore come from background work. requireActivity throws if the fragment has
     * already been detached.
     */
    fun showLoadingState() {
        requireActivity().runOnUiThread {
            hideMemberWarnings()
            binding.multilineFamilyStatusContainer.visibility = View.GONE
            myPlanCardWarning.visibility = View.GONE
            currentPlanLayout.visibility = View.GONE
            nextPlanLayout.visibility = View.GONE
            bblLayout.visibility = View.GONE
            // Only the card's progress bar stays visible. The sections hidden here come back
            // through showLoadedState and the populate methods.
            myPlanCardProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes showLoadingState, with two exceptions. A suspended plan keeps its current-plan
     * section hidden. The label section is only ever turned on here, never off. The multiline
     * family container is not restored here; populateMultilineFamilyStatus sets it.
     */
    fun showLoadedState() {
        requireActivity().runOnUiThread {
            hideMemberWarnings()
            myPlanCardProgressBar.visibility = View.GONE
            // Anything other than exactly true for isSuspended counts as not suspended, including
            // a value that has not loaded yet.
            if (planViewModel.isSuspended.value != true) {
                currentPlanLayout.visibility = View.VISIBLE
            } else {
                currentPlanLayout.visibility = View.GONE
            }
            nextPlanLayout.visibility = View.VISIBLE
            if (planViewModel.isBBLabelVisible.value == true) {
                bblLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Three guards prevent a second show: the flag, the instance's isAdded, and a fragment already
     * registered under the tag. Several observers can emit LOADING close together (plan loading
     * and auto-recharge processing), and show() commits asynchronously, so isAdded alone can still
     * be false just after a show. The pull-to-refresh spinner is stopped so that only one
     * indicator is on screen.
     */
    private fun showLoadingDialog() {
        if (!progressShowing && !loading.isAdded &&
            childFragmentManager.findFragmentByTag("progress_dialog") == null
        ) {
            swipeRefreshLayout.isRefreshing = false
            progressShowing = true
            // The dialog cannot be dismissed by the user, so it only closes through
            // hideLoadingDialog.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    /**
     * Called for SUCCESS, ERROR and other non-loading statuses. When progressShowing is false,
     * nothing is dismissed, so a dialog shown by other code under the same tag is left alone.
     */
    private fun hideLoadingDialog() {
        if (progressShowing) {
            loading.dismiss()
        }
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // cleared, so the next LOADING state can show the dialog again.
        progressShowing = false
        // Fail-safe
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Throws away the previous label first: it is removed from the container and destroyed before
     * a new WebView is built for the given plan. The address is the broadband_label_url string
     * resource with the plan id appended. Every later step uses safe calls, so if construction
     * fails the settings and loading steps are skipped without an exception.
     */
    private fun loadBroadbandLabel(plan: String) {
        if (broadbandLabelWebView != null) {
            broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
        }
        // Consume move events on the label
        try {
            broadbandLabelWebView = WebView(requireContext())
            broadbandLabelWebView?.isFocusable = false
            broadbandLabelWebView?.isFocusableInTouchMode = false
            // Returning true only for ACTION_MOVE consumes drags inside the label. Taps and other
            // events return false, so links in the page still receive them.
            broadbandLabelWebView?.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_MOVE
            }
        } catch (e: Exception) {}
        broadbandLabelWebView?.settings?.javaScriptEnabled = true
        broadbandLabelWebView?.settings?.domStorageEnabled = true
        broadbandLabelWebView?.settings?.setSupportMultipleWindows(false)
        // The request starts here. The clients are assigned on the next lines, in the same
        // main-thread run and before any page callback can be delivered.
        broadbandLabelWebView?.loadUrl(requireContext().getString(R.string.broadband_label_url) + plan)
        broadbandLabelWebView?.webChromeClient = object : WebChromeClient() {}
        broadbandLabelWebView?.webViewClient = object : WebViewClient() {
            // The view is added to the container, and the loader swapped for it, only once the
            // page has loaded, so a half-rendered page is never shown.
            override fun onPageFinished(wv: WebView, url: String) {
                super.onPageFinished(wv, url)
                // Get Dimensions
                var layoutParams: FrameLayout.LayoutParams? = null
                // Runs a script that reads the data-height attribute of the first element whose
                // class contains CardLabel_container. Its callback arrives on the main thread and
                // sizes the view as MATCH_PARENT by WRAP_CONTENT.
                wv.evaluateJavascript(
                    "document.querySelectorAll(`[class*=CardLabel_container]`)[0]" +
                            ".getAttribute('data-height')") {
                    try {
                        if (layoutParams == null) {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        // onPageFinished can fire more than once for one WebView. Adding a view
                        // that already has a parent throws IllegalStateException, so the view is
                        // added only while the container is empty.
                        if (broadbandLabelContainer.childCount == 0) {
                            broadbandLabelContainer.addView(wv, layoutParams)
                        }
                        // Show webview and hide loading indicator
                        broadbandLabelContainer.visibility = View.VISIBLE
                        broadbandLabelLoader.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Network-level load failures are only logged. The loader stays visible, because
                // the container is revealed only from onPageFinished.
                Timber.w("WebView Error: %s", error!!.description)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses are logged with their code. Page handling continues, so
                // onPageFinished may still reveal the label.
                Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
            }

            // Decides who handles a link inside the label. Any address starting with "http", which
            // includes "https", goes to the activity's openURL. "sms:" links are dropped.
            // Addresses starting with "tel" go to makePhoneCall. Returning true stops the WebView
            // from loading the address itself; false lets it load. When the context is not a
            // MainActivity, http and tel links are still consumed with no action.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return when {
                    url.startsWith("http") -> {
                        // Open links through the main activity
                        if (context is MainActivity) (context as MainActivity).openURL(url)
                        true
                    }
                    url.startsWith("sms:") -> {
                        // Disregard without launching the text
                        true
                    }
                    url.startsWith("tel") -> {
                        // Start a call through the main activity
                        if (context is MainActivity) (context as MainActivity).makePhoneCall(url)
                        true
                    }
                    else -> {
                        // Any other scheme is loaded by the WebView in place.
                        false
                    }
                }
            }
        }
    }

    /**
     * The single refresh point used by most observers. It re-reads every value on each call and
     * overwrites texts and visibilities, so repeated calls are harmless. Nothing happens until
     * headerObject is set. The internet sub-account is used only when the dashboard reports that
     * account type and the sub-account exists; otherwise the main account is used. All steps are
     * skipped if that account has no plan.
     */
    fun populatePlanViews() {
        planViewModel =
            ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        val familyViewModel: FamilyViewModel =
            ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        val dashboardViewModel: DashboardViewModel =
            ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

        val headerObject = planViewModel.headerObject.value
        // Without a header, every view keeps whatever the last successful pass wrote.
        if (headerObject != null) {
            val secondaryContract = familyViewModel.secondaryResult.value
            val plan = if (dashboardViewModel.isMHIAccount.value == true &&
                planViewModel.planSummary.value?.account?.internet != null) {
                planViewModel.planSummary.value?.account?.internet
            } else {
                planViewModel.planSummary.value?.account
            }
            try {
                // The chosen account's contractPeriod drives the schedule and every visibility
                // rule below. It may be null; each callee decides how to treat a null.
                if (plan?.plan != null) {
                    val period = plan.plan?.contractPeriod
                    // Content passes run first and the two visibility passes last, all in one try.
                    // An exception such as a !! on a missing date stops the remaining steps, and
                    // the views keep their earlier state.
                    populateActivePlan(headerObject, period)
                    populateActivePlanSection(headerObject, period, secondaryContract)
                    populateNextPlan(headerObject, period)
                    populateNextPlanPaymentDetails(headerObject, secondaryContract)
                    populatePlanAutoRenew(headerObject)
                    populateMultilineFamilyStatus(headerObject)
                    updateActivePlanVisibility(headerObject, period, secondaryContract)
                    updateNextPlanVisibility(headerObject, period, secondaryContract)
                }
            } catch (e: Exception) {
                Timber.w(e, "My Plan population exception: ")
            }
        }
    }

    /**
     * Populates the active plan header info
     */
    fun populateActivePlan(header: MyPlanModel, period:Int?) {
        val hasActivePlan =
            planViewModel.currentPlan.value?.contractDisplayName != null
        val hasNextPlan =
            planViewModel.nextPlan.value?.contractDisplayName != null
        val isContractDissolved = if (hasActivePlan) {
            (planViewModel.hasNextPlan.value == false && !hasNextPlan) &&
                    (period ?: 0) < 3
        } else {
            false
        }

        // The header's plan name is shown whether or not a contract plan is active.
        binding.activePlanName.text = header.currentPlanName

        // An active contract plan shows the header's expiration text. Otherwise the account's
        // auto-renew date, divided by 1000, is formatted. A missing date throws and ends the
        // population pass.
        if (hasActivePlan) {
            activePlanExpiration.text = header.activePlanExpirationDate
        } else {
            activePlanExpiration.text = MintHelper.formatPlanSpecificDateTime(
                planViewModel.planSummary.value?.account?.plan?.autoRenewDate!! / 1000)
        }
        // The label is written only when an active plan has a known period. Example: period 2
        // fills the status string with 2.
        if (hasActivePlan && period != null) {
            // A period of zero is shown as the 4th payment
            binding.activePlanPaymentLabel.text = resources.getString(
                R.string.my_plan_payment_cycle_status_text,
                if (period != 0) period else 4)
        } else if (!hasActivePlan) {
            // With no active plan, isContractDissolved is always false here, so the header's month
            // text is used. That call also replaces the expiration text written just above with
            // the header's activePlanExpirationDate.
            populateActivePlanDuration(header, isContractDissolved)
        }
    }

    /**
     * Display pricing for the active plan
     */
    fun populateActivePlanPricing(
        secondary: MultilineSecondaryResult?,
        isSecondary: Boolean,
        isContractDissolved: Boolean
    ) {
        // Calculate Billing
        val renewalBalance = planViewModel.account.value?.plan?.renewalBalance ?: 0

        // Renewal Discount/Balance
        val renewalAmount = (if (renewalBalance > 0) "-" else "") +
                "$${MintHelper.centsToDollarsWithTwoDecimals(renewalBalance)}"

        // Amount Due
        val invoiceTotal =
            planViewModel.planSummary.value?.account?.payment?.total ?: 0
        // The renewal balance comes from account.plan, while the total and amount below come from
        // account.payment. Any missing value falls back to 0 before formatting. A positive renewal
        // balance gets a leading minus sign; zero or a negative balance is shown without one.
        val totalDue =
            "$${MintHelper.centsToDollarsWithTwoDecimals(invoiceTotal)}"

        // Amount
        val invoiceAmount =
            planViewModel.planSummary.value?.account?.payment?.amountDue ?: 0
        val amount =
            "$${MintHelper.centsToDollarsWithTwoDecimals(invoiceAmount)}"

        // All three prices are written on every call, even when updateActivePlanVisibility hides
        // them.
        binding.activePlanRenewalPrice.text = renewalAmount
        binding.activePlanAmountDuePrice.text = totalDue
        binding.activePlanAmountPrice.text = amount

        // Set Discount if applicable
        if (planViewModel.planSummary.value?.account?.payment?.promos?.isNotEmpty() == true &&
            !isContractDissolved) {
            // The discount row shows only the first promo's name and amount, even when several
            // promos exist. A positive discount gets a leading minus sign, the same rule as the
            // renewal balance.
            try {
                val promo =
                    planViewModel.planSummary.value?.account?.payment?.promos?.first()
                // A first promo without a discountAmount hides the label, text and price together,
                // so the row is never partly visible.
                if (promo?.discountAmount != null) {
                    binding.activePlanDiscountLabel.visibility =
                        View.VISIBLE
                    var combinedPromoNames = ""
                    planViewModel.planSummary.value?.account?.payment?.promos?.forEach { p ->
                        combinedPromoNames += "(${p.displayName})\n"
                    }
                    binding.activePlanDiscountText.text = "(${promo.displayName})"
                    binding.activePlanDiscountPrice.text = if (promo.discountAmount!! > 0)
                        "-$${MintHelper.centsToDollarsWithTwoDecimals(promo.discountAmount!!)}"
                    else
                        "$${MintHelper.centsToDollarsWithTwoDecimals(promo.discountAmount!!)}"
                    binding.activePlanDiscountPrice.visibility = View.VISIBLE
                    binding.activePlanDiscountText.visibility = View.VISIBLE
                } else {
                    binding.activePlanDiscountLabel.visibility =
                        View.GONE
                    binding.activePlanDiscountPrice.visibility = View.GONE
                    binding.activePlanDiscountText.visibility =
                        View.GONE
                }
            } catch (e: Exception) {
                Timber.w(e, "My Plan population exception: ")
            }
        } else {
            // With no promos, or once the contract is dissolved, the discount row is hidden.
            binding.activePlanDiscountLabel.visibility =
                View.GONE
            binding.activePlanDiscountPrice.visibility = View.GONE
            binding.activePlanDiscountText.visibility =
                View.GONE
        }

        // The tappable callout is written only for a secondary member with a loaded secondary
        // result and auto-recharge not exactly on. LinkMovementMethod is required for the
        // ClickableSpan in the text to receive taps. Whether the callout is shown is decided in
        // updateActivePlanVisibility.
        if (secondary != null && isSecondary) {
            if (planViewModel.autoRecharge.value != true) {
                binding.secondaryActivePlanCalloutText.movementMethod =
                    LinkMovementMethod.getInstance()
                binding.secondaryActivePlanCalloutText.text =
                    buildSecondaryCalloutText(secondary.primaryName)
            }
        }
    }

    /**
     * Checks contract state and populates the duration views for the Next Plan section
     */
    fun populateNextPlan(header: MyPlanModel, period: Int?) {
        // The same dissolved-contract rule as in populateActivePlan, computed again from the
        // current view-model values.
        val hasActivePlan =
            planViewModel.currentPlan.value?.contractDisplayName != null
        val hasNextPlan =
            planViewModel.nextPlan.value?.contractDisplayName != null
        val isContractDissolved = if (hasActivePlan) {
            (planViewModel.hasNextPlan.value == false && !hasNextPlan) &&
                    (period ?: 0) < 3
        } else {
            false
        }

        // A missing next plan leaves the name text null, which a TextView shows as empty.
        nextPlanName.text = planViewModel.nextPlan.value?.displayName
        // The header's expiration is used when it is not blank and there is either no active plan
        // or a dissolved contract. Otherwise the account's auto-renew date is formatted, and a
        // missing date throws into populatePlanViews' catch.
        if (header.activePlanExpirationDate.isNotBlank() &&
            (!hasActivePlan || isContractDissolved)) {
            nextPlanDuration.text = header.activePlanExpirationDate
        } else {
            nextPlanDuration.text = MintHelper.formatPlanSpecificDateTime(
                planViewModel.planSummary.value?.account?.plan?.autoRenewDate!! / 1000)
        }

        // The pay-over-time label is written only when a next plan has a display name. Otherwise
        // the earlier text stays, and its visibility is set in updateNextPlanVisibility.
        if (hasNextPlan) {
            binding.nextPlanPaymentLabel.text = resources.getString(
                R.string.my_plan_pay_over_time_status_text)
        }
    }

    /**
     * Checks the contract state and adjusts active plan duration
     */
    fun populateActivePlanDuration(header: MyPlanModel, isContractDissolved: Boolean) {
        // A dissolved contract shows "<currentMonth> of <contractRenewalPeriodCount>". Example:
        // month 2 of a 3-period contract reads "2 of 3". Otherwise the header's prepared month
        // text is used.
        val currentMonth =
            if (isContractDissolved) {
                "${planViewModel.account.value?.plan?.currentMonth} " +
                        "of ${planViewModel.currentPlan.value?.contractRenewalPeriodCount}"
            } else {
                header.currentPlanMonth
            }
        val expiration = header.activePlanExpirationDate

        // This also overwrites activePlanExpiration. Whichever of this method and
        // populateActivePlan runs last decides that text, and for the no-active-plan case this one
        // runs last.
        binding.activePlanDuration.text = currentMonth
        binding.activePlanExpiration.text = expiration
    }

    /**
     * Shows the family status for multiline accounts and the
     * next plan contract callout.
     */
    fun populateMultilineFamilyStatus(header: MyPlanModel) {
        // Setup Multiline
        val hasNextPlan =
            planViewModel.nextPlan.value?.contractDisplayName != null
        // A null isPrimary takes the secondary strings, just like false.
        val isPrimary = header.multiline?.isPrimary
        val isMultiline = header.multiline != null
        // The next-plan contract callout needs both a named next plan and a multiline header.
        val showNextPlanContractCallout = hasNextPlan && isMultiline

        binding.multilineFamilyStatusContainer.visibility =
            if (isMultiline) View.VISIBLE else View.GONE
        binding.nextPlanCalloutText.visibility =
            if (showNextPlanContractCallout) View.VISIBLE else View.GONE
        if (isMultiline) {
            // Fetched here so the click listener can hand it to openFamily. Re-registering
            // replaces the previous listener on each refresh, so taps never stack.
            val familyViewModel:FamilyViewModel =
                ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
            binding.multilineFamilyStatus.text =
                resources.getString(
                    if (isPrimary == true) R.string.my_plan_primary_family_status
                    else R.string.my_plan_secondary_family_status)
            binding.multilineFamilyStatusChangeLink.text =
                resources.getString(
                    if (isPrimary == true) R.string.my_plan_family_status_link_primary_text
                    else R.string.my_plan_family_status_link_secondary_text)
            binding.multilineFamilyStatusChangeLink.setOnClickListener {
                openFamily(familyViewModel)
            }
        }
    }

    /**
     * Shared entry for the continue buttons, the pay-early buttons and the "tap here" span. The
     * CTA is tracked first. An expired card opens the purchase sheet with CheckoutType.NONE.
     * Otherwise the flow navigates to plan confirmation with RECHARGE. The view model is fetched
     * again so the method also works when invoked from a span.
     */
    fun startPaymentFlow() {
        AccountManagementTrackingManager.ctaInteraction(
            EventPropertyValue.makePayment,
            EventPropertyValue.confirmPurchase,
            EventPropertyValue.myPlan)
        planViewModel =
            ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        if (planViewModel.isCardExpired.value == true) {
            val bottomSheet = PlanPurchaseBottomSheetFragment()
            bottomSheet.checkoutType = CheckoutType.NONE
            bottomSheet.show(childFragmentManager, "")
        } else {
            val action = MyPlanFragmentDirections.actionConfirmPlanFragment(
                CheckoutType.RECHARGE.value)
            findNavController().navigateSafe(action)
            // This runs after the navigation call, so currentDestination's label in the tracking
            // event is read from the controller's state after navigating.
            val isMHI = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
                .isMHIAccount.value == true
            if (isMHI) {
                PlanEventTracker.getInstance().elementTappedEvent(
                    myPlanCardContinueButton.text.toString(),
                    resources.getResourceName(myPlanCardContinueButton.id),
                    findNavController().currentDestination?.label.toString(),
                    eventScreenName()
                )
            }
        }
    }

    /**
     * The family flag is cleared before navigating so that the family screen does not reset its
     * back navigation for this entry.
     */
    private fun openFamily(familyViewModel: FamilyViewModel) {
        familyViewModel.resetBackNavigation = false
        val action =
            MyPlanFragmentDirections.actionOpenMintFamily()
        findNavController().navigateSafe(action)
    }

    /**
     * Fills the active-plan block. With an active contract plan it builds the schedule, adds
     * pricing when the period is 0 to 3 and payment data exists, and shows the duration text only
     * for a dissolved contract. Without one, it shows just the duration text.
     */
    fun populateActivePlanSection(
        header: MyPlanModel,
        period: Int?,
        secondary: MultilineSecondaryResult?
    ) {
        val hasActivePlan =
            planViewModel.currentPlan.value?.contractDisplayName != null
        val hasNextPlan =
            planViewModel.nextPlan.value?.contractDisplayName != null
        val isContractDissolved = if (hasActivePlan) {
            (planViewModel.hasNextPlan.value == false && !hasNextPlan) &&
                    (period ?: 0) < 3
        } else false

        val isSecondary = header.isSecondary

        if (hasActivePlan) {
            val payment = planViewModel.planSummary.value?.account?.payment
            // A missing contractPaymentDueDate throws here, even when header.planExpiration would
            // have supplied the date. The exception ends the whole population pass.
            val day =
                planViewModel.planSummary.value?.account?.plan?.contractPaymentDueDate!!
            // The due date passed into the schedule prefers the header's planExpiration and falls
            // back to the contract due date divided by 1000. Both are formatted without a year.
            populatePaymentSchedule(
                period,
                if (header.planExpiration != null)
                    MintHelper.formatPlanSpecificNoYearDateTime(header.planExpiration)
                else
                    MintHelper.formatPlanSpecificNoYearDateTime(day / 1000))
            // Pricing needs a period from 0 to 3 and a payment object. Example: a null period
            // leaves the previous prices in place.
            if (period != null && period in 0..3 && payment != null) {
                populateActivePlanPricing(
                    secondary, isSecondary, isContractDissolved)
            }
            if (isContractDissolved) {
                populateActivePlanDuration(header, isContractDissolved)
            }
        } else { // or display the duration if the contract ends
            populateActivePlanDuration(header, isContractDissolved)
        }
    }

    /**
     * Decides which active-plan views show. pendingMultilineSecondary is true for a multiline
     * header that is neither primary nor pending. needsPayment is true for periods 0 to 2, or for
     * period 3 when the header allows recharge. Example: period 3 without recharge is false;
     * period 1 is always true.
     */
    fun updateActivePlanVisibility(
        header: MyPlanModel,
        period: Int?,
        secondary: MultilineSecondaryResult?
    ) {
        val hasActivePlan =
            planViewModel.currentPlan.value?.contractDisplayName != null
        val hasNextPlan =
            planViewModel.nextPlan.value?.contractDisplayName != null
        val pendingMultilineSecondary =
            (header.multiline != null &&
                    (!header.multiline!!.isPrimary && !header.multiline!!.isPending))
        val canReactivate = planViewModel.headerObject.value?.canRecharge == true
        val isAutoRecharge = planViewModel.autoRecharge.value == true
        val needsPayment = (period != null && period in 0..2) ||
                (period == 3 && canReactivate)
        val isContractDissolved = if (hasActivePlan) {
            (planViewModel.hasNextPlan.value == false && !hasNextPlan) &&
                    (period ?: 0) < 3
        } else false

        // Edit Visibility
        when {
            // The order of the when matters. The secondary case is checked first, then an empty or
            // null list of cleared immediate plans. Only when both fail does the edit link show.
            secondary != null && pendingMultilineSecondary -> {
                activePlanEditButton.visibility = View.GONE
            }
            planViewModel.clearedImmediatePlans.value.isNullOrEmpty() -> {
                activePlanEditButton.visibility = View.GONE
            }
            else -> {
                activePlanEditButton.visibility = View.VISIBLE
            }
        }

        // Contract Breakdown Visibility
        binding.activeContractBreakdownLayout.visibility =
            if (hasActivePlan && !isContractDissolved) View.VISIBLE else View.GONE
        // The schedule label always follows the breakdown layout, which shows only for an active,
        // non-dissolved contract.
        binding.activePlanContractPaymentsScheduleLabel.visibility =
            binding.activeContractBreakdownLayout.visibility

        // Active Plan Continue Button
        binding.activePlanContinueButtonLayout.visibility =
            if (hasActivePlan && isContractDissolved) {
                if (planViewModel.autoRecharge.value == true) View.GONE else View.VISIBLE
            } else if (!hasActivePlan || isAutoRecharge || !header.canRecharge || pendingMultilineSecondary) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Non-Contract Plan Details
        binding.nonContractPlanDetailsContainer.visibility =
            if (hasActivePlan && !isContractDissolved) View.GONE else View.VISIBLE

        // Active plan payment details
        binding.activePlanPaymentDetailsContainer.visibility =
            if (hasActivePlan) {
                // This is the needsPayment rule, applied only with an active plan. Example: period
                // 3 with recharge allowed shows the details; period 3 without it hides them.
                if ((period != null && period in 0..2) ||
                    (period == 3 && canReactivate)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else View.GONE
        // The amounts and their labels show with the payment details
        for (detail in listOf(binding.activePlanAmountDueLabel, binding.activePlanAmountDuePrice,
            binding.activePlanAmountLabel, binding.activePlanAmountPrice,
            binding.activePlanRenewalLabel, binding.activePlanRenewalPrice)) {
            // The six amount views copy the container's visibility, so they never show inside a
            // hidden container.
            detail.visibility = binding.activePlanPaymentDetailsContainer.visibility
        }

        // INVISIBLE rather than GONE keeps the divider's space in the layout when no payment is
        // needed.
        binding.bottomActiveBreakdownDivider.visibility =
            when(hasActivePlan && needsPayment) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }

        // Callout Messaging
        binding.activePlanCalloutText.visibility =
            if (hasActivePlan && !isContractDissolved) View.VISIBLE else View.GONE

        // Active Plan Payment Label
        binding.activePlanPaymentLabel.visibility =
            if (hasActivePlan && !isContractDissolved) View.VISIBLE else View.GONE

        // Secondary Multiline Callout Text
        binding.secondaryActivePlanCalloutText.visibility =
            if (hasActivePlan && secondary != null && pendingMultilineSecondary) {
                if (planViewModel.autoRecharge.value != true && header.canRecharge)
                    View.VISIBLE
                else
                    View.GONE
            } else {
                View.GONE
            }

        // Pay early button
        binding.activePlanAutoRenewPayEarlyButton.visibility =
            if (header.canRecharge) View.VISIBLE else View.GONE

        // Auto-Renew container & button
        binding.activePlanAutoRenewContainer.visibility =
            if (!hasActivePlan ||
                (if (isAutoRecharge) !needsPayment else (!needsPayment || header.canRecharge))
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Decides which next-plan views show. It uses the same secondary and dissolved-contract rules
     * as the active pass and adds suspension and the renewal balance versus amount comparison.
     */
    fun updateNextPlanVisibility(
        header: MyPlanModel,
        period: Int?,
        secondary: MultilineSecondaryResult?
    ) {
        val hasActivePlan =
            planViewModel.currentPlan.value?.contractDisplayName != null
        val hasNextPlan =
            planViewModel.nextPlan.value?.contractDisplayName != null
        val pendingMultilineSecondary =
            (header.multiline != null &&
                    (!header.multiline!!.isPrimary && !header.multiline!!.isPending))
        val canReactivate = planViewModel.headerObject.value?.canRecharge == true
        val isContractDissolved = if (hasActivePlan) {
            (planViewModel.hasNextPlan.value == false && !hasNextPlan) &&
                    (period ?: 0) < 3
        } else false
        val dashboardViewModel =
            ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

        // Secondary Multiline Information (places message instead of edit link)
        if (secondary != null && pendingMultilineSecondary) {
            nextPlanEditButton.visibility = View.GONE
            binding.secondaryNextPlanCalloutText.visibility =
                if (!hasActivePlan) {
                    if (planViewModel.autoRecharge.value != true)
                        View.VISIBLE
                    else
                        View.GONE
                } else {
                    View.GONE
                }
        } else { // Show Edit Link
            // Outside the secondary state, tablet users still get no edit link. The secondary
            // callout is always hidden on this path.
            nextPlanEditButton.visibility =
                if (dashboardViewModel.isTabletUser.value == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.secondaryNextPlanCalloutText.visibility = View.GONE
        }

        // Display layouts based on expiration state
        binding.nextPlanPaymentDetailsLayout.visibility =
            if (!hasActivePlan || (period == 3 && !canReactivate)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.nextPlanPaymentLabel.visibility =
            if (hasNextPlan && !isContractDissolved) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val autoRecharge = planViewModel.autoRecharge.value == true

        val warning = planViewModel.isSuspended.value == true
        // needsRecharge is true when the renewal balance is at most the renewal amount. Example:
        // balance 500 with amount 2000 is true. The !! throws while headerObject is null, which
        // populatePlanViews catches.
        val needsRecharge =
            planViewModel.headerObject.value!!.renewalBalanceValue <=
                    planViewModel.headerObject.value!!.renewalAmountValue

        binding.nextPlanAutoRenewPayEarlyButton.visibility =
            if (header.canRecharge) View.VISIBLE else View.GONE

        // Auto-Renew container & button
        binding.nextPlanAutoRenewContainer.visibility =
            if (autoRecharge && (!hasActivePlan || (period == 3 && !canReactivate))) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The layout and the button below share one rule. Both show only when there is no active
        // plan, the account is not in the secondary state, and one of these holds: auto-recharge
        // off, a suspended plan, or recharge not allowed while the balance exceeds the amount.
        // Example: no active plan and auto-recharge off shows them.
        binding.myPlanCardContinueButtonLayout.visibility =
            if (!pendingMultilineSecondary && (!autoRecharge || warning ||
                        (!header.canRecharge && !needsRecharge)) && !hasActivePlan) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.myPlanCardContinueButton.visibility =
            if (!pendingMultilineSecondary && (!autoRecharge || warning ||
                        (!header.canRecharge && !needsRecharge)) && !hasActivePlan) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * For a period p from 1 to 3, payments 1 to p are shown as paid. Payment p+1 is shown as due
     * on paymentDueDate when the header allows recharge, and as paid otherwise. The rest are
     * pending. Any other period, including 0 and null, puts the first payment in that due-or-paid
     * slot and leaves the rest pending. Paid rows get a green dot and all other rows an empty dot.
     */
    fun populatePaymentSchedule(period: Int?, paymentDueDate:String?) {
        val showPaymentNow =
            planViewModel.headerObject.value?.canRecharge == true
        when (period) {
            1 -> {
                // The paid text is built by putting the payment's ordinal string into the paid
                // template.
                binding.firstPaymentDueText.text = styleStatusText(
                    resources.getString(
                        R.string.my_plan_plan_paid_payment_text,
                        resources.getString(R.string.my_plan_plan_first_payment_text)),true, false)
                binding.firstPaymentIndicator.setImageResource(R.drawable.ic_green_dot)

                if (showPaymentNow) {
                    // The due template takes the ordinal and the due date. Only due rows use
                    // paymentDueDate.
                    binding.secondPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_payment_due_text,
                            resources.getString(R.string.my_plan_plan_second_payment_text),
                            paymentDueDate),false, true)
                    binding.secondPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
                } else {
                    binding.secondPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_paid_payment_text,
                            resources.getString(R.string.my_plan_plan_second_payment_text)),true, false)
                    binding.secondPaymentIndicator.setImageResource(R.drawable.ic_green_dot)
                }

                binding.thirdPaymentDueText.text = styleStatusText(
                    resources.getString(R.string.my_plan_plan_third_payment_text), false, false)
                binding.thirdPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)

                binding.fourthPaymentDueText.text = styleStatusText(
                    resources.getString(R.string.my_plan_plan_fourth_payment_text), false, false)
                binding.fourthPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
            }
            2 -> {
                binding.firstPaymentDueText.text = styleStatusText(
                    resources.getString(
                        R.string.my_plan_plan_paid_payment_text,
                        resources.getString(R.string.my_plan_plan_first_payment_text)),true, false)
                binding.firstPaymentIndicator.setImageResource(R.drawable.ic_green_dot)

                binding.secondPaymentDueText.text = styleStatusText(
                    resources.getString(
                        R.string.my_plan_plan_paid_payment_text,
                        resources.getString(R.string.my_plan_plan_second_payment_text)),true, false)
                binding.secondPaymentIndicator.setImageResource(R.drawable.ic_green_dot)

                if (showPaymentNow) {
                    binding.thirdPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_payment_due_text,
                            resources.getString(R.string.my_plan_plan_third_payment_text),
                            paymentDueDate), false, true)
                    binding.thirdPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
                } else {
                    binding.thirdPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_paid_payment_text,
                            resources.getString(R.string.my_plan_plan_third_payment_text)), true, false)
                    binding.thirdPaymentIndicator.setImageResource(R.drawable.ic_green_dot)
                }

                binding.fourthPaymentDueText.text = styleStatusText(
                    resources.getString(R.string.my_plan_plan_fourth_payment_text), false, false)
                binding.fourthPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
            }
            3 -> {
                binding.firstPaymentDueText.text = styleStatusText(
                    resources.getString(
                        R.string.my_plan_plan_paid_payment_text,
                        resources.getString(R.string.my_plan_plan_first_payment_text)),true, false)
                binding.firstPaymentIndicator.setImageResource(R.drawable.ic_green_dot)

                // The second and third paid rows of the period-3 case use fixed literal text, not
                // the resource templates the other branches use.
                binding.secondPaymentDueText.text = styleStatusText(
                    "2nd Payment: PAID",true, false)
                binding.secondPaymentIndicator.setImageResource(R.drawable.ic_green_dot)

                binding.thirdPaymentDueText.text = styleStatusText(
                    "3rd Payment: PAID",true, false)
                binding.thirdPaymentIndicator.setImageResource(R.drawable.ic_green_dot)

                if (showPaymentNow) {
                    binding.fourthPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_payment_due_text,
                            resources.getString(R.string.my_plan_plan_fourth_payment_text),
                            paymentDueDate),false, true)
                    binding.fourthPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
                } else {
                    binding.fourthPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_paid_payment_text,
                            resources.getString(R.string.my_plan_plan_fourth_payment_text)),true, false)
                    binding.fourthPaymentIndicator.setImageResource(R.drawable.ic_green_dot)
                }
            }
            else -> {
                // This branch covers periods outside 1..3. For example, period 0, which
                // populateActivePlan labels as the 4th payment, lands here with only the first row
                // due or paid.
                if (showPaymentNow) {
                    binding.firstPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_payment_due_text,
                            resources.getString(R.string.my_plan_plan_first_payment_text),
                            paymentDueDate), false, true)
                    binding.firstPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
                } else {
                    binding.firstPaymentDueText.text = styleStatusText(
                        resources.getString(
                            R.string.my_plan_plan_paid_payment_text,
                            resources.getString(R.string.my_plan_plan_first_payment_text)), true, false)
                    binding.firstPaymentIndicator.setImageResource(R.drawable.ic_green_dot)
                }

                binding.secondPaymentDueText.text = styleStatusText(
                    resources.getString(R.string.my_plan_plan_second_payment_text),false, false)
                binding.secondPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)

                binding.thirdPaymentDueText.text = styleStatusText(
                    resources.getString(R.string.my_plan_plan_third_payment_text),false, false)
                binding.thirdPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)

                binding.fourthPaymentDueText.text = styleStatusText(
                    resources.getString(R.string.my_plan_plan_fourth_payment_text),false, false)
                binding.fourthPaymentIndicator.setImageResource(R.drawable.ic_empty_dot)
            }
        }
    }

    /**
     * This produces a standard message for the secondary multiline state.
     */
    fun buildSecondaryCalloutText(primaryName: String?):
            SpannableStringBuilder {
        // A null primaryName is turned into text by string concatenation, so the message always
        // starts with some text.
        val builder = SpannableStringBuilder(
            primaryName +
                    " currently pays for your plan, which auto-renews at the end of your cycle. " +
                    "To make your own payment, you can ")
        // Only "tap here" gets the spans: a clickable span that calls startPaymentFlow, a green
        // foreground color and bold. It only responds to taps when the TextView uses
        // LinkMovementMethod, which both callers set before assigning the text.
        val tapHereSpannable = SpannableString("tap here")
        tapHereSpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startPaymentFlow()
                }
                override fun updateDrawState(ds: TextPaint) {
                    // super sets the default link drawing, and the underline is then forced on.
                    super.updateDrawState(ds)
                    ds.isUnderlineText =  true
                }
            }, 0, tapHereSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val myColor = ForegroundColorSpan(
            resources.getColor(R.color.my_plan_text_payment_green, null))
        tapHereSpannable.setSpan(myColor, 0, tapHereSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val styleBold = StyleSpan(Typeface.BOLD)
        tapHereSpannable.setSpan(styleBold, 0, tapHereSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // append returns the same builder, so the result is the message, then the styled link,
        // then a closing period.
        return builder.append(tapHereSpannable).append(".")
    }

    /**
     * Driven by the isActivePaymentDetailsExpanded observer. Expanded shows the container with an
     * up arrow; collapsed hides it with a down arrow.
     */
    fun updatePaymentDetailsExpanded(isExpanded: Boolean) {
        binding.activePaymentDetailsExpandIcon.setImageResource(
            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        binding.activePaymentDetailsExpandedContainer.visibility =
            if (isExpanded) View.VISIBLE else View.GONE
    }


    /**
     * Provides different banner warnings to display info
     */
    fun showWarningBanner(warningBannerState:
                                  MyPlanWarningBannerState, showWarningBanner: Boolean?) {
        // Only ever shows the banner. A false or null flag returns without hiding anything, so a
        // banner stays until the view is rebuilt. Each state sets which of the two titles is
        // visible. PLAN_CHANGED and ACTIVATED_FROM_CAMPUS also hide the add-payment button.
        // PLAN_SUSPENDED and PLAN_EXPIRATION leave that button as it was.
        if (showWarningBanner == true) {
            myPlanCardWarning.visibility = View.VISIBLE
            when (warningBannerState) {
                MyPlanWarningBannerState.PLAN_CHANGED ->  {
                    // The icon title is hidden but still receives its text. The message shows in
                    // the variant without an icon.
                    myPlanCardWarningTitle.visibility = View.GONE
                    myPlanCardWarningTitle.text = resources.getString(
                        R.string.my_plan_plan_changed_warning_title)
                    myPlanCardWarningTitleNoIcon.text = resources.getString(
                        R.string.my_plan_plan_changed_warning_text
                    )
                    myPlanCardWarningTitleNoIcon.visibility = View.VISIBLE
                    myPlanCardWarningButton.visibility = View.GONE
                }
                MyPlanWarningBannerState.PLAN_SUSPENDED -> {
                    myPlanCardWarningTitleNoIcon.visibility = View.GONE
                    myPlanCardWarningTitle.visibility = View.VISIBLE
                    myPlanCardWarningTitle.text = resources.getText(R.string.my_plan_plan_suspended_warning_text)
                }
                MyPlanWarningBannerState.PLAN_EXPIRATION -> {
                    // The expiration text is stored on the shared PLAN_EXPIRATION value itself and
                    // keeps the last assigned text. A null title leaves both titles unchanged, and
                    // only the banner container is shown.
                    if (warningBannerState.title != null) {
                        myPlanCardWarningTitleNoIcon.visibility = View.GONE
                        myPlanCardWarningTitle.visibility = View.VISIBLE
                        myPlanCardWarningTitle.text = warningBannerState.title
                    }
                }
                MyPlanWarningBannerState.ACTIVATED_FROM_CAMPUS -> {
                    myPlanCardWarningTitleNoIcon.visibility = View.GONE
                    myPlanCardWarningTitle.visibility = View.VISIBLE
                    myPlanCardWarningTitle.text = resources.getText(R.string.my_plan_activated_from_campus_warning_text)
                    myPlanCardWarningButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Bolds the first occurrence of subString. Example: "B" in "ABC" is bolded over indexes 1 to
     * 2. subString must appear in fullString; otherwise the start is -1 and setSpan throws
     * IndexOutOfBoundsException.
     */
    fun boldSubstring(subString: String, fullString: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(fullString)
        val boldStart = fullString.indexOf(subString)
        val boldEnd = fullString.indexOf(subString) + subString.length
        sb.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Header strings are written first as fallbacks and are then replaced by amounts from the
     * payment data when that data exists. A missing amountDue, total or renewalBalance throws at
     * its !!, which is caught and logged. The catch also skips the secondary callout. Discount
     * rows are handled separately afterwards.
     */
    @SuppressLint("SetTextI18n")
    fun populateNextPlanPaymentDetails(
        header: MyPlanModel,
        secondary: MultilineSecondaryResult?
    ) {
        val isSecondary = header.isSecondary
        binding.nextPlanPaymentAmountDue.text = header.amountDue
        binding.nextPlanPaymentDetailsAmount.text = header.renewalAmount
        binding.nextPlanPaymentDetailsRenewalBalance.text = header.renewalBalance

        try {
            if (planViewModel.planSummary.value?.account?.payment != null) {
                binding.nextPlanPaymentDetailsAmount.text =
                    "$${
                        MintHelper.centsToDollarsWithTwoDecimals(
                            planViewModel.planSummary.value?.account?.payment?.amountDue!!)
                    }"
                binding.nextPlanPaymentAmountDue.text =
                    "$${
                        MintHelper.centsToDollarsWithTwoDecimals(
                            planViewModel.planSummary.value?.account?.payment?.total!!)
                    }"
                // A positive renewal balance is shown with a leading minus sign. Zero and negative
                // balances are shown as they are.
                if (planViewModel.planSummary.value?.account?.payment?.renewalBalance!! > 0) {
                    binding.nextPlanPaymentDetailsRenewalBalance.text =
                        "-$${
                            MintHelper.centsToDollarsWithTwoDecimals(
                                planViewModel.planSummary.value?.account?.payment?.renewalBalance!!)
                        }"
                } else {
                    binding.nextPlanPaymentDetailsRenewalBalance.text =
                        "$${
                            MintHelper.centsToDollarsWithTwoDecimals(
                                planViewModel.planSummary.value?.account?.payment?.renewalBalance!!)
                        }"
                }
            }
            // As in the active block, the tappable callout is written only for a secondary member
            // with a loaded secondary result and auto-recharge not exactly on.
            if (secondary != null && isSecondary) {
                if (planViewModel.autoRecharge.value != true) {
                    binding.secondaryNextPlanCalloutText.movementMethod =
                        LinkMovementMethod.getInstance()
                    binding.secondaryNextPlanCalloutText.text =
                        buildSecondaryCalloutText(secondary.primaryName)
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "My Plan population exception: ")
        }

        // Set Discount if applicable
        if (planViewModel.planSummary.value?.account?.payment?.promos?.isNotEmpty() == true) {
            // Up to two promos fill the two discount rows. Each row hides when its promo has no
            // discountAmount, and any exception hides both rows. Example: three promos show the
            // first two only.
            try {
                val promo =
                    planViewModel.planSummary.value?.account?.payment?.promos?.first()
                if (promo?.discountAmount != null) {
                    paymentDetailsDiscount1Text.text = "Discount\n(${promo.displayName})"
                    paymentDetailsDiscount1Value.text = if (promo.discountAmount!! > 0)
                        "-$${MintHelper.centsToDollarsWithTwoDecimals(promo.discountAmount!!)}"
                    else
                        "$${MintHelper.centsToDollarsWithTwoDecimals(promo.discountAmount!!)}"
                    paymentDetailsDiscount1Layout.visibility = View.VISIBLE
                } else {
                    paymentDetailsDiscount1Layout.visibility = View.GONE
                }
                // The second row needs more than one promo. With exactly one promo it is hidden.
                if (planViewModel.planSummary.value?.account?.payment?.promos?.size != null &&
                    planViewModel.planSummary.value?.account?.payment?.promos?.size!! > 1) {
                    val promo2 = planViewModel.planSummary.value?.account?.payment?.promos?.get(1)
                    if (promo2?.discountAmount != null) {
                        paymentDetailsDiscount2Text.text = "Discount\n(${promo2.displayName})"
                        paymentDetailsDiscount2Value.text = if (promo2.discountAmount!! > 0)
                            "-$${MintHelper.centsToDollarsWithTwoDecimals(promo2.discountAmount!!)}"
                        else
                            "$${MintHelper.centsToDollarsWithTwoDecimals(promo2.discountAmount!!)}"
                        paymentDetailsDiscount2Layout.visibility = View.VISIBLE
                    } else {
                        paymentDetailsDiscount2Layout.visibility = View.GONE
                    }

                } else {
                    paymentDetailsDiscount2Layout.visibility = View.GONE
                }
            } catch (e: Exception) {
                paymentDetailsDiscount1Layout.visibility = View.GONE
                paymentDetailsDiscount2Layout.visibility = View.GONE
            }
        } else {
            paymentDetailsDiscount1Layout.visibility = View.GONE
            paymentDetailsDiscount2Layout.visibility = View.GONE
        }
    }

    /**
     * Chooses the expiry text once, from the formatted planExpiration or else the header's
     * expiration text, and bolds it inside both the "can recharge" and "paid" messages. The active
     * and next auto-renew sections get the same header and body. Building the bold text needs the
     * formatted resource to contain planExpiryDate; otherwise boldSubstring throws, and
     * populatePlanViews catches it.
     */
    fun populatePlanAutoRenew(header: MyPlanModel) {
        val planExpiryDate = if (header.planExpiration != null) {
            MintHelper.formatPlanSpecificDateTime(header.planExpiration)
        } else {
            header.activePlanExpirationDate
        }

        val boldActive = boldSubstring(
            planExpiryDate,
            resources.getString(R.string.my_plan_active_plan_auto_renewal_text, planExpiryDate))
        val boldPaid = boldSubstring(
            planExpiryDate,
            resources.getString(R.string.my_plan_auto_renewal_paid_text, planExpiryDate))

        binding.activePlanAutoRenewBodyText.text =
            if (header.canRecharge) boldActive else boldPaid
        binding.activePlanAutoRenewStatus.text =
            resources.getString(if (header.canRecharge)
                R.string.my_plan_active_plan_auto_renewal_header_text
            else R.string.my_plan_auto_renewal_paid_header_text)
        // Both pay-early buttons start the same payment flow. Their listeners are replaced on
        // every refresh.
        binding.activePlanAutoRenewPayEarlyButton.setOnClickListener {
            // pay early for active plan
            startPaymentFlow()
        }

        binding.nextPlanAutoRenewStatus.text =
            resources.getString(if (header.canRecharge)
                R.string.my_plan_active_plan_auto_renewal_header_text
            else R.string.my_plan_auto_renewal_paid_header_text)
        binding.nextPlanAutoRenewBodyText.text = if (header.canRecharge)
        {
            boldActive
        } else {
            boldPaid
        }
        binding.nextPlanAutoRenewPayEarlyButton.setOnClickListener {
            // pay early for next plan
            startPaymentFlow()
        }
    }

    /**
     * Triggered by pull-to-refresh. Only the flag is set here; the reloadAfterPurchase observer in
     * onViewCreated does the clearing and reloading, then sets the flag back.
     */
    override fun reloadData() {
        DataLayerManager.getInstance().reloadAfterPurchase.value = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The soft-input mode is set on the activity's window each time the view is created. It
        // keeps the keyboard hidden and pans instead of resizing.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentMyPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (broadbandLabelWebView?.parent as? ViewGroup)?.removeView(broadbandLabelWebView)
        broadbandLabelWebView?.destroy()
        broadbandLabelWebView = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters. The view models are fetched before any observer is registered.
        // Observers deliver their current values once the view lifecycle starts, so several may
        // call populatePlanViews one after another; each call rewrites everything.
        super.onViewCreated(view, savedInstanceState)
        setupCollapsingToolbar()
        originScreenName = findNavController().currentDestination?.label.toString()
        planViewModel =
            ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        val mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        val familyViewModel: FamilyViewModel =
            ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        val dashboardViewModel: DashboardViewModel =
            ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        planViewModel.attach(this)

        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.VISIBLE

        // Reset Toggle
        planViewModel.arePaymentDetailsExpanded.value = false

        // Clear any selected plans
        planViewModel.selectedPlan.value = null

        // The CHANGING transition animates size changes inside the scroll view when sections
        // appear or disappear.
        val scrollLayoutTransition = LayoutTransition()
        scrollLayoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        scrollView.layoutTransition = scrollLayoutTransition

        // Toolbar title
        getCollapsingToolbarLayout().title = "My Plan"

        // Being signed in starts plan observation in the view model; any other state clears the
        // model.
        mainActivityViewModel.authenticationState.observe(
            viewLifecycleOwner) { authState ->
            if (authState == AuthenticationState.AUTHENTICATED) {
                planViewModel.startObservingPlans()
            } else {
                planViewModel.clearModelOnLogout()
            }
        }
        // Clears the cached account, family and plan data and then restarts plan observation.
        // Setting the flag back to false stops a repeat run. That false value is delivered to this
        // same observer and ignored by the true check.
        DataLayerManager.getInstance().reloadAfterPurchase.observe(viewLifecycleOwner) {
            if (it == true) {
                DataLayerManager.getInstance().clearAccountDetails()
                familyViewModel.clearModel()
                planViewModel.clearModelAfterPurchase()
                planViewModel.startObservingPlans()
                DataLayerManager.getInstance().reloadAfterPurchase.value = false
            }
        }
        // Display loading for interactions
        planViewModel.loadingPlansStatus.observe(viewLifecycleOwner) {
            // SUCCESS and ERROR reset the status to NOT_STARTED after hiding the dialog, so a
            // recreated view replays a harmless value instead of the finished one. ERROR also
            // clears the view model's error.
            when (it) {
                LoadingStatus.LOADING -> {
                    showLoadingDialog()
                }
                LoadingStatus.ERROR -> {
                    hideLoadingDialog()
                    planViewModel.loadingPlansStatus.value = LoadingStatus.NOT_STARTED
                    planViewModel.error.postValue(null)
                }
                LoadingStatus.SUCCESS -> {
                    hideLoadingDialog()
                    planViewModel.loadingPlansStatus.value = LoadingStatus.NOT_STARTED
                }
                else -> {
                }
            }
        }
        // Display loading for saving purchase card
        planViewModel.isSaving.observe(viewLifecycleOwner) {
            // Finishing a save shows the loaded state only if the summary is no longer loading and
            // the next-plan processing is SUCCESS or NOT_STARTED. While next-plan processing is
            // LOADING or ERROR, the card keeps its current state.
            if (it == true) {
                showLoadingState()
            } else {
                if (!(planViewModel.isSummaryLoading.value == true)) {
                    if (planViewModel.processingNextPlan.value == LoadingStatus.SUCCESS ||
                        planViewModel.processingNextPlan.value == LoadingStatus.NOT_STARTED) {
                        showLoadedState()
                    }
                } else {
                    showLoadingState()
                }
            }
        }
        // Check State Observers
        planViewModel.isSummaryLoading.observe(viewLifecycleOwner) {
            // The mirror of the isSaving observer. Once the summary stops loading, the loaded
            // state waits until no save is running.
            when (it) {
                true -> {
                    showLoadingState()
                }
                else -> {
                    if (!(planViewModel.isSaving.value == true)) {
                        showLoadedState()
                    } else {
                        showLoadingState()
                    }
                }
            }
        }
        // Content is filled whenever a header arrives. A null header leaves the views unchanged.
        planViewModel.headerObject.observe(viewLifecycleOwner) { header ->
            if (header != null) {
                populatePlanViews()
            }
        }
        // Displays BBL if available
        planViewModel.isBBLabelVisible.observe(viewLifecycleOwner) {
            // Reacts only to true. The label section is shown only after the summary has loaded;
            // otherwise it stays hidden until showLoadedState turns it on.
            if (it == true) {
                if (!(planViewModel.isSummaryLoading.value == true)) {
                    bblLayout.visibility = View.VISIBLE
                } else {
                    bblLayout.visibility = View.GONE
                }
            }
        }
        // Ui for multiline account role
        familyViewModel.isPrimary.observe(viewLifecycleOwner) {
            // Changes in family role or secondary result refresh the plan card, since both feed
            // the multiline rules.
            if (it != null) {
                populatePlanViews()
            }
        }
        familyViewModel.secondaryResult.observe(viewLifecycleOwner) {
            if (it != null) {
                populatePlanViews()
            }
        }
        planViewModel.planSummary.observe(
            viewLifecycleOwner) { planSummary ->
            if (planSummary != null) {
                populatePlanViews()
            }
        }
        // These observers refresh on every emission, null included; populatePlanViews itself
        // returns early without a header.
        planViewModel.hasNextPlan.observe(viewLifecycleOwner) {
            populatePlanViews()
        }
        planViewModel.clearedImmediatePlans.observe(
            viewLifecycleOwner) { clearedPlans ->
            populatePlanViews()
        }
        planViewModel.autoRecharge.observe(
            viewLifecycleOwner) { autoRecharge ->
            populatePlanViews()
        }
        // ERROR opens the error sheet. SUCCESS sets the reload flag, whose observer refetches
        // account and plan data, and then hides the dialog. Every other status, including
        // NOT_STARTED and null, only hides the dialog.
        planViewModel.processingAutoRecharge.observe(
            viewLifecycleOwner) { processingAutoRecharge ->
            when (processingAutoRecharge) {
                LoadingStatus.LOADING -> {
                    showLoadingDialog()
                }
                LoadingStatus.ERROR -> {
                    hideLoadingDialog()
                    val bottomSheet = ProcessAutoRechargeErrorBottomSheetFragment()
                    bottomSheet.show(childFragmentManager, "")
                }
                LoadingStatus.SUCCESS -> {
                    DataLayerManager.getInstance().reloadAfterPurchase.value = true
                    hideLoadingDialog()
                }
                else -> {
                    hideLoadingDialog()
                }
            }
        }
        // Observe Observed Suspended state to adjust card views
        planViewModel.isSuspended.observe(viewLifecycleOwner) {
            // Suspension shows the banner and hides the current plan. Leaving suspension shows the
            // plan again only when the data has loaded and the summary is not loading; the banner
            // itself stays.
            if (it == true) {
                showWarningBanner(MyPlanWarningBannerState.PLAN_SUSPENDED, it)
                currentPlanLayout.visibility = View.GONE
            } else {
                if (planViewModel.isLoaded.value == true) {
                    if (!(planViewModel.isSummaryLoading.value == true)) {
                        currentPlanLayout.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Payment Due observer
        dashboardViewModel.ctaObject.observe(viewLifecycleOwner) {
            // A banner is built only for the five plan-expiry CTA types, with a known day count,
            // recharge allowed on the dashboard header, and a member who is not secondary.
            // Example: 0 gives "Payment Due Today", 1 gives "Payment Due Tomorrow", 5 gives
            // "Payment Due in 5 Days".
            val days = dashboardViewModel.daysUntilExpiration.value
            if (it != null && (it.type == TypeCTA.PLAN_EXPIRE_AR ||
                        it.type == TypeCTA.PLAN_EXPIRE_NEXT ||
                        it.type == TypeCTA.PLAN_EXPIRE_UPSELL ||
                        it.type == TypeCTA.PLAN_EXPIRE_DEFAULT ||
                        it.type == TypeCTA.PLAN_EXPIRE_NO_ACTION) &&
                days != null && dashboardViewModel.headerObject.value?.canRecharge == true &&
                familyViewModel.isSecondary.value != true) {
                val expDate = when {
                    days == 0 -> {
                        "Payment Due Today"
                    }
                    days == 1 -> {
                        "Payment Due Tomorrow"
                    }
                    else -> {
                        "Payment Due in $days Days"
                    }
                }
                val sb = SpannableStringBuilder("")
                val styleBold = StyleSpan(Typeface.BOLD)
                val start = sb.length
                sb.append(expDate)
                // The bold span covers only the headline; the message appended next stays regular
                // weight. append returns the same builder, so info and sb are the same text.
                sb.setSpan(styleBold, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val info = sb.append(
                    "\nMake a payment to avoid service interruptions.")
                val warningState = MyPlanWarningBannerState.PLAN_EXPIRATION
                warningState.title = info
                showWarningBanner(warningState, true)
            }
        }

        // Observe changes in the plan
        planViewModel.isPlanChanged.observe(viewLifecycleOwner) {
            // A changed plan shows its banner first and then rebuilds the card with the new plan
            // data.
            if (it == true) {
                showWarningBanner(MyPlanWarningBannerState.PLAN_CHANGED, it)
                populatePlanViews()
            }
        }
        // Observe changes in the plan loading state
        planViewModel.processingNextPlan.observe(viewLifecycleOwner) {
            // Only LOADING has an effect here. The loaded state comes back through the isSaving
            // and isSummaryLoading observers once processing has finished.
            when (it) {
                LoadingStatus.NOT_STARTED -> {}
                LoadingStatus.LOADING -> {
                    showLoadingState()
                }
                LoadingStatus.ERROR, LoadingStatus.SUCCESS -> {
                }
            }
        }
        // Campus lab plan observer
        planViewModel.isPlanActivatedFromCampus.observe(viewLifecycleOwner) {
            // A false or null value does nothing, because showWarningBanner only acts on true.
            showWarningBanner(MyPlanWarningBannerState.ACTIVATED_FROM_CAMPUS, it)
        }
        // Observe changes in the dashboard flag
        planViewModel.isFromDashboard.observe(viewLifecycleOwner) {
            // Redirects to the plan management screen for the account type. The MHI flag picks
            // which destination is used.
            if (it == true) {
                val action = if (dashboardViewModel.isMHIAccount.value == true) {
                    MyPlanFragmentDirections.actionMhiManagePlanFragment()
                } else {
                    MyPlanFragmentDirections.actionManagePlanFragment()
                }
                findNavController().navigateSafe(action)
            }
        }
        // Observe changed in for showing the plan
        planViewModel.isFromDashboardShowPlan.observe(viewLifecycleOwner) {
            // While redirecting, this screen is made fully transparent. Any other value, including
            // null, restores full opacity.
            if (it == true) {
                mainView.alpha = 0F
                val action = if (dashboardViewModel.isMHIAccount.value == true) {
                    MyPlanFragmentDirections.actionMhiManagePlanFragment()
                } else {
                    MyPlanFragmentDirections.actionManagePlanFragment()
                }
                findNavController().navigateSafe(action)
            } else {
                mainView.alpha = 1F
            }
        }
        planViewModel.isFromDashboardShowPromotedPlan.observe(viewLifecycleOwner) {
            if (it == true) {
                // Same transparency handling, with the promoted-plan screen as the destination.
                mainView.alpha = 0F
                val action = MyPlanFragmentDirections.actionOpenMyPromotedPlan()
                findNavController().navigateSafe(action)
            } else {
                mainView.alpha = 1F
            }
        }
        // Observe current plan change
        planViewModel.currentPlan.observe(viewLifecycleOwner) { currentPlan ->
            // Broadband Label
            if (currentPlan?.id != null) {
                // A new current plan id reloads the label for that id and refreshes the card. A
                // plan without an id changes nothing.
                loadBroadbandLabel(currentPlan.id!!)
                populatePlanViews()
            }
        }
        planViewModel.nextPlan.observe(viewLifecycleOwner) { nextPlan ->
            if (nextPlan?.id != null) {
                populatePlanViews()
            }
        }
        // Remote Promotion Push Message
        LaunchDarklyManager.getInstance().rafPromo.observe(
            viewLifecycleOwner) { promo ->
            val plan = planViewModel.currentPlan.value
            // The card is hidden when there is no promo or no promo text. It is also hidden when
            // the promo lists applicable plans, the current plan id is not among them, and the
            // promo is not marked for all plans. Example: applicable plans [A, B], current plan C
            // and not for all plans hides it.
            if (promo == null || promo.plan?.value.isNullOrEmpty() ||
                (!LaunchDarklyManager.getInstance().rafPromo.value?.applicablePlans.isNullOrEmpty() &&
                        LaunchDarklyManager.getInstance().rafPromo.value?.
                        applicablePlans?.contains(plan?.id) != true &&
                        LaunchDarklyManager.getInstance().rafPromo.value?.plan?.
                        isForAllPlans != true)) {
                promoRemotePushCard.visibility = View.GONE
            } else {
                // A visible push promo banner message on the dashboard takes the place of this
                // card.
                remotePromoPushSubtitle.text = promo.plan?.value
                // Hide when a push promo banner is present
                if (dashboardViewModel.pushPromo.value?.bannerMessage == null) {
                    promoRemotePushCard.visibility = View.VISIBLE
                } else {
                    promoRemotePushCard.visibility = View.GONE
                }
            }
        }
        // Track whether this is an MHI account
        dashboardViewModel.isMHIAccount.observe(viewLifecycleOwner) {
            // Keeps isMHIUser current for the auto-recharge listener's tracking check.
            isMHIUser = it!!
        }
        dashboardViewModel.promotionFeaturesObject.observe(viewLifecycleOwner) {
            // Hidden for a member who is exactly non-primary with no pending invite, and hidden
            // for a null or empty feature object. The fixed offer message shows only when a
            // featured product with a per-cost exists; any other case leaves the card as it was.
            if (familyViewModel.isPrimary.value == false &&
                familyViewModel.hasPendingInvite.value == false) {
                promoWarningCard.visibility = View.GONE
            } else if (it == null || it.isEmpty()) {
                promoWarningCard.visibility = View.GONE
            } else if (it.userFeatureData?.featuredProduct != null &&
                it.userFeatureData.featuredProduct?.cost?.per != null) {
                val message = "We\u2019ve got a limited time offer just for you. Check it out."
                promoWarningSubtitle.text = StringBuffer(message)
                promoWarningCard.visibility = View.VISIBLE
            }
        }
        planViewModel.payOverTimeFromPlans.observe(
            viewLifecycleOwner) { payOverTimeCTAStarted ->
            if (payOverTimeCTAStarted == true &&
                planViewModel.havePlansOnContract.value == true) {
                // Only a started pay-over-time request while plans are on contract redirects to
                // the plan management screen for the account type.
                val action = if (dashboardViewModel.isMHIAccount.value == true) {
                    MyPlanFragmentDirections.actionMhiManagePlanFragment()
                } else {
                    MyPlanFragmentDirections.actionManagePlanFragment()
                }
                findNavController().navigateSafe(action)
            }
        }
        // Toast confirmation observer
        planViewModel.toastMessageValue.observe(
            viewLifecycleOwner) { toastMessageValue ->
            when (toastMessageValue) {
                // After the toast and its tracking event, the value is reset to null so it is not
                // shown again when the view is recreated.
                ToastConfirmationType.NEXT_PLAN ->  {
                    ToastMessageHelper.getInstance().showStandardTopThreadedToast(
                        requireActivity(),
                        requireView(),
                        resources.getString(R.string.toast_message_all_set),
                        resources.getString(R.string.toast_message_next_plan))
                    // Tracking
                    PlanEventTracker.getInstance().toastViewedEvent(
                        resources.getString(R.string.toast_message_next_plan),
                        eventScreenName())
                    planViewModel.toastMessageValue.value = null
                }
                else -> {
                }
            }
        }
        // Expanding shows both the details and the amount-due rows with an up arrow; anything else
        // collapses them. togglePaymentDetails flips the value on tap.
        planViewModel.arePaymentDetailsExpanded.observe(
            viewLifecycleOwner) { arePaymentDetailsExpanded ->
            if (arePaymentDetailsExpanded == true) {
                paymentDetailsLayout.visibility = View.VISIBLE
                paymentAmountDueLayout.visibility = View.VISIBLE
                paymentDetailsButton.setImageResource(R.drawable.ic_arrow_up)
            } else {
                paymentDetailsLayout.visibility = View.GONE
                paymentAmountDueLayout.visibility = View.GONE
                paymentDetailsButton.setImageResource(R.drawable.ic_arrow_down)
            }
        }
        paymentDetailsClickableLayout.setOnClickListener {
            togglePaymentDetails()
        }
        planViewModel.isActivePaymentDetailsExpanded.observe(
            viewLifecycleOwner) { arePaymentDetailsExpanded ->
            updatePaymentDetailsExpanded(arePaymentDetailsExpanded == true)
        }
        // Tapping the expand button flips isActivePaymentDetailsExpanded; the observer above
        // redraws from the new value.
        binding.activePaymentDetailsExpandButton.setOnClickListener {
            toggleActivePaymentDetails()
        }
        // Payment Details Renewal Balance Info Modal
        paymentDetailsRenewalLabel.setOnClickListener {
            // Tapping the renewal label opens the renewal-balance explanation as a modal over this
            // screen.
            val infoModalFragment = InfoModalFragment().apply {
                setModalType(InfoModalType.PLAN_RENEWAL_BALANCE)
            }
            infoModalFragment.show(childFragmentManager, "")
        }
        // Edit button for active
        activePlanEditButton.setOnClickListener {
            // Opens immediate plan selection in PLAN checkout mode, then logs the tap on the
            // button.
            val action = MyPlanFragmentDirections
                .actionImmediatePlanSelectionFragment(
                    CheckoutType.PLAN.value)
            findNavController().navigateSafe(action)
            logElementTapped("PlanCardEditButton", activePlanEditButton)
        }
        // Edit button for next
        nextPlanEditButton.setOnClickListener {
            // Navigation happens first, then tracking. The plan name and days left come from the
            // current plan and account. The extra event, sent only for the MHI account type, reads
            // the destination label after navigating.
            val action = if (dashboardViewModel.isMHIAccount.value == true) {
                MyPlanFragmentDirections.actionMhiManagePlanFragment()
            } else {
                MyPlanFragmentDirections.actionManagePlanFragment()
            }
            findNavController().navigateSafe(action)
            val planName = planViewModel.currentPlan.value?.displayName
            val daysLeft = planViewModel.account.value?.plan?.daysLeft
            logElementTapped("NextPlanCardEditButton", nextPlanEditButton)
            AccountManagementTrackingManager.selectChangePlan(planName, daysLeft)
            if (dashboardViewModel.isMHIAccount.value == true) {
                PlanEventTracker.getInstance().elementTappedEvent(
                    nextPlanEditButton.text.toString(),
                    resources.getResourceName(nextPlanEditButton.id),
                    findNavController().currentDestination?.label.toString(),
                    eventScreenName()
                )
            }
        }
        // Renewal Balance Button for active
        binding.activePlanRenewalLabel.setOnClickListener {
            // The active-plan renewal label opens the same renewal-balance modal as the next-plan
            // label.
            val infoModalFragment = InfoModalFragment().apply {
                setModalType(InfoModalType.PLAN_RENEWAL_BALANCE)
            }
            infoModalFragment.show(childFragmentManager, "")
        }
        // Continue Button
        myPlanCardContinueButton.setOnClickListener {
            // Both continue buttons share startPaymentFlow, so card-expiry handling and tracking
            // are the same for each.
            startPaymentFlow()
        }
        binding.activePlanCardContinueButton.setOnClickListener {
            startPaymentFlow()
        }
        // Add Payment Button
        myPlanCardWarningButton.setOnClickListener {
            // The warning card's button leads to adding a payment method.
            openAddPayment()
        }
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(
            R.color.swipe_refresh_background_color)
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // Pulling to refresh only sets the reload flag. The spinner is stopped later by
        // showLoadingDialog or hideLoadingDialog.
        swipeRefreshLayout.setOnRefreshListener {
            reloadData()
        }
    }
}
