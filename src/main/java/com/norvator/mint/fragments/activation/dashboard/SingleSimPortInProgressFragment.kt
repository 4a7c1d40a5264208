/*
 * Fills the in-progress port screen with fixed strings and watches the port-in status in the
 * activity-scoped ActivationViewModel. Each status becomes at most one action from
 * SingleSimPortInProgressFragmentDirections. SUCCESS, ERROR and RESOLUTION each map straight to
 * their screen. LOADING leads to the canceled screen only while portCanceled is true, and any
 * other status leaves the user here. Continue pops back to the light dashboard destination and
 * keeps that destination on the stack.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentSingleSimPortInProgressBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.PortInStatus

/**
 * The number is on its way to the trial line (the view model polls the port's status); meanwhile the line keeps its
 * trial number. The outcome opens the success, canceled, error or resolution-required screen. Continue goes back to
 * the trial dashboard.
 */
class SingleSimPortInProgressFragment : ActivationBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never keeps a binding for
     * a destroyed view.
     */
    private var binding: FragmentSingleSimPortInProgressBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSingleSimPortInProgressBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        // Scoped to the activity, so this screen reads the same port state that the earlier
        // activation screens wrote.
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_port_started_title)
        b.subtitleText.text = getString(R.string.activation_port_started_text)
        b.descriptionText.text = getString(R.string.activation_single_port_progress_text)
        b.warningText.text = getString(R.string.activation_single_port_progress_warning)
        b.continueButton.text = getString(R.string.activation_continue)
        b.continueButton.setUltraSafeOnClickListener {
            // Passing false keeps the dashboard destination itself and removes only the screens
            // above it.
            findNavController().popBackStackSafe(R.id.lightDashboardActivationFragment, false)
        }
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // LiveData hands the current value to a new observer, so a status that is already set
        // routes as soon as the view is created.
        model.processingPortInStatus.observe(viewLifecycleOwner) { status ->
            val next = when (status) {
                PortInStatus.SUCCESS -> SingleSimPortInProgressFragmentDirections.actionSingleSimSuccessFragment()
                PortInStatus.ERROR -> SingleSimPortInProgressFragmentDirections.actionSingleSimErrorFragment()
                PortInStatus.RESOLUTION -> SingleSimPortInProgressFragmentDirections.actionSingleSimResolutionRequiredFragment()
                // LOADING with portCanceled true opens the canceled screen. LOADING with
                // portCanceled false or unset yields null, so the user stays here.
                PortInStatus.LOADING ->
                    if (model.portCanceled.value == true) SingleSimPortInProgressFragmentDirections.actionSingleSimCanceledFragment() else null
                else -> null
            }
            // A null route, from LOADING without a cancel or from any unlisted status, leaves the
            // screen unchanged.
            next?.let { findNavController().navigateSafe(it) }
        }
    }
}
