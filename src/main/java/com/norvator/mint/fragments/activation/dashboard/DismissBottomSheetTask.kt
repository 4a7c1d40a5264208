/*
 * Closes the light dashboard's bottom sheet and pops the dashboard off the navigation stack, run
 * from the fragment's java.util.Timer after a delay.
 */
package com.norvator.mint.fragments.activation.dashboard

import androidx.navigation.fragment.findNavController
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import java.util.TimerTask

class DismissBottomSheetTask(private val fragment: LightDashboardActivationFragment) :
    TimerTask() {
    /**
     * Timer tasks run on the timer's background thread, so the UI work is posted to the main
     * thread; nothing happens when the fragment reports isAfterSaveInstanceState.
     */
    override fun run() {
        if (!fragment.isAfterSaveInstanceState) {
            fragment.requireActivity().runOnUiThread {
                dismissBottomSheetAndPop(fragment)
            }
        }
    }

    private companion object {
        private fun dismissBottomSheetAndPop(fragment: LightDashboardActivationFragment) {
            //Closing BottomSheetFragment
            if (fragment.getFragment() != null) {
                fragment.getFragment()?.dismissAllowingStateLoss()
                // Clearing the reference lets slideUpDownBottomSheet create and show a fresh sheet
                // later.
                fragment.setFragment(null)
            }

            //Popping Light Dashboard Activation Fragment
            fragment.findNavController().popBackStackSafe()
        }
    }
}
