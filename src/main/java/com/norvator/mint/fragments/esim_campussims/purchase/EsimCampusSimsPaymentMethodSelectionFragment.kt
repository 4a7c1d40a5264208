/*
 * Lets the user pick a card or PayPal as the payment method in the campus eSIM purchase flow, and
 * moves on to the purchase screen once PayPal is saved. State is shared through the
 * activity-scoped PaymentViewModel, which this screen asks for billing info and watches for
 * errors, saving progress and the saved flag. A PayPal tap runs tokenizePayPal on
 * SimsDataLayerManager, and onPayPalTokenReceived then starts PayPalActivity with the client
 * token. The result comes back through the MainApplication payPalToken and payPalError LiveData,
 * which this fragment observes and resets after use. One reused LoadingProgressFragment, guarded
 * by progressShowing, covers both the token request and the saving phase.
 */
package com.norvator.mint.fragments.esim_campussims.purchase

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.norvator.mint.MainActivity
import com.norvator.mint.MainApplication
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.PayPalActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentPaymentSelectionBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.payment.PayPalErrorBottomSheetDialogFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import timber.log.Timber

class EsimCampusSimsPaymentMethodSelectionFragment : MintBaseFragment() {

    /**
     * Set in onCreateView; requireBinding throws with the errorBinding message whenever it is
     * still null.
     */
    private var binding: FragmentPaymentSelectionBinding? = null
    /**
     * True only after showProgress has actually shown the dialog, so hideProgress dismisses only a
     * dialog this fragment put up.
     */
    private var progressShowing = false
    /**
     * A single dialog instance is reused for every show and hide, which is why showProgress checks
     * isAdded before showing it again.
     */
    val loading = LoadingProgressFragment()

