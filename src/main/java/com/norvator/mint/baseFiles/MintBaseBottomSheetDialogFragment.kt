package com.norvator.mint.baseFiles

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the bottom sheets: tracks whether the state has been saved, as MintBaseFragment does. */
abstract class MintBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @get:JvmName("afterSaveInstanceState")
    val isAfterSaveInstanceState: Boolean
        get() = saved

    private var saved = false

    fun isAfterSaveInstanceState(): Boolean = saved

    override fun onStart() {
        super.onStart()
        saved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saved = true
        super.onSaveInstanceState(outState)
    }
}
