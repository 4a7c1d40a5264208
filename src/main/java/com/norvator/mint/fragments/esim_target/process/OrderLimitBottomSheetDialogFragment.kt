package com.norvator.mint.fragments.esim_target.process

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * Shown by an order screen when the backend refused a free order because the email or the address
 * already had one. The website sells a full plan instead; cancel goes back to the screen before
 * the order. Either way the order state is reset, so a new attempt starts clean.
 */
class OrderLimitBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_zip_confirmation, container, false)
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.ordersim_order_limit_title)
        view.findViewById<TextView>(R.id.subtitleText).text = getString(R.string.ordersim_order_limit_text)
        val websiteButton = view.findViewById<Button>(R.id.zipConfirmationSelectButton)
        val cancelButton = view.findViewById<Button>(R.id.zipConfirmationCancelButton)
        websiteButton.text = getString(R.string.ordersim_order_limit_website)
        cancelButton.text = getString(R.string.ordersim_cancel)
        websiteButton.setUltraSafeOnClickListener {
            dismiss()
            (requireActivity() as OrderSimActivity).openWebSite()
        }
        cancelButton.setUltraSafeOnClickListener {
            dismiss()
            // The sheet sits on the order's progress screen: leave it for the screen before.
            parentFragment?.findNavController()?.popBackStackSafe()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        model.processOrderStatus.value = LoadingStatus.NOT_STARTED
        model.esimActivationStatus.value = LoadingStatus.NOT_STARTED
        model.freeOrderLimitHit.value = false
    }
}
