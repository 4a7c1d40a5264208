package com.norvator.mint.fragments.ecomm.address

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvator.mint.databinding.FragmentShippingAddressLayoutBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue

/**
 * Delivery-information screen. It only sets the title, records the screen view and sets how the
 * window fits the system bars.
 */
class EcommShippingAddressFragment : EcommBaseFragment() {
    private var _binding: FragmentShippingAddressLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val collapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    private var clearBinding: Boolean = true

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentShippingAddressLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (clearBinding) {
            // The fragment can outlive its view, so the binding is dropped to stop holding the
            // view tree.
            _binding = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingToolbarLayout.title = "Payment Information"
        AccountManagementTrackingManager.screenView(EventPropertyValue.checkoutDeliveryInformation)
        // API 30 and up tell the window not to fit system windows. Older versions set a soft input
        // mode instead, through a call deprecated there.
        if (Build.VERSION.SDK_INT >= 30) {
            this.requireActivity().window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            this.requireActivity().window.setSoftInputMode(0x10)
        }
    }
}
