/*
 * Binds one tax row, showing the tax name and its price formatted through MintHelper with a dollar
 * sign in front. The view getters read from the binding on each access.
 */
package com.norvator.mint.fragments.manage_plan

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.TaxesItemBinding
import com.norvator.mint.model.TaxesDict
import android.view.View

class TaxesDataHolder(val binding : TaxesItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


    private val taxNameView : AppCompatTextView
        get() = binding.taxName

    private val taxValueView : AppCompatTextView
        get() = binding.taxValue

    private val rootLayout : ConstraintLayout
        get() = binding.root


    private var tax: TaxesDict? = null


    init {
        // Setting a listener makes the row clickable, even though onClick does nothing.
        rootLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {}

    fun bindPlan(tax: TaxesDict?) {
        this.tax = tax
        tax?.let {tax1 ->
            if (tax1.name != null && tax1.price != null) {
                taxNameView.text = tax1.name
                // The non-null check above is what makes the !! safe here.
                taxValueView.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(tax1.price!!)
            }
        }
    }





}
