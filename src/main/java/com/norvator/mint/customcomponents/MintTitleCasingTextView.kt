package com.norvator.mint.customcomponents

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norvator.mint.baseFiles.ui_utils.MintHelper

/**
 * A text view that shows plain text in title case. Styled text (spans) is shown as given, so its
 * spans keep their ranges.
 */
class MintTitleCasingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val shown = if (text == null || text is Spanned) text else MintHelper.convertToTitleCasing(text.toString())
        super.setText(shown, type)
    }
}
