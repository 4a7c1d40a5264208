/*
 * Shows and toggles number lock from numberLockStatus in the activity-scoped SettingsViewModel,
 * fetched each time the view is created. The switch listener only starts a flow: checking opens
 * the lock confirmation modal, and unchecking opens the unlock channel screen. The switch's real
 * position comes from the status observer. The observer detaches the listener while it syncs the
 * switch, so its own changes start no flow.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentNumberLockDashboardBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.viewmodels.settings.SettingsViewModel

/**
 * Number lock: while on, the number can't be moved to another carrier or SIM. Turning it on asks
 * for confirmation (the NUMBER_LOCK modal); turning it off needs a code sent by SMS or email,
 * chosen on the next screen.
 */
class NumberLockDashboardFragment : MintBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentNumberLockDashboardBinding? = null

    fun getBinding(): FragmentNumberLockDashboardBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNumberLockDashboardBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Kept as a property so the observer can detach and reattach this same instance.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        logElementTapped(getBinding().numberLockControlTitle.text, getBinding().switchNumberLock)
        if (isChecked) {
            // The modal is a child of this fragment and is shown with an empty tag.
            InfoModalFragment().apply { setModalType(InfoModalType.NUMBER_LOCK) }.show(childFragmentManager, "")
        } else {
            // Unchecking changes nothing on the backend here; the lock is only removed after the
            // code flow on the next screens.
            findNavController().navigateSafe(NumberLockDashboardFragmentDirections.actionSelectSmsEmailVerificationFragment())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            setMainStatusBarColor()
            navigation.visibility = View.GONE
        }
        val model = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        with(getBinding()) {
            collapsingToolbarLayout.title = getString(R.string.settings_menu_number_lock)
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
            numberLockText.text = getString(R.string.number_lock_text)
            numberLockControlTitle.text = getString(R.string.settings_menu_number_lock)
            numberLockControlText.text = getString(R.string.number_lock_control_text)
            backButton.setOnClickListener { findNavController().popBackStackSafe() }
            switchNumberLock.setOnCheckedChangeListener(listener)
        }
        // Each status (also the one posted back when the lock modal is cancelled) puts the
        // switch where the backend has it.
        model.numberLockStatus.observe(viewLifecycleOwner) { lock ->
            val locked = lock?.isLocked == true
            with(getBinding()) {
                // Without detaching, setting isChecked below would call the listener and open the
                // modal or the unlock flow on every status update.
                switchNumberLock.setOnCheckedChangeListener(null)
                switchNumberLock.isChecked = locked
                // Only a locked number whose canUnlock is false disables the switch. For example,
                // locked with canUnlock false gives false || false and the switch is disabled. An
                // unlocked number, or a null canUnlock, keeps it enabled.
                switchNumberLock.isEnabled = lock?.canUnlock != false || !locked
                switchNumberLock.setOnCheckedChangeListener(listener)
                tvNumberLockStatusText.text = getString(if (locked) R.string.number_lock_on else R.string.number_lock_off)
                tvNumberLockAutoEnabledMessage.visibility =
                    if (locked && lock?.lockReason != null && lock.lockReason != "MANUAL_USER") View.VISIBLE else View.GONE
                imgNumberLockAutoEnabledIcon.visibility = tvNumberLockAutoEnabledMessage.visibility
            }
        }
        // Fetched after the observer is attached, so the result updates the switch.
        model.getNumberLockStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view's binding; the fragment itself may stay on the back stack.
        binding = null
    }

    override fun reloadData() {
        // Refetches the lock status, which the observer then applies to the switch.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java].getNumberLockStatus()
    }
}
