/*
 * Shows one bottom sheet for the card form, filled from the activity-scoped PaymentViewModel.
 * onCreateView reads billingOption once and picks the title, text and image for the CVV help, the
 * expiration help or an error. The view model must be set before the sheet is shown, because later
 * changes do not redraw it. The binding lives from onCreateView to onDestroyView.
 */
package com.norvator.mint.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.BottomSheetPaymentBinding
import com.norvator.mint.viewmodels.payment.BillingDialogOption
import com.norvator.mint.viewmodels.payment.PaymentViewModel

/**
 * Sheet of the card form: what the CVV or the expiration date is, or why saving the card failed
 * (PaymentViewModel.billingOption says which; the failure shows PaymentViewModel.error).
 */
class PaymentBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetPaymentBinding? = null
    /**
     * Reading binding outside that window throws an IllegalStateException whose message is the
     * errorBinding string.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetPaymentBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // A null option, or any value other than CVV and EXPIRATION, falls to the error branch.
        when (viewModel.billingOption.value) {
            BillingDialogOption.CVV -> {
                binding.titleText.setText(R.string.payment_cvv_title)
                binding.subtitleText.setText(R.string.payment_cvv_text)
                binding.infoImage.setImageResource(R.drawable.ic_card_illustration)
            }
            BillingDialogOption.EXPIRATION -> {
                binding.titleText.setText(R.string.payment_expiration_title)
                binding.subtitleText.setText(R.string.payment_expiration_text)
                binding.infoImage.setImageResource(R.drawable.ic_card_default)
            }
            else -> {
                binding.titleText.setText(R.string.payment_error_title)
                // The view model's error text is shown when it is set; when it is null, the
                // generic payment error text is used.
                binding.subtitleText.text = viewModel.error.value ?: getString(R.string.payment_error_text)
                binding.infoImage.setImageResource(R.drawable.ic_warning_24px)
            }
        }
        binding.buttonContinue.setText(R.string.Got_it)
        binding.buttonContinue.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
