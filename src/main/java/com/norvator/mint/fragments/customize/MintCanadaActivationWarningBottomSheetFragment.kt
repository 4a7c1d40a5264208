/*
 * Shows a fixed warning in the activation sheet layout and hands the user's choice on instead of
 * returning it. The caller sets addOn before showing the sheet. The primary button publishes addOn
 * through the activity-scoped DashboardViewModel, and the other button navigates on. addOn lives
 * in a plain property, so it is carried across recreation as JSON in the saved state and read back
 * in onCreate.
 */
package com.norvator.mint.fragments.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.squareup.moshi.Moshi

/**
 * Warning sheet shown before an international roaming pass is activated while Canada roaming is
 * on offer: Canada needs no pass. The primary button goes on with the activation of addOn, the
 * other opens the Canada roaming add-on.
 */
class MintCanadaActivationWarningBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set by the caller before show. If it is never set it stays null: nothing is saved, and the
     * primary button publishes null.
     */
    var addOn: PurchasedRoamingPass? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Restores addOn from the JSON written in onSaveInstanceState. On a first creation
        // savedInstanceState is null, and addOn keeps whatever the caller set.
        savedInstanceState?.getString("addOn")?.let { addOn = Moshi.Builder().build().adapter(PurchasedRoamingPass::class.java).fromJson(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when addOn is null, so a later restore finds no "addOn" key and leaves the
        // property null.
        addOn?.let { outState.putString("addOn", Moshi.Builder().build().adapter(PurchasedRoamingPass::class.java).toJson(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_activation, container, false)
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.canada_roaming_activation_sheet_title)
        view.findViewById<TextView>(R.id.subtitleText).text = getString(R.string.canada_roaming_activation_sheet_text)
        view.findViewById<ImageView>(R.id.imageView).setImageResource(R.drawable.pondering_fox)
        view.findViewById<Button>(R.id.selectButton).apply {
            text = getString(R.string.canada_roaming_activation_sheet_primary_button_text)
            setOnClickListener {
                dismiss()
                // The view model is looked up from the activity, so the value reaches the same
                // instance that the activity's other screens observe after this sheet is gone.
                val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
                dashboardViewModel.confirmedRoamingPassForInstall.value = addOn
            }
        }
        view.findViewById<TextView>(R.id.cancelButton).apply {
            text = getString(R.string.canada_roaming_bottom_sheet_cancel_button_text)
            setOnClickListener {
                dismiss()
                // Opens the Canada add-on top-up with the top-up checkout type as its "type"
                // argument, built from the review screen's directions.
                findNavController().navigateSafe(
                    MinternationalRoamingPassesReviewFragmentDirections.actionAddTopUpCanadaFragment(CheckoutType.TOP_UP.value)
                )
            }
        }
        return view
    }
}
