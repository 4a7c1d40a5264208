package com.norvator.mint.fragments.settings.replacesim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.navigateSafe

/**
 * Moving to an eSIM: the sheet asks whether to order the eSIM now (positive action) or to read
 * how it works first (negative action). How it works leads where its directions point; the order
 * is placed first (ReplacementSimViewModel.orderEsim), and its host goes on to the positive
 * action once the eSIM is ordered.
 */
class ChangeDeviceESIMBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var positiveAction: NavDirections? = null
    private var negativeAction: NavDirections? = null

    fun setPositiveAction(action: NavDirections) {
        positiveAction = action
    }

    fun setNegativeAction(action: NavDirections) {
        negativeAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_confirm_plan_change, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.esim_sheet_title)
        view.findViewById<TextView>(R.id.subtitleText).text = getString(R.string.esim_sheet_text)
        view.findViewById<TextView>(R.id.primaryText).visibility = View.GONE
        view.findViewById<TextView>(R.id.secondaryText).visibility = View.GONE
        view.findViewById<Button>(R.id.primaryButton).apply {
            text = getString(R.string.esim_sheet_order)
            setUltraSafeOnClickListener { go(positiveAction) }
        }
        view.findViewById<Button>(R.id.secondaryButton).apply {
            text = getString(R.string.esim_sheet_how_it_works)
            setUltraSafeOnClickListener { go(negativeAction) }
        }
    }

    private fun go(action: NavDirections?) {
        val host = requireParentFragment()
        dismiss()
        if (action == positiveAction) ViewModelProvider(host.requireActivity())[ReplacementSimViewModel::class.java].orderEsim(null)
        else action?.let { host.findNavController().navigateSafe(it) }
    }
}
