/*
 * Lets the user pick an adult or kid age group during activation and stores the choice in the
 * activity-scoped ActivationViewModel before moving to the next step. onCreateView hides the
 * keyboard, recolours the status bar and inflates the binding. onViewCreated then styles the
 * toolbar, logs a screen view and wires one click listener shared by both age buttons, plus the
 * back and continue buttons. The choice lives in selectedAgeGroup and is cleared together with the
 * binding in onDestroyView, so a recreated view starts with nothing selected.
 */
package com.norvator.mint.fragments.orange.ageGroupSelection

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentOrangeKidStatusSelectionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.UserAgeGroup

class OrangeAgeGroupSelectionFragment : ActivationBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws with the
     * errorBinding message if it is used outside that window.
     */
    private var binding: FragmentOrangeKidStatusSelectionBinding? = null
    private fun getBinding() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * Null means no choice yet; the continue button's enabled state and the view model's isKidFlow
     * are both derived from it after each tap.
     */
    var selectedAgeGroup: UserAgeGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the keyboard hidden and pans rather than resizes the window when it appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as ActivationActivity).apply {
            // The cast requires the hosting activity to be an ActivationActivity; any other host
            // fails here with a ClassCastException.
            setMainStatusBarColor()
        }
        binding = FragmentOrangeKidStatusSelectionBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        selectedAgeGroup = null
    }

    override fun reloadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        // Passes only from VANILLA_ICE_CREAM upward, which also satisfies the R check; the window
        // then fits content inside the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        // Scoped to the activity, so the same ActivationViewModel instance is shared with other
        // fragments of that activity and outlives this view.
        val model = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        AccountManagementTrackingManager.screenView(EventPropertyValue.kidsPlanHardGate)
        // Both age buttons share this listener and branch on the view id; tapping the already
        // selected button skips the redraw and the tracking call.
        val ageButtonOnClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.adultAgeButton -> {
                    if (selectedAgeGroup != UserAgeGroup.ADULT_USER) {
                        selectedAgeGroup = UserAgeGroup.ADULT_USER
                        getBinding().adultAgeButton.setBackgroundResource(R.drawable.activation_selected_button)
                        getBinding().kidsAgeButton.setBackgroundResource(R.drawable.activation_unselected_button)
                        AccountManagementTrackingManager.hardGatePlanSelection(false)
                    }
                }
                R.id.kidsAgeButton -> {
                    if (selectedAgeGroup != UserAgeGroup.KID_USER) {
                        selectedAgeGroup = UserAgeGroup.KID_USER
                        getBinding().kidsAgeButton.setBackgroundResource(R.drawable.activation_selected_button)
                        getBinding().adultAgeButton.setBackgroundResource(R.drawable.activation_unselected_button)
                        AccountManagementTrackingManager.hardGatePlanSelection(true)
                    }
                }
            }
            // Update button state
            getBinding().continueButton.isEnabled = selectedAgeGroup != null
            // Runs after every tap, including repeats; for example kids then adult sets isKidFlow
            // to true and then to false.
            model.isKidFlow.value = selectedAgeGroup == UserAgeGroup.KID_USER
        }

        getBinding().apply {
            adultAgeButton.setOnClickListener(ageButtonOnClickListener)
            kidsAgeButton.setOnClickListener(ageButtonOnClickListener)
            orangeNumberSelectionBackButton.setOnClickListener {
                popBackStackSafe(findNavController())
            }
            continueButton.setOnClickListener {
                // Checks the selection again although the button is disabled until one exists, so
                // navigation never happens with no age group.
                if (selectedAgeGroup != null) {
                    AccountManagementTrackingManager.ctaInteraction(
                        EventPropertyValue.kidPlanHardGateCTA,
                        EventPropertyValue.kidPlanHardGateDestination,
                        EventPropertyValue.kidPlanHardGateOrigin
                    )
                    val navController = findNavController()
                    // Destination comes from the generated directions class for this fragment;
                    // navigateSafe performs the navigation.
                    val action = OrangeAgeGroupSelectionFragmentDirections.actionOrangeNumberSelectionFragment()
                    navigateSafe(navController, action)
                }
            }
        }
    }

    private fun configureToolbar() {
        getBinding().collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
            setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        }
    }
}
