/*
 * The subtitle is taken once, at view creation, from the error LiveData of the
 * SimsDataLayerManager singleton, with a default text when it is null. The image is fixed. The
 * only button dismisses the sheet, and the cancel button is hidden. The custom bottom sheet theme
 * is set in onCreate, before the dialog is created.
 */
package com.norvator.mint.fragments.orange.kidplanpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.BottomSheetActivationBinding
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

/** The parent's card was not authorized for the kids plan; the reason comes from the server. */
class AddPaymentCheckoutErrorBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetActivationBinding.inflate(inflater, container, false)
        binding.titleText.text = getString(R.string.activation_kids_card_error_title)
        binding.subtitleText.text = SimsDataLayerManager.getInstance().error.value ?: getString(R.string.activation_kids_card_error_text)
        binding.imageView.setImageResource(R.drawable.pondering_fox)
        binding.selectButton.text = getString(R.string.activation_try_again)
        binding.cancelButton.visibility = View.GONE
        binding.selectButton.setUltraSafeOnClickListener { dismiss() }
        return binding.root
    }
}
