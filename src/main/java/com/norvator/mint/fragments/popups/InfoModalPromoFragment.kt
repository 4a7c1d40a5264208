/*
 * Shows a promotional dialog whose title, header, message, button label, legal note and links come
 * from the umtsShutdown value of the LaunchDarklyManager singleton. isUnsure selects the alternate
 * texts and link, and both isUnsure and maxHeight survive recreation through the saved-state
 * bundle. Each button closes the dialog and, when the host is MainActivity, passes the chosen URL
 * to openDeviceUpdateAction. A layout listener sizes the window to a share of the screen once the
 * content's bottom is below maxHeight.
 */
package com.norvator.mint.fragments.popups

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentInfoModalPromoBinding
import com.norvator.mint.viewmodels.data.LaunchDarklyManager

class InfoModalPromoFragment : DialogFragment() {
    /**
     * Set by the caller before showing; selects the Unsure variants of the texts and of the
     * continue link.
     */
    var isUnsure = false

    private val continueButton get() = requireBinding.continueButton
    private val auxButton get() = requireBinding.auxButton
    private val infoText get() = requireBinding.infoText
    private val infoTitle get() = requireBinding.infoTitle
    val infoHeader get() = requireBinding.infoHeader
    val legalText get() = requireBinding.legalText

    private val requireBinding get() = _binding ?: error(getString(R.string.errorBinding))
    private var _binding: FragmentInfoModalPromoBinding? = null
    /**
     * Threshold for the layout listener's resize; the listener overwrites it with 80% of the real
     * screen height whenever the resize runs.
     */
    var maxHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentInfoModalPromoBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Restores both values before onViewCreated reads isUnsure; the keys must match those written
     * in onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isUnsure = it.getBoolean("isUnsure", isUnsure)
            maxHeight = it.getInt("maxHeight", maxHeight)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isUnsure", isUnsure)
        outState.putInt("maxHeight", maxHeight)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once when the view is built; when it is null, the texts keep their layout defaults
        // and both buttons only dismiss.
        val options = LaunchDarklyManager.getInstance().umtsShutdown.value

        options?.let {
            if(isUnsure) {
                infoText.text = options.messageUnsure
                infoTitle.text = options.titleUnsure
                infoHeader.text = options.headerUnsure
                continueButton.text = options.buttonUnsure
            } else {
                infoText.text = options.message
                infoTitle.text = options.title
                infoHeader.text = options.header
                continueButton.text = options.button
            }

            // A null legal note hides the legal text entirely instead of showing it empty.
            options.legal?.let {
                legalText.text = options.legal
                legalText.visibility = View.VISIBLE
            } ?: run {
                legalText.visibility = View.GONE
            }

            // Only the presence of urlMore matters here; the aux button's label is not set in this
            // code.
            options.urlMore?.let {
                auxButton.visibility = View.VISIBLE
            } ?: run {
                auxButton.visibility = View.GONE
            }

        }

        continueButton.setUltraSafeOnClickListener {
            dismiss()
            options?.let {
                // Hosts other than MainActivity get no navigation, only the dismiss.
                if (requireActivity() is MainActivity) {
                    if(isUnsure) {
                        (requireActivity() as MainActivity).openDeviceUpdateAction(options.urlUnsure)
                    } else {
                        (requireActivity() as MainActivity).openDeviceUpdateAction(options.url)
                    }
                }
            }
        }

        auxButton.setUltraSafeOnClickListener {
            dismiss()
            options?.let {
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).openDeviceUpdateAction(options.urlMore)
                }
            }
        }

        // Resize the dialog to 87% of the screen width and 80% of its height when the content is shorter than maxHeight
        view.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < maxHeight) {
                val window: Window? = dialog?.window
                val screenSize = Point()
                // API 30 and up reads the display from the context; older versions fall back to
                // the window manager's default display.
                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireContext().display
                } else {
                    @Suppress("DEPRECATION")
                    window?.windowManager?.defaultDisplay
                }
                display?.getRealSize(screenSize)
                // For a 1080 by 2400 screen this gives a height of 1920 and a width of 939, since
                // 1080 times 0.87 is 939.6 and is truncated.
                maxHeight = (screenSize.y * 0.8).toInt()
                window?.setLayout((screenSize.x * 0.87).toInt(), maxHeight)
                window?.setGravity(Gravity.CENTER)
            }
            // Runs on every layout change, whether or not the resize branch was taken.
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

    }
}
