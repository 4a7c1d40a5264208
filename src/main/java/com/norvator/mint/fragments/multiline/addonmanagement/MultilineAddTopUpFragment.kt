/*
 * Shows the top-up add-ons of one type for the family line currently selected in an
 * activity-scoped FamilyViewModel, and sends a tapped add-on on to top-up checkout. onCreateView
 * inflates the binding; onViewCreated picks a list adapter by add-on type, observes the view
 * model's top-ups for that type into showTopUps, reads the line's nickname, recharge date and
 * balances with fallbacks, then fills the toolbar title and labels per type. Taps from either
 * adapter go to toggleAddOnSelection, which stores the choice in the shared view model and opens
 * the confirmation either directly or through a bottom sheet.
 */
package com.norvator.mint.fragments.multiline.addonmanagement

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseTopUpAdapter
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentAddTopUpBinding
import com.norvator.mint.fragments.customize.AddTopUpAdapter
import com.norvator.mint.fragments.customize.AddTopUpFragmentArgs
import com.norvator.mint.fragments.customize.AddTopUpPriceAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.multiline.process.ConfirmMultilineTopUpBottomSheetDialogFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

class MultilineAddTopUpFragment : FamilyBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view getter below works only
     * while the view exists and throws IllegalStateException before or after that.
     */
    private var binding: FragmentAddTopUpBinding? = null
    private val requireBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    private val collapsingToolbarLayout get() = requireBinding.collapsingToolbarLayout
    private val recyclerView get() = requireBinding.recyclerView
    private val addTopUpSubtitleLabel get() = requireBinding.addTopUpSubtitleLabel
    private val addTopUpTextLabel get() = requireBinding.addTopUpTextLabel
    private val statusTitle get() = requireBinding.statusTitle
    private val statusLabel get() = requireBinding.statusLabel
    private val addTopUpHeadsupLabel get() = requireBinding.addTopUpHeadsupLabel
    private val addTopUpEmptyImage get() = requireBinding.addTopUpEmptyImage
    private val addTopUpEmptyLabel get() = requireBinding.addTopUpEmptyLabel
    private val addTopUpEmptyButton get() = requireBinding.addTopUpEmptyButton
    private val faqView get() = requireBinding.faqView
    private val balanceLayout get() = requireBinding.balanceLayout
    private val appBarLayout get() = requireBinding.appBarLayout
    private val backButton get() = requireBinding.backButton

    /**
     * Read from the navigation arguments once, on first use; requireArguments throws if the
     * fragment was created without an arguments bundle.
     */
    private val addOnType: AddOnType by lazy {
        return@lazy AddOnType.fromInt(AddTopUpFragmentArgs.fromBundle(requireArguments()).type)
    }

    /**
     * Scoped to the activity, so the selected line, the selected add-on and the top-up lists are
     * the same instance other fragments in this activity get.
     */
    private val viewModel: FamilyViewModel  by lazy {
        return@lazy ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
    }

    /**
     * Both are assigned in onViewCreated before the top-ups are observed, so showTopUps can call
     * adapter.setData without hitting an uninitialized lateinit.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: MintBaseTopUpAdapter

    private var nickname: String? = null

    /**
     * Filled in onViewCreated; each falls back to "-" when the balance it needs is missing.
     */
    private var canadaDataText: String? = null
    private var dataBalanceText: String? = null
    /**
     * Starts at 0, the same value used as the fallback when the line or its plan is missing; the
     * DATA branch treats anything not above 0 as having no known date.
     */
    private var rechargeDate: Long? = 0

    /**
     * Sets both title typefaces to the same extra-bold font; the offset listener only forwards to
     * onAppBarOffsetChanged.
     */
    private fun configureToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(
                    appBarLayout,
                    verticalOffset
                )
            })
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offset changes are not handled
    }

    /**
     * Both adapters report taps here or in onPriceAddOnClicked, and both end in the same toggle
     * logic.
     */
    private fun onAddOnClicked(planItem: AddOn) {
        toggleAddOnSelection(planItem)
    }

    private fun onPriceAddOnClicked(planItem: AddOn) {
        toggleAddOnSelection(planItem)
    }

    /**
     * Tapping the add-on whose id matches the current selection clears it; any other tap selects
     * it, opens confirmation and starts loading checkout data.
     */
    private fun toggleAddOnSelection(addOn: AddOn) {
        // Shadows the lazy viewModel property but gets the same activity-scoped instance.
        val viewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)

        if (viewModel.selectedAddOn.value != null && viewModel.selectedAddOn.value?.id == addOn.id) {
            // postValue applies the null later on the main thread, unlike the direct assignment
            // used when selecting.
            viewModel.selectedAddOn.postValue(null)  // Deselect if already selected
        } else {
            // Assigned synchronously so the selection is already set when the confirmation screen
            // or dialog opens on the next lines.
            viewModel.selectedAddOn.value = addOn  // Select new AddOn
            val action = MultilineAddTopUpFragmentDirections.actionConfirmTopUpFragment(CheckoutType.TOP_UP.value)
            val remainingDays = MintHelper.remainingPlanExpirationDaysInt(rechargeDate)
            // With a remaining-days count of 2 the bottom sheet is shown and is given the action
            // to run; with 3 or more, or a null count, navigation happens straight away.
            if (remainingDays != null && remainingDays < 3) {
                val dialog = ConfirmMultilineTopUpBottomSheetDialogFragment()
                dialog.setAction(action)
                dialog.show(childFragmentManager, "")
            } else {
                findNavController().navigateSafe(action)
            }
            // Runs after the dialog is shown or navigation starts, in both cases.
            viewModel.loadCheckoutBoltOn()  // Load checkout data
        }
    }

    /**
     * Called on every emission of the observed top-ups: null or empty swaps the list and its
     * labels for the empty-state image, text and button; otherwise the data goes to the adapter
     * and the list views return.
     */
    private fun showTopUps(topUps: Array<AddOn>?) {
        if (topUps.isNullOrEmpty()) {
            addTopUpSubtitleLabel.isGone = true
            addTopUpTextLabel.isGone = true
            recyclerView.isGone = true
            addTopUpHeadsupLabel.isGone = true
            addTopUpEmptyImage.isVisible = true
            addTopUpEmptyLabel.isVisible = true
            addTopUpEmptyButton.isVisible = true
        } else {
            adapter.setData(topUps)
            addTopUpSubtitleLabel.isVisible = true
            addTopUpTextLabel.isVisible = true
            recyclerView.isVisible = true
            addTopUpHeadsupLabel.isVisible = true
            addTopUpEmptyImage.isGone = true
            addTopUpEmptyLabel.isGone = true
            addTopUpEmptyButton.isGone = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the soft keyboard hidden on entry and pans the window rather than resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        binding = FragmentAddTopUpBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Left empty, so a reload request leaves this screen's data unchanged.
     */
    override fun reloadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setMainStatusBarColor()

        configureToolbar()

        // setDecorFitsSystemWindows(true) is applied only on VANILLA_ICE_CREAM and later; on older
        // versions the window setting is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }
        }

        val type = AddTopUpFragmentArgs.fromBundle(requireArguments()).type

        viewModel.openAddOns = true

        layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        // GLOBE, CREDIT, DATA and CANADA_DATA use the price adapter; every other type, such as
        // ROAMING or WALLET, uses AddTopUpAdapter.
        adapter = if (AddOnType.fromInt(type) == AddOnType.GLOBE
            || AddOnType.fromInt(type) == AddOnType.CREDIT
            || AddOnType.fromInt(type) == AddOnType.DATA
            || AddOnType.fromInt(type) == AddOnType.CANADA_DATA
        ) {
            AddTopUpPriceAdapter(::onPriceAddOnClicked)
        } else {
            AddTopUpAdapter(::onAddOnClicked)
        }
        recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView, before the binding is
        // nulled.
        viewModel.getTopUpsWithType(addOnType).observe(viewLifecycleOwner, ::showTopUps)

        val selectedLine = viewModel.selectedFamilyLine.value
        // A missing line or current plan makes !! throw, and the catch then sets the nickname to
        // "user" and the recharge date to 0.
        try {
           nickname = selectedLine!!.nickName
           val currentPlan = selectedLine.currentPlan!!
            rechargeDate = currentPlan.rechargeDate
        } catch (e: Exception) {
            nickname = "user"
            rechargeDate = 0
        }

        try {
            // Unlimited lines show remaining hotspot 4G, other lines remaining 4G, converted by
            // mbsToGbs and suffixed with "GB"; a null line or balance throws and leaves "-".
            dataBalanceText = if (selectedLine != null && selectedLine.unlimited){
                MintHelper.mbsToGbs(selectedLine.data?.remainingHotspot4G!!, true) + "GB"
            }else{
                MintHelper.mbsToGbs(selectedLine?.data?.remaining4G!!, true) + "GB"
            }
        } catch (e : Exception) {
            dataBalanceText = "-"
        }

        try {
            // Same conversion for the Canada balance, shown only by the CANADA_DATA branch.
            canadaDataText = MintHelper.mbsToGbs(selectedLine?.data?.remainingCanada4G!!, true) + "GB"
        } catch (e: Exception) {
            canadaDataText = "-"
        }

        // Only DATA, ROAMING, WALLET and CANADA_DATA change the labels; any other type keeps the
        // layout's defaults and has no custom title.
        when (AddOnType.fromInt(type)) {
            AddOnType.DATA -> {
                collapsingToolbarLayout.title = "Add data for $nickname"
                addTopUpSubtitleLabel.text = "Select the amount"
                addTopUpTextLabel.visibility = View.INVISIBLE
                faqView.visibility = View.GONE
                addTopUpHeadsupLabel.visibility = View.VISIBLE

                statusTitle.text = "DATA BALANCE:"
                statusLabel.text = dataBalanceText

                statusTitle.visibility = View.VISIBLE
                statusLabel.visibility = View.VISIBLE
                balanceLayout.visibility = View.VISIBLE

                val rechargeDate: Long? = rechargeDate

                val selectedFamilyLine = viewModel.selectedFamilyLine.value
                // True only when the line is neither unlimited nor isUnnecessary; a null line also
                // gives true. For example, unlimited = true makes it false, and the hotspot
                // paragraph is added to the heads-up text.
                val hideHotspotFooter = !(selectedFamilyLine?.unlimited == true) &&
                        !(selectedFamilyLine?.isUnnecessary == true)

                // The local copy shadows the property; a date above 0 adds the "days to go" count,
                // while the 0 fallback gives the shorter text without it.
                if (rechargeDate != null && rechargeDate > 0) {
                    // this.rechargeDate is the property, which holds the same value as the local
                    // copy checked above.
                    val daysToExpiration = MintHelper.remainingPlanExpirationDays(this.rechargeDate)

                    if (hideHotspotFooter) {
                        addTopUpHeadsupLabel.text = "Heads up: Add-on data is only good through the end of your current monthly cycle. ($daysToExpiration days to go)"
                    } else {
                        addTopUpHeadsupLabel.text = "Heads up: Add-on data is only good through the end of your current monthly cycle. ($daysToExpiration days to go) \nCustomers who purchase additional hotspot may notice reduced data speeds for rest of their monthly cycle in certain locations when our network is busy. Taxes & fees extra. See terms."
                    }
                } else {
                    if (hideHotspotFooter) {
                        addTopUpHeadsupLabel.text =
                            "Heads up: Add-on data is only good through the end of your current monthly cycle."
                    } else {
                        addTopUpHeadsupLabel.text =
                            "Heads up: Add-on data is only good through the end of your current monthly cycle. \nCustomers who purchase additional hotspot may notice reduced data speeds for rest of their monthly cycle in certain locations when our network is busy. Taxes & fees extra. See terms."
                    }
                }
            }

            AddOnType.ROAMING -> {
                collapsingToolbarLayout.title = "Add roaming for $nickname"
                addTopUpSubtitleLabel.text = "Selected amount"
                statusLabel.isGone = true
                addTopUpTextLabel.visibility = View.INVISIBLE
                faqView.visibility = View.GONE
                addTopUpHeadsupLabel.visibility = View.GONE
            }

            AddOnType.WALLET -> {
                collapsingToolbarLayout.title = "Add wallet for $nickname"
                addTopUpSubtitleLabel.text = "Selected amount"
                statusLabel.isGone = true
                addTopUpTextLabel.visibility = View.VISIBLE
                faqView.visibility = View.GONE
                addTopUpHeadsupLabel.visibility = View.VISIBLE
                addTopUpHeadsupLabel.text = "Heads up: Unused wallet balances never expire."
            }

            AddOnType.CANADA_DATA -> {
                collapsingToolbarLayout.title = "Add more Canada data for $nickname"
                addTopUpSubtitleLabel.text =
                    "\nBuy a Canada data add-on to get through the end of the plan cycle. For use in Canada only."

                statusTitle.text = "DATA BALANCE:"
                statusLabel.text = canadaDataText

                statusTitle.visibility = View.VISIBLE
                statusLabel.visibility = View.VISIBLE
                addTopUpTextLabel.visibility = View.INVISIBLE
                faqView.visibility = View.GONE
                addTopUpHeadsupLabel.visibility = View.VISIBLE
                balanceLayout.visibility = View.VISIBLE

                // Uses a spanned builder rather than plain text so "Heads up: " can be styled.
                addTopUpHeadsupLabel.text = buildRolloverNotice()
            }

            else -> {}
        }

        // The back button and the empty-state button both pop the back stack.
        backButton.setUltraSafeOnClickListener(::onBackClicked)
        addTopUpEmptyButton.setUltraSafeOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Builds the Canada heads-up text: a bold dark-gray "Heads up: ", a fixed rollover sentence,
     * the hotspot footer resource when the line is unlimited or isUnnecessary, a blank line, then
     * the Canada-only sentence.
     */
    fun buildRolloverNotice(): SpannableStringBuilder {
        val viewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)

        val builder = SpannableStringBuilder()

        // Heads up: (Bold + Color)
        val headsUp = SpannableString("Heads up: ")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold and the color from spreading to text appended
        // after this piece.
        headsUp.setSpan(StyleSpan(Typeface.BOLD), 0, headsUp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val headsUpColor = requireContext().resources.getColor(R.color.text_dark_gray, null)
        headsUp.setSpan(ForegroundColorSpan(headsUpColor), 0, headsUp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(headsUp)

        // Rest of the static text
        builder.append("Data add-ons do not rollover to the next month. ")

        // Dynamic part based on viewModel states
        val hideHotspotFooter = !(viewModel.selectedFamilyLine.value?.unlimited == true) &&
                !(viewModel.selectedFamilyLine.value?.isUnnecessary == true)

        // Uses the same hotspot rule as the DATA branch, read again from the view model when
        // called.
        if (!hideHotspotFooter) {
            // Add the additional hotspot message
            builder.append(requireContext().getString(R.string.hotspot_addon_footer_new))
        }

        // Add final static text
        builder.append("\n\n")
        builder.append("Canada data add-ons can only be used while roaming in Canada.")

        return builder
    }
}
