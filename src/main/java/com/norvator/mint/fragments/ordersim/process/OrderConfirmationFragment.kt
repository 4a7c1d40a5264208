/*
 * Builds the confirmation text from the order number and shipping address held in the shared
 * OrderSimViewModel. Both the Done button and back are routed through finishOrder.
 */
package com.norvator.mint.fragments.ordersim.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderConfirmationBinding
import com.norvator.mint.viewmodels.OrderSimViewModel

/**
 * The starter kit order is placed: its number and where it goes. Done (or back) forgets the
 * finished order and leaves for the start screen.
 */
class OrderConfirmationFragment : MintBaseFragment() {

    private var binding: FragmentOrderConfirmationBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderConfirmationBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setGreenSphereStatusBarColor()
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val b = binding ?: return
        // Null parts are dropped and the rest are joined with commas, e.g. "1 Main St,
        // Springfield, IL, 62701". A missing order number is shown as an empty string.
        val address = listOfNotNull(model.shippingAddress1.value, model.shippingCity.value, model.shippingState.value, model.shippingZip.value)
            .joinToString(", ")
        b.titleText.text = getString(R.string.ordersim_order_placed, model.orderId.value ?: "", address)
        b.buttonContinue.text = getString(R.string.ordersim_done)
        b.buttonContinue.setUltraSafeOnClickListener { finishOrder(model) }
        // Registered with the view lifecycle, so it is removed together with the view. While
        // active it takes every back press, so back ends the activity like Done instead of
        // returning into the finished order's screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishOrder(model)
        })
    }

    private fun finishOrder(model: OrderSimViewModel) {
        // Clears the view model's order state first, then finishes the activity that hosts the
        // flow.
        model.clearOrderSimAfterSuccess()
        requireActivity().finish()
    }
}
