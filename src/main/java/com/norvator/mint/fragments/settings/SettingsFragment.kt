/*
 * Shows the settings tab's menu and opens a screen for each tapped entry. onViewCreated shows the
 * activity's bottom navigation and asks the activity-scoped SettingsViewModel for the header data,
 * referrals and device protection. It then labels and wires the menu rows, mostly through entry(),
 * which logs the tap and builds the NavDirections only when tapped. The home internet rows follow
 * DashboardViewModel's isMHIAccount, while the header's name and number follow the settings
 * model's LiveData. The binding exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentSettingsBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * The settings tab's menu: the account holder's name and number on top, then one entry per
 * settings screen. The layout's entries carry no text of their own; each gets its label here.
 */
class SettingsFragment : MintBaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView; the fragment itself can outlive its view
     * on the back stack.
     */
    private var binding: FragmentSettingsBinding? = null

    /**
     * Throws IllegalStateException when used outside the view's lifetime, instead of returning
     * null.
     */
    fun getBinding(): FragmentSettingsBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.VISIBLE
        }

        // Scoped to the activity, so this model is the same instance other fragments of the
        // activity get, and loaded data outlives this view.
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        model.attach(viewLifecycleOwner)
        model.getSettingsInitials()
        // the referral link, ready for refer-a-friend's share
        model.getReferrals()
        // the line's device protection, known as its screen opens (its claim button goes by it)
        model.loadDeviceProtection()

        with(getBinding()) {
            // Lets the scroll view take the height of its content.
            mhiSettingsScrollView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            accountTypeHeader.setText(R.string.settings_header_account)
            // The lambda is stored, not called, so each NavDirections object is created only when
            // its row is tapped.
            entry(personalInformation, R.string.settings_menu_personal_information) {
                SettingsFragmentDirections.actionMyPersonalDetailsFragment()
            }
            entry(promoPreferences, R.string.settings_menu_communication_preferences) {
                SettingsFragmentDirections.actionPromoPreferencesFragment()
            }
            entry(paymentMethod, R.string.settings_menu_payment_method) {
                SettingsFragmentDirections.actionEditPaymentFragment()
            }
            entry(transactionHistory, R.string.settings_menu_billing_history) {
                SettingsFragmentDirections.actionBillingHistoryFragment()
            }
            entry(callHistory, R.string.settings_menu_call_history) {
                SettingsFragmentDirections.actionIntlCallHistoryFragment()
            }
            entry(referAFriend, R.string.settings_menu_refer_a_friend) {
                SettingsFragmentDirections.actionRafInterstitialFragment()
            }
            entry(changeDevice, R.string.settings_menu_replace_sim) {
                SettingsFragmentDirections.actionChangeDeviceReplacementSelectionFragment()
            }
            // The label goes on set2FATextView while the tap listener goes on set2FA; the optional
            // third argument separates the two.
            entry(set2FATextView, R.string.settings_menu_two_factor, set2FA) {
                SettingsFragmentDirections.actionTwoFactorControlFragment()
            }
            entry(setNumberLockTextView, R.string.settings_menu_number_lock, setNumberLock) {
                SettingsFragmentDirections.actionNumberLockDashboardFragment()
            }
            entry(wifiCallTextCiew, R.string.settings_menu_wifi_calling, wifiCall) {
                SettingsFragmentDirections.actionEditWifiCallFragment()
            }
            entry(buyAllstate, R.string.settings_menu_device_protection) {
                SettingsFragmentDirections.actionDeviceProtectionFragment()
            }
            entry(mintCanadaRoaming, R.string.settings_menu_canada_roaming) {
                SettingsFragmentDirections.actionCanadaRoamingFragment()
            }
            entry(tags, R.string.settings_menu_tags) { SettingsFragmentDirections.actionTagsFragment() }

            // home internet
            entry(mhiSetupSupport, R.string.settings_menu_mhi_setup) { SettingsFragmentDirections.actionMhiSetupSupport() }
            entry(mhiUpdateAdminPass, R.string.settings_menu_mhi_admin_password) {
                SettingsFragmentDirections.actionMhiUpdateAdminPass()
            }
            entry(mhiWifiSettings, R.string.settings_menu_mhi_wifi) { SettingsFragmentDirections.actionMhiWifiSettings() }
            entry(mhiActivateReplacementTextView, R.string.settings_menu_mhi_replacement, mhiActivateReplacement) {
                SettingsFragmentDirections.actionMhiActivateReplacement()
            }
            // the gateway's device management (a debug screen): a long press on the home internet header
            mhiHeader.setOnLongClickListener {
                findNavController().navigateSafe(SettingsFragmentDirections.actionMhiDeviceManagement())
                true
            }

            privacyPolicy.setText(R.string.settings_menu_privacy_policy)
            // These rows call the activity instead of navigating, so they skip entry(); with a
            // non-MainActivity host, a tap does nothing.
            privacyPolicy.setUltraSafeOnClickListener { (activity as? MainActivity)?.openPrivacyPolicy() }
            planTC.setText(R.string.settings_menu_terms)
            planTC.setUltraSafeOnClickListener { (activity as? MainActivity)?.openPlansTermsAndConditions() }
            logout.setText(R.string.settings_menu_log_out)
            logout.setUltraSafeOnClickListener {
                // The tap is logged before logout runs.
                logElementTapped(logout.text, logout)
                (activity as? MainActivity)?.logout()
            }
        }

        // The home internet entries show for a home internet account only.
        ViewModelProvider(requireActivity())[DashboardViewModel::class.java].isMHIAccount.observe(viewLifecycleOwner) { mhi ->
            val visibility = if (mhi == true) View.VISIBLE else View.GONE
            with(getBinding()) {
                listOf(mhiHeader, mhiSetupSupport, mhiUpdateAdminPass, mhiWifiSettings, mhiActivateReplacement).forEach { it.visibility = visibility }
            }
        }
        model.name.observe(viewLifecycleOwner) { getBinding().custName.text = it }
        model.msisdn.observe(viewLifecycleOwner) {
            // A null or empty number shows a blank line instead of going to the formatter.
            getBinding().accountMsisdn.text = if (it.isNullOrEmpty()) "" else MintHelper.formatPhoneNumber(it)
        }
    }

    /** Labels item and opens the screen that directions leads to on a tap of clickTarget. */
    private fun entry(item: TextView, @StringRes label: Int, clickTarget: View = item, directions: () -> NavDirections) {
        item.setText(label)
        clickTarget.setUltraSafeOnClickListener {
            logElementTapped(item.text, clickTarget)
            // directions() runs on each tap, giving a fresh NavDirections every time.
            findNavController().navigateSafe(directions())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view's binding so it can be collected while the fragment stays on the back
        // stack.
        binding = null
    }

    override fun reloadData() {
        // A reload refreshes only the header data; referrals and device protection load only in
        // onViewCreated.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].getSettingsInitials()
    }
}
