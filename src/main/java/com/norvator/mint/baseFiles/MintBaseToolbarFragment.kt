/*
 * Wires the back button of a screen's toolbar. After the view is created, the Toolbar whose id
 * builder() gives gets a navigation listener that pops the nav back stack. Screens whose spec is
 * NO_TOOLBAR, or whose layout lacks that id, get nothing.
 */
package com.norvator.mint.baseFiles

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.norvator.mint.baseFiles.toolbars.FragmentToolbar

/**
 * A screen with a toolbar described by [builder]: its navigation button goes back.
 */
abstract class MintBaseToolbarFragment : MintBaseFragment() {

    abstract fun builder(): FragmentToolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spec = builder()
        if (spec.resId == FragmentToolbar.NO_TOOLBAR) return
        view.findViewById<Toolbar>(spec.resId)?.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}
