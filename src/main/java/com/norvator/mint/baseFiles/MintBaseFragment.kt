package com.norvator.mint.baseFiles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.PlanEventTracker

/**
 * Base of the app's screens: tracks whether the state has been saved (after which fragment
 * transactions must wait), names the screen for tracking, and logs taps, toggles and errors.
 */
abstract class MintBaseFragment : Fragment() {

    /** True between onSaveInstanceState and the next start; navigating then would be lost. */
    var isAfterSaveInstanceState = false
        private set

    /** Reloads the screen's data, e.g. after a pull to refresh or a finished purchase. */
    abstract fun reloadData()

    override fun onStart() {
        super.onStart()
        isAfterSaveInstanceState = false
    }

    override fun onResume() {
        super.onResume()
        isAfterSaveInstanceState = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        isAfterSaveInstanceState = true
        super.onSaveInstanceState(outState)
    }

    /** The screen's name in events: the class name. */
    fun getFragmentName(): String = javaClass.simpleName

    /** The label of the navigation destination shown now, if this screen is in a nav graph. */
    private fun currentDestinationLabel(): String? = try {
        NavHostFragment.findNavController(this).currentDestination?.label?.toString()
    } catch (e: IllegalStateException) {
        null
    }

    fun logElementTapped(text: CharSequence?, view: View?, destination: String? = currentDestinationLabel()) {
        AccountManagementTrackingManager.elementTapped(
            text?.toString(), MintHelper.getElementId(view?.toString()), destination, getFragmentName()
        )
    }

    fun logSettingToggled(setting: EventPropertyValue, isOn: Boolean?) {
        PlanEventTracker.getInstance().settingToggledEvent(setting.value, isOn.toString(), getFragmentName())
    }

    fun logErrorViewed(message: CharSequence) {
        AccountManagementTrackingManager.errorViewed(message.toString(), getFragmentName())
    }
}
