/*
 * Shows a dialog whose title and body text depend on modalType, followed by a horizontal
 * RecyclerView of port type steps filled by PortTypeInfoAdapter. The caller must assign modalType
 * before the view is created, or the dialog closes itself at once. The continue button only closes
 * it. The help button closes it and opens a chat through FoxHelpManager when the context is an
 * Activity. As in the other popups, a layout change listener sizes the window from the real
 * display size and clears the window background on each layout pass.
 */
package com.norvator.mint.fragments.popups

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.NeedFoxHelpButton
import com.norvator.mint.databinding.FragmentInfoModalSliderBinding
import com.norvator.mint.fragments.orange.driveby.adapters.PortTypeInfoAdapter
import com.norvator.mint.fragments.orange.driveby.adapters.PortTypeInfoHolder
import com.norvator.mint.fragments.orange.process.MarginItemDecoration
import com.norvator.mint.util.FoxHelpManager

/**
 * Info popup explaining how to switch between numbers while a number transfer is in progress,
 * with a horizontal list of port type steps.
 */


class InfoModalSliderFragment : DialogFragment() {

    private var binding: FragmentInfoModalSliderBinding? = null
    private val b get() = getBinding()

    /**
     * Set by the caller after construction. It is a plain field, not a fragment argument, so a
     * fragment recreated by the framework starts without it and dismisses itself in onViewCreated.
     */
    lateinit var modalType: InfoModalSliderType
    var maxHeight: Int = 0

    // ====== Override Methods ======
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInfoModalSliderBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guards the when below, which would throw UninitializedPropertyAccessException when
        // reading a lateinit property that was never assigned.
        if (!this::modalType.isInitialized) {
            dismiss()
            return
        }

        // ======== Texts ========
        when (modalType) {
            InfoModalSliderType.SWITCH_OPTIONS -> {
                infoTitle.text = "How do I switch between numbers"
                infoText.text = "While your number is transferring, you can use Nimbus with your temporary number by inserting your Nimbus SIM." +
                        " To go back to your previous phone number and service, insert your previous carrier's SIM card into your phone."
            }
            InfoModalSliderType.INSTALL_OPTIONS -> {
                infoTitle.text = "How do I switch between numbers?"
                infoText.text = "While your number transfer is in progress, you can use your Nimbus service with the temporary Nimbus" +
                        " number and your previous service (as long as it’s still active) by inserting the proper SIM in your device."
            }
        }


        // ======== Ui setup ========
        val manager = LinearLayoutManager(context).apply {
            // Horizontal orientation makes the steps scroll sideways inside the modal rather than
            // stacking vertically.
            orientation = RecyclerView.HORIZONTAL
        }
        val spaceDecoration = MarginItemDecoration(bottom = resources.getDimensionPixelSize(R.dimen.common_gutter_size), isHorizontalList = false)
        stepsTable.addItemDecoration(spaceDecoration)
        stepsTable.layoutManager = manager

        val adapter: RecyclerView.Adapter<PortTypeInfoHolder> = PortTypeInfoAdapter()
        stepsTable.adapter = adapter
        adapter.notifyDataSetChanged()
        // With nested scrolling off, the list does not dispatch its scrolls to parent scrolling
        // views.
        ViewCompat.setNestedScrollingEnabled(stepsTable, false)

        // ======== On click listeners ========
        continueButton.setUltraSafeOnClickListener {
            dismiss()
        }
        ctaHelp.setOnClickListener {
            // The state-loss-tolerant dismiss still closes the dialog if state was already saved.
            // The chat opens only when the context is an Activity; otherwise the click just closes
            // the dialog.
            dismissAllowingStateLoss()
            (context as? Activity)?.let { activity ->
                FoxHelpManager.presentChat(activity)
            }
        }

        // ======== Layout change Listener ========
        view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            if (bottom < maxHeight) {
                val window = dialog?.window

                val size = Point()
                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireContext().display //Context.getDisplay() only available on API 30+
                } else window?.windowManager?.defaultDisplay
                display?.getRealSize(size)
                // With a 1080 x 2400 display this gives maxHeight 1920 and width 939. If no
                // display is found, size stays 0 by 0 and both values become 0.
                maxHeight = (size.y * .8).toInt()
                window?.setLayout((size.x * .87).toInt(), maxHeight)
                window?.setGravity(Gravity.CENTER)
            }

            //make the background of the dialog transparent so we can see the corners that are curved
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    // ====== Helper Methods ======
    private fun getBinding(): FragmentInfoModalSliderBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    // ====== Ui Methods ======
    private val infoTitle: TextView get() = b.infoTitle
    private val infoText: TextView get() = b.infoText
    /**
     * Public, unlike the other view accessors, and like them resolved through b on every read, so
     * it throws if read before onCreateView sets the binding.
     */
    val stepsTable: RecyclerView get() = b.stepsTable
    private val continueButton: AppCompatButton get() = b.continueButton
    private val ctaHelp: NeedFoxHelpButton get() = b.ctaHelp
}
