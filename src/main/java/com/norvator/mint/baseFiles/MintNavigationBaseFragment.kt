package com.norvator.mint.baseFiles

/**
 * Base of the screens that are tabs of the bottom navigation: the activity's bottom bar is shown
 * while they are.
 */
abstract class MintNavigationBaseFragment : MintBaseFragment() {
    override fun onResume() {
        super.onResume()
        (activity as? MintBaseActivity)?.getNavigation()?.visibility = android.view.View.VISIBLE
    }
}
