package com.norvator.mint.baseFiles

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentErrorBinding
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

    private var errorView: FragmentErrorBinding? = null

    /**
     * Covers the screen with the error view: what went wrong, and a pull to try again that removes
     * it and reloads the screen's data. Shown once however often it is called.
     */
    fun showError() {
        val root = view as? ViewGroup ?: return
        if (errorView != null) return
        val error = FragmentErrorBinding.inflate(layoutInflater, root, false)
        error.actionText.text = getString(R.string.error_view_title)
        error.messageText.text = getString(R.string.error_view_message)
        error.swiperefresh.setOnRefreshListener {
            error.swiperefresh.isRefreshing = false
            removeError()
            reloadData()
        }
        root.addView(error.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        errorView = error
        logErrorViewed(error.messageText.text)
    }

    /** Takes the error view away, if it shows. */
    fun removeError() {
        errorView?.let { (it.root.parent as? ViewGroup)?.removeView(it.root) }
        errorView = null
    }

    override fun onDestroyView() {
        errorView = null
        super.onDestroyView()
    }

    /** Hides the soft keyboard from the view (or the focused one) through the host activity. */
    fun hideSoftKeyboard(view: View?) {
        (activity as? MintBaseActivity)?.hideSoftKeyboard(view)
    }
}
