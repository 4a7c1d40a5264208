package com.norvator.mint.customcomponents

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norvator.mint.baseFiles.ui_utils.MintHelper

/** A collapsing toolbar whose title is always shown in title case ("my plan" -> "My Plan"). */
class TitleCasedCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.collapsingToolbarLayoutStyle
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    // The title fonts as the screens set them, from ResourcesCompat.getFont (null: the default font).
    var expandedTitleTypeface: Typeface?
        @JvmName("expandedTitleTypefaceValue") get() = getExpandedTitleTypeface()
        @JvmName("expandedTitleTypefaceAssign") set(value) = setExpandedTitleTypeface(value)

    var collapsedTitleTypeface: Typeface?
        @JvmName("collapsedTitleTypefaceValue") get() = getCollapsedTitleTypeface()
        @JvmName("collapsedTitleTypefaceAssign") set(value) = setCollapsedTitleTypeface(value)

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title?.let { MintHelper.convertToTitleCasing(it.toString()) })
    }
}
