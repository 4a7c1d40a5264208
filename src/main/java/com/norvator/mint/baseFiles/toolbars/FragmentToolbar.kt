package com.norvator.mint.baseFiles.toolbars

import androidx.annotation.IdRes

/** What a MintBaseToolbarFragment's toolbar shows: [resId] is the Toolbar's id, or [NO_TOOLBAR]. */
class FragmentToolbar(@IdRes val resId: Int) {

    class Builder {
        @IdRes
        private var resId: Int = NO_TOOLBAR

        fun build() = FragmentToolbar(resId)
    }

    companion object {
        const val NO_TOOLBAR = -1
    }
}
