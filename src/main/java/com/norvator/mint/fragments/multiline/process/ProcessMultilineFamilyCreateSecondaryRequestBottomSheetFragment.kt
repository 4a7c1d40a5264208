/*
 * Sheet for a secondary line that tried to buy something. It names the primary line from the
 * activity-scoped FamilyViewModel and lets the member either go on to the screen that creates a
 * purchase request or back out. Each button first writes a flag on the shared model and then
 * dismisses the sheet.
 */
package com.norvator.mint.fragments.multiline.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * A secondary line picked something to buy (an add-on, a roaming pass): its primary line pays, so
 * the purchase becomes a request to the primary line.
 */
class ProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_plan_purchase, container, false)
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Read once. With no secondaryResult or no primaryName, the generic phrase fills both the
        // title and the subtitle.
        val primaryName = familyViewModel.secondaryResult.value?.primaryName ?: "your primary line"
        view.findViewById<TextView>(R.id.titleText).text = "Ask $primaryName to buy it"
        view.findViewById<TextView>(R.id.subtitleText).text =
            "Your family’s primary line pays for your purchases. Send a request and $primaryName can accept or decline it."
        val requestButton = view.findViewById<Button>(R.id.primaryButton)
        val cancelButton = view.findViewById<Button>(R.id.secondaryButton)
        requestButton.text = "Send a request"
        cancelButton.text = "Cancel"
        requestButton.setUltraSafeOnClickListener {
            // Written before navigating, so the request screen that opens next reads false here
            // rather than a value left by an earlier flow.
            familyViewModel.isRequestFromDashboard.value = false
            // Shown as a dialog destination or as a child sheet: the nav controller is the same.
            findNavController().navigateSafe(
                ProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragmentDirections.actionCheckoutRequestCreateFragment()
            )
            // Dismissed only after navigate has been called, so the sheet's nav controller is
            // still reachable when the action runs.
            dismissAllowingStateLoss()
        }
        cancelButton.setUltraSafeOnClickListener {
            // Cancel sets secondaryRequestingMinternational back to false and sends no request.
            familyViewModel.secondaryRequestingMinternational.value = false
            dismissAllowingStateLoss()
        }
        return view
    }
}
