/*
 * Binds one add-on to a list row: bindPlan stores the add-on, sets the row title from its type
 * and, when a listener is given, replaces the root's click handler with one that passes the stored
 * add-on to that listener.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PlanAddonItemBinding
import com.norvator.mint.model.AddOn

class AddOnHolder (val binding : PlanAddonItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{

    override fun onClick(v: View) {
    }

    private fun getItemTitle(): TextView = binding.itemTitle

    private fun getRootLayout(): LinearLayout = binding.root

    /**
     * Set at the start of every bindPlan, before the click lambda is installed, so notifySelected
     * always reads the add-on of the latest bind.
     */
    private var currentAddOn : AddOn? = null

    init {
        // Until bindPlan installs a listener, clicks on the row go to the empty onClick above.
        getRootLayout().setOnClickListener(this)
    }

    fun bindPlan(
        addOn:AddOn,
        selected: Boolean = false,
        selectListener:((AddOn) -> Unit)?
    ) {

        currentAddOn = addOn; //save current add-on

        // Only these two types set a title. For any other type the title is cleared.
        if(addOn.type == "iddca") {
            // The amount is read as cents; the first dollar sign is literal text because it is
            // followed by another dollar sign.
            val credit = "$${MintHelper.centsToDollars(addOn.amount, false)} INTL Credit"
            getItemTitle().text = credit
        } else if(addOn.type == "globe") {
            getItemTitle().text = "Globe Unlimited"
        } else {
            getItemTitle().text = ""
        }

        MintHelper.centsToDollars(addOn.cost, false)
        val holder = this;


        // With a null listener, any earlier lambda on a recycled row stays in place, but it reads
        // currentAddOn, so it reports the newly bound add-on.
        if (selectListener != null) {
            getRootLayout().setOnClickListener { view ->
                notifySelected(selectListener, holder, view)
            }

        }
    }

    companion object {
        private fun notifySelected(selectListener:((AddOn) -> Unit), holder: AddOnHolder, view: View) {
            selectListener(holder.currentAddOn!!)

        }
    }
}
