package com.norvator.mint.fragments.activation.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norvator.mint.R
import com.norvator.mint.databinding.TutorialSimInsertLayoutBinding
import com.norvator.mint.databinding.TutorialSimLocateLayoutBinding
import com.norvator.mint.databinding.TutorialSimPunchLayoutBinding

/**
 * The three pages of the SIM insertion tutorial: find the tray, open it, insert the SIM. Each page's binding is
 * handed to the fragment, which plays the page's animation. In a port-in the last page tells to keep the old SIM
 * until the number has moved.
 */
class SimInsertionTutorialPagerAdapter(
    private val layoutInflater: LayoutInflater,
    private val fragment: SimInsertionTutorialFragment,
) : PagerAdapter() {

    private var portInFlow = false

    fun setPortInFlow(isPortIn: Boolean) {
        portInFlow = isPortIn
        notifyDataSetChanged()
    }

    override fun getCount() = PAGE_COUNT

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = when (position) {
            0 -> TutorialSimLocateLayoutBinding.inflate(layoutInflater, container, false).also {
                fragment.tutorialSimLocateLayoutBinding = it
            }.root
            1 -> TutorialSimPunchLayoutBinding.inflate(layoutInflater, container, false).also {
                fragment.tutorialSimPunchLayoutBinding = it
            }.root
            else -> TutorialSimInsertLayoutBinding.inflate(layoutInflater, container, false).also {
                if (portInFlow) it.simTutorialSubtitleText.setText(R.string.activation_sim_tutorial_insert_port_text)
                fragment.tutorialSimInsertLayoutBinding = it
            }.root
        }
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    companion object {
        const val PAGE_COUNT = 3
    }
}
