/*
 * Informational sheet telling a secondary family line that only the primary line can change its
 * plan. It reads the primary's name from the activity-scoped FamilyViewModel and uses a generic
 * phrase when that name is missing. Its single button only dismisses the sheet and touches no
 * model state.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.family.FamilyViewModel

/** A family member's plan is chosen and paid for by the family's primary line, not by the member. */
class SecondaryPlanPreventionBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        // Scoped to the activity, so this sheet reads the same FamilyViewModel instance as the
        // other family screens rather than a fresh, empty one.
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Read once when the view is built, so a later change to secondaryResult does not update
        // the text.
        val primaryName = familyViewModel.secondaryResult.value?.primaryName ?: "your family’s primary line"
        view.findViewById<TextView>(R.id.titleText).text = "Your plan is managed by $primaryName"
        view.findViewById<TextView>(R.id.subtitleText).text =
            "As a Mint Family member, your plan is chosen and paid for by $primaryName. Ask them to change it for you."
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)
        closeButton.text = "Got it"
        closeButton.setUltraSafeOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
