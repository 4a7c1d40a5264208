package com.norvator.mint.baseFiles.modal

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A modal over the screen (the processing screens): full screen or a bottom sheet, dismissable or
 * not by the user, draggable or not, as the subclass says. The subclass inflates [binding] in
 * onCreateView and returns its root.
 */
abstract class BaseModalFragment : DialogFragment() {
    abstract val binding: ViewBinding
    abstract val fullscreen: Boolean
    abstract val cancelable: Boolean
    abstract val draggable: Boolean

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = cancelable
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.behavior.isDraggable = draggable
        if (fullscreen) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (fullscreen) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
