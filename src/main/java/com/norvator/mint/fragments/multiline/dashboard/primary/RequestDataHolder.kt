/*
 * Fills one pending-request row from a SecondaryRequest. bindRequestDetails sets the type label
 * through MintHelper and builds a text that names the sender and, when available, adds the time
 * left before expiry on a second line. When it is given a listener, it also sends taps on the row
 * to that listener together with the request.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.ItemMultilineRequestBinding
import com.norvator.mint.model.multiline.SecondaryRequest
import java.util.Date

class RequestDataHolder(var binding: ItemMultilineRequestBinding) :
    RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {

    init {
        // call the onClick() method when the rootView is clicked
        rootView.setOnClickListener(this)
    }

    var request: SecondaryRequest? = null

    override fun onClick(v: View) {
    }

    private val nicknameText: AppCompatTextView
        get() = binding.nicknameText

    private val typeText: AppCompatTextView
        get() = binding.typeText

    private val rootView: FrameLayout
        get() = binding.root

    fun bindRequestDetails(
        line: SecondaryRequest?,
        selectListener: ((SecondaryRequest) -> Unit)?,
        position: Int,
    ) {
        request = line
        line?.let { line0 ->

            selectListener?.let {
                // This replaces the init listener that pointed at the empty onClick. With a null
                // selectListener the row keeps its earlier handler.
                rootView.setOnClickListener {
                    selectListener(line)
                }
            }
            typeText.text = MintHelper.getMultilineCreateAddOnName(line)

            // When nickName is null, msisdn is used in its place in the same sentence.
            val startText: String = line0.nickName?.let { nickName ->
                "Pending request from $nickName"
            } ?: "Pending request from ${line0.msisdn}"

            val sb = StringBuffer()
            sb.append(startText)

            // Date takes milliseconds, so expirationDate is treated as seconds and multiplied by
            // 1000; for example, 60 becomes 60000 ms.
            val expireDate = Date(line0.expirationDate * 1000)

            // If the helper returns null, the text stays one line with no expiry part.
            MintHelper.remainingInvitationTime(expireDate, true)?.let { remainingTime ->
                sb.append("\n")
                sb.append("Expires in ${remainingTime}")
            }
            nicknameText.text = sb
        }
    }
}
