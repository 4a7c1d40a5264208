/*
 * Shows a bottom sheet asking whether to skip changing the admin password. Close just dismisses,
 * while skip dismisses and sets skipClicked on the activity's MhiDeviceViewModel.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.MhiBottomSheetSkipChangeAdminPasswordBinding
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

/**
 * Confirms keeping the label's admin password. Skipping tells the change-password screen through
 * MhiDeviceViewModel.skipClicked, which goes on to the signal check.
 */
class MHISkipChangeAdminPasswordBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet theme in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MhiBottomSheetSkipChangeAdminPasswordBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.mhi_skip_change_admin_password_title)
        binding.subtitleText.setText(R.string.mhi_skip_change_admin_password_description)
        binding.tertiaryButton.setText(R.string.mhi_skip_change_admin_password_skip)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.tertiaryButton.setOnClickListener {
            // The sheet is dismissed first. The flag is set on the activity-scoped model, so a
            // screen of the same activity that observes skipClicked reacts once the sheet is
            // leaving. Setting value directly works because click listeners run on the main
            // thread.
            dismiss()
            ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java].skipClicked.value = true
        }
        return binding.root
    }
}
