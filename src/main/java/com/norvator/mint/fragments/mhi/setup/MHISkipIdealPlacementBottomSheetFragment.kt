/*
 * Shows a bottom sheet about skipping ideal placement. Got it only dismisses. Skip dismisses and
 * then navigates to set-up complete using the change-admin-password screen's directions through
 * navigateSafe.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.MhiBottomSheetSkipIdealPlacementBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe

/**
 * Confirms leaving the gateway where it is; skipping ends the set-up.
 */
class MHISkipIdealPlacementBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the custom theme in onCreate, so the dialog is created with it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MhiBottomSheetSkipIdealPlacementBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.mhi_skip_ideal_placement_title)
        binding.subtitleText.setText(R.string.mhi_skip_ideal_placement_description)
        binding.tertiaryButton.setText(R.string.mhi_skip_ideal_placement_skip)
        binding.gotItButton.setOnClickListener { dismiss() }
        binding.tertiaryButton.setOnClickListener {
            // The controller is taken while the sheet is still shown, so the navigate call after
            // dismiss does not have to look it up from a sheet that is being removed.
            val navController = findNavController()
            dismiss()
            navController.navigateSafe(MHIChangeAdminPasswordFragmentDirections.actionSetupCompleteFragment())
        }
        return binding.root
    }
}
