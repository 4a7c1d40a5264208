/*
 * Shows a bottom sheet offering a parent carrier and up to four sub-carrier options; tapping any
 * of them dismisses the sheet and hands that carrier to setSelectedCarrierDetails on the
 * activity-scoped ActivationViewModel. The caller must assign parent and options before the view
 * is created, because onCreateView reads them once to label and reveal the buttons.
 */
package com.norvator.mint.fragments.orange.carrierselection

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.model.Carrier
import com.norvator.mint.viewmodels.activation.ActivationViewModel

class CarrierSelectionBottomSheetFragment: BottomSheetDialogFragment() {
    /**
     * Shown on button0 when set; options fill button1 to button4.
     */
    var parent: Carrier? = null
    var options: Array<Carrier>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet theme in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_sub_carrier_selection, container, false)
        val model = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        options?.let {
            if (it.isNotEmpty()){
                for ((index, option) in it.withIndex()) {
                   // Indexes 0 to 3 map to button1 to button4; any later option gets a null button
                   // and is skipped by the safe calls, so six options show only four.
                   val button: AppCompatButton? = when (index){
                        0 -> view.findViewById(R.id.button1)
                        1 -> view.findViewById(R.id.button2)
                        2 -> view.findViewById(R.id.button3)
                        3 -> view.findViewById(R.id.button4)
                        else -> null
                   }

                    button?.text = option.name
                    button?.visibility = View.VISIBLE
                    button?.setOnClickListener {
                        // Dismisses first, then reports the choice to the view model.
                        dialog?.dismiss()
                        model.setSelectedCarrierDetails(option)
                    }
                }
            }
        }
        parent?.let {
            val button = view.findViewById<AppCompatButton>(R.id.button0)
            button?.text = it.name
            button?.visibility = View.VISIBLE
            button.setOnClickListener {
                dialog?.dismiss()
                model.setSelectedCarrierDetails(parent!!)
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // After the base setup, the dialog's content view is replaced with a separately inflated
        // layout that has no parent, and the dialog is left cancelable.
        super.setupDialog(dialog, style)

        val contentView= LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_payment, null)

        dialog.setContentView(contentView)
        dialog.setCancelable(true)

    }
}
