/*
 * Shows the add-ons of one type, picked by a navigation argument, and passes a chosen one on to
 * checkout. onViewCreated reads the type and gets activity-scoped view models. It then picks a
 * list adapter and observes the add-on list and the renewal flag, switching between an empty state
 * and the list with an optional renewal banner. A per-type block fills in titles, balances and
 * heads-up text. Selecting an item stores it in CustomizePlanViewModel.selectedAddOn, then either
 * opens a family bottom sheet or navigates to the confirmation screen.
 */
package com.norvator.mint.fragments.customize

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

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.MintBaseTopUpAdapter
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentAddTopUpBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.multiline.process.ProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.payment.PaymentViewModel

class AddTopUpFragment : MintBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a view
     * hierarchy that has already been destroyed.
     */
    private var _binding: FragmentAddTopUpBinding? = null
    /**
     * Throws with the errorBinding message if read before onCreateView or after onDestroyView, so
     * callbacks that may outlive the view must not touch it.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    private lateinit var adapter: MintBaseTopUpAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set from the navigation argument before any observer is registered, because both observers
     * and the renewal checks read it.
     */
    private lateinit var addOnType: AddOnType
    /**
     * Set to true when the list observer shows the empty layout and to false when it shows the
     * list.
     */
    private var showingEmptyState: Boolean = false

    private fun getStatusTitle(): AppCompatTextView = binding.statusTitle
    private fun getStatusLabel(): AppCompatTextView = binding.statusLabel

    /**
     * Empty override, so reload requests from the base class do nothing on this screen.
     */
    override fun reloadData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard does appear.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentAddTopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        // Saves the wallet amount from the shared model under "walletAmount"; onViewStateRestored
        // reads the same key back.
        savedInstanceState.putDouble("walletAmount", model.walletAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setMainStatusBarColor()
            mainActivity.getNavigation()?.setVisibility(View.GONE)
        }
        setupToolbar()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // Only runs on API 35 and up, where the decor view insets the content so it is
                    // not drawn behind the system bars.
                    requireActivity().window.setDecorFitsSystemWindows(true)
                }
            }
        }

        // The type arrives as an Int from the navigation arguments and is converted with
        // AddOnType.fromInt wherever it is compared.
        val type = AddTopUpFragmentArgs.fromBundle(requireArguments()).type
        addOnType = AddOnType.fromInt(type)

        // Every view model here is scoped to the activity, so selections and loaded data are
        // shared with other screens in the same activity.
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        model.attach(this)

        ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

        val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        model.getBilling()

        linearLayoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = linearLayoutManager

        // GLOBE, CREDIT and DATA use the price adapter and every other type uses AddTopUpAdapter;
        // both callbacks end in selectAddOn.
        adapter = if (AddOnType.fromInt(type) == AddOnType.GLOBE ||
            AddOnType.fromInt(type) == AddOnType.CREDIT ||
            AddOnType.fromInt(type) == AddOnType.DATA
        ) {
            AddTopUpPriceAdapter(::onPriceItemSelected)
        } else {
            AddTopUpAdapter(::onItemSelected)
        }
        binding.recyclerView.adapter = adapter

        // A null or empty list switches to the empty state and returns early, so setData is never
        // called with nothing; a non-empty list restores the list views before filling the
        // adapter.
        model.getTopUpsWithType(addOnType).observe(viewLifecycleOwner, Observer { data ->

            if (data.isNullOrEmpty()) {
                binding.balanceLayout.visibility = View.GONE
                binding.addTopUpSubtitleLabel.visibility = View.GONE
                binding.addTopUpTextLabel.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.addTopUpHeadsupLabel.visibility = View.GONE
                binding.canadaHeadsupLabel.visibility = View.GONE
                binding.addTopUpEmptyImage.visibility = View.VISIBLE
                binding.addTopUpEmptyLabel.visibility = View.VISIBLE
                binding.addTopUpEmptyButton.visibility = View.VISIBLE
                showingEmptyState = true

                // The renewal banner is hidden in the empty state so it never appears without a
                // list under it.
                binding.renewSoonLayout.visibility = View.GONE
                return@Observer
            }
            binding.balanceLayout.visibility = View.VISIBLE
            binding.addTopUpSubtitleLabel.visibility = View.VISIBLE
            binding.addTopUpTextLabel.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.addTopUpEmptyImage.visibility = View.GONE
            binding.addTopUpEmptyLabel.visibility = View.GONE
            binding.addTopUpEmptyButton.visibility = View.GONE
            showingEmptyState = false

            adapter.setData(data)

            // The banner is shown only for DATA while isRenewingSoon currently holds true; its
            // value is read here rather than observed.
            if (model.isRenewingSoon().value == true && addOnType == AddOnType.DATA) {
                val msgText = buildRenewalText()
                binding.renewSoonLayoutText.text = msgText
                binding.renewSoonLayout.visibility = View.VISIBLE
            } else {
                binding.renewSoonLayout.visibility = View.GONE
            }
        })

        // Covers the other order: when the renewing flag changes while the list stays the same,
        // this observer re-applies the same rule. It reads the list's current value so that the
        // banner stays hidden over an empty list.
        model.isRenewingSoon().observe(viewLifecycleOwner, Observer { renewing ->
            if (renewing == true && addOnType == AddOnType.DATA) {
                val addOns = model.getTopUpsWithType(addOnType).value
                if (addOns.isNullOrEmpty()) {
                    binding.renewSoonLayout.visibility = View.GONE
                } else {
                    val msgText = buildRenewalText()
                    binding.renewSoonLayoutText.text = msgText
                    binding.renewSoonLayout.visibility = View.VISIBLE
                }
            } else {
                binding.renewSoonLayout.visibility = View.GONE
            }
        })

        // The per-type block runs once per view creation and reads LiveData values as they stand
        // at that moment. Later changes to the plan, dashboard data or wallet balance do not
        // update these labels; only the roaming text below observes its source.
        when (AddOnType.fromInt(type)) {
            AddOnType.DATA -> {
                // On an unlimited plan the balance is the fixed text "Unlimited" and the footer
                // disclosure is shown; otherwise the disclosure is hidden and the remaining data
                // is formatted.
                if (model.isPlanUnlimited().value == true) {
                    binding.collapsingToolbarLayout.setTitle("Add more data/hotspot")
                    binding.addTopUpSubtitleLabel.text = resources.getString(R.string.data_addon_subtext_hotspot)

                    getStatusTitle().text = "Data balance:"
                    getStatusLabel().text = "Unlimited"
                    binding.footerDisclosure.visibility = View.VISIBLE
                } else {
                    binding.collapsingToolbarLayout.setTitle("Add more data")
                    binding.addTopUpSubtitleLabel.text = resources.getString(R.string.data_addon_subtext)

                    getStatusTitle().text = "Data balance:"
                    binding.footerDisclosure.visibility = View.GONE
                    val dashboardData = dashboardViewModel.dashboardDataObject.value
                    if (dashboardData?.remainingData != null) {
                        val gbs = MintHelper.calculateGbsFromMbs(dashboardData.remainingData)
                        // A remaining amount under one gigabyte is shown with the megabyte
                        // formatter on the raw value; anything larger goes through the gigabyte
                        // formatter.
                        val display: String = if (gbs < 1.0) MintHelper.formatMegabytes(dashboardData.remainingData) else MintHelper.formatGigabytes(gbs)
                        getStatusLabel().text = display
                    } else {
                        // "--" is shown when the dashboard data, or its remainingData, has not
                        // been loaded.
                        getStatusLabel().text = "--"
                    }
                }
                binding.addTopUpTextLabel.visibility = View.INVISIBLE
                binding.faqView.visibility = View.GONE
                // LinkMovementMethod is required so that the clickable "Click here" span built in
                // buildDataHeadsUpText reacts to taps.
                binding.addTopUpHeadsupLabel.movementMethod = LinkMovementMethod.getInstance()
                binding.addTopUpHeadsupLabel.text = buildDataHeadsUpText()
                binding.addTopUpHeadsupLabel.visibility = View.VISIBLE
                // For DATA the Canada link is inside the heads-up text, so the separate Canada
                // label is cleared and hidden.
                binding.canadaHeadsupLabel.text = ""
                binding.canadaHeadsupLabel.visibility = View.GONE
            }

            AddOnType.WALLET -> {
                binding.collapsingToolbarLayout.setTitle("Add money to wallet")
                binding.addTopUpSubtitleLabel.text = "You can use wallet to pay for international calls or to buy additional 5G • 4G LTE data."
                getStatusTitle().text = "Wallet balance:"
                // Read once from the LiveData; if the balance has not loaded yet, the label stays
                // empty.
                getStatusLabel().text = model.walletBalance.value
                binding.addTopUpTextLabel.visibility = View.VISIBLE
                binding.faqView.visibility = View.GONE
                binding.addTopUpHeadsupLabel.visibility = View.VISIBLE
                binding.canadaHeadsupLabel.visibility = View.GONE
                binding.addTopUpHeadsupLabel.text = "Heads up: Unused wallet balances never expire."
            }

            AddOnType.ROAMING -> {
                binding.collapsingToolbarLayout.setTitle("Add INTL roaming credit")
                binding.addTopUpSubtitleLabel.text = "How much credit do you need?"
                getStatusTitle().text = "INTL BALANCE:"
                // remainingRoaming is null until the balances are loaded, which leaves the label
                // empty.
                getStatusLabel().text = dashboardViewModel.balancesObject.value?.remainingRoaming
                binding.addTopUpTextLabel.visibility = View.INVISIBLE

                binding.faqView.visibility = View.GONE
                binding.addTopUpHeadsupLabel.visibility = View.GONE
                binding.canadaHeadsupLabel.visibility = View.GONE
                binding.roamingFAQText.visibility = View.VISIBLE

                // The pass lengths come with the passes on sale, so the text follows their load.
                model.loadRoamingPasses()
                // Rebuilds the text each time the pass list changes: "Heads up:" is bolded, then
                // the post-activation length is filled in from roamingPassesStringWithOr.
                model.roamingPasses.observe(viewLifecycleOwner) {
                    var headsText = SpannableStringBuilder("")

                    val boldSpan = StyleSpan(Typeface.BOLD)
                    var start = headsText.length
                    headsText.append("Heads up:")
                    headsText.setSpan(boldSpan, start, headsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    headsText.append(" Passes expire 360 days after purchase. Once activated, your pass will expire exactly ${model.roamingPassesStringWithOr()} days post-activation. Each account is limited to 3 passes (2 stored passes, 1 active pass).")

                    binding.roamingFAQText.text = headsText
                }
            }

            else -> {}
        }

        // The back arrow pops the back stack and logs the tap with the arrow label.
        binding.backButton.setUltraSafeOnClickListener() { view ->
            findNavController().popBackStack()
            logElementTapped(
                resources.getString(R.string.arrow),
                binding.backButton
            )
        }

        // The button in the empty state only returns to the previous screen.
        binding.addTopUpEmptyButton.setOnClickListener { view ->
            findNavController().popBackStack()
        }

        // Opens the Canada add-on screen with the TOP_UP checkout type, the same destination as
        // the clickable span in the data heads-up text.
        binding.canadaHeadsupLabel.setOnClickListener { v ->
            val navDirections =
                AddTopUpFragmentDirections.actionAddTopUpCanadaFragment(CheckoutType.TOP_UP.value)
            findNavController().navigateSafe(navDirections)
        }
    }

    /**
     * Builds the renewal banner text from daysToRenewal: 0 gives "tomorrow", 1 gives "in 1 day",
     * and any other value is printed as is, so 5 gives "in 5 days".
     */
    private fun buildRenewalText(): SpannableStringBuilder {
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val daysToRenewal = model.daysToRenewal.value

        val msg = SpannableStringBuilder("Your data renews ")
        val daysStr: SpannableString?
        if (daysToRenewal == 0) {
            daysStr = SpannableString("tomorrow")
        } else if (daysToRenewal == 1) {
            daysStr = SpannableString("in 1 day")
        } else {
            daysStr = SpannableString("in $daysToRenewal days")
        }
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The bold span is set on the day phrase before it is appended, so only that phrase is
        // bold and the text around it stays plain.
        daysStr.setSpan(boldSpan, 0, daysStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        msg.append(daysStr)
        msg.append(". Add-on data expires when your data renews, so only buy what you need.")
        return msg
    }

    /**
     * Runs after onViewCreated. When saved state exists, billing is fetched again and the model's
     * walletAmount is restored from the "walletAmount" value saved in onSaveInstanceState.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]

        if (savedInstanceState != null) {
            model.getBilling()
            model.walletAmount = savedInstanceState.getDouble("walletAmount")
        }
    }
    /**
     * Returns a bold "Heads up: " followed by the rollover notice. When Canada is available it
     * also appends the days to renewal, for example 12 gives " (12 days to go)", and then a
     * clickable Canada link.
     */
    private fun buildDataHeadsUpText(): SpannableStringBuilder? {
        val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val daysToRenewal = model.daysToRenewal.value

        val spText = SpannableStringBuilder("")

        val boldSpan = StyleSpan(Typeface.BOLD)
        val start1 = spText.length
        spText.append("Heads up: ")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading into the sentence appended right
        // after it.
        spText.setSpan(boldSpan, start1, spText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spText.append("Data add-ons do not rollover to the next month.")

        var msgText: SpannableStringBuilder? = null
            msgText = spText
            if (dashboardViewModel.isCanadaAvailable().value == true) {
                msgText!!.append(" (${daysToRenewal} days to go)")
                msgText.append("\n\n")
                msgText.append("Need more data while in Canada? ")

                val canada = SpannableString("Click here")

                // Tapping the span navigates the same way as the Canada label; updateDrawState
                // turns off the default underline, so the link is marked only by bold text and the
                // mintGreen color.
                val canadaClickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val navDirections =
                            AddTopUpFragmentDirections.actionAddTopUpCanadaFragment(CheckoutType.TOP_UP.value)
                        findNavController().navigateSafe(navDirections)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                canada.setSpan(StyleSpan(Typeface.BOLD), 0, canada.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = requireContext().resources.getColor(R.color.mintGreen, null)
                canada.setSpan(ForegroundColorSpan(color), 0, canada.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // All three spans cover the whole "Click here" text and are exclusive at both
                // ends, so the closing sentence appended next inherits none of them.
                canada.setSpan(canadaClickSpan, 0, canada.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                msgText!!.append(canada)
                msgText.append(" to buy a Canada Roaming data add-on.")

            }

        return msgText
    }

    private fun setupToolbar() {

        // Both the expanded and collapsed titles get the same extra-bold font, so the title keeps
        // one typeface while the toolbar collapses.
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        // Every change in the app bar's vertical offset is forwarded to onAppBarOffsetChanged.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    /**
     * Both adapter callbacks call selectAddOn, so price rows and plain rows follow one selection
     * path.
     */
    private fun onPriceItemSelected(planItem: AddOn) {
        selectAddOn(planItem)
    }

    private fun onItemSelected(planItem: AddOn) {
        selectAddOn(planItem)
    }

    /**
     * Stores the chosen add-on in the shared model. If a family secondary result exists and no
     * invite is pending, it opens the family request bottom sheet; in every other case it logs the
     * tap and opens the confirmation screen.
     */
    private fun selectAddOn(addOn: AddOn) {

        //update plan in vm
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        ViewModelProvider(requireActivity())[PaymentViewModel::class.java]

        // Clears any previously selected roaming pass so it does not carry over into this add-on's
        // checkout.
        model.selectedRoamingPass.setValue(null)

        var secondaryResult = familyViewModel.secondaryResult.value
        // The bottom sheet is used only when hasPendingInvite is exactly false; a null value takes
        // the confirmation path.
        if (secondaryResult != null && familyViewModel.hasPendingInvite.value == false) {
            // postValue sets the value on the main thread at a later point, not at once.
            model.selectedAddOn.postValue(addOn)
            val processMultilineFamilyCreateSecondaryRequestBottomSheetFragment =
                ProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment()
            processMultilineFamilyCreateSecondaryRequestBottomSheetFragment.isCancelable =
                true
            processMultilineFamilyCreateSecondaryRequestBottomSheetFragment.show(
                childFragmentManager,
                ""
            )
        } else {
            model.selectedAddOn.postValue(addOn)

            val type = AddTopUpFragmentArgs.fromBundle(requireArguments()).type
            // Label for the tap log. DATA example: 512 gives "512MB"; amounts of 1024 and up go
            // through calculateGbsFromMbs and are printed with no decimals. Other types log " ".
            val name: String = when (AddOnType.fromInt(type)) {
                AddOnType.DATA -> if (addOn.amount < 1024) "${addOn.amount}MB" else "${String.format("%.0f", MintHelper.calculateGbsFromMbs(addOn.amount))}GB"
                // For WALLET the amount is treated as cents and formatted as dollars, with the
                // flag set to true.
                AddOnType.WALLET -> MintHelper.centsToDollarsWithSign(addOn.amount, true)
                else -> " "
            }
            logElementTapped(
                name,
                binding.recyclerView
            )

            // The confirmation screen receives the TOP_UP checkout type; the add-on itself travels
            // through the shared selectedAddOn.
            val navDirections = AddTopUpFragmentDirections.actionConfirmTopUpFragment(CheckoutType.TOP_UP.value)
            findNavController().navigateSafe(navDirections)
        }
    }
}
