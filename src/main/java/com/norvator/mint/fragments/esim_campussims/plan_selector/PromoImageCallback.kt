/*
 * Picasso callback for the campus promo banner: shows the fragment's banner image on a successful
 * load and removes it from the layout on error.
 */
package com.norvator.mint.fragments.esim_campussims.plan_selector

import android.view.View
import com.squareup.picasso.Callback

class PromoImageCallback(private val fragment: EsimCampusSimsPlanSelection2Fragment) : Callback {
    override fun onError(e: Exception?) {
        fragment.binding.promoDialogImage.visibility = View.GONE
    }

    override fun onSuccess() {
        fragment.binding.promoDialogImage.visibility = View.VISIBLE
    }
}
