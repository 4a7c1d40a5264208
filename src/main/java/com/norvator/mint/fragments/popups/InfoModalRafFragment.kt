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
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentInfoModalRafBinding
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

import java.text.DecimalFormat

class InfoModalRafFragment : DialogFragment() {
    private var binding: FragmentInfoModalRafBinding? = null

    /**
     * Set to 80% of the real display height whenever the layout listener resizes the window.
     */
    var maxHeight = 0

    /**
     * The simple class name, "InfoModalRafFragment", sent with tracking events.
     */
    val fragmentName: String get() = InfoModalRafFragment::class.java.name.split(".").last()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInfoModalRafBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so these instances are shared with other fragments of the same
        // activity.
        val settingViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]

        settingViewModel.referralCredits.observe(viewLifecycleOwner) { credits ->
            // static credits to show by default (if observable list retrieval fails)
            if (!credits.isNullOrEmpty()) {
                // The counter advances for every entry, including null ones or ones with no plan,
                // so an entry's list position picks its line. A skipped entry leaves its line
                // hidden, and entries past the fourth are ignored.
                var counter = 0
                credits.forEach {
                    val plan = it?.plan
                    if (it != null && plan != null) {
                        when (counter) {
                            0 -> {
                                infoPlanLine1.text = buildCreditText(
                                    plan,
                                    it.creditAmount / 100
                                )
                                infoPlanLine1.isVisible = true
                            }
                            1 -> {
                                infoPlanLine2.text = buildCreditText(
                                    plan,
                                    it.creditAmount / 100
                                )
                                infoPlanLine2.isVisible = true
                            }
                            2 -> {
                                infoPlanLine3.text = buildCreditText(
                                    plan,
                                    it.creditAmount / 100
                                )
                                infoPlanLine3.isVisible = true
                            }
                            3 -> {
                                infoPlanLine4.text = buildCreditText(
                                    plan,
                                    it.creditAmount / 100
                                )
                                infoPlanLine4.isVisible = true
                            }
                        }
                    }
                    counter++
                }
                // Title and disclaimer are shown even when every entry was null or had no plan.
                if (counter > 0) {
                    infoPlanLineTitle.isVisible = true
                    infoPlanLineDisclaimer.isVisible = true
                }
            } else {
                // Used when the credit list is null or empty.
                infoPlanLine1.text = buildCreditText("5GB", 45.0)
                infoPlanLine2.text = buildCreditText("15GB", 60.0)
                infoPlanLine3.text = buildCreditText("20GB", 75.0)
                infoPlanLine4.text = buildCreditText("Unlimited", 90.0)
                infoPlanLine1.isVisible = true
                infoPlanLine2.isVisible = true
                infoPlanLine3.isVisible = true
                infoPlanLine4.isVisible = true
                infoPlanLineTitle.isVisible = true
                infoPlanLineDisclaimer.isVisible = true
            }
            exitButton.isVisible = true
        }
        // Called on every layout change of the root view, not just the first.
        view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            // size the dialog to 87% of the screen width and 80% of its height
            if (bottom > maxHeight) {
                val thisDialog = this.dialog
                val thisWindow = thisDialog?.window
                val size = Point()
                // Context.display exists from API 30, where WindowManager.defaultDisplay is
                // deprecated.
                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireContext().display
                } else {
                    thisWindow?.windowManager?.defaultDisplay
                }
                display?.getRealSize(size)
                // toInt truncates. A 2400 px tall display gives 1920, and a 1080 px wide one gives
                // 939 (939.6).
                maxHeight = (size.y * (.80)).toInt()
                val maxWidth = (size.x * (.87)).toInt()
                thisWindow?.setLayout(
                    maxWidth,
                    maxHeight
                )
                thisWindow?.setGravity(Gravity.CENTER)
            }

            // Replaces the window's own background with a transparent one on every layout pass.
            // dialog!! throws if this fragment is not being shown as a dialog.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val interstitialDetails = LaunchDarklyManager.getInstance().rafInterstitialDetails
        // Runs alongside the credits observer, and both set infoPlanLineTitle visibility, so
        // whichever fires last decides it. Non-null details replace the credit list with remote
        // text; null restores the built-in text and shows the list again.
        interstitialDetails.observe(viewLifecycleOwner) { details ->
            if (details != null) {
                creditsListContainer.isVisible = false
                if (details.popup?.message.isNullOrEmpty()) {
                    // hide text view if there is no message
                    infoPlanLineTitle.isVisible = false
                } else {
                    infoPlanLineTitle.text = details.popup?.message
                    infoPlanLineTitle.isVisible = true
                }
                // These only overwrite when a value is present; otherwise the text already in the
                // view stays.
                details.interstitial?.infoText?.let { infoText.text = it }
                details.interstitial?.step1Title?.let { step1Details.text = it }
                details.interstitial?.step2Title?.let { step2Details.text = it }
                details.interstitial?.step3Title?.let { step3Details.text = it }
                if (details.popup?.step1Text != null) {
                    step1Additional.text = details.popup?.step1Text
                    step1Additional.isVisible = true
                } else {
                    step1Additional.isVisible = false
                }
                if (details.popup?.step2Text != null) {
                    step2Additional.text = details.popup?.step2Text
                    step2Additional.isVisible = true
                } else {
                    step2Additional.isVisible = false
                }
                if (details.popup?.step3Text != null) {
                    step3Additional.text = details.popup?.step3Text
                    step3Additional.isVisible = true
                } else {
                    step3Additional.isVisible = false
                }
                var note = details.popup?.note
                val updatedNoteText = SpannableStringBuilder()
                // The bold span covers only the "Note: " prefix. INCLUSIVE_EXCLUSIVE means text
                // inserted at its start would turn bold, but the note appended after it does not.
                if (details.popup?.containsNoteIndicator == true) {
                    val start = updatedNoteText.length
                    updatedNoteText.append("Note: ")
                    updatedNoteText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        updatedNoteText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // A null note leaves just the prefix, or empty text if there is no prefix.
                updatedNoteText.append(note ?: "")
                infoPlanLineDisclaimer.text = updatedNoteText
            } else {
                infoText.text = getString(R.string.bring_your_friends_over)
                step1Details.text = "Share your referral link"
                step2Details.text = "Your friend uses your link to purchase a plan"
                step3Details.text = "You’ll both get renewal credit once they activate their plan"
                infoPlanLineTitle.text =
                    "When your friend activates a plan they get $15 on their next renewal and you’ll get a:"
                infoPlanLineDisclaimer.text = getString(R.string.raf_interstitial_note_about_credits)
                infoPlanLineTitle.isVisible = true
                step1Additional.isVisible = false
                step2Additional.isVisible = false
                step3Additional.isVisible = false
                creditsListContainer.isVisible = true
            }
        }
        continueButton.setOnClickListener {
            // Tolerates being called after the activity has saved its state.
            dismissAllowingStateLoss()
            logElementTapped(
                continueButton.text,
                continueButton,
                findNavController().currentDestination?.label.toString()
            )
        }

        exitButton.setOnClickListener {
            dismissAllowingStateLoss()
            logElementTapped(
                resources.getString(R.string.arrow),
                exitButton,
                findNavController().currentDestination?.label.toString()
            )
        }
    }

    private val continueButton: AppCompatButton
        get() {
            // binding is null until onCreateView sets it, so these getters throw if used earlier.
            return binding?.continueButton ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val exitButton: AppCompatImageButton
        get() {
            return binding?.exitButton ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    private val infoText: TextView
        get() {
            return binding?.infoText ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val creditsListContainer: LinearLayout
        get() {
            return binding?.creditsListContainer
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val infoPlanLineTitle: AppCompatTextView
        get() {
            return binding?.infoPlanLineTitle
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val infoPlanLineDisclaimer: AppCompatTextView
        get() {
            return binding?.infoPlanLineDisclaimer
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val infoPlanLine1: AppCompatTextView
        get() {
            return binding?.infoPlanLine1
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val infoPlanLine2: AppCompatTextView
        get() {
            return binding?.infoPlanLine2
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val infoPlanLine3: AppCompatTextView
        get() {
            return binding?.infoPlanLine3
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val infoPlanLine4: AppCompatTextView
        get() {
            return binding?.infoPlanLine4
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val step1Details: AppCompatTextView
        get() {
            return binding?.step1Details
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val step2Details: AppCompatTextView
        get() {
            return binding?.step2Details
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val step3Details: AppCompatTextView
        get() {
            return binding?.step3Details
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val step1Additional: AppCompatTextView
        get() {
            return binding?.step1Additional
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val step2Additional: AppCompatTextView
        get() {
            return binding?.step2Additional
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    val step3Additional: AppCompatTextView
        get() {
            return binding?.step3Additional
                ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    private fun logElementTapped(elementText: CharSequence, elementId: View, destination: String) {
        AccountManagementTrackingManager.elementTapped(
            elementText.toString(),
            MintHelper.getElementId(elementId.toString()),
            destination,
            fragmentName
        )
    }

    fun buildCreditText(planName: String, planPrice: Double): SpannableStringBuilder {
        // '#' sets no limit on integer digits, and at most one decimal is kept: 45.0 gives "45",
        // 7.5 gives "7.5", 150.0 gives "150". The decimal separator follows the default locale.
        val roundedPrice = DecimalFormat("##.#").format(planPrice)
        val textBuilder = SpannableStringBuilder()
        // The first '$' is a literal and the second starts the template, giving " • $45 credit".
        val creditSpan = SpannableString(" • $$roundedPrice credit")
        val planSpan = SpannableString("$planName plan")
        creditSpan.setSpan(StyleSpan(Typeface.BOLD), 0, creditSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        creditSpan.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, creditSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        planSpan.setSpan(StyleSpan(Typeface.BOLD), 0, planSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Yields, for example, " • $45 credit for their 5GB plan", with the credit part bold and
        // green and the plan part bold.
        return textBuilder.append(creditSpan).append(" for their ").append(planSpan)
    }
}
