/*
 * Shows a bottom sheet describing plan features, with a continue button that closes it and a
 * subtitle that opens terms. Clicks go through companion helpers that receive the fragment. The
 * terms helper chooses between a promotion-specific link and the general terms screen. The hosting
 * activity must be an EcommActivity, because the terms helper casts to it.
 */
package com.norvator.mint.fragments.ecomm.plan_selection

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.viewmodels.data.LaunchDarklyManager

class EcommPlanFeaturesBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_ecomm_plan_features, container, false)

        val continueButton = view.findViewById<Button>(R.id.buttonContinue)
        // The subtitle text view also serves as the tappable terms link.
        val termsLink = view.findViewById<TextView>(R.id.subtitleText)

        continueButton.setOnClickListener { dismissDialog(this, it)}
        termsLink.setOnClickListener { openTermsLink(this, it)}

        return view
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * DialogFragment calls this while it builds the dialog, which happens before onCreateView;
     * setCancelable(true) lets the back key dismiss the sheet.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Inflate the layout
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_payment, null)
        dialog.setContentView(contentView)

        dialog.setCancelable(true)
    }

    companion object {
        private fun dismissDialog(fragment: EcommPlanFeaturesBottomSheetFragment, view: View) {
            // Dismisses through the dialog, and does nothing when no dialog exists.
            fragment.dialog?.dismiss()
        }

        private fun openTermsLink(fragment: EcommPlanFeaturesBottomSheetFragment, view: View) {
            // A terms link from loaded promotion details takes precedence, and opens instead of the
            // generic terms screen.
            val promotionDetails = LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value
            promotionDetails?.termsLink?.let {
                (fragment.requireActivity() as EcommActivity).openURL(it)
                return
            }

            (fragment.requireActivity() as EcommActivity).openTermsAndConditions()
        }
    }

}
