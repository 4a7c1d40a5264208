package com.norvator.mint.customcomponents

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Pages cross-fade in place instead of sliding: the page fades by how far it is from the centre. */
class ViewPagerFadeTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - abs(position)
    }
}
