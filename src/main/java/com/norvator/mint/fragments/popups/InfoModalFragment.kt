/*
 * Shows one of many fixed information or confirmation popups as a dialog, chosen by the
 * InfoModalType in modalType, which a caller must assign before the view is created. onViewCreated
 * fills the title, body, optional second and third sections, and button labels and visibilities
 * for that type, sometimes reading activity-scoped view models or promotion details from
 * LaunchDarklyManager. It then wires every button. The click handlers branch on the same modalType
 * to dismiss and, for some types, call view-model actions, tracking, navigation or host-activity
 * methods. Clickable links in the body share the linkClickHandled flag with the body's own click
 * handler, and a layout listener sizes the dialog window relative to the display.
 */
package com.norvator.mint.fragments.popups

import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.ActivationActivity
import com.norvator.mint.EcommActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentInfoModalBinding
import com.norvator.mint.fragments.ecomm.method_selection.EcommMethodConfirmationFragmentDirections
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.showWebpage
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

import java.util.Locale

/**
 * A DialogFragment whose content and behaviour depend entirely on modalType. Every handler below
 * re-reads that field, so changing the type after the view is built would change what clicks do
 * without changing the text shown.
 */
class InfoModalFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; every view accessor below reaches the layout only through this
     * field.
     */
    private var _binding: FragmentInfoModalBinding? = null
    /**
     * Throws IllegalStateException with the errorBinding string whenever _binding is null, for
     * example before onCreateView has run.
     */
    private val binding: FragmentInfoModalBinding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * These are getters, not cached fields, so each access re-reads binding and fails the same way
     * binding does when no view exists.
     */
    private val infoTitle get() = binding.infoTitle
    private val infoText get() = binding.infoText
    private val continueButton get() = binding.continueButton
    val cancelButton get() = binding.cancelButton
    val remindButton get() = binding.remindButton
    private val callButton get() = binding.callButton
    val textButton get() = binding.textButton
    private val auxButton get() = binding.auxButton
    private val secondTitle get() = binding.secondTitle
    private val secondText get() = binding.secondText
    private val thirdTitle get() = binding.thirdTitle
    private val thirdText get() = binding.thirdText

    /**
     * The property's generated setter would be setModalType(InfoModalType), the same JVM signature
     * as the explicit function below; renaming the setter to assignModalType lets both exist.
     */
    @set:JvmName("assignModalType")
    lateinit var modalType: InfoModalType

    /**
     * Same effect as assigning modalType directly. It must happen before onViewCreated, or the
     * dialog dismisses itself without showing any content.
     */
    fun setModalType(type: InfoModalType) {
        modalType = type
    }

    /**
     * Takes the last dot-separated segment of the runtime class name, so for this class it yields
     * InfoModalFragment; logElementTapped sends it as the screen name.
     */
    private val fragmentName: String
        get() = (javaClass.name).split('.').last()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without attaching to the container, because the DialogFragment places the
        // returned root in its dialog itself; the super call's return value is discarded.
        _binding = FragmentInfoModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // modalType is a plain field, not kept in arguments or saved state, so an instance that
        // never had it assigned has nothing to build and closes at once.
        if (!::modalType.isInitialized) {
            dismiss(); return
        }
        // Only the REMOVE_PAYMENT_METHOD branch writes this, choosing between a dated message and
        // a generic question.
        var removePaymentText = ""
        // Each branch sets only the views it needs; anything it does not touch keeps the text and
        // visibility from the inflated layout. A branch that needs a second section, an extra
        // button or a hidden continue button must set that visibility itself. Types without a
        // branch fall to the empty else and show the layout as inflated.
        when (modalType) {
            InfoModalType.ACTIVATION_ZIP -> {
                // Static text only; this branch, like several below, leaves the buttons as
                // inflated, so continue just dismisses.
                infoTitle.text = "Why do I need a new number?"
                infoText.text =
                    "By giving you a new number, you won\u2019t have to get rid of your current one and it\u2019s a cool way for you to try out our service first. You can always bring your own number after the trial."
            }

            InfoModalType.ACTIVATION_PROMO_OFFER -> {
                // Both view models are scoped to the host activity, so they carry the trial
                // selection made on earlier screens of that activity. The activation model's value
                // wins, and the order-SIM model is consulted only when it is null.
                val activationViewModel: ActivationViewModel = requireActivity().run { ViewModelProvider(this).get(ActivationViewModel::class.java) }
                val orderSimViewModel: OrderSimViewModel = requireActivity().run { ViewModelProvider(this).get(OrderSimViewModel::class.java) }
                val launchDarklyManager = LaunchDarklyManager.getInstance()
                // Falls back to the campus promotion details only when the general promotion
                // LiveData holds null; if both are null, the built-in copy below is used.
                val promotionDetails = launchDarklyManager.promotionDetails.value ?: launchDarklyManager.campusPromotionDetails.value
                val sbPlanText = StringBuffer()

                // A null promotion and a promotion with a null tooltip message both take the
                // default two-sentence text.
                if (promotionDetails?.tooltipAlertMessage != null) {
                    sbPlanText.append(promotionDetails.tooltipAlertMessage)
                } else {
                    sbPlanText.append("For a limited time only, new customers can get 3 months FREE with a purchase of any 3 month plan.")
                    sbPlanText.append(" ")
                    sbPlanText.append("After that, you can renew for another 3, 6 or 12 months at the renewal prices listed below.")
                }

                // A blank line separates the promotion text from the price table in every case.
                sbPlanText.append("\n\n")

                // Matches the selected data amount, a Double where 5 * 1024 is labelled 5GB, by
                // equality. For example 15360.0 selects the 15GB table. A null amount or one not
                // listed, such as 10240.0, falls to the generic table.
                when (activationViewModel.selectedTrialData.value ?: orderSimViewModel.selectedTrialData.value) {
                    (5 * 1024).toDouble() -> {
                        sbPlanText.append("5GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $25/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $20/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $15/mo")
                    }
                    (6 * 1024).toDouble() -> {
                        sbPlanText.append("6GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $25/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $20/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $15/mo")
                    }
                    (15 * 1024).toDouble() -> {
                        sbPlanText.append("15GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $25/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $20/mo")
                    }
                    (17 * 1024).toDouble() -> {
                        sbPlanText.append("17GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $25/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $20/mo")
                    }
                    (20 * 1024).toDouble() -> {
                        sbPlanText.append("20GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $45/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $25/mo")
                    }
                    (23 * 1024).toDouble() -> {
                        sbPlanText.append("23GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $45/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $25/mo")
                    }
                    // Zero selects the Unlimited table here and in ACTIVATION_INTRO_OFFER. Both
                    // places list the same seven amounts, so adding a plan size means changing
                    // both.
                    0.0 -> {
                        sbPlanText.append("Unlimited - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $40/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $30/mo")
                    }
                    else -> {
                        sbPlanText.append("Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $25/MO ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $20/MO ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $15/MO")
                    }
                }

                // The buffer becomes a plain String, so this body carries no spans or links.
                infoText.text = sbPlanText.toString()
                // A null promotion or a null tooltip title falls back to the default question.
                infoTitle.text = if (promotionDetails?.tooltipAlertTitle != null) {
                    promotionDetails.tooltipAlertTitle
                } else {
                    "What is this Promo Offer? "
                }
            }

            // Unlike the activation promo, only the acquisition promotion details are read, with
            // no campus fallback. The plan comes from EcommViewModel as a string rather than a
            // numeric data amount.
            InfoModalType.ECOMM_PROMO_OFFER -> {
                val ecommViewModel: EcommViewModel = requireActivity().run { ViewModelProvider(this).get(EcommViewModel::class.java) }
                val promotionDetails = LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value
                val sbPlanText = StringBuffer()

                if (promotionDetails?.tooltipAlertMessage != null) {
                    sbPlanText.append(promotionDetails.tooltipAlertMessage)
                } else {
                    sbPlanText.append("For a limited time only, new customers can get 3 months FREE with a purchase of any 3 month plan.")
                    sbPlanText.append(" ")
                    sbPlanText.append("After that, you can renew for another 3, 6 or 12 months at the renewal prices listed below.")
                }

                sbPlanText.append("\n\n")

                // Uppercasing with Locale.ROOT lets unlimited in any letter case match UNLIMITED,
                // whatever the device locale. Only 5, 15, 20 and unlimited have tables here, so a
                // value such as 6, or a null plan, shows the generic table.
                when (ecommViewModel.visiblePlanData.value?.uppercase(Locale.ROOT)) {
                    "5" -> {
                        sbPlanText.append("5GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $25/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $20/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $15/mo")
                    }

                    "15" -> {
                        sbPlanText.append("15GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $25/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $20/mo")
                    }

                    "20" -> {
                        sbPlanText.append("20GB - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $45/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $25/mo")
                    }

                    "UNLIMITED" -> {
                        sbPlanText.append("Unlimited - Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $40/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $35/mo ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $30/mo")
                    }

                    else -> {
                        sbPlanText.append("Renewal Prices")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 3 Month: $25/MO ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 6 Month: $20/MO ")
                        sbPlanText.append("\n")
                        sbPlanText.append("\u2022 12 Month: $15/MO")
                    }
                }

                infoText.text = sbPlanText.toString()
                infoTitle.text = if (promotionDetails?.tooltipAlertTitle != null) promotionDetails.tooltipAlertTitle else "What is this Promo Offer? "
            }

            // Builds the body from complete literal strings instead of a buffer. The checks
            // compare the nullable Double with ==, so a null trial amount reaches the final else
            // and shows the generic table.
            InfoModalType.ACTIVATION_INTRO_OFFER -> {
                infoTitle.text = "What is the Intro Offer? "
                val activationViewModel: ActivationViewModel = requireActivity().run { ViewModelProvider(this).get(ActivationViewModel::class.java) }
                val orderSimViewModel: OrderSimViewModel = requireActivity().run { ViewModelProvider(this).get(OrderSimViewModel::class.java) }
                // Same precedence as ACTIVATION_PROMO_OFFER: the activation value is used unless
                // it is null.
                val trialData = activationViewModel.selectedTrialData.value ?: orderSimViewModel.selectedTrialData.value

                if (trialData == (5 * 1024).toDouble()) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\n5GB - Renewal Prices \n\u2022 3 Month: $25/MO \n\u2022 6 Month: $20/MO \n\u2022 12 Month: $15/MO"
                } else if (trialData == (15 * 1024).toDouble()) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\n15GB - Renewal Prices \n\u2022 3 Month: $35/MO \n\u2022 6 Month: $25/MO \n\u2022 12 Month: $20/MO"
                } else if (trialData == (20 * 1024).toDouble()) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\n20GB - Renewal Prices \n\u2022 3 Month: $45/MO \n\u2022 6 Month: $35/MO \n\u2022 12 Month: $25/MO"
                } else if (trialData == (6 * 1024).toDouble()) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\n6GB - Renewal Prices \n\u2022 3 Month: $25/MO \n\u2022 6 Month: $20/MO \n\u2022 12 Month: $15/MO"
                } else if (trialData == (17 * 1024).toDouble()) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\n17GB - Renewal Prices \n\u2022 3 Month: $35/MO \n\u2022 6 Month: $25/MO \n\u2022 12 Month: $20/MO"
                } else if (trialData == (23 * 1024).toDouble()) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\n23GB - Renewal Prices \n\u2022 3 Month: $45/MO \n\u2022 6 Month: $35/MO \n\u2022 12 Month: $25/MO"
                } else if (trialData == 0.0) {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\nUnlimited - Renewal Prices \n\u2022 3 Month: $40/MO \n\u2022 6 Month: $35/MO \n\u2022 12 Month: $30/MO"
                } else {
                    infoText.text =
                        "New customers can try our service at the lowest possible price (our annual plan price) for 3 months. After that, you can renew for 3, 6 or 12 months at the renewal prices listed below. \n\nRenewal Prices  \n\u2022 3 Month: $25/MO \n\u2022 6 Month: $20/MO \n\u2022 12 Month: $15/MO"
                }
            }

            InfoModalType.ACTIVATION_PERSONAL_DETAILS -> {
                infoTitle.text = "Why is this required?"
                infoText.text =
                    "Your name and email are used to establish your account and help us identify you as the user. It also makes it easier for us to help you out if you ever need to call customer care."
            }

            InfoModalType.ORDER_PERSONAL_DETAILS -> {
                infoTitle.text = "Why do we need this?"
                infoText.text = "We may need to contact you with important information during your trial plan. \n\nYour information will only be used for account related notifications during your trial period."
            }

            // The title carries the transfer warning and the first question together, separated by
            // a blank line. This makes three question-and-answer pairs, with the second and third
            // sections made visible explicitly below.
            InfoModalType.ACTIVATION_CARRIER_DETAILS -> {
                infoTitle.text =
                    "Important: Your phone number transfer can take up to 48 hours to complete. If you enter incorrect information this could significantly delay the process, so please contact your carrier to verify the information you enter is correct.\n\nWhere is my account number?"
                infoText.text = "Usually, this found in the upper right-hand corner of any bill or invoice, or in your online account."
                secondTitle.text = "Where can I find my PIN number?"
                // pinHelpText is a getter that calls requireActivity, so it depends on the
                // fragment being attached, which holds during onViewCreated.
                secondText.text = pinHelpText

                secondTitle.visibility = View.VISIBLE
                secondText.visibility = View.VISIBLE
                thirdTitle.visibility = View.VISIBLE
                thirdText.visibility = View.VISIBLE
                thirdTitle.text = "What ZIP code?"
                thirdText.text =
                    "If you haven't moved since you started your current service then your ZIP is probably the same but it's best to verify with your current carrier.\n\nGoogle Voice numbers are treated like landlines when you port them and take 5-7 days to complete..."

                // When accountNO is non-null, the aux button shows that text. Otherwise it is set
                // to GONE, so it takes no space in the layout.
                accountNO?.let {
                    auxButton.text = it
                    auxButton.visibility = View.VISIBLE
                } ?: run {
                    auxButton.visibility = View.GONE
                }
            }

            // Only relabels the continue button; its click takes the default path in
            // handleContinueClick and simply dismisses.
            InfoModalType.ACTIVATION_CARRIER_DETAILS_DURATION -> {
                infoTitle.text = "How long is the transfer process?"
                infoText.text = "Your number transfer might take a while. Processing can take up to 48 hours.\nYou can still access your plan using the temporary number while you wait. "
                continueButton.text = "Got it"
            }

            InfoModalType.ACTIVATION_CAMPUS_ZIP -> {
                infoTitle.text = "Where can I find it?"
                infoText.text = "To find your school's ZIP code check the contact section of your school's website.\nor\nIf you know the town or city where the school is located you can find the ZIP code from the United States Postal Service website."
            }

            InfoModalType.PLAN_RENEWAL_BALANCE -> {
                infoTitle.text = "What is a Renewal Balance?"
                infoText.text = "It\u2019s credit on your account\u2014added from a payment, referral or a credit we applied. It\u2019s automatically used toward your next plan renewal. If there\u2019s any left over, it rolls over to the next one."
            }

            // Builds the body with a SpannableStringBuilder so that only the trailing phrase is
            // clickable. The final period is appended after the span, so it is not part of the
            // link.
            InfoModalType.RECOVERY_FEE -> {
                infoTitle.text = "Recovery Fee"
                val builder = SpannableStringBuilder()
                builder.append("The Recovery Fee is assessed by Nova Wireless to help recover Nova Wireless\u2019s costs associated with complying with various federal, state, and local governmental programs, statutes, regulations, taxes, and fees--both current and in the future. The Recovery Fee is not imposed by the government. For more information, visit ")
                val spannableString = SpannableString("Nova Wireless\u2019s Plan Terms and Conditions")
                // onClick first sets linkClickHandled so that handleInfoTextClick, which can
                // receive the same tap on infoText, knows the link was hit and does not open the
                // page a second time. It then asks whichever of the four host activity types is
                // attached to open the recovery fee page.
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        linkClickHandled = true
                        // The checks are independent; a host that matches none of these four types
                        // opens nothing from the link.
                        if (activity is ActivationActivity) (activity as ActivationActivity?)?.openRecoveryFee()

                        if (activity is MainActivity) (activity as MainActivity?)?.openRecoveryFee()

                        if (activity is OrderSimActivity) (activity as OrderSimActivity?)?.openRecoveryFee()

                        if (activity is EcommActivity) (activity as EcommActivity?)?.openRecoveryFee()
                    }

                    // Keeps the default link drawing from super and forces an underline on top of
                    // it.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }
                // The span covers the whole link phrase. EXCLUSIVE_EXCLUSIVE keeps text appended
                // afterwards, such as the period, outside the span.
                spannableString.setSpan(clickableSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod, the TextView would not route taps to
                // ClickableSpan.onClick.
                infoText.movementMethod = LinkMovementMethod.getInstance()
                builder.append(spannableString).append(".")
                infoText.text = builder
            }

            // Same structure as RECOVERY_FEE, with the single word "here" as the link and the
            // taxes page opened instead.
            InfoModalType.TAXES_AND_SURCHARGES -> {
                infoTitle.text = "Taxes & Surcharges"
                val builder = SpannableStringBuilder()
                builder.append("Federal, state, municipal, local and/or other governmental franchise, excise, public utility and telecommunications taxes, fees and charges we collect to remit to the government. See more information ")
                val spannableString = SpannableString("here")
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        linkClickHandled = true
                        if (activity is ActivationActivity) (activity as ActivationActivity?)?.openTaxesAndSurcharges()

                        if (activity is MainActivity) (activity as MainActivity?)?.openTaxesAndSurcharges()

                        if (activity is EcommActivity) (activity as EcommActivity?)?.openTaxesAndSurcharges()

                        if (activity is OrderSimActivity) (activity as OrderSimActivity?)?.openTaxesAndSurcharges()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }
                spannableString.setSpan(clickableSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                infoText.movementMethod = LinkMovementMethod.getInstance()
                builder.append(spannableString).append(".")
                infoText.text = builder
            }

            InfoModalType.TAXES_AND_FEES -> {
                infoTitle.text = "Estimated Taxes & Fees"
                infoText.text =
                    "Estimated taxes and fees are based on your provided ZIP code and may change. You\u2019ll see the final total at checkout before you make your purchase."
            }

            // The second section and the call and text buttons appear only when FamilyViewModel
            // holds a secondary result. The buttons are then labelled with that result's
            // primaryName, for example "Call " followed by the name.
            InfoModalType.MULTILINE_INVITATION_CODE -> {
                infoTitle.text = "Where is my code?"
                infoText.text = "The code is provided by the Family inviter as an additional security step. Check your messages or contact the inviter directly."
                secondTitle.text = "What is this code?"
                secondText.text = "This unique invitation code is a 6-digit security code used to verify each new member joining your Nova Family."
                val familyViewModel: FamilyViewModel = requireActivity().run { ViewModelProvider(this).get(FamilyViewModel::class.java) }
                if (familyViewModel.secondaryResult.value != null) {
                    callButton.text = "Call " + familyViewModel.secondaryResult.value!!.primaryName
                    textButton.text = "Text " + familyViewModel.secondaryResult.value!!.primaryName

                    secondTitle.visibility = View.VISIBLE
                    secondText.visibility = View.VISIBLE
                    callButton.visibility = View.VISIBLE
                    textButton.visibility = View.VISIBLE
                }
            }

            // The aux button becomes Close and continue is hidden. The only actions left are
            // resend, handled by handleRemindClick, and close, handled by handleAuxClick.
            InfoModalType.MULTILINE_INVITATION_REMIND -> {
                infoTitle.text = "Resend my invite link"
                infoText.text =
                    "It\u2019s easy to resend your invitation link. Click on the button below and we\u2019ll send a text message with a link to your invitation."
                secondText.text =
                    "You will still need to share the 6-digit unique code with your new member so they can accept your invitation."

                auxButton.text = "Close"
                remindButton.text = "Resend invitation"

                secondTitle.visibility = View.GONE
                secondText.visibility = View.VISIBLE
                remindButton.visibility = View.VISIBLE
                auxButton.visibility = View.VISIBLE
                continueButton.visibility = View.GONE
            }

            InfoModalType.WHAT_IS_ESIM -> {
                infoTitle.text = "What's an eSIM?"
                infoText.text =
                    "An eSIM is a digital SIM that replaces a physical SIM card. Just install the SIM on your phone and boom - you're connected. No more fumbling with tiny SIM cards and waiting for them to be delivered. \n\nIf you're new to Nova, just make sure to have an eligible, unlocked phone and you can choose the eSIM option at the time of purchase."
            }

            InfoModalType.GOT_ESIM -> {
                infoTitle.text = "Activating with eSIM?"
                infoText.text =
                    "To activate your plan, tap the Activate eSIM button in your confirmation email or on the purchase confirmation page. Once you do that, we\u2019ll automatically fill in your 11\u2011digit ACT code. No typing needed."
            }

            // ViewModelProvider on the activity returns the same activity-scoped instance as the
            // run form used elsewhere. is30DayPromo must be exactly true for the short text; false
            // or null both show the longer one.
            InfoModalType.ESIM_TRIAL -> {

                val orderSimViewModel: OrderSimViewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
                infoTitle.text = "Why is this required? "

                if (orderSimViewModel.is30DayPromo.value == true) {
                    infoText.text = "A valid credit card is required to activate your trial plan and confirm your credibility. \n\nYour card will not be charged without your consent."
                } else {
                    infoText.text =
                        "A valid credit card is required to activate your trial plan and confirm your credibility. \n\nAt the end of your trial, your credit card information will be available for you to use if you decide to upgrade to a full plan. Your card will not be charged without your consent."
                }
            }

            // twoFactorIntroText returns a styled builder, so its bold runs are kept. It has no
            // clickable spans, so no movement method is set.
            InfoModalType.TWO_FACTOR_INTRO -> {
                infoTitle.text = "Authentication code"
                infoText.text = twoFactorIntroText
                continueButton.text = "Got it"
            }

            // Shows cancel next to continue. Continue performs the removal in handleContinueClick,
            // while cancel only tracks the choice and dismisses.
            InfoModalType.TWO_FACTOR_REMOVAL -> {
                infoTitle.text = "Turn off two-factor authentication"
                infoText.text = "Are you sure you want to turn this off?"
                continueButton.text = "Turn Off"
                cancelButton.text = "Cancel"
                cancelButton.visibility = View.VISIBLE
            }

            // The relabelled continue button triggers the resend in handleContinueClick.
            InfoModalType.VERIFY_EMAIL_RETRY -> {
                infoTitle.text = "No email? No problem"
                infoText.text =
                    "If you didn\u2019t receive an email in your inbox, check your spam and junk folders before having it resent. If you still haven\u2019t received the verification email after a few minutes, or your email couldn\u2019t be verified, tap the button below to have us resend it."
                continueButton.text = "Resend"
            }

            InfoModalType.MINT_FAMILY_AR -> {
                infoTitle.text = "Auto Renewal"
                infoText.text =
                    "Nova will automatically charge your payment method on file when Auto Renewal is enabled. If you agree, your plan payment, including taxes and fees will be made at the end of each billing cycle (referenced above). To turn off Auto Renewal, you must first dissolve your Nova family or assign a different Primary account holder."
            }

            InfoModalType.MINT_FAMILY_PAYMENT_OPTIONS -> {
                infoTitle.text = "What are my payment options"
                infoText.text =
                    "Individual Nova plans are paid in full at the time of purchase. But, if you start a Nova Family, you unlock an exclusive payment option that lets you pay over time every three months."
            }

            // Continue means eSIM and cancel means physical SIM. handleContinueClick and
            // handleCancelClick carry out those two choices, so relabelling either button here
            // must stay consistent with the handlers.
            InfoModalType.ECOMM_DELIVERY_OPTIONS -> {
                infoTitle.text = "Your phone supports both eSIM and physical SIM cards\n\neSIM"
                infoText.text =
                    "eSIM-compatible phones have a digital SIM already built in that you can securely activate in minutes. No need to wait for a physical SIM card."
                secondTitle.text = "SIM Cards"
                secondText.text = "Most phones support physical SIM cards. We will ship you a SIM card and once it arrives, follow the instructions in the app to activate it and insert it into your phone."
                continueButton.text = "Continue with eSIM"
                cancelButton.text = "Order a SIM Card"
                infoTitle.visibility = View.VISIBLE
                infoText.visibility = View.VISIBLE
                secondTitle.visibility = View.VISIBLE
                secondText.visibility = View.VISIBLE
                continueButton.visibility = View.VISIBLE
                cancelButton.visibility = View.VISIBLE
            }

            // Second-section text is set but hidden, and cancel is hidden. Continue is left as the
            // only action, which handleContinueClick maps to the physical SIM path.
            InfoModalType.ECOMM_DELIVERY_OPTIONS_PHYSICAL -> {
                infoTitle.text = "SIM Cards\n"
                infoText.text =
                    "Most phones support physical SIM cards, which store your account information and phone number. We will ship you a SIM card and once it arrives, follow the instructions in the app to activate it and insert it into your phone."
                secondTitle.text = "SIM Cards"
                secondText.text = "Most phones support physical SIM cards. We will ship you a SIM card and once it arrives, follow the instructions in the app to activate it and insert it into your phone."
                continueButton.text = "Continue with SIM Card"
                cancelButton.text = "Order a SIM Card"
                infoTitle.visibility = View.VISIBLE
                infoText.visibility = View.VISIBLE
                secondTitle.visibility = View.GONE
                secondText.visibility = View.GONE
                continueButton.visibility = View.VISIBLE
                cancelButton.visibility = View.GONE
            }

            // buildPhoneProtectionText also sets infoText's movement method, which its link needs
            // to be tappable.
            InfoModalType.PHONE_PROTECTION_INFO -> {
                infoTitle.text = "Protection Info"
                infoText.text = buildPhoneProtectionText()
            }

            // Continue is forced visible and relabelled Ok; handleContinueClick only dismisses for
            // this type.
            InfoModalType.PROHIBITED_PORT -> {
                infoTitle.text = "Your number is associated with a carrier that doesn't qualify for this promotion"
                infoText.text = "You can try another number or return your plan within 7 days for a refund."
                continueButton.text = "Ok"
                continueButton.visibility = View.VISIBLE
            }

            // The wording depends on two LiveData values. With auto recharge on and a known renew
            // date, the message names that date; otherwise the generic question is shown.
            InfoModalType.REMOVE_PAYMENT_METHOD -> {
                val mpViewModel: ManagePlanViewModel = requireActivity().run { ViewModelProvider(this).get(ManagePlanViewModel::class.java) }
                // autoRecharge must be exactly true; null or false goes straight to the generic
                // question.
                if (mpViewModel.autoRecharge.value == true) {
                    val planSummaryResult = mpViewModel.planSummary.value
                    val renewDateMillis = planSummaryResult?.account?.plan?.autoRenewDate
                    // The renew date is divided by 1000 before MintHelper.formatDate, for example
                    // 86400000 becomes 86400. A null plan summary, account, plan or date anywhere
                    // in the chain gives the generic question.
                    removePaymentText = if (renewDateMillis != null) {
                        "By removing your payment method, your plan will not automatically renew on ${MintHelper.formatDate(renewDateMillis / 1000)}"
                    } else {
                        "Are you sure you want to remove your payment method?"
                    }

                } else {
                    removePaymentText = "Are you sure you want to remove your payment method?"
                }
                infoTitle.text = "Are you sure?"
                infoText.text = removePaymentText
                continueButton.text = "Remove Payment Method"
                continueButton.visibility = View.VISIBLE

                cancelButton.text = "Cancel"
                cancelButton.visibility = View.VISIBLE
            }

            InfoModalType.REMOVE_PAYMENT_METHOD_SMS -> {
                infoTitle.text = "Are you sure?"
                infoText.text = "A stored payment method is required to consent to and enable purchases via SMS."
                continueButton.text = "Remove Payment Method"
                continueButton.visibility = View.VISIBLE

                cancelButton.text = "Cancel"
                cancelButton.visibility = View.VISIBLE
            }

            // Continue withdraws purchase-via-SMS consent in handleContinueClick; the body
            // explains that consent can be given again later.
            InfoModalType.REMOVE_SMS_PAYMENT -> {
                infoTitle.text = "Heads Up"
                infoText.text = "To make purchases via SMS in the future, you\u2019ll need to tap the consent toggle when you\u2019re ready."
                continueButton.text = "Got It"
                continueButton.visibility = View.VISIBLE
            }

            // The text comes from string resources through context?.resources. A missing context
            // would pass null, which a TextView shows as empty.
            InfoModalType.EMAIL_VERIFIED -> {
                infoTitle.text = context?.resources?.getString(R.string.email_status_verified_popup_title)
                infoText.text = context?.resources?.getString(R.string.email_status_verified_popup_description)
                continueButton.text = "Got It"
            }

            InfoModalType.EMAIL_PENDING -> {
                infoTitle.text = context?.resources?.getString(R.string.email_status_pending_popup_title)
                infoText.text = context?.resources?.getString(R.string.email_status_pending_popup_description)
                continueButton.text = "Got It"
            }

            InfoModalType.EMAIL_NOT_VERIFIED -> {
                infoTitle.text = context?.resources?.getString(R.string.email_status_not_verified_popup_title)
                infoText.text = context?.resources?.getString(R.string.email_status_not_verified_popup_description)
                continueButton.text = "Continue"
            }

            // Cancel is shown so the lock can be declined; handleCancelClick re-posts the current
            // lock status rather than changing it.
            InfoModalType.NUMBER_LOCK -> {
                infoTitle.text = context?.resources?.getString(R.string.number_lock_popup_title)
                infoText.text = context?.resources?.getString(R.string.number_lock_popup_description)
                continueButton.text = context?.resources?.getString(R.string.number_lock_popup_primary_button)
                cancelButton.text = context?.resources?.getString(R.string.number_lock_popup_secondary_button)
                cancelButton.visibility = View.VISIBLE
            }

            // The discount-loss and promo-loss types share the title and buttons and differ only
            // in body text. Continue sets continueWithPlanDiscountLoss for either of them.
            InfoModalType.PLAN_DISCOUNT_LOST -> {
                infoTitle.text = context?.resources?.getString(R.string.plan_discount_lost_title)
                infoText.text = context?.resources?.getString(R.string.plan_discount_lost_info)
                continueButton.text = context?.resources?.getString(R.string.plan_discount_lost_continue_button)
                cancelButton.text = context?.resources?.getString(R.string.cancel)
                cancelButton.visibility = View.VISIBLE
            }

            InfoModalType.PLAN_PROMO_LOST -> {
                infoTitle.text = context?.resources?.getString(R.string.plan_discount_lost_title)
                infoText.text = context?.resources?.getString(R.string.plan_promo_lost_info)
                continueButton.text = context?.resources?.getString(R.string.plan_discount_lost_continue_button)
                cancelButton.text = context?.resources?.getString(R.string.cancel)
                cancelButton.visibility = View.VISIBLE
            }

            else -> {}
        }

        // Listeners are attached after the when, so every type gets the same wiring and the
        // handlers decide per type what a click does. Continue and cancel use the framework
        // setOnClickListener, while the rest go through setUltraSafeOnClickListener.
        continueButton.setOnClickListener(::handleContinueClick)
        cancelButton.setOnClickListener(::handleCancelClick)
        auxButton.setUltraSafeOnClickListener(::handleAuxClick)
        callButton.setUltraSafeOnClickListener(::handleCallClick)
        textButton.setUltraSafeOnClickListener(::handleTextClick)
        remindButton.setUltraSafeOnClickListener(::handleRemindClick)
        // The body is clickable for every type, but handleInfoTextClick acts only for RECOVERY_FEE
        // and TAXES_AND_SURCHARGES.
        infoText.setUltraSafeOnClickListener(::handleInfoTextClick)

        // Fires on every layout pass of the root view, not just once, which is why onLayoutChange
        // keeps maxHeight between calls.
        view.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    /**
     * Dispatches on modalType through a fixed if-else chain where the first match wins, and every
     * path calls dismiss(). Most branches dismiss before doing their work. NUMBER_LOCK, both
     * payment removals, REMOVE_SMS_PAYMENT and the plan-loss types do their work first and dismiss
     * last.
     */
    private fun handleContinueClick(view: View?) {
        // Repeats the onViewCreated guard, so a click cannot read the unassigned lateinit field,
        // which would throw UninitializedPropertyAccessException.
        if (!::modalType.isInitialized) {
            dismiss(); return
        }

        if (modalType == InfoModalType.TWO_FACTOR_REMOVAL) {
            // The dialog closes first, then the removal is tracked and requested on the
            // activity-scoped SettingsViewModel; this dialog does not wait for the result.
            dismiss()

            TrackingManager.getInstance().mfaTwoFactorAuth(false)
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            settingsViewModel.removeAuthenticationCode()
        } else if (modalType == InfoModalType.VERIFY_EMAIL_RETRY) {
            dismiss()

            TrackingManager.getInstance().mfaEmailVerificationResend()
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            settingsViewModel.resendVerificationEmail()
        } else if (modalType == InfoModalType.ECOMM_DELIVERY_OPTIONS) {
            val ecommViewModel: EcommViewModel = requireActivity().run { ViewModelProvider(this).get(EcommViewModel::class.java) }
            ecommViewModel.isEsimFlow.value = true
            dismiss()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.orderOptionsESIMButton,
                EventPropertyValue.checkYourCoverage,
                EventPropertyValue.popupSimOptions
            )
            // The action always comes from EcommMethodConfirmationFragmentDirections, and
            // navigateSafe performs the navigation from this dialog's NavController.
            val action = EcommMethodConfirmationFragmentDirections.actionLocationActivationFragment()
            findNavController().navigateSafe(action)
            UltraKeychainManager.getInstance().setEcommFlowEsim("eSIM")
        } else if (modalType == InfoModalType.ECOMM_DELIVERY_OPTIONS_PHYSICAL) {
            val ecommViewModel: EcommViewModel = requireActivity().run { ViewModelProvider(this).get(EcommViewModel::class.java) }
            ecommViewModel.isEsimFlow.value = false
            dismiss()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.orderOptionsPSIMButton,
                EventPropertyValue.checkYourCoverage,
                EventPropertyValue.popupSimOptions
            )
            val action = EcommMethodConfirmationFragmentDirections.actionLocationActivationFragment()
            findNavController().navigateSafe(action)
            UltraKeychainManager.getInstance().setEcommFlowEsim("pSIM")
        } else if (modalType == InfoModalType.PROHIBITED_PORT) {
            dismiss()
        } else if (modalType == InfoModalType.EMAIL_VERIFIED || modalType == InfoModalType.EMAIL_NOT_VERIFIED) {
            dismiss()
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            settingsViewModel.postEmailUpdates(null, settingsViewModel.firstName.value, settingsViewModel.lastName.value, settingsViewModel.email.value)
        } else if (modalType == InfoModalType.EMAIL_PENDING) {
            dismiss()
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            // emailValidForOTP must be exactly true; otherwise the pending case only closes the
            // dialog.
            if (settingsViewModel.emailValidForOTP.value == true) {
                settingsViewModel.postEmailUpdates(null, settingsViewModel.firstName.value, settingsViewModel.lastName.value, settingsViewModel.email.value)
            }
        } else if (modalType == InfoModalType.NUMBER_LOCK) {
            // The lock is enabled before the dialog is dismissed.
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            settingsViewModel.enableNumberLock()
            dismiss()
        } else if (modalType == InfoModalType.REMOVE_PAYMENT_METHOD || modalType == InfoModalType.REMOVE_PAYMENT_METHOD_SMS) {
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            settingsViewModel.removeBillingInfo()
            dismiss()
        } else if (modalType == InfoModalType.REMOVE_SMS_PAYMENT) {
            // Logs with the button's current label, which onViewCreated set to Got It for this
            // type, then withdraws SMS purchase consent.
            logElementTapped(continueButton.text, continueButton)
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            settingsViewModel.postPurchaseSMS(false)
            dismiss()
        } else if (modalType == InfoModalType.PHONE_PROTECTION_INFO) {
            // Only logs the tap and closes; the link in the body is handled by its own span.
            logElementTapped(continueButton.text, continueButton)
            dismiss()
        } else if (modalType == InfoModalType.PLAN_DISCOUNT_LOST || modalType == InfoModalType.PLAN_PROMO_LOST) {
            // Writes true to continueWithPlanDiscountLoss on the activity-scoped
            // ManagePlanViewModel, so that LiveData's observers receive it, then closes.
            val manageViewModel = requireActivity().run { ViewModelProvider(this).get(ManagePlanViewModel::class.java) }
            manageViewModel.continueWithPlanDiscountLoss.value = true
            dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * Unlike the continue handler, this does not re-check modalType. It relies on the listener
     * being attached only after onViewCreated passed its guard. Every path dismisses.
     */
    private fun handleCancelClick(view: View?) {
        if (modalType == InfoModalType.MULTILINE_INVITATION_REMIND) {
            dismiss()
        } else if (modalType == InfoModalType.TWO_FACTOR_REMOVAL) {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.mfaCancelRemovalCTA,
                EventPropertyValue.mfaCancelRemovalDestination,
                EventPropertyValue.mfaCancelRemovalOrigin
            )
            dismiss()
        } else if (modalType == InfoModalType.ECOMM_DELIVERY_OPTIONS) {
            val ecommViewModel: EcommViewModel = requireActivity().run { ViewModelProvider(this).get(EcommViewModel::class.java) }
            ecommViewModel.isEsimFlow.value = false
            dismiss()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.orderOptionsPSIMButton,
                EventPropertyValue.checkYourCoverage,
                EventPropertyValue.popupSimOptions
            )
            val action = EcommMethodConfirmationFragmentDirections.actionLocationActivationFragment()
            findNavController().navigateSafe(action)
            UltraKeychainManager.getInstance().setEcommFlowEsim("pSIM")
        } else if (modalType == InfoModalType.NUMBER_LOCK) {
            val settingsViewModel = requireActivity().run { ViewModelProvider(this).get(SettingsViewModel::class.java) }
            // Posts the unchanged current value. LiveData notifies observers on every post, even
            // when the value is equal, so they receive the existing lock state again.
            settingsViewModel.numberLockStatus.postValue(settingsViewModel.numberLockStatus.value)
            dismiss()
        } else {
            dismiss()
        }
    }

    private fun handleAuxClick(view: View?) {
        // The view model is resolved but not used. Both branches end in a plain dismiss.
        requireActivity().run { ViewModelProvider(this).get(ActivationViewModel::class.java) }
        if (modalType == InfoModalType.MULTILINE_INVITATION_REMIND) {
            dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * Requires a MainActivity host. The call button is made visible only in
     * MULTILINE_INVITATION_CODE, and this handler leaves the dialog open.
     */
    private fun handleCallClick(view: View?) {
        (activity as MainActivity).callMultilinePrimary()
        MultiLineTrackingManager.selectInviteCodeHelp(EventPropertyValue.callPrimary)
    }

    private fun handleTextClick(view: View?) {
        (activity as MainActivity).textMultilinePrimary()
        MultiLineTrackingManager.selectInviteCodeHelp(EventPropertyValue.textPrimary)
    }

    /**
     * The remind button is made visible only for MULTILINE_INVITATION_REMIND; it sends the
     * reminder through the activity-scoped FamilyViewModel and then closes.
     */
    private fun handleRemindClick(view: View?) {
        val familyViewModel = requireActivity().run { ViewModelProvider(this).get(FamilyViewModel::class.java) }
        familyViewModel.remindInvitation()
        dismiss()
    }

    /**
     * Set to true by the ClickableSpan handlers in RECOVERY_FEE and TAXES_AND_SURCHARGES and
     * consumed by handleInfoTextClick, so a tap on the link is not also handled as a tap on the
     * plain text.
     */
    private var linkClickHandled = false

    private fun handleInfoTextClick(view: View?) {
        // Reads and then clears the flag, so one link tap suppresses only the text click that
        // follows it. For example, a link tap leaves linkTapped true and opens nothing here, while
        // a later tap elsewhere on the text sees false.
        val linkTapped = linkClickHandled
        linkClickHandled = false
        // For these two types, a tap off the link opens the page only when the host is
        // ActivationActivity or MainActivity. The dialog is dismissed whether or not a page was
        // opened, and other types ignore taps on the text.
        if (modalType == InfoModalType.RECOVERY_FEE) {
            if (!linkTapped && activity is ActivationActivity)
                (activity as? ActivationActivity)?.openRecoveryFee() else if (!linkTapped && activity is MainActivity) (activity as? MainActivity)?.openRecoveryFee()
            dismiss()
        } else if (modalType == InfoModalType.TAXES_AND_SURCHARGES) {
            if (!linkTapped && activity is ActivationActivity)
                (activity as? ActivationActivity)?.openTaxesAndSurcharges() else if (!linkTapped && activity is MainActivity) (activity as? MainActivity)?.openTaxesAndSurcharges()
            dismiss()
        }
    }

    /**
     * Holds the window height in pixels last applied by onLayoutChange.
     */
    var maxHeight: Int = Int.MAX_VALUE

    // Caps the dialog at 87% of the screen width and 80% of its height once the content grows
    private fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // maxHeight starts unbounded, so the first layout sizes the window; after that the block is
        // entered only when the new bottom edge is less than the stored value.
        if (bottom < maxHeight) {
            val window = dialog?.window
            val display = Point()
            // From API 30 the context's display is used; earlier versions use the window manager's
            // default display. getRealSize fills the point with the full display size, including
            // areas covered by system bars.
            val defaultDisplay =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) requireContext().display
                else window?.windowManager?.defaultDisplay
            // If no display is found, the point stays at 0 by 0 and the window is laid out at that
            // size.
            defaultDisplay?.getRealSize(display)
            // Example: a 1080 by 2400 display gives maxHeight 1920 and width 939, since 1080 *
            // 0.87 = 939.6 and toInt truncates.
            maxHeight = (display.y * 0.80).toInt()
            window?.setLayout((display.x * 0.87).toInt(), maxHeight)
            window?.setGravity(Gravity.CENTER)
        }
        // The transparent background is reapplied on every layout change, whether or not the
        // window was resized.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fixed help text for the PIN question in ACTIVATION_CARRIER_DETAILS. The getter calls
     * requireActivity, so reading it while detached throws IllegalStateException.
     */
    val pinHelpText: String
        get() {
            requireActivity().run { ViewModelProvider(this).get(ActivationViewModel::class.java) }
            return "Sometimes you can find or reset your PIN from your online account. It cannot be found on your bill or invoice. please call your carrier to be sure."
        }

    /**
     * Read only by ACTIVATION_CARRIER_DETAILS, where a non-null value shows auxButton with that
     * text. Like pinHelpText, it calls requireActivity and throws when detached.
     */
    val accountNO: String?
        get() {
            requireActivity().run { ViewModelProvider(this).get(ActivationViewModel::class.java) }
            return null
        }

    /**
     * Builds new styled text on each read. Three named terms are appended as separate
     * SpannableStrings, each bold and dark gray over its own full length. The plain text between
     * them is appended without spans, so the styling does not spread. Resources.getColor with a
     * null theme resolves the color without theme attributes.
     */
    val twoFactorIntroText: SpannableStringBuilder
        get() {
            val builder = SpannableStringBuilder()
            builder.append("Connect your Nova account to an authentication app like ")
            val spannableString = SpannableString("Google Authenticator")
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.text_dark_gray, null)), 0, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString)
            builder.append(" or ")
            val spannableString2 = SpannableString("Twilio Authy")
            spannableString2.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString2.setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.text_dark_gray, null)), 0, spannableString2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString2)
            builder.append(" by opening the app and entering the key from the previous screen.")
            builder.append("\n\n")
            builder.append("If your authentication app asks for an account name, type: ")
            val spannableString3 = SpannableString("Nova Wireless")
            spannableString3.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString3.setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.text_dark_gray, null)), 0, spannableString3.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString3)
            builder.append(".\n\n")
            builder.append("Once your authentication app generates a 6-digit login code, come back here and enter it on the next screen.")
            return builder
        }

    /**
     * Public, but it writes infoText's movement method, so it needs a live binding; onViewCreated
     * calls it for PHONE_PROTECTION_INFO. The returned text ends with a bold, colored link phrase
     * followed by a plain period.
     */
    fun buildPhoneProtectionText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("Phone purchase is protected for mechanical/electrical breakdowns and accidental damage ")
        builder.append("(does not include coverage for loss, theft or intentional damage). A service fee applies to all phone claims. ")
        builder.append("Service fee amounts vary by phone and the type of resolution needed. View service fee tiers of the Allstate ")
        builder.append("Protection Plan at our ")

        val linkText = SpannableString("Help Center")

        // The link opens a fixed help page through showWebpage. updateDrawState keeps super's
        // styling but removes the underline, unlike the underlined links in RECOVERY_FEE and
        // TAXES_AND_SURCHARGES. It does not set linkClickHandled, and handleInfoTextClick ignores
        // this type.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showWebpage(this@InfoModalFragment, "https://www.nova-wireless.example/help/device-protection")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // All three spans share the same full range, and EXCLUSIVE_EXCLUSIVE keeps the period
        // appended later outside them.
        linkText.setSpan(StyleSpan(Typeface.BOLD), 0, linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkText.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)),
            0, linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linkText.setSpan(clickableSpan, 0, linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        infoText.movementMethod = LinkMovementMethod.getInstance()
        builder.append(linkText)
        builder.append(".")

        return builder
    }

    /**
     * The default destination is the current navigation destination's label. With no destination
     * or label, Kotlin's toString on null yields the string "null". MintHelper.getElementId
     * derives the element id from the view's toString, and it becomes the receiver of run. It is
     * passed on as the second argument together with the tapped text and the screen name from
     * fragmentName.
     */
    private fun logElementTapped(text: CharSequence, view: View?, destination: String = findNavController().currentDestination?.label.toString()) =
        MintHelper.getElementId(view.toString()).run {
            AccountManagementTrackingManager.elementTapped(
                text.toString(),
                this,
                destination,
                fragmentName,
            )
        }
}
