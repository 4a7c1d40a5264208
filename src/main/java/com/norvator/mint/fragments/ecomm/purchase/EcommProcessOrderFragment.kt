/*
 * Follows loadingPurchaseStatus on the activity-scoped EcommViewModel and turns each status into
 * screen state. A pending status shows a spinner. Success shows a checkmark and moves on to the
 * completed order. An error pops back and shows the payment error sheet. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.ecomm.purchase

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.payment.PaymentBottomSheetDialogFragment
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import com.norvator.mint.viewmodels.payment.BillingDialogOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Shows progress while the order that the review screen placed (EcommViewModel.performPurchase)
 * is processed. A placed order goes on to the confirmation; a refused one shows the payment error
 * and returns to the review screen.
 */
class EcommProcessOrderFragment : EcommBaseFragment() {

    private var _binding: FragmentCampusActivationProcessingBinding? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws IllegalStateException with
     * the errorBinding text instead of returning null.
     */
    val binding: FragmentCampusActivationProcessingBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The back key does nothing while the order is processed.
        requireView().isFocusableInTouchMode = true
        // A key listener only receives events while its view holds focus, so the root takes focus
        // again on every resume.
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event -> event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both models are scoped to the activity, so they are the same instances the other
        // fragments of that activity use, including the one that called performPurchase.
        val model = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        val paymentModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        binding.titleText.text = "Now we’re processing your order. This will take just a minute."

        // LiveData hands its current value to a new observer at once, so a status that is already
        // SUCCESS or ERROR when the view is created acts immediately.
        model.loadingPurchaseStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.checkmark.visibility = View.VISIBLE
                    binding.checkmark.text = "ordered"
                    findNavController().navigateSafe(EcommProcessOrderFragmentDirections.actionCompleteOrderFragment())
                }
                LoadingStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    // A null error message is tracked as "Order failed", but the payment model
                    // below still receives the raw, possibly null, value.
                    TrackingManager.getInstance().paymentError(model.error.value ?: "Order failed", "ecomm")
                    // The sheet of the payment screens tells why, over the review screen the buyer
                    // returns to.
                    paymentModel.billingOption.value = BillingDialogOption.ERROR
                    paymentModel.error.value = model.error.value
                    // The manager is read before the pop, while this fragment is still attached to
                    // it. The sheet is then added to that same manager, not to this fragment's
                    // child manager.
                    val manager = parentFragmentManager
                    findNavController().popBackStackSafe()
                    PaymentBottomSheetDialogFragment().show(manager, "payment_error")
                }
                else -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.checkmark.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Nothing to reload: the screen only mirrors loadingPurchaseStatus.
     */
    override fun reloadData() {
    }
}
