/*
 * Feeds the launcher's ViewPager with picture-and-text pages. instantiateItem inflates one layout
 * per position, fills it from the pages table and adds it to the container. It returns the root
 * view itself as the page key, which lets isViewFromObject match by identity and lets destroyItem
 * remove it directly.
 */
package com.norvator.mint.initial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norvator.mint.R
import com.norvator.mint.databinding.InitialScreenViewPagerItemLayoutBinding

/** The hype pages of the initial screen: a picture, a title and a line of text each. */
class InitialPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Each Triple is a background drawable, a title string and a text string. The table has four
     * rows, matching INITIAL_PAGER_PAGE_COUNT.
     */
    private val pages = arrayOf(
        Triple(R.drawable.initial_screen_pager_item1, R.string.initial_screen_item_one_title_text, R.string.initial_screen_item_one_subtitle_text),
        Triple(R.drawable.initial_screen_pager_item2, R.string.initial_screen_item_two_title_text, R.string.initial_screen_item_two_subtitle_text),
        Triple(R.drawable.initial_screen_pager_item3, R.string.initial_screen_item_three_title_text, R.string.initial_screen_item_three_subtitle_text),
        Triple(R.drawable.initial_screen_pager_item4, R.string.initial_screen_item_four_title_text, R.string.initial_screen_item_four_subtitle_text)
    )

    override fun getCount(): Int = INITIAL_PAGER_PAGE_COUNT

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = InitialScreenViewPagerItemLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        // Position runs from 0 to getCount() - 1, so if the count exceeded this table's size, the
        // lookup would throw ArrayIndexOutOfBoundsException.
        val (picture, title, text) = pages[position]
        binding.root.setBackgroundResource(picture)
        binding.initialScreenHypeTitle.setText(title)
        binding.initialScreenHypeText.setText(text)
        // The layout's name and date views are hidden because these pages fill in only the title
        // and the text.
        binding.initialScreenHypeName.visibility = View.GONE
        binding.initialScreenHypeDate.visibility = View.GONE
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * This works because instantiateItem returns the page's root view as its key object.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}

/**
 * The initial pager always shows exactly this many pages.
 */
const val INITIAL_PAGER_PAGE_COUNT = 4
