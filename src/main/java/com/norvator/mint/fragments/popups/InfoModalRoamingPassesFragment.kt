/*
 * Shows a dialog introducing roaming passes. Tapping continue closes it, stores a seen flag
 * through UltraKeychainManager, and asks the hosting MainActivity to switch to roaming passes. The
 * views come from a binding inflated in onCreateView and read through b. On every layout pass, a
 * layout change listener may resize the window relative to the real display size, and it always
 * makes the window background transparent.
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
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentInfoModalRoamingPassesBinding
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel

/**
 * Popup introducing roaming passes; continuing marks it as seen and opens the roaming passes screen.
 */
class InfoModalRoamingPassesFragment : DialogFragment() {

    private var binding: FragmentInfoModalRoamingPassesBinding? = null
    /**
     * Each read goes through getBinding, so touching b before onCreateView has inflated the layout
     * throws instead of returning null.
     */
    private val b get() = getBinding()

    /**
     * Height cap in pixels for the dialog window. The layout listener compares the view's bottom
     * edge against it and rewrites it to 80% of the display height.
     */
    var maxHeight: Int = 0

    // ====== Override Methods ======
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInfoModalRoamingPassesBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        // ======== On click listeners ========
        b.continueButton.setUltraSafeOnClickListener {
            dismiss()
            // dismiss only schedules removal of the dialog, so requireActivity still resolves
            // below. The cast requires the host to be MainActivity and throws ClassCastException
            // otherwise.
            UltraKeychainManager.getInstance().setRoamingPassSeen(true)
            (requireActivity() as MainActivity).switchToRoamingPasses()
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
                // Example: a 1080 x 2400 real display gives maxHeight 1920 and a window width of
                // 939, since toInt truncates 939.6.
                maxHeight = (size.y * .8).toInt()
                window?.setLayout((size.x * .87).toInt(), maxHeight)
                window?.setGravity(Gravity.CENTER)

            }
            //make the background of the dialog transparent so we can see the corners that are curved
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // ====== Helper Methods ======
    private fun getBinding(): FragmentInfoModalRoamingPassesBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }
}
