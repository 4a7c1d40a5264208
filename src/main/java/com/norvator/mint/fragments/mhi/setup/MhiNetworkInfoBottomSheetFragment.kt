/*
 * Shows the Wi-Fi connection image with the network info title and description in a bottom sheet,
 * closed by its got-it button.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.MhiBottomSheetWhatsQrCodeBinding

/**
 * Tells where the Wi-Fi name and password are, from the Wi-Fi password screen.
 */
class MhiNetworkInfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same custom bottom sheet theme as the other set-up sheets, set before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the QR code sheet's layout, changing only the image and texts.
        val binding = MhiBottomSheetWhatsQrCodeBinding.inflate(inflater, container, false)
        binding.imageView.setImageResource(R.drawable.mhi_connect_to_wi_fi)
        binding.titleText.setText(R.string.mhi_network_info_title)
        binding.subtitleText.setText(R.string.mhi_network_info_description)
        // With the tertiary button hidden, got it is the one button, and it dismisses the sheet.
        binding.tertiaryButton.visibility = View.GONE
        binding.gotItButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
