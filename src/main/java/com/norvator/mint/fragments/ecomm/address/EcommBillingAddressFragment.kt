package com.norvator.mint.fragments.ecomm.address

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentBillingAddressLayoutBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.ecomm.EcommViewModel
import kotlinx.coroutines.Job

/**
 * Billing-address screen. It sets the title, shows the legal HTML text, and disconnects the wallet
 * when the fragment is destroyed.
 */
class EcommBillingAddressFragment : EcommBaseFragment() {
    private var _binding: FragmentBillingAddressLayoutBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val collapsingToolbarLayout
        get() = binding.collapsingToolbarLayout


    private lateinit var ecommViewModel: EcommViewModel

    private var clearBinding: Boolean = true

    private var dataObservationJob: Job? = null

    override fun onStop() {
        super.onStop()
        // Stops any running data observation once the screen is no longer visible. A null job
        // means there is nothing to cancel.
        dataObservationJob?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentBillingAddressLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (clearBinding) {
            _binding = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (clearBinding) {
            // The view model is activity-scoped and outlives this fragment, so the wallet is
            // disconnected here, when the fragment itself is destroyed.
            ecommViewModel.disconnectAndClearWallet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingToolbarLayout.title = "Payment Information"
        // Scoped to the activity, so every ecomm fragment in the same activity gets this instance.
        ecommViewModel = ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        AccountManagementTrackingManager.screenView(EventPropertyValue.checkoutPaymentInformation)
        val tos = binding.legalContent
        // The legal string holds HTML markup. Legacy mode puts two newlines between block
        // elements.
        val content: Spanned = HtmlCompat.fromHtml(getString(R.string.legal), HtmlCompat.FROM_HTML_MODE_LEGACY)
        tos!!.text = content
    }
}
