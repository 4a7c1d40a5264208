/*
 * Shows a bottom sheet with the need-more-support title and description and a close button that
 * dismisses it.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.MhiBottomSheetNeedMoreSupportBinding

/**
 * Points to support, from the placement screens.
 */
class MHINeedMoreSupportBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the custom bottom sheet theme in onCreate, before the dialog exists, so the dialog
        // is built with it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment returns the root and
        // the framework adds it.
        val binding = MhiBottomSheetNeedMoreSupportBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.mhi_need_more_support_title)
        binding.subtitleText.setText(R.string.mhi_need_more_support_description)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
