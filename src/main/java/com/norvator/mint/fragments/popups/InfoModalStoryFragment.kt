/*
 * Shows a holiday story picker dialog. Its buttons publish the chosen story, or null from the back
 * button, into selectedChristmasStory on the activity-scoped DashboardViewModel, so other
 * observers of that model can react. A screen view is tracked each time the view is created. Only
 * the back button closes the dialog; the book buttons just post a value. The same layout listener
 * as the other popups sizes the window to the display and clears its background.
 */
package com.norvator.mint.fragments.popups

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentInfoModalStoryBinding
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.dashboard.SelectedChristmasStory

class InfoModalStoryFragment : DialogFragment() {

    private var binding: FragmentInfoModalStoryBinding? = null
    private val b get() = getBinding()

    var maxHeight: Int = 0
    var isUnsure: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInfoModalStoryBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scoped to the activity, so this instance is shared with the host and with any other
        // fragment that requests it from the same activity.
        val model = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        // ====== Analytics ======
        AccountManagementTrackingManager.screenView(EventPropertyValue.holidayStoryPopup)

        b.bookButton1.setOnClickListener {
            // postValue hands the value to the main thread asynchronously. If several posts happen
            // before it runs, observers see only the last one.
            model.selectedChristmasStory.postValue(SelectedChristmasStory.GINGERBREAD_MAN)
        }
        b.bookButton2.setOnClickListener {
            model.selectedChristmasStory.postValue(SelectedChristmasStory.NIGHT_BEFORE_CHRISTMAS)
        }
        b.backButton.setOnClickListener {
            dismiss()
            // Posting null clears the selection, so observers must handle a null story.
            model.selectedChristmasStory.postValue(null)
        }

        // ======== Layout change Listener ========
        view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            if (bottom < maxHeight) {
                val window = dialog?.window

                val size = Point()

                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    requireContext().display //Context.getDisplay() only available on API 30+
                } else window?.windowManager?.defaultDisplay
                display?.getRealSize(size)
                // For example, a 720 x 1600 display gives maxHeight 1280 and width 626, with 626.4
                // truncated.
                maxHeight = (size.y * .8).toInt()
                window?.setLayout((size.x * .87).toInt(), maxHeight)
                window?.setGravity(Gravity.CENTER)

            }
            //make the background of the dialog transparent so we can see the corners that are curved
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    private fun getBinding(): FragmentInfoModalStoryBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }
}
