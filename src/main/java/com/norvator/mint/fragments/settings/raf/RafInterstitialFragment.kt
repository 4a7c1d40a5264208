/*
 * Shows a referral interstitial screen and hides the main navigation while it is open. It observes
 * two sources: referral credits from the activity-scoped SettingsViewModel, which fill up to four
 * plan-credit lines, and flag-supplied details from LaunchDarklyManager, which either replace the
 * screen's copy or restore built-in defaults. Both observers write to the same title and
 * disclaimer views, so the one that fires last decides their visibility. The buttons pop back,
 * share the referral link through a system chooser, or open the referral dashboard, and each tap
 * is logged. The binding exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.settings.raf

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentRafInterstitialBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.ReferralCreditResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.RafInterstitialDetails
import com.norvator.mint.viewmodels.settings.SettingsViewModel
import java.text.DecimalFormat

class RafInterstitialFragment : Fragment() {

    private var _binding: FragmentRafInterstitialBinding? = null
    /**
     * Throws when used outside the view's lifetime, meaning before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    var maxHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRafInterstitialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no destroyed views. The observers use
        // viewLifecycleOwner, so they stop before this point.
        _binding = null
    }

    /**
     * Repeats the status-bar and hidden-navigation setup so it is applied again when the user
     * returns to this screen. The cast throws if the host is not MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).getNavigation().visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).getNavigation().visibility = View.GONE
        val settingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        // A null emission becomes an empty array, which populatePlanCredits renders as the four
        // built-in default plan lines.
        settingsViewModel.getReferralCredits().observe(
            viewLifecycleOwner,
            { referrals ->
                populatePlanCredits(referrals ?: emptyArray())
            }
        )
        // A null details value makes bindDetails fall back to the built-in copy.
        LaunchDarklyManager
            .getInstance()
            .rafInterstitialDetails
            .observe(
                viewLifecycleOwner,
                { rafInterstitialDetails: RafInterstitialDetails? ->
                    bindDetails(rafInterstitialDetails)
                }
            )
        binding.exitButton.setOnClickListener {
            // The tap is logged after the pop. Because logElementTapped's default destination is
            // read when the call is made, it records the label of the screen navigated back to.
            findNavController().popBackStackSafe()
            logElementTapped(
                resources.getString(R.string.arrow),
                binding.exitButton
            )

        }
        binding.continueButton.setOnClickListener {
            // Reads the current value of getReferrals without observing it. If that value is not
            // loaded yet, nothing is shared, but the tracking calls below still run.
            val referrals = settingsViewModel.getReferrals().getValue() as ReferralsResult?
            if (referrals != null) {
                shareReferral(referrals)
            }

            val rafShareReferralLink = EventPropertyValue.rafShareReferralLink
            AccountManagementTrackingManager.ctaInteraction(
                rafShareReferralLink,
                EventPropertyValue.rafNativeShare,
                EventPropertyValue.rafShareInterstitial
            )

            // Passes the share event's value as the destination instead of the navigation label.
            logElementTapped(
                binding.continueButton.text,
                binding.continueButton,
                rafShareReferralLink.value
            )
        }

        binding.rafDashButton.setOnClickListener {

            val action = RafInterstitialFragmentDirections.actionReferralDashboardFragment()

            findNavController().navigateSafe(action)
            // Logged after navigateSafe, so if navigation happened, the default destination is the
            // dashboard's label.
            logElementTapped(
                binding.rafDashButton.text,
                binding.rafDashButton
            )

        }

    }

    /**
     * The view's toString() text is what gets passed to MintHelper.getElementId.
     */
    private fun logElementTapped(
        elementText: CharSequence,
        elementId: View,
        destination: String = findNavController().currentDestination?.label.toString()
    ) = AccountManagementTrackingManager.elementTapped(
        elementText.toString(),
        MintHelper.getElementId(elementId.toString()),
        destination,
        fragmentName
    )

    /**
     * With the pattern "##.#", at most one fraction digit is kept and a zero fraction is dropped:
     * 45.0 gives "45" and 12.34 gives "12.3". The result reads like "  •  $45 credit for their 5GB
     * plan".
     */
    private fun formatPlanCredit(planName: String, creditAmount: Double): SpannableStringBuilder {
        val formatter = DecimalFormat("##.#")
        val creditAmountFormatted = formatter.format(creditAmount)

        val spannableStringBuilder = SpannableStringBuilder()
        // In "$$creditAmountFormatted", the first $ is a literal dollar sign and the second starts
        // the interpolation.
        val spannableCredit = SpannableString("  •  $$creditAmountFormatted credit")

        val planSpan = SpannableString("$planName plan")

        // Bold and green cover only the bullet-and-credit part; " for their " and the plan name
        // stay plain.
        spannableCredit.setSpan(StyleSpan(Typeface.BOLD), 0, spannableCredit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableCredit.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, spannableCredit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder
            .append(spannableCredit)
            .append(" for their ")
            .append(planSpan)

        return spannableStringBuilder
    }


    /**
     * A null or empty array shows four hardcoded plans. Otherwise, entries map by array position
     * to the four lines, and entries past the fourth are ignored. Lines that receive no entry keep
     * their layout visibility.
     */
    private fun populatePlanCredits(referrals: Array<ReferralCreditResult?>?) {
        if (referrals == null || referrals.isEmpty()) {
            binding.infoPlanLine1.text = formatPlanCredit("5GB", 45.00)
            binding.infoPlanLine2.text = formatPlanCredit("15GB", 60.00)
            binding.infoPlanLine3.text = formatPlanCredit("20GB", 75.00)
            binding.infoPlanLine4.text = formatPlanCredit("Unlimited", 90.00)
            binding.infoPlanLine1.visibility = View.VISIBLE
            binding.infoPlanLine2.visibility = View.VISIBLE
            binding.infoPlanLine3.visibility = View.VISIBLE
            binding.infoPlanLine4.visibility = View.VISIBLE
            binding.infoPlanLineTitle.visibility = View.VISIBLE
            binding.infoPlanLineDisclaimer.visibility = View.VISIBLE
        } else {
            var index = 0
            for (creditResult in referrals) {
                val plan = creditResult?.plan
                if (creditResult != null && plan != null) {
                    when (index) {
                        0 -> {
                            // creditAmount is divided by 100 before formatting: 4500.0 becomes
                            // 45.0, which displays as "$45".
                            binding.infoPlanLine1.text = formatPlanCredit(plan, creditResult.creditAmount / 100)
                            binding.infoPlanLine1.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.infoPlanLine2.text = formatPlanCredit(plan, creditResult.creditAmount / 100)
                            binding.infoPlanLine2.visibility = View.VISIBLE
                        }
                        2 -> {
                            binding.infoPlanLine3.text = formatPlanCredit(plan, creditResult.creditAmount / 100)
                            binding.infoPlanLine3.visibility = View.VISIBLE
                        }
                        3 -> {
                            binding.infoPlanLine4.text = formatPlanCredit(plan, creditResult.creditAmount / 100)
                            binding.infoPlanLine4.visibility = View.VISIBLE
                        }
                    }
                }
                // Each entry takes its line slot, even when it is skipped
                index++
            }

            // In this branch the array is non-empty, so index ends at the array size, which is at
            // least 1.
            if (index > 0) {
                binding.infoPlanLineTitle.visibility = View.VISIBLE
                binding.infoPlanLineDisclaimer.visibility = View.VISIBLE
            }
        }

        // The exit button appears only once credits have been delivered through this method.
        binding.exitButton.visibility = View.VISIBLE
    }
    
    /**
     * Non-null details hide the credits list and take text from the interstitial variant. Text
     * fields that are null keep whatever their views already held, while the title and the three
     * additional step lines are explicitly shown or hidden. Null details restore the built-in copy
     * and show the credits list.
     */
    private fun bindDetails(rafInterstitialDetails: RafInterstitialDetails?) {
        if (rafInterstitialDetails != null) {
            binding.creditsListContainer.visibility = View.GONE
            val variant = rafInterstitialDetails.interstitial

            // A null variant makes isNullOrEmpty true, so the title block is hidden.
            if (!variant?.message.isNullOrEmpty()) {
                binding.infoPlanLineTitle.text = variant?.message
                binding.infoPlanLineTitle.visibility = View.VISIBLE
                binding.infoPlanLineLayout.visibility = View.VISIBLE
            } else {
                binding.infoPlanLineTitle.visibility = View.GONE
                binding.infoPlanLineLayout.visibility = View.GONE
            }
            variant?.infoText?.let {
                binding.infoText.text = it
            }
            variant?.step1Title?.let {
                binding.step1Details.text = it
            }
            variant?.step2Title?.let {
                binding.step2Details.text = it
            }
            variant?.step3Title?.let {
                binding.step3Details.text = it
            }

            // Only null hides the line, so an empty string still makes it visible, unlike the
            // message check above.
            if (variant?.step1Text != null) {
                binding.step1Additional.text = variant?.step1Text
                binding.step1Additional.visibility = View.VISIBLE
            } else {
                binding.step1Additional.visibility = View.GONE
            }

            if (variant?.step2Text != null) {
                binding.step2Additional.text = variant?.step2Text
                binding.step2Additional.visibility = View.VISIBLE
            } else {
                binding.step2Additional.visibility = View.GONE
            }

            if (variant?.step3Text != null) {
                binding.step3Additional.text = variant?.step3Text
                binding.step3Additional.visibility = View.VISIBLE
            } else {
                binding.step3Additional.visibility = View.GONE
            }

            val noteText = variant?.note

            val spannableStringBuilder = SpannableStringBuilder()

            // A null indicator compares unequal to true, so no label is added.
            if (variant?.containsNoteIndicator == true) {
                val noteLabel = "Note: "
                val boldSpan = StyleSpan(Typeface.BOLD)
                val labelStartIndex = spannableStringBuilder.length
                spannableStringBuilder.append(noteLabel)
                // The bold span covers only "Note: "; the note text appended after it stays plain.
                // For example, a note of "Credits expire" renders as a bold "Note: " followed by
                // plain "Credits expire".
                spannableStringBuilder.setSpan(boldSpan, labelStartIndex, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // When the note is null and there is no indicator, the disclaimer is set to empty
            // text, replacing any earlier text.
            spannableStringBuilder.append(noteText ?: "")

            binding.infoPlanLineDisclaimer.text = spannableStringBuilder

        } else {
            // Resets every field bindDetails may have changed, so switching from flag-supplied
            // copy back to null fully restores the defaults.
            binding.infoText.text = getString(R.string.bring_your_friends_over)

            binding.step1Details.text = "Share your referral link"
            binding.step2Details.text = "Your friend uses your link to purchase a plan"
            binding.step3Details.text = "You’ll both get renewal credit once they activate their plan"

            // This title sits above the credit lines that populatePlanCredits fills in.
            binding.infoPlanLineTitle.text = "When your friend activates a plan they get $15 on their next renewal and you’ll get a:"
            binding.infoPlanLineDisclaimer.text = getString(R.string.raf_interstitial_note_about_credits)
            binding.infoPlanLineTitle.visibility = View.VISIBLE
            binding.infoPlanLineLayout.visibility = View.VISIBLE

            binding.step1Additional.visibility = View.GONE
            binding.step2Additional.visibility = View.GONE
            binding.step3Additional.visibility = View.GONE
            binding.creditsListContainer.visibility = View.VISIBLE

        }
    }

    /**
     * A null subject or message falls back to built-in text, and the link follows after a blank
     * line. If no app can handle the chooser, the ActivityNotFoundException is swallowed and
     * nothing happens.
     */
    private fun shareReferral(referrals: ReferralsResult) {
        val referralSubject = referrals.referralSubject ?: "A friend wants you to save big on wireless"
        val referralMessage = referrals.referralMessage ?: "Switch to Mint Mobile and stop spending so much on your wireless plan. Use my referral link to get $15 in renewal credit. Then use the money you save to buy me lunch or something (as a thank you)."
        try {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, referralSubject)
                putExtra(Intent.EXTRA_TEXT, referralMessage + " \n\n" + referrals.referralLink)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "Share To:"))
        } catch (_: ActivityNotFoundException) {
        }
    }

    /**
     * Takes the last dot-separated part of the class name, for example "RafInterstitialFragment".
     */
    val fragmentName: String
        get() = this::class.java.name.split(".").last()

}
