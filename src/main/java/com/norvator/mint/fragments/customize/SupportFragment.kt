/*
 * Shows the support screen in one of three layouts (tech advisers, wireless account or MHI
 * account), chosen from activity-scoped SettingsViewModel and DashboardViewModel LiveData.
 * Observers registered in onViewCreated run updateLayoutForAccount again whenever either flag
 * changes, and they rebuild the clickable call prompt when isMHIAccount changes. Every call tap
 * goes through makeSupportCall. It first asks for CALL_PHONE; once onRequestPermissionsResult
 * reports a grant, it runs again and picks a dial method, using the same branch order as the
 * layout. Views are reached through binding, which is valid only between onCreateView and
 * onDestroyView.
 */
package com.norvator.mint.fragments.customize

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintNavigationBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentSupportBinding
import com.norvator.mint.fragments.manage_plan.showWebpage
import com.norvator.mint.fragments.settings.SimActionsDisabledBottomSheetFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.util.FoxHelpManager
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class SupportFragment : MintNavigationBaseFragment() {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to the
     * CALL_PHONE request made in makeSupportCall.
     */
    private val callPermissionRequestCode = 24

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var _binding: FragmentSupportBinding? = null

    /**
     * checkNotNull throws IllegalStateException with the errorBinding message if this is read
     * before onCreateView or after onDestroyView.
     */
    val binding: FragmentSupportBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    /**
     * Each view property below reads through binding on every access, so each one has the same
     * lifetime rule.
     */
    val wgTenure: AppCompatTextView
        get() = binding.wgTenure

    val wgTenureLayout: LinearLayout
        get() = binding.wgTenureLayout

    val wgTitle: AppCompatTextView
        get() = binding.wgTitle

    val btnFaq: AppCompatButton
        get() = binding.btnFaq

    val btnStartConversation: AppCompatButton
        get() = binding.btnStartConversation

    val ivFoxAgent: AppCompatImageView
        get() = binding.ivFoxAgent

    val tvCallSupport: AppCompatTextView
        get() = binding.tvCallSupport

    val tvSubtitle: AppCompatTextView
        get() = binding.tvSubtitle

    val wgCallButton: AppCompatButton
        get() = binding.wgCallButton

    val wgChatButton: AppCompatButton
        get() = binding.wgChatButton

    /**
     * Builds "part 1, a space, the formatted number, part 2", with only the number bold and
     * clickable. Tapping the number runs makeSupportCall. A null or false isMHIAccount picks the
     * same literal that dialWirelessSupport dials; true picks the one that dialTechAdvisers dials.
     * isTechAdvisers is not consulted here.
     */
    private fun buildCallPrompt(): SpannableStringBuilder {
        val dashboardModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        val number = if (dashboardModel.isMHIAccount.value != true) {
            "8005550100"
        } else {
            "8445550199"
        }
        val firstText = resources.getString(R.string.still_have_questions_call_part_1)
        val builder = SpannableStringBuilder(firstText)
            .append(" ")
        val phoneStr = MintHelper.formatPhoneNumber(number)
        val start = SpannableString(phoneStr)
        // The span covers the whole phone string, from 0 to its length. Because it is exclusive at
        // both ends, part 2 appended afterwards does not join the link.
        start.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                makeSupportCall()
            }
            // Keeps the default link drawing but turns off the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start.setSpan(StyleSpan(Typeface.BOLD), 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(start)
        builder.append(resources.getString(R.string.still_have_questions_call_part_2))
        return builder
    }

    /**
     * Branch order matters. Tech advisers wins regardless of account type. A null isMHIAccount
     * falls into the wireless branch. The MHI branch sets only the conversation button, FAQ and
     * subtitle, so the title, tenure, call prompt and chat and call buttons keep whatever
     * visibility they had before.
     */
    private fun updateLayoutForAccount() {
        val settingsModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        val dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        if (settingsModel.isTechAdvisers.value == true) {
            // Tech advisers
            wgTitle.visibility = View.VISIBLE
            wgTenureLayout.visibility = View.VISIBLE
            btnStartConversation.visibility = View.GONE
            btnFaq.visibility = View.GONE
            tvCallSupport.visibility = View.GONE
            wgChatButton.visibility = View.VISIBLE
            wgCallButton.visibility = View.VISIBLE
            ivFoxAgent.setImageResource(R.drawable.mintech_fox)
            tvSubtitle.text =
                "To connect with a Techwise Advisor, call the number below. Or if you prefer to message, you can get quick answers to your questions by chatting with our FoxBot."
        } else if (dashboardViewModel.isMHIAccount.value != true) {
            // Wireless Account
            wgTitle.visibility = View.GONE
            wgTenureLayout.visibility = View.GONE
            btnStartConversation.visibility = View.VISIBLE
            btnStartConversation.text =
                resources.getText(R.string.support_button_wireless_account)
            btnFaq.visibility = View.VISIBLE
            tvCallSupport.visibility = View.VISIBLE
            wgCallButton.visibility = View.GONE
            wgChatButton.visibility = View.GONE
            ivFoxAgent.setImageResource(R.drawable.support_fox)
            tvSubtitle.text = resources.getText(R.string.support_subtitle_wireless_account)
        } else {
            // MHI Account
            btnStartConversation.visibility = View.VISIBLE
            btnStartConversation.text =
                resources.getText(R.string.support_button_mhi_account)
            btnFaq.visibility = View.GONE
            tvSubtitle.text = resources.getText(R.string.support_subtitle_mhi_account)
        }
    }


    /**
     * Starts ACTION_CALL directly. Any exception from startActivity, such as SecurityException
     * without CALL_PHONE, is swallowed, so a failure shows nothing to the user.
     */
    fun dialTechAdvisers() {
        try {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:8445550199")
            startActivity(callIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * A remaining count under 30 (including negative, already expired) navigates straight to the
     * banner. Otherwise the LaunchDarkly flag decides between the bottom sheet and the banner. For
     * example, 12 days goes to the banner, while 45 days with the flag true shows the bottom
     * sheet. A null count also goes to the flag check.
     */
    fun openTechAdvisersBanner() {
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)
        ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        val expirationDate = settingsViewModel.techAdvisersExpirationDate.value

        val remainingDays = MintHelper.remainingPlanExpirationDaysInt(expirationDate)
        if (remainingDays != null && remainingDays < 30) {
            val directions = SupportFragmentDirections.actionMinTechBannerFragment()
            findNavController().navigate(directions)
        } else {
            if (LaunchDarklyManager.instance.isMintechActionsDisabled.value == true) {
                val bottomSheet =
                    SimActionsDisabledBottomSheetFragment()
                bottomSheet.show(childFragmentManager, "")
            } else {
                val directions = SupportFragmentDirections.actionMinTechBannerFragment()
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Same swallow-all pattern as dialTechAdvisers, but with the number that buildCallPrompt shows
     * to non-MHI accounts.
     */
    fun dialWirelessSupport() {
        try {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:8005550100")
            startActivity(callIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * The lint suppression covers the ACTION_CALL starts reached from here, which run only after
     * the permission check below passes.
     */
    @SuppressLint("MissingPermission")
    fun makeSupportCall() {
        // Without the permission, only the request is made and nothing is logged. The call resumes
        // from onRequestPermissionsResult, so tracking and dialing happen once, after the grant.
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode
            )
        } else {
            val eventValue = EventPropertyValue.callSupport.value
            // Logs with wgCallButton's text even when the tap came from the link in tvCallSupport.
            logElementTapped(wgCallButton.text, wgCallButton, eventValue)

            val settingsModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
            val dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

            // Mirrors the branch order of updateLayoutForAccount: tech advisers first, then a null
            // or false isMHIAccount, then MHI.
            if (settingsModel.isTechAdvisers.value == true) {
                dialTechAdvisersNumber()
            } else if (dashboardViewModel.isMHIAccount.value != true) {
                dialWirelessSupport()
            } else {
                dialTechAdvisers()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )
        val settingsModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        val dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)


        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            this.navigation?.apply { visibility = View.VISIBLE }
        }

        // LinkMovementMethod is what routes taps to the ClickableSpan from buildCallPrompt. The
        // transparent highlight hides the pressed-link background.
        tvCallSupport.movementMethod = LinkMovementMethod.getInstance()
        tvCallSupport.highlightColor = Color.TRANSPARENT

        // Under 30 remaining days (for example 10), tenure turns red and the title dark gray.
        // Otherwise tenure is medium gray and the title mint green. A null date clears the tenure
        // text but leaves the colours unchanged.
        settingsModel.techAdvisersExpirationDate.observe(viewLifecycleOwner) {
            it?.let {
                val remainingDays = MintHelper.remainingPlanExpirationDaysInt(it)
                if (remainingDays != null && remainingDays < 30) {
                    wgTenure.setTextColor(
                        resources.getColor(
                            R.color.errorRed, null
                        )
                    )
                    wgTitle.setTextColor(
                        resources.getColor(
                            R.color.text_dark_gray, null
                        )
                    )
                } else {
                    wgTenure.setTextColor(
                        resources.getColor(
                            R.color.text_medium_gray, null
                        )
                    )
                    wgTitle.setTextColor(
                        resources.getColor(
                            R.color.mintGreen, null
                        )
                    )
                }
                wgTenure.text = ("Member 'til " + MintHelper.formatPlanSpecificDateTime(settingsModel.techAdvisersExpirationDate.value!!))
            } ?: run {
                wgTenure.text = ""
            }
        }

        // A null number disables the call button and leaves its previous label in place.
        settingsModel.techAdvisersPhoneNumber.observe(viewLifecycleOwner) { addPhone ->
            addPhone?.let {
                wgCallButton.text = (MintHelper.formatPhoneNumber(settingsModel.techAdvisersPhoneNumber.value!!))
                wgCallButton.isEnabled = true
            } ?: run {
                wgCallButton.isEnabled = false
            }
        }

        // The prompt is rebuilt only here, because the number it shows depends solely on
        // isMHIAccount.
        dashboardViewModel.isMHIAccount.observe(viewLifecycleOwner) {
            updateLayoutForAccount()
            tvCallSupport.text = buildCallPrompt()
        }

        settingsModel.isTechAdvisers.observe(viewLifecycleOwner) {
            updateLayoutForAccount()
        }



        // Resets the flag after handling it, so a redelivered true, such as when the view is
        // recreated, does not open the banner again. The false set here re-enters this observer
        // and is ignored.
        settingsModel.isPurchasingTechAdvisers.observe(viewLifecycleOwner) {
            if (it == true) {
                openTechAdvisersBanner()
                settingsModel.isPurchasingTechAdvisers.value = false
            }
        }

        // A null or false isMHIAccount opens chat, with missing profile fields sent as empty
        // strings. MHI opens the home-internet help page on the CMS host. expandChat is tracked in
        // both cases.
        btnStartConversation.setOnClickListener {
            if (dashboardViewModel.isMHIAccount.value != true) {
                FoxHelpManager.presentChat(
                    activity = view.context as AppCompatActivity,
                    supportedLocale = true,
                    name = settingsModel.name.value ?: "",
                    email = settingsModel.email.value ?: "",
                    phoneNumber = settingsModel.msisdn.value ?: "",
                )
            } else {
                val domain: String = this.getString(R.string.CMS_HOST)
                val mhiCMSUrl = "https://$domain/help-center/home-minternet"
                showWebpage(this, mhiCMSUrl)
            }
            AccountManagementTrackingManager.expandChat()
        }
        btnFaq.setOnClickListener {
            val domain = getString(R.string.CMS_HOST)
            val cmsUrl = "https://$domain/help-center?utm_source=app&utm_medium=referral&utm_content=faq"
            showWebpage(this, cmsUrl)
            AccountManagementTrackingManager.clickFAQs()
        }
        // Opens chat regardless of account type and records three tracking events per tap.
        wgChatButton.setOnClickListener {
            FoxHelpManager.presentChat(
                activity = view.context as AppCompatActivity,
                supportedLocale = true,
                name = settingsModel.name.value ?: "",
                email = settingsModel.email.value ?: "",
                phoneNumber = settingsModel.msisdn.value ?: "",
            )
            AccountManagementTrackingManager.expandChat()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.chatWithBot,
                EventPropertyValue.chatWithSupport,
                EventPropertyValue.mintAdvisorsSupport
            )
            val eventValue = EventPropertyValue.chatWithSupport.value
            logElementTapped(wgChatButton.text, wgChatButton, eventValue)
        }
        // ctaInteraction is recorded on every tap, even when makeSupportCall only requests the
        // permission.
        wgCallButton.setOnClickListener {
            makeSupportCall()
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.mintPhoneNumber,
                EventPropertyValue.callSupport,
                EventPropertyValue.mintAdvisorsSupport
            )
        }
    }

    /**
     * Ignores other request codes and empty results, which happen when the request is interrupted.
     * On a grant, makeSupportCall runs again and now passes its permission check. A denial does
     * nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == callPermissionRequestCode) {
            if (grantResults.isEmpty()) {
                return
            }

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makeSupportCall()
            }
        }
    }

    /**
     * Reads the number from SettingsViewModel at call time rather than from the button label.
     * Exceptions are swallowed, as in the other dial methods.
     */
    fun dialTechAdvisersNumber() {
        try {
            val settingsViewModel =
                ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:${settingsViewModel.techAdvisersPhoneNumber.value}")
            startActivity(callIntent)
        } catch (_: Exception) {
        }
    }

    override fun reloadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view-lifecycle observers are already detached before binding
        // stops being readable.
        _binding = null
    }
}
