/*
 * Shows a confirmation dialog for activating a stored roaming pass, which the caller assigns to
 * addOn before showing the dialog. onViewCreated fills in the texts, taking the day count from the
 * activity-scoped CustomizePlanViewModel. Pressing continue hands addOn to the activity-scoped
 * DashboardViewModel and closes the dialog, while cancel only closes it.
 */
package com.norvator.mint.fragments.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentInfoModalBinding
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel

class InfoModalActivateRoamingPassFragment : DialogFragment() {
    var maxHeight = 0

    /**
     * Throws IllegalStateException with the errorBinding string when read before onCreateView has
     * assigned _binding.
     */
    private val requireBinding get() = _binding ?: error(getString(R.string.errorBinding))
    private var _binding: FragmentInfoModalBinding? = null

    /**
     * Not saved in the instance state, so after the fragment is recreated it is uninitialized and
     * onViewCreated dismisses the dialog at once.
     */
    lateinit var addOn: PurchasedRoamingPass

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentInfoModalBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done here because the dialog's window exists by onStart; the width spans the screen and
        // the height follows the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!this::addOn.isInitialized){
            dismiss()
            return
        }

        // Scoped to the activity, so this is the same instance that other fragments of that
        // activity get.
        val customizeViewModel =
            ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)

        requireBinding.infoTitle.text = "Are you sure?"
        requireBinding.infoText.text = "By activating your stored pass, it will trigger a countdown, " +
                "expiring exactly ${customizeViewModel.roamingPassesStringWithOr()} days from the moment you activate. Any active passes you have will expire immediately."
        requireBinding.continueButton.text = "Activate Pass"
        requireBinding.cancelButton.text = "Cancel"
        requireBinding.continueButton.visibility = View.VISIBLE
        requireBinding.cancelButton.visibility = View.VISIBLE

        requireBinding.continueButton.setOnClickListener {
            val dashboardViewModel =
                ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
            // The dashboard view model is looked up when the button is clicked, not when the view
            // is built.
            dashboardViewModel.activateRoamingPass(addOn)
            dismissAllowingStateLoss()
        }

        requireBinding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }
}
