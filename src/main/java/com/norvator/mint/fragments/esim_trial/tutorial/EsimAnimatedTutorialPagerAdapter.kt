/*
 * Supplies a ViewPager with the pages of the eSIM trial introduction, inflating each page and
 * filling it from string resources when the pager asks for it. set30DayPromo switches between the
 * four tutorial pages and the single promo page, then tells the pager to reload. When animated is
 * true, each tutorial page hands its binding to the EsimTutorialFragment as it is created, so the
 * fragment can reach that page's views; the promo page hands over nothing. The key for each page
 * is the page view itself, which this adapter adds to and removes from the container.
 */
package com.norvator.mint.fragments.esim_trial.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norvator.mint.R
import com.norvator.mint.databinding.OrderEsimOnboardingFreeStep30DaysBinding
import com.norvator.mint.databinding.TutorialEsimAnimated1Binding
import com.norvator.mint.databinding.TutorialEsimAnimated2Binding
import com.norvator.mint.databinding.TutorialEsimAnimated3Binding
import com.norvator.mint.databinding.TutorialEsimAnimated4Binding

/**
 * The pages of the eSIM trial introduction: four animated steps, or the single 30-day promo page.
 * With animated set, each step's binding is handed to the fragment, which plays its animation
 * when the page is selected.
 */
class EsimAnimatedTutorialPagerAdapter(
    private val inflater: LayoutInflater,
    private val animated: Boolean,
    private val fragment: EsimTutorialFragment,
) : PagerAdapter() {

    /**
     * Starts false, so a new adapter shows the four tutorial pages until set30DayPromo(true) is
     * called.
     */
    private var is30DayPromo = false

    fun set30DayPromo(promo: Boolean) {
        is30DayPromo = promo
        // Without this call the pager would keep its old page count and the pages it already
        // built.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = if (is30DayPromo) 1 else 4

    /**
     * instantiateItem returns the page view as its key, so a view belongs to a key only when the
     * two are the same object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val res = container.resources
        // Positions 0 to 3 index these arrays, so each array must hold at least four entries.
        val titles = res.getStringArray(R.array.ordersim_esim_tutorial_titles)
        val subtitles = res.getStringArray(R.array.ordersim_esim_tutorial_subtitles)
        // In promo mode the position is ignored: the count is 1, and that one page is always the
        // promo layout.
        val page: View = if (is30DayPromo) {
            val b = OrderEsimOnboardingFreeStep30DaysBinding.inflate(inflater, container, false)
            b.trialStarterPackTitleText.text = res.getString(R.string.ordersim_esim_promo_title)
            b.trialStarterPackSubtitleText.text = res.getString(R.string.ordersim_esim_promo_subtitle)
            b.trialStarterPackDescriptionText.text = res.getString(R.string.ordersim_esim_promo_text)
            b.root
        } else when (position) {
            0 -> TutorialEsimAnimated1Binding.inflate(inflater, container, false).also {
                it.trialNewPhoneTitleText.text = titles[0]
                it.trialNewPhoneSubtitleText.text = subtitles[0]
                // A page rebuilt after being destroyed replaces the binding stored earlier, so the
                // fragment always holds the binding of the latest view for that step.
                if (animated) fragment.tutorialEsimAnimated1Binding = it
            }.root
            1 -> TutorialEsimAnimated2Binding.inflate(inflater, container, false).also {
                it.trialNewPhoneTitleText.text = titles[1]
                it.trialNewPhoneSubtitleText.text = subtitles[1]
                if (animated) fragment.tutorialEsimAnimated2Binding = it
            }.root
            2 -> TutorialEsimAnimated3Binding.inflate(inflater, container, false).also {
                it.trialNewPhoneTitleText.text = titles[2]
                it.trialNewPhoneSubtitleText.text = subtitles[2]
                if (animated) fragment.tutorialEsimAnimated3Binding = it
            }.root
            else -> TutorialEsimAnimated4Binding.inflate(inflater, container, false).also {
                // The last step shows what the trial holds.
                it.trialStarterPackTitleText.text = titles[3]
                it.trialStarterPackSubtitleText.text = subtitles[3]
                // Unlike the titles, the trial's data, minutes and SMS labels and values come from
                // single strings, not from the arrays. The else branch takes position 3, the only
                // other position while the count is 4.
                it.trialStarterPackDataLabel.text = res.getString(R.string.ordersim_trial_data_label)
                it.trialStarterPackDataText.text = res.getString(R.string.ordersim_trial_data)
                it.trialStarterPackMinutesLabel.text = res.getString(R.string.ordersim_trial_minutes_label)
                it.trialStarterPackMinutesText.text = res.getString(R.string.ordersim_trial_minutes)
                it.trialStarterPackSMSLabel.text = res.getString(R.string.ordersim_trial_sms_label)
                it.trialStarterPackSMSText.text = res.getString(R.string.ordersim_trial_sms)
                if (animated) fragment.tutorialEsimAnimated4Binding = it
            }.root
        }
        // ViewPager keeps only the returned key, so the adapter must attach the view to the
        // container itself.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key returned by instantiateItem is the page view.
        container.removeView(`object` as View)
    }
}