    private fun requireBinding(): FragmentPaymentSelectionBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // On API 30 and up, the window stops fitting system windows while the view is built. Older
        // versions instead get resize-on-keyboard with the keyboard hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(false)
        }else{
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        binding = FragmentPaymentSelectionBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        styleToolbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Fitting to system windows is turned back on for API 30 and up once the view exists.
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        val paymentViewModel = ViewModelProvider(requireActivity()).get(
            PaymentViewModel::class.java
        )

        // Order Sim Model
        ViewModelProvider(requireActivity()).get(
            OrderSimViewModel::class.java
        )
        // The flag passed depends only on the host: false under MainActivity and true under any
        // other activity.
        if(activity is MainActivity){
            paymentViewModel.askForBillingInfo(false)
        }else{
            paymentViewModel.askForBillingInfo(true)
        }
        paymentViewModel.billingInfo.observe(viewLifecycleOwner
        ) { billingInfo: BillingResult? ->
            if (billingInfo == null) {
                // A null billing result is taken to mean nothing is saved yet, so the
                // empty-payment warning is shown.
                requireBinding().emptyPaymentWarning.visibility = View.VISIBLE
            } else {
                requireBinding().emptyPaymentWarning.visibility = View.GONE
            }
        }
        paymentViewModel.error.observe(viewLifecycleOwner
        ) { errorMessage: String? ->
            if (errorMessage != null) {
                // Any non-null message shows the generic error sheet; the message text itself is
                // not passed to the sheet.
                PayPalErrorBottomSheetDialogFragment().show(childFragmentManager, "")
            }
        }

        paymentViewModel.isPayPalSaved.observe(viewLifecycleOwner
        ) { isSaved: Boolean? ->
            if (isSaved == true) {
                val directions = EsimCampusSimsPaymentMethodSelectionFragmentDirections
                    .actionEsimCampusSimsPaymentMethodSelectionFragmentToEsimCampusSimsPurchaseFragment()
                findNavController().navigateSafe(directions)
                // The flag is posted back to false after navigating. Otherwise the retained true
                // would be replayed when this view is recreated, and it would navigate again.
                paymentViewModel.isPayPalSaved.postValue(false)
            }
        }

        MainApplication.payPalToken.observe(viewLifecycleOwner
        ) { nonce: PayPalAccountNonce? ->
            if (nonce != null) {
                // The nonce is cleared first, so the value is not replayed to the next observer
                // and the same nonce is not saved twice.
                MainApplication.payPalToken.value = null
                Timber.w("** PayPal Success: $nonce")
                // Saving is set to true at once and posted back to false, so the onResume observer
                // shows the progress dialog and hides it on a later main-loop pass.
                paymentViewModel.isPayPalSaving.value = true
                paymentViewModel.payPalToken.value = nonce.string
                paymentViewModel.payPalEmail.value = nonce.email
                paymentViewModel.isPayPalSaving.postValue(false)
                // Posting true triggers the isPayPalSaved observer above, which moves on to the
                // purchase screen.
                paymentViewModel.isPayPalSaved.postValue(true)
            }
        }

        MainApplication.payPalError.observe(viewLifecycleOwner
        ) { isError: Boolean ->
            if (isError) {
                // The flag is reset once the sheet is shown, so a replay to a new observer does not
                // show the error sheet again.
                paymentViewModel.payPalToken.postValue(null)
                paymentViewModel.isPayPalSaving.postValue(false)
                paymentViewModel.payPalEmail.postValue(null)
                // Clearing the error to null keeps the error observer above from showing a second,
                // generic sheet.
                paymentViewModel.error.postValue(null)
                PayPalErrorBottomSheetDialogFragment()
                    .apply { setPayPalNotAccessible(true) }
                    .run {
                        // show throws IllegalStateException once this fragment's state is saved.
                        // In that case the flag stays set and the sheet is shown on the next view.
                        try {
                            show(this@EsimCampusSimsPaymentMethodSelectionFragment.childFragmentManager, "")
                            MainApplication.payPalError.value = false
                        } catch (e: IllegalStateException) {
                            Timber.e(e, "Error when producing paypal fragment:")
                        }
                    }
            }
        }


        requireBinding().paymentBackButton.setOnClickListener { v: View ->
            navigateBack(v)
        }

        requireBinding().ccCard.setOnClickListener { v: View ->
            navigateToAddPayment(v)
        }

        // The view model is handed along so the token callback can write the client token into it.
        requireBinding().ppCard.setOnClickListener { v: View ->
            startPayPalCheckout(v, paymentViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // This observer drives the shared progress dialog: true shows it and anything else,
        // including null, hides it.
        ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java).isPayPalSaving.observe(viewLifecycleOwner
            ) { isSaving: Boolean? ->
            if (isSaving == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }
    private fun styleToolbar() {
        requireBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        // Both the collapsed and the expanded title use the same extra-bold font.
        requireBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        requireBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
    }

    private fun navigateToAddPayment(v: View) {
        val directions = EsimCampusSimsPaymentMethodSelectionFragmentDirections
            .actionEsimCampusSimsPaymentMethodSelectionFragmentToEsimCampusSimsAddPaymentFragment()
        findNavController().navigateSafe(directions)
    }

    private fun startPayPalCheckout(v: View,paymentViewModel: PaymentViewModel) {
        // Checkout starts only when hosted in OrderSimActivity; under any other activity the
        // PayPal card tap does nothing.
        if(requireActivity() is OrderSimActivity) {
            // The dialog shown here is hidden first thing in onPayPalTokenReceived, whatever the
            // outcome.
            showProgress()
            SimsDataLayerManager.instance.tokenizePayPal {
                onPayPalTokenReceived(it, paymentViewModel)
            }
        }

    }

    /**
     * A null token means PayPal could not be reached and shows the not-accessible sheet. A token
     * with a clientToken launches PayPalActivity. A token whose clientToken is null only stores
     * that null.
     */
    private fun onPayPalTokenReceived(token: PayPalToken?,paymentViewModel: PaymentViewModel) {
        hideProgress()

        if (token != null) {
            paymentViewModel.payPalToken.postValue(token.clientToken)
            paymentViewModel.payPalToken.value = token.clientToken

            if (token.clientToken != null) {
                // If the fragment has lost its context by the time the callback runs, it returns
                // without starting the activity.
                val intent = Intent(context ?: return, PayPalActivity::class.java).apply {
                    putExtra("clientToken", token.clientToken)
                }
                startActivity(intent)
            }
        } else {
            // PayPal inaccessible
            paymentViewModel.payPalToken.postValue(null)
            paymentViewModel.payPalEmail.postValue(null)
            PayPalErrorBottomSheetDialogFragment().apply {
                setPayPalNotAccessible(true)
            }.run {
                // Unlike the payPalError path, there is no flag left set here, so a failed show is
                // only logged and the sheet is not retried.
                try {
                    show(this@EsimCampusSimsPaymentMethodSelectionFragment.childFragmentManager, "")
                } catch (e: IllegalStateException) {
                    Timber.e(e, "Error when producing paypal fragment:")
                }
            }
        }
    }

    private fun navigateBack(v: View) {
        findNavController().popBackStackSafe()
    }

    override fun reloadData() {

    }

    override fun onPause() {
        super.onPause()
        // Hiding on pause keeps the progress dialog from staying up while the screen is in the
        // background.
        hideProgress()
    }

    private fun showProgress() {
        // The three checks cover the local flag, this instance already being added, and any dialog
        // with this tag left in childFragmentManager, so at most one progress dialog is shown.
        if (!progressShowing && !loading.isAdded &&
            childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            progressShowing = true
            // The dialog is not cancelable, so back or an outside tap cannot close it while a
            // request is running.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    private fun hideProgress() {
        if (progressShowing) {
            loading.dismiss()
        }
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // cleared, so a later showProgress can run.
        progressShowing = false
    }
}
