package com.norvator.mint.baseFiles

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** An inline icon in text, aligned to the baseline, at the drawable's own size. */
class MintDynamicDrawableSpan : DynamicDrawableSpan(ALIGN_BASELINE) {
    private var icon: Drawable? = null

    fun initDrawable(context: Context, @DrawableRes resId: Int) {
        icon = ContextCompat.getDrawable(context, resId)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    override fun getDrawable(): Drawable = icon ?: throw IllegalStateException("initDrawable was not called")
}
