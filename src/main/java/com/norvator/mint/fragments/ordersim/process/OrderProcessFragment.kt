/*
 * Chooses the order call by the id of the navigation graph it runs in, starts it once, and follows
 * the view model's processOrderStatus. Loading shows a spinner, success shows a checkmark and
 * moves to the next step, and failure shows an error sheet. Back is swallowed while the screen is
 * resumed. The error sheet uses a fixed tag, so at most one is open at a time.
 */
package com.norvator.mint.fragments.ordersim.process

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentProcessDeviceCompatibilityBinding
import com.norvator.mint.fragments.esim_target.process.OrderLimitBottomSheetDialogFragment
import com.norvator.mint.fragments.manage_plan.PaymentProcessBottomSheetDialogFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * Places the order of the flow it runs in and waits for it: the starter kit and the eSIM trial are
 * ordered here, the Target eSIM by its review screen before it opens this one. A placed starter
 * kit shows its confirmation; an ordered eSIM goes on to activation. A refused order shows the
 * order-limit sheet when the free order was already used, else the payment error sheet.
 */
class OrderProcessFragment : MintBaseFragment() {

    private var binding: FragmentProcessDeviceCompatibilityBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentProcessDeviceCompatibilityBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // No way back while the order is under way.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event -> event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.ordersim_order_process_title)
        b.checkmark.visibility = View.GONE
        // Read once and reused by the success branch, so the start call and the follow-up step use
        // the same flow.
        val graph = findNavController().graph.id
        // Skipped when restored from saved state, so recreating the fragment does not place a
        // second order.
        if (savedInstanceState == null) {
            // Only these two graphs start an order here. In any other graph nothing is started,
            // and the screen only reacts to the status.
            when (graph) {
                R.id.nav_order_sim -> model.orderStarterKit()
                R.id.nav_order_esim -> model.orderEsimTrial()
            }
        }
        model.processOrderStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> {
                    b.progressBar.visibility = View.VISIBLE
                    b.checkmark.visibility = View.GONE
                }
                LoadingStatus.SUCCESS -> {
                    b.progressBar.visibility = View.GONE
                    b.checkmark.visibility = View.VISIBLE
                    b.checkmark.text = getString(R.string.ordersim_order_process_done)
                    // Reset before leaving, so a later observer of the same LiveData does not
                    // handle this SUCCESS again.
                    model.processOrderStatus.value = LoadingStatus.NOT_STARTED
                    // Every graph other than nav_order_sim goes to closeEsimActivation on success.
                    if (graph == R.id.nav_order_sim) {
                        findNavController().navigateSafe(OrderProcessFragmentDirections.actionOrderConfirmationFragment())
                    } else {
                        (activity as OrderSimActivity).closeEsimActivation()
                    }
                }
                LoadingStatus.ERROR -> {
                    b.progressBar.visibility = View.GONE
                    // ERROR is not reset here, so an observer attached again calls showError once
                    // more. The tag check there keeps a second sheet from opening.
                    showError(model)
                }
                else -> {}
            }
        }
    }

    private fun showError(model: OrderSimViewModel) {
        if (childFragmentManager.findFragmentByTag(ERROR_SHEET) != null) return
        TrackingManager.getInstance().brazeTrialFlowError()
        // The limit sheet needs the flag to be exactly true; false or null gives the payment
        // sheet.
        val sheet = if (model.freeOrderLimitHit.value == true) {
            TrackingManager.getInstance().trackRepeatOrderDetected(true, null)
            OrderLimitBottomSheetDialogFragment()
        } else {
            PaymentProcessBottomSheetDialogFragment()
        }
        sheet.show(childFragmentManager, ERROR_SHEET)
    }

    private companion object {
        const val ERROR_SHEET = "orderError"
    }
}
