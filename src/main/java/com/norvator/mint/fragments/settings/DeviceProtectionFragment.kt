/*
 * Shows the state of the user's phone protection coverage and the actions that go with it: filing
 * a claim, buying or renewing the plan, choosing a device brand, and cancelling. State comes from
 * three view models: SettingsViewModel and CustomizePlanViewModel, both shared with the activity,
 * and DeviceProtectionViewModel, scoped to this fragment. Changes to protection, suspension,
 * device make or selected add-on all end in refreshCoverageUi, which picks one of four layouts:
 * suspended, active, pending, or anything else. Cancelling runs as a confirm dialog, then
 * onProceed, then doCancelCoverage; a success dialog then leads to onDismiss, which leaves the
 * screen.
 */
package com.norvator.mint.fragments.settings

import android.graphics.Typeface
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
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentDeviceProtectionBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.manage_plan.showWebpage
import com.norvator.mint.fragments.popups.DeviceProtectionDialogFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.settings.SettingsViewModel

import java.util.Locale

/**
 * Acts as the delegate for DeviceProtectionDialogFragment, so the confirm and success dialogs can
 * call back into onProceed and onDismiss.
 */
class DeviceProtectionFragment() : MintBaseFragment(),
    DeviceProtectionDialogFragment.Delegate {
    override fun reloadData() {
        TODO("Not yet implemented")
    }

    /**
     * Each view property below reads through binding, so touching any of them before onCreateView
     * has inflated the layout throws the binding getter's IllegalStateException.
     */
    private val backButton: AppCompatImageButton
        get() = binding.backButton
    val appBar: AppBarLayout
        get() = binding.appBarLayout2
    val collapsingToolbar: TitleCasedCollapsingToolbarLayout
        get() = binding.collapsingToolbarLayout2
    val phoneProtectionContainer: ConstraintLayout
        get() = binding.phoneProtectionContainer
    val dpStatusLabel: AppCompatTextView
        get() = binding.lbDpStatus
    val planIntroLayout: LinearLayout
        get() = binding.planIntro
    val planExpiryLayout: LinearLayout
        get() = binding.planExpiry
    val planIntroPriceTextLabel: TextView
        get() = binding.planIntroPriceTextLabel
    val dpInfoTitleLabel: TextView
        get() = binding.lbDpInfoTitle
    val item1Layout: LinearLayout
        get() = binding.vwItem1
    val text2View: TextView
        get() = binding.vwText2
    val goodThruLabel: TextView
        get() = binding.lbGoodThru
    val goodThruDateLabel: TextView
        get() = binding.lbGoodThruDate
    val descriptionLabel: TextView
        get() = binding.lbDescription
    val protInfoButton: TextView
        get() = binding.protInfoButton
    val learnMoreLabel: TextView
        get() = binding.lbLearnMore
    val cancelCoverageLabel: AppCompatTextView
        get() = binding.lbCancelCoverage
    val fileClaimButton: AppCompatButton
        get() = binding.btnFileClaim
    val selectBrandButton: AppCompatButton
        get() = binding.btnSelectBrand
    val brandSelectorContainer: ConstraintLayout
        get() = binding.brandSelectorContainer
    private val contentView: LinearLayout
        get() = binding.contentView
    val brandPicker: NumberPicker
        get() = binding.brandPicker

    // - Variables
    lateinit var viewModel: DeviceProtectionViewModel
    /**
     * Replaced each time loading starts; only the most recent instance is dismissed when loading
     * ends.
     */
    var loadingFragment: LoadingProgressFragment? = null
    private var _binding: FragmentDeviceProtectionBinding? = null
    /**
     * checkNotNull throws IllegalStateException with the errorBinding string as its message
     * whenever _binding is null.
     */
    val binding: FragmentDeviceProtectionBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }
    /**
     * Holds the make last scrolled to in brandPicker. It is only written to
     * SettingsViewModel.userDeviceMake when useSelectedBrand runs.
     */
    var selectedDeviceMake: DeviceMakesDict? = null

    companion object {
        fun newInstance() = DeviceProtectionFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The model is scoped to the activity, so without this reset the chosen make would still
        // be there the next time the screen opens. postValue hands the null to the main thread
        // later rather than setting it at once.
        var model = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )
        // Clear the chosen device make when leaving this screen.
        model.userDeviceMake.postValue(null)
    }

    /**
     * Runs when the content area is tapped or when reading the picked make fails. It commits
     * selectedDeviceMake to the shared model.
     */
    private fun useSelectedBrand() {
        val model = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )
        // Hide the number picker, and the brand selector once a make has been chosen.
        brandPicker.visibility = View.GONE
        if (selectedDeviceMake != null) {
            // Setting the value directly fires the userDeviceMake observer registered in
            // onViewCreated, which looks up the matching add-on and redraws the coverage UI.
            model.userDeviceMake.value = selectedDeviceMake
            brandSelectorContainer.visibility = View.GONE
        }
    }
    
    // {{{ ############### [ Life cycle methods ] ###############
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        _binding = FragmentDeviceProtectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so its loading and cancellation results belong to this screen
        // only; the other two models are shared through requireActivity().
        viewModel = ViewModelProvider(this).get(DeviceProtectionViewModel::class.java)
        loadingFragment = LoadingProgressFragment()
        (activity as MainActivity).navigation.visibility = View.GONE
        // - Init the layout
        initCollapsingToolbarLayout()
        // - Connect up stats
        val model = ViewModelProvider(requireActivity()).get(
            CustomizePlanViewModel::class.java
        )
        // the plan's device protection add-ons, which the protection below is matched to
        model.attach(this)
        // The observers below all lead to refreshCoverageUi, so the layout follows whichever of
        // protection, device make, suspension or add-on changed last.
        val modelSettings = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )
        // When the device protection changes, select the matching add-on.
        modelSettings.deviceProtection.observe(viewLifecycleOwner) { protection ->
            if (protection?.productId != null) {
                // Runs only when the protection carries a productId. Otherwise this observer
                // leaves selectedAddOn unchanged, though the second deviceProtection observer
                // below still redraws.
                val theAddOn = model.getDeviceProtectionAddOn(protection?.productId);
                model.selectedAddOn.value = theAddOn;
                refreshCoverageUi()
            }
        }
        // When we get a new deviceMake push, go and refresh our add-on private live data variable.
        modelSettings.userDeviceMake.observe(viewLifecycleOwner) {
            // The add-on is looked up from the current make, even when the make is null, such as
            // after onDestroy clears it.
            val theAddOn = model.getDeviceProtectionAddOn(modelSettings.userDeviceMake.value);
            model.selectedAddOn.value = theAddOn;
            refreshCoverageUi()
        }
        // On device makes available, set the brand picker data source.
        modelSettings.deviceMakes.observe(viewLifecycleOwner){brandDictArray : Array<DeviceMakesDict>? ->
            if (brandDictArray != null) {
                // Collects only non-null names, in array order, so picker index n lines up with
                // deviceMakes[n] as long as every make has a name.
                var deviceMakesStringArray = ArrayList<String>()
                brandDictArray.let {
                    it.forEach{deviceMake: DeviceMakesDict ->
                        deviceMake.name?.let { name -> deviceMakesStringArray.add(name) }
                    }
                }
                // For three makes the picker range is 0 to 2, and each index is used directly to
                // read deviceMakes in the value-changed listener.
                brandPicker.minValue = 0
                brandPicker.maxValue = brandDictArray.size - 1
                brandPicker.displayedValues = deviceMakesStringArray.toTypedArray()
            }
        }

        // When our our plan is setback / changed event, we are only interested in status here and refreshing UI accordingly.
        modelSettings.deviceProtection.observe(viewLifecycleOwner) { protection ->
            refreshCoverageUi()
        }
        // A change in suspension switches between the suspended layout and the status-based
        // layouts.
        modelSettings.isSuspended().observe(viewLifecycleOwner) { isSuspended ->
            refreshCoverageUi()
        }
        // On data loading, start showing progress bar.
        viewModel.isLoading().observe(viewLifecycleOwner) {
            // A null value is ignored, so neither a spinner is shown nor one dismissed.
            if (it != null) {
                if(it == true) {
                    // Each true starts a new LoadingProgressFragment under the child fragment
                    // manager.
                    loadingFragment = LoadingProgressFragment()
                    loadingFragment!!.show(childFragmentManager, "DeviceProtectionDialogFragment")
                } else {
                    loadingFragment?.dismiss()
                }
            }
        }
        // A true result shows the cancelled dialog with this fragment as delegate, so closing it
        // reaches onDismiss. A false result shows the failure dialog, and no delegate is set on it
        // here.
        viewModel.isServiceSuccess().observe(viewLifecycleOwner) {
            if(it != null) {
                if (it) {
                    val dialogFragment =
                        DeviceProtectionDialogFragment.newInstance(
                            resources.getString(R.string.your_coverage_has_been_cancelled),
                            resources.getString(R.string.you_re_all_set_you_ll_)
                        )
                    dialogFragment.show(childFragmentManager, "DeviceProtectionDialogFragment")
                    dialogFragment.setDelegate(this)

                } else {
                    val dialogFragment =
                        DeviceProtectionDialogFragment.newInstance(
                            resources.getString(R.string.We_unable_to_cancel_your_coverage),
                            resources.getString(R.string.Unfortunately_your_cancellation_could_not_be_processed)
                        )
                    dialogFragment.show(childFragmentManager, "DeviceProtectionDialogFragment")
                }
            }
        }
        // - Set the button actions

        cancelCoverageLabel.setUltraSafeOnClickListener {
            // The no-argument dialog acts as the "are you sure" prompt; confirming it calls
            // onProceed, which starts the cancellation.
            val dialogFragment = DeviceProtectionDialogFragment.newInstance()
            dialogFragment.show(childFragmentManager, "DeviceProtectionDialogFragment")
            dialogFragment.setDelegate(this)
            trackCta(EventPropertyValue.cancelCoverage,EventPropertyValue.popupAreYouSure)
        }

        // Opens the help page through showWebpage and records the tap with the help-center
        // destination.
        learnMoreLabel.setUltraSafeOnClickListener {
            showWebpage(
                this,"https://www.fernleaf.example/help/device-protection"
            )
            trackCta(EventPropertyValue.learnMore,EventPropertyValue.MintHelpCenter)
        }

        // Leaves through popBackStackSafe and logs the tap with the arrow string as its label.
        backButton.setOnClickListener {
            popBackStackSafe(findNavController())
            logElementTapped(resources.getString(R.string.arrow),backButton)
        }

        protInfoButton.setUltraSafeOnClickListener {
            showInfoBottomSheet()
        }

        fileClaimButton.setOnClickListener {
            // Only an "active" status, matched case-insensitively, opens the claim page. Any other
            // status, or no protection at all, goes on to brand selection or checkout. prot is
            // read on each tap, so later protection updates change which branch this takes.
            val prot = modelSettings.deviceProtection.value
            // For example, a status of "Active" or "ACTIVE" opens the claim web page.
            if (prot != null && prot.status?.equals("active", ignoreCase = true) == true) {
                showWebpage(this,"https://www.squaretrade.com/fernleaf/")
                trackCta(EventPropertyValue.fileClaim,EventPropertyValue.allstateDeviceProtection)
            } else {
                // Log ourselves as having taken action here.
                logElementTapped(fileClaimButton.text, fileClaimButton)
                // If no device make is set yet, choose a brand first.
                if (
                    prot != null
                    && prot.productId?.length == 0
                    && modelSettings.userDeviceMake.value == null
                ) {
                    // Only reached when protection exists, its productId is the empty string (a
                    // null productId does not match) and no make is chosen. For example, productId
                    // "" with no make leads here, while no protection at all goes to confirm
                    // top-up below.
                    findNavController()
                        .navigate(
                            DeviceProtectionFragmentDirections.actionBrandSelectionFragment(
                                CheckoutType.TOP_UP.value
                            )
                        )
                } else {
                    // If we have a device make or our plan has been set, carry on to confirm checkout.
                    findNavController()
                        .navigate(
                            DeviceProtectionFragmentDirections.actionConfirmTopUpFragment(
                                CheckoutType.TOP_UP.value
                            )
                        )
                }
            }
        }

        // Scrolling only records the make; nothing is committed until useSelectedBrand runs.
        brandPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            try {
                // If deviceMakes is null this yields null. An index outside the array throws and
                // falls into the catch, which commits whatever make was selected before.
                val brandSelected = modelSettings.deviceMakes.value?.get(newVal)
                selectedDeviceMake = brandSelected
            } catch(e: Exception) {
                useSelectedBrand()
            }
        }
        // Only reveals the picker; useSelectedBrand hides it again.
        selectBrandButton.setOnClickListener {
            brandPicker.visibility = View.VISIBLE
        }
        // A tap anywhere on the content commits the picked make and closes the picker.
        contentView.setOnClickListener {
            useSelectedBrand()
        }
    }

    /**
     * Called when the user confirms the cancel prompt. The isServiceSuccess observer above is what
     * reacts to a reported result.
     */
    override fun onProceed(dialogFragment: DeviceProtectionDialogFragment) {
        viewModel.doCancelCoverage()
    }

    /**
     * Only the success dialog has this fragment as its delegate; when it closes after a
     * cancellation, the screen is popped and the activity switches to the dashboard.
     */
    override fun onDismiss(
        dialogFragment: DeviceProtectionDialogFragment,
        isCoverageCancelled: Boolean
    ) {
        // Once the coverage is cancelled, go back and switch to the dashboard.
        if (isCoverageCancelled) {
            popBackStackSafe(findNavController())
            (activity as? MainActivity)?.switchToDashboard()
        }
    }

    // - Helper Methods

    fun buildTermsLinkText(): SpannableStringBuilder {
        // Opens the plan terms on whichever of the three activity types hosts the fragment. With
        // any other host, the click does nothing.
        val termsConditionsClickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if(activity is ActivationActivity){
                    (activity as ActivationActivity).openPlansTermsAndConditions()
                }
                if (activity is MainActivity){
                    (activity as MainActivity).openPlansTermsAndConditions()
                }
                if (activity is OrderSimActivity){
                    (activity as OrderSimActivity).openPlansTermsAndConditions()
                }
            }

            // Keeps the default link drawing from super, such as the link colour, and adds an
            // underline on top.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        val fmt = "It looks like you need to renew your Fernleaf Plan first in order to take advantage of this feature. See "

        val ssb = SpannableStringBuilder(fmt)

        // The bold, colour and click spans all cover the whole phrase. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops them spreading onto text added at either end, such as " for more information."
        // appended after it.
        val spannablePrivacyPolicy = SpannableString("Terms and Conditions")
        spannablePrivacyPolicy.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannablePrivacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePrivacyPolicy.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)),
            0,
            spannablePrivacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePrivacyPolicy.setSpan(
            termsConditionsClickable,
            0,
            spannablePrivacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so this
        // must be set for the link to work.
        descriptionLabel.movementMethod = LinkMovementMethod.getInstance()
        // The result is the intro sentence, then the styled link phrase, then the closing words.
        return ssb.append(spannablePrivacyPolicy).append(" for more information.")
    }

    /**
     * Reads the latest values of the shared models and applies one layout. Suspension is checked
     * first and wins over any protection status.
     */
    fun refreshCoverageUi() {
        // - Prepare our view models for get/set actions
        val model = ViewModelProvider(requireActivity()).get(
            CustomizePlanViewModel::class.java
        )
        val settingsViewModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )

        val plan = settingsViewModel.deviceProtection.value
        val planAddOn = model.selectedAddOn.value
        // The price label is only updated when the selected add-on has a cost. The cost goes
        // through MintHelper.centsToDollars with a dollar sign in front; otherwise the previous
        // text stays.
        planAddOn?.cost.let {
            if(it != null) {
                planIntroPriceTextLabel.text = "$" + MintHelper.centsToDollars(
                    model.selectedAddOn.value?.cost!!, true
                )
            }
        }
        // The suspended branch returns early, so the status-based layouts below never run while
        // the plan is suspended.
        if (settingsViewModel.isSuspended().value == true) {
            cancelCoverageLabel.visibility = View.GONE
            // Plan Suspended
            collapsingToolbar.title = getString(R.string.allstate_plan_title_suspended)
            descriptionLabel.text = buildTermsLinkText()
            planExpiryLayout.setBackgroundResource(R.drawable.rounded_background_dpinfo_suspended)
            dpStatusLabel.setBackgroundResource(R.drawable.badge_emphasis_error_background)
            goodThruLabel.text = getString(R.string.plan_status)
            goodThruLabel.setTextColor(requireContext().getColor(R.color.animated_border_incorrect_color))
            goodThruDateLabel.visibility = View.GONE
            dpStatusLabel.text = "Suspended"
            phoneProtectionContainer.visibility = View.INVISIBLE
            fileClaimButton.text = "Renew your plan"
            fileClaimButton.isEnabled = true
            // In this state the main button switches to the plans screen instead of claims or
            // checkout. It also shows the bottom navigation again, which onViewCreated hid.
            fileClaimButton.setUltraSafeOnClickListener {
                (requireActivity() as? MainActivity)?.switchToPlans()
                (activity as MainActivity).navigation.visibility = View.VISIBLE
            }
            brandSelectorContainer.visibility = View.GONE
            planIntroLayout.visibility = View.GONE
            return
        } else {
            // The status is lowercased with Locale.ROOT, so "PENDING" and "pending" pick the same
            // branch whatever the device locale. A null plan or null status falls to the else
            // branch.
            when(plan?.status?.lowercase(Locale.ROOT)) {
                "active" -> {
                    // Active plan
                    descriptionLabel.text = getString(R.string.allstate_coverage_active)
                    // The end date is divided by 1000 before formatting, so for example
                    // 1700000000000 is passed as 1700000000. Without an end date the date label is
                    // hidden.
                    val goodThruDate = plan?.term?.endDate
                    if (goodThruDate != null) {
                        val formattedDate = MintHelper.formatDate(goodThruDate / 1000)
                        goodThruLabel.text = getString(R.string.device_protection_good_thru)
                        goodThruDateLabel.text = formattedDate
                    } else {
                        goodThruDateLabel.visibility = View.GONE
                    }
                    dpStatusLabel.text = getString(R.string.my_plan_active_plan_tag)
                    planIntroLayout.visibility = View.GONE
                    planExpiryLayout.visibility = View.VISIBLE
                    cancelCoverageLabel.visibility = View.VISIBLE
                    fileClaimButton.text = "File a claim"
                    fileClaimButton.isEnabled = true
                    fileClaimButton.setTextColor(requireContext().getColor(R.color.White))
                    brandSelectorContainer.visibility = View.GONE
                    // Plan benefits
                    dpInfoTitleLabel.text = "How Your Phone Protection Plan Works"
                    text2View.text = "\u00b7 Same-day repair by certified technicians available in select areas nationwide" +
                            "\n\u00b7 Take your device to a verified 3000+ service locations nationwide" +
                            "\n\u00b7 Overnight your device to a verified repair facility" +
                            "\n\u00b7 If your phone can't be repaired or replaced, you'll be reimbursed its replacement cost"
                    return
                }
                "pending" -> {
                    // Pending plan
                    val pendingTime = plan?.term?.startDate
                    if (pendingTime != null) {
                        // Same division as the active case, but the date shown is the term's
                        // start, under the "Starts: " label.
                        val formattedDate = MintHelper.formatDate(pendingTime.div(1000))
                        goodThruDateLabel.visibility = View.VISIBLE
                        goodThruDateLabel.text = formattedDate
                    } else {
                        goodThruDateLabel.visibility = View.GONE
                    }
                    descriptionLabel.text = getString(R.string.allstate_coverage_pending)
                    planExpiryLayout.setBackgroundResource(R.drawable.rounded_background_dpinfo_inactive)
                    dpStatusLabel.setBackgroundResource(R.drawable.rounded_group_background_inactive)
                    goodThruLabel.text = "Starts: "
                    dpStatusLabel.text = "Pending"
                    fileClaimButton.text = "File a claim"
                    // A pending plan shows the claim button, but it is disabled and greyed out.
                    fileClaimButton.isEnabled = false
                    fileClaimButton.setTextColor(requireContext().getColor(R.color.text_medium_gray))
                    brandSelectorContainer.visibility = View.GONE
                    planIntroLayout.visibility = View.GONE
                    planExpiryLayout.visibility = View.VISIBLE
                    cancelCoverageLabel.visibility = View.VISIBLE
                    // Plan benefits
                    dpInfoTitleLabel.text = "How Your Phone Protection Plan Works"
                    text2View.text = "\u00b7 Same-day repair by certified technicians available in select areas nationwide" +
                            "\n\u00b7 Take your device to a verified 3000+ service locations nationwide" +
                            "\n\u00b7 Overnight your device to a verified repair facility" +
                            "\n\u00b7 If your phone can't be repaired or replaced, you'll be reimbursed its replacement cost"
                }
                else -> {
                    // No protection or any other status: offer the plan.
                    descriptionLabel.text = getString(R.string.allstate_coverage_inactive)
                    // Shows the intro with price instead of the expiry block, and hides cancelling
                    // because there is no coverage to cancel.
                    planIntroLayout.visibility = View.VISIBLE
                    planExpiryLayout.visibility = View.GONE
                    cancelCoverageLabel.visibility = View.GONE

                    fileClaimButton.text = "Protect my phone"
                    // An empty productId is treated differently from a null one: only "" combined
                    // with no chosen make relabels the button to "Continue". A null productId or a
                    // null plan keeps "Protect my phone".
                    if (plan?.productId?.length == 0) {
                        if(settingsViewModel.userDeviceMake.value == null) {
                            brandSelectorContainer.visibility = View.GONE
                            fileClaimButton.text = "Continue"
                            fileClaimButton.isEnabled = true
                            fileClaimButton.setTextColor(requireContext().getColor(R.color.White))
                        } else {
                            brandSelectorContainer.visibility = View.GONE
                            fileClaimButton.isEnabled = true
                            fileClaimButton.setTextColor(requireContext().getColor(R.color.White))
                        }
                    } else {
                        brandSelectorContainer.visibility = View.GONE
                        fileClaimButton.isEnabled = true
                        fileClaimButton.setTextColor(requireContext().getColor(R.color.White))
                    }

                    // The non-covered layout hides item1Layout and lists what the plan includes,
                    // where the active and pending layouts explain how the plan works.
                    dpInfoTitleLabel.text = "Phone Protection Plan Includes"
                    item1Layout.visibility = View.GONE
                    text2View.text = "\u00b7 Protection from cracked screens, liquid immersion and most phone malfunctions" +
                            "\n\u00b7 Same-day repair by certified technicians available in select areas nationwide" +
                            "\n\u00b7 More than 3,000 verified service locations nationwide" +
                            "\n\u00b7 Option to overnight to verified repair facilities" +
                            "\n\u00b7 If your phone can\u2019t be repaired or replaced, you\u2019ll be reimbursed its replacement cost"
                }
            }
        }
    }

    /**
     * Shown under the child fragment manager, so it belongs to this fragment rather than the
     * activity.
     */
    private fun showInfoBottomSheet() {
        val bottomSheetFragment = DeviceProtectionBottomSheetFragment()
        bottomSheetFragment.show(childFragmentManager,"TAG")
    }

    /**
     * Both the expanded and the collapsed title use the same bundled font.
     */
    private fun initCollapsingToolbarLayout() {
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbar.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbar.collapsedTitleTypeface= ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)

        // The title is set again on every scroll offset change, picking the suspended or active
        // title from the current suspension value.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener{ appBarLayout, verticalOffset ->
            try {
                // Any exception here is swallowed, such as requireActivity() throwing once the
                // fragment is detached, so a late scroll callback cannot crash the app.
                val settingsViewModel = ViewModelProvider(requireActivity()).get(
                    SettingsViewModel::class.java
                )
                if (settingsViewModel.isSuspended().value == true) {
                    collapsingToolbar?.title = getString(R.string.allstate_plan_title_suspended)
                } else {
                    collapsingToolbar?.title = getString(R.string.allstate_plan_title_active)
                }
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Every call records this screen as the origin, so callers pass only the control tapped and
     * where it leads.
     */
    private fun trackCta(cta: EventPropertyValue, destination: EventPropertyValue) {
        AccountManagementTrackingManager.ctaInteraction(
            cta = cta,
            destination = destination,
            origin = EventPropertyValue.phoneProtectionbyAllstate
        )
    }
}
