/*
 * Shows a dialog with the details of a carrier, taken from a CarrierInfo set before the view is
 * created. onCreateView inflates the binding. onViewCreated then fills up to three question and
 * answer pairs and an optional call button. It also wires the buttons, which each dismiss the
 * dialog and then dial a number or open help chat. Every view getter goes through requireBinding,
 * so views are usable only after inflation. A layout listener sizes the dialog window from the
 * real screen size.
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
import androidx.fragment.app.DialogFragment

import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.NeedFoxHelpButton
import com.norvator.mint.databinding.FragmentCarrierInfoModalBinding
import com.norvator.mint.model.CarrierInfo
import com.norvator.mint.util.FoxHelpManager

class CarrierDetailsModalFragment : DialogFragment() {
    /**
     * Stays null until onCreateView inflates the layout.
     */
    private var binding: FragmentCarrierInfoModalBinding? = null

    /**
     * Throws IllegalStateException with the errorBinding text if called before onCreateView has
     * set the binding.
     */
    fun requireBinding(): FragmentCarrierInfoModalBinding =
        checkNotNull(binding) { getString(R.string.errorBinding) }

    /**
     * Each getter reads the binding again on every access, so these views are valid only while the
     * binding is set.
     */
    val callButton: AppCompatButton get() = requireBinding().callButton
    val generalTitle: TextView get() = requireBinding().generalTitle
    private val secondTitle: TextView get() = requireBinding().secondTitle
    private val continueButton: AppCompatButton get() = requireBinding().continueButton
    val infoTitle: TextView get() = requireBinding().infoTitle
    private val infoText: TextView get() = requireBinding().infoText
    private val secondText: TextView get() = requireBinding().secondText
    val thirdText: TextView get() = requireBinding().thirdText
    val thirdTitle: TextView get() = requireBinding().thirdTitle
    val ctaHelp: NeedFoxHelpButton get() = requireBinding().ctaHelp

    /**
     * Must be assigned before onViewCreated runs. If it is null, no carrier text is filled and
     * generalTitle's visibility is left as the layout sets it.
     */
    var carrier: CarrierInfo? = null
    /**
     * The layout listener compares the view's bottom against this value. A resize stores 80% of
     * the real screen height here, for example 1920 for a 2400-pixel-tall screen.
     */
    var maxHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCarrierInfoModalBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (carrier != null) {
            // The call button is shown with its configured text only when the config has a
            // callButton entry; otherwise it is removed from the layout with GONE.
            carrier?.knowledgeBaseConfigs?.callButton?.let {
                callButton.text = carrier?.knowledgeBaseConfigs?.callButton?.text
                callButton.visibility = View.VISIBLE
            } ?: run {
                callButton.visibility = View.GONE
            }
            carrier?.knowledgeBaseConfigs?.questions?.let { questions ->
                if (questions.isEmpty()) return@let
                // Exactly 3 or 2 questions fill that many slots. Any other size, such as 1 or 4,
                // fills only the first slot, so with 4 questions only questions[0] is shown.
                when (questions.size) {
                    3 -> {
                        infoTitle.text = questions[0].question
                        infoText.text = questions[0].answer
                        secondTitle.text = questions[1].question
                        secondText.text = questions[1].answer
                        thirdTitle.text = questions[2].question
                        thirdText.text = questions[2].answer
                        thirdTitle.visibility = View.VISIBLE
                        thirdText.visibility = View.VISIBLE
                        secondTitle.visibility = View.VISIBLE
                        secondText.visibility = View.VISIBLE
                        infoTitle.visibility = View.VISIBLE
                        infoText.visibility = View.VISIBLE
                    }

                    2 -> {
                        infoTitle.text = questions[0].question
                        infoText.text = questions[0].answer
                        secondTitle.text = questions[1].question
                        secondText.text = questions[1].answer
                        secondTitle.visibility = View.VISIBLE
                        secondText.visibility = View.VISIBLE
                        infoTitle.visibility = View.VISIBLE
                        infoText.visibility = View.VISIBLE
                    }

                    else -> {
                        infoTitle.text = questions[0].question
                        infoText.text = questions[0].answer
                        infoTitle.visibility = View.VISIBLE
                        infoText.visibility = View.VISIBLE
                    }
                }
            }
            // Shown whenever carrier is set, even when questions is null or empty.
            generalTitle.visibility = View.VISIBLE
        }


        continueButton.setUltraSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        // The dialog is dismissed first. The number is then stripped to digits by
        // MintHelper.clearAllButNumbers and dialed only if the host is ActivationActivity or
        // MainActivity. Any other host, or a missing number, places no call.
        callButton.setUltraSafeOnClickListener {
            dismissAllowingStateLoss()
            val number = carrier?.knowledgeBaseConfigs?.callButton?.number
            number?.let {
                if (requireActivity() is ActivationActivity)
                    (requireActivity() as ActivationActivity).makePhoneCall(
                        MintHelper.clearAllButNumbers(number)
                    )
                if (requireActivity() is MainActivity)
                    (requireActivity() as MainActivity).makePhoneCall(
                        MintHelper.clearAllButNumbers(it)
                    )
            }
        }

        // This button uses a plain setOnClickListener, unlike the other buttons here.
        ctaHelp.setOnClickListener {
            dismissAllowingStateLoss()
            (context as? Activity)?.let {
                // The chat opens only when the fragment's context is an Activity.
                FoxHelpManager.presentChat(it)
            }
        }

        // Caps the dialog at 87% of the screen width and 80% of its height
        view.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < maxHeight) {
                val dialog = this.dialog
                val window = dialog?.window

                val size = Point()
                // From API 30 the display comes from the context; older versions read the window
                // manager's default display. getRealSize includes system bar areas.
                val display =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requireContext().display
                    } else {
                        window?.windowManager?.defaultDisplay
                    }
                display?.getRealSize(size)

                // For a real size of 1080x2400 this gives a height of 1920 and a width of 939,
                // since 939.6 is truncated.
                val yAxis = (size.y * 0.80).toInt()
                this.maxHeight = yAxis
                window?.setLayout((size.x * 0.87).toInt(), yAxis)
                window?.setGravity(Gravity.CENTER)
            }
            // This runs on every layout change, not only when resizing. The !! throws if the
            // dialog or its window is null.
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
