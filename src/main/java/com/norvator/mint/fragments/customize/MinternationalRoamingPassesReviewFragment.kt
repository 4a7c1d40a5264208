/*
 * Lists the roaming passes already bought, lets the user pick one to activate, and follows that
 * activation with a progress dialog, an error sheet or a reload signal. All state comes from the
 * activity-scoped DashboardViewModel: onViewCreated observes its passes, its Canada availability,
 * its activation status and its pass confirmed for install, and then asks it to load the passes.
 * Picking a pass goes through confirmPlanPurchase, which either opens a Canada warning sheet or
 * sets the confirmed pass; that pass's observer opens the activation modal and clears the value
 * again. The wallet amount in CustomizePlanViewModel is saved with the instance state and put back
 * when the view state is restored.
 */
package com.norvator.mint.fragments.customize

import android.graphics.Typeface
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentReviewRoamingPassBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalActivateRoamingPassFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MinternationalRoamingPassesReviewFragment : MintBaseFragment() {
    private var binding: FragmentReviewRoamingPassBinding? = null

    /**
     * One dialog instance is reused for every LOADING status, and progressShowing records whether
     * this fragment has asked to show it.
     */
    val loading: LoadingProgressFragment = LoadingProgressFragment()
    private var progressShowing = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: MinternationalRoamingPassesReviewAdapter
    private lateinit var addOnType: AddOnType

    override fun reloadData() {}

    private fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
    }

    /**
     * dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
     * cleared, so the next LOADING status can show it again.
     */
    private fun hideProgress() {
        if (progressShowing) {
            loading.dismiss()
        }
        (childFragmentManager.findFragmentByTag("progress_dialog") as? LoadingProgressFragment)?.dismiss()
        progressShowing = false
    }

    /**
     * Builds the sentence whose trailing "Click here" is bold, mint green and not underlined, and
     * opens the Canada top-up screen with the top-up checkout type. Clicks reach the span only
     * because onViewCreated gives the text view a LinkMovementMethod.
     */
    private fun buildCanadaHeadsUpText(): SpannableStringBuilder {
        val canadaHeadsUp = "Looking for Free Canada Roaming info? "
        val learnMore = "Click here"
        val builder = SpannableStringBuilder(canadaHeadsUp)
        val learnMoreSpan = SpannableString(learnMore)
        val clicker =
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    val orderBreakdownFragmentToTopUpCanadaFragment =
                        MinternationalRoamingPassesReviewFragmentDirections
                            .actionAddTopUpCanadaFragment(CheckoutType.TOP_UP.value)
                    findNavController().navigateSafe(orderBreakdownFragmentToTopUpCanadaFragment)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
        learnMoreSpan.setSpan(StyleSpan(Typeface.BOLD), 0, learnMoreSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        learnMoreSpan.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, learnMoreSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        learnMoreSpan.setSpan(clicker, 0, learnMoreSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder.append(learnMoreSpan)
    }

    private fun showProgress() {
        // Each check covers a different case: the flag covers a show this fragment asked for,
        // isAdded covers a committed show, and the tag covers a dialog restored by the fragment
        // manager. Any one of them skips showing it again.
        if (!progressShowing &&
            !loading.isAdded &&
            childFragmentManager.findFragmentByTag("progress_dialog") == null
        ) {
            progressShowing = true
            // The dialog is not cancelable, so the user cannot dismiss it while the activation
            // status is still LOADING.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    /**
     * The expanded and collapsed titles use the same extrabold font, and app bar offset changes
     * are forwarded to onOffsetChanged.
     */
    private fun setupToolbar() {
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding().collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        getBinding().collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        getBinding().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> onOffsetChanged(layout, i) })
    }

    /**
     * When Canada is available, the pass goes to a warning sheet first. Otherwise it is set as the
     * pass confirmed for install, and the observer in onViewCreated opens the activation modal. A
     * null availability value counts as not available.
     */
    fun confirmPlanPurchase(addOn: PurchasedRoamingPass) {
        val dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        if (dashboardViewModel.isCanadaAvailable.value == true) {
            val infoModalActivateRoamingPassFragment = MintCanadaActivationWarningBottomSheetFragment()
            infoModalActivateRoamingPassFragment.addOn = addOn
            infoModalActivateRoamingPassFragment.show(childFragmentManager, "TAG")
        } else {
            dashboardViewModel.confirmedRoamingPassForInstall.value = addOn
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val customizePlanViewModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)
        // The value is read back in onViewStateRestored, so the shared view model keeps the wallet
        // amount across a state restore.
        outState.putDouble("walletAmount", customizePlanViewModel.walletAmount)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.GONE
        setupToolbar()
        // The window is set to fit system windows only on Vanilla Ice Cream and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }
        }
        val type = AddTopUpFragmentArgs.fromBundle(requireArguments()).type
        addOnType = AddOnType.fromInt(type)

        val addOnViewModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)
        addOnViewModel.attach(this)
        val dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        // LiveData hands its current value to a new observer, so a leftover SUCCESS or ERROR from
        // an earlier activation is reset here before observing. A LOADING value is kept so that
        // the progress dialog returns for an activation still running.
        if (dashboardViewModel.activatingRoamingPassStatus.value !== LoadingStatus.LOADING) {
            dashboardViewModel.activatingRoamingPassStatus.value = LoadingStatus.NOT_STARTED
        }

        linearLayoutManager = LinearLayoutManager(view.context)
        getBinding().recyclerView.layoutManager = linearLayoutManager
        // Taps on a row reach confirmPlanPurchase through onPlanSelected.
        adapter = MinternationalRoamingPassesReviewAdapter(this::onPlanSelected)
        getBinding().recyclerView.adapter = adapter

        getBinding().canadaHeadsUpText.movementMethod = LinkMovementMethod.getInstance()
        getBinding().canadaHeadsUpText.text = buildCanadaHeadsUpText()
        dashboardViewModel.roamingPasses.observe(
            viewLifecycleOwner,
        ) { addOns: Array<PurchasedRoamingPass>? ->
            updateRoamingPasses(addOns)
        }
        dashboardViewModel.isCanadaAvailable.observe(
            viewLifecycleOwner,
        ) { canadaAvail: Boolean? ->
            updateCanadaHeadsUp(
                canadaAvail,
            )
        }
        dashboardViewModel.activatingRoamingPassStatus.observe(
            viewLifecycleOwner,
        ) { status: LoadingStatus? ->
            handleActivationStatus(
                dashboardViewModel,
                status,
            )
        }
        dashboardViewModel.confirmedRoamingPassForInstall.observe(
            viewLifecycleOwner,
        ) { addOn: PurchasedRoamingPass? ->
            showInstallConfirmation(
                dashboardViewModel,
                addOn,
            )
        }

        // the passes as they are now (a purchase that led here added one)
        dashboardViewModel.loadRoamingPasses()

        getBinding().backButton.setOnClickListener { view -> backButtonOnClick(view) }
        getBinding().addTopUpEmptyButton.setOnClickListener { view -> addTopUpButtonOnClick(view) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val addOnViewModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)
        // Only a non-null bundle, that is, a real restore, puts the saved wallet amount back into
        // the shared view model.
        savedInstanceState?.apply {
            addOnViewModel.billing
            addOnViewModel.walletAmount = getDouble("walletAmount")
        }
    }

    private fun updateRoamingPasses(addOns: Array<PurchasedRoamingPass>?) {
        // Null and empty arrays both show the empty state with its button. The array is still
        // passed to the adapter, which ignores null.
        if (addOns.isNullOrEmpty()) {
            getBinding().recyclerView.visibility = View.GONE
            getBinding().addTopUpEmptyButton.visibility = View.VISIBLE
            getBinding().addTopUpEmptyImage.visibility = View.VISIBLE
            getBinding().addTopUpEmptyLabel.visibility = View.VISIBLE
        } else {
            getBinding().recyclerView.visibility = View.VISIBLE
            getBinding().addTopUpEmptyButton.visibility = View.GONE
            getBinding().addTopUpEmptyImage.visibility = View.GONE
            getBinding().addTopUpEmptyLabel.visibility = View.GONE
        }
        adapter.setData(addOns)
    }

    private fun updateCanadaHeadsUp(available: Boolean?) {
        if (available == true) {
            getBinding().canadaHeadsUpText.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the text's space in the layout, so the views around it do not move
            // when availability changes.
            getBinding().canadaHeadsUpText.visibility = View.INVISIBLE
        }
    }

    private fun handleActivationStatus(
        dashboardViewModel: DashboardViewModel,
        status: LoadingStatus?,
    ) {
        when (status) {
            LoadingStatus.LOADING -> showProgress()
            // Resetting to NOT_STARTED fires this observer again and takes the else branch. The
            // reload of the passes is left to whatever watches reloadAfterPurchase.
            LoadingStatus.SUCCESS -> {
                hideProgress()
                DataLayerManager.getInstance().reloadAfterPurchase.postValue(true)
                dashboardViewModel.activatingRoamingPassStatus.value = LoadingStatus.NOT_STARTED
            }
            // The status is not reset here; the reset in onViewCreated keeps a later view from
            // reopening this sheet.
            LoadingStatus.ERROR -> {
                hideProgress()
                val finalAttempt = MinternationalRoamingActivateErrorBottomSheetFragment()
                finalAttempt.show(childFragmentManager, "")
            }
            else -> hideProgress()
        }
    }

    private fun showInstallConfirmation(
        dashboardViewModel: DashboardViewModel,
        pass: PurchasedRoamingPass?,
    ) {
        // Null is the cleared state set just below, so clearing the value fires the observer again
        // without opening a second modal.
        if (pass != null) {
            val infoModalActivateRoamingPassFragment = InfoModalActivateRoamingPassFragment()

            infoModalActivateRoamingPassFragment.addOn = pass
            infoModalActivateRoamingPassFragment.show(childFragmentManager, "")
            dashboardViewModel.confirmedRoamingPassForInstall.value = null
        }
    }

    private fun onPlanSelected(planItem: PurchasedRoamingPass) {
        confirmPlanPurchase(planItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Hides the keyboard on entry, and pans the window instead of resizing it when the
        // keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = FragmentReviewRoamingPassBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Throws when called before onCreateView has inflated the view.
     */
    fun getBinding(): FragmentReviewRoamingPassBinding = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private fun backButtonOnClick(view: View) {
        findNavController().popBackStackSafe()
        logElementTapped(resources.getString(R.string.arrow), getBinding().backButton)
    }

    /**
     * Like the back arrow, the empty-state button only pops back to the previous screen, and the
     * label it logs is the button's own text.
     */
    private fun addTopUpButtonOnClick(view: View) {
        findNavController().popBackStackSafe()
        logElementTapped(getBinding().addTopUpEmptyButton.text, getBinding().addTopUpEmptyButton) // get text from button
    }
}
