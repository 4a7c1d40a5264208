/*
 * Shows the account's stored payment method on a settings screen: a card, a "paypal" account, or a
 * prompt to add one, along with switches for auto recharge and SMS purchase. onViewCreated gets
 * PaymentViewModel, SettingsViewModel and DashboardViewModel from the activity, starts their
 * loads, and observes their LiveData to set view visibility, switch state and one shared loading
 * dialog. The payment section is drawn from paymentModel.billingInfo, while the continue button
 * and the delete dialogs read settingsModel state. Switch listeners are detached while observers
 * set switch state, so only user taps reach the models. Views are reached only through getBinding,
 * which works once onCreateView has run.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentEditPaymentBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.process.ProcessAutoRechargeErrorBottomSheetFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.Expiration
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class EditPaymentFragment : MintBaseFragment() {

    // region Properties
    
    private var binding: FragmentEditPaymentBinding? = null

    /**
     * True from showLoading until hideLoading. Together with loading.isAdded and the
     * progress_dialog tag lookup, it keeps at most one loading dialog on screen.
     */
    var loadingShown = false

    /**
     * One dialog instance is reused for every show and hide cycle, so showLoading checks isAdded
     * before showing it again.
     */
    val loading: LoadingProgressFragment = LoadingProgressFragment()

    private fun getSwipeRefresh(): SwipeRefreshLayout {
        return getBinding().swiperefresh
    }

    /**
     * Set to true whenever settingsModel.isSaved or paymentModel.isSaved reports true.
     */
    private var billingUpdated = false


    // region UI getters
    private fun getBackButton(): AppCompatImageButton {
        return getBinding().backButton
    }

    private fun getCollapsingToolbarLayout(): TitleCasedCollapsingToolbarLayout {
        return getBinding().collapsingToolbarLayout
    }

    fun getContinueButton(): AppCompatTextView {
        return getBinding().continueButton
    }

    private fun getAppBarLayout(): AppBarLayout {
        return getBinding().appBarLayout
    }

    fun getAutoRenewalOverviewText(): AppCompatTextView {
        return getBinding().autoRenewalOverviewText
    }

    fun getAutoRenewalOverview(): LinearLayout {
        return getBinding().autoRenewalOverview
    }

    fun getAutoRenewalSwitch(): SwitchCompat {
        return getBinding().autoRenewalSwitch
    }

    fun getMyCardExpiration(): TextView {
        return getBinding().myCardExpiration
    }

    fun getMyCardNumber(): TextView {
        return getBinding().myCardNumber
    }

    fun getMyCardIcon(): AppCompatImageView {
        return getBinding().myCardIcon
    }

    fun getMyCardLabel(): AppCompatTextView {
        return getBinding().myCardLabel
    }

    fun getMyCard(): LinearLayout {
        return getBinding().myCard
    }

    fun getNoCard(): LinearLayout {
        return getBinding().noCard
    }

    fun getPaypalDelete(): AppCompatImageView {
        return getBinding().paypalDelete
    }

    fun getPaypalNumber(): TextView {
        return getBinding().paypalNumber
    }

    fun getPaypalExpiration(): TextView {
        return getBinding().paypalExpiration
    }
    
    fun getPaypalLayout(): LinearLayout {
        return getBinding().paypalLayout
    }


    fun getMyCardDelete(): AppCompatImageView {
        return getBinding().myCardDelete
    }

    fun getMyCardLayout(): LinearLayout {
        return getBinding().myCardLayout
    }

    /**
     * Throws IllegalStateException with the errorBinding message while binding is still null,
     * before onCreateView. Every view getter above goes through this, so all of them fail the same
     * way that early.
     */
    fun getBinding(): FragmentEditPaymentBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    // region Life-cycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the keyboard hidden on entry, and pans the window rather than resizing it if the
        // keyboard appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentEditPaymentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onResume() {
        super.onResume()

        // swallow the back key release
        requireView().isFocusableInTouchMode = true
        // Key events reach only a focused view. Making the root focusable in touch mode lets
        // requestFocus succeed without a keyboard.
        requireView().requestFocus()
        // Only ACTION_UP with KEYCODE_BACK returns true. ACTION_DOWN and every other key return
        // false and pass on. For example, a back press sends DOWN, which is not consumed, then UP,
        // which is consumed.
        requireView().setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                else -> {
                    false
                }
            }
        }

        // Fetched again because the onViewCreated locals are out of scope here. The activity scope
        // returns the same instance.
        val paymentModel = ViewModelProvider(requireActivity()).get(
            PaymentViewModel::class.java)

        // Billing is reloaded on every resume, for example on return from the add-payment screen.
        // The billingInfo observer in onViewCreated then redraws the card section.
        paymentModel.loadBillingData()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setMainStatusBarColor()

        (activity as MainActivity).navigation.visibility = View.GONE

        configureToolbar()

        // The inner check implies the outer one, so decor fitting is switched on only on
        // VANILLA_ICE_CREAM and later. Older versions keep the window's current setting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM)
                requireActivity().window.setDecorFitsSystemWindows(true);

        // Activity scope means these models outlive this fragment's view and are the same
        // instances for every fragment of this activity, ManagePlanViewModel below included.
        val paymentModel = ViewModelProvider(requireActivity()).get(
            PaymentViewModel::class.java
        )

        val settingsModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )

        val dashboardModel = ViewModelProvider(requireActivity()).get(
            DashboardViewModel::class.java
        )

        // attach gets this fragment before the two loads start. The loads fill autoRecharge and
        // smsPayment, which are observed below.
        settingsModel.attach(this)
        settingsModel.getSettingsInitials()
        settingsModel.loadAutoRecharge()


        // Maps the auto recharge request status onto the loading dialog. A null or any other value
        // just hides it.
        settingsModel.processingAutoRecharge.observe(
            viewLifecycleOwner,
            Observer { status: LoadingStatus? ->
                when (status) {
                    LoadingStatus.NOT_STARTED -> {
                        hideLoading()
                    }

                    LoadingStatus.LOADING -> {
                        showLoading()
                    }

                    LoadingStatus.ERROR -> {
                        hideLoading()
                        ProcessAutoRechargeErrorBottomSheetFragment().show(
                            childFragmentManager, ""
                        )

                        // The held value goes back to NOT_STARTED, so a later observer, such as a
                        // recreated view, receives NOT_STARTED instead of ERROR and the sheet is
                        // not shown again.
                        settingsModel.processingAutoRecharge.postValue(LoadingStatus.NOT_STARTED)

                    }

                    // The posted NOT_STARTED arrives later and runs the NOT_STARTED branch,
                    // calling hideLoading a second time. By then loadingShown is false, so that
                    // call only clears the flag again.
                    LoadingStatus.SUCCESS -> {
                        // hide loading indicator
                        settingsModel.processingAutoRecharge.postValue(LoadingStatus.NOT_STARTED)
                        hideLoading()
                    }

                    else -> {
                        hideLoading()
                    }
                }
            })

        // Same status mapping as above, here for removing the stored payment method.
        settingsModel.processingDeleteBilling.observe(
            viewLifecycleOwner,
            Observer { status: LoadingStatus? ->
                when (status) {
                    LoadingStatus.NOT_STARTED -> {
                        hideLoading()
                    }

                    LoadingStatus.LOADING -> {
                        showLoading()
                    }

                    LoadingStatus.ERROR -> {
                        hideLoading()
                        // Unlike the auto recharge observer, this branch does not reset the
                        // status, so ERROR stays the held value.
                        ProcessAutoRechargeErrorBottomSheetFragment().show(childFragmentManager, "")
                    }

                    LoadingStatus.SUCCESS -> {
                        // After a removal succeeds, billing is reloaded so that billingInfo, and
                        // the layout drawn from it, reflect the change.
                        paymentModel.loadBillingData()
                        hideLoading()
                    }

                    else -> {
                        hideLoading()
                    }
                }
            })

        settingsModel.isSaving.observe(viewLifecycleOwner, Observer {
        })

        // On success this also posts true to ManagePlanViewModel.isBillingUpdatedInOtherTab, which
        // the plan screen can observe. A false or null value changes nothing.
        settingsModel.isSaved.observe(viewLifecycleOwner) { wasSuccessful ->
            if (wasSuccessful == true) {
                // let's refresh plan billing info
                val managePlanModel: ManagePlanViewModel =
                    ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
                managePlanModel.isBillingUpdatedInOtherTab.postValue(true)
                billingUpdated = true
            }
        }


        paymentModel.isSaved.observe(viewLifecycleOwner) { wasSuccessful ->
            if (wasSuccessful == true) {
                // let's refresh plan billing info
                billingUpdated = true
            }
        }

        // The listener is detached while isChecked is set, then put back. This way a model-driven
        // update does not run autoRenewalListener and post the same value back. A null value shows
        // the switch off.
        settingsModel.autoRecharge.observe(
            viewLifecycleOwner,
            Observer { autoRecharge: Boolean? ->
                getAutoRenewalSwitch().setOnCheckedChangeListener(null)
                getAutoRenewalSwitch().isChecked = autoRecharge == true
                getAutoRenewalSwitch().setOnCheckedChangeListener(autoRenewalListener)
            })

        // Same detach, set, reattach pattern. smsListener depends on it when it writes smsPayment
        // itself.
        settingsModel.smsPayment.observe(
            viewLifecycleOwner,
            Observer { smsPurchaseEnabled: Boolean? ->
                getBinding().purchaseViaSMSSwitch.setOnCheckedChangeListener(null)
                getBinding().purchaseViaSMSSwitch.isChecked = smsPurchaseEnabled == true
                getBinding().purchaseViaSMSSwitch.setOnCheckedChangeListener(smsListener)
            })


        // Three layouts. Null billing shows noCard and hides the card, paypal, auto renewal and
        // SMS rows. A provider of exactly "paypal" shows the email. Any other provider is drawn as
        // a card.
        paymentModel.billingInfo.observe(viewLifecycleOwner) { billing -> // payment cards
            if (billing == null ) {
                // show add card option
                getNoCard().visibility = View.VISIBLE
                getMyCardLabel().visibility = View.GONE
                getMyCard().visibility = View.GONE
                // nor the card or PayPal account that was just removed
                getMyCardLayout().visibility = View.GONE
                getMyCardExpiration().visibility = View.GONE
                getMyCardNumber().visibility = View.GONE
                getPaypalLayout().visibility = View.GONE
                // hide auto renewal
                getAutoRenewalOverview().visibility = View.GONE
                getAutoRenewalOverviewText().visibility = View.GONE
                getBinding().purchaseViaSMSOverview.visibility = View.GONE
                getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
            } else {
                // Case-sensitive comparison, so "PayPal" or "PAYPAL" falls to the card branch.
                if ( billing.paymentProvider == "paypal") {
                    // show paypal account
                    getPaypalNumber().text = billing.email
                    getNoCard().visibility = View.GONE
                    getMyCardLabel().visibility = View.VISIBLE
                    getMyCard().visibility = View.VISIBLE
                    getMyCardLayout().visibility = View.GONE
                    getMyCardExpiration().visibility = View.GONE
                    getMyCardNumber().visibility = View.GONE
                    getPaypalLayout().visibility = View.VISIBLE
                    getPaypalNumber().visibility = View.VISIBLE
                    getPaypalExpiration().visibility = View.VISIBLE
                    // show auto renewal
                    getAutoRenewalOverview().visibility = View.VISIBLE
                    getAutoRenewalOverviewText().visibility = View.VISIBLE
                    // The SMS purchase rows appear only if the account is neither MHI nor a kid
                    // user and is6700MessageEnabled is true. These values are read once, not
                    // observed, so a later change to them shows only when billingInfo emits again.
                    val isMHI = dashboardModel.isMHIAccount.value
                    if (isMHI == true)
                    {
                        getBinding().purchaseViaSMSOverview.visibility = View.GONE
                        getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
                    }
                    else if (dashboardModel.isKidUser.value == true)
                    {
                        getBinding().purchaseViaSMSOverview.visibility = View.GONE
                        getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
                    }
                    else
                    {
                        if (LaunchDarklyManager.instance.is6700MessageEnabled.value == true)
                        {
                            getBinding().purchaseViaSMSOverview.visibility = View.VISIBLE
                            getBinding().purchaseViaSMSOverviewText.visibility = View.VISIBLE
                        }
                        else
                        {
                            getBinding().purchaseViaSMSOverview.visibility = View.GONE
                            getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
                        }
                    }
                }
                else {
                    // hide paypal account
                    // show credit card
                    // determine credit card type:
                    when (MintHelper.checkCardBrand(billing.brand)) {
                        // checkCardBrand maps billing.brand to a CreditCardType. Each known type
                        // sets an icon and a brand prefix before lastFour: VISA with lastFour 4242
                        // gives "Visa •••• 4242". Any other result uses the default icon with no
                        // brand name.
                        CreditCardType.VISA -> {
                            getMyCardIcon().setImageResource(R.drawable.ic_card_visa)
                            getMyCardNumber().text = "Visa •••• " + billing.lastFour
                        }

                        CreditCardType.AMEX -> {
                            getMyCardIcon().setImageResource(R.drawable.card_resized_amex)
                            getMyCardNumber().text = "AMEX •••• " + billing.lastFour
                        }

                        CreditCardType.MASTERCARD -> {
                            getMyCardIcon().setImageResource(R.drawable.ic_card_mastercard)
                            getMyCardNumber().text = "MasterCard •••• " + billing.lastFour
                        }

                        CreditCardType.DISCOVER -> {
                            getMyCardIcon().setImageResource(R.drawable.ic_card_discover)
                            getMyCardNumber().text = "Discover •••• " + billing.lastFour
                        }

                        else -> {
                            getMyCardIcon().setImageResource(R.drawable.ic_card_default)
                            getMyCardNumber().text = "•••• " + billing.lastFour
                        }
                    }

                    // Card billing must carry exp. A null exp throws NullPointerException here,
                    // after the icon and number text are set but before any visibility changes.
                    val exp: Expiration = billing.exp!!

                    // The parts are joined as they come, with no padding added here. For example,
                    // month 3 and year 27 give "Expires 3/27".
                    getMyCardExpiration().text = "Expires " + exp.month + "/" + exp.year

                    getNoCard().visibility = View.GONE
                    getMyCardLabel().visibility = View.VISIBLE
                    getMyCard().visibility = View.VISIBLE
                    getMyCardLayout().visibility = View.VISIBLE
                    getMyCardExpiration().visibility = View.VISIBLE
                    getMyCardNumber().visibility = View.VISIBLE

                    // Hides the paypal rows, in case this view last showed a paypal account.
                    getPaypalLayout().visibility = View.GONE
                    getPaypalNumber().visibility = View.GONE
                    getPaypalExpiration().visibility = View.GONE
                    getAutoRenewalOverview().visibility = View.VISIBLE
                    getAutoRenewalOverviewText().visibility = View.VISIBLE
                    // Same SMS visibility rule as in the paypal branch.
                    val isMHI = dashboardModel.isMHIAccount.value
                    if (isMHI == true)
                    {
                        getBinding().purchaseViaSMSOverview.visibility = View.GONE
                        getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
                    }
                    else if (dashboardModel.isKidUser.value == true)
                    {
                        getBinding().purchaseViaSMSOverview.visibility = View.GONE
                        getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
                    }
                    else
                    {
                        if (LaunchDarklyManager.instance.is6700MessageEnabled.value == true)
                        {
                            getBinding().purchaseViaSMSOverview.visibility = View.VISIBLE
                            getBinding().purchaseViaSMSOverviewText.visibility = View.VISIBLE
                        }
                        else
                        {
                            getBinding().purchaseViaSMSOverview.visibility = View.GONE
                            getBinding().purchaseViaSMSOverviewText.visibility = View.GONE
                        }
                    }
                }



            }
            // The card's remove and brand icons go with the card it shows.
            getMyCardDelete().visibility = getMyCardLayout().visibility
            // Copying from myCardLayout after both branches keeps delete and icon GONE for paypal
            // or null billing and VISIBLE for a card.
            getMyCardIcon().visibility = getMyCardLayout().visibility
        }

        // This handler only opens a confirmation modal; it makes no removal request itself. While
        // SMS purchase is on, the SMS variant of the modal is chosen.
        getMyCardDelete().setOnClickListener { view: View? ->
            logElementTapped(resources.getString(R.string.delete), getMyCardDelete())

            val fragment = InfoModalFragment()
            if (settingsModel.smsPayment.value == true) {
                fragment.setModalType(InfoModalType.REMOVE_PAYMENT_METHOD_SMS)
            } else {
                fragment.setModalType(InfoModalType.REMOVE_PAYMENT_METHOD)
            }
            fragment.show(childFragmentManager, "")
        }

        // Same confirmation flow as the card delete, for a paypal account.
        getPaypalDelete().setOnClickListener { view: View? ->
            logElementTapped(resources.getString(R.string.delete), getPaypalDelete())

            val fragment = InfoModalFragment()
            if (settingsModel.smsPayment.value == true) {
                fragment.setModalType(InfoModalType.REMOVE_PAYMENT_METHOD_SMS)
            } else {
                fragment.setModalType(InfoModalType.REMOVE_PAYMENT_METHOD)
            }
            fragment.show(childFragmentManager, "")
        }

        getContinueButton().setOnClickListener { view: View? ->
            logElementTapped(getContinueButton().text, getContinueButton())
            // Reads settingsModel.billing, loaded in onViewStateRestored, not the
            // paymentModel.billingInfo that draws the layout. Null navigates to add payment and
            // logs the CTA; any other value opens MainActivity's update dialog.
            if (settingsModel.billing.value == null) {
                // go to add new payment
                findNavController().navigateSafe(EditPaymentFragmentDirections.
                    actionAddPaymentFragment3())

                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.addPaymentMethod,
                    EventPropertyValue.paymentMethod, EventPropertyValue.paymentMethod)
            }
            else
            {
                (activity as MainActivity).showUpdatePaymentDialog()

            }
        }

        // First attach of the listeners. The observers above detach and reattach these same
        // instances.
        getAutoRenewalSwitch().setOnCheckedChangeListener(autoRenewalListener)

        getBinding().purchaseViaSMSSwitch.setOnCheckedChangeListener(smsListener)


        getBackButton().setUltraSafeOnClickListener {
            logElementTapped(resources.getString(R.string.arrow), getBackButton())
            // After a payment save, the first back tap stays on this screen. It shows the auto
            // recharge sheet unless autoRecharge is already true, then clears isSaved so the next
            // tap pops. With isSaved true and autoRecharge false, the first tap shows the sheet
            // and the second goes back.
            if (paymentModel.isSaved.value == true) {
                // start auto recharge bottom sheet
                if (settingsModel.autoRecharge.value != true) {
                    val autoRechargeModal = AutoRechargeBottomSheetFragment()
                    autoRechargeModal.show(childFragmentManager, "")
                }
                paymentModel.isSaved.value = false
                return@setUltraSafeOnClickListener
            } else {
                findNavController().popBackStackSafe()
            }
        }

        getSwipeRefresh().setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background_color)
        getSwipeRefresh().setColorSchemeResources(R.color.colorAccent)
        // The pull spinner is cleared at once. showLoading also clears it, so it never shows
        // alongside the loading dialog.
        getSwipeRefresh().setOnRefreshListener {
            getSwipeRefresh().isRefreshing = false
            reloadData()
        }

    }

    override fun reloadData() {
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // load payment card information
        val settingsModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )

        // Fills settingsModel.billing, which the continue button reads to choose between adding
        // and updating a payment method.
        settingsModel.loadBilling()

    }

    //endregion
    // region Helpers
    private fun showLoading() {
        // Three guards against a second copy: the flag, isAdded on the reused instance, and a
        // lookup by the progress_dialog tag in the child fragment manager.
        if (!loadingShown && !loading.isAdded) {
            if (childFragmentManager.findFragmentByTag("progress_dialog") == null) {
                getSwipeRefresh().isRefreshing = false
                loadingShown = true
                // Not cancelable, so back or an outside tap cannot close the dialog while a
                // request runs. Only hideLoading dismisses it.
                loading.isCancelable = false
                loading.show(childFragmentManager, "progress_dialog")
            }
        }
    }

    private fun hideLoading() {
        // Dismisses only when showLoading set the flag, so a NOT_STARTED status with no dialog
        // shown does nothing here.
        if (loadingShown) {
            loading.dismissAllowingStateLoss()
        }
        // dismiss also removes a dialog whose show() transaction has not run yet. The flag is
        // reset, so a later showLoading can run again.
        loadingShown = false

    }

    /**
     * Sets the expanded title style and one font for both the expanded and collapsed titles.
     */
    private fun configureToolbar() {
        getCollapsingToolbarLayout().setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getCollapsingToolbarLayout().expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        getCollapsingToolbarLayout().collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)



        getAppBarLayout().addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
        })
    }

    /**
     * Runs for user taps only, because the observers detach it. When no value is held yet, the
     * choice is posted and the early return skips tracking. Otherwise it posts only when isChecked
     * differs and tracks the new state either way. For example, held true and a tap to false posts
     * false and tracks disabled.
     */
    private val autoRenewalListener = CompoundButton.OnCheckedChangeListener {
            compoundButton, isChecked ->
        logSettingToggled(EventPropertyValue.autoRenewal, isChecked)
        val settingsModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )
        val autoRecharge = settingsModel.autoRecharge.value
        if (autoRecharge == null) {
            settingsModel.postAutoRecharge(isChecked)
            return@OnCheckedChangeListener
        } else {
            // save if changed
            if (isChecked != autoRecharge) {
                settingsModel.postAutoRecharge(isChecked)
            }
        }

        AccountManagementTrackingManager.setAutoRenewal(
            if (isChecked) EventPropertyValue.enabled else EventPropertyValue.disabled,
            EventPropertyValue.paymentMethod
        )
    }

    /**
     * Handles user taps on the SMS purchase switch. The model keeps the old value until the change
     * is confirmed or requested.
     */
    private val smsListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        logSettingToggled(EventPropertyValue.smsComms, isChecked)
        val settingsModel = ViewModelProvider(requireActivity()).get(
            SettingsViewModel::class.java
        )
        val smsChecked: Boolean? = settingsModel.smsPayment.value

        // The same value as the held one means nothing changed. A null held value always
        // continues.
        if (smsChecked != null)
            if (isChecked == smsChecked)
                return@OnCheckedChangeListener

        // turn it back
        settingsModel.smsPayment.value = !isChecked

        // The line above writes back the old value. Setting smsPayment runs its observer at once,
        // which moves the switch back with this listener detached. Turning off then asks for
        // confirmation via REMOVE_SMS_PAYMENT, and turning on posts the request. For example, held
        // false and a tap on: smsPayment stays false, the switch returns to off, and
        // postPurchaseSMS(true) is sent.
        if (!isChecked) {
            val infoModalFragment = InfoModalFragment()
            infoModalFragment.setModalType(InfoModalType.REMOVE_SMS_PAYMENT)
            infoModalFragment.show(childFragmentManager, "")
        } else {
            // if turned on.
            // make a request to turn on sms purchase
            settingsModel.postPurchaseSMS(isChecked)
        }
    }


    //endregion
}
