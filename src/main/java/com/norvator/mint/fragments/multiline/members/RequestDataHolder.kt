/*
 * Fills one history row from a request: the helper's add-on name or the info text, the request's
 * expiration date, a readable status and a hidden retry button. A tap on the row hands that
 * request to the optional listener.
 */
package com.norvator.mint.fragments.multiline.members

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ItemMultilineRequestHistoryBinding
import com.norvator.mint.model.multiline.SecondaryRequest

/** A row of a line's request history: what was asked for, when, and what became of it. */
class RequestDataHolder(var binding: ItemMultilineRequestHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var request: SecondaryRequest? = null

    private val rootView: FrameLayout get() = binding.root
    private val requestInfoText: AppCompatTextView get() = binding.requestInfoText
    private val requestDateText: AppCompatTextView get() = binding.requestDateText
    private val requestStatusText: AppCompatTextView get() = binding.requestStatusText
    private val retryButton: AppCompatTextView get() = binding.retryButton

    fun bindRequestDetails(
        line: SecondaryRequest?,
        selectListener: ((SecondaryRequest?) -> Unit)?,
        position: Int,
    ) {
        // The field is set before the null check, so a null request clears it but leaves the row's
        // texts and click listener from its last bind.
        request = line
        line ?: return
        rootView.setOnClickListener { selectListener?.invoke(line) }
        requestInfoText.text = MintHelper.getMultilineCreateAddOnName(line) ?: line.info
        requestDateText.text = MintHelper.formatPlanSpecificDateTime(line.expirationDate)
        // Known status codes become words; any other status is shown unchanged.
        requestStatusText.text = when (line.status) {
            "PENDING" -> "Pending"
            "ACCEPTED" -> "Accepted"
            "REJECTED" -> "Declined"
            "CANCELED" -> "Canceled"
            "EXPIRED" -> "Expired"
            else -> line.status
        }
        retryButton.visibility = View.GONE
    }
}
