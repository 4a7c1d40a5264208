/*
 * Confirmation sheet whose only state is a NavDirections that the caller hands in through
 * setAction before showing it. The system recreates the sheet with its no-argument constructor, so
 * the action survives only through two steps: onSaveInstanceState writes its id and argument
 * bundle, and onCreate rebuilds a NavDirections from them. The text comes from the selected family
 * line in the activity-scoped FamilyViewModel. One button runs the stored action; the other clears
 * the shared add-on selection.
 */
package com.norvator.mint.fragments.multiline.process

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
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * Asked before an add-on is bought for a line whose plan renews within days: the add-on lasts only
 * until then. Continue goes on with the purchase ([setAction]); Cancel drops the selection.
 */
class ConfirmMultilineTopUpBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null until setAction is called or saved state restores it. While it is null, Continue only
     * dismisses the sheet.
     */
    private var action: NavDirections? = null

    fun setAction(action: NavDirections) {
        this.action = action
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no action was set, so onCreate's containsKey check finds no id
        // and leaves the action null.
        action?.let {
            outState.putInt("confirm_topup_action_id", it.actionId)
            outState.putBundle("confirm_topup_action_args", it.arguments)
        }
    }

    /**
     * Rebuilds directions from just the saved id and arguments, which are the two values navigate
     * reads from a NavDirections.
     */
    private fun restoredDirections(id: Int, args: Bundle): NavDirections = object : NavDirections {
        override val actionId: Int = id
        override val arguments: Bundle = args
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The action == null check keeps an action set through setAction from being overwritten. A
        // missing argument bundle is replaced by an empty one.
        if (action == null && savedInstanceState?.containsKey("confirm_topup_action_id") == true) {
            action = restoredDirections(
                savedInstanceState.getInt("confirm_topup_action_id"),
                savedInstanceState.getBundle("confirm_topup_action_args") ?: Bundle()
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_plan_purchase, container, false)
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val line = familyViewModel.selectedFamilyLine.value
        // Whenever the helper returns null, "a few" is used instead, so the subtitle reads "renews
        // in a few days".
        val days = MintHelper.remainingPlanExpirationDays(line?.currentPlan?.rechargeDate) ?: "a few"
        view.findViewById<TextView>(R.id.titleText).text = "${line?.nickName ?: "This line"}'s plan renews soon"
        view.findViewById<TextView>(R.id.subtitleText).text =
            "The plan renews in $days days. Add-ons are only good through the end of the current monthly cycle."
        val continueButton = view.findViewById<Button>(R.id.primaryButton)
        val cancelButton = view.findViewById<Button>(R.id.secondaryButton)
        continueButton.text = "Continue"
        cancelButton.text = "Cancel"
        continueButton.setUltraSafeOnClickListener {
            action?.let { findNavController().navigateSafe(it) }
            dismissAllowingStateLoss()
        }
        cancelButton.setUltraSafeOnClickListener {
            // Cancel sets the shared selectedAddOn to null, so any screen reading it then sees no
            // add-on chosen.
            familyViewModel.selectedAddOn.value = null
            dismissAllowingStateLoss()
        }
        return view
    }
}
