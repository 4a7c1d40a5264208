/*
 * Fills a bottom sheet from the shared ActivationViewModel when its view is created. An activation
 * status of NOT_STARTED gives the ended message. Any other status gives an error title, with the
 * model's error text when there is one.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.databinding.BottomSheetActivationResultBinding
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The trial dashboard's notice: the trial account could not be loaded (with the reason), or the activation is over
 * and the dashboard closes.
 */
class LightDashboardBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the custom
        // bottom-sheet theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetActivationResultBinding.inflate(inflater, container, false)
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        // The status is read once when the sheet is created, not observed. Every status other than
        // NOT_STARTED, null included, gives the error texts.
        if (model.activationStatus.value == ActivationStatus.NOT_STARTED) {
            binding.titleText.text = getString(R.string.activation_light_dashboard_ended_title)
            binding.subtitleText.text = getString(R.string.activation_light_dashboard_ended_text)
        } else {
            binding.titleText.text = getString(R.string.activation_light_dashboard_error_title)
            // The model's error message is preferred; the generic error text appears only when
            // that message is null.
            binding.subtitleText.text = model.error.value ?: getString(R.string.activation_light_dashboard_error_text)
        }
        return binding.root
    }
}
